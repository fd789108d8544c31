@file:JvmName("AboutUsActivityKt")

package ej.easyjoy.cal.activity

import android.app.Activity
import android.app.Dialog
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import ej.easyjoy.titlebar.CustomTitleBar
import ej.easyjoy.wxpay.cn.R

/**
 * Each call searches the view tree again; nothing is cached. If R.id.title_bar is absent from the
 * current layout, the null result fails the non-null return type and throws. Call these only after
 * setContentView.
 */
internal fun Activity.getTitle_bar(): CustomTitleBar {
    return findViewById(R.id.title_bar)
}

/**
 * The declared type is what the result is cast to. If the layout gives this id to a view of
 * another class, the call throws instead of returning.
 */
internal fun Activity.getVersion_name(): TextView {
    return findViewById(R.id.version_name)
}

internal fun Activity.getAbout_us_app_image(): ImageView {
    return findViewById(R.id.about_us_app_image)
}

internal fun Activity.getAbout_us_image_view(): ImageView {
    return findViewById(R.id.about_us_image_view)
}

internal fun Activity.getUpdate_app_group(): LinearLayout {
    return findViewById(R.id.update_app_group)
}

internal fun Activity.getApp_update_tips_view(): ImageView {
    return findViewById(R.id.app_update_tips_view)
}

internal fun Activity.getOur_web_view(): LinearLayout {
    return findViewById(R.id.our_web_view)
}

internal fun Activity.getGo_qq_view(): LinearLayout {
    return findViewById(R.id.go_qq_view)
}

internal fun Activity.getContact_us(): LinearLayout {
    return findViewById(R.id.contact_us)
}

internal fun Activity.getDevice_id_view(): TextView {
    return findViewById(R.id.device_id_view)
}

internal fun Activity.getUser_id_view(): TextView {
    return findViewById(R.id.user_id_view)
}

internal fun Activity.getUser_agreement(): LinearLayout {
    return findViewById(R.id.user_agreement)
}

internal fun Activity.getPrivacy_policy(): LinearLayout {
    return findViewById(R.id.privacy_policy)
}

/**
 * Declared as TextView, so the layout's beian_button must be a TextView or a subclass such as
 * Button.
 */
internal fun Activity.getBeian_button(): TextView {
    return findViewById(R.id.beian_button)
}

/**
 * Declared as FrameLayout, unlike the LinearLayout rows above. The layout must keep this id on a
 * FrameLayout, or this call throws.
 */
internal fun Activity.getSave_us_button(): FrameLayout {
    return findViewById(R.id.save_us_button)
}

/**
 * requireView() throws IllegalStateException before onCreateView has returned a view and after
 * onDestroyView. These work only while the fragment's view exists, and they search that view
 * rather than the activity.
 */
private fun Fragment.getTitle_bar(): CustomTitleBar {
    return requireView().findViewById(R.id.title_bar)
}

private fun Fragment.getVersion_name(): TextView {
    return requireView().findViewById(R.id.version_name)
}

private fun Fragment.getAbout_us_app_image(): ImageView {
    return requireView().findViewById(R.id.about_us_app_image)
}

private fun Fragment.getAbout_us_image_view(): ImageView {
    return requireView().findViewById(R.id.about_us_image_view)
}

private fun Fragment.getUpdate_app_group(): LinearLayout {
    return requireView().findViewById(R.id.update_app_group)
}

private fun Fragment.getApp_update_tips_view(): ImageView {
    return requireView().findViewById(R.id.app_update_tips_view)
}

private fun Fragment.getOur_web_view(): LinearLayout {
    return requireView().findViewById(R.id.our_web_view)
}

private fun Fragment.getGo_qq_view(): LinearLayout {
    return requireView().findViewById(R.id.go_qq_view)
}

private fun Fragment.getContact_us(): LinearLayout {
    return requireView().findViewById(R.id.contact_us)
}

private fun Fragment.getDevice_id_view(): TextView {
    return requireView().findViewById(R.id.device_id_view)
}

private fun Fragment.getUser_id_view(): TextView {
    return requireView().findViewById(R.id.user_id_view)
}

private fun Fragment.getUser_agreement(): LinearLayout {
    return requireView().findViewById(R.id.user_agreement)
}

private fun Fragment.getPrivacy_policy(): LinearLayout {
    return requireView().findViewById(R.id.privacy_policy)
}

private fun Fragment.getBeian_button(): TextView {
    return requireView().findViewById(R.id.beian_button)
}

private fun Fragment.getSave_us_button(): FrameLayout {
    return requireView().findViewById(R.id.save_us_button)
}

/**
 * Dialog.findViewById searches only the dialog's window. A lookup before its content is set, or
 * for an id outside it, yields null and then throws at the non-null return.
 */
private fun Dialog.getTitle_bar(): CustomTitleBar {
    return findViewById(R.id.title_bar)
}

private fun Dialog.getVersion_name(): TextView {
    return findViewById(R.id.version_name)
}

private fun Dialog.getAbout_us_app_image(): ImageView {
    return findViewById(R.id.about_us_app_image)
}

private fun Dialog.getAbout_us_image_view(): ImageView {
    return findViewById(R.id.about_us_image_view)
}

private fun Dialog.getUpdate_app_group(): LinearLayout {
    return findViewById(R.id.update_app_group)
}

private fun Dialog.getApp_update_tips_view(): ImageView {
    return findViewById(R.id.app_update_tips_view)
}

private fun Dialog.getOur_web_view(): LinearLayout {
    return findViewById(R.id.our_web_view)
}

private fun Dialog.getGo_qq_view(): LinearLayout {
    return findViewById(R.id.go_qq_view)
}

private fun Dialog.getContact_us(): LinearLayout {
    return findViewById(R.id.contact_us)
}

private fun Dialog.getDevice_id_view(): TextView {
    return findViewById(R.id.device_id_view)
}

private fun Dialog.getUser_id_view(): TextView {
    return findViewById(R.id.user_id_view)
}

private fun Dialog.getUser_agreement(): LinearLayout {
    return findViewById(R.id.user_agreement)
}

private fun Dialog.getPrivacy_policy(): LinearLayout {
    return findViewById(R.id.privacy_policy)
}

private fun Dialog.getBeian_button(): TextView {
    return findViewById(R.id.beian_button)
}

private fun Dialog.getSave_us_button(): FrameLayout {
    return findViewById(R.id.save_us_button)
}
