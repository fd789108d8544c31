/*
 * Builds a drop-down popup holding a seek bar whose track is painted with a multi-stop color
 * gradient, plus a round preview swatch. The constructor inflates the layout, wraps it in a
 * CustomPopupWindow and wires the seek bar. Each progress change maps the thumb position to a
 * color, repaints the preview and forwards the color to the listener if one is set. Callers
 * register the listener with setOnColorPickerListener and then call showPopup with an anchor view.
 */
package ej.easyjoy.led

import android.app.Activity
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import ej.easyjoy.titlebar.CustomPopupWindow
import ej.easyjoy.wxpay.cn.databinding.LedColorPickerPopupLayoutBinding

class ColorPickerPopup(activity: Activity) {

    /**
     * Stays null until a listener is set; until then, changes only update the preview.
     */
    private var onColorPickerListener: OnColorPickerListener? = null
    private var colorPopup: CustomPopupWindow? = null

    init {
        initPopup(activity)
    }

    private fun initPopup(activity: Activity) {
        val rootView = LedColorPickerPopupLayoutBinding.inflate(LayoutInflater.from(activity),
            null, false)
        colorPopup = CustomPopupWindow(activity,
            rootView.root, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        val paintDrawable = PaintDrawable()
        paintDrawable.shape = RectShape()
        paintDrawable.setCornerRadius(3f)
        // The shader factory rebuilds the gradient whenever the drawable's bounds change, so the
        // color stops always stretch across the bar's actual width and height.
        paintDrawable.shaderFactory = object : ShapeDrawable.ShaderFactory() {
            override fun resize(width: Int, height: Int): Shader {
                return LinearGradient(0F, 0F,
                    width.toFloat(), height.toFloat(),
                    ColorPickerGradientUtil.PICKCOLORBAR_COLORS,
                    ColorPickerGradientUtil.PICKCOLORBAR_POSITIONS,
                    Shader.TileMode.REPEAT)
            }
        }
        // Replacing progressDrawable makes the whole track show the gradient instead of a filled
        // and unfilled bar.
        rootView.colorPickerView.progressDrawable = paintDrawable

        colorPopup!!.setContentView(rootView.root)

        rootView.colorPickerView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress is normalised by the bar's max, so progress 50 with max 100 gives 0.5.
                // ColorPickerGradientUtil.getColor turns that fraction into a color, which is
                // formatted as hex and parsed back to an int behind a "#".
                val color = Color.parseColor(
                    "#" + ColorPickerGradientUtil.getHexString(
                        ColorPickerGradientUtil.getColor(
                            progress / rootView.colorPickerView.max.toFloat()
                        )
                    )
                )
                rootView.preView.setPaintColor(color)
                // Fires for both user drags and programmatic progress changes, since fromUser is
                // not checked.
                onColorPickerListener?.onColorChange(color)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

    }
    fun setOnColorPickerListener(onColorPickerListener: OnColorPickerListener) {
        this.onColorPickerListener = onColorPickerListener
    }
    fun showPopup(view: View) {
        colorPopup?.showAsDropDown(view)
    }
    interface OnColorPickerListener {
        fun onColorChange(color: Int)
    }


}
