package ej.easyjoy.cal.activity

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import ej.easyjoy.common.newAd.AdListener
import ej.easyjoy.server.SensitivePermissionsDialogFragment
import ej.easyjoy.wxpay.cn.R

open class MainActivity : BaseFunctionActivity() {

    object SuccessDialogListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, which: Int) {
            di.dismiss()
        }
    }
    class ActivityResultAdListener : AdListener()

    private var bIsKeyClicked: Boolean = false
    /**
     * Back-key handler for the permission dialog. The dialog is dismissed and the activity
     * finished only if back is pressed twice within two seconds.
     */
    class PermissionKeyListener(private  var activity: MainActivity) : DialogInterface.OnKeyListener{
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                //拦截返回键，两秒内连按两次才退出
                event?.action.also {
                    // Only key-up counts, so one physical press (down plus up) toggles the flag
                    // once.
                    if(it == KeyEvent.ACTION_UP){

                        if (activity.bIsKeyClicked == true) {
                            dialog?.dismiss()
                            activity.finish()
                        } else {
                            activity.bIsKeyClicked = true
                            Toast.makeText(activity, activity.resources.getString(R.string.exit), Toast.LENGTH_SHORT).show()
                        }
                        // Every press posts its own reset. The first press's reset still fires
                        // 2000 ms after it, so the two-second window is measured from the first
                        // press, not the latest.
                        Handler().postDelayed({
                            activity.bIsKeyClicked = false
                        }, 2000)
                    }
                }

                // Consuming both down and up stops the dialog's default back handling from
                // cancelling it.
                return true
            }
            // Other keys go to the dialog's normal handling.
            return false
        }

    }

    var mIndex = 0
    var calMenuPop: PopupWindow? = null
    var moduleMenuPop: PopupWindow? = null

    interface OnPermissionRequest {
        fun onRequest()
    }

}

class CalMenuClickListener(private var activity: MainActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showSensitivePermissionDialog(object : MainActivity.OnPermissionRequest {
            override fun onRequest() {
                // On page 2 the first tap switches back to the calculator page. Otherwise it opens
                // the dropdown, which needs calMenuPop to be non-null after initCalMenu or the !!
                // throws.
                if (activity.mIndex == 2) {
                    activity.updateView(activity.mCalIndex)
                } else {
                    activity.initCalMenu()
                    activity.updateCalMenu()
                    activity.calMenuPop!!.showAsDropDown(v)
                }
            }

        })
    }
}

class ModuleMenuClickListener( private var activity :MainActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showSensitivePermissionDialog(object : MainActivity.OnPermissionRequest {
            override fun onRequest() {
                // Mirror of the calculator button: the dropdown opens only when page 2 is already
                // showing.
                if (activity.mIndex == 2) {
                    activity.initModuleMenu()
                    activity.moduleMenuPop!!.showAsDropDown(v)
                } else {
                    activity.updateView(2)
                }
            }

        })
    }

}

class ConfirmClickListener(private var activity :MainActivity, private var customPermissions: ArrayList<String>, private var onPermissionRequest: MainActivity.OnPermissionRequest) : SensitivePermissionsDialogFragment.OnConfirmClickListener {

    override fun onConfirm() {
        XXPermissions.with(activity).permission(customPermissions).request(object :
            OnPermissionCallback {

            // Runs even when `all` is false, so a partial grant still proceeds.
            override fun onGranted(permissions: List<String>?, all: Boolean) {
                onPermissionRequest.onRequest()
            }

            override fun onDenied(permissions: List<String>?, never: Boolean) {
                // After a denial it proceeds only when every requested permission was denied and
                // `never` is true. A partial or temporary denial leaves the action undone.
                if (!permissions.isNullOrEmpty() && permissions.size == customPermissions.size && never) {
                    onPermissionRequest.onRequest()
                }
            }
        })

    }

}

/**
 * 底部按钮点击
 */
class BottomButtonListener0(private var activity: MainActivity) : View.OnClickListener {
    @SuppressLint("CheckResult")
    override fun onClick(v: View?) {
        activity.showSensitivePermissionDialog(object : MainActivity.OnPermissionRequest {
            override fun onRequest() {
                activity. updateView(0)
            }
        })
    }
}
class BottomButtonListener1 (private var activity: MainActivity): View.OnClickListener {
    @SuppressLint("CheckResult")
    override fun onClick(v: View?) {
        activity. showSensitivePermissionDialog(object : MainActivity.OnPermissionRequest {
            override fun onRequest() {
                activity. updateView(1)
            }
        })
    }
}
class BottomButtonListener2( private  var  activity: MainActivity): View.OnClickListener {
    @SuppressLint("CheckResult")
    override fun onClick(v: View?) {
        activity.  showSensitivePermissionDialog(object : MainActivity.OnPermissionRequest {
            override fun onRequest() {
                activity.  updateView(2)
            }
        })
    }
}
