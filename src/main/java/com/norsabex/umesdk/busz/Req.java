package com.norsabex.umesdk.busz;

/**
 * A request to the check-in server: its code and body.
 */
public class Req {

    private final String code;
    private final Object body;

    public Req(String action, String code, Object body, int version, String sessionKey) {
        this.code = code;
        this.body = body;
    }

    public String getCode() {
        return code;
    }

    public Object getBody() {
        return body;
    }
}
