/*
 * Backs a list view with frequent-flyer programme beans, one single-line row each, reading the
 * name and then the airline code in brackets, for example Name (XX). All rows share one click
 * listener, which can find the tapped item by the row's tag.
 */
package com.norsabex.umesdk.checkin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsabex.umesdk.checkin.data.s2c.FfpInfo;

import java.util.List;

/**
 * One row per frequent-flyer programme; each row is tagged with its position and sends its
 * clicks to the item click listener.
 */
public class FfpListAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Must be set before the list asks for its count, since getCount reads its size.
	 */
	private List<FfpInfo> data;
	private View.OnClickListener itemClickListener;

	public FfpListAdapter(Context context) {
		this.context = context;
	}

	public void setData(List<FfpInfo> data) {
		this.data = data;
	}

	public void setItemClickListener(View.OnClickListener listener) {
		itemClickListener = listener;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public FfpInfo getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
		FfpInfo info = data.get(position);
		view.setText(info.getFfpName() + " (" + info.getAirlineCode() + ")");
		// The tag is the Integer position, so the listener can pass it to getItem; recycled rows
		// get their tag rewritten.
		view.setTag(position);
		view.setOnClickListener(itemClickListener);
		return view;
	}
}
