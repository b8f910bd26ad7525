/*
 * Stand-in for Alipay's sign-in SDK (AuthTask), which no registry serves. It signs nobody in:
 * every call is refused unless a test's own call has set the answer with setAnswer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    private static Map<String, String> answer;

    public AuthTask(Activity activity) {
    }

    public static void setAnswer(Map<String, String> result) {
        answer = result;
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        if (answer != null) {
            return new HashMap<>(answer);
        }
        Map<String, String> refused = new HashMap<>();
        refused.put("resultStatus", "6001");
        refused.put("memo", "no Alipay client here");
        return refused;
    }
}
