/*
 * Holds no state; the lazily created singleton only forwards both calls to the static UMConfigure
 * API with the given key and channel.
 */
package ej.easyjoy.common.newAd

import android.content.Context
import com.umeng.commonsdk.UMConfigure

/**
 * 友盟统计的封装。preInitUmSdk 每次启动都可调用（不采集信息）；initUMSDK 只在用户同意隐私政策后调用。
 */
class EasyJoyManager private constructor() {

    companion object {
        private val manager: EasyJoyManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            EasyJoyManager()
        }

        @JvmStatic
        fun getInstance(): EasyJoyManager = manager
    }

    /**
     * 预初始化：合规要求在用户同意隐私政策前只做这一步。
     */
    fun preInitUmSdk(context: Context, appKey: String, channel: String) {
        UMConfigure.preInit(context, appKey, channel)
    }

    /**
     * 正式初始化：用户已同意隐私政策后才调用。
     */
    fun initUMSDK(context: Context, appKey: String, channel: String) {
        // Consent is reported as granted before init runs, so callers must reach this only after
        // the user agreed.
        UMConfigure.submitPolicyGrantResult(context, true)
        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "")
    }
}
