/*
 * Shows a guide screen with two images sized to the screen width, a status bar tinted with the
 * main button color, and a back view that closes the screen.
 */
package ej.easyjoy.easymirror.permission

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import ej.easyjoy.easymirror.BaseActivity
import ej.easyjoy.easymirror.R
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.easymirror.databinding.ActivityLockAppGuideBinding

class LockAppGuideActivity : BaseActivity() {
    lateinit var binding: ActivityLockAppGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestFeature must come before setContentView, or Android throws.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(resources.getColor(R.color.main_button_color))
        binding = ActivityLockAppGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backView.setOnClickListener { finish() }
        // Each image becomes ViewUtils.getMaxWidth minus 30 wide, with a height of two thirds of
        // that width. Example: 1080 gives 1050x700, using integer division.
        var layoutParams = binding.imageView1.layoutParams
        layoutParams.width = ViewUtils.getMaxWidth(this) - 30
        layoutParams.height = layoutParams.width * 2 / 3
        binding.imageView1.layoutParams = layoutParams
        layoutParams = binding.imageView2.layoutParams
        layoutParams.width = ViewUtils.getMaxWidth(this) - 30
        layoutParams.height = layoutParams.width * 2 / 3
        binding.imageView2.layoutParams = layoutParams
    }
}
