/*
 * Lets a signed-in user change their password and offers a route to password recovery. onCreate
 * reads the stored token and loads the user on an IO coroutine, then fills in the nickname and
 * avatar on the main thread. It also wires up the three password fields and the update button.
 * Once the field checks pass, the button runs the blocking updatePassword on IO and reports the
 * outcome on Main. The forget-password button starts ForgetPasswordActivity for a result, and
 * onActivityResult reacts when that screen reports back.
 */
package ej.easyjoy.user

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.floatbutton.IntentExtras
import ej.easyjoy.server.GlobalInfoManager
import ej.easyjoy.net.NetManager
import ej.easyjoy.titlebar.CustomTitleBar
import ej.easyjoy.user.utils.StringUtils
import ej.easyjoy.vo.PasswordInfo
import ej.easyjoy.vo.PasswordInfoResponse
import ej.easyjoy.wxpay.cn.databinding.ActivityUpdatePasswordBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdatePasswordActivity : BaseModuleActivity() {
    /**
     * Assigned in onCreate before any listener or updatePassword reads it; touching it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityUpdatePasswordBinding
    /**
     * Taken from the launching intent and used only to choose the header background and the VIP
     * badge visibility.
     */
    private var isVip = false
    /**
     * Set in onCreate; the !! in the user lookup depends on that having happened first.
     */
    private var userViewModel: UserViewModel? = null

    /**
     * Builds a PasswordInfo from the current field text and sends it with the token and the global
     * params. The result is null when anything throws, and also when body() returns null. The
     * caller treats both cases as one failure.
     */
    private fun updatePassword(token: String): PasswordInfoResponse? {
        val password1 = binding.password1View.text.toString()
        val password2 = binding.password2View.text.toString()
        val password3 = binding.password3View.text.toString()
        // The three fields are sent in on-screen order. password1 and password2 are format-checked
        // before this point, and only password2 and password3 must match.
        val passwordInfo = PasswordInfo(password1, password2, password3)
        var response: PasswordInfoResponse? = null
        try {
            val call = NetManager.userHttpService.updatePassword(
                    token,
                    GlobalInfoManager.getInstance().getGlobalParams(),
                    passwordInfo
            )
            // execute() runs the request on the current thread, so this method may only be called
            // off the main thread, as the IO coroutine in the click handler does.
            val returnResponse = call.execute()
            response = returnResponse.body()
        } catch (e: Exception) {
        }
        return response
    }

    /**
     * Only the exact pairing of the forget-password request code with FORGET_PASSWORD_RESULT
     * closes this screen and opens sign-in. Any other result just passes on to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returning from the forget-password screen: go back to sign-in
        if (requestCode == IntentExtras.USER_FORGET_PASSWORD_REQUEST && resultCode == IntentExtras.FORGET_PASSWORD_RESULT) {
            // finish() only marks this activity to close, so the sign-in activity still starts on
            // the next line.
            finish()
            startActivity(Intent(this, UserSignInActivity::class.java))
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setHideMainBanner(true)
        super.onCreate(savedInstanceState)
        binding = ActivityUpdatePasswordBinding.inflate(layoutInflater)
        setModuleContentView(binding.root)
        setModuleTitle("修改密码")
        // The title bar is looked up by id after the module content view is set; its right button
        // is hidden on this screen.
        val titleBar = findViewById<CustomTitleBar>(ej.easyjoy.wxpay.cn.R.id.custom_titleBar)
        titleBar.setRightButtonVisible(View.GONE)
        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        // The token is read once here and captured by both the user lookup and the update click
        // handler. A token stored later while this screen is open is not seen by either.
        val token = DataShare.getString("cal_user_token_key", "")
        // A missing intent or a missing extra both leave isVip false.
        isVip = intent?.getBooleanExtra("vip_state_key", false) ?: false
        if (isVip) {
            binding.headGroup.setBackgroundResource(ej.easyjoy.wxpay.cn.R.drawable.vip_head_backgroud_drawable)
            binding.vipTipsImageView.visibility = View.VISIBLE
        } else {
            binding.headGroup.setBackgroundResource(ej.easyjoy.wxpay.cn.R.drawable.vip_enable_head_backgroud_drawable)
            binding.vipTipsImageView.visibility = View.GONE
        }
        // The database or service lookup runs on IO; every view change happens inside
        // withContext(Main).
        lifecycleScope.launch(Dispatchers.IO) {
            val user = userViewModel!!.getUserByToken(token)
            withContext(Dispatchers.Main) {
                var nickname = user!!.nickname
                // A nickname that is null or "" falls back to the account name, so the header is
                // filled from one or the other.
                if (TextUtils.isEmpty(nickname)) {
                    nickname = user.account
                }
                binding.nicknameView.text = nickname
                // The avatar URL is cropped to a circle, and the default head image shows until
                // the load finishes.
                Glide.with(this@UpdatePasswordActivity)
                        .load(user.headImg)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .apply(RequestOptions.placeholderOf(ej.easyjoy.wxpay.cn.R.drawable.user_top_normal_image))
                        .into(binding.headView)
            }
        }
        // All three watchers switch the button to the active background as soon as their field
        // holds any text. Nothing here switches it back when a field is cleared again.
        binding.password1View.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (!TextUtils.isEmpty(p0)) {
                    binding.updateButton.setBackgroundResource(ej.easyjoy.wxpay.cn.R.drawable.click_button_bg_1)
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        binding.password2View.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (!TextUtils.isEmpty(p0)) {
                    binding.updateButton.setBackgroundResource(ej.easyjoy.wxpay.cn.R.drawable.click_button_bg_1)
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        binding.password3View.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (!TextUtils.isEmpty(p0)) {
                    binding.updateButton.setBackgroundResource(ej.easyjoy.wxpay.cn.R.drawable.click_button_bg_1)
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        // All three fields start masked. The show-password toggles below swap between masked and
        // visible types.
        binding.password1View.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.password2View.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.password3View.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // Checked shows the plain text, and unchecked masks it again. Either way, setSelection
        // then puts the cursor at the end of the existing text.
        binding.checkPasswordShow1View.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
                if (p1) {
                    binding.password1View.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

                } else {

                    binding.password1View.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                binding.password1View.setSelection(binding.password1View.text.length)
            }
        })
        // Same masked/visible switch as the first toggle, applied to password2View.
        binding.checkPasswordShow2View.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
                if (p1) {
                    binding.password2View.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    binding.password2View.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                binding.password2View.setSelection(binding.password2View.text.length)
            }
        })
        // Same masked/visible switch again, applied to password3View.
        binding.checkPasswordShow3View.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
                if (p1) {
                    binding.password3View.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    binding.password3View.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
                binding.password3View.setSelection(binding.password3View.text.length)
            }
        })
        binding.updateButton.setOnClickListener {
            // Checks run in order: all three fields non-empty, then the password1 and password2
            // format, then the password2/password3 match. The first failure shows its own toast and
            // stops.
            if (TextUtils.isEmpty(binding.password1View.text.toString())
                    || TextUtils.isEmpty(binding.password2View.text.toString())
                    || TextUtils.isEmpty(binding.password3View.text.toString())) {
                Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // password1 and password2 get the length and letter-digit check. For example, "abc12" is
            // rejected at 5 characters, while "abc123" passes the length test.
            if (binding.password1View.text.toString().length < 6 || !StringUtils.isLetterDigit(binding.password1View.text.toString())
                    || binding.password2View.text.toString().length < 6 || !StringUtils.isLetterDigit(binding.password2View.text.toString())) {
                Toast.makeText(this, "密码格式不正确", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (binding.password2View.text.toString() != binding.password3View.text.toString()) {
                Toast.makeText(this, "两次新密码输入不一致", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The request runs on IO, using the token captured in onCreate, and its result is
            // handled back on Main.
            lifecycleScope.launch(Dispatchers.IO) {
                val response = updatePassword(token)
                withContext(Dispatchers.Main) {
                    // There are three outcomes. A non-null response with result true shows a
                    // success toast and closes the screen. A null response, from an exception or
                    // an empty body, shows a generic failure toast. A response with result false
                    // shows the server's message.
                    if (response != null && response.result) {
                        Toast.makeText(this@UpdatePasswordActivity, "修改成功", Toast.LENGTH_SHORT).show()
                        finish()
                    } else {
                        if (response == null) {
                            Toast.makeText(this@UpdatePasswordActivity, "修改失败", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(this@UpdatePasswordActivity, response.message, Toast.LENGTH_SHORT).show()

                        }
                    }
                }
            }
        }

        // The screen is started for a result with USER_FORGET_PASSWORD_REQUEST so that
        // onActivityResult can recognise its reply.
        binding.forgetPasswordButton.setOnClickListener(object :View.OnClickListener {
            override fun onClick(p0: View?) {
                val intent = Intent(this@UpdatePasswordActivity, ForgetPasswordActivity::class.java)
                startActivityForResult(intent, IntentExtras.USER_FORGET_PASSWORD_REQUEST)
            }

        })
    }
}
