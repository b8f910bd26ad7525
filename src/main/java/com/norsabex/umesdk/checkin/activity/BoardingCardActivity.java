/*
 * Posts the intent's request_data extra with code 300006 and fills a plain TextView with the pass
 * details from the answer. A positive resultCode counts as success and any other code shows the
 * server's message. A failed request leaves the view empty, since RequestManager has already
 * reported it.
 */
package com.norsabex.umesdk.checkin.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.norsabex.network.RequestManager;
import com.norsabex.umesdk.activity.AbstractActivity;
import com.norsabex.umesdk.data.CkiResultInfo;

/**
 * Fetches and shows the boarding pass of the ticket passed as "request_data".
 */
public class BoardingCardActivity extends AbstractActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final TextView card = new TextView(this);
		setContentView(card);
		RequestManager requestManager = new RequestManager(this);
		requestManager.setCallback(new RequestManager.Callback<CkiResultInfo>() {
			@Override
			public void onResult(CkiResultInfo pass) {
				// Null means the request failed; for example, resultCode 0 falls to the message
				// branch.
				if (pass != null && pass.getResultCode() > 0) {
					card.setText("航班 " + pass.getFlightNo() + " " + pass.getFlightDate()
							+ "\n" + pass.getDeptAirportCode() + " - " + pass.getDestAirportCode()
							+ "\n旅客 " + pass.getPassengerName()
							+ "\n座位 " + pass.getSeatNo()
							+ "\n登机口 " + pass.getGate()
							+ "\n登机时间 " + pass.getBoardingTime());
				} else if (pass != null) {
					card.setText(pass.getResultMsg());
				}
			}
		});
		requestManager.request(CkiResultInfo.class, "300006", getIntent().getSerializableExtra("request_data"));
	}
}
