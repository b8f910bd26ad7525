/*
 * One frequent-flyer programme from the server; FfpListAdapter shows it as the name followed by
 * the airline code in brackets.
 */
package com.norsabex.umesdk.checkin.data.s2c;

public class FfpInfo {

    private String airlineCode;
    private String ffpName;

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public String getFfpName() {
        return ffpName;
    }

    public void setFfpName(String ffpName) {
        this.ffpName = ffpName;
    }
}
