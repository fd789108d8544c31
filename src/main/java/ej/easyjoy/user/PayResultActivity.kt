/*
 * Shows the outcome of a payment as a success or failure screen, chosen by a boolean extra that
 * PayDialogFragment sets under "user_pay_state_key". A missing extra reads as false, so the
 * failure text is shown. Tapping either the save button or the about-us image saves a picture
 * through BaseUtils.
 */
package ej.easyjoy.user

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.titlebar.CustomTitleBar
import ej.easyjoy.utils.BaseUtils
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ActivityPayResultBinding

class PayResultActivity : BaseModuleActivity() {

    lateinit var binding: ActivityPayResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the flag is already set when the base class's onCreate
        // runs.
        setHideMainBanner(true)
        super.onCreate(savedInstanceState)
        binding = ActivityPayResultBinding.inflate(layoutInflater)
        setModuleContentView(binding.root)
        setModuleTitle("")
        custom_titleBar.setRightButtonVisible(View.GONE)
        val paySuccess = intent.getBooleanExtra("user_pay_state_key", false)
        if (paySuccess) {
            binding.resultStateImageView.setImageResource(R.drawable.user_feedback_commit_success_icon)
            binding.resultStateTextView.text = "支付成功！"
            binding.resultMessageView.text = "感谢您订阅我们的服务，请您返回个人中心查看订阅状态，使用中有任何问题和建议，欢迎您通过下方公众号与我们联系。"
        } else {
            binding.resultStateImageView.setImageResource(R.drawable.user_feedback_commit_fail_icon)
            binding.resultStateTextView.text = "支付失败！"
            binding.resultMessageView.text = "请您返回重新支付，如果您有任何疑问，您通过下方公众号与我们联系。"
        }

        binding.saveUsButton.setOnClickListener {
            BaseUtils.saveCompanyWXPicture(this)
        }
        binding.aboutUsImageView.setOnClickListener {
            // Reuses the save button's click handler, so both views do the same thing.
            binding.saveUsButton.performClick()
        }
    }

}

/**
 * Looks the title bar up by id each time, and the !! throws if the layout lacks it; of the three
 * variants, only this Activity one is used in this file.
 */
private val Activity.custom_titleBar: CustomTitleBar
    get() = findViewById<CustomTitleBar>(R.id.custom_titleBar)!!

/**
 * requireView makes this usable only while the fragment has a view; otherwise it throws.
 */
private val Fragment.custom_titleBar: CustomTitleBar
    get() = requireView().findViewById<CustomTitleBar>(R.id.custom_titleBar)!!

private val Dialog.custom_titleBar: CustomTitleBar
    get() = findViewById<CustomTitleBar>(R.id.custom_titleBar)!!
