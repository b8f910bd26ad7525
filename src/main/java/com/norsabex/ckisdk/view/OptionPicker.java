/*
 * Collects option labels with addItem, then show() builds a list dialog from them and passes the
 * tapped row's index and label to the select listener. Set the listener before the user taps, and
 * add items before show(), because the dialog rows come from a copy of the list taken at that
 * moment.
 */
package com.norsabex.ckisdk.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of options shown in a dialog; the chosen one goes to the select listener.
 */
public class OptionPicker {

	public interface OnSelectListener {
		void onSelect(int index, String item);
	}

	private final Context context;
	private final List<String> items = new ArrayList<String>();
	private OnSelectListener listener;

	public OptionPicker(Context context) {
		this.context = context;
	}

	public void addItem(String item) {
		items.add(item);
	}

	public void setOnSelectListener(OnSelectListener listener) {
		this.listener = listener;
	}

	public void show() {
		new AlertDialog.Builder(context)
				.setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onSelect(which, items.get(which));
					}
				})
				.show();
	}
}
