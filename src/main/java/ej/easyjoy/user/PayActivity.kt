/*
 * Lets a signed-in user pay for one Goods item, passed in through the intent, with Alipay or
 * WeChat Pay. onCreate checks the token and goods, fills the screen and tracks the chosen pay
 * type. The pay button runs toPay, which fetches a server order on the IO dispatcher, registers
 * PayCallback and hands the order to WeChat or Alipay. PayCallback is the shared state: it holds
 * the order number and isPayState. checkPayInfo reads that state, asks the server whether the
 * order was paid, then opens PayResultActivity and finishes. For Alipay checkPayInfo runs right
 * after the SDK returns; for WeChat it runs from onResume.
 */
package ej.easyjoy.user

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.floatbutton.IntentExtras
import ej.easyjoy.server.GlobalInfoManager
import ej.easyjoy.manager.QuickSignInManager
import ej.easyjoy.multicalculator.cn.wxapi.PayCallback
import ej.easyjoy.net.NetManager
import ej.easyjoy.titlebar.CustomTitleBar
import ej.easyjoy.vo.AliPayResult
import ej.easyjoy.vo.Goods
import ej.easyjoy.vo.OrderInfo
import ej.easyjoy.vo.OrderRequest
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ActivityPayBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PayActivity : BaseModuleActivity() {

    companion object {
        /**
         * Both values are sent to the server in OrderRequest and compared in toPay and onResume.
         */
        const val PAY_TYPE_WECHAT = "wxpay"
        const val PAY_TYPE_ALI = "alipay"
    }

    lateinit var binding: ActivityPayBinding

    private var token: String? = null
    /**
     * Starts as Alipay and is changed only by the two selection buttons; onResume reads it to
     * decide whether to check the payment.
     */
    var payType: String = PAY_TYPE_ALI

    override fun onCreate(savedInstanceState: Bundle?) {
        setHideMainBanner(true)
        super.onCreate(savedInstanceState)
        binding = ActivityPayBinding.inflate(layoutInflater)
        setModuleContentView(binding.root)
        setModuleTitle("")
        findViewById<CustomTitleBar>(R.id.custom_titleBar).setRootBackgroundResource(R.drawable.main_top_bg_drawable_1)
        findViewById<CustomTitleBar>(R.id.custom_titleBar).setRightButtonVisible(View.GONE)

        token = intent.getStringExtra("cal_user_token_key")
        var goods = intent.getBundleExtra("bundle_key")?.getParcelable<Goods>(
            "goods_key"
        )
        // Drops a callback left from an earlier payment, so onResume does not check a stale order
        // before this screen registers its own.
        if (PayCallback.getCallback() != null) {
            PayCallback.unregisterCallback()
        }
        // Without a token or goods the screen closes here, so no pay listener is set; getOrder and
        // getPayResult both dereference the token with !!.
        if (TextUtils.isEmpty(token) || goods == null) {
            finish()
            Toast.makeText(this, "支付调起失败", Toast.LENGTH_SHORT).show()
            return
        }

        binding.goodsNameView.text = goods.name
        binding.goodsPriceView.text = "¥ ${goods.salePrice}"
        val goodsId = goods.id
        payType = PAY_TYPE_ALI

        binding.aliButton.setOnClickListener {
            binding.aliStateView.setImageResource(R.drawable.settings_check_icon)
            binding.weChatStateView.setImageResource(R.drawable.settings_uncheck_icon)
            payType = PAY_TYPE_ALI
        }

        binding.weChatButton.setOnClickListener {
            binding.weChatStateView.setImageResource(R.drawable.settings_check_icon)
            binding.aliStateView.setImageResource(R.drawable.settings_uncheck_icon)
            payType = PAY_TYPE_WECHAT
        }

        binding.payButton.setOnClickListener {
            // goodsId!! throws if the parcelled Goods has no id.
            toPay(goodsId!!, payType)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        PayCallback.unregisterCallback()
    }

    override fun onResume() {
        super.onResume()
        // WeChat Pay finishes inside the WeChat app, so the result is checked when this activity
        // comes back to the foreground.
        if (payType == PAY_TYPE_WECHAT) {
            checkPayInfo()
        }
    }

    /**
     * Does nothing without a registered callback. With state 0 and a stored order number, the
     * server is asked on IO and the answer is passed on as the boolean extra. Any other state
     * shows a toast and the screen stays open.
     */
    private fun checkPayInfo() {
        PayCallback.getCallback()?.let {
            if (it.isPayState == 0) {
                val orderNo = it.getOrderInfo() ?: return
                lifecycleScope.launch(Dispatchers.IO) {
                    val isPay = getPayResult(orderNo)
                    withContext(Dispatchers.Main) {
                        val intent = Intent(this@PayActivity, PayResultActivity::class.java)
                        if (isPay) {
                            intent.putExtra("user_pay_state_key", true)
                        } else {
                            intent.putExtra("user_pay_state_key", false)
                        }
                        setResult(IntentExtras.USER_PAY_RESULT)
                        startActivity(intent)
                        finish()
                    }
                }
            } else {
                Toast.makeText(this, "支付异常", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Blocking execute, so callers must be off the main thread. Returns null on a non-success
     * response or on any exception.
     */
    private fun getOrder(modelId: Int, payType: String): OrderInfo? {
        try {
            val result = NetManager.subscribeHttpService.getOrderInfo(
                token!!,
                GlobalInfoManager.getInstance().getGlobalParams(),
                OrderRequest(modelId, payType)
            ).execute()
            if (result.isSuccessful) {
                return result.body()!!.result
            }
        } catch (e: Exception) {
        }
        return null
    }

    private fun getPayResult(orderNo: String): Boolean {
        try {
            val result = NetManager.subscribeHttpService.getPayResult(
                token!!,
                GlobalInfoManager.getInstance().getGlobalParams(),
                orderNo
            ).execute()
            // isSuccessful is not checked, so an empty body throws here and is caught, which
            // yields false.
            return result.body()!!.result
        } catch (e: Exception) {
        }
        return false
    }

    private fun toPay(modelId: Int, payType: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val payInfo = getOrder(modelId, payType)
            withContext(Dispatchers.Main) {
                if (payInfo == null) {
                    Toast.makeText(this@PayActivity, "获取商品订单失败", Toast.LENGTH_SHORT).show()
                    return@withContext
                }
                // Registered before either SDK is called, because both paths and checkPayInfo then
                // use getCallback()!!.
                PayCallback.registerCallback()
                if (payType == PAY_TYPE_WECHAT) {
                    // For WeChat the order number comes from the server order; for Alipay it comes
                    // from the SDK result in toAliPay.
                    PayCallback.getCallback()!!.setOrderInfo(payInfo.orderNo)
                    toWeChatPay(payInfo)
                } else {
                    toAliPay(payInfo)
                }
            }
        }
    }

    private fun toAliPay(payInfo: OrderInfo) {
        lifecycleScope.launch(Dispatchers.IO) {
            val payV2 = payInfo.body
            val alipay = PayTask(this@PayActivity)
            // payV2 blocks until the user leaves the Alipay screen, which is why this runs on the
            // IO dispatcher.
            val result = alipay.payV2(payV2, true)
            val aliPayResultInfo = AliPayResult(result).aliPayResultInfo
            // State 0 is set only when the status string is "9000" and an order is returned; then
            // checkPayInfo verifies with the server. Any other result sets state 1, so
            // checkPayInfo shows the error toast.
            if (aliPayResultInfo != null && aliPayResultInfo.resultStatus == "9000" && !TextUtils.isEmpty(aliPayResultInfo.order)) {
                PayCallback.getCallback()!!.isPayState = 0
                PayCallback.getCallback()!!.setOrderInfo(aliPayResultInfo.order!!)
            } else {
                PayCallback.getCallback()!!.isPayState = 1
            }
            withContext(Dispatchers.Main) {
                // 需要token
                checkPayInfo()
            }
        }
    }

    private fun toWeChatPay(payInfo: OrderInfo) {
        // Every field is copied unchanged from the order the server signed. sendReq only hands the
        // request to WeChat; the outcome is picked up later in onResume.
        val request = PayReq()
        request.appId = payInfo.appId
        request.partnerId = payInfo.partnerId
        request.prepayId = payInfo.prepayId
        request.packageValue = payInfo.packageValue
        request.nonceStr = payInfo.nonceStr
        request.timeStamp = payInfo.timeStamp
        request.sign = payInfo.sign
        QuickSignInManager.wxApi!!.sendReq(request)
    }
}
