package com.norsabex.umesdk.checkin.data.s2c;

/**
 * Answer to a verification-code or cancel request: result 0 means done.
 */
public class AccountResponse {

    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
