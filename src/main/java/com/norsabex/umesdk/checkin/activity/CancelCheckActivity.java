/*
 * Runs with no layout of its own: it posts the CkiResult extra with code 300005 and finishes once
 * an answer or a failure arrives.
 */
package com.norsabex.umesdk.checkin.activity;

import android.os.Bundle;

import com.norsabex.network.RequestManager;
import com.norsabex.umesdk.activity.AbstractActivity;
import com.norsabex.umesdk.checkin.data.s2c.AccountResponse;
import com.norsabex.umesdk.data.NorsabexCallback;
import com.norsabex.umesdk.helper.NorsabexSdk;
import com.norsabex.umesdk.helper.Tools;

/**
 * Cancels the check-in passed as "CkiResult" and reports onCancelResult: 0 when cancelled, the
 * server's code when not, -1 when the server could not be reached.
 */
public class CancelCheckActivity extends AbstractActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RequestManager requestManager = new RequestManager(this);
		requestManager.setCallback(new RequestManager.Callback<AccountResponse>() {
			@Override
			public void onResult(AccountResponse response) {
				// A null answer maps to -1; otherwise the server's result is passed through.
				// Result 3 reports 3 and shows the failure toast, and only 0 counts as success.
				int errCode = response == null ? -1 : response.getResult();
				NorsabexCallback callback = NorsabexSdk.getCallback();
				if (callback != null) {
					callback.onCancelResult(errCode);
				}
				Tools.showToast(CancelCheckActivity.this, errCode == 0 ? "取消值机成功" : "取消值机失败");
				// Finishes on every outcome.
				finish();
			}
		});
		requestManager.request(AccountResponse.class, "300005", getIntent().getSerializableExtra("CkiResult"));
	}
}
