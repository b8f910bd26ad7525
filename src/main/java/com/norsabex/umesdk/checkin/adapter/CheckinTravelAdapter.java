/*
 * Backs a list view with itinerary beans, using the platform two-line layout for each row. The
 * first line holds flight number, date and route, and the second holds passenger and ticket
 * status.
 */
package com.norsabex.umesdk.checkin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norsabex.umesdk.checkin.data.s2c.S2cCheckinTravelInfo;

import java.util.List;

/**
 * One row per itinerary: flight, date and route, then passenger and ticket status.
 */
public class CheckinTravelAdapter extends BaseAdapter {

	private final Context context;
	/**
	 * Must be set before the list asks for its count, since getCount reads its size; after a new
	 * list, call notifyDataSetChanged.
	 */
	private List<S2cCheckinTravelInfo> data;

	public CheckinTravelAdapter(Context context) {
		this.context = context;
	}

	public void setData(List<S2cCheckinTravelInfo> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public S2cCheckinTravelInfo getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when the list offers one, rewriting both lines.
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		S2cCheckinTravelInfo info = data.get(position);
		((TextView) view.findViewById(android.R.id.text1)).setText(info.getFlightNo() + " " + info.getFlightDate()
				+ " " + info.getDeptAirportCode() + "-" + info.getDestAirportCode());
		((TextView) view.findViewById(android.R.id.text2)).setText(info.getPassengerName() + " " + info.getTktStatus());
		return view;
	}
}
