/*
 * Shows a confirmation dialog for a user and checks that user's email against the server in the
 * background once the view exists. setUser must be called before the view is created; otherwise
 * the !! throws inside the try and the failure toast appears. The blocking request runs on
 * Dispatchers.IO through lifecycleScope. Results are applied on the main thread, where every
 * outcome makes the confirm button clickable, and the button only dismisses the dialog.
 */
package ej.easyjoy.user

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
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
import ej.easyjoy.wxpay.cn.databinding.FragmentFistSignUpDialogBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FistSignUpDialogFragment : DialogFragment() {
    lateinit var binding: FragmentFistSignUpDialogBinding
    private var user: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The window background is cleared here and again in onStart, which leaves only the
        // layout's own drawing visible.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentFistSignUpDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        // The width is 7/8 of the screen width, multiplied before dividing in integer math, so a
        // 1080 px screen gives 945 px.
        params.width = dm.widthPixels * 7 / 8
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.isClickable = false
        binding.confirmButton.setOnClickListener {
            dismiss()
        }
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // The call runs on Dispatchers.IO because execute() blocks. The type string sent
                // with the email is fixed.
                val call = NetManager.userHttpService.userEmailCheck(
                    GlobalInfoManager.getInstance().getGlobalParams(), EmailCheckInfo(user!!.email, "email")
                )
                val response = call.execute()
                withContext(Dispatchers.Main) {
                    // A null body throws here. withContext rethrows that to the catch below, which
                    // shows the same failure toast.
                    if (response.isSuccessful && response.body()!!.result) {
                        binding.confirmButton.isClickable = true
                    } else {
                        binding.confirmButton.isClickable = true
                        Toast.makeText(requireContext(), "邮箱验证失败", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    binding.confirmButton.isClickable = true
                    Toast.makeText(requireContext(), "邮箱验证失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun setUser(user: User) {
        this.user = user
    }
}
