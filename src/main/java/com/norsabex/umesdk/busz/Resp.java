package com.norsabex.umesdk.busz;

import android.os.Handler;

/**
 * Where an answer goes: parsed into responseClassName, it reaches handler as message what.
 */
public class Resp {

    private final int what;
    private final String responseClassName;
    private final Handler handler;

    public Resp(int what, String title, String responseClassName, Handler handler) {
        this.what = what;
        this.responseClassName = responseClassName;
        this.handler = handler;
    }

    public int getWhat() {
        return what;
    }

    public String getResponseClassName() {
        return responseClassName;
    }

    public Handler getHandler() {
        return handler;
    }
}
