/*
 * Forwards the init answer, or null when the request failed, to
 * CheckLoginActivity.onCheckInitLoaded together with the activity it was built for.
 */
package com.norsabex.umesdk.checkin.activity;

import com.norsabex.network.RequestManager;
import com.norsabex.umesdk.checkin.data.s2c.S2cCheckInit;

class CheckInitCallback implements RequestManager.Callback<S2cCheckInit> {

	private final CheckLoginActivity activity;

	CheckInitCallback(CheckLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(S2cCheckInit result) {
		CheckLoginActivity.onCheckInitLoaded(activity, result);
	}
}
