/*
 * Plain request bean naming one ticket coupon with its flight, route, passenger and ticket status,
 * all as strings. It is Serializable so it can travel as an Intent extra, and fastjson turns each
 * getter into a JSON key of the same name.
 */
package com.norsabex.umesdk.checkin.data.c2s;

import java.io.Serializable;

public class C2sBoardingPass implements Serializable {

    private String tktNo;
    private String coupon;
    private String flightDate;
    /**
     * Keyed hostFlightNo, not flightNo, and the route fields below are deptCode and destCode. A
     * JSON copy to or from C2sFlightBean or S2cCheckinTravelInfo therefore leaves these fields
     * out.
     */
    private String hostFlightNo;
    private String deptCode;
    private String destCode;
    private String passengerName;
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

    public String getHostFlightNo() {
        return hostFlightNo;
    }

    public void setHostFlightNo(String hostFlightNo) {
        this.hostFlightNo = hostFlightNo;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDestCode() {
        return destCode;
    }

    public void setDestCode(String destCode) {
        this.destCode = destCode;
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
