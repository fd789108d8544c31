/*
 * Lets a user who arrived through a third-party login (typed "wechat", "qq" or "alipay" in the
 * incoming ThirdSignInStateResult) sign in to an account so it is bound to that identity, skip
 * binding, or move on to sign-up or password reset. Network calls run on Dispatchers.IO inside
 * lifecycleScope and switch to Main to show dialogs or toasts. Sign-in and skip end the same way:
 * a non-empty token in the reply is stored under "cal_user_token_key" in DataShare and the
 * activity finishes. Some replies ask for a repeated request, forced or with an updated binding
 * flag, after the user confirms a dialog.
 */
package ej.easyjoy.user

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.floatbutton.IntentExtras
import ej.easyjoy.server.GlobalInfoManager
import ej.easyjoy.net.NetManager
import ej.easyjoy.titlebar.CustomTitleBar
import ej.easyjoy.user.utils.StringUtils
import ej.easyjoy.vo.SignInInfo
import ej.easyjoy.vo.SignInResult
import ej.easyjoy.vo.ThirdSignInResult
import ej.easyjoy.vo.ThirdSignInStateResult
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ActivityThirdAccountBindBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThirdAccountBindActivity : BaseModuleActivity() {
    /**
     * Assigned in onCreate before initView runs, so every listener set up there can use it.
     */
    lateinit var binding: ActivityThirdAccountBindBinding
    /**
     * Read from the launching intent; the sign-in and skip requests dereference it with !!, so the
     * intent has to carry this extra.
     */
    private var thirdSignInStateResult: ThirdSignInStateResult? = null
    /**
     * Used only to pick the header image in onCreate.
     */
    private var signInType: String? = null
    /**
     * Non-null while a wait dialog made by showWaitDialog is tracked; reset to null on dismiss so
     * the next request creates a new one.
     */
    private var waitDialogFragment: WaitDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setHideMainBanner(true)
        super.onCreate(savedInstanceState)
        binding = ActivityThirdAccountBindBinding.inflate(layoutInflater)
        setModuleContentView(binding.root)
        setModuleTitle("")
        findViewById<CustomTitleBar>(R.id.custom_titleBar).setRightButtonVisible(View.GONE)

        thirdSignInStateResult = intent.getParcelableExtra("third_sign_in_info_key")
        // The type is copied only when non-empty; a type other than the three below matches no
        // branch, and the image is left as the layout sets it.
        if (!TextUtils.isEmpty(thirdSignInStateResult?.thirdUserType)) {
            signInType = thirdSignInStateResult!!.thirdUserType
        }
        if (!TextUtils.isEmpty(signInType)) {
            when (signInType) {
                "wechat" -> {
                    binding.bindModelView.setImageResource(R.drawable.account_bind_wx_image)
                }
                "qq" -> {
                    binding.bindModelView.setImageResource(R.drawable.account_bind_qq_image)
                }
                "alipay" -> {
                    binding.bindModelView.setImageResource(R.drawable.account_bind_ali_image)
                }
            }
        }

        initView()
    }

    override fun onResume() {
        super.onResume()
        // A stored token means sign-in already succeeded, possibly on another screen before
        // returning here, so this screen closes whenever it comes back to the front.
        val token = DataShare.getString("cal_user_token_key")
        if (!TextUtils.isEmpty(token)) {
            finish()
        }
    }

    private fun dismissWaitDialog() {
        waitDialogFragment?.let {
            // Dismisses only a dialog that is actually showing; dismissAllowingStateLoss also
            // works after the activity state has been saved.
            if (it.dialog != null && it.dialog!!.isShowing) {
                it.dismissAllowingStateLoss()
            }
            waitDialogFragment = null
        }
    }

    /**
     * Blocking call, so it is only run from the IO coroutine in toSignIn. It returns the parsed
     * body, or null when the call is null, the body is empty or any exception is thrown; callers
     * treat null as a network failure.
     */
    private fun getUserToken(signInInfo: SignInInfo): SignInResult? {
        return try {
            val res =
                NetManager.userHttpService.userSignIn(
                    GlobalInfoManager.getInstance().getGlobalParams(), signInInfo
                )?.execute()

            var info: SignInResult? = null
            if (res != null) {
                info = res.body()
            }
            info
        } catch (e: Exception) {
            null
        }
    }

    private fun initView() {
        binding.editClearButton.setOnClickListener {
            binding.accountView.setText("")
        }
        // The password starts hidden; the checkbox below switches between the hidden and visible
        // password variations.
        binding.passwordView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.checkPasswordShowView.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.passwordView.inputType =
                    (InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
            } else {
                binding.passwordView.inputType = (InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_PASSWORD)
            }
            // Puts the caret back after the last character once the input type has been replaced.
            binding.passwordView.setSelection(binding.passwordView.text.length)
        }
        binding.passwordView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Waits 500 ms after focus before scrolling to the bottom, so the scroll is
                // applied after the layout has had time to change.
                binding.scrollView.postDelayed({
                    binding.scrollView.scrollTo(0, binding.scrollView.measuredHeight)
                }, 500)
            }
        }



        binding.signInButton.setOnClickListener {
            // Both fields must be filled, the password must have at least 6 characters and pass
            // StringUtils.isLetterDigit; for example "abc12" is rejected on length before the
            // helper is called.
            if (TextUtils.isEmpty(binding.accountView.text) || TextUtils.isEmpty(binding.passwordView.text)) {
                Toast.makeText(this, "请输入账号或密码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (binding.passwordView.text.toString().length < 6 || !StringUtils.isLetterDigit(binding.passwordView.text.toString())) {
                Toast.makeText(this, "密码格式不正确", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The third-party id and type ride along with the credentials, and both trailing
            // values start at 0.
            val signInInfo = SignInInfo(
                binding.accountView.text.toString(),
                binding.passwordView.text.toString(),
                thirdSignInStateResult!!.thirdUserId,
                thirdSignInStateResult!!.thirdUserType,
                0,
                0
            )

            toSignIn(signInInfo)
        }

        binding.skipButton.setOnClickListener {
            // The first skip request goes out with force 0; a reply with code 1001 leads to a
            // repeat with force 1.
            skipBindAccount(force = 0)
        }

        binding.signUpButton.setOnClickListener {
            val intent = Intent(this, UserSignUpActivity::class.java)
            // The sign-up screen gets the same third-party info and hands back account and
            // password through onActivityResult.
            intent.putExtra("third_sign_in_info_key", thirdSignInStateResult)
            startActivityForResult(intent, IntentExtras.USER_SIGN_UP_REQUEST)
        }
        binding.forgetPasswordButton.setOnClickListener {
            val intent = Intent(this, ForgetPasswordActivity::class.java)
            startActivityForResult(intent, IntentExtras.USER_FORGET_PASSWORD_REQUEST)
        }
    }

    private fun showThirdBindUpdateTips() {
        // Maps the type to the name shown in the message; an unrecognised type falls back to "QQ".
        val cnName = when (thirdSignInStateResult!!.thirdUserType) {
            "wechat" -> {
                "微信"
            }
            "qq" -> {
                "QQ"
            }
            "alipay" -> {
                "支付宝"
            }
            else -> {
                "QQ"
            }
        }
        val dialog = TipsDialogFragment()
        dialog.setTitle("提示")
        dialog.setMessage("原账号已绑定了${cnName}登录，请问是否更新绑定关系？")
        // Confirming resends the typed credentials and third-party fields, with the last
        // constructor value changed from 0 to 1.
        dialog.setOnConfirmClickListener("更新", object : TipsDialogFragment.OnConfirmClickListener {
            override fun onClick() {
                val signInInfo = SignInInfo(
                    binding.accountView.text.toString(),
                    binding.passwordView.text.toString(),
                    thirdSignInStateResult!!.thirdUserId,
                    thirdSignInStateResult!!.thirdUserType,
                    0,
                    1
                )

                toSignIn(signInInfo)
            }
        })
        dialog.show(supportFragmentManager, "tips")
    }

    private fun showWaitDialog() {
        // The null check means repeated calls during one request still show a single dialog.
        if (waitDialogFragment == null) {
            waitDialogFragment = WaitDialogFragment()
            waitDialogFragment!!.isCancelable = false
            waitDialogFragment!!.show(supportFragmentManager, "wait_dialog")
        }
    }

    private fun skipBindAccount(force: Int) {
        // Any exception, including an empty body, leaves stateResult null, and then nothing is
        // shown on the main thread.
        lifecycleScope.launch (Dispatchers.IO){
            var stateResult: ThirdSignInResult? = null
            try {
                val result = NetManager.userHttpService.skipAccountBind(
                    GlobalInfoManager.getInstance().getGlobalParams(), thirdSignInStateResult!!.thirdUserId!!, thirdSignInStateResult!!.thirdUserType!!, force
                ).execute()
                stateResult = result.body()!!
            } catch (e: Exception) {
            }
            withContext(Dispatchers.Main) {
            // Copied into a local val so the null check can smart-cast it inside this block.
            val stateResult = stateResult
            if (stateResult != null) {
                // Code 1001 opens a non-cancelable dialog whose confirm button repeats the request
                // with force 1.
                if (stateResult.code == 1001) {
                    val forceSignInDialogFragment = ForceSignInDialogFragment()
                    forceSignInDialogFragment.isCancelable = false
                    forceSignInDialogFragment.setOnConfirmListener(object :
                        ForceSignInDialogFragment.OnConfirmListener {
                        override fun onConfirm() {
                            skipBindAccount(1)
                        }
                    })
                    forceSignInDialogFragment.show(supportFragmentManager, "force_sign_in")
                } else {
                    // Other replies only act when they carry a non-empty token; otherwise the
                    // screen stays as it is and shows no message.
                    if (stateResult.result != null && !TextUtils.isEmpty(stateResult.result.token)) {
                        DataShare.putValue("cal_user_token_key", stateResult.result.token)
                        finish()
                    }
                }
            }
            }
        }
    }

    private fun toSignIn(signInfo: SignInInfo) {
        // The wait dialog opens before the request and is closed on the main thread before any
        // reply branch runs.
        showWaitDialog()
        lifecycleScope.launch (Dispatchers.IO){
            var info: SignInResult? = null
            info = getUserToken(signInfo)
            withContext(Dispatchers.Main) {
                dismissWaitDialog()
                if (info == null) {
                    Toast.makeText(
                        this@ThirdAccountBindActivity, "登录失败，可能是由于网络等问题导致，请您稍候重试。",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Replies are checked in order: existBind == 1 asks to update the binding,
                    // then code 1001 offers a forced sign-in, then a missing token shows the
                    // server message, and only a token finishes.
                    if (info!!.result != null && info!!.result.existBind == 1) {
                        showThirdBindUpdateTips()
                    } else {
                        if (info!!.code == 1001) {
                            val forceSignInDialogFragment = ForceSignInDialogFragment()
                            forceSignInDialogFragment.isCancelable = false
                            forceSignInDialogFragment.setOnConfirmListener(object :
                                ForceSignInDialogFragment.OnConfirmListener {
                                override fun onConfirm() {
                                    // The same SignInInfo object is changed and resent, so the
                                    // retry keeps the credentials and third-party fields.
                                    signInfo.isForce = 1
                                    toSignIn(signInfo)
                                }
                            })
                            forceSignInDialogFragment.show(supportFragmentManager, "force_sign_in")
                        } else if (info!!.result == null || TextUtils.isEmpty(info!!.result?.token)) {
                            Toast.makeText(this@ThirdAccountBindActivity, info!!.message, Toast.LENGTH_SHORT).show()
                        } else {
                            DataShare.putValue("cal_user_token_key", info!!.result.token)
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful sign-up is handled. The returned account and password are signed in
        // with null third-party id and type, so this request carries no binding fields.
        if (requestCode == IntentExtras.USER_SIGN_UP_REQUEST && resultCode == IntentExtras.USER_SIGN_UP_RESULT) {
            val account = data!!.getStringExtra("cal_user_account_key")
            val password = data.getStringExtra("cal_user_password_key")
            val signInInfo = SignInInfo(account!!, password!!, null, null, 0, 0)
            toSignIn(signInInfo)
        }
    }
}
