/*
 * Lets the user choose a frequent-flyer card type and returns the chosen airline code to the
 * calling activity. onCreate sets up the list with an empty adapter and sends a query through
 * doBusiness, passing a Resp that names the response class and the handler that receives the
 * reply. Tapping an item reads the index stored in the clicked view's tag, finishes the activity
 * and returns that item's code.
 */
package com.norsabex.umesdk.checkin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norsabex.ckisdk.view.SystemTitle;
import com.norsabex.umesdk.activity.AbstractActivity;
import com.norsabex.umesdk.busz.Req;
import com.norsabex.umesdk.busz.Resp;
import com.norsabex.umesdk.checkin.adapter.FfpListAdapter;
import com.norsabex.umesdk.checkin.data.c2s.C2sGetAvailFfp;
import com.norsabex.umesdk.checkin.data.s2c.FfpInfo;
import com.norsabex.umesdk.flightstatus.R;

import java.util.ArrayList;
import java.util.List;

public class CheckinfoFrequentFlyerCardListActivity extends AbstractActivity implements View.OnClickListener {

	private ListView listView;
	FfpListAdapter adapter;
	List<FfpInfo> ffpList;

	@Override
	public void onClick(View v) {
		// The tag must be an Integer index into ffpList, and ffpList must already be filled when
		// an item is clicked, or the lookup throws.
		Integer index = (Integer)v.getTag();
		String airlineCode = ffpList.get(index).getAirlineCode();
		Intent intent = new Intent();
	    intent.putExtra("frequentFlyerCard", airlineCode);
	    // The code is returned under "frequentFlyerCard".
	    setResult(RESULT_OK, intent);
	    finish();
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listlayout);
		SystemTitle title = findViewById(R.id.title_bar);
		title.initLeftButton();
		title.setBackListener(systemBack);
		title.initRightButton();
		title.requestFocus();
		((TextView) findViewById(R.id.system_title)).setText("常客卡类型");
		listView = findViewById(R.id.listview);
		adapter = new FfpListAdapter(this);
		// The list starts empty so it can be shown before the query replies.
		adapter.setData(new ArrayList<FfpInfo>());
		listView.setAdapter(adapter);
		adapter.setItemClickListener(this);
		
		C2sGetAvailFfp c2sGetAvailFfp = new C2sGetAvailFfp();
		c2sGetAvailFfp.setAirlineCode("CA");
		Req req = new Req("query", "1040014", c2sGetAvailFfp, 3, "");
		Resp resp = new Resp(602, "获取常客卡", "com.norsabex.umesdk.checkin.data.s2c.S2cFfpList", handler);
		doBusiness(req, resp);
		
	}

	/**
	 * The field is initialised before onCreate runs, so the handler passed to Resp above is
	 * non-null even though it is declared below.
	 */
	private Handler handler = new FfpListHandler(this);
}
