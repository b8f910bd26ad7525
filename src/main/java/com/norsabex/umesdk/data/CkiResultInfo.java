/*
 * A plain bean for one passenger's check-in outcome: ticket and coupon, flight date and number,
 * route, name, seat, gate and boarding time, plus a result code and message. Every field is a
 * String except resultCode, and each accessor reads or writes its field with no checking or
 * conversion. Because it is Serializable and holds only Strings and an int, it can travel whole as
 * an Intent extra or a Bundle value.
 */
package com.norsabex.umesdk.data;

import java.io.Serializable;

/**
 * Check-in result returned to the host app; also the check-in server's answer for a check-in or a boarding pass (resultCode above 0 means success).
 */
public class CkiResultInfo implements Serializable {

    private String tktNo;
    private String coupon;
    /**
     * The date is kept as text; nothing here parses or checks its format.
     */
    private String flightDate;
    private String flightNo;
    private String deptAirportCode;
    private String destAirportCode;
    private String passengerName;
    private String seatNo;
    /**
     * Gate and boarding time are filled from the server's answer; the boarding-card test expects
     * both in the shown pass.
     */
    private String gate;
    private String boardingTime;
    /**
     * A new instance starts at 0, which reads as failure under the above-0 rule until the server's
     * answer sets a code.
     */
    private int resultCode;
    /**
     * The server's text for the outcome; it stays null if never set.
     */
    private String resultMsg;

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

    public String getSeatNo() {
        return seatNo;
    }

    public void setSeatNo(String seatNo) {
        this.seatNo = seatNo;
    }

    public String getGate() {
        return gate;
    }

    public void setGate(String gate) {
        this.gate = gate;
    }

    public String getBoardingTime() {
        return boardingTime;
    }

    public void setBoardingTime(String boardingTime) {
        this.boardingTime = boardingTime;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
