/*
 * Bottom sheet that shows one product and lets a signed-in user pay for it through one of two
 * channels. The caller passes the product with setGoods, and optionally a listener, before the
 * sheet is shown. onViewCreated checks sign-in and the product's identify value, fills in the
 * views and wires the two pay buttons. A tap records the channel and calls toPay, which shows a
 * wait dialog and awaits AccountManager.checkout.purchase in lifecycleScope. toPay then turns the
 * result into a toast, a dismissal or PayResultActivity, while onStart stretches the sheet to full
 * screen width and height.
 */
package ej.easyjoy.user

import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.PictureDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import account.mfa.ErrorMessageMapper
import app.catalog.Checkout
import auth.providers.ProviderMessages
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ej.easyjoy.account.AccountManager
import ej.easyjoy.cal.activity.PrivacyActivity
import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.user.utils.SvgSoftwareLayerSetter
import ej.easyjoy.vo.Goods
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentPayDialogLayoutBinding
import kotlinx.coroutines.launch

class PayDialogFragment: BottomSheetDialogFragment() {

    lateinit var binding: FragmentPayDialogLayoutBinding
    /**
     * Must be set before the view is created, because onViewCreated reads it once to fill every
     * view and to decide whether the sheet stays open.
     */
    private var goods: Goods? = null


    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Non-null only while a checkout is in flight, so showWaitDialog can tell whether one is
     * already on screen.
     */
    private var waitDialogFragment: WaitDialogFragment? = null

    /**
     * Channel last chosen by a pay button; defaults to the Ali constant until a button is tapped.
     */
    private var payType = PAY_TYPE_ALI

    /**
     * Only stores the reference; the views are not refreshed, so calling it after onViewCreated
     * has no visible effect.
     */
    fun setGoods(goods: Goods) {
        this.goods = goods
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * dismissAllowingStateLoss lets this run even after the fragment's state was saved, such as
     * when the purchase returns while the app is in the background; clearing the field lets the
     * next showWaitDialog build a fresh dialog.
     */
    private fun dismissWaitDialog() {
        waitDialogFragment?.dismissAllowingStateLoss()
        waitDialogFragment = null
    }

    /**
     * The boolean goes under the key PayResultActivity reads, and the sheet closes, so both
     * success and verify failure leave the payment flow.
     */
    private fun showResult(success: Boolean) {
        startActivity(
            Intent(
                requireActivity(),
                PayResultActivity::class.java
            ).putExtra("user_pay_state_key", success)
        )
        dismiss()
    }

    /**
     * The null check keeps a second call from stacking another dialog; it is non-cancelable, so
     * back cannot hide it while purchase is suspended.
     */
    private fun showWaitDialog() {
        if (waitDialogFragment == null) {
            val dialog = WaitDialogFragment()
            waitDialogFragment = dialog
            dialog.isCancelable = false
            dialog.show(childFragmentManager, "wait_dialog")
        }
    }

    /**
     * Runs the checkout for the selected plan and channel, then maps the
     * returned [Checkout.Result] to the matching UI reaction. The wait dialog
     * is dismissed once the checkout returns; nothing is shown if the
     * fragment is no longer added.
     */
    private fun toPay(planId: String, payType: String) {
        showWaitDialog()
        lifecycleScope.launch {
            // The confirm lambda reports whether this fragment is still attached, so checkout can
            // learn that the sheet is gone.
            val result = AccountManager.checkout.purchase(
                activity = requireActivity(),
                productId = planId,
                method = payType,
                confirm = { isAdded }
            )
            dismissWaitDialog()
            if (!isAdded) return@launch
            when (result) {
                // Success: notify the listener and show the result screen.
                is Checkout.Result.Paid -> {
                    // The listener runs before showResult dismisses the sheet, and only for a paid
                    // result.
                    onItemClickListener?.onItemClick()
                    showResult(true)
                }
                // Still processing: never shown as success.
                is Checkout.Result.Pending -> {
                    Toast.makeText(requireActivity(), R.string.pay_pending, Toast.LENGTH_LONG).show()
                    // Unlike Refused, Unavailable and most failures, this closes the sheet instead
                    // of leaving the buttons available for another try.
                    dismiss()
                }
                // Silent: no feedback either way.
                Checkout.Result.Cancelled -> Unit
                // Failure feedback with the result's message, if any.
                is Checkout.Result.Refused -> {
                    val msg = result.message ?: getString(R.string.pay_order_failed)
                    Toast.makeText(requireActivity(), msg, Toast.LENGTH_LONG).show()
                }
                // Channel not available: failure feedback with the channel's label.
                Checkout.Result.Unavailable -> {
                    // payType here is the method's parameter, which shadows the field of the same
                    // name; only the WeChat channel gets its own label, and any other channel
                    // falls back to the generic order-failed text.
                    val msg = if (payType == PAY_TYPE_WECHAT) {
                        ProviderMessages.getProviderLabel(requireActivity(), PAY_TYPE_WECHAT)
                    } else {
                        getString(R.string.pay_order_failed)
                    }
                    Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
                }
                // Failure feedback depending on the failed stage.
                is Checkout.Result.Failed -> when (result.stage) {
                    "channel" ->
                        Toast.makeText(requireActivity(), R.string.pay_failed, Toast.LENGTH_SHORT).show()
                    // Payment could not be verified: show the failure screen.
                    "verify" -> showResult(false)
                    else -> {
                        // A null error, or any stage other than "channel" or "verify", ends in the
                        // generic order-failed text; a non-null error is mapped through
                        // ErrorMessageMapper.
                        val msg = result.error
                            ?.let { ErrorMessageMapper.errorMessage(requireActivity(), it) }
                            ?: getString(R.string.pay_order_failed)
                        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the dialog attaches the returned root.
        binding = FragmentPayDialogLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        //使dialog全屏
        val window = dialog!!.window
        //获取屏幕尺寸
        val dm = DisplayMetrics()
        // Full display height in pixels, such as 2340 on a 1080×2340 screen, which becomes the
        // peek height below.
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        val height = dm.heightPixels
        // design_bottom_sheet is the Material bottom sheet container; dialog and window exist by
        // onStart, which is why the !! calls hold here.
        val frameLayout = window!!.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        frameLayout.setBackgroundResource(R.color.transparent)
        // Forcing MATCH_PARENT width removes any width limit on the sheet, and the transparent
        // background lets the layout's own rounded background show.
        val params = frameLayout.layoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        frameLayout.layoutParams = params
        //获取到frameLayout对应的BottomSheetBehavior
        val behavior = BottomSheetBehavior.from(frameLayout)
        //设置弹起后的高度
        behavior.peekHeight = height
        //设置弹起后的状态
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //判断是否登录成功，登录成功允许调起支付
        val signedIn = AccountManager.isSignedIn()
        if (signedIn) {
            // After this guard and the sign-in check, goods and goods.identify are known non-null,
            // which the !! calls below and in the click listeners rely on.
            if (goods?.identify == null || goods!!.identify!!.isEmpty()) {
                dismiss()
                Toast.makeText(
                    requireActivity(),
                    "支付调起失败",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        } else {
            dismiss()
            Toast.makeText(
                requireActivity(),
                "支付调起失败",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        binding.payAgreementButton.setOnClickListener {
            val intent = Intent(requireContext(), PrivacyActivity::class.java)
            intent.putExtra("title", "订阅服务协议")
            intent.putExtra("url", "https://www.vendor.example/subscription-agreement/")
            requireActivity().startActivity(intent)
        }
        //加载商品图片
        if (!goods!!.icon.isNullOrEmpty()) {
            // The suffix test is case-sensitive, so a URL ending in ".SVG" goes through the bitmap
            // path; SVGs decode to PictureDrawable, and the listener sets a software layer on the
            // target view.
            if (goods!!.icon!!.endsWith(".svg")) {
                val requestBuilder = Glide.with(requireActivity())
                    .`as`(PictureDrawable::class.java)
                    .listener(SvgSoftwareLayerSetter())
                requestBuilder.load(goods!!.icon)
                    .apply(RequestOptions().placeholder(R.drawable.goods_icon))
                    .into(binding.goodsImageView)
            } else {
                val requestBuilder = Glide.with(requireActivity())
                requestBuilder.load(goods!!.icon)
                    .apply(RequestOptions().placeholder(R.drawable.goods_icon))
                    .into(binding.goodsImageView)
            }
        } else {
            binding.goodsImageView.setImageResource(R.drawable.goods_icon)
        }

        // The user switch wins; otherwise dark mode follows the system only when the "follow
        // system" flag is 1, and in every other case it is off.
        val isDarkMode = if (DataShare.getValue("user_dark_model") == 1){
            true
        }else{
            if (DataShare.getValue("system_dark_model") == 1){
                DarkUtils.getDarkModeStatus(requireActivity())
            }else{
                false
            }
        }
        // Dark mode always uses image 1; otherwise theme 0→1, 1→3, 2→2, 3→4, and any other theme
        // value falls back to image 1.
        val payButtonImage = if (isDarkMode){
            R.drawable.pay_button_image_1
        }else {
            when (DataShare.getValue("USER_THEME")) {
                0 -> {
                    R.drawable.pay_button_image_1
                }
                1 -> {
                    R.drawable.pay_button_image_3
                }
                2 -> {
                    R.drawable.pay_button_image_2
                }
                3 -> {
                    R.drawable.pay_button_image_4
                }
                else -> {
                    R.drawable.pay_button_image_1
                }
            }
        }

        //加载支付图片
        val requestOptions =
            RequestOptions().centerInside().diskCacheStrategy(DiskCacheStrategy.DATA)
        // Both channel buttons get the same animated image; DiskCacheStrategy.DATA caches the
        // source data, so each later load skips reading the GIF resource again.
        Glide.with(requireActivity())
            .asGif()
            .load(payButtonImage)
            .apply(requestOptions)
            .into(binding.aliPayImageButton)
        Glide.with(requireActivity())
            .asGif()
            .load(payButtonImage)
            .apply(requestOptions)
            .into(binding.wechatPayImageButton)
        //商品名称
        binding.goodsNameView.text = goods!!.name
        //商品简介
        binding.goodsMessageView.text = goods!!.introduction
        //商品销售价
        binding.goodsRealPriceView.text = getString(R.string.pay_price, goods!!.salePrice.orEmpty())
        //商品原价
        binding.goodsCostPriceView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        // The struck-through original price is hidden when missing; the sale price text never
        // hides and shows an empty amount when salePrice is null.
        binding.goodsCostPriceView.visibility = if (goods!!.costPrice.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.goodsCostPriceView.text = "价格" + "¥" + goods!!.costPrice.orEmpty()
        binding.goodsDescView.text = goods!!.desc

        // Each button records its channel in the field before calling toPay; the identify!! is
        // backed by the check at the top of this method.
        binding.aliPayButton.setOnClickListener {
            payType = PAY_TYPE_ALI
            toPay(goods!!.identify!!, payType)
        }
        binding.wechatPayButton.setOnClickListener {
            payType = PAY_TYPE_WECHAT
            toPay(goods!!.identify!!, payType)
        }
    }

    /**
     * These strings are passed as the checkout method and compared when a channel is unavailable.
     */
    companion object {

        const val PAY_TYPE_ALI = "alipay"
        const val PAY_TYPE_WECHAT = "wechat"
    }

    /**
     * Invoked only after a paid result, before the result screen opens.
     */
    interface OnItemClickListener {
        fun onItemClick()
    }
}
