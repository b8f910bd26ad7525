/*
 * Takes the programme list from message 602, stores it on the activity and hands it to the
 * activity's adapter before refreshing the list view.
 */
package com.norsabex.umesdk.checkin.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.norsabex.umesdk.checkin.data.s2c.S2cFfpList;

/**
 * Shows the frequent-flyer programmes that doBusiness delivers as message 602.
 */
class FfpListHandler extends Handler {

	private final CheckinfoFrequentFlyerCardListActivity activity;

	FfpListHandler(CheckinfoFrequentFlyerCardListActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// A null obj means the request failed; the shown list is left as it was.
		if (msg.what == 602 && msg.obj != null) {
			activity.ffpList = ((S2cFfpList) msg.obj).getFfpList();
			activity.adapter.setData(activity.ffpList);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
