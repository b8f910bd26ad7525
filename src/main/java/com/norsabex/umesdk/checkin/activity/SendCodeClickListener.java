/*
 * On a click, posts the phone field's text as the mobile of a traveller bean with code 300001. The
 * answer, or null on failure, goes to CheckLoginActivity.onVerifyCodeResponse. Each click sends
 * its own request.
 */
package com.norsabex.umesdk.checkin.activity;

import android.view.View;

import com.norsabex.network.RequestManager;
import com.norsabex.umesdk.checkin.data.c2s.C2sTravellerInfo;
import com.norsabex.umesdk.checkin.data.s2c.AccountResponse;

/**
 * Asks the check-in server to send a verification code to the phone number.
 */
class SendCodeClickListener implements View.OnClickListener, RequestManager.Callback<AccountResponse> {

	private final CheckLoginActivity activity;

	SendCodeClickListener(CheckLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		C2sTravellerInfo travellerInfo = new C2sTravellerInfo();
		// Only mobile is set; the bean's other fields stay null.
		travellerInfo.setMobile(activity.phoneEdit.getText().toString());
		RequestManager requestManager = new RequestManager(activity);
		requestManager.setCallback(this);
		requestManager.request(AccountResponse.class, "300001", travellerInfo);
	}

	@Override
	public void onResult(AccountResponse result) {
		CheckLoginActivity.onVerifyCodeResponse(activity, result);
	}
}
