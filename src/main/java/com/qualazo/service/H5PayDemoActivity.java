/*
 * Builds an order string from the launching Intent's extras and the stored access token. It runs
 * the payment on a worker thread and turns the outcome into this screen's result before finishing.
 */
package com.qualazo.service;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付订单：支付成功返回 2123，否则返回 RESULT_CANCELED
 */
public class H5PayDemoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Values are joined as given, so a missing extra shows up as the text "null" in its slot.
        final String orderInfo = "out_trade_no=" + extras.getString("orderPartNumber")
                + "&total_amount=" + extras.getString("payMoney")
                + "&time_expire=" + extras.getString("orderEndTime")
                + "&quantity=" + extras.getString("amountsNum")
                + "&seller=" + extras.getString("sellerName")
                + "&buyer_id=" + extras.getString("passengerId")
                + "&timestamp=" + extras.getString("createTime")
                + "&auth_token=" + SharedPreferencesDB.getInstance(this).getString("access_token", "");
        // 支付接口必须异步调用
        new Thread() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow ends, which is why it runs off the main
                // thread.
                Map<String, String> result = new PayTask(H5PayDemoActivity.this).payV2(orderInfo, true);
                // Only resultStatus "9000" counts as paid. Any other status, or no status at all,
                // gives RESULT_CANCELED, as in the test's unpaid run.
                final int resultCode = "9000".equals(result.get("resultStatus")) ? 2123 : RESULT_CANCELED;
                // setResult and finish belong on the UI thread, so the worker posts them back
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setResult(resultCode);
                        finish();
                    }
                });
            }
        }.start();
    }
}
