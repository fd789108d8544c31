/*
 * Relays screen on, screen off and unlock broadcasts to one callback. begin stores the listener,
 * registers the inner receiver for the three actions, then reports the current screen state once
 * through the power service, so the caller learns the state without waiting for a broadcast.
 * unregisterListener removes the receiver and clears the listener, and it needs a prior begin
 * because the receiver is registered only there.
 */
package ej.easyjoy.cal.constant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

public class ScreenListener {
    private Context mContext;
    private ScreenBroadcastReceiver mScreenReceiver;
    private ScreenStateListener mScreenStateListener;

    public interface ScreenStateListener {
        public void onScreenOff();
        public void onScreenOn();
        public void onUserPresent();
    }

    public ScreenListener(Context context) {
        mContext = context;
        // One receiver object per instance, so the object registered in begin is the same one
        // unregistered later.
        mScreenReceiver = new ScreenListener.ScreenBroadcastReceiver();
    }

    private void getScreenState() {
        PowerManager powerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        if (powerManager.isScreenOn()) {
            if (mScreenStateListener != null) {
                mScreenStateListener.onScreenOn();
            }
        } else {
            if (mScreenStateListener != null) {
                mScreenStateListener.onScreenOff();
            }
        }
    }

    private void registerListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        mContext.registerReceiver(mScreenReceiver, filter);
    }

    /**
     * The listener is stored before the initial state report because getScreenState reads it.
     */
    public void begin(ScreenStateListener listener) {
        mScreenStateListener = listener;
        registerListener();
        getScreenState();
    }

    public void unregisterListener() {
        mContext.unregisterReceiver(mScreenReceiver);
        mScreenStateListener = null;
    }

    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the three registered actions are handled; any other action is ignored.
            action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {             //  开屏
                mScreenStateListener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {     //  锁屏
                mScreenStateListener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {   //  解锁
                mScreenStateListener.onUserPresent();
            }
        }
    }
}
