/*
 * Runs a shake detector for as long as the service lives and, on API 26 and later, keeps itself in
 * the foreground. onCreate registers ShakeListener on the accelerometer and onDestroy unregisters
 * it, so the two calls must stay paired. A shake is acted on only while the mirror is not already
 * previewing, shake is enabled in MirrorManager and the screen is on. It then sets the previewing
 * flag and posts START_MIRROR to MainHandler after 200 ms.
 */
package ej.easyjoy.easymirror.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;

import ej.easyjoy.easymirror.MirrorManager;

import java.lang.ref.WeakReference;

public class ListenerService extends Service {
    private final MainHandler listenerHandler = new MainHandler(this);
    private final static byte START_MIRROR = 0x12;
    private PowerManager pm;
    private ShakeListener shakeListener;

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        pm = (PowerManager) getSystemService(POWER_SERVICE);
        shakeListener = new ShakeListener(this);
        shakeListener.onSetListener();
        shakeListener.setOnShakeListener(new ShakeListener.OnShakeListener() {
            @Override
            public void onShake() {
                if (MirrorManager.getInstance(ListenerService.this).isPreViewing()
                        || !MirrorManager.getInstance(ListenerService.this).isShakeOn()
                        || pm == null || !pm.isScreenOn()) {
                    return;
                }
                // Setting the flag before the delayed post makes the isPreViewing check drop any
                // further shakes that arrive within the 200 ms, so only one message is queued per
                // preview.
                MirrorManager.getInstance(ListenerService.this).setPreViewing(true);
                listenerHandler.sendEmptyMessageDelayed(START_MIRROR, 200);
            }

        });
    }

    private static class MainHandler extends Handler {
        /**
         * Held weakly so that a queued message does not keep a destroyed service reachable;
         * handleMessage does nothing once the service has been collected.
         */
        private final WeakReference<ListenerService> mActivty;

        private MainHandler(ListenerService activity) {
            this.mActivty = new WeakReference<ListenerService>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ListenerService activity = mActivty.get();
            super.handleMessage(msg);
            if (activity != null) {
                switch (msg.what) {
                    case START_MIRROR:
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        shakeListener.onRemoveListener();
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Creating a channel with an id that already exists does not add a second channel, so
            // repeated start commands reuse listener_service.
            manager.createNotificationChannel(new NotificationChannel("listener_service",
                    "Listener", NotificationManager.IMPORTANCE_LOW));
            startForeground(1101, new Notification.Builder(this, "listener_service")
                    .setSmallIcon(getApplicationInfo().icon).build());
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
