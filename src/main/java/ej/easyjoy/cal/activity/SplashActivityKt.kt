/*
 * Extension properties that find the splash ad container and the skip button by id on an Activity,
 * a Fragment or a Dialog. Only Activity.logoSkipButton is internal, and SplashActivity uses it;
 * the others are private to this file. Each access repeats the lookup and throws if the view is
 * missing.
 */
package ej.easyjoy.cal.activity

import android.app.Activity
import android.app.Dialog
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import ej.easyjoy.wxpay.cn.R

private val Activity.adsContaner: LinearLayout
    get() = findViewById<LinearLayout>(R.id.ads_contaner)!!

internal val Activity.logoSkipButton: ImageView
    get() = findViewById<ImageView>(R.id.logo_skip_button)!!

/**
 * Fragment
 */
private val Fragment.adsContaner: LinearLayout
    get() = requireView().findViewById<LinearLayout>(R.id.ads_contaner)!!

/**
 * Fragment versions go through requireView, which throws unless the fragment's view currently
 * exists.
 */
private val Fragment.logoSkipButton: ImageView
    get() = requireView().findViewById<ImageView>(R.id.logo_skip_button)!!

/**
 * Dialog
 */
private val Dialog.adsContaner: LinearLayout
    get() = findViewById<LinearLayout>(R.id.ads_contaner)!!

private val Dialog.logoSkipButton: ImageView
    get() = findViewById<ImageView>(R.id.logo_skip_button)!!
