/*
 * Static, process-wide settings for the SDK: which screen a jump opens, the check-in server
 * address and the callback that receives results. Nothing is synchronized, and every field can be
 * reassigned at any time, as the network test does with serverUrl.
 */
package com.norsabex.umesdk.helper;

import com.norsabex.umesdk.data.NorsabexCallback;

public class NorsabexSdk {

    /**
     * Named values for jumpType; 1 and 2 are the only ones defined here.
     */
    public static final int JUMP_TO_SEAT_MAP = 1;
    public static final int JUMP_TO_TRAVEL_RECORD = 2;

    /**
     * String keys under which the mobile number, certificate type and number, and flight number
     * are passed.
     */
    public static final String MOBILE = "mobile";
    public static final String CERT_TYPE = "cert_type";
    public static final String CERT_NO = "cert_no";
    public static final String FLIGHT_NO = "flight_no";

    /** The check-in server's address, set by the system property checkin.server. */
    public static String serverUrl = System.getProperty("checkin.server", "http://127.0.0.1:18081");

    public static int jumpType;
    /**
     * Stays null until setCallback runs, so getCallback returns null before then.
     */
    private static NorsabexCallback callback;

    public static void setJumpType(int type) {
        jumpType = type;
    }

    public static void setCallback(NorsabexCallback cb) {
        callback = cb;
    }

    public static NorsabexCallback getCallback() {
        return callback;
    }
}
