/*
 * Lets the user pick one shortcut out of eight icon views for the floating button, and saves that
 * choice through DataShare. onViewCreated first loads the saved choice into the choose list
 * through initView and marks the matching icon as checked. It then wires each icon to toggle its
 * id in that list. The confirm button writes the list back as a comma-joined string under
 * CUSTOM_BUTTONS_KEY, notifies the listener and closes the dialog. onStart sets the dialog window
 * to seven eighths of the screen width.
 */
package ej.easyjoy.floatbutton

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentCustomFloatButtonBinding

class CustomFloatButtonFragment : DialogFragment() {

    /**
     * Set in onCreateView, and reading it earlier throws UninitializedPropertyAccessException.
     * initView touches it, so initView may only run after inflation, as it does from
     * onViewCreated.
     */
    lateinit var binding: FragmentCustomFloatButtonBinding
    private var onConfirmClickListener: OnConfirmClickListener? = null
    /**
     * Holds the ids of the selected icons in the order they were picked. The click handlers refuse
     * to add a second id, so clicks alone keep it at one entry or none.
     */
    private var choose = ArrayList<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Uses the dialog that DialogFragment has already built when shown as a dialog. The
        // transparent window background means only the inflated layout's own background is drawn,
        // not the default frame.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Inflate the layout for this fragment
        binding = FragmentCustomFloatButtonBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    fun setOnConfirmListener(onConfirmClickListener: OnConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list lives as long as the fragment, not the view, so it is emptied before initView
        // refills it from storage. Without this, a re-created view would append the saved ids a
        // second time.
        choose.clear()
        initView()

        binding.apply {
            // All eight icon handlers follow this pattern. A selected icon is removed from choose
            // and shown unchecked. An unselected one is added and shown checked, but only if
            // nothing else is chosen.
            qqView.setOnClickListener {
                if (choose.contains(QQ_BUTTON)) {
                    choose.remove(QQ_BUTTON)
                    qqView.setBackgroundResource(R.drawable.qq_uncheck_icon)
                } else {
                    // The limit is checked before adding, so switching takes two taps. For
                    // example, with QQ chosen, tapping the camera icon only shows the tip. Tapping
                    // QQ first empties the list, and the camera tap then succeeds.
                    if (choose.size >= 1) {
                        showTips()
                        return@setOnClickListener
                    }
                    choose.add(QQ_BUTTON)
                    qqView.setBackgroundResource(R.drawable.qq_check_icon)
                }
            }
            wechartView.setOnClickListener {
                if (choose.contains(WECHART_BUTTON)) {
                    choose.remove(WECHART_BUTTON)
                    wechartView.setBackgroundResource(R.drawable.wechart_uncheck_icon)
                } else {
                    if (choose.size >= 1) {
                        showTips()
                        return@setOnClickListener
                    }
                    choose.add(WECHART_BUTTON)
                    wechartView.setBackgroundResource(R.drawable.wechart_check_icon)
                }
            }
            chromeView.setOnClickListener {
                if (choose.contains(CHROME_BUTTON)) {
                    choose.remove(CHROME_BUTTON)
                    chromeView.setBackgroundResource(R.drawable.chrome_uncheck_icon)
                } else {
                    if (choose.size >= 1) {
                        showTips()
                        return@setOnClickListener
                    }
                    choose.add(CHROME_BUTTON)
                    chromeView.setBackgroundResource(R.drawable.chrome_check_icon)
                }
            }
            cameraView.setOnClickListener {
                if (choose.contains(CAMERA_BUTTON)) {
                    choose.remove(CAMERA_BUTTON)
                    cameraView.setBackgroundResource(R.drawable.camera_uncheck)
                } else {
                    if (choose.size >= 1) {
                        showTips()
                        return@setOnClickListener
                    }
                    choose.add(CAMERA_BUTTON)
                    cameraView.setBackgroundResource(R.drawable.camera_check_icon)
                }
            }
            albumView.setOnClickListener {
                if (choose.contains(ALBUM_BUTTON)) {
                    choose.remove(ALBUM_BUTTON)
                    albumView.setBackgroundResource(R.drawable.album_uncheck_icon)
                } else {
                    if (choose.size >= 1) {
                        showTips()
                        return@setOnClickListener
                    }
                    choose.add(ALBUM_BUTTON)
                    albumView.setBackgroundResource(R.drawable.album_check_icon)
                }
            }
            payView.setOnClickListener {
                if (choose.contains(PAY_BUTTON)) {
                    choose.remove(PAY_BUTTON)
                    payView.setBackgroundResource(R.drawable.pay_uncheck_icon)
                } else {
                    if (choose.size >= 1) {
                        showTips()
                        return@setOnClickListener
                    }
                    choose.add(PAY_BUTTON)
                    payView.setBackgroundResource(R.drawable.pay_check_icon)
                }
            }
            settingsView.setOnClickListener {
                if (choose.contains(SETTINGS_BUTTON)) {
                    choose.remove(SETTINGS_BUTTON)
                    settingsView.setBackgroundResource(R.drawable.settings_uncheck_icon)
                } else {
                    if (choose.size >= 1) {
                        showTips()
                        return@setOnClickListener
                    }
                    choose.add(SETTINGS_BUTTON)
                    settingsView.setBackgroundResource(R.drawable.settings_check_icon)
                }
            }
            calendarView.setOnClickListener {
                if (choose.contains(CALENDAR_BUTTON)) {
                    choose.remove(CALENDAR_BUTTON)
                    calendarView.setBackgroundResource(R.drawable.calendar_uncheck_icon)
                } else {
                    if (choose.size >= 1) {
                        showTips()
                        return@setOnClickListener
                    }
                    choose.add(CALENDAR_BUTTON)
                    calendarView.setBackgroundResource(R.drawable.calendar_check_icon)
                }
            }
            confirmButton.setOnClickListener {
                // Joins the ids with commas and leaves no trailing comma: [5] gives "5", and an
                // empty list gives "". initView later reads "" as no selection.
                var value = ""
                if (choose.size > 0) {
                    for (i in 0 until choose.size) {
                        if (i == choose.size - 1) {
                            value += choose[i]
                        } else {
                            value += (choose[i].toString() + ",")
                        }
                    }
                }
                // The value is saved before the listener runs, so a listener that reads
                // CUSTOM_BUTTONS_KEY already sees the new choice.
                DataShare.putString(CUSTOM_BUTTONS_KEY, value)
                // The listener is not kept across recreation, so it is skipped when
                // setOnConfirmListener has not been called on this instance.
                onConfirmClickListener?.onConfirm()
                dismiss()
            }
        }
    }

    private fun initView() {
        // The default "" covers a missing key. The isEmpty check then skips it, which leaves
        // choose empty and every icon in its layout's default look.
        DataShare.getString(CUSTOM_BUTTONS_KEY, "").let {
            if (!TextUtils.isEmpty(it)) {
                var tem = it.split(",")
                for (value in tem) {
                    // Each piece must be a plain integer, or toInt throws NumberFormatException.
                    // For example, "3,7" splits into "3" and "7", and both ids are added in that
                    // order.
                    choose.add(value.toInt())
                    // An id that matches none of the eight constants is still kept in choose, but
                    // it checks no icon.
                    when (value.toInt()) {
                        QQ_BUTTON -> {
                            binding.qqView.setBackgroundResource(R.drawable.qq_check_icon)
                        }
                        WECHART_BUTTON -> {
                            binding.wechartView.setBackgroundResource(R.drawable.wechart_check_icon)
                        }
                        CHROME_BUTTON -> {
                            binding.chromeView.setBackgroundResource(R.drawable.chrome_check_icon)
                        }
                        CAMERA_BUTTON -> {
                            binding.cameraView.setBackgroundResource(R.drawable.camera_check_icon)
                        }
                        ALBUM_BUTTON -> {
                            binding.albumView.setBackgroundResource(R.drawable.album_check_icon)
                        }
                        PAY_BUTTON -> {
                            binding.payView.setBackgroundResource(R.drawable.pay_check_icon)
                        }
                        SETTINGS_BUTTON -> {
                            binding.settingsView.setBackgroundResource(
                                R.drawable.settings_check_icon)
                        }
                        CALENDAR_BUTTON -> {
                            binding.calendarView.setBackgroundResource(
                                R.drawable.calendar_check_icon)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reached only when a new icon is tapped while one is already chosen. It shows a short toast
     * saying that only one floating button can be customised.
     */
    private fun showTips() {
        if (choose.size >= 1) {
            Toast.makeText(requireContext(), "最多只能自定义一个悬浮按钮", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Runs each time the dialog becomes visible, after the window exists, so the width is
     * recomputed after rotation. The integer math multiplies before dividing: a 1080 px width
     * gives 1080 * 7 / 8 = 945 px. The window's height setting is left unchanged.
     */
    override fun onStart() {
        super.onStart()
        // 获取对话框窗口的布局参数
        val window: Window = dialog!!.window!!

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window.attributes

        // 获取屏幕尺寸
        val density = requireActivity().windowManager
        val metrics = DisplayMetrics()
        density.defaultDisplay.getMetrics(metrics)
        // Gives the display width in pixels for the current orientation, read from the host
        // activity's window manager.
        val screenWidth = metrics.widthPixels
        val screenHeight = metrics.heightPixels

        // 设置对话框的宽度
        layoutParams.width = screenWidth * 7 / 8

        // 应用新的布局参数到窗口
        window.attributes = layoutParams
    }

    /**
     * The host implements this to react once the new choice is saved, just before the dialog is
     * dismissed.
     */
    interface OnConfirmClickListener {
        fun onConfirm()
    }

}
