/*
 * A title bar view that inflates its layout through a view binding while it is being constructed.
 * Its setters route listeners, icons, colours and text to the bound child views, and every setter
 * relies on binding being assigned during construction.
 */
package ej.easyjoy.titlebar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import ej.easyjoy.wxpay.cn.databinding.MainTitlebarLayoutBinding

class CustomTitleBar(context: Context, attr: AttributeSet) : LinearLayout(context, attr) {
    private val mContext = context
    lateinit var binding: MainTitlebarLayoutBinding
    init {
        init()
    }

    private fun init() {
        // The layout is inflated without a parent, so its root gets its size only from the
        // LayoutParams passed to addView: full width, with height wrapping its content.
        binding = MainTitlebarLayoutBinding.inflate(LayoutInflater.from(mContext))
        addView(binding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        binding.titleBarRoot.setOnClickListener {

        }
    }

    fun getRightView(): View {
        return binding.rightButton
    }

    fun setLeftButtonOnclickListener(onClickListener: OnClickListener) {
        binding.leftButton.setOnClickListener(onClickListener)
    }

    fun setLeftButtonResource(resource: Int) {
        binding.leftIcon.setBackgroundResource(resource)
    }

    fun setRightButtonOnclickListener(onClickListener: OnClickListener) {
        // Setting a listener also makes the right button visible, so callers need not show it
        // separately.
        binding.rightButton.visibility = VISIBLE
        binding.rightButton.setOnClickListener(onClickListener)
    }

    fun setRightButtonResource(resource: Int) {
        binding.rightIcon.setBackgroundResource(resource)
    }

    fun setRightButtonVisible(visibility: Int) {
        binding.rightIcon.visibility = visibility
    }

    fun setRootBackgroundResource(color: Int) {
        binding.titleBarRoot.setBackgroundResource(color)
    }

    fun setTitleText(title: String) {
        binding.titleView.text = title
    }

    fun setTitleTextColor(color: Int) {
        // color is a colour resource id, not an ARGB value, and is resolved through the context's
        // resources.
        binding.titleView.setTextColor(mContext.resources.getColor(color))
    }
}
