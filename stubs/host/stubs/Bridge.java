/*
 * Stand-in for cordova.js, the JavaScript half of Cordova's bridge, which the page here doesn't
 * load: it talks to MainActivity's web view under Robolectric as cordova.js does, with the
 * gap_init handshake and then exec through the _cordovaNative interface.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.qualazo.service.MainActivity;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.ExposedJsApi;
import org.json.JSONArray;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

public class Bridge {

    private final WebView webView;
    private final int secret;
    private int calls;
    private String answer;
    private String evaluated;

    public Bridge(MainActivity activity) {
        CordovaWebView appView = ReflectionHelpers.getField(activity, "appView");
        webView = (WebView) appView.getView();
        JsPromptResult handshake = new JsPromptResult(result -> { });
        shadowOf(webView).getWebChromeClient().onJsPrompt(webView, "https://localhost/", "", "gap_init:3", handshake);
        secret = Integer.parseInt(handshake.getStringResult());
    }

    /** cordova.exec(service, action, [args]): returns the answers that came back at once. */
    public String exec(String service, String action, String args) throws Exception {
        ExposedJsApi api = (ExposedJsApi) shadowOf(webView).getJavascriptInterface("_cordovaNative");
        String returned = api.exec(secret, service, action, service + ++calls, new JSONArray().put(args).toString());
        if (returned != null && !returned.isEmpty()) {
            answer = returned;
        }
        return returned;
    }

    /**
     * The last answer that reached JavaScript: as exec returned it (Cordova's message encoding),
     * or as the web view evaluated it (cordova.callbackFromNative(...)).
     */
    public String lastAnswer() {
        String last = shadowOf(webView).getLastEvaluatedJavascript();
        if (last != null && !last.equals(evaluated)) {
            evaluated = last;
            answer = last;
        }
        return answer;
    }

    /** Runs the UI thread's work until the condition holds, for five seconds at most. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
