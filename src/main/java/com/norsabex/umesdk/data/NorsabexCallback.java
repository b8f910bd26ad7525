package com.norsabex.umesdk.data;

/**
 * Results that the SDK reports to the host app.
 */
public interface NorsabexCallback {

    /** A check-in ended: its result, or null when it failed. */
    void onCkiResult(CkiResultInfo result);

    /** A cancel ended: 0 when the check-in was cancelled. */
    void onCancelResult(int errCode);

    /** A request could not reach the check-in server. */
    void onNetResult(long requestType, long networkErrorCode, long errorCode, String errorMsg);
}
