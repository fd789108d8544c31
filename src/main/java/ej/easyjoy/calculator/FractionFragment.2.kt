package ej.easyjoy.calculator

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.cal.view.CalKxButton

/**
 * Each property runs findViewById on every read and keeps nothing, so code that reads one often
 * should hold it in a local. The five View properties here are internal and visible across the
 * module, while all the others are private to this file.
 */
internal val View.fraction_divider_view: ImageView get() = findViewById(ej.easyjoy.wxpay.cn.R.id.fraction_divider_view)

internal val View.num: android.widget.TextView get() = findViewById(ej.easyjoy.wxpay.cn.R.id.num)

internal val View.parentText: android.widget.TextView get() = findViewById(ej.easyjoy.wxpay.cn.R.id.parentText)

internal val View.son: android.widget.TextView get() = findViewById(ej.easyjoy.wxpay.cn.R.id.son)

internal val View.symbol: android.widget.TextView get() = findViewById(ej.easyjoy.wxpay.cn.R.id.symbol)

/**
 * The Activity versions search the activity's content hierarchy, so they only find these ids once
 * a layout containing them has been set. The id comes from the imported R class here and for
 * scrollView. Every other id names the other package's R class explicitly, so changing the import
 * affects only those two.
 */
private val Activity.add: CalKxButton get() = findViewById(R.id.add)

private val Activity.bksp: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.bksp)

private val Activity.brackets: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.brackets)

private val Activity.divide: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.divide)

private val Activity.eight: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.eight)

private val Activity.equal: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.equal)

private val Activity.five: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.five)

private val Activity.four: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.four)

/**
 * layFunction and resultFunction are read as LinearLayout, and the scroll views as
 * HorizontalScrollView. The layout must declare those exact widget types or a compatible subclass.
 */
private val Activity.layFunction: android.widget.LinearLayout get() = findViewById(ej.easyjoy.wxpay.cn.R.id.layFunction)

private val Activity.mul: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.mul)

private val Activity.nine: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.nine)

private val Activity.one: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.one)

/**
 * resultDecimal is read as a plain TextView, unlike the keypad entries, which must be CalKxButton.
 */
private val Activity.resultDecimal: android.widget.TextView get() = findViewById(ej.easyjoy.wxpay.cn.R.id.resultDecimal)

private val Activity.resultFunction: android.widget.LinearLayout get() = findViewById(ej.easyjoy.wxpay.cn.R.id.resultFunction)

private val Activity.scrollView: android.widget.HorizontalScrollView get() = findViewById(R.id.scrollView)

private val Activity.scrollView1: android.widget.HorizontalScrollView get() = findViewById(ej.easyjoy.wxpay.cn.R.id.scrollView1)

private val Activity.seven: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.seven)

private val Activity.six: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.six)

private val Activity.sub: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.sub)

private val Activity.three: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.three)

private val Activity.two: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.two)

private val Activity.zero: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.zero)

/**
 * requireView() throws IllegalStateException when the fragment has no view, which is before
 * onCreateView returns or after onDestroyView. Read these only between those two points.
 */
private val Fragment.add: CalKxButton get() = requireView().findViewById(R.id.add)

private val Fragment.bksp: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.bksp)

private val Fragment.brackets: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.brackets)

private val Fragment.divide: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.divide)

private val Fragment.eight: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.eight)

private val Fragment.equal: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.equal)

private val Fragment.five: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.five)

private val Fragment.four: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.four)

private val Fragment.layFunction: android.widget.LinearLayout get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.layFunction)

private val Fragment.mul: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.mul)

private val Fragment.nine: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.nine)

private val Fragment.one: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.one)

private val Fragment.resultDecimal: android.widget.TextView get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.resultDecimal)

private val Fragment.resultFunction: android.widget.LinearLayout get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.resultFunction)

private val Fragment.scrollView: android.widget.HorizontalScrollView get() = requireView().findViewById(R.id.scrollView)

private val Fragment.scrollView1: android.widget.HorizontalScrollView get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.scrollView1)

private val Fragment.seven: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.seven)

private val Fragment.six: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.six)

private val Fragment.sub: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.sub)

private val Fragment.three: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.three)

private val Fragment.two: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.two)

private val Fragment.zero: CalKxButton get() = requireView().findViewById(ej.easyjoy.wxpay.cn.R.id.zero)

/**
 * The Dialog versions search the dialog's window, so they depend on the dialog's content already
 * being in place.
 */
private val Dialog.add: CalKxButton get() = findViewById(R.id.add)

private val Dialog.bksp: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.bksp)

private val Dialog.brackets: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.brackets)

private val Dialog.divide: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.divide)

private val Dialog.eight: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.eight)

private val Dialog.equal: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.equal)

private val Dialog.five: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.five)

private val Dialog.four: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.four)

private val Dialog.layFunction: android.widget.LinearLayout get() = findViewById(ej.easyjoy.wxpay.cn.R.id.layFunction)

private val Dialog.mul: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.mul)

private val Dialog.nine: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.nine)

private val Dialog.one: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.one)

private val Dialog.resultDecimal: android.widget.TextView get() = findViewById(ej.easyjoy.wxpay.cn.R.id.resultDecimal)

private val Dialog.resultFunction: android.widget.LinearLayout get() = findViewById(ej.easyjoy.wxpay.cn.R.id.resultFunction)

private val Dialog.scrollView: android.widget.HorizontalScrollView get() = findViewById(R.id.scrollView)

private val Dialog.scrollView1: android.widget.HorizontalScrollView get() = findViewById(ej.easyjoy.wxpay.cn.R.id.scrollView1)

private val Dialog.seven: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.seven)

private val Dialog.six: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.six)

private val Dialog.sub: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.sub)

private val Dialog.three: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.three)

private val Dialog.two: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.two)

private val Dialog.zero: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.zero)

/**
 * Names repeat across Activity, Fragment, Dialog and View receivers. Which one runs depends on the
 * receiver in scope, so the same name can search a different tree.
 */
private val View.add: CalKxButton get() = findViewById(R.id.add)

private val View.bksp: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.bksp)

private val View.brackets: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.brackets)

private val View.divide: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.divide)

private val View.eight: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.eight)

private val View.equal: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.equal)

private val View.five: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.five)

private val View.four: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.four)

private val View.layFunction: android.widget.LinearLayout get() = findViewById(ej.easyjoy.wxpay.cn.R.id.layFunction)

private val View.mul: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.mul)

private val View.nine: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.nine)

private val View.one: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.one)

private val View.resultDecimal: android.widget.TextView get() = findViewById(ej.easyjoy.wxpay.cn.R.id.resultDecimal)

private val View.resultFunction: android.widget.LinearLayout get() = findViewById(ej.easyjoy.wxpay.cn.R.id.resultFunction)

private val View.seven: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.seven)

private val View.six: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.six)

private val View.sub: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.sub)

private val View.three: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.three)

private val View.two: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.two)

private val View.zero: CalKxButton get() = findViewById(ej.easyjoy.wxpay.cn.R.id.zero)
