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
// title_bar: UserAgreementActivityKt declares it for the whole package.

/**
 * The declared type is what the result is cast to. If the layout gives this id to a view of
 * another class, the call throws instead of returning.
 */
internal val Activity.version_name: TextView
    get() = findViewById<TextView>(R.id.version_name)!!

internal val Activity.about_us_app_image: ImageView
    get() = findViewById<ImageView>(R.id.about_us_app_image)!!

internal val Activity.about_us_image_view: ImageView
    get() = findViewById<ImageView>(R.id.about_us_image_view)!!

internal val Activity.update_app_group: LinearLayout
    get() = findViewById<LinearLayout>(R.id.update_app_group)!!

internal val Activity.app_update_tips_view: ImageView
    get() = findViewById<ImageView>(R.id.app_update_tips_view)!!

internal val Activity.our_web_view: LinearLayout
    get() = findViewById<LinearLayout>(R.id.our_web_view)!!

internal val Activity.go_qq_view: LinearLayout
    get() = findViewById<LinearLayout>(R.id.go_qq_view)!!

internal val Activity.contact_us: LinearLayout
    get() = findViewById<LinearLayout>(R.id.contact_us)!!

internal val Activity.device_id_view: TextView
    get() = findViewById<TextView>(R.id.device_id_view)!!

internal val Activity.user_id_view: TextView
    get() = findViewById<TextView>(R.id.user_id_view)!!

internal val Activity.user_agreement: LinearLayout
    get() = findViewById<LinearLayout>(R.id.user_agreement)!!

internal val Activity.privacy_policy: LinearLayout
    get() = findViewById<LinearLayout>(R.id.privacy_policy)!!

/**
 * Declared as TextView, so the layout's beian_button must be a TextView or a subclass such as
 * Button.
 */
internal val Activity.beian_button: TextView
    get() = findViewById<TextView>(R.id.beian_button)!!

/**
 * Declared as FrameLayout, unlike the LinearLayout rows above. The layout must keep this id on a
 * FrameLayout, or this call throws.
 */
internal val Activity.save_us_button: FrameLayout
    get() = findViewById<FrameLayout>(R.id.save_us_button)!!

/**
 * requireView() throws IllegalStateException before onCreateView has returned a view and after
 * onDestroyView. These work only while the fragment's view exists, and they search that view
 * rather than the activity.
 */
// title_bar: UserAgreementActivityKt declares it for the whole package.

private val Fragment.version_name: TextView
    get() = requireView().findViewById<TextView>(R.id.version_name)!!

private val Fragment.about_us_app_image: ImageView
    get() = requireView().findViewById<ImageView>(R.id.about_us_app_image)!!

private val Fragment.about_us_image_view: ImageView
    get() = requireView().findViewById<ImageView>(R.id.about_us_image_view)!!

private val Fragment.update_app_group: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.update_app_group)!!

private val Fragment.app_update_tips_view: ImageView
    get() = requireView().findViewById<ImageView>(R.id.app_update_tips_view)!!

private val Fragment.our_web_view: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.our_web_view)!!

private val Fragment.go_qq_view: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.go_qq_view)!!

private val Fragment.contact_us: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.contact_us)!!

private val Fragment.device_id_view: TextView
    get() = requireView().findViewById<TextView>(R.id.device_id_view)!!

private val Fragment.user_id_view: TextView
    get() = requireView().findViewById<TextView>(R.id.user_id_view)!!

private val Fragment.user_agreement: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.user_agreement)!!

private val Fragment.privacy_policy: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.privacy_policy)!!

private val Fragment.beian_button: TextView
    get() = requireView().findViewById<TextView>(R.id.beian_button)!!

private val Fragment.save_us_button: FrameLayout
    get() = requireView().findViewById<FrameLayout>(R.id.save_us_button)!!

/**
 * Dialog.findViewById searches only the dialog's window. A lookup before its content is set, or
 * for an id outside it, yields null and then throws at the non-null return.
 */
// title_bar: UserAgreementActivityKt declares it for the whole package.

private val Dialog.version_name: TextView
    get() = findViewById<TextView>(R.id.version_name)!!

private val Dialog.about_us_app_image: ImageView
    get() = findViewById<ImageView>(R.id.about_us_app_image)!!

private val Dialog.about_us_image_view: ImageView
    get() = findViewById<ImageView>(R.id.about_us_image_view)!!

private val Dialog.update_app_group: LinearLayout
    get() = findViewById<LinearLayout>(R.id.update_app_group)!!

private val Dialog.app_update_tips_view: ImageView
    get() = findViewById<ImageView>(R.id.app_update_tips_view)!!

private val Dialog.our_web_view: LinearLayout
    get() = findViewById<LinearLayout>(R.id.our_web_view)!!

private val Dialog.go_qq_view: LinearLayout
    get() = findViewById<LinearLayout>(R.id.go_qq_view)!!

private val Dialog.contact_us: LinearLayout
    get() = findViewById<LinearLayout>(R.id.contact_us)!!

private val Dialog.device_id_view: TextView
    get() = findViewById<TextView>(R.id.device_id_view)!!

private val Dialog.user_id_view: TextView
    get() = findViewById<TextView>(R.id.user_id_view)!!

private val Dialog.user_agreement: LinearLayout
    get() = findViewById<LinearLayout>(R.id.user_agreement)!!

private val Dialog.privacy_policy: LinearLayout
    get() = findViewById<LinearLayout>(R.id.privacy_policy)!!

private val Dialog.beian_button: TextView
    get() = findViewById<TextView>(R.id.beian_button)!!

private val Dialog.save_us_button: FrameLayout
    get() = findViewById<FrameLayout>(R.id.save_us_button)!!
