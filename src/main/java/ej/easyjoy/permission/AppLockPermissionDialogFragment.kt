/*
 * Shows a dialog whose tipsView plays an animated GIF from resources, with the window sized from
 * the screen width. onCreateView makes the window background transparent and inflates the binding,
 * onViewCreated starts the Glide GIF load, onStart sizes the window, and onDismiss cancels the
 * load and empties Glide's memory cache.
 */
package ej.easyjoy.permission

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentAppLockPermissionDialogBinding

class AppLockPermissionDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView; onViewCreated and onDismiss read it, and reading a lateinit before
     * assignment throws.
     */
    lateinit var binding: FragmentAppLockPermissionDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog = dialog!!
        dialog.window!!.run {
            setBackgroundDrawable(ColorDrawable(0))
        }
        binding = FragmentAppLockPermissionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancels the request on tipsView, then clears the memory cache of the whole Glide
        // instance, not just this dialog's image.
        Glide.with(this).clear(binding.tipsView)
        Glide.get(requireContext()).clearMemory()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog!!
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(0))
        val params: WindowManager.LayoutParams = window.attributes
        val windowManager = requireActivity().windowManager
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        // Width is three quarters of the screen width in pixels and height is that width times
        // 1.63, truncated; for example, a 1080-pixel screen gives 810 by 1320.
        params.width = dm.widthPixels * 3 / 4
        params.height = (params.width * 1.63).toInt()
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Loads the resource as a GIF so it animates, and DATA caches the undecoded source on
            // disk rather than transformed frames.
            Glide.with(requireActivity())
                .asGif()
                .load(R.drawable.permission_app_lock_tips_image)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                .into(tipsView)
        }
    }

}
