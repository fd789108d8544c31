package ej.easyjoy.noise

import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.carlos.voiceline.mylibrary.VoiceLineView

import ej.easyjoy.wxpay.cn.R

/**
 * Looked up on every access and never cached. requireView() throws if called before onCreateView
 * has returned a view or after onDestroyView, so these getters only work while the fragment's view
 * exists.
 */
private val Fragment.image_cursor: ImageView
    get() {				  return requireView().findViewById(R.id.image_cursor) }

private val Fragment.max_value_view_1: ImageView
    get() {				  return requireView().findViewById(R.id.max_value_view_1) }

private val Fragment.max_value_view_2: ImageView
    get() {				  return requireView().findViewById(R.id.max_value_view_2) }

private val Fragment.max_value_view_3: ImageView
    get() {				  return requireView().findViewById(R.id.max_value_view_3) }

private val Fragment.max_value_view_4: ImageView
    get() {				  return requireView().findViewById(R.id.max_value_view_4) }

private val Fragment.max_value_view_5: ImageView
    get() {				  return requireView().findViewById(R.id.max_value_view_5) }

private val Fragment.min_value_view_1: ImageView
    get() {				  return requireView().findViewById(R.id.min_value_view_1) }

private val Fragment.min_value_view_2: ImageView
    get() {				  return requireView().findViewById(R.id.min_value_view_2) }

private val Fragment.min_value_view_3: ImageView
    get() {				  return requireView().findViewById(R.id.min_value_view_3) }

private val Fragment.min_value_view_4: ImageView
    get() {				  return requireView().findViewById(R.id.min_value_view_4) }

private val Fragment.min_value_view_5: ImageView
    get() {				  return requireView().findViewById(R.id.min_value_view_5) }

/**
 * The view with this id must be an ImageView in the layout, or the access fails with a cast error.
 */
private val Fragment.start_test: ImageView
    get() {				  return requireView().findViewById(R.id.start_test) }

/**
 * Typed as TextView, unlike the other Fragment getters, so the layout's time_text must be a
 * TextView or subclass.
 */
private val Fragment.time_text: TextView
    get() {				  return requireView().findViewById(R.id.time_text) }

private val Fragment.value_view_1: ImageView
    get() {				  return requireView().findViewById(R.id.value_view_1) }

private val Fragment.value_view_2: ImageView
    get() {				  return requireView().findViewById(R.id.value_view_2) }

private val Fragment.value_view_3: ImageView
    get() {				  return requireView().findViewById(R.id.value_view_3) }

private val Fragment.value_view_4: ImageView
    get() {				  return requireView().findViewById(R.id.value_view_4) }

private val Fragment.value_view_5: ImageView
    get() {				  return requireView().findViewById(R.id.value_view_5) }

/**
 * Typed to the library's VoiceLineView. The layout must use that class for voice_line.
 */
private val Fragment.voice_line: VoiceLineView
    get() {				  return requireView().findViewById(R.id.voice_line) }

/**
 * The same names are declared again for Activity and Dialog. Kotlin picks the version by receiver
 * type, so the same call reads the same way in each host. All are private, so they are visible
 * only inside this file.
 */
private val Activity.image_cursor: ImageView
    get() {				  return this.findViewById(R.id.image_cursor) }

private val Activity.max_value_view_1: ImageView
    get() {				  return this.findViewById(R.id.max_value_view_1) }

private val Activity.max_value_view_2: ImageView
    get() {				  return this.findViewById(R.id.max_value_view_2) }

private val Activity.max_value_view_3: ImageView
    get() {				  return this.findViewById(R.id.max_value_view_3) }

private val Activity.max_value_view_4: ImageView
    get() {				  return this.findViewById(R.id.max_value_view_4) }

private val Activity.max_value_view_5: ImageView
    get() {				  return this.findViewById(R.id.max_value_view_5) }

private val Activity.min_value_view_1: ImageView
    get() {				  return this.findViewById(R.id.min_value_view_1) }

private val Activity.min_value_view_2: ImageView
    get() {				  return this.findViewById(R.id.min_value_view_2) }

private val Activity.min_value_view_3: ImageView
    get() {				  return this.findViewById(R.id.min_value_view_3) }

private val Activity.min_value_view_4: ImageView
    get() {				  return this.findViewById(R.id.min_value_view_4) }

private val Activity.min_value_view_5: ImageView
    get() {				  return this.findViewById(R.id.min_value_view_5) }

private val Activity.start_test: ImageView
    get() {				  return this.findViewById(R.id.start_test) }

private val Activity.time_text: TextView
    get() {				  return this.findViewById(R.id.time_text) }

private val Activity.value_view_1: ImageView
    get() {				  return this.findViewById(R.id.value_view_1) }

private val Activity.value_view_2: ImageView
    get() {				  return this.findViewById(R.id.value_view_2) }

private val Activity.value_view_3: ImageView
    get() {				  return this.findViewById(R.id.value_view_3) }

private val Activity.value_view_4: ImageView
    get() {				  return this.findViewById(R.id.value_view_4) }

private val Activity.value_view_5: ImageView
    get() {				  return this.findViewById(R.id.value_view_5) }

private val Activity.voice_line: VoiceLineView
    get() {				  return this.findViewById(R.id.voice_line) }

/**
 * Dialog.findViewById searches the dialog's own window. It only finds these views after the
 * dialog's content view has been set.
 */
private val Dialog.image_cursor: ImageView
    get() {				  return this.findViewById(R.id.image_cursor) }

private val Dialog.max_value_view_1: ImageView
    get() {				  return this.findViewById(R.id.max_value_view_1) }

private val Dialog.max_value_view_2: ImageView
    get() {				  return this.findViewById(R.id.max_value_view_2) }

private val Dialog.max_value_view_3: ImageView
    get() {				  return this.findViewById(R.id.max_value_view_3) }

private val Dialog.max_value_view_4: ImageView
    get() {				  return this.findViewById(R.id.max_value_view_4) }

private val Dialog.max_value_view_5: ImageView
    get() {				  return this.findViewById(R.id.max_value_view_5) }

private val Dialog.min_value_view_1: ImageView
    get() {				  return this.findViewById(R.id.min_value_view_1) }

private val Dialog.min_value_view_2: ImageView
    get() {				  return this.findViewById(R.id.min_value_view_2) }

private val Dialog.min_value_view_3: ImageView
    get() {				  return this.findViewById(R.id.min_value_view_3) }

private val Dialog.min_value_view_4: ImageView
    get() {				  return this.findViewById(R.id.min_value_view_4) }

private val Dialog.min_value_view_5: ImageView
    get() {				  return this.findViewById(R.id.min_value_view_5) }

private val Dialog.start_test: ImageView
    get() {				  return this.findViewById(R.id.start_test) }

private val Dialog.time_text: TextView
    get() {				  return this.findViewById(R.id.time_text) }

private val Dialog.value_view_1: ImageView
    get() {				  return this.findViewById(R.id.value_view_1) }

private val Dialog.value_view_2: ImageView
    get() {				  return this.findViewById(R.id.value_view_2) }

private val Dialog.value_view_3: ImageView
    get() {				  return this.findViewById(R.id.value_view_3) }

private val Dialog.value_view_4: ImageView
    get() {				  return this.findViewById(R.id.value_view_4) }

private val Dialog.value_view_5: ImageView
    get() {				  return this.findViewById(R.id.value_view_5) }

private val Dialog.voice_line: VoiceLineView
    get() {				  return this.findViewById(R.id.voice_line) }
