/*
 * Gates the screen-test start button on membership. onResume reads AccountManager.isVip() on an IO
 * coroutine and stores the result on the main thread. A click then either opens ScreenTestActivity
 * or shows a tips dialog. The dialog's confirm action sends users with no stored token to sign-in
 * and everyone else to the membership page.
 */
package ej.easyjoy.screen_test

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.account.AccountManager
import ej.easyjoy.account.SignIn
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.user.UserSettingsTipsDialogFragment
import ej.easyjoy.user.UserViewModel
import ej.easyjoy.user.UserVipActivity
import ej.easyjoy.wxpay.cn.databinding.FragmentScreenTestHomeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScreenTestHomeFragment : Fragment() {

    private lateinit var userViewModel: UserViewModel
    lateinit var binding: FragmentScreenTestHomeBinding
    /**
     * Starts false, so a click made before the first onResume lookup finishes is treated as a
     * non-member.
     */
    internal var isVip = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        binding = FragmentScreenTestHomeBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // lifecycleScope cancels the lookup when the fragment is destroyed. Repeating it on every
        // resume means a status change made while another screen was on top is seen on return.
        lifecycleScope.launch(Dispatchers.IO) {
            val vip = AccountManager.isVip()
            // Writes the flag on the main thread, the same thread the click listener reads it on.
            withContext(Dispatchers.Main) {
                this@ScreenTestHomeFragment.isVip = vip
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.startTestButton.setOnClickListener {
            if (isVip) {
                val intent = Intent(requireContext(), ScreenTestActivity::class.java)
                startActivity(intent)
            } else {
                showNoVipView()
            }
        }
    }

    private fun showNoVipView() {
        val message = "\u60a8\u9700\u8981\u5f00\u901a\u4f1a\u5458\u624d\u80fd\u4f7f\u7528\u8fd9\u9879\u529f\u80fd\u3002"
        val confirmListener = object : UserSettingsTipsDialogFragment.OnConfirmListener{
            override fun onConfirm() {
                // An empty or absent stored token counts as signed out, and sign-in is started for
                // a result with request code 1.
                if (TextUtils.isEmpty(DataShare.getString("cal_user_token_key", ""))) {
                    val intent = SignIn.intent(requireActivity())
                    startActivityForResult(intent, 1)
                } else {
                    // 前往会员中心界面
                    val intent = Intent(requireContext(), UserVipActivity::class.java)
                    startActivity(intent)
                }
            }
        }
        val dialog = UserSettingsTipsDialogFragment()
        val SEVER_MODEL = 1
        // The listener, message and model value are all set before show.
        dialog.setSeverModel(SEVER_MODEL)
        dialog.setMessage(message)
        dialog.setOnConfirmListener(confirmListener)
        dialog.show(requireActivity().supportFragmentManager, "ad")
    }

    companion object {
        fun newInstance(): ScreenTestHomeFragment {
            return ScreenTestHomeFragment()
        }

    }

}
