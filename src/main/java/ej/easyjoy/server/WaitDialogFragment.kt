/*
 * Shows a modal waiting indicator as an animated GIF on a transparent dialog. The background is
 * cleared when the view is created and again at every start. The GIF is loaded once the view
 * exists.
 */
package ej.easyjoy.server

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentWaitDialogBinding

class WaitDialogFragment : DialogFragment() {
    lateinit var binding: FragmentWaitDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clearing the window background here removes the default dialog frame, so only the
        // inflated layout is seen.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        binding = FragmentWaitDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With DiskCacheStrategy.DATA, Glide caches the undecoded GIF data, and fitCenter scales
        // it to fit inside waitView.
        val requestOptions = RequestOptions()
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.DATA)

        Glide.with(requireActivity()).asGif().load(R.drawable.wait_image).apply(requestOptions).into(binding.waitView)
    }

    override fun onStart() {
        super.onStart()
        // The transparent background is set again at each start, so it is in place every time the
        // dialog becomes visible.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    }

}
