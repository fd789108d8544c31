package ej.easyjoy.user

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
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
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.google.gson.Gson
import com.wheelpicker.a
import com.wheelpicker.b
import com.wheelpicker.c
import com.wheelpicker.g_2
import com.wheelpicker.h

import d.c.a.j

import ej.easyjoy.cal.activity.BaseActivity
import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.StatusBarUtils
import ej.easyjoy.manager.GlobalInfoManager
import ej.easyjoy.net.NetManager
import ej.easyjoy.permission.SensitivePermissionsTipsDialogFragment
import ej.easyjoy.user.utils.ImageUtils1
import ej.easyjoy.user.weight.EmailBindDialogFragment
import ej.easyjoy.user.weight.PasswordUpdateDialogFragment
import ej.easyjoy.user.weight.TelephoneBindDialogFragment
import ej.easyjoy.user.weight.UserInfoPopupWindow
import ej.easyjoy.vo.AddressVO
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

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

class UserInfoActivity : BaseActivity() {
    /**
     * These values are passed to checkAccountCompleted as initType.
     */
    companion object {
        const val BIND_ACCOUNT = 0
        const val BIND_EMAIL = 1
        const val UPDATE_PASSWORD = 2
    }

    private var REQUEST_PHOTO_CODE = 1

    lateinit var userViewModel: UserViewModel
    lateinit var binding: ActivityUserInfoBinding
    private var waitDialogFragment: WaitDialogFragment? = null
    private var isVip = false
    private var userInfoPopupWindow: UserInfoPopupWindow? = null
    var user: User? = null
    var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    var userHeadFile: File? = null
    var userInfoChangeListener: UserInfoChangeListener? = null

    var mAdministrativeMap: a? = null
    var userProvince: a.c? = null
    var userCity: a.b? = null
    var userArea: a.a_2? = null

    var isCanUpdate = false
    private var isCheckEmail = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 9 with result 7 comes back from UserLoginActivity, which
        // checkAccountCompleted opens for state 2. The account is re-checked, and state 1 or 2
        // then leads straight to the password dialog.
        if (requestCode == 9 && resultCode == 7) {
            lifecycleScope.launch(Dispatchers.IO) {
                val result = checkAccountPassword()
                withContext(Dispatchers.Main) {
                    if (result != null) {
                        when (result.state) {
                            1, 2 -> {
                                showUpdatePasswordView()
                            }
                            else -> {
                                Toast.makeText(this@UserInfoActivity, "请完善密码", Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        Toast.makeText(this@UserInfoActivity, "校验密码完成失败", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } else if (requestCode == 1025) {
            // On return with code 1025, the picker opens only if j.a now passes for
            // WRITE_EXTERNAL_STORAGE, the same test the head group click uses.
            if (j.a(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                changeHead()
            }
        } else if (requestCode == REQUEST_PHOTO_CODE) {
            // A picked image is copied first, then cropImageUri is asked for a 200 by 200 crop of
            // ImageUtils1's current URI. An empty result does nothing.
            if (data != null && data.data != null) {
                ImageUtils1.copyImageUri(this, data.data!!)
                ImageUtils1.cropImageUri(
                    this,
                    ImageUtils1.getCurrentUri(),
                    200,
                    200
                )
            }
        } else if (requestCode == 5003) {
            // On RESULT_OK the current URI becomes the pending head file, shown as a preview, and
            // the form is marked changed. Otherwise the temporary image at that URI is deleted.
            val currentUri = ImageUtils1.getCurrentUri()
            if (resultCode == Activity.RESULT_OK) {
                userHeadFile = toHeadFile(currentUri)
                userInfoChangeListener?.onChange()

                Glide.with(this).load(currentUri)
                    .apply(bitmapTransform(CircleCrop()))
                    .apply(RequestOptions().placeholder(R.drawable.user_head_normal_image_1))
                    .into(binding.headView)
            } else {
                ImageUtils1.deleteImageUri(this, currentUri)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // && binds tighter than ||. The dark colour is used when user_dark_model is 1, or when
        // system_dark_model is 1 and the system is in dark mode. Only otherwise does USER_THEME 1,
        // 2 or 3 pick a colour.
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


        val userViewModelFactory = ViewModelProviders.of(this)
        userViewModel = userViewModelFactory.get(UserViewModel::class.java)

        val token = DataShare.getString(IntentExtras.USER_TOKEN_KEY, "")
        isVip = intent?.getBooleanExtra("vip_state_key", false) ?: false

        // Without a token the screen closes before any listener is set up, and initViewByData
        // never runs.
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

        // The single change listener lights the confirm button and sets isCanUpdate. Every field
        // editor reports edits through it.
        registerCallback(object : UserInfoChangeListener {
            override fun onChange() {
                binding.confirmButton.setBackgroundResource(R.drawable.click_button_bg_18)
                isCanUpdate = true
            }
        })

        binding.headGroup.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (j.a(
                        this@UserInfoActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    changeHead()
                } else {
                    showPermissionTipsDialog()
                }
            }
        })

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

        binding.emailCheckView.setOnClickListener() {
            if (isCheckEmail) { //正在检验
                return@setOnClickListener
            } else {
                if (user == null) {
                    return@setOnClickListener
                }
                isCheckEmail = true
                if (user!!.emailCheck == 1) {
                    binding.emailCheckView.visibility = View.GONE
                    Toast.makeText(this, "邮箱已验证", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                val emailCheckDialogFragment = EmailCheckDialogFragment()
                emailCheckDialogFragment.setCancelable(false)
                emailCheckDialogFragment.setUser(user!!)
                emailCheckDialogFragment.setOnConfirmListener(object : EmailCheckDialogFragment.OnConfirmListener {
                    override fun onConfirm(userEmail: String, emailCode: String) {
                    }
                })
                emailCheckDialogFragment.show(supportFragmentManager, "email_check")
                binding.emailCheckView.visibility = View.GONE
            }
        }

        binding.sexButton.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                if (checkedId == R.id.male_button) {
                    if (user != null) {
                        // onChange fires only when the value actually differs. The check() calls
                        // in initViewByData run after this.user is set, so they reproduce the
                        // stored sex and leave isCanUpdate false.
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
                    // raises no change. Because initViewByData assigns this.user before calling
                    // setText, the loaded nickname matches and the form is not marked dirty on
                    // load.
                    if (TextUtils.isEmpty(s) && TextUtils.isEmpty(user!!.nickname) ||
                        !TextUtils.isEmpty(s) && TextUtils.equals(s, user!!.nickname)
                    ) {

                    } else {
                        userInfoChangeListener?.onChange()
                        user!!.nickname = s.toString()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.nameView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (user != null) {
                    // Same rule as the nickname watcher: an empty field and an empty or null name
                    // are equal, so loading the stored name does not mark the form changed.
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

        binding.cityGroup.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showCityChooseView()
            }
        })

        binding.birthdayGroup.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (user == null) {
                    return
                }
                // The picker opens on today's date. The chosen day keeps the current time of day,
                // and DatePickerDialog and Calendar both use 0-based months.
                val calendar = Calendar.getInstance()
                DatePickerDialog(
                    this@UserInfoActivity,
                    { _, year, month, dayOfMonth ->
                        calendar.set(year, month, dayOfMonth)
                        user!!.birthday = calendar.time
                        binding.birthdayView.text = simpleDateFormat.format(calendar.time)
                        userInfoChangeListener?.onChange()
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }
        })

        binding.bloodTypeGroup.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (user == null) {
                    return
                }
                val bloodTypes = arrayOf("不知道", "A型", "B型", "AB型", "O型", "其他")
                AlertDialog.Builder(this@UserInfoActivity)
                    .setItems(bloodTypes) { _, which ->
                        user!!.bloodType = which.toString()
                        binding.bloodTypeView.text = bloodTypes[which]
                        userInfoChangeListener?.onChange()
                    }
                    .show()
            }
        })

        binding.confirmButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (user == null) {
                    Toast.makeText(this@UserInfoActivity, "操作失败，信息出现异常", Toast.LENGTH_SHORT).show()
                    return
                }
                // Only VIP users are stopped when nothing changed. Non-VIP users always submit.
                if (isVip && !isCanUpdate) {
                    Toast.makeText(this@UserInfoActivity, "信息未更新无需提交", Toast.LENGTH_SHORT).show()
                    return
                }
                // VIP users with emailState 1 cannot save until the email is verified. This
                // matches when initViewByData shows the email check view.
                if (isVip &&
                    user!!.emailState == 1 &&
                    user!!.emailCheck == 0
                ) {
                    Toast.makeText(this@UserInfoActivity, "邮箱未验证", Toast.LENGTH_SHORT).show()
                    return
                }

                val userInfoRequest = UserInfoRequest()
                val userInfoRequest1 = UserInfoRequest.UserInfoRequestBean()
                userInfoRequest1.userId = user!!.userId.toString()
                userInfoRequest1.name = if (user!!.name == null) "" else user!!.name
                userInfoRequest1.sex =
                    user!!.sex
                userInfoRequest1.height = user!!.height
                userInfoRequest1.weight = user!!.weight
                userInfoRequest1.nickname = if (user!!.nickname == null) "" else user!!.nickname
                userInfoRequest1.filePath = if (user!!.avatarPath == null) "" else user!!.avatarPath
                if (user!!.birthday != null) {
                    val birthday = simpleDateFormat.format(user!!.birthday)
                    // Any birthday whose yyyy-MM-dd text contains 1970 is sent as empty. For
                    // example, 1970-01-01 goes out as "". initViewByData uses the same test to
                    // leave the birthday view blank, so the two must change together.
                    if (birthday.contains("1970")) {
                        userInfoRequest1.birthday = ""
                    } else {
                        userInfoRequest1.birthday = simpleDateFormat.format(user!!.birthday)
                    }
                } else {
                    userInfoRequest1.birthday = ""
                }

                // Copies the mutable fields into locals so the null checks below smart-cast and
                // the values cannot change between the check and the read.
                val userProvince = userProvince
                val userCity = userCity
                val userArea = userArea
                // The address is attached only when at least one level was picked. Missing levels
                // go as "", and streetPart and other are always empty.
                if (userProvince != null || userCity != null || userArea != null) {
                    val addressBean = UserInfoRequest.UserInfoRequestBean.AddressBean()
                    addressBean.province = if (userProvince == null) "" else userProvince.getPickerViewText()
                    addressBean.city = if (userCity == null) "" else userCity.getPickerViewText()
                    addressBean.area = if (userArea == null) "" else userArea.getPickerViewText()
                    addressBean.streetPart = ""
                    addressBean.other = ""
                    userInfoRequest1.address = addressBean
                }
                userInfoRequest.bean = userInfoRequest1

                showWaitDialog()

                lifecycleScope.launch(Dispatchers.IO) {
                    var result = false
                    // When a new head image is pending, the profile update is sent only after the
                    // upload returns a non-empty filePath. A failed upload aborts the whole save
                    // and keeps userHeadFile, so the next confirm retries it.
                    if (userHeadFile != null) {
                        val userHeadResultData = uploadHeadImage()
                        if (userHeadResultData != null && !TextUtils.isEmpty(userHeadResultData.filePath)) {
                            userInfoRequest1.filePath = userHeadResultData.filePath
                            result = updateUserInfo(userInfoRequest)
                        } else {
                            result = false
                        }
                    } else {
                        result = updateUserInfo(userInfoRequest)
                    }
                    if (result) {
                        // Cleared only after the server accepts the update, so a later save does
                        // not upload the same image again. avatarPath then takes either the new
                        // upload path or the unchanged previous one.
                        userHeadFile = null
                        val token = user!!.token
                        user!!.avatarPath = userInfoRequest1.filePath
                        userViewModel.updateUser(user!!)
                        withContext(Dispatchers.Main) {
                            Toast.makeText(this@UserInfoActivity, "更新用户信息成功", Toast.LENGTH_SHORT).show()
                            dismissWaitDialog()
                            isCanUpdate = false
                        }
                        // A non-empty return shows the status toast. checkUserFormWeb returns the
                        // token both on success and when the request throws, and returns "" only
                        // when the server gives no user.
                        val checkedResult = checkUserFormWeb(token!!)
                        if (!TextUtils.isEmpty(checkedResult)) {
                            withContext(Dispatchers.Main) {
                                Toast.makeText(this@UserInfoActivity, "用户VIP状态已更新", Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(this@UserInfoActivity, "更新用户信息失败", Toast.LENGTH_SHORT).show()
                            dismissWaitDialog()
                        }
                    }
                }
            }
        })

        initViewByData(token!!)
    }

    //------------------------------------自定义函数---------------------------------------
    fun checkAccountPassword(): CheckAccountCompleteResult? {
        var result: CheckAccountCompleteResult? = null
        try {
            val resultObj = NetManager.userHttpService.checkAccountPassword(
                GlobalInfoManager.getInstance().getGlobalParams(this),
                DataShare.getString(IntentExtras.USER_TOKEN_KEY, ""),
            ).execute().body()
            result = resultObj
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Blocking, like checkAccountPassword. Null means the request failed or returned no body.
     */
    fun bindAccount(updateAccountInfo: UpdateAccountInfo): CheckParamsResult? {
        var result: CheckParamsResult? = null
        try {
            val resultObj = NetManager.userHttpService.updateAccount(
                GlobalInfoManager.getInstance().getGlobalParams(this),
                DataShare.getString(IntentExtras.USER_TOKEN_KEY, ""),
                updateAccountInfo
            ).execute().body()
            result = resultObj
        } catch (e: Exception) {
        }
        return result
    }

    fun bindEmail(updateEmailInfo: UpdateEmailInfo): CheckParamsResult? {
        var result: CheckParamsResult? = null
        try {
            val resultObj = NetManager.userHttpService.updateEmail(
                GlobalInfoManager.getInstance().getGlobalParams(this),
                DataShare.getString(IntentExtras.USER_TOKEN_KEY, ""),
                updateEmailInfo
            ).execute().body()
            result = resultObj
        } catch (e: Exception) {
        }
        return result
    }

    fun updatePassword(updatePasswordInfo: UpdatePasswordInfo): CheckParamsResult? {
        var result: CheckParamsResult? = null
        try {
            val resultObj = NetManager.userHttpService.updatePassword(
                GlobalInfoManager.getInstance().getGlobalParams(this),
                DataShare.getString(IntentExtras.USER_TOKEN_KEY, ""),
                updatePasswordInfo
            ).execute().body()
            result = resultObj
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Flow by server state. In state 1, BIND_ACCOUNT with an account present or BIND_EMAIL with an
     * email present opens the password dialog, and the other cases reach bindTel. State 2 opens
     * login with request code 9. State 3 opens the password dialog. Any other state does nothing.
     * A null result only shows a toast.
     */
    private fun checkAccountCompleted(initType: Int) {
        showWaitDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            val result = checkAccountPassword()
            withContext(Dispatchers.Main) {
                dismissWaitDialog()
                if (result != null) {
                    when (result.state) {
                        1 -> {
                            when (initType) {
                                BIND_ACCOUNT -> {
                                    if (!TextUtils.isEmpty(user!!.account)) {
                                        showUpdatePasswordView()
                                        // Returning from withContext here skips the bindTel call
                                        // below.
                                        return@withContext
                                    }
                                }
                                BIND_EMAIL -> {
                                    if (!TextUtils.isEmpty(user!!.email)) {
                                        showUpdatePasswordView()
                                        return@withContext
                                    }
                                }
                            }
                            bindTel()
                        }
                        2 -> {
                            val intent = Intent(this@UserInfoActivity, UserLoginActivity::class.java)
                            intent.putExtra(IntentExtras.FROM_EXTRA, UserLoginActivity.FROM_BIND_LOGIN)
                            startActivityForResult(intent, 9)
                        }
                        3 -> {
                            showUpdatePasswordView()
                        }
                    }
                } else {
                    Toast.makeText(this@UserInfoActivity, "校验密码完成失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun bindTel() {
        val telephoneBindDialogFragment = TelephoneBindDialogFragment()
        telephoneBindDialogFragment.setTelephone(user!!.account)
        telephoneBindDialogFragment.addBindSuccessCallback(object : BindTelephoneSuccessCallback {
            // Local state and the view are updated only when reCode is 0. On failure the dialog
            // stays open for another try.
            override fun onBindSuccess(verifyCode: String, telNumber: String, password: String) {
                //向服务器提交绑定申请
                lifecycleScope.launch(Dispatchers.IO) {
                    val result = bindAccount(UpdateAccountInfo(user!!.token, telNumber, verifyCode, password))
                    withContext(Dispatchers.Main) {
                        if (result != null && result.reCode == 0) {
                            Toast.makeText(this@UserInfoActivity, "绑定成功", Toast.LENGTH_SHORT).show()
                            user!!.account = telNumber
                            binding.telView.text = telNumber
                            telephoneBindDialogFragment.dismissAllowingStateLoss()
                        } else {
                            Toast.makeText(this@UserInfoActivity, "验证码绑定失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        })
        telephoneBindDialogFragment.show(supportFragmentManager, "tel_bind")
    }

    fun bindEmail() {
        val emailBindDialogFragment = EmailBindDialogFragment()
        emailBindDialogFragment.setTelephone(user!!.account)
        emailBindDialogFragment.addBindSuccessCallback(object : BindEmailSuccessCallback {
            override fun onBindSuccess(verifyCode: String, email: String, password: String) {
                //向服务器提交绑定申请
                lifecycleScope.launch(Dispatchers.IO) {
                    val result = bindEmail(UpdateEmailInfo(user!!.token, email, verifyCode))
                    withContext(Dispatchers.Main) {
                        if (result != null && result.reCode == 0) {
                            Toast.makeText(this@UserInfoActivity, "绑定成功", Toast.LENGTH_SHORT).show()
                            user!!.email = email
                            binding.emailView.text = email
                            emailBindDialogFragment.dismissAllowingStateLoss()
                        } else {
                            Toast.makeText(this@UserInfoActivity, "验证码绑定失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        })
        emailBindDialogFragment.show(supportFragmentManager, "email_bind")
    }

    fun changeHead() {
        val intentApplyPhoto = Intent(
            Intent.ACTION_PICK,
            null
        )
        intentApplyPhoto.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intentApplyPhoto, REQUEST_PHOTO_CODE)
    }

    /**
     * Rewrites a known path prefix to the app's external files directory. For example,
     * /external_files_path/head.jpg becomes <externalFilesDir>/head.jpg. Paths matching no prefix
     * are used unchanged, and a URI without a path gives null.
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
     * Each emission replaces this.user with the stored row. An empty list or a null first row
     * closes the screen.
     */
    private fun initViewByData(token: String) {
        userViewModel.observeUserByToken(token).observe(
            this,
            Observer {
                if (it != null && it.size > 0) {
                    val user = it[0]
                    if (user != null) {
                        this@UserInfoActivity.user = user
                        if (!TextUtils.isEmpty(user.avatarPath)) {
                            Glide.with(this).load(user.avatarPath)
                                .apply(bitmapTransform(CircleCrop()))
                                .apply(RequestOptions().placeholder(R.drawable.user_head_normal_image_1))
                                .into(binding.headView)
                        } else {
                            if (isVip) {
                                Glide.with(this).load(R.drawable.user_vip_default_avatar)
                                    .apply(bitmapTransform(CircleCrop()))
                                    .apply(RequestOptions().placeholder(R.drawable.user_head_normal_image_1))
                                    .into(binding.headView)
                            } else {
                                Glide.with(this).load(R.drawable.user_head_normal_image_1)
                                    .apply(bitmapTransform(CircleCrop()))
                                    .apply(RequestOptions().placeholder(R.drawable.user_head_normal_image_1))
                                    .into(binding.headView)
                            }
                        }

                        if (!TextUtils.isEmpty(user.account)) {
                            binding.telTextView.setText("编辑手机号")
                        }
                        binding.telView.text = user.account

                        binding.nicknameView.setText(user.nickname)
                        binding.nameView.setText(user.name)

                        when (user.sex) {
                            1 -> binding.sexButton.check(R.id.male_button)
                            0 -> binding.sexButton.check(R.id.fe_male_button)
                        }

                        // The address JSON is resolved level by level through mAdministrativeMap
                        // by admId. If a level is not found, the method stops and cityView keeps
                        // its text. Bad JSON is ignored by the catch.
                        if (!TextUtils.isEmpty(user.token) && !TextUtils.isEmpty(user.address)) {
                            try {
                                val mGson = Gson()
                                val addressVO = mGson.fromJson<AddressVO>(user.address, AddressVO::class.java)
                                // Built once and shared with showCityChooseView.
                                if (mAdministrativeMap == null) {
                                    mAdministrativeMap = b.a(this)
                                }

                                var selfAddress = ""

                                for (cVO in mAdministrativeMap!!.a) {
                                    if (cVO.admId == addressVO.provinceAdmId) {
                                        userProvince = cVO
                                        selfAddress += cVO.pickerViewText
                                        break
                                    }
                                }
                                if (userProvince == null) {
                                    return@Observer
                                }
                                for (cVO in userProvince!!.c) {
                                    if (cVO.admId == addressVO.cityAdmId) {
                                        userCity = cVO
                                        selfAddress += "-" + cVO.pickerViewText
                                        break
                                    }
                                }
                                if (userCity == null) {
                                    return@Observer
                                }
                                for (aVO in userCity!!.c) {
                                    if (aVO.admId == addressVO.countyAdmId) {
                                        userArea = aVO
                                        selfAddress += "-" + aVO.pickerViewText
                                        break
                                    }
                                }
                                if (userArea == null) {
                                    return@Observer
                                }
                                if (!TextUtils.isEmpty(selfAddress)) {
                                    binding.cityView.text = selfAddress
                                }
                            } catch (e: Exception) {
                            }
                        }

                        if (user.birthday != null) {
                            val birthday = simpleDateFormat.format(user.birthday)
                            if (!birthday.contains("1970")) {
                                Log.e("fkfkfkffkfkf", birthday)
                                binding.birthdayView.text = birthday
                            }
                        }

                        if (!TextUtils.isEmpty(user.email)) {
                            binding.emailTextView.setText("编辑邮箱")
                            binding.emailView.text = user.email
                        }

                        if (!TextUtils.isEmpty(user.bloodType)) {
                            var mBloodTypeStr: String
                            // Reverse of the picker mapping in the blood type dialog. "5" or any
                            // unknown value falls to the last label.
                            when (user.bloodType) {
                                "0" -> mBloodTypeStr = "不知道"
                                "1" -> mBloodTypeStr = "A型"
                                "2" -> mBloodTypeStr = "B型"
                                "3" -> mBloodTypeStr = "AB型"
                                "4" -> mBloodTypeStr = "O型"
                                else -> mBloodTypeStr = "其他"
                            }
                            binding.bloodTypeView.text = mBloodTypeStr
                        }

                        // The email check view appears only for VIP users with emailState 1: a
                        // bind prompt when there is no email, and a verify prompt when the email
                        // is unchecked.
                        if (isVip) {
                            binding.vipTipsImageView.visibility = View.VISIBLE
                            if (user.emailState == 1) {
                                if (TextUtils.isEmpty(user.email)) {
                                    binding.emailCheckView.text = "去绑定"
                                    binding.emailCheckView.visibility = View.VISIBLE
                                } else if (user.emailCheck == 0) {
                                    binding.emailCheckView.text = "去验证"
                                    binding.emailCheckView.visibility = View.VISIBLE
                                }
                            }
                        }
                    } else {
                        Toast.makeText(this, "获取用户信息失败", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                } else {
                    Toast.makeText(this, "获取用户信息失败", Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        )
    }

    /**
     * Requires userHeadFile to be set. The file is sent as the multipart part "file" under its own
     * name. Any failure, including a null file, returns null, and the caller treats that as a
     * failed save.
     */
    fun uploadHeadImage(): UserHeadResultData? {
        var userHeadResultData: UserHeadResultData? = null
        try {
            val requestBody: RequestBody = userHeadFile!!.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val multipartBody = MultipartBody.Builder()
                .addFormDataPart("file", userHeadFile!!.name, requestBody)
                .build()
            val result = NetManager.userHttpService.uploadFile(
                user!!.token, GlobalInfoManager.getInstance().getGlobalParams(this), multipartBody
            ).execute().body()
            if (result != null) {
                userHeadResultData = result.result
            }
        } catch (e: Exception) {
        }
        return userHeadResultData
    }

    /**
     * Returns true only for a body whose result is true. A null result throws on !! inside the try
     * and so yields false.
     */
    fun updateUserInfo(userInfoRequest: UserInfoRequest): Boolean {
        var result = false
        try {
            val userInfoResponse = NetManager.userHttpService.updateUserInfo(
                user!!.token, GlobalInfoManager.getInstance().getGlobalParams(this), userInfoRequest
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
        val dialogFragment = UserLogoutDialogFragment()
        dialogFragment.show(supportFragmentManager, "logout")
    }

    /**
     * At most one wait dialog exists; further calls do nothing until dismissWaitDialog clears it.
     */
    fun showWaitDialog() {
        if (waitDialogFragment == null) {
            waitDialogFragment = WaitDialogFragment()
            waitDialogFragment!!.isCancelable = false
            waitDialogFragment!!.show(supportFragmentManager, "wait_dialog")
        }
    }

    /**
     * Allowing state loss lets this run from a coroutine after the activity has saved state. The
     * reference is always cleared, so the next showWaitDialog creates a fresh dialog.
     */
    fun dismissWaitDialog() {
        if (waitDialogFragment != null) {
            if (waitDialogFragment!!.dialog != null && waitDialogFragment!!.dialog!!.isShowing) {
                waitDialogFragment!!.dismissAllowingStateLoss()
            }
            waitDialogFragment = null
        }
    }

    private fun showCityChooseView() {
        if (mAdministrativeMap == null) {
            mAdministrativeMap = b.a(this)
        }
        val pvOptions = h.a(this)
        pvOptions.f(resources.getColor(R.color.main_text_dark_color_2))
        pvOptions.h(resources.getColor(R.color.main_text_light_color))
        pvOptions.j(resources.getColor(ej.easyjoy.common.R.color.white))
        pvOptions.a("取消")
        pvOptions.b("确定")
        pvOptions.b(0.4f)
        pvOptions.l(9)
        pvOptions.c(60)
        pvOptions.e(resources.getDimensionPixelSize(R.dimen.city_text_size))
        pvOptions.b(-0xaa7800)
        val options = pvOptions.a()
        c.a(
            this, listOf(11, 0, 2),
            b.a(mAdministrativeMap, listOf(11, 0, 2), 0), options,
            object : g_2<Any> {
                // Assumes three picked levels. City and area are taken by index from the chosen
                // province's c list and from that city's c list, so they must follow the same
                // order onCascade returns.
                override fun onDataPicked(index: MutableList<Int>?, name: MutableList<String>?, tag: MutableList<Any>?) {
                    if (name != null && !name.isEmpty()) {
                        var cityStr = ""
                        if (!TextUtils.isEmpty(name[0])) {
                            cityStr += name[0]
                        }
                        if (!TextUtils.isEmpty(name[1])) {
                            cityStr += "-" + name[1]
                        }
                        if (!TextUtils.isEmpty(name[2])) {
                            cityStr += "-" + name[2]
                        }
                        if (!TextUtils.isEmpty(cityStr)) {
                            binding.cityView.text = cityStr
                        }

                        userProvince = tag!![0] as a.c
                        userCity = userProvince!!.c[index!![1]]
                        userArea = userCity!!.c[index[2]]
                        userInfoChangeListener?.onChange()
                    }
                }
            },
            object : com.wheelpicker.f_2<List<*>> {

                // Level 0 returns the c list of the province at beforeIndex[0], and level 1
                // returns that city's c list. Any deeper level gets null.
                override fun onCascade(index: Int, beforeIndex: MutableList<Int>?): MutableList<out List<*>>? {
                    if (index == 0) {
                        return mAdministrativeMap!!.a[beforeIndex!![0]].c
                    } else if (index == 1) {
                        return mAdministrativeMap!!.a[beforeIndex!![0]].c[beforeIndex[1]].c
                    }
                    return null
                }
            }
        )
    }

    private fun registerCallback(userInfoChangeListener: UserInfoChangeListener) {
        this.userInfoChangeListener = userInfoChangeListener
    }

    private fun showPermissionTipsDialog() {
        val sensitivePermissionsTipsDialogFragment = SensitivePermissionsTipsDialogFragment()
        sensitivePermissionsTipsDialogFragment.setPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        sensitivePermissionsTipsDialogFragment.show(supportFragmentManager, "sensitive_permission_tips")
    }

    /**
     * The popup is created once and reused. Its item listener is set again on each show: id 1 logs
     * out and id 2 starts the account check with UPDATE_PASSWORD.
     */
    private fun showMoreMenu(parentView: View) {
        if (userInfoPopupWindow == null) {
            userInfoPopupWindow = UserInfoPopupWindow(this)
        }
        userInfoPopupWindow!!.setOnMenuItemClickListener(object :
            UserInfoPopupWindow.OnMenuItemClickListener {
            override fun onItemClick(id: Int) {
                when (id) {
                    1 -> {
                        showLogoutView()
                    }
                    2 -> {
                        checkAccountCompleted(UPDATE_PASSWORD)
                    }
                }
            }
        })
        userInfoPopupWindow!!.showAsDropDown(parentView)
    }

    fun showUpdatePasswordView() {
        val passwordUpdateDialogFragment = PasswordUpdateDialogFragment()
        passwordUpdateDialogFragment.setTelephone(user!!.account)
        passwordUpdateDialogFragment.setOnConfirmListener(object : PasswordUpdateDialogFragment.OnConfirmListener {
            override fun onConfirm(oldPassword: String, newPassword: String) {
                lifecycleScope.launch(Dispatchers.IO) {
                    // UpdatePasswordInfo takes the token, then the new password, then the old one.
                    // Keep the arguments in that order.
                    val result = updatePassword(
                        UpdatePasswordInfo(
                            user!!.token, newPassword, oldPassword
                        )
                    )
                    withContext(Dispatchers.Main) {
                        if (result != null && result.reCode == 0) {
                            Toast.makeText(this@UserInfoActivity, "修改密码成功", Toast.LENGTH_SHORT).show()
                            passwordUpdateDialogFragment.dismissAllowingStateLoss()
                        } else {
                            Toast.makeText(this@UserInfoActivity, "修改密码失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        })
        passwordUpdateDialogFragment.show(supportFragmentManager, "password_update")
    }

    /**
     * Blocking call; the only caller runs it on Dispatchers.IO. There are three outcomes. On an
     * exception, the cached user is kept and the token is returned. On an empty body or null
     * result, the cached user is deleted, the stored token is cleared and "" is returned.
     * Otherwise the user is refreshed locally.
     */
    suspend fun checkUserFormWeb(token: String): String? {
        val result: UserResultData?
        try {
            result = NetManager.userHttpService.getUserInfo(
                token, GlobalInfoManager.getInstance().getGlobalParams(this)
            ).execute().body()
        } catch (e: Exception) {
            return token
        }

        // A reply without a user logs this device out locally: the cached row and the stored token
        // are both removed.
        if (result == null || result.result == null) {
            userViewModel.deleteUserByToken(token)
            DataShare.putValue(IntentExtras.USER_TOKEN_KEY, "")
            return ""
        }
        // The token is stamped onto the fetched user before saving, so the row can still be found
        // by observeUserByToken. The row is updated when the userId already exists and added
        // otherwise.
        val user = result.result!!
        user.token = token
        val userId = user.userId
        if (userViewModel.getUserByUserId(userId) != null) {
            userViewModel.updateUser(user)
        } else {
            userViewModel.addUser(user)
        }
        checkUserGoodsFormWeb(token, user)
        return user.token
    }

    /**
     * The database changes only when the request did not throw. A non-empty list is tagged with
     * this user's token and userId, then added. A null body or an empty list deletes the goods
     * stored for the token.
     */
    suspend fun checkUserGoodsFormWeb(token: String, user: User) {
        var userGoodsList: List<UserGoods>? = null
        var isSuccess = false
        try {
            val result = NetManager.subscribeHttpService.getUserGoodsInfo(
                token,
                GlobalInfoManager.getInstance().getGlobalParams(this),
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
                userViewModel.addUserGoods(userGoodsList)
            } else {
                userViewModel.deleteUserGoodsByToken(token)
            }
        }
    }

    //------------------------------------自定义类-----------------------------------------
    interface UserInfoChangeListener {
        fun onChange()
    }

}
