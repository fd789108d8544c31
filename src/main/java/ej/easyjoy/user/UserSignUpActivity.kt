/*
 * Runs account sign-up, optionally tied to a third-party sign-in passed in through the launching
 * Intent. onCreate reads that sign-in state, builds the views, and shows the bind UI only when the
 * state is present. The sign-up button checks the form on the main thread, calls signUp on
 * Dispatchers.IO, then switches back to Main to report the outcome or return the account to the
 * caller. The skip button uses the same stored sign-in state with skipBindAccount, which can retry
 * itself in forced mode when the server asks for it.
 */
package ej.easyjoy.user

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.cal.activity.PrivacyActivity
import ej.easyjoy.cal.activity.UserAgreementActivity
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.floatbutton.IntentExtras
import ej.easyjoy.server.GlobalInfoManager
import ej.easyjoy.net.NetManager
import ej.easyjoy.titlebar.CustomTitleBar
import ej.easyjoy.user.utils.StringUtils
import ej.easyjoy.vo.SignUpInfo
import ej.easyjoy.vo.SignUpResult
import ej.easyjoy.vo.ThirdSignInResult
import ej.easyjoy.vo.ThirdSignInStateResult
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ActivityUserSignUpBinding
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The screen is both the plain sign-up form and the sign-up-and-bind form; which one it is depends
 * only on whether thirdSignInStateResult is non-null.
 */
class UserSignUpActivity : BaseModuleActivity() {
    /**
     * Assigned in onCreate before initView runs, so the listeners set up there can use it.
     */
    lateinit var binding: ActivityUserSignUpBinding
    /**
     * Null means a plain sign-up. When set, its thirdUserId and thirdUserType are sent with
     * sign-up, and it must be present for skipBindAccount to reach the server.
     */
    internal var thirdSignInStateResult: ThirdSignInStateResult? = null

    /**
     * The span offsets are tied to the exact text: in this 20-character string, 0–6 is the leading
     * phrase, 6–12 is the first bracketed title and 13–19 is the second, which leaves out the
     * final full stop.
     */
    private fun initTextView() {
        val str = "已阅读并同意《隐私政策》和《用户协议》。"
        val sp = SpannableStringBuilder(str)
        // Tapping the leading phrase only ticks the consent box; it opens no page.
        sp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                binding.privacyConfirmButton.isChecked = true
            }

            override fun updateDrawState(ds: TextPaint) {
                // Gives the phrase normal text colour and no underline, so it does not look like
                // the two blue links.
                ds.color = resources.getColor(R.color.main_text_dark_color)
                ds.isUnderlineText = false
            }
        }, 0, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        sp.setSpan(
            object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@UserSignUpActivity, PrivacyActivity::class.java)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.BLUE
                ds.isUnderlineText = false
            }
        }, 6, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        sp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@UserSignUpActivity, UserAgreementActivity::class.java)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.BLUE
                ds.isUnderlineText = false
            }
        }, 13, str.length - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // ClickableSpan gets no taps unless LinkMovementMethod is set. The transparent highlight
        // hides the tap flash.
        binding.userTipsView.movementMethod = LinkMovementMethod.getInstance()
        binding.userTipsView.highlightColor = Color.TRANSPARENT
        binding.userTipsView.text = sp
    }

    private fun initView() {
        // Both fields start masked; each checkbox below switches only its own field.
        binding.password1View.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.password2View.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.checkPasswordShow1View.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.password1View.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.password1View.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Changing inputType can move the cursor, so it is put back after the last character.
            binding.password1View.setSelection(binding.password1View.text.length)
        }
        binding.checkPasswordShow2View.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.password2View.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.password2View.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            binding.password2View.setSelection(binding.password2View.text.length)
        }

        // Tapping anywhere in the tip group flips the consent box, whichever state it is in.
        binding.userTipsGroup.setOnClickListener {
            binding.privacyConfirmButton.isChecked = !binding.privacyConfirmButton.isChecked
        }

        // Scroll to the bottom once the keyboard has had time to appear
        findViewById<EditText>(R.id.password_2_view).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // The 500 ms delay lets the resize from SOFT_INPUT_ADJUST_RESIZE finish first.
                // ScrollView clamps scrollTo, so passing measuredHeight ends up at the lowest
                // scroll position.
                binding.scrollView.postDelayed(object : Runnable {
                    override fun run() {
                        binding.scrollView.scrollTo(0, binding.scrollView.measuredHeight)
                    }
                }, 500)
            }
        }

        // The checks run in order and stop at the first failure with a toast. The phone number
        // must be 6 to 11 characters. The password must be at least 6 characters and pass
        // StringUtils.isLetterDigit. The confirmation field must be non-empty and equal to the
        // password.
        binding.signUpButton.setOnClickListener {
            if (TextUtils.isEmpty(binding.telephoneView.text)) {
                Toast.makeText(this@UserSignUpActivity, "请输入手机号码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (binding.telephoneView.text.toString().length > 11 || binding.telephoneView.text.toString().length < 6) {
                Toast.makeText(this@UserSignUpActivity, "手机号码格式不正确", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.password1View.text)) {
                Toast.makeText(this@UserSignUpActivity, "请输入密码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (binding.password1View.text.toString().length < 6 || !StringUtils.isLetterDigit(binding.password1View.text.toString())) {
                Toast.makeText(this@UserSignUpActivity, "密码格式不正确", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.password2View.text) || binding.password1View.text.toString() != binding.password2View.text.toString()) {
                Toast.makeText(this@UserSignUpActivity, "请校验二次确认密码是否正确", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // If consent is not ticked, sign-up is held back behind a non-cancelable dialog.
            // Confirming it ticks the box and runs the same request as the else branch; only the
            // network-failure message differs.
            if (!binding.privacyConfirmButton.isChecked) {
                val dialog = PrivacyConfirmDialogFragment()
                dialog.isCancelable = false
                dialog.setOnConfirmListener(object : PrivacyConfirmDialogFragment.OnConfirmListener {
                    override fun onClick() {
                        binding.privacyConfirmButton.isChecked = true
                        // Account and password are read on the main thread before the IO coroutine
                        // starts, so the coroutine never touches views.
                        val account = binding.telephoneView.text.toString()
                        val password = binding.password1View.text.toString()

                        lifecycleScope.launch(Dispatchers.IO) {
                            val result = signUp(account, password, thirdSignInStateResult)
                            withContext(Dispatchers.Main) {
                                if (result != null && result.success) {
                                    Toast.makeText(this@UserSignUpActivity, "注册成功", Toast.LENGTH_SHORT).show()
                                    val intent = Intent()
                                    intent.putExtra("cal_user_account_key", account)
                                    intent.putExtra("cal_user_password_key", password)
                                    // The caller gets the new account and password in the result
                                    // Intent, under IntentExtras.USER_SIGN_UP_RESULT as the result
                                    // code.
                                    setResult(IntentExtras.USER_SIGN_UP_RESULT, intent)
                                    finish()
                                } else {
                                    // A null result means the request threw or had no body. A
                                    // non-null result with success false shows the server's
                                    // message.
                                    if (result == null) {
                                        Toast.makeText(this@UserSignUpActivity, "注册失败，请确认网络是否连接", Toast.LENGTH_SHORT).show()
                                    } else {
                                        Toast.makeText(this@UserSignUpActivity, result.message, Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        }
                    }
                })
                dialog.show(supportFragmentManager, "privacy_dialog")
            } else {
                val account = binding.telephoneView.text.toString()
                val password = binding.password1View.text.toString()

                lifecycleScope.launch(Dispatchers.IO) {
                    val result = signUp(account, password, thirdSignInStateResult)
                    withContext(Dispatchers.Main) {
                        if (result != null && result.success) {
                            Toast.makeText(this@UserSignUpActivity, "注册成功", Toast.LENGTH_SHORT).show()
                            val intent = Intent()
                            intent.putExtra("cal_user_account_key", account)
                            intent.putExtra("cal_user_password_key", password)
                            setResult(IntentExtras.USER_SIGN_UP_RESULT, intent)
                            finish()
                        } else {
                            if (result == null) {
                                Toast.makeText(this@UserSignUpActivity, "注册失败，可能是由于网络等问题导致，请您稍候重试。",
                                    Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(this@UserSignUpActivity, result.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        }

        // 0 is the non-forced request. The forced value 1 is sent only after the user confirms the
        // dialog in skipBindAccount.
        binding.skipButton.setOnClickListener {
            skipBindAccount(0)
        }

        // Only closes this screen; no result is set on this path.
        binding.signInButton.setOnClickListener {
            finish()
        }
    }

    /**
     * True only if the whole string matches the pattern; a partial match does not count.
     */
    private fun isEmailFormat(email: String): Boolean {
        var isExist = false
        val pattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")
        val matcher = pattern.matcher(email)
        if (matcher.matches()) {
            isExist = true
        }
        return isExist
    }

    /**
     * Blocks on Retrofit execute(), so it must run off the main thread; both callers run it on
     * Dispatchers.IO. Any exception, or a response with no body, gives null. The password is
     * passed twice to SignUpInfo.
     */
    internal fun signUp(signInName: String, password: String, thirdSignInStateResult: ThirdSignInStateResult?): SignUpResult? {
        var result: SignUpResult? = null
        var thirdUserId: String? = null
        var thirdUserType: String? = null
        // With no third-party state, the id and type stay null and the request is a plain sign-up.
        if (thirdSignInStateResult != null) {
            thirdUserId = thirdSignInStateResult.thirdUserId
            thirdUserType = thirdSignInStateResult.thirdUserType
        }
        try {
            val signUpResult = NetManager.userHttpService.userSignUp(
                GlobalInfoManager.getInstance().getGlobalParams(),
                SignUpInfo(signInName, password, password, thirdUserId, thirdUserType)
            ).execute()
            result = signUpResult.body()
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * isForce is sent to the server as given. A 1001 code opens a confirm dialog whose confirm
     * calls this method again with 1, so each forced retry is a full new request.
     */
    internal fun skipBindAccount(isForce: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            var res: ThirdSignInResult? = null
            try {
                // The !! checks throw if the sign-in state or its fields are missing; the catch
                // below turns that into the same network-error toast. The skip button is hidden
                // when the state is null.
                val resultCall = NetManager.userHttpService.skipAccountBind(GlobalInfoManager.getInstance().getGlobalParams(), thirdSignInStateResult!!.thirdUserId!!, thirdSignInStateResult!!.thirdUserType!!,
                    isForce)
                // A null body also throws here, which leaves res null.
                res = resultCall.execute().body()!!
            } catch (e: Exception) {
            }

            withContext(Dispatchers.Main) {
                if (res != null) {
                    // Code 1001 is checked before result, so the dialog appears even if a result
                    // is present.
                    if (res.code == 1001) {
                        val dialog = ForceSignInDialogFragment()
                        dialog.isCancelable = false
                        dialog.setOnConfirmListener(object : ForceSignInDialogFragment.OnConfirmListener {
                            override fun onConfirm() {
                                skipBindAccount(1)
                            }
                        })
                        dialog.show(supportFragmentManager, "force_sign_in")
                    } else if (res.result != null) {
                        // Only a non-empty token is stored in DataShare and closes the screen; an
                        // empty token shows the server message instead.
                        if (!TextUtils.isEmpty(res.result.token)) {
                            DataShare.putValue("cal_user_token_key", res.result.token)
                            finish()
                        } else {
                            Toast.makeText(this@UserSignUpActivity, res.message, Toast.LENGTH_LONG).show()
                        }
                    } else {
                        Toast.makeText(this@UserSignUpActivity, res.message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(this@UserSignUpActivity, "网络异常", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the base class already has the flag while it creates
        // itself.
        super.setHideMainBanner(true)
        super.onCreate(savedInstanceState)
        // Keeps the keyboard hidden on entry and resizes the window when it opens; the delayed
        // scroll in initView relies on this resize.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Absent when launched for plain sign-up, which leaves the field null.
        thirdSignInStateResult = intent.getParcelableExtra("third_sign_in_info_key")
        binding = ActivityUserSignUpBinding.inflate(layoutInflater)
        super.setModuleContentView(binding.root)

        super.setModuleTitle("")
        findViewById<CustomTitleBar>(R.id.custom_titleBar).setRightButtonVisible(View.GONE)
        // Logs the "Login" event on every creation of this screen.
        GlobalInfoManager.getInstance().addEvent("Login")

        initView()
        initTextView()

        // Bind mode shows the message view, relabels the button and picks an image by
        // thirdUserType. A type other than "wechat", "alipay" or "qq" keeps the layout's default
        // image.
        if (thirdSignInStateResult != null) {
            binding.messageView.visibility = View.VISIBLE
            binding.signUpButton.text = "注册并绑定"
            if (thirdSignInStateResult!!.thirdUserType == "wechat") {
                binding.bindModelView.setImageResource(R.drawable.account_bind_wx_image)
            } else if (thirdSignInStateResult!!.thirdUserType == "alipay") {
                binding.bindModelView.setImageResource(R.drawable.account_bind_ali_image)
            } else if (thirdSignInStateResult!!.thirdUserType == "qq") {
                binding.bindModelView.setImageResource(R.drawable.account_bind_qq_image)
            }
        } else {
            binding.skipButton.visibility = View.GONE
        }
    }
}
