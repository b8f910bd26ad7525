/*
 * Listens to the accelerometer only between onResume and onPause, so readings stop while the
 * screen is hidden. The first reading past the threshold on any axis ends the screen.
 */
package com.qualazo.service;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 摇一摇：检测到摇动后返回 67
 */
public class Shaking extends Activity implements SensorEventListener {

    /**
     * The threshold is in m/s². Gravity alone gives about 9.8 on one axis, so {0.5, 0.2, 9.8}
     * stays below 17, while {21, 4, 9.8} passes it.
     */
    private static final float SHAKE_THRESHOLD = 17;
    private SensorManager sensorManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tip = new TextView(this);
        tip.setText("摇一摇");
        setContentView(tip);
        // The manager is fetched once here and then registers and unregisters the listener on each
        // resume and pause.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        // Each axis is tested on its own, not the vector length, so 12 on two axes at once doesn't
        // count.
        if (Math.abs(values[0]) > SHAKE_THRESHOLD || Math.abs(values[1]) > SHAKE_THRESHOLD
                || Math.abs(values[2]) > SHAKE_THRESHOLD) {
            setResult(67);
            finish();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
