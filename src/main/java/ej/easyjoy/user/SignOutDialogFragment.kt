/*
 * Shows a sign-out confirmation dialog that is seven-eighths of the display width, with a
 * transparent window background. Tapping confirm starts AccountManager.signOut in the host
 * activity's lifecycle scope. Once that returns, it calls the callback registered through
 * addSignOutSuccessCallback. Tapping cancel only dismisses the dialog.
 */
package ej.easyjoy.user

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.account.AccountManager
import ej.easyjoy.wxpay.cn.databinding.FragmentSignOutDialogBinding
import kotlinx.coroutines.launch

class SignOutDialogFragment : DialogFragment() {

    private lateinit var userViewModel: UserViewModel

    private var signOutSuccessCallback: SignOutSuccessCallback? = null

    /**
     * Holds a single callback, so a later call replaces the earlier one. Register it before
     * confirm is tapped, because the coroutine reads the field only after sign-out finishes.
     */
    fun addSignOutSuccessCallback(signOutSuccessCallback: SignOutSuccessCallback) {
        this.signOutSuccessCallback = signOutSuccessCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        userViewModel = ViewModelProvider(requireActivity())[UserViewModel::class.java]

        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentSignOutDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // set the dialog width
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val attributes = window.attributes
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        // Multiplies before dividing in integer math, so a 1080-pixel-wide display gives 1080 * 7
        // / 8 = 945 pixels.
        attributes.width = metrics.widthPixels * 7 / 8
        window.attributes = attributes
    }

    lateinit var binding: FragmentSignOutDialogBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            // Uses the activity's scope rather than the fragment's, so the work keeps running
            // after the dismiss() below, which runs at once without waiting. If signOut throws,
            // success() is not reached.
            requireActivity().lifecycleScope.launch{
                AccountManager.signOut()
                signOutSuccessCallback?.success()
            }
            dismiss()
        }
    }

    interface SignOutSuccessCallback {
        fun success()
    }
}
