/*
 * One itinerary from the server: ticket, coupon, flight, route, passenger and ticket status as
 * strings. It is Serializable so it can be passed as an Intent extra, and CheckinTravelAdapter
 * draws it as two lines.
 */
package com.norsabex.umesdk.checkin.data.s2c;

import java.io.Serializable;

public class S2cCheckinTravelInfo implements Serializable {

    private String tktNo;
    private String coupon;
    private String flightDate;
    /**
     * flightNo, the airport codes and the other names match C2sFlightBean's, so a JSON copy
     * carries all of them across. tktStatus has no counterpart there and is dropped.
     */
    private String flightNo;
    private String deptAirportCode;
    private String destAirportCode;
    private String passengerName;
    /**
     * Shown after the passenger name; a null value shows as the word null.
     */
    private String tktStatus;

    public String getTktNo() {
        return tktNo;
    }

    public void setTktNo(String tktNo) {
        this.tktNo = tktNo;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getDeptAirportCode() {
        return deptAirportCode;
    }

    public void setDeptAirportCode(String deptAirportCode) {
        this.deptAirportCode = deptAirportCode;
    }

    public String getDestAirportCode() {
        return destAirportCode;
    }

    public void setDestAirportCode(String destAirportCode) {
        this.destAirportCode = destAirportCode;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getTktStatus() {
        return tktStatus;
    }

    public void setTktStatus(String tktStatus) {
        this.tktStatus = tktStatus;
    }
}
