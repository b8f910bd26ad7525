package com.norsabex.umesdk.checkin.activity;

import com.norsabex.ckisdk.view.OptionPicker;

/**
 * The picker's items follow supportedMethods, so the index picks the certificate type.
 */
class CertTypeSelectListener implements OptionPicker.OnSelectListener {

	private final CheckLoginActivity activity;

	CertTypeSelectListener(CheckLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(int index, String item) {
		activity.certType = activity.supportedMethods.get(index);
		activity.certTypeName = item;
		activity.certNameView.setText(item);
		activity.certTypeView.setText(item);
	}
}
