/*
 * Turns accelerometer readings into shake callbacks, using a threshold that is stored in DataShare
 * and shifts with each detected shake. onSetListener registers the listener at UI rate and
 * onRemoveListener unregisters it. setOnShakeListener supplies the single callback, which fires
 * only while MirrorManager reports shake enabled.
 */
package ej.easyjoy.easymirror.service;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import ej.easyjoy.easymirror.MirrorManager;
import ej.easyjoy.cal.constant.DataShare;

public class ShakeListener implements SensorEventListener {

    private static final int DEFAULT_SHAKE_VALUE = 12;
    private static final int SENSOR_VALUE = 18;

    public interface OnShakeListener {
        void onShake();
    }

    private Context mContext;
    private SensorManager mSensorManager = null;
    private OnShakeListener mOnShakeListener = null;
    private long mLastUpdateTime;

    public ShakeListener(Context context) {
        mContext = context;
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void onRemoveListener() {
        mSensorManager.unregisterListener(this);
    }

    public void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();
        float[] values = event.values;
        if (!MirrorManager.getInstance(mContext).isShakeOn()) {
            return;
        }
        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            long currentUpdateTime = System.currentTimeMillis();
            // Throttles to one reading per 100 ms of wall-clock time; mLastUpdateTime starts at 0,
            // so the first reading always passes.
            if (currentUpdateTime - mLastUpdateTime < 100) {
                return;
            }
            mLastUpdateTime = currentUpdateTime;
            // Only the x axis is tested, by magnitude, so motion in either direction along it
            // counts.
            float px = Math.abs(values[0]);
            float shakeValue = DataShare.getFloatValue("shake_value", DEFAULT_SHAKE_VALUE);
            float shakeValueT = DataShare.getFloatValue("shake_value_t", DEFAULT_SHAKE_VALUE);
            // Both stored values are floored at 12, so a stored trigger value below 12 never takes
            // effect.
            if (shakeValue < DEFAULT_SHAKE_VALUE) {
                shakeValue = DEFAULT_SHAKE_VALUE;
            }
            if (shakeValueT < DEFAULT_SHAKE_VALUE) {
                shakeValueT = DEFAULT_SHAKE_VALUE;
            }
            // the threshold adapts to the strength of recent shakes
            if (px > shakeValueT) {
                shakeValue = (px + shakeValue) / 2;
                // Example: with both values stored at 12, px 20 gives shakeValue 16 and
                // shakeValueT 10.4, which the floor lifts back to 12 on the next reading. A later
                // px of 30 then gives 23 and 14.95, raising the bar for the following shake.
                shakeValueT = shakeValue * 65 / 100;
                DataShare.putFloatValue("shake_value", shakeValue);
                DataShare.putFloatValue("shake_value_t", shakeValueT);
                if (mOnShakeListener != null) {
                    mOnShakeListener.onShake();
                }
            }
        }
    }

    public void onSetListener() {
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        mOnShakeListener = listener;
    }
}
