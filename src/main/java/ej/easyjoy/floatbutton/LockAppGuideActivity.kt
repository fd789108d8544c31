/*
 * A guide screen with a back control and two images, laid out from an inflated view binding. When
 * BaseActivity's isDark() returns true, it uses a white title and the light back icon, and
 * otherwise a light-theme text color and the regular back icon. Each image is resized in code to a
 * fixed aspect ratio based on ViewUtils.getMaxWidth.
 */
package ej.easyjoy.floatbutton

import android.os.Bundle

import ej.easyjoy.cal.activity.BaseActivity
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.common.R
import ej.easyjoy.wxpay.cn.databinding.ActivityLockAppGuideBinding

class LockAppGuideActivity : BaseActivity() {
    lateinit var binding: ActivityLockAppGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLockAppGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.apply {
            if (isDark()) {
                // Only this color comes from ej.easyjoy.common.R; the other resources are fully
                // qualified to ej.easyjoy.wxpay.cn.R.
                titleNameView.setTextColor(resources.getColor(R.color.white))
                backImageView.setImageResource(ej.easyjoy.wxpay.cn.R.drawable.main_back_light_icon)
            }else {
                titleNameView.setTextColor(resources.getColor(ej.easyjoy.wxpay.cn.R.color.main_text_light_color))
                backImageView.setImageResource(ej.easyjoy.wxpay.cn.R.drawable.main_back_icon)
            }
            backView.setOnClickListener {
                finish()
            }
            imageView1.apply {
                val params = layoutParams
                // LayoutParams sizes are in pixels, so this is 30 px less than getMaxWidth; if it
                // returned 1080, the width would be 1050 and the height 1050*2/3 = 700, with
                // integer division truncating any remainder.
                params.width = ViewUtils.getMaxWidth(this@LockAppGuideActivity) - 30
                params.height = params.width * 2 / 3
                // Assigning layoutParams back triggers a new layout pass, which is what applies
                // the changed size.
                layoutParams = params
            }
            imageView2.apply {
                val params = layoutParams
                params.width = ViewUtils.getMaxWidth(this@LockAppGuideActivity) - 30
                params.height = params.width * 2 / 3
                layoutParams = params
            }

        }
    }
}
