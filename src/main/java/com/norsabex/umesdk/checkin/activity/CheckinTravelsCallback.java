/*
 * Stores the itinerary answer on the activity, null when the request failed, before calling
 * onCheckinTravelsLoaded. That method is given only the activity, so it relies on the field being
 * set first.
 */
package com.norsabex.umesdk.checkin.activity;

import com.norsabex.network.RequestManager;
import com.norsabex.umesdk.checkin.data.s2c.S2cCheckinTravels;

class CheckinTravelsCallback implements RequestManager.Callback<S2cCheckinTravels> {

	private final CheckLoginActivity activity;

	CheckinTravelsCallback(CheckLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(S2cCheckinTravels result) {
		activity.checkinTravels = result;
		CheckLoginActivity.onCheckinTravelsLoaded(activity);
	}
}
