/*
 * Holds the identifiers and constants for WeChat, Alipay and QQ sign-in and builds the WeChat API
 * object. getInstance lazily creates one shared manager. createWXAPI creates an IWXAPI for
 * WX_APP_ID and registers it. The result is stored in the companion's wxApi so other code can read
 * it after the call.
 */
package ej.easyjoy.manager

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 快捷登录管理
 */
class QuickSignInManager {

    interface QuickSignInCallback {
        fun onSuccess()
        fun onError()
    }

    companion object {

        const val SIGN_IN_TYPE_WECHAT = "wechat"
        const val SIGN_IN_TYPE_ALIPAY = "alipay"
        const val SIGN_IN_TYPE_QQ = "qq"

        /**
         * Null until createWXAPI runs; each call replaces it with a newly created and registered
         * instance.
         */
        var wxApi: IWXAPI? = null
        private var quickSignInManager: QuickSignInManager? = null
        const val QQ_APP_ID = "YOUR_QQ_APP_ID"
        const val WX_APP_ID = "YOUR_WX_APP_ID"
        const val WX_STATE = "wechat_sdk_demo_test"
        const val WX_SCOPE = "snsapi_userinfo"
        const val WX_SUBSCRIBE_MESSAGE_TEMP_ID = "YOUR_WX_SUBSCRIBE_TEMPLATE_ID"

        fun getInstance(): QuickSignInManager {
            if (quickSignInManager == null) {
                synchronized(QuickSignInManager::class.java) {
                    if (quickSignInManager == null) {
                        quickSignInManager = QuickSignInManager()
                    }
                }
            }
            return quickSignInManager!!
        }
    }

    fun createWXAPI(context: Context): IWXAPI {
        // The true argument asks the WeChat SDK to check the app signature.
        wxApi = WXAPIFactory.createWXAPI(context,
            WX_APP_ID, true)
        // Registration with the same app id lets the WeChat client accept requests from this API
        // object.
        wxApi!!.registerApp(WX_APP_ID)
        return wxApi!!
    }

}
