/*
 * Sends a SendAuth.Req through QuickSignInManager.wxApi when the button is clicked. It stops with
 * a Toast when wxApi is null or reports the app as not installed, and this check comes before the
 * !! dereferences below. The privacy checkbox gates the request: if it is unchecked, a
 * non-cancelable dialog is shown, and its confirm ticks the box and sends.
 */
package ej.easyjoy.user

import android.view.View
import android.widget.Toast
import com.tencent.mm.opensdk.modelmsg.SendAuth
import ej.easyjoy.manager.QuickSignInManager

class WeChatLoginClickListener(private val activity: UserSignInActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        if (QuickSignInManager.wxApi == null || QuickSignInManager.wxApi!!.isWXAppInstalled.not()) {
            Toast.makeText(activity, "您还没有安装微信", Toast.LENGTH_SHORT).show()
            return
        }
        if (!activity.binding.privacyConfirmButton.isChecked) {
            val fragment = PrivacyConfirmDialogFragment()
            fragment.isCancelable = false
            fragment.setOnConfirmListener(object : PrivacyConfirmDialogFragment.OnConfirmListener {
                override fun onClick() {
                    activity.binding.privacyConfirmButton.isChecked = true
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    // The state is a fixed string, and it is sent the same way on both paths.
                    req.state = "wechat_sdk_demo_test"
                    QuickSignInManager.wxApi!!.sendReq(req) //发起登录请求
                }
            })
            fragment.show(activity.supportFragmentManager, "privacy_dialog")
        } else {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo_test"
            QuickSignInManager.wxApi!!.sendReq(req) //发起登录请求
        }
    }
}
