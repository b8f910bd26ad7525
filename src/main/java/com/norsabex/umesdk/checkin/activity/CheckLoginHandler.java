package com.norsabex.umesdk.checkin.activity;

import android.os.Handler;
import android.os.Looper;

/**
 * The screen's handler on the UI thread; no request of this screen answers through it yet.
 */
class CheckLoginHandler extends Handler {

	CheckLoginHandler(CheckLoginActivity activity) {
		super(Looper.getMainLooper());
	}
}
