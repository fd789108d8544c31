/*
 * Posts a reminder notification every hour after an OUT_MIRROR start command, driven by a
 * main-looper Handler that reschedules itself, until an IN_MIRROR start cancels the pending
 * messages. A missing extra counts as IN_MIRROR. Each scheduled time is stored under NOTIFY_TIME
 * as a SystemClock.uptimeMillis value, and onScreenOff reads it back through startNotifyDelay to
 * re-arm the same deadline. Because uptime restarts at boot, stored times only compare
 * meaningfully within one boot.
 */
package ej.easyjoy.easymirror.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import ej.easyjoy.cal.constant.ScreenListener;
import ej.easyjoy.easymirror.MirrorActivity;
import ej.easyjoy.easymirror.ProcessActivity;
import ej.easyjoy.easymirror.R;
import ej.easyjoy.easymirror.common.Utils;

import java.util.Random;

public class NotifyService extends Service {
    public static final int COUNT_NOTIFY = 123;
    public static final String NOTIFY_TYPE = "get_notify_type";
    public static final int IN_MIRROR = 121;
    public static final int OUT_MIRROR = 122;
    private static final String NOTIFY_TIME = "notification_time";
    private Notification notification;
    private NotificationManager mNotificationManager;
    private int count = 1;
    private NotificationCompat.Builder mBuilder;
    private int oldHintIndex;

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String[] textString = getResources().getStringArray(R.array.notify_hint);
            if (mNotificationManager == null) {
                mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            }
            // The first message builds and posts the notification. Later messages, once both
            // mBuilder and notification exist, replace the text with the app name and post again
            // under id 0, which updates the existing notification rather than adding a new one.
            if (mBuilder != null || notification != null) {
                if (mBuilder != null && notification != null) {
                    mBuilder.setContentText(getResources().getString(R.string.app_name));
                    mNotificationManager.notify(0, mBuilder.build());
                }
            } else {
                Intent intent = new Intent(NotifyService.this, MirrorActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent contentIntent = PendingIntent.getActivity(NotifyService.this, 0,
                        intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                mBuilder = new NotificationCompat.Builder(NotifyService.this);
                mBuilder.setContentTitle(getResources().getString(R.string.app_name))
                        .setContentText(getHintString(textString)).setContentIntent(contentIntent)
                        .setTicker(getResources().getString(R.string.app_name))
                        .setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_MAX)
                        .setAutoCancel(true).setOngoing(false).setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setSmallIcon(R.mipmap.ic_launcher);
                notification = mBuilder.build();
                // FLAG_INSISTENT is set only on this built object, so the later mBuilder.build()
                // posts carry no insistent flag.
                notification.flags |= Notification.FLAG_INSISTENT;
                mNotificationManager.notify(0, notification);
            }
            count++;
            // 3600000 ms is one hour. The message re-posts itself, so reminders repeat hourly
            // until an IN_MIRROR start clears the queue.
            long uptimeMillis = SystemClock.uptimeMillis() + 3600000;
            handler.sendEmptyMessageAtTime(0, uptimeMillis);
            Utils.put(NotifyService.this, NOTIFY_TIME, uptimeMillis);
        }
    };

    private String getHintString(String[] textString) {
        // Rerolls until the index differs from the previous one; since oldHintIndex starts at 0,
        // the first pick is never index 0.
        int showIndex = new Random().nextInt(textString.length);
        if (showIndex == oldHintIndex) {
            return getHintString(textString);
        }
        oldHintIndex = showIndex;
        return textString[showIndex];
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        new ScreenListener(this).begin(new ScreenListener.ScreenStateListener() {

            @Override
            public void onUserPresent() {
            }

            @Override
            public void onScreenOn() {
            }

            @Override
            public void onScreenOff() {
                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a Service context.
                final Intent it = new Intent(NotifyService.this, ProcessActivity.class);
                it.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(it);
                startNotifyDelay("onScreenOff");
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system restart the service with a null intent, which this check
        // skips.
        if (intent != null) {
            int type = intent.getIntExtra(NotifyService.NOTIFY_TYPE, IN_MIRROR);
            if (type == OUT_MIRROR) {
                long uptimeMillis = SystemClock.uptimeMillis() + 3600000;
                handler.sendEmptyMessageAtTime(0, uptimeMillis);
                Utils.put(NotifyService.this, NOTIFY_TIME, uptimeMillis);
            } else if (type == IN_MIRROR) {
                handler.removeCallbacksAndMessages(null);
                // Storing the current uptime marks the deadline as already past, so a later
                // screen-off in startNotifyDelay schedules nothing.
                Utils.put(NotifyService.this, NOTIFY_TIME, SystemClock.uptimeMillis());
            }
        }
        return START_STICKY;
    }

    private void startNotifyDelay(String des) {
        long notificationTime = (long) Utils.get(NotifyService.this, NOTIFY_TIME, 0L);
        // Returns here when nothing is stored yet (default 0) or the deadline has already been
        // reached. Example: a stored value of 5,000,000 with now at 4,000,000 re-posts the message
        // for 1,000 s from now.
        if (notificationTime <= SystemClock.uptimeMillis()) {
            return;
        }
        // Clearing first leaves exactly one pending reminder, set for the stored deadline.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageAtTime(0, notificationTime);
    }
}
