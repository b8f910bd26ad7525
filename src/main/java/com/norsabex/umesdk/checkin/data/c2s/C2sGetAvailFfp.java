/*
 * Request body holding one airline code, serialized by fastjson as airlineCode.
 */
package com.norsabex.umesdk.checkin.data.c2s;

public class C2sGetAvailFfp {

    private String airlineCode;

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }
}
