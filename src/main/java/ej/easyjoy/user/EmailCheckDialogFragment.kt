/*
 * Runs a two-step email check dialog. The first confirm tap sends the user's email to the
 * verification service on an IO coroutine and shows a wait dialog that can't be cancelled. The
 * second tap is only reachable after a successful reply, and it notifies the listener and closes.
 * setUser must be called before the first tap, because the request dereferences the user with !!.
 * isChecking blocks repeated requests, isLastCheck switches the button from sending to finishing,
 * and any failed or thrown request closes the dialog with a toast.
 */
package ej.easyjoy.user

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.server.GlobalInfoManager
import ej.easyjoy.net.NetManager
import ej.easyjoy.vo.EmailCheckInfo
import ej.easyjoy.vo.User
import ej.easyjoy.wxpay.cn.databinding.FragmentEmailCheckDialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EmailCheckDialogFragment : DialogFragment() {
    private var waitDialogFragment: WaitDialogFragment? = null

    /**
     * Creates and shows a wait dialog only when none is held, so repeated calls never stack a
     * second one.
     */
    fun showWaitDialog() {
        if (waitDialogFragment == null) {
            waitDialogFragment = WaitDialogFragment()
            waitDialogFragment?.setCancelable(false)
            waitDialogFragment?.show(requireActivity().supportFragmentManager, "wait_dialog")
        }
    }

    /**
     * Dismisses only if the dialog is actually showing, then always clears the reference so the
     * next showWaitDialog builds a fresh one.
     */
    fun dismissWaitDialog() {
        if (waitDialogFragment != null) {
            if (waitDialogFragment!!.dialog?.isShowing == true) {
                waitDialogFragment!!.dismiss()
            }
            waitDialogFragment = null
        }
    }

    /**
     * Becomes true after a successful verification reply; from then on a confirm tap ends the
     * dialog instead of sending again.
     */
    private var isLastCheck = false

    // Set while the verification request is running; prevents duplicate requests
    private var isChecking = false

    private var user: User? = null
    private var onConfirmListener: OnConfirmListener? = null

    lateinit var binding: FragmentEmailCheckDialogBinding

    fun setUser(user: User) {
        this.user = user
    }

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background lets the layout's own shape show in place of the default
        // dialog frame.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentEmailCheckDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The width is applied in onStart, once the dialog window exists; for example, a
        // 1080-pixel-wide display gives 1080 * 7 / 8 = 945 pixels.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = dialog!!.window!!.attributes
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        layoutParams.width = dm.widthPixels * 7 / 8
        dialog!!.window!!.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.setOnClickListener {
            // This branch handles the tap after a successful check: it calls the listener first,
            // then closes.
            if (isLastCheck) {
                onConfirmListener?.onClick()
                dismiss()
            } else {
                // Taps are ignored while a request is in flight.
                if (!isChecking) {
                    showWaitDialog()
                    isChecking = true
                    // execute() blocks, so the call runs on the IO dispatcher, and every view and
                    // dialog change below switches back to Main.
                    lifecycleScope.launch(Dispatchers.IO) {
                        try {
                            val emailCheckResult =
                                NetManager.userHttpService
                                    .userEmailCheck(
                                        GlobalInfoManager.getInstance()
                                            .getGlobalParams(), EmailCheckInfo(
                                            user!!.email,
                                            "email"
                                        )
                                    ).execute()
                            Log.e("999999", "response=${emailCheckResult.body()}")
                            withContext(Dispatchers.Main) {
                                dismissWaitDialog()
                                // Success needs both an HTTP success status and a true result flag
                                // in the body; anything else closes the dialog with a failure
                                // toast.
                                if (emailCheckResult.isSuccessful && emailCheckResult.body()!!.result) {
                                    Log.e("999999", "email check=${emailCheckResult.body()}")
                                    // Rewrites this same dialog in place into a notice with a new
                                    // button label instead of opening another dialog.
                                    binding.titleView.setText("提示")
                                    binding.messageView.setText("我们已经向您的邮箱发送一封验证邮件，请您立即打开邮箱点击链接进行验证，验证后您就可以使用邮箱来找回密码了。")
                                    binding.confirmButton.setText("确定")
                                    isLastCheck = true
                                } else {
                                    dismiss()
                                    Toast.makeText(requireContext(), "验证失败", Toast.LENGTH_SHORT)
                                        .show()
                                }
                            }
                        } catch (e: Exception) {
                            Log.e("999999", "e=${e.message}")
                            withContext(Dispatchers.Main) {
                                dismissWaitDialog()
                                dismiss()
                                Toast.makeText(requireContext(), "验证失败", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Called only from the final confirm tap, after a successful check.
     */
    interface OnConfirmListener {
        fun onClick()
    }

}
