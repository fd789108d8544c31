package ej.easyjoy.easymirror

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar
import ej.easyjoy.easymirror.view.FaceView
import ej.easyjoy.easymirror.view.MirrorFrameLayout

/**
 * These accessors are private to this file and run findViewById on every read. Nothing is cached,
 * so keep the view in a local when you read it repeatedly.
 */
private val Activity.mirror_layout: MirrorFrameLayout get() = findViewById(R.id.mirror_layout)

private val Activity.time_view: TextView get() = findViewById(R.id.time_view)

private val Activity.our_water_view: LinearLayout get() = findViewById(R.id.our_water_view)

private val Activity.preview_pause_group: FrameLayout get() = findViewById(R.id.preview_pause_group)

private val Activity.preview_pause_start: ImageView get() = findViewById(R.id.preview_pause_start)

private val Activity.banner_group: LinearLayout get() = findViewById(R.id.banner_group)

private val Activity.right_seek_bar_group: LinearLayout get() = findViewById(R.id.right_seek_bar_group)

/**
 * The declared type must match the view in the layout, or the read fails with a
 * ClassCastException.
 */
private val Activity.seekbar_light: VerticalSeekBar get() = findViewById(R.id.seekbar_light)

private val Activity.flash_light_button: ImageView get() = findViewById(R.id.flash_light_button)

private val Activity.more_button: ImageView get() = findViewById(R.id.more_button)

private val Activity.seekbar_distance: SeekBar get() = findViewById(R.id.seekbar_distance)

private val Activity.take_pic: ImageView get() = findViewById(R.id.take_pic)

private val Activity.age_button: ImageView get() = findViewById(R.id.age_button)

private val Activity.main_divider_view: View get() = findViewById(R.id.main_divider_view)

private val Activity.frame_recycler_view: RecyclerView get() = findViewById(R.id.frame_recycler_view)

private val Activity.divider_button: ImageView get() = findViewById(R.id.divider_button)

private val Activity.frame_button: ImageView get() = findViewById(R.id.frame_button)

private val Activity.face_button: ImageView get() = findViewById(R.id.face_button)

private val Activity.age_state_tips_view: TextView get() = findViewById(R.id.age_state_tips_view)

private val Activity.faceView: FaceView get() = findViewById(R.id.faceView)

/**
 * Dialog lookups search the dialog's window, so they find views only after the dialog's content
 * view is set.
 */
private val Dialog.mirror_layout: MirrorFrameLayout get() = findViewById(R.id.mirror_layout)

/**
 * The same names exist for Activity, Dialog and Fragment receivers, and each resolves the id
 * against its own current layout.
 */
private val Dialog.time_view: TextView get() = findViewById(R.id.time_view)

private val Dialog.our_water_view: LinearLayout get() = findViewById(R.id.our_water_view)

private val Dialog.preview_pause_group: FrameLayout get() = findViewById(R.id.preview_pause_group)

private val Dialog.preview_pause_start: ImageView get() = findViewById(R.id.preview_pause_start)

private val Dialog.banner_group: LinearLayout get() = findViewById(R.id.banner_group)

private val Dialog.right_seek_bar_group: LinearLayout get() = findViewById(R.id.right_seek_bar_group)

private val Dialog.seekbar_light: VerticalSeekBar get() = findViewById(R.id.seekbar_light)

private val Dialog.flash_light_button: ImageView get() = findViewById(R.id.flash_light_button)

private val Dialog.more_button: ImageView get() = findViewById(R.id.more_button)

private val Dialog.seekbar_distance: SeekBar get() = findViewById(R.id.seekbar_distance)

private val Dialog.take_pic: ImageView get() = findViewById(R.id.take_pic)

private val Dialog.age_button: ImageView get() = findViewById(R.id.age_button)

private val Dialog.main_divider_view: View get() = findViewById(R.id.main_divider_view)

private val Dialog.frame_recycler_view: RecyclerView get() = findViewById(R.id.frame_recycler_view)

private val Dialog.divider_button: ImageView get() = findViewById(R.id.divider_button)

private val Dialog.frame_button: ImageView get() = findViewById(R.id.frame_button)

private val Dialog.face_button: ImageView get() = findViewById(R.id.face_button)

private val Dialog.age_state_tips_view: TextView get() = findViewById(R.id.age_state_tips_view)

private val Dialog.faceView: FaceView get() = findViewById(R.id.faceView)

/**
 * requireView throws IllegalStateException when the fragment has no view, so these work only
 * between onCreateView and onDestroyView.
 */
private val Fragment.mirror_layout: MirrorFrameLayout get() = requireView().findViewById(R.id.mirror_layout)

private val Fragment.time_view: TextView get() = requireView().findViewById(R.id.time_view)

private val Fragment.our_water_view: LinearLayout get() = requireView().findViewById(R.id.our_water_view)

private val Fragment.preview_pause_group: FrameLayout get() = requireView().findViewById(R.id.preview_pause_group)

private val Fragment.preview_pause_start: ImageView get() = requireView().findViewById(R.id.preview_pause_start)

private val Fragment.banner_group: LinearLayout get() = requireView().findViewById(R.id.banner_group)

private val Fragment.right_seek_bar_group: LinearLayout get() = requireView().findViewById(R.id.right_seek_bar_group)

private val Fragment.seekbar_light: VerticalSeekBar get() = requireView().findViewById(R.id.seekbar_light)

private val Fragment.flash_light_button: ImageView get() = requireView().findViewById(R.id.flash_light_button)

private val Fragment.more_button: ImageView get() = requireView().findViewById(R.id.more_button)

private val Fragment.seekbar_distance: SeekBar get() = requireView().findViewById(R.id.seekbar_distance)

private val Fragment.take_pic: ImageView get() = requireView().findViewById(R.id.take_pic)

private val Fragment.age_button: ImageView get() = requireView().findViewById(R.id.age_button)

private val Fragment.main_divider_view: View get() = requireView().findViewById(R.id.main_divider_view)

private val Fragment.frame_recycler_view: RecyclerView get() = requireView().findViewById(R.id.frame_recycler_view)

private val Fragment.divider_button: ImageView get() = requireView().findViewById(R.id.divider_button)

private val Fragment.frame_button: ImageView get() = requireView().findViewById(R.id.frame_button)

private val Fragment.face_button: ImageView get() = requireView().findViewById(R.id.face_button)

private val Fragment.age_state_tips_view: TextView get() = requireView().findViewById(R.id.age_state_tips_view)

private val Fragment.faceView: FaceView get() = requireView().findViewById(R.id.faceView)
