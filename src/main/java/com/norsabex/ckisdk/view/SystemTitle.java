package com.norsabex.ckisdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.norsabex.umesdk.flightstatus.R;

/**
 * Title bar of the SDK's screens: a back button, the title (id system_title) and a right button.
 */
public class SystemTitle extends LinearLayout {

	private final Button leftButton;
	private final Button rightButton;

	public SystemTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.system_title, this);
		leftButton = findViewById(R.id.btn_left);
		rightButton = findViewById(R.id.btn_right);
	}

	public void initLeftButton() {
		leftButton.setVisibility(View.VISIBLE);
	}

	public void setBackListener(View.OnClickListener listener) {
		leftButton.setOnClickListener(listener);
	}

	/** The screens have no right-hand action, so the button stays out of sight. */
	public void initRightButton() {
		rightButton.setVisibility(View.INVISIBLE);
	}
}
