package ej.easyjoy.floatbutton

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import ej.easyjoy.wxpay.cn.R

/**
 * Every property here is a getter, not a stored field, so each read walks the view tree again
 * through findViewById. Read it into a local when it is used many times in one pass. The Fragment
 * form goes through requireView(), which throws IllegalStateException when the fragment has no
 * view: before onCreateView has returned one, or after onDestroyView.
 */
private val Fragment.radio_color_group: RadioGroup get() = requireView().findViewById<RadioGroup>(R.id.radio_color_group)
/**
 * The Dialog and Activity forms have no such guard. findViewById gives null when the id is absent
 * from the current content, and because the declared type is non-null, the getter then throws
 * NullPointerException at the read instead of returning null. For a Dialog, the content holding
 * this id must already be set before the property is read.
 */
private val Dialog.radio_color_group: RadioGroup get() = findViewById<RadioGroup>(R.id.radio_color_group)
/**
 * The Activity form searches the whole window, while the Fragment form searches only the
 * fragment's own view. If the same id appears both inside and outside the fragment, the two forms
 * can return different views.
 */
private val Activity.radio_color_group: RadioGroup get() = findViewById<RadioGroup>(R.id.radio_color_group)
/**
 * Each id gets the same three receivers, and all of them are private to this file. Other files can
 * therefore declare extension properties with these names without a clash, but they cannot reuse
 * these.
 */
private val Fragment.radio_shape_group: RadioGroup get() = requireView().findViewById<RadioGroup>(R.id.radio_shape_group)
private val Dialog.radio_shape_group: RadioGroup get() = findViewById<RadioGroup>(R.id.radio_shape_group)
private val Activity.radio_shape_group: RadioGroup get() = findViewById<RadioGroup>(R.id.radio_shape_group)
private val Fragment.radio_style_group: RadioGroup get() = requireView().findViewById<RadioGroup>(R.id.radio_style_group)
private val Dialog.radio_style_group: RadioGroup get() = findViewById<RadioGroup>(R.id.radio_style_group)
private val Activity.radio_style_group: RadioGroup get() = findViewById<RadioGroup>(R.id.radio_style_group)
/**
 * CircleMenuLayout has no import, so it resolves from ej.easyjoy.floatbutton. The view carrying
 * menu_layout must be that class or a subclass, or the getter fails with ClassCastException. The
 * same holds for every typed lookup here: the declared type must match the view the layout puts
 * under that id.
 */
private val Fragment.menu_layout: CircleMenuLayout get() = requireView().findViewById<CircleMenuLayout>(R.id.menu_layout)
private val Dialog.menu_layout: CircleMenuLayout get() = findViewById<CircleMenuLayout>(R.id.menu_layout)
private val Activity.menu_layout: CircleMenuLayout get() = findViewById<CircleMenuLayout>(R.id.menu_layout)
/**
 * This group and the main_float_show groups are typed as plain View, so only View members such as
 * visibility are reachable without another cast. The layout may back these ids with any view
 * class.
 */
private val Fragment.float_style_model_group: View get() = requireView().findViewById<View>(R.id.float_style_model_group)
private val Dialog.float_style_model_group: View get() = findViewById<View>(R.id.float_style_model_group)
private val Activity.float_style_model_group: View get() = findViewById<View>(R.id.float_style_model_group)
/**
 * The ids resolve through ej.easyjoy.wxpay.cn.R rather than an R in this package. The layouts that
 * define these ids must therefore be built into that resource namespace.
 */
private val Fragment.float_shape_1_button: RadioButton get() = requireView().findViewById<RadioButton>(R.id.float_shape_1_button)
private val Dialog.float_shape_1_button: RadioButton get() = findViewById<RadioButton>(R.id.float_shape_1_button)
private val Activity.float_shape_1_button: RadioButton get() = findViewById<RadioButton>(R.id.float_shape_1_button)
private val Fragment.float_shape_2_button: RadioButton get() = requireView().findViewById<RadioButton>(R.id.float_shape_2_button)
private val Dialog.float_shape_2_button: RadioButton get() = findViewById<RadioButton>(R.id.float_shape_2_button)
private val Activity.float_shape_2_button: RadioButton get() = findViewById<RadioButton>(R.id.float_shape_2_button)
private val Fragment.float_shape_3_button: RadioButton get() = requireView().findViewById<RadioButton>(R.id.float_shape_3_button)
private val Dialog.float_shape_3_button: RadioButton get() = findViewById<RadioButton>(R.id.float_shape_3_button)
private val Activity.float_shape_3_button: RadioButton get() = findViewById<RadioButton>(R.id.float_shape_3_button)
private val Fragment.float_shape_4_button: RadioButton get() = requireView().findViewById<RadioButton>(R.id.float_shape_4_button)
private val Dialog.float_shape_4_button: RadioButton get() = findViewById<RadioButton>(R.id.float_shape_4_button)
private val Activity.float_shape_4_button: RadioButton get() = findViewById<RadioButton>(R.id.float_shape_4_button)
private val Fragment.float_shape_5_button: RadioButton get() = requireView().findViewById<RadioButton>(R.id.float_shape_5_button)
private val Dialog.float_shape_5_button: RadioButton get() = findViewById<RadioButton>(R.id.float_shape_5_button)
private val Activity.float_shape_5_button: RadioButton get() = findViewById<RadioButton>(R.id.float_shape_5_button)
private val Fragment.float_shape_6_button: RadioButton get() = requireView().findViewById<RadioButton>(R.id.float_shape_6_button)
private val Dialog.float_shape_6_button: RadioButton get() = findViewById<RadioButton>(R.id.float_shape_6_button)
private val Activity.float_shape_6_button: RadioButton get() = findViewById<RadioButton>(R.id.float_shape_6_button)
private val Fragment.float_shape_7_button: RadioButton get() = requireView().findViewById<RadioButton>(R.id.float_shape_7_button)
private val Dialog.float_shape_7_button: RadioButton get() = findViewById<RadioButton>(R.id.float_shape_7_button)
private val Activity.float_shape_7_button: RadioButton get() = findViewById<RadioButton>(R.id.float_shape_7_button)
private val Fragment.float_shape_8_button: RadioButton get() = requireView().findViewById<RadioButton>(R.id.float_shape_8_button)
private val Dialog.float_shape_8_button: RadioButton get() = findViewById<RadioButton>(R.id.float_shape_8_button)
private val Activity.float_shape_8_button: RadioButton get() = findViewById<RadioButton>(R.id.float_shape_8_button)
private val Fragment.float_color_1_button: RadioButton get() = requireView().findViewById<RadioButton>(R.id.float_color_1_button)
private val Dialog.float_color_1_button: RadioButton get() = findViewById<RadioButton>(R.id.float_color_1_button)
private val Activity.float_color_1_button: RadioButton get() = findViewById<RadioButton>(R.id.float_color_1_button)
private val Fragment.float_color_2_button: RadioButton get() = requireView().findViewById<RadioButton>(R.id.float_color_2_button)
private val Dialog.float_color_2_button: RadioButton get() = findViewById<RadioButton>(R.id.float_color_2_button)
private val Activity.float_color_2_button: RadioButton get() = findViewById<RadioButton>(R.id.float_color_2_button)
private val Fragment.float_color_3_button: RadioButton get() = requireView().findViewById<RadioButton>(R.id.float_color_3_button)
private val Dialog.float_color_3_button: RadioButton get() = findViewById<RadioButton>(R.id.float_color_3_button)
private val Activity.float_color_3_button: RadioButton get() = findViewById<RadioButton>(R.id.float_color_3_button)
private val Fragment.float_color_4_button: RadioButton get() = requireView().findViewById<RadioButton>(R.id.float_color_4_button)
private val Dialog.float_color_4_button: RadioButton get() = findViewById<RadioButton>(R.id.float_color_4_button)
private val Activity.float_color_4_button: RadioButton get() = findViewById<RadioButton>(R.id.float_color_4_button)
private val Fragment.float_color_5_button: RadioButton get() = requireView().findViewById<RadioButton>(R.id.float_color_5_button)
private val Dialog.float_color_5_button: RadioButton get() = findViewById<RadioButton>(R.id.float_color_5_button)
private val Activity.float_color_5_button: RadioButton get() = findViewById<RadioButton>(R.id.float_color_5_button)
private val Fragment.float_color_6_button: RadioButton get() = requireView().findViewById<RadioButton>(R.id.float_color_6_button)
private val Dialog.float_color_6_button: RadioButton get() = findViewById<RadioButton>(R.id.float_color_6_button)
private val Activity.float_color_6_button: RadioButton get() = findViewById<RadioButton>(R.id.float_color_6_button)
private val Fragment.float_color_7_button: RadioButton get() = requireView().findViewById<RadioButton>(R.id.float_color_7_button)
private val Dialog.float_color_7_button: RadioButton get() = findViewById<RadioButton>(R.id.float_color_7_button)
private val Activity.float_color_7_button: RadioButton get() = findViewById<RadioButton>(R.id.float_color_7_button)
private val Fragment.float_style_view_group: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.float_style_view_group)
private val Dialog.float_style_view_group: FrameLayout get() = findViewById<FrameLayout>(R.id.float_style_view_group)
private val Activity.float_style_view_group: FrameLayout get() = findViewById<FrameLayout>(R.id.float_style_view_group)
private val Fragment.float_button_2_root_view: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.float_button_2_root_view)
private val Dialog.float_button_2_root_view: LinearLayout get() = findViewById<LinearLayout>(R.id.float_button_2_root_view)
private val Activity.float_button_2_root_view: LinearLayout get() = findViewById<LinearLayout>(R.id.float_button_2_root_view)
/**
 * button_3_1 through button_3_10 and button_1 through button_10 are distinct ids with one getter
 * trio each. Adding a button to the layout needs its own three properties here; nothing derives
 * them from a count.
 */
private val Fragment.button_3_1: ImageView get() = requireView().findViewById<ImageView>(R.id.button_3_1)
private val Dialog.button_3_1: ImageView get() = findViewById<ImageView>(R.id.button_3_1)
private val Activity.button_3_1: ImageView get() = findViewById<ImageView>(R.id.button_3_1)
private val Fragment.button_3_2: ImageView get() = requireView().findViewById<ImageView>(R.id.button_3_2)
private val Dialog.button_3_2: ImageView get() = findViewById<ImageView>(R.id.button_3_2)
private val Activity.button_3_2: ImageView get() = findViewById<ImageView>(R.id.button_3_2)
private val Fragment.button_3_3: ImageView get() = requireView().findViewById<ImageView>(R.id.button_3_3)
private val Dialog.button_3_3: ImageView get() = findViewById<ImageView>(R.id.button_3_3)
private val Activity.button_3_3: ImageView get() = findViewById<ImageView>(R.id.button_3_3)
private val Fragment.button_3_4: ImageView get() = requireView().findViewById<ImageView>(R.id.button_3_4)
private val Dialog.button_3_4: ImageView get() = findViewById<ImageView>(R.id.button_3_4)
private val Activity.button_3_4: ImageView get() = findViewById<ImageView>(R.id.button_3_4)
private val Fragment.button_3_5: ImageView get() = requireView().findViewById<ImageView>(R.id.button_3_5)
private val Dialog.button_3_5: ImageView get() = findViewById<ImageView>(R.id.button_3_5)
private val Activity.button_3_5: ImageView get() = findViewById<ImageView>(R.id.button_3_5)
private val Fragment.button_3_6: ImageView get() = requireView().findViewById<ImageView>(R.id.button_3_6)
private val Dialog.button_3_6: ImageView get() = findViewById<ImageView>(R.id.button_3_6)
private val Activity.button_3_6: ImageView get() = findViewById<ImageView>(R.id.button_3_6)
private val Fragment.button_3_7: ImageView get() = requireView().findViewById<ImageView>(R.id.button_3_7)
private val Dialog.button_3_7: ImageView get() = findViewById<ImageView>(R.id.button_3_7)
private val Activity.button_3_7: ImageView get() = findViewById<ImageView>(R.id.button_3_7)
private val Fragment.button_3_8: ImageView get() = requireView().findViewById<ImageView>(R.id.button_3_8)
private val Dialog.button_3_8: ImageView get() = findViewById<ImageView>(R.id.button_3_8)
private val Activity.button_3_8: ImageView get() = findViewById<ImageView>(R.id.button_3_8)
private val Fragment.button_3_9: ImageView get() = requireView().findViewById<ImageView>(R.id.button_3_9)
private val Dialog.button_3_9: ImageView get() = findViewById<ImageView>(R.id.button_3_9)
private val Activity.button_3_9: ImageView get() = findViewById<ImageView>(R.id.button_3_9)
private val Fragment.button_3_10: ImageView get() = requireView().findViewById<ImageView>(R.id.button_3_10)
private val Dialog.button_3_10: ImageView get() = findViewById<ImageView>(R.id.button_3_10)
private val Activity.button_3_10: ImageView get() = findViewById<ImageView>(R.id.button_3_10)
private val Fragment.button_1: ImageView get() = requireView().findViewById<ImageView>(R.id.button_1)
private val Dialog.button_1: ImageView get() = findViewById<ImageView>(R.id.button_1)
private val Activity.button_1: ImageView get() = findViewById<ImageView>(R.id.button_1)
private val Fragment.button_2: ImageView get() = requireView().findViewById<ImageView>(R.id.button_2)
private val Dialog.button_2: ImageView get() = findViewById<ImageView>(R.id.button_2)
private val Activity.button_2: ImageView get() = findViewById<ImageView>(R.id.button_2)
private val Fragment.button_3: ImageView get() = requireView().findViewById<ImageView>(R.id.button_3)
private val Dialog.button_3: ImageView get() = findViewById<ImageView>(R.id.button_3)
private val Activity.button_3: ImageView get() = findViewById<ImageView>(R.id.button_3)
private val Fragment.button_4: ImageView get() = requireView().findViewById<ImageView>(R.id.button_4)
private val Dialog.button_4: ImageView get() = findViewById<ImageView>(R.id.button_4)
private val Activity.button_4: ImageView get() = findViewById<ImageView>(R.id.button_4)
private val Fragment.button_5: ImageView get() = requireView().findViewById<ImageView>(R.id.button_5)
private val Dialog.button_5: ImageView get() = findViewById<ImageView>(R.id.button_5)
private val Activity.button_5: ImageView get() = findViewById<ImageView>(R.id.button_5)
private val Fragment.button_6: ImageView get() = requireView().findViewById<ImageView>(R.id.button_6)
private val Dialog.button_6: ImageView get() = findViewById<ImageView>(R.id.button_6)
private val Activity.button_6: ImageView get() = findViewById<ImageView>(R.id.button_6)
private val Fragment.button_7: ImageView get() = requireView().findViewById<ImageView>(R.id.button_7)
private val Dialog.button_7: ImageView get() = findViewById<ImageView>(R.id.button_7)
private val Activity.button_7: ImageView get() = findViewById<ImageView>(R.id.button_7)
private val Fragment.button_8: ImageView get() = requireView().findViewById<ImageView>(R.id.button_8)
private val Dialog.button_8: ImageView get() = findViewById<ImageView>(R.id.button_8)
private val Activity.button_8: ImageView get() = findViewById<ImageView>(R.id.button_8)
private val Fragment.button_9: ImageView get() = requireView().findViewById<ImageView>(R.id.button_9)
private val Dialog.button_9: ImageView get() = findViewById<ImageView>(R.id.button_9)
private val Activity.button_9: ImageView get() = findViewById<ImageView>(R.id.button_9)
private val Fragment.button_10: ImageView get() = requireView().findViewById<ImageView>(R.id.button_10)
private val Dialog.button_10: ImageView get() = findViewById<ImageView>(R.id.button_10)
private val Activity.button_10: ImageView get() = findViewById<ImageView>(R.id.button_10)
private val Fragment.float_center_1_button: ImageView get() = requireView().findViewById<ImageView>(R.id.float_center_1_button)
private val Dialog.float_center_1_button: ImageView get() = findViewById<ImageView>(R.id.float_center_1_button)
private val Activity.float_center_1_button: ImageView get() = findViewById<ImageView>(R.id.float_center_1_button)
private val Fragment.float_center_2_button: ImageView get() = requireView().findViewById<ImageView>(R.id.float_center_2_button)
private val Dialog.float_center_2_button: ImageView get() = findViewById<ImageView>(R.id.float_center_2_button)
private val Activity.float_center_2_button: ImageView get() = findViewById<ImageView>(R.id.float_center_2_button)
private val Fragment.float_center_3_button: ImageView get() = requireView().findViewById<ImageView>(R.id.float_center_3_button)
private val Dialog.float_center_3_button: ImageView get() = findViewById<ImageView>(R.id.float_center_3_button)
private val Activity.float_center_3_button: ImageView get() = findViewById<ImageView>(R.id.float_center_3_button)
private val Fragment.float_style_1_button: RadioButton get() = requireView().findViewById<RadioButton>(R.id.float_style_1_button)
private val Dialog.float_style_1_button: RadioButton get() = findViewById<RadioButton>(R.id.float_style_1_button)
private val Activity.float_style_1_button: RadioButton get() = findViewById<RadioButton>(R.id.float_style_1_button)
private val Fragment.float_style_2_button: RadioButton get() = requireView().findViewById<RadioButton>(R.id.float_style_2_button)
private val Dialog.float_style_2_button: RadioButton get() = findViewById<RadioButton>(R.id.float_style_2_button)
private val Activity.float_style_2_button: RadioButton get() = findViewById<RadioButton>(R.id.float_style_2_button)
private val Fragment.float_style_3_button: RadioButton get() = requireView().findViewById<RadioButton>(R.id.float_style_3_button)
private val Dialog.float_style_3_button: RadioButton get() = findViewById<RadioButton>(R.id.float_style_3_button)
private val Activity.float_style_3_button: RadioButton get() = findViewById<RadioButton>(R.id.float_style_3_button)
private val Fragment.main_float_show_1_group: View get() = requireView().findViewById<View>(R.id.main_float_show_1_group)
private val Dialog.main_float_show_1_group: View get() = findViewById<View>(R.id.main_float_show_1_group)
private val Activity.main_float_show_1_group: View get() = findViewById<View>(R.id.main_float_show_1_group)
private val Fragment.main_float_show_2_group: View get() = requireView().findViewById<View>(R.id.main_float_show_2_group)
private val Dialog.main_float_show_2_group: View get() = findViewById<View>(R.id.main_float_show_2_group)
private val Activity.main_float_show_2_group: View get() = findViewById<View>(R.id.main_float_show_2_group)
private val Fragment.main_float_show_3_group: View get() = requireView().findViewById<View>(R.id.main_float_show_3_group)
private val Dialog.main_float_show_3_group: View get() = findViewById<View>(R.id.main_float_show_3_group)
private val Activity.main_float_show_3_group: View get() = findViewById<View>(R.id.main_float_show_3_group)
/**
 * Only the SeekBar itself is returned. Its maximum and current progress come from the layout or
 * from callers, not from this file.
 */
private val Fragment.float_size_process_view: SeekBar get() = requireView().findViewById<SeekBar>(R.id.float_size_process_view)
private val Dialog.float_size_process_view: SeekBar get() = findViewById<SeekBar>(R.id.float_size_process_view)
private val Activity.float_size_process_view: SeekBar get() = findViewById<SeekBar>(R.id.float_size_process_view)
private val Fragment.float_alpha_process_view: SeekBar get() = requireView().findViewById<SeekBar>(R.id.float_alpha_process_view)
private val Dialog.float_alpha_process_view: SeekBar get() = findViewById<SeekBar>(R.id.float_alpha_process_view)
private val Activity.float_alpha_process_view: SeekBar get() = findViewById<SeekBar>(R.id.float_alpha_process_view)
