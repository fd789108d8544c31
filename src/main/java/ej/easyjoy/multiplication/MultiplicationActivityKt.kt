/*
 * Fragment, Dialog and Activity each get a view_pager lookup by R.id.view_pager that throws when
 * the view is absent.
 */
@file:JvmName("MultiplicationActivityKt")

package ej.easyjoy.multiplication

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import ej.easyjoy.wxpay.cn.R

// generated for layout/activity_pic_layout
private val Fragment.view_pager: ViewPager get() = requireView().findViewById(R.id.view_pager)!!
private val Dialog.view_pager: ViewPager get() = findViewById(R.id.view_pager)!!
/**
 * Only this variant is visible outside the file.
 */
internal val Activity.view_pager: ViewPager get() = findViewById(R.id.view_pager)!!
