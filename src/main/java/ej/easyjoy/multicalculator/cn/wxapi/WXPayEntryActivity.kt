/*
 * Receives the WeChat callback intent for payment, dispatches it through the shared API from
 * QuickSignInManager, and forwards the response to the same wechat provider used for sign-in
 * before closing.
 */
package ej.easyjoy.multicalculator.cn.wxapi

import android.os.Bundle

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import ej.easyjoy.account.NativeSocialAuth
import ej.easyjoy.cal.activity.BaseActivity
import ej.easyjoy.manager.QuickSignInManager
import ej.easyjoy.wxpay.cn.databinding.ActivityWxEntryBinding

class WXPayEntryActivity : BaseActivity(), IWXAPIEventHandler {
    lateinit var binding: ActivityWxEntryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWxEntryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val wxApi = QuickSignInManager.wxApi
        if (wxApi != null) {
            wxApi.handleIntent(intent, this)
        } else {
            finish()
        }
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        // A null provider drops the response, but finish still runs.
        NativeSocialAuth.providers.wechat?.onResponse(resp)
        finish()
    }
}
