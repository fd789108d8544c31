/*
 * Runs a two-step password reset screen. The first step takes an account, which is prefilled and
 * locked when a telephone extra is given. Next hands control to GenLoginManager, whose token
 * callback runs checkAccount on the IO dispatcher and then, on the main thread, picks the second
 * step's layout from the result code. In the second step the enabled state of code_view is shared
 * state: it decides whether a verification code is required and whether sendPassword sends a code,
 * which picks the reset type. A successful reset sets FORGET_PASSWORD_RESULT and finishes, either
 * straight away or after a confirm dialog.
 */
package ej.easyjoy.user

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.floatbutton.IntentExtras
import ej.easyjoy.server.GlobalInfoManager
import ej.easyjoy.net.NetManager
import ej.easyjoy.titlebar.CustomTitleBar
import ej.easyjoy.user.utils.StringUtils
import ej.easyjoy.vo.CheckAccountInfo
import ej.easyjoy.vo.CheckAccountResult
import ej.easyjoy.vo.EmailCheckInfo
import ej.easyjoy.vo.EmailCheckResult
import ej.easyjoy.vo.PasswordInfoResponse
import ej.easyjoy.vo.PasswordInfo_1
import ej.easyjoy.vo.SignInInfo
import ej.easyjoy.vo.ThirdSignInStateResult
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ActivityForgetPasswordBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ForgetPasswordActivity : BaseModuleActivity() {
    /**
     * Inflated and set as the module content, but views are looked up with findViewById, which
     * only works once setModuleContentView has attached binding.root.
     */
    lateinit var binding: ActivityForgetPasswordBinding
    private lateinit var userViewModel: UserViewModel
    private var thirdSignInStateResult: ThirdSignInStateResult?= null
    /**
     * When this is non-empty, showAccountView prefills the account field with it and disables the
     * field.
     */
    private var mTelephone: String? = null
    /**
     * Non-null only while a wait dialog is showing; showWaitDialog checks it to avoid stacking
     * dialogs, and dismissWaitDialog clears it.
     */
    private var waitDialogFragment: WaitDialogFragment? = null
    /**
     * Set to false on the empty-code, mismatched-confirmation and empty-password paths of the
     * commit handler.
     */
    internal var isCheck:Boolean=false
    override fun onCreate(savedInstanceState: Bundle?) {
        setHideMainBanner(true)
        super.onCreate(savedInstanceState)
        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        binding = ActivityForgetPasswordBinding.inflate(layoutInflater)

        setModuleContentView(binding.root)

        val title = resources.getString(R.string.item_float_button)
        setModuleTitle(title)
        findViewById<CustomTitleBar>(R.id.custom_titleBar).setRightButtonVisible(View.GONE)
        thirdSignInStateResult = intent.getParcelableExtra("third_sign_in_info_key")
        mTelephone = intent.getStringExtra("user_telephone_key")

        // Both password fields start masked, and the two checkboxes below switch each one between
        // the masked and visible variations.
        findViewById<EditText>(R.id.password_1_view).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        findViewById<EditText>(R.id.password_2_view).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        findViewById<CheckBox>(R.id.check_password_show_1_view).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    findViewById<EditText>(R.id.password_1_view).inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    findViewById<EditText>(R.id.password_1_view).inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                // Puts the caret at the end of the text after the input type changes, so with 8
                // characters typed it lands at position 8.
                findViewById<EditText>(R.id.password_1_view).setSelection(findViewById<EditText>(R.id.password_1_view).text.length)
            }
        })
        // Same toggle as above, applied to the confirmation field.
        findViewById<CheckBox>(R.id.check_password_show_2_view).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    findViewById<EditText>(R.id.password_2_view).inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    findViewById<EditText>(R.id.password_2_view).inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                findViewById<EditText>(R.id.password_2_view).setSelection(findViewById<EditText>(R.id.password_2_view).text.length)
            }
        })
        findViewById<TextView>(R.id.next_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // TextUtils.isEmpty only checks length, so an account of spaces still passes and
                // is sent to the server check.
                if (!TextUtils.isEmpty(findViewById<EditText>(R.id.account_edit_view).text.toString())) {
                    checkGenAccount(findViewById<EditText>(R.id.account_edit_view).text.toString())
                } else {
                    Toast.makeText(this@ForgetPasswordActivity,"请输入账号",Toast.LENGTH_SHORT).show()
                }
            }
        })

        findViewById<TextView>(R.id.commit_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A code is only required when code_view is enabled (state 1); in state 2 the
                // field is disabled and holds fixed text, so this check is skipped.
                if (findViewById<EditText>(R.id.code_view).isEnabled) {
                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.code_view).text.toString())) {
                        Toast.makeText(this@ForgetPasswordActivity, "请输入验证码", Toast.LENGTH_SHORT).show()
                        isCheck=false
                        return
                    }
                }
                // The checks run in order: both fields non-empty, then the first at least 6
                // characters and accepted by StringUtils.isLetterDigit, then both fields equal;
                // for example "abc12" fails on length, and "abc123" against "abc124" fails on the
                // match.
                if (!TextUtils.isEmpty(findViewById<EditText>(R.id.password_1_view).text.toString())
                        && !TextUtils.isEmpty(findViewById<EditText>(R.id.password_2_view).text.toString())) {
                    if (findViewById<EditText>(R.id.password_1_view).text.toString().length >= 6
                            && StringUtils.isLetterDigit(findViewById<EditText>(R.id.password_1_view).text.toString())) {
                        if (!TextUtils.isEmpty(findViewById<EditText>(R.id.password_2_view).text)
                                && findViewById<EditText>(R.id.password_1_view).text.toString() == findViewById<EditText>(R.id.password_2_view).text.toString()) {
                            // The request blocks, so it runs on the IO dispatcher; lifecycleScope
                            // cancels it if the activity is destroyed before it finishes.
                            lifecycleScope.launch(Dispatchers.IO) {
                                // A null code makes sendPassword pick RESET_TYPE_ACCOUNT; any
                                // entered code picks RESET_TYPE_EMAIL.
                                val code = if (findViewById<EditText>(R.id.code_view).isEnabled) {
                                    findViewById<EditText>(R.id.code_view).text.toString()
                                } else {
                                    null
                                }
                                // The account comes from account_view, which showResetPasswordView
                                // filled from the first step's edit field.
                                var passwordInfoResponse = sendPassword(
                                        findViewById<TextView>(R.id.account_view).text.toString(),
                                        code,
                                        findViewById<EditText>(R.id.password_1_view).text.toString()
                                )
                                // Toasts, dialogs and finish must run on the main thread, so
                                // handling the response switches back there.
                                withContext(Dispatchers.Main) {
                                    if (passwordInfoResponse != null && passwordInfoResponse.result) {
                                        // The hide_sign_in_dialog extra picks between a blocking
                                        // confirm dialog and a toast; both paths set the same
                                        // result code and finish.
                                        if (intent.getBooleanExtra("hide_sign_in_dialog", false)) {
                                            val resetPasswordDialogFragment = ResetPasswordDialogFragment()
                                            resetPasswordDialogFragment.setOnConfirmListener(object : ResetPasswordDialogFragment.OnConfirmListener {
                                                override fun onClick() {
                                                    resetPasswordDialogFragment.dismiss()
                                                    setResult(IntentExtras.FORGET_PASSWORD_RESULT)
                                                    finish()
                                                }
                                            })
                                            // Because the dialog can't be cancelled, its confirm
                                            // button is the only way out, and that button sets the
                                            // result and closes the activity.
                                            resetPasswordDialogFragment.isCancelable = false
                                            resetPasswordDialogFragment.show(supportFragmentManager, "reset_password")

                                        } else {
                                            Toast.makeText(this@ForgetPasswordActivity, "密码重置成功！", Toast.LENGTH_SHORT).show()
                                            setResult(IntentExtras.FORGET_PASSWORD_RESULT)
                                            finish()
                                        }
                                    } else if (passwordInfoResponse != null && !TextUtils.isEmpty(passwordInfoResponse.message)) {
                                        Toast.makeText(this@ForgetPasswordActivity, passwordInfoResponse.message, Toast.LENGTH_SHORT).show()
                                    } else {
                                        Toast.makeText(this@ForgetPasswordActivity, "密码修改失败", Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(this@ForgetPasswordActivity, "请校验二次确认密码是否正确", Toast.LENGTH_SHORT).show()
                            isCheck=false
                        }
                    } else {
                        Toast.makeText(this@ForgetPasswordActivity, "密码格式不正确", Toast.LENGTH_SHORT).show()
                        return
                    }
                } else {
                    Toast.makeText(this@ForgetPasswordActivity, "请输入密码", Toast.LENGTH_SHORT).show()
                    isCheck=false
                }
            }
        })

        showAccountView()
    }

    /**
     * Shows the wait dialog, registers a listener with GenLoginManager and starts its calls. The
     * listener receives a token, which is checked against the account on the IO dispatcher. The
     * result then drives the second step on the main thread.
     */
    private fun checkGenAccount(account: String) {
        showWaitDialog()
        val loginManager = GenLoginManager.getInstance(this)
        loginManager.addLoginListener(object : GenLoginManager.GenLoginListener {
            // The code argument is not read; the token may be null and is passed on to
            // checkAccount unchanged.
            override fun checkGenToken(code: Int, token: String?) {
                Log.e("fklflkgklgkg","token received="+(token != null))
                lifecycleScope.launch(Dispatchers.IO) {
                    val checkAccountResult = checkAccount(account, token)
                    Log.e("fklflkgklgkg","checkAccountResult="+checkAccountResult)
                    withContext(Dispatchers.Main) {
                        dismissWaitDialog()
                        // A null response gives the network error toast. A null result code, and
                        // codes 0 and 3, show the server message. Codes 1 and 2 open the second
                        // step in that state, and any other code leaves the screen as it is.
                        if (checkAccountResult != null) {
                            if (checkAccountResult.result != null) {
                                when (checkAccountResult.result) {
                                    0 -> {
                                        Toast.makeText(this@ForgetPasswordActivity, checkAccountResult.message, Toast.LENGTH_SHORT).show()
                                    }
                                    1 -> {
                                        showResetPasswordView(1)
                                    }
                                    2 -> {
                                        showResetPasswordView(2)
                                    }
                                    3 -> {
                                        Toast.makeText(this@ForgetPasswordActivity, checkAccountResult.message, Toast.LENGTH_SHORT).show()
                                    }
                                }
                            } else {
                                Toast.makeText(this@ForgetPasswordActivity, checkAccountResult.message, Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(this@ForgetPasswordActivity, "网络异常", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        })
        // These three calls run in this order after the listener is registered; the outcome only
        // comes back through checkGenToken.
        loginManager.initListener()
        loginManager.getMobile()
        loginManager.implicitLogin()
    }

    /**
     * Blocking call that sends the account and the token to the reset-password account check,
     * along with the stored user token ("" when none is saved). Any exception, including one from
     * the !! assertion, ends with a null return.
     */
    internal fun checkAccount(account: String, genToken: String?):CheckAccountResult? {
       var checkAccountResult:CheckAccountResult?=null
        try {
            val httpService = NetManager.userHttpService
            val response = httpService.resetPasswordCheckAccount(GlobalInfoManager.getInstance().getGlobalParams(),
                    DataShare.getString("cal_user_token_key", "")!!,CheckAccountInfo(account,genToken)).execute()
            checkAccountResult=response.body()
        } catch (e: Exception) {
        }
        return checkAccountResult
    }

    /**
     * Blocking request that sends the account with the "up_pass" tag in EmailCheckInfo; any
     * exception ends with a null return.
     */
    private fun sendCode(account: String):EmailCheckResult? {
        var emailCheckResult:EmailCheckResult?=null
        try {
            val httpService = NetManager.userHttpService
            val response = httpService.userEmailCheck(GlobalInfoManager.getInstance().getGlobalParams(),
                    EmailCheckInfo(account,"up_pass")).execute()
            emailCheckResult=response.body()
        } catch (e: Exception) {
        }
        return emailCheckResult
    }

    /**
     * The reset type depends only on whether code is empty: null or "" gives RESET_TYPE_ACCOUNT,
     * and "4821" gives RESET_TYPE_EMAIL. The password is passed in both password slots of
     * PasswordInfo_1, and any exception ends with a null return.
     */
    internal fun sendPassword(account: String, code: String?, password: String):PasswordInfoResponse? {
       var passwordInfoResponse:PasswordInfoResponse?=null
        try {
            val httpService = NetManager.userHttpService
            val response = httpService.resetPassword(GlobalInfoManager.getInstance().getGlobalParams(),
                    PasswordInfo_1(if (TextUtils.isEmpty(code)) PasswordInfo_1.RESET_TYPE_ACCOUNT else PasswordInfo_1.RESET_TYPE_EMAIL,
                            account,
                            code,
                            password,
                            password)).execute()
            passwordInfoResponse=response.body()
        } catch (e: Exception) {
        }
        return passwordInfoResponse
    }

    /**
     * Shows the first step and hides the second. The account field is only locked when mTelephone
     * is non-empty; otherwise it keeps whatever state it already had.
     */
    private fun showAccountView() {
        findViewById<LinearLayout>(R.id.forget_password_1_group).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.forget_password_2_group).visibility = View.GONE
        if (!TextUtils.isEmpty(mTelephone)) {
            findViewById<EditText>(R.id.account_edit_view).isEnabled = false
            findViewById<EditText>(R.id.account_edit_view).setText(mTelephone)
        }
    }

    /**
     * State 1 enables code entry. Every other value, in practice only 2, shows the verified layout
     * with a disabled code field.
     */
    internal fun showResetPasswordView(state: Int) {
        findViewById<LinearLayout>(R.id.forget_password_1_group).visibility = View.GONE
        findViewById<LinearLayout>(R.id.forget_password_2_group).visibility = View.VISIBLE
        // Copies the account into the second step's read-only view, which is the value the commit
        // handler sends.
        findViewById<TextView>(R.id.account_view).text = findViewById<EditText>(R.id.account_edit_view).text.toString()
        if (state == 1) {
            findViewById<TextView>(R.id.code_tips_view).visibility = View.VISIBLE
            findViewById<EditText>(R.id.code_view).isEnabled = true
            // Clears the field so that text left by an earlier state-2 layout is not sent as a
            // code.
            findViewById<EditText>(R.id.code_view).setText("")
            findViewById<ImageView>(R.id.code_image_view).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.account_checked_view).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.code_tips_view).visibility = View.GONE
            findViewById<EditText>(R.id.code_view).isEnabled = false
            // This fixed text is never sent, because the commit handler passes null for the code
            // while the field is disabled.
            findViewById<EditText>(R.id.code_view).setText("已通过验证为本机号码")
            findViewById<ImageView>(R.id.code_image_view).visibility = View.GONE
            findViewById<ImageView>(R.id.account_checked_view).visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing while a dialog is already tracked, so repeated Next taps before the callback
     * show only one wait dialog.
     */
    private fun showWaitDialog() {
        if (waitDialogFragment == null) {
            waitDialogFragment = WaitDialogFragment()
            waitDialogFragment?.isCancelable = false
            waitDialogFragment?.show(supportFragmentManager, "wait_dialog")
        }
    }

    internal fun dismissWaitDialog() {
        if (waitDialogFragment != null) {
            // Only dismisses when the fragment's dialog exists; dismissAllowingStateLoss avoids
            // the exception a plain dismiss throws after the state is saved. The field is cleared
            // either way, so the next showWaitDialog creates a fresh dialog.
            if (waitDialogFragment?.dialog != null) {
                waitDialogFragment?.dismissAllowingStateLoss()
            }
            waitDialogFragment=null
        }
    }

    /**
     * Has three outcomes: the token from a non-null result, an empty string when an exception is
     * thrown, and null when the body or its result is null.
     */
    internal fun getUserToken(signInInfo: SignInInfo): String? {
        try {
            val httpService = NetManager.userHttpService
            val response = httpService.userSignIn(GlobalInfoManager.getInstance().getGlobalParams(),
                    signInInfo).execute()
            val signInResult = response.body()
            if (signInResult != null && signInResult.result != null) {
                return signInResult.result!!.token
            }
        } catch (e: Exception) {
            return ""
        }
        return null
    }



    /**
     * Signs in on the IO dispatcher and stores the token under the same key that checkAccount
     * reads. Both null and "" from getUserToken count as failure and show a toast instead of
     * storing anything.
     */
    private fun toSignIn(signInInfo: SignInInfo) {
        lifecycleScope.launch(Dispatchers.IO) {
            val userToken = getUserToken(signInInfo)
            withContext(Dispatchers.Main){
                if (TextUtils.isEmpty(userToken)) {
                    Toast.makeText(this@ForgetPasswordActivity, "登录失败", Toast.LENGTH_SHORT).show()
                } else {
                    DataShare.putString("cal_user_token_key", userToken)
                }
            }
        }
    }
}
