/*
 * Listens for the system close-dialogs broadcast and turns its reason extra into home-key or
 * recent-apps callbacks. The receiver is registered on the given context as soon as the object is
 * built. It stays registered until unregister is called.
 */
package ej.easyjoy.cal.constant

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils

class DeviceKeyMonitor(private var mContext: Context?, private var mListener: OnKeyListener?) {

    fun unregister() {
        // Setting the field to null turns later calls into no-ops, so a second unregister never
        // reaches the context.
        mDeviceKeyReceiver?.let{
            mContext!!.unregisterReceiver(mDeviceKeyReceiver)
            mDeviceKeyReceiver = null
        }
    }

    interface OnKeyListener {
        fun onHomeClick()
        fun onRecentClick()
    }

    private val SYSTEM_REASON = "reason"
    private val SYSTEM_HOME_KEY = "homekey"
    private val SYSTEM_HOME_RECENT_APPS = "recentapps"

    private var mDeviceKeyReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (action != null) {
                if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS == action) {
                    val reason = intent.getStringExtra(SYSTEM_REASON)
                    // Broadcasts with no reason, or with any other reason, are ignored; mListener
                    // must be non-null whenever a matching reason arrives.
                    if (!TextUtils.isEmpty(reason)) {
                        if (SYSTEM_HOME_KEY == reason) {//点击了home键
                            mListener!!.onHomeClick()
                        } else if (SYSTEM_HOME_RECENT_APPS == reason) {
                            //点击了最近任务键
                            mListener!!.onRecentClick()
                        }
                    }

                }
            }
        }
    }

    // Registered after the receiver above has been created
    init {
        mContext!!.registerReceiver(mDeviceKeyReceiver, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
    }
}
