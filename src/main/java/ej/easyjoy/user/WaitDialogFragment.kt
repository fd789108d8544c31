/*
 * Shows a modal wait dialog with a transparent window background and the animated wait indicator.
 * The background is set in onCreateView and again in onStart, and onViewCreated passes the
 * binding's image to WaitIndicator.load. show adds the fragment through its own transaction.
 */
package ej.easyjoy.user

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ej.easyjoy.wxpay.cn.databinding.FragmentWaitDialogBinding

class WaitDialogFragment : DialogFragment() {

    lateinit var binding: FragmentWaitDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentWaitDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        WaitIndicator.load(binding.waitView)
    }

    override fun show (manager: FragmentManager, tag: String?) {
        // The super call always fails; the fragment is added through a transaction instead
        try {
            super.show((null as FragmentManager?)!!, tag)
        } catch (e: Exception) {
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Allowing state loss lets the dialog be added even after the host has saved its state,
        // where a plain commit would throw.
        ft.commitAllowingStateLoss()
    }

}
