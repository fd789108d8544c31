/*
 * Shows the signed-in user's profile and lets them edit it. onCreate sets the status bar colour,
 * then reads the stored token and closes the screen when the token is empty. It wires every row
 * and watcher, registers the change listener and only then starts observing the user row by token.
 * UserObserver fills the widgets and resolves the address on the IO dispatcher. Edits write
 * straight into the shared user object and call userInfoChangeListener. Phone, e-mail and password
 * changes go through checkAccountCompletedTask. The blocking network helpers return null or false
 * on any failure, and the shown callers run them on the IO dispatcher.
 */
package ej.easyjoy.user

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.wheelpicker.AdministrativeMap
import com.wheelpicker.AdministrativeUtil
import com.wheelpicker.DataPicker

import ej.easyjoy.cal.activity.BaseActivity
import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.StatusBarUtils
import ej.easyjoy.floatbutton.IntentExtras
import ej.easyjoy.net.NetManager
import ej.easyjoy.server.GlobalInfoManager
import ej.easyjoy.user.utils.ImageUtils1
import ej.easyjoy.user.weight.AccountCompleteDialogFragment
import ej.easyjoy.user.weight.EmailBindDialogFragment
import ej.easyjoy.user.weight.PasswordUpdateDialogFragment
import ej.easyjoy.user.weight.TelephoneBindDialogFragment
import ej.easyjoy.user.weight.UserInfoPopupWindow
import ej.easyjoy.vo.CheckAccountCompleteResult
import ej.easyjoy.vo.CheckParamsResult
import ej.easyjoy.vo.UpdateAccountInfo
import ej.easyjoy.vo.UpdateEmailInfo
import ej.easyjoy.vo.UpdatePasswordInfo
import ej.easyjoy.vo.User
import ej.easyjoy.vo.UserGoods
import ej.easyjoy.vo.UserHeadResultData
import ej.easyjoy.vo.UserInfoRequest
import ej.easyjoy.vo.UserResultData
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ActivityUserInfoBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.jvm.internal.Ref

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import java.io.File
import java.text.SimpleDateFormat

/**
 * Fills the form on each emission of the observed user row. A null row shows a failure toast and
 * closes the screen. The address part runs as a separate coroutine, so the widgets above are set
 * before the address text is.
 */
internal class UserObserver(
    private val activity: UserInfoActivity
) : Observer<User?> {
    override fun onChanged(user: User?) {
        // The literal key is read here. An empty value makes the observer ignore the emission
        // entirely; clearUserAfterPasswordChangedTask leaves the token in that state.
        if (TextUtils.isEmpty(DataShare.getString("cal_user_token_key"))) {
            return
        }
        if (user != null) {
            // This must be assigned before any widget is set. The text watchers and the sex
            // listener compare new values against this object, so setting the widgets afterwards
            // finds equal values and leaves isCanUpdate false.
            activity.user = user
            // The remote head image is cropped to a circle, and the default drawable shows until
            // it loads. An empty headImg uses the default drawable directly.
            if (!TextUtils.isEmpty(user.headImg)) {
                Glide.with(activity)
                    .load(user.headImg)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .apply(RequestOptions().placeholder(R.drawable.user_head_normal_image_1))
                    .into(activity.binding.headView)
            } else {
                activity.binding.headView.setImageResource(R.drawable.user_head_normal_image_1)
            }
            // An empty nickname or name leaves the field's current text untouched rather than
            // clearing it.
            if (!TextUtils.isEmpty(user.nickname)) {
                activity.binding.nicknameView.setText(user.nickname)
            }
            // A non-empty account replaces the bind prompt with the account text; an empty one
            // hides the text and shows the prompt. The e-mail block below follows the same
            // pattern.
            if (!TextUtils.isEmpty(user.account)) {
                activity.binding.telephoneView.text = user.account
                activity.binding.telephoneView.visibility = View.VISIBLE
                activity.binding.bindTelView.visibility = View.GONE
            } else {
                activity.binding.telephoneView.visibility = View.GONE
                activity.binding.bindTelView.visibility = View.VISIBLE
            }
            if (!TextUtils.isEmpty(user.email)) {
                activity.binding.emailView.text = user.email
                activity.binding.emailView.visibility = View.VISIBLE
                activity.binding.bindEmailView.visibility = View.GONE
            } else {
                activity.binding.emailView.visibility = View.GONE
                activity.binding.bindEmailView.visibility = View.VISIBLE
            }
            // The verify prompt appears only for a present e-mail whose emailCheck is 0. The click
            // handler treats emailCheck 1 as already verified.
            if (!TextUtils.isEmpty(user.email) && user.emailCheck == 0) {
                activity.binding.emailCheckView.visibility = View.VISIBLE
            } else {
                activity.binding.emailCheckView.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(user.name)) {
                activity.binding.nameView.setText(user.name)
            }
            // A null sex leaves both buttons as laid out. A sex of 0 checks female and any other
            // value checks male. A stored value other than 0 or 1 is then rewritten to 1 by the
            // sex listener, which also marks the form changed.
            if (user.sex != null) {
                if (user.sex != null && user.sex == 0) {
                    activity.binding.femaleButton.isChecked = true
                } else {
                    activity.binding.maleButton.isChecked = true
                }
            }
            if (!TextUtils.isEmpty(user.bloodType)) {
                // The stored value is shown with the suffix 型 appended; for example, A is shown as
                // A型.
                activity.binding.bloodTypeView.text = user.bloodType + "型"
            }
            if (!TextUtils.isEmpty(user.birthday)) {
                activity.binding.birthdayView.text = user.birthday
            }
            // Resolve the user's province/city/area off the main thread, then show the address
            activity.lifecycleScope.launch(Dispatchers.IO) {
                // The map is loaded again on every emission and replaces mAdministrativeMap. The
                // three user fields are not reset first. A level whose code finds no match keeps
                // its previous value, which is null on the first load, and the search below that
                // level is skipped.
                activity.mAdministrativeMap = AdministrativeUtil.loadCity(activity)
                for (provinceVo in activity.mAdministrativeMap!!.provinces) {
                    if (provinceVo.code == activity.user!!.provinceCode) {
                        activity.userProvince = provinceVo
                        for (cityVo in provinceVo.cities) {
                            if (cityVo.code == activity.user!!.cityCode) {
                                activity.userCity = cityVo
                                for (areaVo in cityVo.areas) {
                                    if (areaVo.code == activity.user!!.areaCode) {
                                        activity.userArea = areaVo
                                    }
                                }
                            }
                        }
                    }
                }
                // The found names are joined with hyphens. A province and city with no area give
                // Province-City. When nothing is found, the text is empty and the view keeps what
                // it had.
                withContext(Dispatchers.Main) {
                    var address = ""
                    if (activity.userProvince != null) {
                        address = activity.userProvince!!.name
                    }
                    if (activity.userCity != null) {
                        address += "-" + activity.userCity!!.name
                    }
                    if (activity.userArea != null) {
                        address += "-" + activity.userArea!!.name
                    }
                    if (!TextUtils.isEmpty(address)) {
                        activity.binding.cityView.text = address
                    }
                }
            }
        } else {
            // No stored user for the token closes the screen.
            Toast.makeText(activity, "获取用户信息失败", Toast.LENGTH_SHORT).show()
            activity.finish()
        }
    }
}

// Runs in the background; asks the user to complete the account first, otherwise continues with the requested action
internal suspend fun checkAccountCompletedTask(activity: UserInfoActivity, state: Int) {
    // This is a blocking call made on the caller's IO dispatcher. The result is handled on the
    // main thread, where the wait dialog opened by checkAccountCompleted is dismissed before
    // anything else is shown.
    val checkAccountCompleteResult = activity.checkAccountPassword()
    withContext(Dispatchers.Main) {
        Log.e("fkdjkffkfkfkfk", "checkAccountCompleteResult1111=$checkAccountCompleteResult")
        activity.dismissWaitDialog()
        if (checkAccountCompleteResult != null) {
            // When isEmpty is true, the account-complete dialog opens instead of the requested
            // action. It is prefilled with any account the server returned.
            if (checkAccountCompleteResult.result.isEmpty) {
                val accountCompleteDialogFragment = AccountCompleteDialogFragment()
                if (!TextUtils.isEmpty(checkAccountCompleteResult.result.account)) {
                    accountCompleteDialogFragment.setTelephone(checkAccountCompleteResult.result.account!!)
                }
                accountCompleteDialogFragment.setOnConfirmListener(
                    AccountCompleteConfirmListener(activity, accountCompleteDialogFragment)
                )
                accountCompleteDialogFragment.show(activity.supportFragmentManager, "account_complete")
            } else {
                // The state is one of BIND_ACCOUNT, BIND_EMAIL or UPDATE_PASSWORD. Any other value
                // closes the wait dialog and does nothing more.
                when (state) {
                    0 -> activity.bindTel()
                    1 -> activity.bindEmail()
                    2 -> activity.showUpdatePasswordView()
                }
            }
        } else {
            // A null result covers both a request that threw and a response with no body.
            Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Connects the account-complete dialog's confirm to completeAccount. The wait dialog is shown on
 * the main thread, then completeAccount runs on the IO dispatcher with the entered phone, password
 * and the dialog itself.
 */
internal class AccountCompleteConfirmListener(
    private val activity: UserInfoActivity,
    private val accountCompleteDialogFragment: AccountCompleteDialogFragment
) : AccountCompleteDialogFragment.OnConfirmListener {
    override fun onConfirm(tel: String, password: String) {
        activity.showWaitDialog()
        activity.lifecycleScope.launch(Dispatchers.IO) {
            activity.completeAccount(tel, password, accountCompleteDialogFragment)
        }
    }
}

// After a password change the local user data is cleared and the user has to log in again
internal suspend fun clearUserAfterPasswordChangedTask(activity: UserInfoActivity) {
    // Both the user row and its goods rows are deleted by the current token before that token is
    // cleared on the main thread. Clearing it first would make both lookups use an empty key.
    activity.userViewModel!!.deleteUserByToken(DataShare.getString("cal_user_token_key", "")!!)
    activity.userViewModel!!.deleteUserGoodsByToken(DataShare.getString("cal_user_token_key", "")!!)
    withContext(Dispatchers.Main) {
        Toast.makeText(activity, "密码修改成功，请重新登录", Toast.LENGTH_SHORT).show()
        // onCreate and UserObserver both treat an empty token as signed out.
        DataShare.putValue("cal_user_token_key", "")
        activity.finish()
    }
}

/**
 * Formats the picked time, in milliseconds, as yyyy-MM-dd in the device time zone. It shows the
 * result, marks the form changed and stores it on the shared user object.
 */
internal class BirthdayConfirmListener(private val activity: UserInfoActivity) :
    BirthdayChooseDialogFragment.OnConfirmListener {
    override fun onConfirm(time: Long) {
        val birthday = activity.simpleDateFormat.format(time)
        activity.binding.birthdayView.text = birthday
        activity.userInfoChangeListener?.onChange()
        // The user is non-null here because the birthday row's click handler returns early until
        // the user has loaded.
        activity.user!!.birthday = birthday
    }
}

/**
 * The older profile editor: head image, nickname, name, sex, birthday, blood type and address are
 * edited in place and sent together by the confirm button (ConfirmClickListener); phone, e-mail
 * and password go through their own dialogs after the server confirms the account is complete
 * (checkAccountCompletedTask). The signed-in user comes from the local database by the stored
 * token (UserObserver).
 */
class UserInfoActivity : BaseActivity() {
    /**
     * These values are passed to checkAccountCompletedTask as its state.
     */
    companion object {
        const val BIND_ACCOUNT = 0
        const val BIND_EMAIL = 1
        const val UPDATE_PASSWORD = 2
    }

    /**
     * This is the request code for the gallery pick started by changeHead. onActivityResult tests
     * it before ImageUtils1.REQUEST_CROP_CODE, so the two must differ or crop results would be
     * taken for picks.
     */
    private var REQUEST_PHOTO_CODE = 1

    /**
     * The view model is set in onCreate. The top-level tasks and checkUserFormWeb dereference it
     * with !!, so they must run after onCreate.
     */
    var userViewModel: UserViewModel? = null
    lateinit var binding: ActivityUserInfoBinding
    /**
     * Non-null only while a wait dialog is tracked. showWaitDialog checks it so that a second
     * dialog is never stacked.
     */
    private var waitDialogFragment: WaitDialogFragment? = null
    /**
     * Read once from the starting intent, defaulting to false. It only chooses the head background
     * and the badge visibility.
     */
    private var isVip = false
    private var userInfoPopupWindow: UserInfoPopupWindow? = null
    /**
     * Stays null until UserObserver's first non-null emission, which is why every row's click
     * handler returns early on null. Form edits are written directly into this object.
     */
    var user: User? = null
    var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * The chosen head image waiting to be uploaded. showPendingHead sets it and uploadHeadImage
     * reads it.
     */
    var userHeadFile: File? = null
    /**
     * Set once by registerCallback in onCreate. Every edit path calls it with ?., so an edit made
     * before registration would not be recorded.
     */
    var userInfoChangeListener: UserInfoChangeListener? = null

    /**
     * The province, city and area tree, loaded on the IO dispatcher by UserObserver or by
     * showCityChooseView.
     */
    var mAdministrativeMap: AdministrativeMap? = null
    /**
     * These three fields hold the user's current place at each level. They are found by matching
     * the user's codes in UserObserver and are replaced by the picker's selection.
     */
    var userProvince: AdministrativeMap.Province? = null
    var userCity: AdministrativeMap.City? = null
    var userArea: AdministrativeMap.Area? = null

    /**
     * Set true, and the confirm button restyled, by the change listener registered in onCreate.
     * Nothing shown here sets it back to false.
     */
    var isCanUpdate = false
    /**
     * Guards the e-mail verify prompt against re-entry while its click handler runs.
     */
    private var isCheckEmail = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 9 with result 7 comes back from ForgetPasswordActivity, which the password
        // dialog's "forgot password" opens: the password was reset, so the local user is cleared
        // and the user has to sign in again.
        if (requestCode == IntentExtras.USER_FORGET_PASSWORD_REQUEST && resultCode == IntentExtras.FORGET_PASSWORD_RESULT) {
            lifecycleScope.launch(Dispatchers.IO) {
                clearUserAfterPasswordChangedTask(this@UserInfoActivity)
            }
        } else if (requestCode == REQUEST_PHOTO_CODE) {
            // A picked image is copied first, then cropImageUri is asked for a 200 by 200 crop of
            // ImageUtils1's current URI. An empty result does nothing. Without a cropper the copy
            // is used as it is.
            if (data != null && data.data != null) {
                // The picked image is copied before the crop request, because both the crop and
                // the no-cropper fallback work from ImageUtils1's current URI.
                ImageUtils1.copyImageUri(this, data.data!!)
                val cropping = ImageUtils1.cropImageUri(
                    this,
                    ImageUtils1.getCurrentUri(),
                    200,
                    200
                )
                if (!cropping) {
                    showPendingHead(ImageUtils1.getCurrentUri())
                }
            }
        } else if (requestCode == ImageUtils1.REQUEST_CROP_CODE) {
            val currentUri = ImageUtils1.getCurrentUri()
            // A cancelled or failed crop deletes the current image instead of showing it.
            // userHeadFile and the preview stay as they were.
            if (resultCode == Activity.RESULT_OK) {
                showPendingHead(currentUri)
            } else {
                ImageUtils1.deleteImageUri(this, currentUri)
            }
        }
    }

    /**
     * Records the file behind the URI for upload, marks the form changed and previews the image as
     * a circle. The preview loads from the URI itself, while the upload uses the path that
     * toHeadFile maps it to.
     */
    private fun showPendingHead(currentUri: Uri) {
        userHeadFile = toHeadFile(currentUri)
        userInfoChangeListener?.onChange()

        Glide.with(this).load(currentUri)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .apply(RequestOptions().placeholder(R.drawable.user_head_normal_image_1))
            .into(binding.headView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Dark colours apply when the user forced dark mode, or when following the system while
        // the system is dark. Because && binds tighter than ||, user_dark_model 1 is enough on its
        // own. Otherwise USER_THEME 1, 2 and 3 each pick a colour, and any other value falls back
        // to the default.
        if (DataShare.getValue("user_dark_model") == 1 ||
            DataShare.getValue("system_dark_model") == 1 && DarkUtils.getDarkModeStatus(this)
        ) { //暗色
            StatusBarUtils.setStatusBarColor(this, R.color.status_bar_color)
        } else {
            if (DataShare.getValue("USER_THEME") == 1) {
                StatusBarUtils.setStatusBarColor(this, R.color.status_bar_color_2)
            } else if (DataShare.getValue("USER_THEME") == 2) {
                StatusBarUtils.setStatusBarColor(this, R.color.status_bar_color_1)
            } else if (DataShare.getValue("USER_THEME") == 3) {
                StatusBarUtils.setStatusBarColor(this, R.color.status_bar_color_3)
            } else {
                StatusBarUtils.setStatusBarColor(this, R.color.status_bar_color)
            }
        }
        // The binding must exist before any listener, or UserObserver, touches a view.
        binding = ActivityUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.moreButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showMoreMenu(binding.moreButton)
            }
        })

        binding.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        // The view model is scoped to this activity's lifecycle, so it survives configuration
        // changes.
        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)

        val token = DataShare.getString(IntentExtras.USER_TOKEN_KEY, "")
        isVip = intent?.getBooleanExtra(IntentExtras.VIP_STATE_KEY, false) ?: false

        // Without a token the screen closes before any listener is set up, and the user is never
        // observed.
        if (TextUtils.isEmpty(token)) {
            Toast.makeText(this, "获取用户信息失败", Toast.LENGTH_SHORT).show()
            finish()
            return
        } else {
            if (isVip) {
                binding.headView.setBackgroundResource(R.drawable.vip_head_backgroud_drawable)
                binding.vipTipsImageView.visibility = View.VISIBLE
            } else {
                binding.headView.setBackgroundResource(R.drawable.vip_enable_head_backgroud_drawable)
                binding.vipTipsImageView.visibility = View.GONE
            }
        }

        // Every edit path calls this one listener. It restyles the confirm button and sets
        // isCanUpdate.
        registerCallback(object : UserInfoChangeListener {
            override fun onChange() {
                binding.confirmButton.setBackgroundResource(R.drawable.click_button_bg_18)
                isCanUpdate = true
            }
        })

        binding.headGroup.setOnClickListener(HeadImageClickListener(this))

        // Phone binding waits for the user to load, then goes through the server's
        // account-complete check before the bind dialog opens.
        binding.telGroup.setOnClickListener OnClickListener@{
            if (user == null) {
                return@OnClickListener
            }
            checkAccountCompleted(BIND_ACCOUNT)
        }

        binding.emailGroup.setOnClickListener OnClickListener@{
            if (user == null) {
                return@OnClickListener
            }
            checkAccountCompleted(BIND_EMAIL)
        }

        // isCheckEmail is cleared on every path before the handler returns, so it only blocks
        // clicks that arrive during this synchronous call.
        binding.emailCheckView.setOnClickListener() {
            if (isCheckEmail) { //正在检验
                return@setOnClickListener
            } else {
                if (user == null) {
                    return@setOnClickListener
                }
                isCheckEmail = true
                // An e-mail that is already verified just hides the prompt and shows a toast.
                if (user!!.emailCheck == 1) {
                    binding.emailCheckView.visibility = View.GONE
                    Toast.makeText(this, "邮箱已验证", Toast.LENGTH_SHORT).show()
                    isCheckEmail = false
                    return@setOnClickListener
                }
                // The dialog cannot be dismissed by back or an outside touch. The prompt is hidden
                // as soon as the dialog opens, whatever the dialog's outcome.
                val emailCheckDialogFragment = EmailCheckDialogFragment()
                emailCheckDialogFragment.setCancelable(false)
                emailCheckDialogFragment.setUser(user!!)
                emailCheckDialogFragment.setOnConfirmListener(EmailCheckConfirmListener())
                emailCheckDialogFragment.show(supportFragmentManager, "email_check")
                binding.emailCheckView.visibility = View.GONE
                isCheckEmail = false
            }
        }

        binding.sexButton.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                if (checkedId == R.id.male_button) {
                    if (user != null) {
                        // onChange fires only when the value actually differs. UserObserver checks
                        // the buttons after this.user is set, so loading reproduces the stored sex
                        // and leaves isCanUpdate false.
                        if (user!!.sex != 1) {
                            userInfoChangeListener?.onChange()
                            user!!.sex = 1
                        }
                    }
                } else {
                    if (user != null) {
                        if (user!!.sex != 0) {
                            user!!.sex = 0
                            userInfoChangeListener?.onChange()
                        }
                    }
                }
            }
        })


        binding.nicknameView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (user != null) {
                    // Null and "" count as equal, so clearing a field whose nickname is null
                    // raises no change. Because UserObserver assigns this.user before calling
                    // setText, the loaded nickname matches and the form is not marked dirty on
                    // load.
                    if (TextUtils.isEmpty(s) && TextUtils.isEmpty(user!!.nickname) ||
                        !TextUtils.isEmpty(s) && TextUtils.equals(s, user!!.nickname)
                    ) {

                    } else {
                        userInfoChangeListener?.onChange()
                        // Each text change that differs from the stored value is written at once,
                        // so the shared user always holds the field's current text.
                        user!!.nickname = s.toString()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Uses the same empty-or-equal comparison as the nickname watcher, applied to name.
        binding.nameView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (user != null) {
                    if (TextUtils.isEmpty(s) && TextUtils.isEmpty(user!!.name) ||
                        !TextUtils.isEmpty(s) && TextUtils.equals(s, user!!.name)
                    ) {

                    } else {
                        user!!.name = s.toString()
                        userInfoChangeListener?.onChange()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // The address row has no user check. The picker only updates the activity's place fields
        // and the text.
        binding.cityGroup.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showCityChooseView()
            }
        })

        // Opens only after the user has loaded, because BirthdayConfirmListener writes the picked
        // date into user with !!.
        binding.birthdayGroup.setOnClickListener OnClickListener@{
            if (user == null) {
                return@OnClickListener
            }
            BirthdayClickListener(this).onClick(it)
        }

        // The blood-type row also waits for the user to load before its listener runs.
        binding.bloodTypeGroup.setOnClickListener OnClickListener@{
            if (user == null) {
                return@OnClickListener
            }
            BloodTypeClickListener(this).onClick(it)
        }

        binding.confirmButton.setOnClickListener(ConfirmClickListener(this))

        // Observation starts last, after every watcher and the change callback are in place. The
        // first emission's widget updates therefore reach the watchers and compare equal to the
        // user it has just set.
        userViewModel!!.observeUserByToken(token).observe(this, UserObserver(this))
    }

    //------------------------------------自定义函数---------------------------------------
    /**
     * Blocking; asks the server whether the account still lacks a phone number and password.
     * Null means the request failed or returned no body.
     */
    fun checkAccountPassword(): CheckAccountCompleteResult? {
        var result: CheckAccountCompleteResult? = null
        try {
            // execute() blocks the calling thread. The stored token is sent together with the
            // global parameters.
            val resultObj = NetManager.userHttpService.checkAccountPassword(
                GlobalInfoManager.getInstance().getGlobalParams(),
                DataShare.getString(IntentExtras.USER_TOKEN_KEY, ""),
            ).execute().body()
            result = resultObj
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * A blocking call that sends the new account details with the stored token. Null means the
     * request threw or the body was empty.
     */
    fun bindAccount(updateAccountInfo: UpdateAccountInfo): CheckParamsResult? {
        var result: CheckParamsResult? = null
        try {
            val resultObj = NetManager.userHttpService.updateAccount(
                GlobalInfoManager.getInstance().getGlobalParams(),
                DataShare.getString(IntentExtras.USER_TOKEN_KEY, ""),
                updateAccountInfo
            ).execute().body()
            result = resultObj
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Follows the same pattern as bindAccount for the e-mail update. It overloads the no-argument
     * bindEmail, which opens the dialog instead.
     */
    fun bindEmail(updateEmailInfo: UpdateEmailInfo): CheckParamsResult? {
        var result: CheckParamsResult? = null
        try {
            val resultObj = NetManager.userHttpService.updateEmail(
                GlobalInfoManager.getInstance().getGlobalParams(),
                DataShare.getString(IntentExtras.USER_TOKEN_KEY, ""),
                updateEmailInfo
            ).execute().body()
            result = resultObj
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Follows the same blocking pattern for the password change. Null again covers both a thrown
     * request and an empty body.
     */
    fun updatePassword(updatePasswordInfo: UpdatePasswordInfo): CheckParamsResult? {
        var result: CheckParamsResult? = null
        try {
            val resultObj = NetManager.userHttpService.updatePassword(
                GlobalInfoManager.getInstance().getGlobalParams(),
                DataShare.getString(IntentExtras.USER_TOKEN_KEY, ""),
                updatePasswordInfo
            ).execute().body()
            result = resultObj
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Phone, e-mail and password changes first ask the server whether the account is complete;
     * checkAccountCompletedTask then opens the account-complete dialog or the requested one.
     */
    private fun checkAccountCompleted(initType: Int) {
        // The wait dialog shown here is dismissed by checkAccountCompletedTask on the main thread,
        // whatever the server answers.
        showWaitDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            checkAccountCompletedTask(this@UserInfoActivity, initType)
        }
    }

    /** Body of the account-complete dialog's confirm (AccountCompleteConfirmListener). */
    suspend fun completeAccount(
        tel: String,
        password: String,
        accountCompleteDialogFragment: AccountCompleteDialogFragment
    ) {
        AccountCompleteConfirm(this, accountCompleteDialogFragment, tel, password).confirm()
    }

    fun bindTel() {
        // The callback reads the dialog through the Ref when the request finishes.
        val telephoneBindDialogFragment = Ref.ObjectRef<TelephoneBindDialogFragment>()
        telephoneBindDialogFragment.element = TelephoneBindDialogFragment()
        // user!! holds because this dialog is reached only from the phone row, which returns early
        // while user is null.
        telephoneBindDialogFragment.element.setTelephone(user!!.account)
        telephoneBindDialogFragment.element.addBindSuccessCallback(
            TelBindCallback(this, telephoneBindDialogFragment)
        )
        telephoneBindDialogFragment.element.show(supportFragmentManager, "tel_bind")
    }

    /**
     * Follows the same pattern as bindTel for the e-mail dialog. It is also given the user's
     * account, and the callback reads the dialog through the Ref.
     */
    fun bindEmail() {
        val emailBindDialogFragment = Ref.ObjectRef<EmailBindDialogFragment>()
        emailBindDialogFragment.element = EmailBindDialogFragment()
        emailBindDialogFragment.element.setTelephone(user!!.account)
        emailBindDialogFragment.element.addBindSuccessCallback(
            EmailBindCallback(this, emailBindDialogFragment)
        )
        emailBindDialogFragment.element.show(supportFragmentManager, "email_bind")
    }

    /**
     * Reached from the menu's password item after the account check. The dialog gets the account,
     * and its confirm listener also gets the dialog.
     */
    fun showUpdatePasswordView() {
        val passwordUpdateDialogFragment = PasswordUpdateDialogFragment()
        passwordUpdateDialogFragment.setTelephone(user!!.account)
        passwordUpdateDialogFragment.setOnConfirmListener(
            PasswordUpdateConfirmListener(this, passwordUpdateDialogFragment)
        )
        passwordUpdateDialogFragment.show(supportFragmentManager, "password_update")
    }

    /**
     * Opens the gallery for any image type. The pick comes back in onActivityResult under
     * REQUEST_PHOTO_CODE.
     */
    fun changeHead() {
        val intentApplyPhoto = Intent(
            Intent.ACTION_PICK,
            null
        )
        intentApplyPhoto.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intentApplyPhoto, REQUEST_PHOTO_CODE)
    }

    /**
     * Turns a content URI path into a file path under this app's external files directory by
     * swapping its first segment. For example, /external_files_path/head.jpg becomes the external
     * files directory followed by head.jpg. A path with none of the three prefixes is used
     * unchanged, and a URI with no path gives null.
     */
    private fun toHeadFile(outputUri: Uri): File? {
        val filesPath = getExternalFilesDir(null)!!.path + "/"
        var pathStr = outputUri.path
        if (pathStr != null) {
            if (pathStr.startsWith("/external-path")) {
                pathStr = pathStr.replace("/external-path/", filesPath)
            } else if (pathStr.startsWith("/external_storage_root/")) {
                pathStr = pathStr.replace("/external_storage_root/", filesPath)
            } else if (pathStr.startsWith("/external_files_path/")) {
                pathStr = pathStr.replace("/external_files_path/", filesPath)
            }

            Log.e("fkfkfkfkfkfkf", "pathStr=" + pathStr)
            return File(pathStr)
        }
        return null
    }

    /**
     * Requires userHeadFile to be set. The file is sent as the multipart part "file" under its own
     * name. Any failure, including a null file, returns null; ConfirmClickListener then keeps the
     * previous head image.
     */
    fun uploadHeadImage(): UserHeadResultData? {
        var userHeadResultData: UserHeadResultData? = null
        try {
            val requestBody: RequestBody = userHeadFile!!.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val filePart = MultipartBody.Part.createFormData("file", userHeadFile!!.name, requestBody)
            val result = NetManager.userHttpService.uploadFile(
                user!!.token, GlobalInfoManager.getInstance().getGlobalParams(), filePart
            ).execute().body()
            // Only the inner result is returned, so a body without one also yields null.
            if (result != null) {
                userHeadResultData = result.result
            }
        } catch (e: Exception) {
        }
        return userHeadResultData
    }

    /**
     * A blocking call that returns true only when the body is present and its result flag is true.
     * A null flag makes the !! throw inside the try, which also gives false.
     */
    fun updateUserInfo(userInfoRequest: UserInfoRequest): Boolean {
        var result = false
        try {
            val userInfoResponse = NetManager.userHttpService.updateUserInfo(
                user!!.token, GlobalInfoManager.getInstance().getGlobalParams(), userInfoRequest
            ).execute().body()
            if (userInfoResponse != null) {
                if (userInfoResponse.result!!) {
                    result = true
                }
            }
        } catch (e: Exception) {
        }
        return result
    }


    private fun showLogoutView() {
        // Shown for the menu's delete-account item.
        val dialogFragment = UserLogoutDialogFragment()
        dialogFragment.show(supportFragmentManager, "logout")
    }

    /**
     * Shows at most one wait dialog at a time, and a call while one is tracked does nothing. Each
     * show therefore needs a matching dismissWaitDialog before the next one can appear.
     */
    fun showWaitDialog() {
        if (waitDialogFragment == null) {
            waitDialogFragment = WaitDialogFragment()
            waitDialogFragment!!.isCancelable = false
            waitDialogFragment!!.show(supportFragmentManager, "wait_dialog")
        }
    }

    /**
     * Callers reach this after background work, when the activity may already have saved its
     * state; dismissAllowingStateLoss avoids the exception that a plain dismiss raises then. The
     * field is cleared even if the dialog was never showing, so the next show creates a new one.
     */
    fun dismissWaitDialog() {
        if (waitDialogFragment != null) {
            if (waitDialogFragment!!.dialog != null && waitDialogFragment!!.dialog!!.isShowing) {
                waitDialogFragment!!.dismissAllowingStateLoss()
            }
            waitDialogFragment = null
        }
    }

    /**
     * The address list is read off the main thread (once; UserObserver usually has it already),
     * then the picker starts on the user's current province, city and area.
     */
    private fun showCityChooseView() {
        lifecycleScope.launch(Dispatchers.IO) {
            if (mAdministrativeMap == null) {
                mAdministrativeMap = AdministrativeUtil.loadCity(this@UserInfoActivity)
            }
            withContext(Dispatchers.Main) {
                // Any of the three current levels passed to the picker may be null.
                DataPicker.pickAddress(
                    this@UserInfoActivity, mAdministrativeMap!!, userProvince, userCity, userArea,
                    object : DataPicker.OnAddressPickListener {
                        // The text is "Province", "Province-City" or "Province-City-Area" by the
                        // levels the chosen place has.
                        override fun onAddressPicked(
                            province: AdministrativeMap.Province,
                            city: AdministrativeMap.City?,
                            area: AdministrativeMap.Area?
                        ) {
                            var cityStr = province.name
                            if (city != null && !TextUtils.isEmpty(city.name)) {
                                cityStr += "-" + city.name
                            }
                            if (area != null && !TextUtils.isEmpty(area.name)) {
                                cityStr += "-" + area.name
                            }
                            binding.cityView.text = cityStr

                            // Only these activity fields and the text change here; the codes on
                            // user are left as they were.
                            userProvince = province
                            userCity = city
                            userArea = area
                            userInfoChangeListener?.onChange()
                        }
                    }
                )
            }
        }
    }

    private fun registerCallback(userInfoChangeListener: UserInfoChangeListener) {
        this.userInfoChangeListener = userInfoChangeListener
    }

    /**
     * The popup is created once and reused. Its item listener is set again on each show: id 1
     * deletes the account and id 2 starts the account check with UPDATE_PASSWORD.
     */
    private fun showMoreMenu(parentView: View) {
        if (userInfoPopupWindow == null) {
            userInfoPopupWindow = UserInfoPopupWindow(this)
        }
        userInfoPopupWindow!!.setOnMenuItemClickListener(object :
            UserInfoPopupWindow.OnMenuItemClickListener {
            override fun onItemClick(type: Int) {
                when (type) {
                    UserInfoPopupWindow.DELETE_ACCOUNT -> {
                        showLogoutView()
                    }
                    UserInfoPopupWindow.UPDATE_PASSWORD -> {
                        if (user != null) {
                            checkAccountCompleted(UPDATE_PASSWORD)
                        }
                    }
                }
            }
        })
        userInfoPopupWindow!!.showAsDropDown(parentView)
    }

    /**
     * Refreshes the stored user from the server and returns the token to keep. A request that
     * throws returns the token unchanged. A null body or missing user deletes the local row,
     * clears the stored token and returns an empty string. Otherwise the row is updated or
     * inserted by userId, the goods are refreshed and the token is returned.
     */
    suspend fun checkUserFormWeb(token: String): String? {
        val result: UserResultData?
        try {
            result = NetManager.userHttpService.getUserInfo(
                token, GlobalInfoManager.getInstance().getGlobalParams()
            ).execute().body()
        } catch (e: Exception) {
            return token
        }

        if (result == null || result.result == null) {
            userViewModel!!.deleteUserByToken(token)
            DataShare.putValue(IntentExtras.USER_TOKEN_KEY, "")
            return ""
        }
        // The server's user is given the local token, since rows are looked up and deleted by
        // token elsewhere in this class.
        val user = result.result!!
        user.token = token
        val userId = user.userId
        if (userViewModel!!.getUserByUserId(userId) != null) {
            userViewModel!!.updateUser(user)
        } else {
            userViewModel!!.addUser(user)
        }
        checkUserGoodsFormWeb(token, user)
        return user.token
    }

    /**
     * Refreshes the stored goods, and only when the request did not throw. A non-empty list is
     * stamped with the user's token and userId and then added. A null body or empty list deletes
     * the goods stored under the token. A request that throws leaves the stored goods as they are.
     */
    suspend fun checkUserGoodsFormWeb(token: String, user: User) {
        var userGoodsList: List<UserGoods>? = null
        var isSuccess = false
        try {
            val result = NetManager.subscribeHttpService.getUserGoodsInfo(
                token,
                GlobalInfoManager.getInstance().getGlobalParams(),
                "513EBF58C54C1B6AEB803DB41226368A"
            ).execute().body()
            if (result != null) {
                userGoodsList = result.result
            }
            isSuccess = true
        } catch (e: Exception) {
        }

        if (isSuccess) {
            if (userGoodsList != null && userGoodsList.isNotEmpty()) {
                for (userGoods in userGoodsList) {
                    userGoods.token = user.token
                    userGoods.userId = user.userId
                }
                userViewModel!!.addUserGoods(userGoodsList)
            } else {
                userViewModel!!.deleteUserGoodsByToken(token)
            }
        }
    }

    //------------------------------------自定义类-----------------------------------------
    interface UserInfoChangeListener {
        /**
         * Called after any form edit. The implementation registered in onCreate activates the
         * confirm button.
         */
        fun onChange()
    }

}
