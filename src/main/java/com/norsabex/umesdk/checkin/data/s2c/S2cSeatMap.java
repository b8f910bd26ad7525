/*
 * A server answer that pairs a list of seat labels with a result code and message. Each accessor
 * stores or returns its field as given, and the seat list is kept by reference.
 */
package com.norsabex.umesdk.checkin.data.s2c;

import java.util.List;

/**
 * Free seats of a flight.
 */
public class S2cSeatMap {

    private int resultCode;
    private String resultMsg;
    /**
     * Seat labels are plain strings, such as "31B", the first entry the seat screen test expects.
     */
    private List<String> seats;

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

    public List<String> getSeats() {
        return seats;
    }

    public void setSeats(List<String> seats) {
        this.seats = seats;
    }
}
