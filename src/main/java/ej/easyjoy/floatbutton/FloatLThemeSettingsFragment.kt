/*
 * Shows a dialog where the user picks one of four float-button themes and one of five colors, with
 * a live preview of the pair. Saved choices are only written back when the user confirms.
 * onViewCreated loads the saved indexes from DataShare, draws the selection thumbnails and
 * preview, and wires the click handlers. Each thumbnail click changes a pending field and redraws.
 * Confirm stores both fields, broadcasts an action and dismisses, while cancel dismisses without
 * storing anything. onStart then sizes the dialog window to seven eighths of the display width.
 */
package ej.easyjoy.floatbutton

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentFloatThemeSettingsBinding

/**
 * Selections live only in this fragment's fields until confirm, so a dismissed or recreated dialog
 * starts again from whatever DataShare holds.
 */
class FloatLThemeSettingsFragment : DialogFragment(){

    lateinit var binding: FragmentFloatThemeSettingsBinding
    /**
     * Pending theme index, 0 to 3, where index k matches floatThemeView(k+1) and the drawables
     * numbered k+1.
     */
    private var floatButtonTheme: Int = 0
    /**
     * Pending color index, 0 to 4, mapped to floatColorView(k+1) the same way.
     */
    private var floatButtonColor: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the default dialog window background so only the inflated layout is drawn;
        // onStart applies it again.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentFloatThemeSettingsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both fields are loaded before either update call because each update ends by drawing the
        // preview from both fields, so the first preview already shows the saved pair. A stored
        // value outside the handled range matches no branch, leaving thumbnails and preview as the
        // layout defines them.
        floatButtonTheme = DataShare.getValue("float_button_theme")
        floatButtonColor = DataShare.getValue("float_button_color")
        updateThemeView(floatButtonTheme)
        updateColorView(floatButtonColor)
        with(binding) {
            // Every handler assigns the field before calling the update, because the update draws
            // thumbnails from its argument but the preview from the fields; reversing the order
            // would preview the previous choice.
            floatThemeView1.setOnClickListener {
                floatButtonTheme = 0
                updateThemeView(0)
            }
            floatThemeView2.setOnClickListener {
                floatButtonTheme = 1
                updateThemeView(1)
            }
            floatThemeView3.setOnClickListener {
                floatButtonTheme = 2
                updateThemeView(2)
            }
            floatThemeView4.setOnClickListener {
                floatButtonTheme = 3
                updateThemeView(3)
            }
            floatColorView1.setOnClickListener {
                floatButtonColor = 0
                updateColorView(0)
            }
            floatColorView2.setOnClickListener {
                floatButtonColor = 1
                updateColorView(1)
            }
            floatColorView3.setOnClickListener {
                floatButtonColor = 2
                updateColorView(2)
            }
            floatColorView4.setOnClickListener {
                floatButtonColor = 3
                updateColorView(3)
            }
            floatColorView5.setOnClickListener {
                floatButtonColor = 4
                updateColorView(4)
            }
            // The values are written before the broadcast is sent, so anything that reads
            // DataShare in reaction to the action sees the new theme and color.
            confirmButton.setOnClickListener {
                DataShare.putValue("float_button_theme", floatButtonTheme)
                DataShare.putValue("float_button_color", floatButtonColor)
                val intent = Intent()
                // The intent carries only this action string and no extras; the new values travel
                // through DataShare, not the intent.
                intent.action = "cal_action_float_theme_change"
                requireActivity().sendBroadcast(intent)
                dismiss()
            }
            // Dismissing here drops the pending fields; DataShare keeps its earlier values.
            cancelButton.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Sets the checked drawable on the thumbnail at the given index and the plain drawable on the
     * other three, so exactly one thumbnail looks selected. For example, theme 2 checks
     * floatThemeView3. An index outside 0 to 3 changes no thumbnail. The preview is then redrawn
     * from the fields, not from the argument.
     */
    private fun updateThemeView(theme: Int) {
        with(binding) {
            when(theme) {
                0 -> {
                    floatThemeView1.setImageResource(R.drawable.float_button_theme_1_checked)
                    floatThemeView2.setImageResource(R.drawable.float_button_theme_2)
                    floatThemeView3.setImageResource(R.drawable.float_button_theme_3)
                    floatThemeView4.setImageResource(R.drawable.float_button_theme_4)
                }
                1 -> {
                    floatThemeView1.setImageResource(R.drawable.float_button_theme_1)
                    floatThemeView2.setImageResource(R.drawable.float_button_theme_2_checked)
                    floatThemeView3.setImageResource(R.drawable.float_button_theme_3)
                    floatThemeView4.setImageResource(R.drawable.float_button_theme_4)
                }
                2 -> {
                    floatThemeView1.setImageResource(R.drawable.float_button_theme_1)
                    floatThemeView2.setImageResource(R.drawable.float_button_theme_2)
                    floatThemeView3.setImageResource(R.drawable.float_button_theme_3_checked)
                    floatThemeView4.setImageResource(R.drawable.float_button_theme_4)
                }
                3 -> {
                    floatThemeView1.setImageResource(R.drawable.float_button_theme_1)
                    floatThemeView2.setImageResource(R.drawable.float_button_theme_2)
                    floatThemeView3.setImageResource(R.drawable.float_button_theme_3)
                    floatThemeView4.setImageResource(R.drawable.float_button_theme_4_checked)
                }
            }
        }
        showFloatButton(floatButtonTheme, floatButtonColor)
    }

    /**
     * Works like updateThemeView but over five color thumbnails. For example, color 4 checks
     * floatColorView5 and unchecks the rest. An index outside 0 to 4 leaves the thumbnails
     * unchanged before the preview is redrawn.
     */
    private fun updateColorView(color: Int) {
        with(binding) {
            when(color) {
                0 -> {
                    floatColorView1.setImageResource(R.drawable.float_button_color_1_checked)
                    floatColorView2.setImageResource(R.drawable.float_button_color_2)
                    floatColorView3.setImageResource(R.drawable.float_button_color_3)
                    floatColorView4.setImageResource(R.drawable.float_button_color_4)
                    floatColorView5.setImageResource(R.drawable.float_button_color_5)
                }
                1 -> {
                    floatColorView1.setImageResource(R.drawable.float_button_color_1)
                    floatColorView2.setImageResource(R.drawable.float_button_color_2_checked)
                    floatColorView3.setImageResource(R.drawable.float_button_color_3)
                    floatColorView4.setImageResource(R.drawable.float_button_color_4)
                    floatColorView5.setImageResource(R.drawable.float_button_color_5)
                }
                2 -> {
                    floatColorView1.setImageResource(R.drawable.float_button_color_1)
                    floatColorView2.setImageResource(R.drawable.float_button_color_2)
                    floatColorView3.setImageResource(R.drawable.float_button_color_3_checked)
                    floatColorView4.setImageResource(R.drawable.float_button_color_4)
                    floatColorView5.setImageResource(R.drawable.float_button_color_5)
                }
                3 -> {
                    floatColorView1.setImageResource(R.drawable.float_button_color_1)
                    floatColorView2.setImageResource(R.drawable.float_button_color_2)
                    floatColorView3.setImageResource(R.drawable.float_button_color_3)
                    floatColorView4.setImageResource(R.drawable.float_button_color_4_checked)
                    floatColorView5.setImageResource(R.drawable.float_button_color_5)
                }
                4 -> {
                    floatColorView1.setImageResource(R.drawable.float_button_color_1)
                    floatColorView2.setImageResource(R.drawable.float_button_color_2)
                    floatColorView3.setImageResource(R.drawable.float_button_color_3)
                    floatColorView4.setImageResource(R.drawable.float_button_color_4)
                    floatColorView5.setImageResource(R.drawable.float_button_color_5_checked)
                }
            }
        }
        showFloatButton(floatButtonTheme, floatButtonColor)
    }

    /**
     * Chooses the preview drawable float_button_center_{theme+1}_{color+1}. For example, theme 2
     * with color 4 shows float_button_center_3_5. If either index is outside its range, no branch
     * runs and the preview keeps its current image.
     */
    private fun showFloatButton(theme: Int, color: Int) {
        with(binding) {
            when(theme) {
                0 -> {
                    when(color) {
                        0 -> floatButtonView.setImageResource(R.drawable.float_button_center_1_1)
                        1 -> floatButtonView.setImageResource(R.drawable.float_button_center_1_2)
                        2 -> floatButtonView.setImageResource(R.drawable.float_button_center_1_3)
                        3 -> floatButtonView.setImageResource(R.drawable.float_button_center_1_4)
                        4 -> floatButtonView.setImageResource(R.drawable.float_button_center_1_5)
                    }
                }
                1 -> {
                    when(color) {
                        0 -> floatButtonView.setImageResource(R.drawable.float_button_center_2_1)
                        1 -> floatButtonView.setImageResource(R.drawable.float_button_center_2_2)
                        2 -> floatButtonView.setImageResource(R.drawable.float_button_center_2_3)
                        3 -> floatButtonView.setImageResource(R.drawable.float_button_center_2_4)
                        4 -> floatButtonView.setImageResource(R.drawable.float_button_center_2_5)
                    }
                }
                2 -> {
                    when(color) {
                        0 -> floatButtonView.setImageResource(R.drawable.float_button_center_3_1)
                        1 -> floatButtonView.setImageResource(R.drawable.float_button_center_3_2)
                        2 -> floatButtonView.setImageResource(R.drawable.float_button_center_3_3)
                        3 -> floatButtonView.setImageResource(R.drawable.float_button_center_3_4)
                        4 -> floatButtonView.setImageResource(R.drawable.float_button_center_3_5)
                    }
                }
                3 -> {
                    when(color) {
                        0 -> floatButtonView.setImageResource(R.drawable.float_button_center_4_1)
                        1 -> floatButtonView.setImageResource(R.drawable.float_button_center_4_2)
                        2 -> floatButtonView.setImageResource(R.drawable.float_button_center_4_3)
                        3 -> floatButtonView.setImageResource(R.drawable.float_button_center_4_4)
                        4 -> floatButtonView.setImageResource(R.drawable.float_button_center_4_5)
                    }
                }
            }
        }
    }

    /**
     * Width is set here rather than in onCreateView because the dialog's window attributes are
     * applied when the dialog is shown. Setting them earlier could be overridden by the window's
     * defaults.
     */
    override fun onStart() {
        super.onStart()
        // Reapplied here together with the width change so the window shows no default background.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = dialog!!.window!!.attributes
        val windowMetrics = requireActivity().windowManager
        val displayMetrics = DisplayMetrics()
        // Fills displayMetrics with the pixel size of the activity's display, which is the base
        // for the dialog width below.
        windowMetrics.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels

        // Multiplies before dividing so integer division loses as little as possible. For example,
        // 1080 × 7 = 7560 and 7560 / 8 = 945 px. The height attribute is not changed here.
        layoutParams.width = width * 7 / 8
        // The modified attributes are assigned back to the window, which applies the new width.
        dialog!!.window!!.attributes = layoutParams
    }
}
