/*
 * Posts a request body as UTF-8 JSON to the server path named by the code, on a new thread for
 * each call, then hands the parsed answer to the callback on the main looper. Any failure, from
 * connecting to parsing, becomes a null result. It is also reported to the SDK callback with the
 * HTTP status and shown as a toast. The callback field is read when the answer is posted, so it
 * must be set before then.
 */
package com.norsabex.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.norsabex.umesdk.data.NorsabexCallback;
import com.norsabex.umesdk.helper.NorsabexSdk;
import com.norsabex.umesdk.helper.Tools;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Sends a request to the check-in server on a worker thread: the body goes as JSON to
 * serverUrl/code, and the answer, parsed into the given class (null when the request failed),
 * reaches the callback on the UI thread.
 */
public class RequestManager {

    public interface Callback<T> {
        void onResult(T result);
    }

    private final Context context;
    private Callback callback;

    public RequestManager(Context context) {
        this.context = context;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public <T> void request(final Class<T> responseClass, final String code, final Object body) {
        // Built on the main looper, so the answer reaches the UI thread whichever thread called
        // request().
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                T result = null;
                // Stays -1 when no HTTP status was read. A server answering 500 leaves status 500
                // and makes getInputStream throw, so the report carries 500 with a null result.
                int status = -1;
                String error = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(NorsabexSdk.serverUrl + "/" + code).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(JSON.toJSONString(body).getBytes("UTF-8"));
                    out.close();
                    status = connection.getResponseCode();
                    // The \A delimiter makes the Scanner return the whole stream as one token.
                    result = JSON.parseObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next(), responseClass);
                } catch (Exception e) {
                    error = e.toString();
                }
                final T response = result;
                final long networkErrorCode = status;
                final String errorMsg = error;
                handler.post(new Runnable() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void run() {
                        if (errorMsg != null) {
                            NorsabexCallback sdkCallback = NorsabexSdk.getCallback();
                            if (sdkCallback != null) {
                                // code must hold only digits here, since Long.parseLong throws on
                                // anything else.
                                sdkCallback.onNetResult(Long.parseLong(code), networkErrorCode, -1, errorMsg);
                            }
                            Tools.showToast(context, "网络请求失败");
                        }
                        callback.onResult(response);
                    }
                });
            }
        }.start();
    }
}
