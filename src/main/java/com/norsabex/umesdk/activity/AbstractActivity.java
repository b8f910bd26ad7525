package com.norsabex.umesdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norsabex.network.RequestManager;
import com.norsabex.umesdk.busz.Req;
import com.norsabex.umesdk.busz.Resp;
import com.norsabex.umesdk.helper.Global;
import com.norsabex.umesdk.helper.PreferenceData;

/**
 * Base of the SDK's screens: the host passes app_id and app_key as extras.
 */
public abstract class AbstractActivity extends Activity {

	protected InputMethodManager inputMethodManager;

	protected View.OnClickListener systemBack = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		PreferenceData.init(this);
		String appId = getIntent().getStringExtra("app_id");
		if (appId != null) {
			Global.set_id(appId);
		}
	}

	/**
	 * Sends req to the check-in server; the answer, parsed into resp's class (null when the
	 * request failed), reaches resp's handler as message resp.getWhat().
	 */
	protected void doBusiness(Req req, final Resp resp) {
		RequestManager requestManager = new RequestManager(this);
		requestManager.setCallback(new RequestManager.Callback<Object>() {
			@Override
			public void onResult(Object result) {
				resp.getHandler().obtainMessage(resp.getWhat(), result).sendToTarget();
			}
		});
		try {
			requestManager.request(Class.forName(resp.getResponseClassName()), req.getCode(), req.getBody());
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
