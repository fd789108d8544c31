/*
 * Runs a foreground service that keeps a low-importance notification up and listens to the
 * accelerometer for a shake gesture. onCreate registers the sensor listener, creates the
 * notification channel, builds the notification and calls startForeground. onSensorChanged keeps
 * its swing count and start time in fields shared across events. Once four alternating-sign X-axis
 * swings land within 1.5 seconds of the first, it opens MirrorActivity if the shake setting read
 * from DataShare is on. onDestroy unregisters the listener, and the companion object starts and
 * stops the service.
 */
package ej.easyjoy.easymirror.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import ej.easyjoy.easymirror.MirrorActivity
import ej.easyjoy.easymirror.R
import ej.easyjoy.cal.constant.DataShare

import kotlin.math.abs

/**
 * The service is its own SensorEventListener, so the same instance is passed to registerListener
 * in onCreate and to unregisterListener in onDestroy.
 */
class LiveService : Service(), SensorEventListener {
    private var mSensorManager: SensorManager? = null
    private var mBuilder: NotificationCompat.Builder? = null
    private var mNotificationManager: NotificationManager? = null
    private var notification: Notification? = null
    /**
     * The same id goes to startForeground and notify, so both calls post one notification rather
     * than two.
     */
    private var notificationId: Int = 1

    // 较敏感的摇一摇检测阈值  这个参数，值越小越敏感
    private val DEFAULT_SHAKE_VALUE = 12f

    /**
     * Holds the timestamp of the last processed event, in SensorEvent.timestamp units; it is
     * updated only after the spacing check in onSensorChanged passes.
     */
    private var mLastTimestamp: Long = 0

    /**
     * Set true while a completed shake is handled, so that any event arriving during it returns at
     * once; it is cleared at the end of that same branch.
     */
    private var isHasShakeStart = false
    //X轴方向 开始时的值
    private var lastAX = 1f
    //y轴方向 开始时的值

    private var lastAY = 0f
    //z轴方向 开始时的值

    private var lastAZ = 0f

    //晃动计数
    private var customShakeCount = 0

    //开始晃动时间
    private var mShakeStartTime: Long = 0

    private var handler : Handler = Handler()

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        mSensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        // The listener is registered once per service instance and released in onDestroy.
        mSensorManager!!.registerListener(this, mSensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI)

        if (mNotificationManager == null) {
            mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        }
        createNotificationChannel()

        // This guard keeps an existing builder and notification from being rebuilt.
        if (mBuilder == null && notification == null) {
            val notificationIntent = Intent()
            notificationIntent.action = "action_ej_easyjoy_mirror_main"
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            notificationIntent.addCategory(Intent.CATEGORY_DEFAULT)
            // The intent is implicit, resolved by its action and the DEFAULT category.
            // FLAG_IMMUTABLE is required when targeting Android 12 or later, and
            // FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent.
            val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            // On API 26 and up a notification must name a channel or it is not shown, so that
            // constructor gets the channel id created just before.
            mBuilder = if (Build.VERSION.SDK_INT >= 26) {
                NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            } else {
                NotificationCompat.Builder(this)
            }

            val remoteViews = RemoteViews(packageName, R.layout.notification_live_service_layout)
            mBuilder!!.setContentTitle(resources.getString(R.string.app_name)).setSmallIcon(R.mipmap.notification_icon)
                    .setContent(remoteViews).setContentIntent(pendingIntent).setWhen(System.currentTimeMillis())
                    .setAutoCancel(true).setOngoing(false)
                    .setOnlyAlertOnce(true)
            notification = mBuilder!!.build()
        }
        // After startForegroundService the platform requires startForeground within a time limit,
        // or it stops the app with an error; calling it in onCreate meets that.
        startForeground(notificationId, notification)
        mNotificationManager!!.notify(notificationId, notification)

    }

    /**
     * Importance is lowered from DEFAULT to MIN before the channel is created, so the notification
     * stays silent; lights and vibration are also off.
     */
    private fun createNotificationChannel() {
        // NotificationChannel only exists on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, "普通提醒通知", importance)
            notificationChannel.enableLights(false)
            notificationChannel.enableVibration(false)
            notificationChannel.importance = NotificationManager.IMPORTANCE_MIN
            val notificationManager = NotificationManagerCompat.from(this)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mSensorManager != null) {
            mSensorManager!!.unregisterListener(this)
        }
    }

    override fun onSensorChanged(sensorEvent: SensorEvent) {
        if (isHasShakeStart) {
            return
        }
        val currentTime = sensorEvent.timestamp
        if ((currentTime - mLastTimestamp) < 500) {
            return
        }
        val sensorValues = sensorEvent.values
        val x = sensorValues[0]
        val y = sensorValues[1]
        // Subtracting gravity makes Z read near zero when the device lies flat, so only extra
        // motion can pass the threshold.
        val z = sensorValues[2] - SensorManager.GRAVITY_EARTH

        mLastTimestamp = currentTime
        // Only the first axis that exceeds the threshold with a sign flip is handled. Only X
        // swings set the start time and raise the count; Y and Z just store their last value.
        if (abs(x) > DEFAULT_SHAKE_VALUE && lastAX * x <= 0) {
            //X轴开始晃动
            if (mShakeStartTime == 0L) {
                //如果初始晃动时间为0，则记录下当前时间戳
                mShakeStartTime = System.currentTimeMillis();
            }
            // lastAX starts at 1, so the first counted swing must be below -12. Each counted value
            // is stored here, so the next must have the opposite sign: x = -13, 14, -13, 14 counts
            // four swings.
            lastAX = x;
            //晃动累计加1
            customShakeCount++;
        } else if (abs(y) > DEFAULT_SHAKE_VALUE && lastAY * y <= 0) {
            //Y轴开始晃动
            lastAY = y;
        } else if (abs(z) > DEFAULT_SHAKE_VALUE && lastAZ * z <= 0) {
            //Z轴开始晃动
            lastAZ = z;
        }
        // This check runs on every event. With no swing started, mShakeStartTime is 0, so the
        // difference always exceeds 1500 and the count stays cleared.
        if (System.currentTimeMillis() - mShakeStartTime > 1500) {
            //1.5秒内未连续晃动，状态重置
            mShakeStartTime = 0L;
            customShakeCount = 0;
            return
        }
        // For example, four alternating swings within 1.5 s of the first reach this branch, and
        // the count is cleared for the next gesture.
        if (customShakeCount >= 4) {
            // 有效摇晃次数达到4次以上
            isHasShakeStart = true
            customShakeCount = 0
            // MirrorActivity opens only when DataShare.getValue returns true for this key, which
            // defaults to false.
            if (DataShare.getValue("mirror_shake_check_open_state", false)) {
                val intent = Intent(this, MirrorActivity::class.java)
                // NEW_TASK is needed to start an activity from a Service context, and
                // REORDER_TO_FRONT brings an existing MirrorActivity forward instead of stacking
                // another.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(intent)
            }
            isHasShakeStart = false
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, i: Int) {

    }

    /**
     * The service keeps the default restart mode that Service returns.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        const val NOTIFICATION_CHANNEL_ID = "mirror_notification_id"

        /**
         * On API 26 and up the service is started with startForegroundService, which obliges it to
         * call startForeground; onCreate does this.
         */
        fun startLiveService(context: Context) {
            val intent = Intent(context, LiveService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        fun stopLiveService(context: Context) {
            val intent = Intent(context, LiveService::class.java)
            context.stopService(intent)
        }
    }
}
