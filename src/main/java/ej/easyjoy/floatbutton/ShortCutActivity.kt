/*
 * Does all its work from onCreate and always ends with finish. When the app is an active admin it
 * locks right away. Otherwise it opens the system admin-activation screen and locks only if the
 * user activates the admin there.
 */
package ej.easyjoy.floatbutton

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import ej.easyjoy.wxpay.cn.R

/**
 * Target of the "锁屏" launcher shortcut: locks the screen at once when the app is a device
 * administrator (LockReceiver); otherwise asks the user to activate it. Shows no window.
 */
class ShortCutActivity : Activity() {

    companion object {
        private const val REQUEST_ADMIN = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dpm = getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        val admin = ComponentName(this, LockReceiver::class.java)
        // lockNow only works while this app is an active device admin, hence the check first.
        if (dpm.isAdminActive(admin)) {
            dpm.lockNow()
            finish()
        } else {
            val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, admin)
            // The explanation text appears on the system activation screen.
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.start_lock_screen_no_admin))
            try {
                startActivityForResult(intent, REQUEST_ADMIN)
            } catch (e: Exception) {
                // If no activity handles the admin request, the same text is shown as a toast and
                // the activity closes.
                Toast.makeText(this, R.string.start_lock_screen_no_admin, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK means the user activated the admin, so the lock can now succeed; on cancel the
        // activity just closes.
        if (requestCode == REQUEST_ADMIN && resultCode == RESULT_OK) {
            val dpm = getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
            dpm.lockNow()
        }
        finish()
    }
}
