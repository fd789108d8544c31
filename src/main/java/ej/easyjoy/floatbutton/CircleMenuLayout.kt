package ej.easyjoy.floatbutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import ej.easyjoy.wxpay.cn.R
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Circular ("wheel") menu: one round button per FloatButtonModel laid out on a ring, plus the
 * centre button. Items follow the rules of FloatWindowView's grid: type 17 shows the app's icon,
 * other types their background image; while locked, a model without isLockEnable shows its dark
 * image and does not react. isSetting marks the preview in the settings screen (every slot is
 * clickable there so it can be replaced).
 */
class CircleMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    interface OnMenuItemClickListener {
        fun itemClick(view: View?, floatButtonModel: FloatButtonModel, position: Int)
        fun itemCenterClick(view: View?)
    }

    /** Set by the settings preview, where the ring must not turn when swiped. */
    var isNoFling = false

    private var onMenuItemClickListener: OnMenuItemClickListener? = null
    private var models: List<FloatButtonModel> = emptyList()
    private val centerView: ImageView = ImageView(context)

    fun setOnMenuItemClickListener(listener: OnMenuItemClickListener) {
        onMenuItemClickListener = listener
    }

    fun setFloatButtonResource(list: List<FloatButtonModel>?, isLock: Boolean, isSetting: Boolean) {
        removeAllViews()
        models = list ?: emptyList()
        models.forEachIndexed { position, model ->
            val item = ImageView(context)
            item.tag = position
            if (model.type == 17 && model.packageName != null) {
                try {
                    item.setImageDrawable(PackageUtils.getAppIcon(context, model.packageName))
                } catch (e: Exception) {
                }
                item.setBackgroundResource(R.drawable.float_button_no_content_bg)
            } else {
                val dark = isLock && !model.isLockEnable && !isSetting
                item.setBackgroundResource(if (dark) model.imageResourceDark else model.imageResource)
            }
            item.contentDescription = model.name
            item.setOnClickListener { onMenuItemClickListener?.itemClick(it, model, position) }
            // The listener makes the view clickable, so a disabled one is made inert afterwards.
            if (isLock && !model.isLockEnable && !isSetting) {
                item.isClickable = false
            }
            addView(item)
        }
        centerView.setOnClickListener { onMenuItemClickListener?.itemCenterClick(it) }
        addView(centerView)
        requestLayout()
    }

    fun setCenterResource(resource: Int) {
        centerView.setImageResource(resource)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var w = MeasureSpec.getSize(widthMeasureSpec)
        var h = MeasureSpec.getSize(heightMeasureSpec)
        val lp = layoutParams
        if (lp != null && lp.width > 0) w = lp.width
        if (lp != null && lp.height > 0) h = lp.height
        if (w == 0) w = h
        if (h == 0) h = w
        val size = min(w, h)
        val child = MeasureSpec.makeMeasureSpec(size / 4, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) getChildAt(i).measure(child, child)
        setMeasuredDimension(w, h)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l
        val height = b - t
        val size = min(width, height)
        val item = size / 4
        val radius = size / 2 - item / 2
        val cx = width / 2
        val cy = height / 2
        val count = models.size
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child === centerView) {
                child.layout(cx - item / 2, cy - item / 2, cx + item / 2, cy + item / 2)
                continue
            }
            val angle = Math.toRadians(360.0 / count * i - 90)
            val x = (cx + radius * cos(angle)).toInt()
            val y = (cy + radius * sin(angle)).toInt()
            child.layout(x - item / 2, y - item / 2, x + item / 2, y + item / 2)
        }
    }
}
