package com.norsabex.umesdk.checkin.activity;

import android.os.Handler;
import android.os.Looper;

/**
 * The screen's handler on the UI thread; no request of this screen answers through it yet.
 */
class CheckinfoListHandler extends Handler {

	CheckinfoListHandler(CheckinfoListActvity activity) {
		super(Looper.getMainLooper());
	}
}
