/*
 * Opens the activity's certificate-type picker on a click; the picker must already be built.
 */
package com.norsabex.umesdk.checkin.activity;

import android.view.View;

class CertTypeClickListener implements View.OnClickListener {

	private final CheckLoginActivity activity;

	CertTypeClickListener(CheckLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.certTypePicker.show();
	}
}
