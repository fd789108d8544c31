/*
 * Receives the callback intent from the WeChat SDK, hands it to the shared API object held by
 * QuickSignInManager, then passes the resulting response to the registered wechat provider and
 * closes.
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

class WXEntryActivity : BaseActivity(), IWXAPIEventHandler {
    lateinit var binding: ActivityWxEntryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWxEntryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // QuickSignInManager.wxApi must already be set, or the !! throws here; handleIntent then
        // calls back onReq or onResp on this activity.
        QuickSignInManager.wxApi!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        NativeSocialAuth.providers.wechat?.onResponse(resp)
        // Finishes even when no wechat provider is registered, so this screen never stays open
        // after a response.
        finish()
    }
}
