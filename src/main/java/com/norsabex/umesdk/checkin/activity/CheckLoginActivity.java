/*
 * Collects a traveller's certificate number, phone number, verification code and flight number for
 * online check-in, then either opens seat selection directly or requests the traveller's
 * itineraries. onCreate wires the views from the layout and pre-fills them from intent extras. It
 * then sends an init request whose reply, handled by onCheckInitLoaded, fills the certificate-type
 * picker and the certificate hint. Pressing next validates the form and, depending on
 * NorsabexSdk.jumpType, starts CheckInfoSelectSeats or sends the itinerary request. The static
 * handlers take the activity as a parameter and update its fields and views.
 */
package com.norsabex.umesdk.checkin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norsabex.ckisdk.view.OptionPicker;
import com.norsabex.ckisdk.view.SystemTitle;
import com.norsabex.network.RequestManager;
import com.norsabex.umesdk.activity.AbstractActivity;
import com.norsabex.umesdk.checkin.data.c2s.C2sCkiInit;
import com.norsabex.umesdk.checkin.data.c2s.C2sTravellerInfo;
import com.norsabex.umesdk.checkin.data.s2c.AccountResponse;
import com.norsabex.umesdk.checkin.data.s2c.S2cCheckInit;
import com.norsabex.umesdk.checkin.data.s2c.S2cCheckinTravels;
import com.norsabex.umesdk.flightstatus.R;
import com.norsabex.umesdk.helper.Global;
import com.norsabex.umesdk.helper.PreferenceData;
import com.norsabex.umesdk.helper.Tools;
import com.norsabex.umesdk.helper.NorsabexSdk;

import java.util.ArrayList;
import java.util.List;

public class CheckLoginActivity extends AbstractActivity implements View.OnClickListener {

	private ProgressBar progressBar;
	EditText verifyCodeEdit;
	private EditText flightNoEdit;
	EditText phoneEdit;
	Button sendCodeButton;
	Button nextButton;
	EditText certNoEdit;
	private RelativeLayout certTypeLayout;
	TextView certNameView;
	TextView certTypeView;
	String certType;
	String certTypeName;
	String certNoTip;
	boolean ready;
	boolean checkPending;
	OptionPicker certTypePicker;
	S2cCheckinTravels checkinTravels;
	/**
	 * The certificate codes from the init response; supportedMethodNames holds their display
	 * labels in the same order, and markedWords holds hint texts whose first entry becomes the
	 * certificate hint.
	 */
	List<String> supportedMethods = new ArrayList<String>();
	List<String> supportedMethodNames = new ArrayList<String>();
	List<String> markedWords = new ArrayList<String>();

	private View.OnClickListener sendCodeClickListener = new SendCodeClickListener(this);
	/**
	 * Field initialisers run before onCreate, so this handler already exists when the activity
	 * starts.
	 */
	Handler handler = new CheckLoginHandler(this);

   /**
    * Code "0" selects the empty-phone message and any other code selects the length message; a
    * null code would throw, because equals is called on it.
    */
   private void showPhoneError(String code){
	   if(code.equals("0")){
		   phoneEdit.setError(getString(R.string.phone_empty_error));
	   }else{
		   phoneEdit.setError(getString(R.string.phone_length_error));
	   }
   }
	
	/**
	 * Maps "NI", "TK" and "PP" to fixed labels and any other code to a fallback label; a null type
	 * throws. Besides returning the label, it overwrites the certTypeName field.
	 */
	final String getCertTypeName(String type) {
		if (type.equals("NI")) {
			certTypeName = "身份证";
		} else if (type.equals("TK")) {
			certTypeName = "客票号";
		} else if (type.equals("PP")) {
			certTypeName = "护照";
		} else {
			certTypeName = "其他";
		}
		return certTypeName;
	}

	@Override
	public void onClick(View currentView) {
		int id = currentView.getId();
		// Only the next button is handled here; the send-code button has its own listener, and
		// clicks on any other view do nothing.
		if (id == R.id.btn_next) {
			boolean verified = true;
			String certNo = certNoEdit.getText().toString();
			String phoneNo = phoneEdit.getText().toString();
			// The certificate and phone checks both run before verified is tested, so both field
			// errors can show at once.
			if (TextUtils.isEmpty(certNo)) {
				certNoEdit.setError(certNoTip);
				verified = false;
			}
			if (TextUtils.isEmpty(phoneNo)) {
				showPhoneError("0");
				verified = false;
			} else if (phoneNo.length() != 11) {
				showPhoneError("1");
				verified = false;
			}
			if (verified) {
				// The flight number is checked only after the other fields pass; it shows a toast
				// instead of a field error and returns before the progress bar appears.
				if(Tools.isEmptyString(flightNoEdit.getText().toString())){
					Tools.showToast(this,"请输入航班号");
					flightNoEdit.requestFocus();
					return;
				}
				progressBar.setVisibility(View.VISIBLE);
				inputMethodManager.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
				// In seat-map mode no request is sent here: the certificate number goes to
				// CheckInfoSelectSeats as "ticket", and the progress bar stays visible until
				// onResume hides it on return.
				if(NorsabexSdk.jumpType==NorsabexSdk.JUMP_TO_SEAT_MAP){
					Intent intent = new Intent(this, CheckInfoSelectSeats.class);
					intent.putExtra("ticket", certNoEdit.getText().toString());
					intent.putExtra("phone", phoneEdit.getText().toString());
					startActivity(intent);
				}else{
					// certType is either the empty default, the value from the intent, or null
					// when the intent has extras but no CERT_TYPE.
					C2sTravellerInfo travellerInfo = new C2sTravellerInfo();
					travellerInfo.setCertType(certType);
					travellerInfo.setCertNo(certNoEdit.getText().toString());
					travellerInfo.setMobile(phoneEdit.getText().toString());
					travellerInfo.setVerifyCode(verifyCodeEdit.getText().toString());
					travellerInfo.setFlightNo(flightNoEdit.getText().toString());
					RequestManager requestManager = new RequestManager(this);
					requestManager.setCallback(new CheckinTravelsCallback(this));
					requestManager.request(S2cCheckinTravels.class, "300002", travellerInfo);
				}
			}
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.check_login_layout);
		SystemTitle title = findViewById(R.id.title_bar);
		title.initLeftButton();
		title.setBackListener(systemBack);
		title.initRightButton();
		title.requestFocus();
		((TextView) findViewById(R.id.system_title)).setText("值机旅客信息");
		nextButton = findViewById(R.id.btn_next);
		nextButton.setOnClickListener(this);
		certTypeLayout = findViewById(R.id.rl_cert_type);
		certNameView = findViewById(R.id.tv_cert_name);
		certTypeView = findViewById(R.id.tv_cert_type);
		certNoEdit = findViewById(R.id.et_ticket);
		flightNoEdit = findViewById(R.id.flight_no_et);
		phoneEdit = findViewById(R.id.et_phone);
		sendCodeButton = findViewById(R.id.bt_identifyingcode);
		sendCodeButton.setOnClickListener(sendCodeClickListener);
		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
		verifyCodeEdit = findViewById(R.id.et_identifyingcode);
		verifyCodeEdit.addTextChangedListener(new VerifyCodeTextWatcher(this));
		flightNoEdit.addTextChangedListener(new FlightNoTextWatcher(this));
		progressBar = findViewById(R.id.progress);
		// These defaults stay in effect when the activity is started without extras.
		certType = "";
		certTypeName = "证件号";
		certNoTip = getResources().getString(R.string.input_certno_tip);
		// The certificate field takes no keyboard input until a certificate number comes from the
		// intent or the init response supplies a hint.
		certNoEdit.setInputType(InputType.TYPE_NULL);
		certNameView.setText(certTypeName);
		certNoEdit.setHint(certNoTip);
		if (getIntent().getExtras() != null) {
			certType = getIntent().getStringExtra(NorsabexSdk.CERT_TYPE);
			if (!TextUtils.isEmpty(certType)) {
				certTypeName = getCertTypeName(certType);
				certNameView.setText(certTypeName);
				certTypeView.setText(certTypeName);
			}
			String certNo = getIntent().getStringExtra(NorsabexSdk.CERT_NO);
			if (!TextUtils.isEmpty(certNo)) {
				certNoEdit.setInputType(InputType.TYPE_CLASS_TEXT);
				certNoEdit.setText(certNo);
			}
			String mobile = getIntent().getStringExtra(NorsabexSdk.MOBILE);
			if (!TextUtils.isEmpty(mobile)) {
				phoneEdit.setText(mobile);
			}
			String flightNo = getIntent().getStringExtra(NorsabexSdk.FLIGHT_NO);
			if(!TextUtils.isEmpty(flightNo)){
				flightNoEdit.setText(flightNo);
			}
		}
		certTypeLayout.setOnClickListener(new CertTypeClickListener(this));
		certTypePicker = new OptionPicker(this);
		certTypePicker.setOnSelectListener(new CertTypeSelectListener(this));
		
		// This request is sent last because its reply adds items to certTypePicker, which must
		// already exist.
		C2sCkiInit c2sCkiInit = new C2sCkiInit();
		c2sCkiInit.setAppid(Global.get_id());
		RequestManager requestManager = new RequestManager(this);
		requestManager.setCallback(new CheckInitCallback(this));
		requestManager.request(S2cCheckInit.class, "1049999", c2sCkiInit);
	}

	protected void onResume() {
		super.onResume();
		// Hides the spinner shown by onClick when the user comes back from a screen it started.
		progressBar.setVisibility(View.GONE);
	}

	// Handles the itinerary response stored in checkinTravels
	static void onCheckinTravelsLoaded(CheckLoginActivity activity) {
		activity.progressBar.setVisibility(View.GONE);
		if (activity.checkinTravels != null) {
			int resultCode = activity.checkinTravels.getResultCode();
			// The session key is saved to preferences only when it is non-empty, so an empty key
			// never replaces a saved one.
			if (activity.checkinTravels.getSessionKey() != null && !TextUtils.isEmpty(activity.checkinTravels.getSessionKey())) {
				PreferenceData.putMQCString("sessionkey", activity.checkinTravels.getSessionKey());
			}
			// Success needs both a positive result code and at least one itinerary; the whole
			// response object is then passed on, with "resource" 0 marking this screen as its
			// source.
			if (resultCode > 0 && activity.checkinTravels.getCheckinTravelInfoList() != null
					&& activity.checkinTravels.getCheckinTravelInfoList().size() > 0) {
				Toast.makeText(activity.getApplicationContext(), "值机行程获取成功", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(activity, CheckinfoListActvity.class);
				if (activity.checkinTravels != null && activity.checkinTravels.getCheckinTravelInfoList().size() > 0) {
					intent.putExtra("CheckinTravelInfo", activity.checkinTravels);
					intent.putExtra("resource", 0);
					activity.startActivity(intent);
				} else {
					Intent seatIntent = new Intent(activity, CheckInfoSelectSeats.class);
					seatIntent.putExtra("resource", 0);
					activity.startActivity(seatIntent);
					Toast.makeText(activity.getApplicationContext(), "获取行程失败", Toast.LENGTH_SHORT).show();
				}
			} else {
				// On failure, the server's message is shown if present, otherwise a default text;
				// if checkinTravels is null, the method only hides the progress bar.
				String resultMsg = activity.checkinTravels.getResultMsg();
				if (TextUtils.isEmpty(resultMsg)) {
					Toast.makeText(activity.getApplicationContext(), "值机行程获取失败", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(activity.getApplicationContext(), resultMsg, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	// Handles the response to a verification code request
	static void onVerifyCodeResponse(CheckLoginActivity activity, AccountResponse response) {
		// Only a non-null response with result 0 counts as sent; a null response or any other
		// result shows the failure toast.
		if (response != null && response.getResult() == 0) {
			Tools.showToast(activity.getApplicationContext(), "验证码已发送");
		} else {
			Tools.showToast(activity.getApplicationContext(), "验证码获取失败");
		}
	}

	// Fills the certificate type picker and the certificate hint from the init response
	static void onCheckInitLoaded(CheckLoginActivity activity, S2cCheckInit init) {
		if (init != null && init.getSupportedCkiMethods() != null) {
			// The response's lists replace the activity's lists, but supportedMethodNames is
			// appended to, so each call adds more labels.
			activity.supportedMethods = init.getSupportedCkiMethods();
			activity.markedWords = init.getMarkedWords();
			if (activity.supportedMethods.size() > 0) {
				for (int i = 0; i < activity.supportedMethods.size(); i++) {
					// For example, supported codes ["NI", "XX"] give the NI label followed by the
					// fallback label. Because getCertTypeName writes certTypeName, that field ends
					// up holding the last label in the list.
					String methodName = activity.getCertTypeName(activity.supportedMethods.get(i));
					activity.supportedMethodNames.add(methodName);
				}
				List<String> names = activity.supportedMethodNames;
				List<String> words = activity.markedWords;
				if (names != null) {
					for (int i = 0; i < names.size(); i++) {
						activity.certTypePicker.addItem(names.get(i));
					}
					// Only the first marked word is used, and having one makes the certificate
					// field accept text input.
					if (words != null && words.size() > 0) {
						activity.certNoEdit.setInputType(InputType.TYPE_CLASS_TEXT);
						activity.certNoEdit.setHint(words.get(0));
					}
				}
			}
		}
	}

}
