/*
 * Keeps the field in upper case, turning ab12 into AB12 as it is typed.
 */
package com.norsabex.umesdk.checkin.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Flight numbers are written in capitals.
 */
class FlightNoTextWatcher implements TextWatcher {

	FlightNoTextWatcher(CheckLoginActivity activity) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String upper = s.toString().toUpperCase();
		// replace fires afterTextChanged again; this check ends that second pass, which already
		// sees upper case.
		if (!upper.equals(s.toString())) {
			s.replace(0, s.length(), upper);
		}
	}
}
