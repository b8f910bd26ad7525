package com.norsabex.umesdk.helper;

public class Global {

    private static String _id;

    /** The app_id that the host app passed to the SDK's screens. */
    public static String get_id() {
        return _id;
    }

    public static void set_id(String id) {
        _id = id;
    }
}
