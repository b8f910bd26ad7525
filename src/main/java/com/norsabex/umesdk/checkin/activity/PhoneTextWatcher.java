package com.norsabex.umesdk.checkin.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A field error belongs to the text that was checked, so a change clears it.
 */
class PhoneTextWatcher implements TextWatcher {

	private final CheckLoginActivity activity;

	PhoneTextWatcher(CheckLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.phoneEdit.setError(null);
	}
}
