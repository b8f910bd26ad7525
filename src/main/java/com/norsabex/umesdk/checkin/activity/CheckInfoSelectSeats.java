/*
 * Requests the seat map with code 300003 for the flight bean and appends the returned seats to the
 * list. On a tap it sends the same bean, now carrying the seat, with code 300004. The host's SDK
 * callback learns the outcome, and a successful check-in ends the screen with RESULT_OK.
 */
package com.norsabex.umesdk.checkin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsabex.ckisdk.view.SystemTitle;
import com.norsabex.network.RequestManager;
import com.norsabex.umesdk.activity.AbstractActivity;
import com.norsabex.umesdk.checkin.data.c2s.C2sFlightBean;
import com.norsabex.umesdk.checkin.data.s2c.S2cSeatMap;
import com.norsabex.umesdk.data.CkiResultInfo;
import com.norsabex.umesdk.data.NorsabexCallback;
import com.norsabex.umesdk.flightstatus.R;
import com.norsabex.umesdk.helper.NorsabexSdk;
import com.norsabex.umesdk.helper.Tools;

import java.io.Serializable;

/**
 * Lists the free seats of the passenger's flight; picking one checks the passenger in. The flight
 * comes from the host app ("c2s"), the itinerary list ("CheckinTravelInfo") or the login screen
 * ("ticket").
 */
public class CheckInfoSelectSeats extends AbstractActivity implements AdapterView.OnItemClickListener {

	/**
	 * Built once in onCreate and reused by onItemClick, which adds the seat before the check-in
	 * request.
	 */
	private C2sFlightBean flight;
	private ArrayAdapter<String> adapter;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listlayout);
		SystemTitle title = findViewById(R.id.title_bar);
		title.initLeftButton();
		title.setBackListener(systemBack);
		title.initRightButton();
		((TextView) findViewById(R.id.system_title)).setText("选择座位");
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		ListView listView = findViewById(R.id.listview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		flight = (C2sFlightBean) getIntent().getSerializableExtra("c2s");
		// CheckinTravelInfo wins over c2s when both are present; the ticket extra is used only
		// when neither is.
		Serializable travelInfo = getIntent().getSerializableExtra("CheckinTravelInfo");
		if (travelInfo != null) {
			// The JSON round trip copies the properties whose names both classes share; the rest
			// stay null.
			flight = JSON.parseObject(JSON.toJSONString(travelInfo), C2sFlightBean.class);
		} else if (flight == null) {
			flight = new C2sFlightBean();
			flight.setTktNo(getIntent().getStringExtra("ticket"));
		}
		RequestManager requestManager = new RequestManager(this);
		requestManager.setCallback(new RequestManager.Callback<S2cSeatMap>() {
			@Override
			public void onResult(S2cSeatMap seatMap) {
				// A positive resultCode means success; otherwise the server's message is shown,
				// and a failed request (null) shows nothing more here.
				if (seatMap != null && seatMap.getResultCode() > 0) {
					// Appends to the list; the adapter starts empty and this answer arrives once
					// per onCreate.
					adapter.addAll(seatMap.getSeats());
				} else if (seatMap != null) {
					Tools.showToast(CheckInfoSelectSeats.this, seatMap.getResultMsg());
				}
			}
		});
		requestManager.request(S2cSeatMap.class, "300003", flight);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		flight.setSeatNo(adapter.getItem(position));
		RequestManager requestManager = new RequestManager(this);
		requestManager.setCallback(new RequestManager.Callback<CkiResultInfo>() {
			@Override
			public void onResult(CkiResultInfo result) {
				boolean checkedIn = result != null && result.getResultCode() > 0;
				NorsabexCallback callback = NorsabexSdk.getCallback();
				if (callback != null) {
					// The host receives the result only on success and null for any failure.
					callback.onCkiResult(checkedIn ? result : null);
				}
				if (checkedIn) {
					Tools.showToast(CheckInfoSelectSeats.this, "值机成功，座位 " + result.getSeatNo());
					// Tells the starting activity a seat was taken before the screen closes.
					setResult(RESULT_OK);
					finish();
				} else if (result != null) {
					Tools.showToast(CheckInfoSelectSeats.this, result.getResultMsg());
				}
			}
		});
		requestManager.request(CkiResultInfo.class, "300004", flight);
	}
}
