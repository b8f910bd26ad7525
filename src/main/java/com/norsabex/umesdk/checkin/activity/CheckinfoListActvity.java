/*
 * Shows the check-in itineraries passed in under "CheckinTravelInfo" and opens seat selection for
 * a chosen one. onCreate reads the S2cCheckinTravels object from the intent and gives its list to
 * the adapter. Tapping an itinerary whose ticket status allows check-in starts
 * CheckInfoSelectSeats for request 6025. When that screen returns RESULT_OK, this activity also
 * finishes with RESULT_OK, so the result reaches its own caller.
 */
package com.norsabex.umesdk.checkin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.norsabex.ckisdk.view.SystemTitle;
import com.norsabex.umesdk.activity.AbstractActivity;
import com.norsabex.umesdk.checkin.adapter.CheckinTravelAdapter;
import com.norsabex.umesdk.checkin.data.s2c.S2cCheckinTravelInfo;
import com.norsabex.umesdk.checkin.data.s2c.S2cCheckinTravels;
import com.norsabex.umesdk.flightstatus.R;

import java.util.ArrayList;

public class CheckinfoListActvity extends AbstractActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private ListView listView;
	private S2cCheckinTravels travels;
	private S2cCheckinTravelInfo selectedInfo;
	CheckinTravelAdapter adapter;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes and cancelled results are ignored, and the list stays open.
		if(resultCode==Activity.RESULT_OK && requestCode==6025){
			setResult(Activity.RESULT_OK);
			finish();
		}
	}
	
	
	@Override
	public void onClick(View currentView) {
		
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listlayout);
		SystemTitle title = findViewById(R.id.title_bar);
		title.initLeftButton();
		title.setBackListener(systemBack);
		title.initRightButton();
		title.requestFocus();
		((TextView) findViewById(R.id.system_title)).setText("值机行程列表");
		listView = findViewById(R.id.listview);
		adapter = new CheckinTravelAdapter(this);
		adapter.setData(new ArrayList<S2cCheckinTravelInfo>());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		// The intent must carry this extra, otherwise travels is null and the next line throws.
		travels = (S2cCheckinTravels) getIntent().getSerializableExtra("CheckinTravelInfo");

		adapter.setData(travels.getCheckinTravelInfoList());
		adapter.notifyDataSetChanged();
	}

	private Handler handler = new CheckinfoListHandler(this);

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		selectedInfo = (S2cCheckinTravelInfo) parent.getItemAtPosition(position);
		String tktStatus = selectedInfo.getTktStatus();
		// "OPEN FOR USE" and "CHECKED IN" both open seat selection with the same extras, with
		// "resource" 1 in place of the 0 sent by the login screen.
		if(tktStatus!=null && tktStatus.equals("OPEN FOR USE")){
			Intent intent = new Intent(this,CheckInfoSelectSeats.class);
			intent.putExtra("CheckinTravelInfo", selectedInfo);
			intent.putExtra("resource", 1);
			startActivityForResult(intent,6025);
		}else if(tktStatus!=null && tktStatus.equals("CHECKED IN")){
			Intent intent = new Intent(this,CheckInfoSelectSeats.class);
			intent.putExtra("CheckinTravelInfo", selectedInfo);
			intent.putExtra("resource", 1);
			startActivityForResult(intent,6025);
		}else{
			  Toast.makeText(getApplicationContext(),"客票状态错误", Toast.LENGTH_LONG).show();
		}
		
	}
}
