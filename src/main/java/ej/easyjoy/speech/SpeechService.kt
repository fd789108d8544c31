/*
 * A foreground service starts and stops speech playback through SpeechManager and shows an ongoing
 * notification with a stop button while it runs. Callers use the companion's startSpeech and
 * stopSpeech, which send action intents that onStartCommand handles. onCreate builds the
 * notification and puts the service in the foreground before any action is handled. A single
 * listener and a playing flag live in the companion, so they are shared by every instance in the
 * process. The listener is told true when speech starts and false when it is stopped or fails a
 * second time.
 */
package ej.easyjoy.speech

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import ej.easyjoy.wxpay.cn.R

class SpeechService : Service() {

    companion object {

        const val ACTION_SPEECH_START = "action_speech_start"
        const val ACTION_SPEECH_STOP = "action_speech_stop"

        private const val NOTIFICATION_ID = 1

        /**
         * Only one listener is held, so adding a new one replaces the old one; it stays set across
         * service instances until removeSpeechListener clears it.
         */
        private var mListener: SpeechListener? = null

        /**
         * Process-wide flag read through speechPlaying: set true right after speak is called, and
         * set false on stop, on a second error or in onDestroy.
         */
        private var isSpeechPlaying = false

        fun addSpeechListener(callback: SpeechListener) {
            mListener = callback
        }

        fun removeSpeechListener() {
            mListener = null
        }

        val speechPlaying: Boolean
            get() = isSpeechPlaying

        /**
         * On O and later startForegroundService obliges the service to call startForeground soon
         * after; onCreate does this through initNotification before the intent is handled.
         */
        fun startSpeech(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val startIntent = Intent(context, SpeechService::class.java).apply {
                    action = ACTION_SPEECH_START
                }
                context.startForegroundService(startIntent)
            } else {
                val startIntent = Intent(context, SpeechService::class.java).apply {
                    action = ACTION_SPEECH_START
                }
                context.startService(startIntent)
            }
        }

        /**
         * Stopping also goes through a start call, so a service that is not running is created and
         * put in the foreground just to handle the stop action and then stopSelf.
         */
        fun stopSpeech(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val startIntent = Intent(context, SpeechService::class.java).apply {
                    action = ACTION_SPEECH_STOP
                }
                context.startForegroundService(startIntent)
            } else {
                val startIntent = Intent(context, SpeechService::class.java).apply {
                    action = ACTION_SPEECH_STOP
                }
                context.startService(startIntent)
            }
        }

    }

    /**
     * The builder and manager are created once per instance in initNotification; the remote views
     * and notification below are rebuilt on each createRemoteView.
     */
    private var mNotificationBuilder: NotificationCompat.Builder? = null
    private var mNotificationManager: NotificationManager? = null
    private var mRemoteViews: RemoteViews? = null
    private var notification: Notification? = null

    override fun onCreate() {
        super.onCreate()
        initNotification()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the flag and stopping speech here also covers a service destroyed without going
        // through the stop action.
        isSpeechPlaying = false
        SpeechManager.getInstance(this).stopSpeech()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or an empty action skips all handling and only returns the base default.
        if (!TextUtils.isEmpty(intent?.action)) {
            when (intent!!.action) {
                ACTION_SPEECH_START -> {
                    // The first error triggers one retry; a second error stops the service
                    var isFirstError = true
                    // speak receives this listener object, and the retry below passes the same
                    // object again, so both calls share the captured isFirstError.
                    SpeechManager.getInstance(this)
                        .speak(this, object : SpeechManager.OnSpeechStatusListener {
                            // Nothing happens on completion: the flag stays true and the service
                            // keeps running until a stop action arrives.
                            override fun onDone() {
                            }

                            override fun onError() {
                                if (isFirstError) {
                                    isFirstError = false
                                    // Inside the object, this is the listener itself, so the retry
                                    // sees isFirstError already false and a further error goes to
                                    // the else branch.
                                    SpeechManager.getInstance(this@SpeechService)
                                        .speak(
                                            this@SpeechService,
                                            this
                                        )
                                } else {
                                    SpeechManager.getInstance(this@SpeechService)
                                        .stopSpeech()
                                    isSpeechPlaying = false
                                    mListener?.onSpeech(false)
                                    stopSelf()
                                }
                            }
                        })
                    isSpeechPlaying = true
                    mListener?.onSpeech(true)
                    // Rebuilds the notification and reposts it under the same id, replacing the
                    // one shown by startForeground.
                    notifyRecordNotification()
                }
                ACTION_SPEECH_STOP -> {
                    SpeechManager.getInstance(this).stopSpeech()
                    isSpeechPlaying = false
                    mListener?.onSpeech(false)
                    stopSelf()
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)

    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    private fun initNotification() {
        if (mNotificationManager == null) {
            mNotificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        }
        // The guard means the builder is made at most once per instance; the O branch passes the
        // channel id, while older versions use the constructor without one.
        if (mNotificationBuilder == null && notification == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel the builder names; creating an existing channel again is a no-op.
                mNotificationManager!!.createNotificationChannel(
                    NotificationChannel("cal_notify_id", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
                )
                mNotificationBuilder = NotificationCompat.Builder(
                    this@SpeechService,
                    "cal_notify_id"
                )
            } else {
                mNotificationBuilder =
                    NotificationCompat.Builder(this@SpeechService)
            }
        }

        // Must run before startForeground, because it is what assigns notification.
        createRemoteView()

        startForeground(NOTIFICATION_ID, notification)
    }

    private fun notifyRecordNotification() {
        createRemoteView()
        mNotificationManager!!.notify(NOTIFICATION_ID, notification)
    }

    /**
     * Makes new RemoteViews and a new notification each time from the one shared builder, so the
     * settings below are applied again to the same builder.
     */
    private fun createRemoteView() {
        if (mRemoteViews != null) {
            mRemoteViews = null
        }
        mRemoteViews = RemoteViews(packageName, R.layout.speech_notification_layout)

        val stopIntent = Intent(this, SpeechService::class.java)
        stopIntent.action = ACTION_SPEECH_STOP
        // Tapping the button sends ACTION_SPEECH_STOP back to onStartCommand of this service;
        // FLAG_UPDATE_CURRENT reuses any existing matching PendingIntent and updates it.
        var pendingIntent = PendingIntent.getService(
            this,
            0,
            stopIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        mRemoteViews!!.setOnClickPendingIntent(
            R.id.speech_state_button,
            pendingIntent
        )

        // An implicit activity intent matched by action but limited to this app's package, opened
        // when the notification body is tapped.
        val notifyIntent = Intent()
        notifyIntent.action = "action_ej_cal_speech_main"
        notifyIntent.setPackage(packageName)
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        notifyIntent.addCategory(Intent.CATEGORY_DEFAULT)

        pendingIntent = PendingIntent.getActivity(
            this,
            1,
            notifyIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        if (notification != null) {
            notification = null
        }
        // setOngoing stops the user from swiping the notification away, and setOnlyAlertOnce keeps
        // reposts from notifyRecordNotification from alerting again.
        notification =
            mNotificationBuilder!!.setSmallIcon(R.drawable.tile_cal_icon)
                .setCustomContentView(mRemoteViews)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setPriority(
                    NotificationCompat.PRIORITY_MIN
                ).build()
    }

    interface SpeechListener {
        fun onSpeech(isSpeaking: Boolean)
    }

}
