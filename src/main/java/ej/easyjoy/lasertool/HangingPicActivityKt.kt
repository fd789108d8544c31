/*
 * Private extension getters that find eleven views by id on an activity, a fragment's root view or
 * a dialog. There is one set per receiver, with the same ids and types. Each read does a fresh
 * findViewById lookup, and nothing is cached. Every getter asserts non-null, so reading one before
 * the layout holding that id is in place throws instead of returning null.
 */
package ej.easyjoy.lasertool

import android.app.Activity
import android.app.Dialog
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import ej.easyjoy.wxpay.cn.R

/**
 * Activity getters search the content view set by setContentView; the type given to findViewById
 * must match the view with that id, or the returned value fails its cast.
 */
private val Activity.root_layout: FrameLayout
    get() {
        return findViewById<FrameLayout>(R.id.root_layout)!!
    }

private val Activity.banner_group: LinearLayout
    get() {
        return findViewById<LinearLayout>(R.id.banner_group)!!
    }

private val Activity.ad_menu_button: ImageView
    get() {
        return findViewById<ImageView>(R.id.ad_menu_button)!!
    }

private val Activity.pause_button: ImageView
    get() {
        return findViewById<ImageView>(R.id.pause_button)!!
    }

private val Activity.screenshot_button: ImageView
    get() {
        return findViewById<ImageView>(R.id.screenshot_button)!!
    }

private val Activity.flashlight_button: ImageView
    get() {
        return findViewById<ImageView>(R.id.flashlight_button)!!
    }

private val Activity.back_button: ImageView
    get() {
        return findViewById<ImageView>(R.id.back_button)!!
    }

private val Activity.hang_image_center: ImageView
    get() {
        return findViewById<ImageView>(R.id.hang_image_center)!!
    }

private val Activity.hang_image_rt: ImageView
    get() {
        return findViewById<ImageView>(R.id.hang_image_rt)!!
    }

private val Activity.hang_image_lb: ImageView
    get() {
        return findViewById<ImageView>(R.id.hang_image_lb)!!
    }

/**
 * Declared as FrameLayout, unlike the ImageView getters above, so the view with this id must be a
 * FrameLayout or a subclass of it.
 */
private val Activity.hang_image_group: FrameLayout
    get() {
        return findViewById<FrameLayout>(R.id.hang_image_group)!!
    }

/**
 * Fragment getters go through requireView, which throws IllegalStateException when the fragment
 * has no view, that is, before onCreateView returns or after onDestroyView.
 */
private val Fragment.root_layout: FrameLayout
    get() {
        return requireView().findViewById<FrameLayout>(R.id.root_layout)!!
    }

private val Fragment.banner_group: LinearLayout
    get() {
        return requireView().findViewById<LinearLayout>(R.id.banner_group)!!
    }

private val Fragment.ad_menu_button: ImageView
    get() {
        return requireView().findViewById<ImageView>(R.id.ad_menu_button)!!
    }

private val Fragment.pause_button: ImageView
    get() {
        return requireView().findViewById<ImageView>(R.id.pause_button)!!
    }

private val Fragment.screenshot_button: ImageView
    get() {
        return requireView().findViewById<ImageView>(R.id.screenshot_button)!!
    }

private val Fragment.flashlight_button: ImageView
    get() {
        return requireView().findViewById<ImageView>(R.id.flashlight_button)!!
    }

private val Fragment.back_button: ImageView
    get() {
        return requireView().findViewById<ImageView>(R.id.back_button)!!
    }

/**
 * Each read walks the view tree again, so repeated reads in a tight loop repeat the search every
 * time.
 */
private val Fragment.hang_image_center: ImageView
    get() {
        return requireView().findViewById<ImageView>(R.id.hang_image_center)!!
    }

private val Fragment.hang_image_rt: ImageView
    get() {
        return requireView().findViewById<ImageView>(R.id.hang_image_rt)!!
    }

private val Fragment.hang_image_lb: ImageView
    get() {
        return requireView().findViewById<ImageView>(R.id.hang_image_lb)!!
    }

private val Fragment.hang_image_group: FrameLayout
    get() {
        return requireView().findViewById<FrameLayout>(R.id.hang_image_group)!!
    }

/**
 * Dialog getters search the dialog's window; if the id is not in the dialog's content, the lookup
 * gives null and the !! throws NullPointerException.
 */
private val Dialog.root_layout: FrameLayout
    get() {
        return findViewById<FrameLayout>(R.id.root_layout)!!
    }

private val Dialog.banner_group: LinearLayout
    get() {
        return findViewById<LinearLayout>(R.id.banner_group)!!
    }

private val Dialog.ad_menu_button: ImageView
    get() {
        return findViewById<ImageView>(R.id.ad_menu_button)!!
    }

private val Dialog.pause_button: ImageView
    get() {
        return findViewById<ImageView>(R.id.pause_button)!!
    }

private val Dialog.screenshot_button: ImageView
    get() {
        return findViewById<ImageView>(R.id.screenshot_button)!!
    }

private val Dialog.flashlight_button: ImageView
    get() {
        return findViewById<ImageView>(R.id.flashlight_button)!!
    }

private val Dialog.back_button: ImageView
    get() {
        return findViewById<ImageView>(R.id.back_button)!!
    }

private val Dialog.hang_image_center: ImageView
    get() {
        return findViewById<ImageView>(R.id.hang_image_center)!!
    }

private val Dialog.hang_image_rt: ImageView
    get() {
        return findViewById<ImageView>(R.id.hang_image_rt)!!
    }

private val Dialog.hang_image_lb: ImageView
    get() {
        return findViewById<ImageView>(R.id.hang_image_lb)!!
    }

/**
 * Last of the eleven dialog getters; the activity, fragment and dialog sets must be kept in step
 * when an id is added or renamed.
 */
private val Dialog.hang_image_group: FrameLayout
    get() {
        return findViewById<FrameLayout>(R.id.hang_image_group)!!
    }
