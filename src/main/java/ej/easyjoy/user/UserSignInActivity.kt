/*
 * Runs the sign-in screen: account and password, a one-tap "Gen" login, QQ, Alipay and WeChat
 * buttons, plus links to sign-up, password reset and the privacy pages. Each sign-in path shows a
 * single wait dialog, then launches a coroutine on Dispatchers.IO in lifecycleScope that makes
 * blocking execute() calls through NetManager, and switches back to Dispatchers.Main to dismiss
 * the dialog and act on the result. When the server returns a token, checkUserFormWeb fetches the
 * profile, stores the token in DataShare under "cal_user_token_key", upserts the User and its
 * goods through UserViewModel, and the screen calls setResult(USER_SIGN_IN_RESULT) and finishes.
 * The stored token is also what onResume checks on every return to this screen.
 */
package ej.easyjoy.user

import ej.easyjoy.user.checkUserLoginModel as applyLoginModel
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope

import com.alipay.sdk.app.AuthTask
import com.tencent.tauth.Tencent

import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.cal.activity.PrivacyActivity
import ej.easyjoy.cal.activity.UserAgreementActivity
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.floatbutton.IntentExtras
import ej.easyjoy.server.GlobalInfoManager
import ej.easyjoy.net.NetManager
import ej.easyjoy.titlebar.CustomTitleBar
import ej.easyjoy.user.utils.GenSignInError
import ej.easyjoy.vo.AliPayAuthResult
import ej.easyjoy.vo.GenAuthResult
import ej.easyjoy.vo.LoginModel
import ej.easyjoy.vo.SignInInfo
import ej.easyjoy.vo.SignInResult
import ej.easyjoy.vo.ThirdSignInResult
import ej.easyjoy.vo.User
import ej.easyjoy.vo.UserGoods
import ej.easyjoy.vo.UserResultData
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ActivityUserSignInBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class UserSignInActivity : BaseModuleActivity() {

    /**
     * Assigned in onCreate; the IO helpers below dereference it with !!, so they assume onCreate
     * has already run.
     */
    private var userViewModel : UserViewModel? = null
    /**
     * Non-null while a wait dialog is live, so showWaitDialog never stacks a second one;
     * dismissWaitDialog resets it to null.
     */
    private var waitDialogFragment : WaitDialogFragment? = null
    lateinit var binding : ActivityUserSignInBinding
    var mTencent: Tencent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setHideMainBanner(true)
        super.onCreate(savedInstanceState)
        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        binding = ActivityUserSignInBinding.inflate(layoutInflater)
        // binding is a lateinit non-null value, so this let block always runs once inflate has
        // returned.
        binding?.let {
            val root: LinearLayout = it.root
            setModuleContentView(root)
            setModuleTitle("")
            val rightButton : CustomTitleBar = findViewById(R.id.custom_titleBar)
            rightButton.setRightButtonVisible(View.GONE)
            GlobalInfoManager.getInstance().addEvent("Register")
            // Opens the wait dialog before the rest of the views are wired, so the screen is
            // blocked until the login-model check dismisses it.
            checkUserLoginModel()
            // The permission flag is set before createInstance, so the Tencent instance is created
            // only after the flag is in place.
            Tencent.setIsPermissionGranted(true, Build.MODEL)
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this)
            initView()
            initTextView()
            it.forgetPasswordButton.setOnClickListener {
                val intent = Intent(this, ForgetPasswordActivity::class.java)
                startActivity(intent)
            }
        }
    }

    private fun initView() {
        // The password starts hidden; the checkbox listener below switches only the text variation
        // and keeps TYPE_CLASS_TEXT.
        binding?.passwordView?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding?.checkPasswordShowView?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding?.passwordView?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding?.passwordView?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Changing inputType can move the cursor, so it is put back at the end of the text; a
            // null text gives position 0.
            binding?.passwordView?.setSelection(binding?.passwordView?.text?.length ?:0)
        }
        binding?.signInButton?.setOnClickListener(SignInClickListener(this))
        // Taps anywhere on the tips group flip the consent checkbox, so the whole row works as its
        // label.
        binding?.userTipsGroup?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val checked = binding?.privacyConfirmButton?.isChecked ?: false
                binding?.privacyConfirmButton?.isChecked = !checked
            }
        })
        binding?.passwordView?.onFocusChangeListener = ScrollOnFocusListener(this)
        binding?.signUpButton?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(this@UserSignInActivity, UserSignUpActivity::class.java)
                // On USER_SIGN_UP_RESULT, onActivityResult signs in at once with the account and
                // password the sign-up screen returns.
                startActivityForResult(intent, IntentExtras.USER_SIGN_UP_REQUEST)
            }
        })
        binding?.wxButton?.setOnClickListener(WeChatLoginClickListener(this))
        binding?.aliButton?.setOnClickListener(AliLoginClickListener(this))
        binding?.qqButton?.setOnClickListener(QqSignInClickListener(this))
        // isUserStart=true makes token failures show a toast; the 0 reaches the server as the
        // sign-type of the Gen login.
        binding?.genButton?.setOnClickListener(View.OnClickListener {
            genLogin(true, 0)
        })
    }

    private fun initTextView() {
        // Span offsets are character indices into this text, with the end excluded: 0–6 covers the
        // six characters before the first 《, 6–12 covers 《隐私政策》, 13–19 covers 《用户协议》. That leaves
        // 和 at index 12 and the final 。 at index 19 unstyled.
        val spanT = SpannableStringBuilder("已阅读并同意《隐私政策》和《用户协议》。")
        val span1 = object : ClickableSpan(){
            override fun onClick(widget: View) {
                // Tapping the lead-in text only ticks the consent box; it opens no page.
                binding?.privacyConfirmButton?.isChecked = true
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = resources.getColor(R.color.main_text_dark_color)
                ds.isUnderlineText = false
            }
        }
        spanT.setSpan(span1, 0, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        val span = object : ClickableSpan(){
            override fun onClick(widget: View) {
                val intent = Intent(this@UserSignInActivity, PrivacyActivity::class.java)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.BLUE
                ds.isUnderlineText = false
            }
        }
        spanT.setSpan(span, 6, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        val span2 = object : ClickableSpan(){
            override fun onClick(widget: View) {
                val intent = Intent(this@UserSignInActivity, UserAgreementActivity::class.java)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.BLUE
                ds.isUnderlineText = false
            }
        }
        spanT.setSpan(span2, 13, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // ClickableSpan gets taps only with LinkMovementMethod; highlightColor 0 removes the
        // colored flash when a span is pressed.
        binding?.userTipsView?.movementMethod = LinkMovementMethod.getInstance()
        binding?.userTipsView?.highlightColor = 0
        binding?.userTipsView?.text = spanT
    }

    /**
     * Registers the token listener, then initListener and displayLogin open the login page. The
     * callback closes that page first. An empty token only shows a toast when the user started the
     * login. Otherwise the token goes to toSignInGen with isForce as its sign-type and false as
     * its retry flag.
     */
    fun genLogin(isUserStart : Boolean, isForce : Int) {
        val genLoginManager = GenLoginManager.getInstance(applicationContext)
        genLoginManager.addLoginListener(object : GenLoginManager.GenLoginListener {
            override fun checkGenToken(code: Int, token: String?) {
                genLoginManager.quitGenAuthor()
                if (TextUtils.isEmpty(token)) {
                    if (isUserStart)
                        Toast.makeText(this@UserSignInActivity, GenSignInError.getErrorMessage(code), Toast.LENGTH_SHORT).show()
                } else {
                    token?.let { toSignInGen(it, isForce, false) }
                }
            }
        })
        genLoginManager.initListener()
        genLoginManager.displayLogin()
    }

    /**
     * Whenever a token is already stored under "cal_user_token_key", for example one written by
     * checkUserFormWeb, each resume shows the wait dialog and runs completeResumeSignIn in the
     * background.
     */
    override fun onResume() {
        super.onResume()
        val token = DataShare.getString("cal_user_token_key")
        if (!TextUtils.isEmpty(token)) {
            showWaitDialog()
            lifecycleScope.launch(Dispatchers.IO) { completeResumeSignIn(token) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun checkUserLoginModel() {
        showWaitDialog()
        // The member of the same name would win over the extension: call the extension by its alias.
        lifecycleScope.launch(Dispatchers.IO) { applyLoginModel() }
    }

    /**
     * Returns null when the request throws or the body is empty; the exception is swallowed, so
     * callers see no difference between the two cases.
     */
    internal suspend fun checkLoginModel() : LoginModel? {
        var loginModel: LoginModel? = null
        try {
            val response = NetManager.userHttpService.checkLoginModel(GlobalInfoManager.getInstance().getGlobalParams()).execute()
            loginModel = response.body()
            Log.e("fllglglglgglglgl", "loginModel=${loginModel.toString()}")
        } catch (e: Exception) {

        }
        return loginModel
    }

    /**
     * Called before every background launch. The dialog is not cancelable, so the user cannot
     * close it while a request is running.
     */
    internal fun showWaitDialog() {
        if (waitDialogFragment == null) {
            waitDialogFragment = WaitDialogFragment()
            waitDialogFragment?.setCancelable(false)
            waitDialogFragment?.show(supportFragmentManager, "wait_dialog")
        }
    }

    /**
     * On a sign-up result both extras are dereferenced with !!, so a missing account or password
     * throws here. The SignInInfo carries only those two values, with null and 0 for the other
     * fields.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == IntentExtras.USER_SIGN_UP_REQUEST && resultCode == IntentExtras.USER_SIGN_UP_RESULT) {
            val account = data!!.getStringExtra("cal_user_account_key")!!
            val password = data.getStringExtra("cal_user_password_key")!!
            toSignIn(SignInInfo(account, password, null, null, 0, 0))
        } else if (requestCode == 11101) {
            // Result of the QQ login page
            Tencent.onActivityResultData(requestCode, resultCode, data, qqBaseUIListener)
        }
        // super runs after the local handling, so the base class and any fragments still receive
        // every result.
        super.onActivityResult(requestCode, resultCode, data)
    }

    internal fun toSignIn(signInInfo : SignInInfo) {
        showWaitDialog()
        lifecycleScope.launch(Dispatchers.IO) { toSignInFlow(signInInfo) }
    }

    fun toSignInGen(gensign : String, signType : Int, isForce : Boolean) {
        showWaitDialog()
        lifecycleScope.launch(Dispatchers.IO) { runSignInGen(gensign, signType, isForce) }
    }

    fun toSignInQQ(values : Any?, signType : Int) {
        showWaitDialog()
        lifecycleScope.launch(Dispatchers.IO) { runSignInQQ(values, signType) }
    }

    /**
     * Blocking call, so it has to run off the main thread. It returns null on a non-2xx response
     * or on any exception.
     */
    internal fun getUserToken(signInInfo : SignInInfo) : SignInResult? {
        try {
            val response = NetManager.userHttpService.userSignIn(GlobalInfoManager.getInstance().getGlobalParams(), signInInfo).execute()
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: Exception) { }
        return null
    }

    /**
     * dismissAllowingStateLoss avoids an exception when the state is already saved. It is called
     * only while the fragment holds a dialog, but the reference is cleared either way, so the next
     * showWaitDialog builds a fresh one.
     */
    internal fun dismissWaitDialog() {
        if (waitDialogFragment != null) {
            if (waitDialogFragment?.dialog != null) {
                waitDialogFragment?.dismissAllowingStateLoss()
            }
            waitDialogFragment = null
        }
    }

    /**
     * Fetches the Alipay auth string from the server, then AuthTask.authV2 (with its loading view
     * enabled) blocks until Alipay returns. The reply is parsed for the auth code. Any failure,
     * including a null body hitting the !!, yields null.
     */
    internal fun getAliResult() : String? {
        try {
            val response = NetManager.userHttpService.getAliPayAuthInfo(GlobalInfoManager.getInstance().getGlobalParams()).execute()
            val authInfo = response.body()!!.result
            val authTask = AuthTask(this)
            val result = authTask.authV2(authInfo, true)
            val aliAuthResult = AliPayAuthResult(result)
            return aliAuthResult.getAuthCode()
        } catch (e: Exception) { }
        return null
    }

    /**
     * Sends the auth code to the third-party login with the provider "alipay". A returned token is
     * synced through checkUserFormWeb. The main-thread handler always runs, even when the result
     * is null.
     */
    internal suspend fun toSignInAli(aliAuthCode : String, signType : Int, inviterId: Int, aliUserId: String?) {
        var thirdSignInResult: ThirdSignInResult? = null
        try {
            val response = NetManager.userHttpService.userThirdLogin(GlobalInfoManager.getInstance().getGlobalParams(), aliAuthCode, aliUserId, "alipay", signType, inviterId).execute()
            thirdSignInResult = response.body()
        } catch (e: Exception) { }
        // Any missing link in the chain gives "", so a failed call skips the user sync.
        val token = thirdSignInResult?.result?.token ?: ""
        if (!TextUtils.isEmpty(token)) {
            checkUserFormWeb(thirdSignInResult?.result?.token!!)
        }
        withContext(Dispatchers.Main) { handleAliSignInResult(thirdSignInResult, aliAuthCode, aliUserId) }
    }

    /**
     * Returns null when the request throws or the body is empty.
     */
    internal fun getGenThirdSignInResult(genTokenSign : String, signType : Int) : GenAuthResult? {
        var authResult: GenAuthResult? = null
        try {
            val response = NetManager.userHttpService.userMobileThirdLogin(GlobalInfoManager.getInstance().getGlobalParams(), genTokenSign, signType).execute()
            authResult = response.body()
        } catch (e: Exception) { }
        return authResult
    }

    /**
     * There are three outcomes. If the request throws, the token is returned unchanged and nothing
     * is stored. If the body or its result is null, the local user for that token is deleted and
     * "" is returned. Otherwise the token is persisted, the user is upserted by userId, its goods
     * are fetched, and the token is returned.
     */
    internal suspend fun checkUserFormWeb(token : String) : String {
        var userResultData: UserResultData? = null
        try {
            val response = NetManager.userHttpService.getUserInfo(token, GlobalInfoManager.getInstance().getGlobalParams()).execute()
            userResultData = response.body()
        } catch (e: Exception) {
            return token
        }
        if (userResultData == null || userResultData?.result == null) {
            userViewModel!!.deleteUserByToken(token)
            return ""
        } else {
            val user : User = userResultData!!.result!!
            user.token = token
            // The token is persisted before the database writes, so onResume finds it even if a
            // later step fails.
            DataShare.putValue("cal_user_token_key", token)
            // Looked up by userId rather than by token, so signing in again with a new token
            // updates the existing row instead of adding a duplicate.
            val userQueryResult = userViewModel!!.getUserByUserId(user.userId)
            if (userQueryResult != null) {
                userViewModel!!.updateUser(user)
            } else {
                userViewModel!!.addUser(user)
            }
            checkUserGoodsFormWeb(token, user)
            return user.token
        }
    }

    /**
     * Each goods item is stamped with the user's token and id before insert. A null list, an empty
     * list or an exception writes nothing.
     */
    internal suspend fun checkUserGoodsFormWeb(token : String, user : User) {
        var userGoodsList : List<UserGoods>? = null
        try {
            val response = NetManager.subscribeHttpService.getUserGoodsInfo(token, GlobalInfoManager.getInstance().getGlobalParams(), "YOUR_GOODS_APP_KEY").execute()
            val goodsRequestResult = response.body()
            userGoodsList = goodsRequestResult!!.result
        } catch (e: Exception) {}
        if (userGoodsList != null && !userGoodsList.isEmpty()) {
            for (goods in userGoodsList) {
                goods.token = user.token
                goods.userId = user.userId
            }
            userViewModel!!.addUserGoods(userGoodsList)
        }
    }

    /**
     * Casts values to a JSONObject and reads its access_token. It then asks graph.qq.com for the
     * unionid and signs in with that unionid and the given sign-type. A missing key, a wrong type
     * or a null body all end in a null result.
     */
    internal suspend fun getQQThirdSignInStateResult(values : Any?, signType : Int) : ThirdSignInResult? {
        var thirdSignInResult: ThirdSignInResult? = null
        try {
            val json = values as JSONObject?
            val access_token = json!!.getString("access_token")
            val response = NetManager.userHttpService.getQQUnionId("https://graph.qq.com/oauth2.0/me", access_token, 1, "json").execute()
            val qqResponse = response.body()
            val unionId = qqResponse!!.unionid
            val thirdSignInResponse = NetManager.userHttpService.userThirdLogin(GlobalInfoManager.getInstance().getGlobalParams(), unionId, signType).execute()
            thirdSignInResult = thirdSignInResponse.body()
        } catch (e: Exception) { }
        val token = thirdSignInResult?.result?.token ?: ""
        // Because && short-circuits, bindAccount is read only when a token exists, which also
        // means result is non-null. An account that is not bound is never synced here.
        if (!TextUtils.isEmpty(token) && thirdSignInResult?.result?.bindAccount!!) {
            checkUserFormWeb(thirdSignInResult?.result?.token!!)
        }
        return thirdSignInResult
    }

    /**
     * Created along with the activity and handed to Tencent.onActivityResultData when the QQ page
     * returns.
     */
    var qqBaseUIListener = QqBaseUiListener(this)

    /**
     * isForce is sent as the server sign-type; isAgain is true only on the retry launched from the
     * force-sign-in dialog.
     */
    private suspend fun runSignInGen(genToken: String, isForce: Int, isAgain: Boolean) {
        val genAuthResult = getGenThirdSignInResult(genToken, isForce)
        Log.e("fllflflfflfl", "genAuthResult=$genAuthResult")
        val uToken = genAuthResult?.result?.token
        if(!TextUtils.isEmpty(uToken)) {
            uToken?.let {
                checkUserFormWeb(it)
            }
        }
        // The wait dialog is dismissed before any branch, so it never sits on top of the force
        // dialog or the toast.
        withContext(Dispatchers.Main) {
            dismissWaitDialog()
            if (genAuthResult != null) {
                // For example, a first attempt with sign-type 0 gets code 1001. Confirming the
                // dialog calls toSignInGen(genToken, 1, true), which resends the same token with
                // sign-type 1 and isAgain set.
                if(genAuthResult.code == 1001) {
                    val forceSignInDialogFragment = ForceSignInDialogFragment()
                    forceSignInDialogFragment.isCancelable = false
                    forceSignInDialogFragment.setOnConfirmListener {
                        toSignInGen(genToken, 1, true)
                    }
                    forceSignInDialogFragment.show(supportFragmentManager, "force_sign_in")
                } else  if(!TextUtils.isEmpty(genAuthResult.result?.token)) {
                    DataShare.putValue("cal_user_token_key", genAuthResult.result?.token)
                    setResult(IntentExtras.USER_SIGN_IN_RESULT)
                    finish()
                } else {
                    // On a retry with no token, genLogin(false, 1) opens a fresh Gen login without
                    // toasts, keeping sign-type 1.
                    if (isAgain) {
                        genLogin(false, 1);
                    } else {
                        Toast.makeText(this@UserSignInActivity, genAuthResult.message, Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                // A null result means the request threw or returned no body.
                Toast.makeText(this@UserSignInActivity, "登录失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Follows the same pattern as runSignInGen. Code 1001 asks for confirmation and resends the
     * same QQ JSON with sign-type 1. If the code is not 1001 and result is null, only the wait
     * dialog is dismissed.
     */
    private suspend fun runSignInQQ(info: Any?, isForce: Int) {
        val thirdSignInStatResult = getQQThirdSignInStateResult(info, isForce)
        withContext(Dispatchers.Main) {
            dismissWaitDialog()
            if (thirdSignInStatResult != null) {
                if(thirdSignInStatResult.code == 1001) {
                    val forceSignInDialogFragment = ForceSignInDialogFragment()
                    forceSignInDialogFragment.isCancelable = false
                    forceSignInDialogFragment.setOnConfirmListener {
                        toSignInQQ(info, 1)
                    }
                    forceSignInDialogFragment.show(supportFragmentManager, "force_sign_in")
                } else if (thirdSignInStatResult.result != null) {
                    val token = thirdSignInStatResult.result?.token
                    val isBindAccount = thirdSignInStatResult.result!!.bindAccount
                    //还没绑定账号
                    if(TextUtils.isEmpty(token) && !isBindAccount) {
                        val intent = Intent(this@UserSignInActivity, ThirdAccountBindActivity::class.java)
                        intent.putExtra("third_sign_in_info_key", thirdSignInStatResult.result)
                        startActivityForResult(intent, 1)
                    } else {
                        // Covers both a token already issued and an account marked as bound.
                        DataShare.putValue("cal_user_token_key", thirdSignInStatResult.result?.token)
                        setResult(IntentExtras.USER_SIGN_IN_RESULT)
                        finish()
                    }
                }
            } else {
                Toast.makeText(this@UserSignInActivity, "QQ登录失败", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
