package ej.easyjoy.calendar

import android.app.Activity
import android.app.Dialog
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.haibin.calendarview.CalendarView
import ej.easyjoy.wxpay.cn.R

/**
 * Each property runs findViewById on every read and caches nothing, so repeated access repeats the
 * tree search. The declared type must match the view class in the layout, or the read fails with a
 * ClassCastException. For example, date_view_change_view must be a FrameLayout and
 * date_view_change_image_view an ImageView.
 */
private val Activity.calendarView:CalendarView
    get() {return findViewById<CalendarView>(R.id.calendarView)!!}
/**
 * The Activity and Dialog variants search the whole window, so they resolve only after a layout
 * holding these ids has been set. If two views share an id, they return the first match.
 */
private val Activity.top_date_group:LinearLayout
    get() {return findViewById<LinearLayout>(R.id.top_date_group)!!}
private val Activity.top_date_view:TextView
    get() {return findViewById<TextView>(R.id.top_date_view)!!}
private val Activity.top_date_lunar_view:TextView
    get() {return findViewById<TextView>(R.id.top_date_lunar_view)!!}
private val Activity.date_view_change_view: FrameLayout
    get() {return findViewById<FrameLayout>(R.id.date_view_change_view)!!}
private val Activity.date_view_change_image_view: ImageView
    get() {return findViewById<ImageView>(R.id.date_view_change_image_view)!!}
private val Activity.date_details_group:LinearLayout
    get() {return findViewById<LinearLayout>(R.id.date_details_group)!!}
private val Activity.date_1_view:TextView
    get() {return findViewById<TextView>(R.id.date_1_view)!!}
private val Activity.lunar_date_1_view:TextView
    get() {return findViewById<TextView>(R.id.lunar_date_1_view)!!}
private val Activity.item_date_tips_view: TextView
    get() {return findViewById<TextView>(R.id.item_date_tips_view)!!}
private val Activity.constellation_view:TextView
    get() {return findViewById<TextView>(R.id.constellation_view)!!}
private val Activity.constellation_details_view:TextView
    get() {return findViewById<TextView>(R.id.constellation_details_view)!!}
private val Activity.query_date_view:FrameLayout
    get() {return findViewById<FrameLayout>(R.id.query_date_view)!!}
private val Activity.query_date_image_view:ImageView
    get() {return findViewById<ImageView>(R.id.query_date_image_view)!!}
private val Activity.choose_day_view:TextView
    get() {return findViewById<TextView>(R.id.choose_day_view)!!}
private val Activity.lunar_date_view:TextView
    get() {return findViewById<TextView>(R.id.lunar_date_view)!!}
private val Activity.back_today_view:LinearLayout
    get() {return findViewById<LinearLayout>(R.id.back_today_view)!!}
/**
 * The Dialog set uses the same ids and types as the Activity set, so any dialog layout read
 * through it must declare each id with the same view class.
 */
private val Dialog.calendarView:CalendarView
    get() {return findViewById<CalendarView>(R.id.calendarView)!!}
private val Dialog.top_date_group:LinearLayout
    get() {return findViewById<LinearLayout>(R.id.top_date_group)!!}
private val Dialog.top_date_view:TextView
    get() {return findViewById<TextView>(R.id.top_date_view)!!}
private val Dialog.top_date_lunar_view:TextView
    get() {return findViewById<TextView>(R.id.top_date_lunar_view)!!}
private val Dialog.date_view_change_view: FrameLayout
    get() {return findViewById<FrameLayout>(R.id.date_view_change_view)!!}
private val Dialog.date_view_change_image_view: ImageView
    get() {return findViewById<ImageView>(R.id.date_view_change_image_view)!!}
private val Dialog.date_details_group:LinearLayout
    get() {return findViewById<LinearLayout>(R.id.date_details_group)!!}
private val Dialog.date_1_view:TextView
    get() {return findViewById<TextView>(R.id.date_1_view)!!}
private val Dialog.lunar_date_1_view:TextView
    get() {return findViewById<TextView>(R.id.lunar_date_1_view)!!}
private val Dialog.item_date_tips_view: TextView
    get() {return findViewById<TextView>(R.id.item_date_tips_view)!!}
private val Dialog.constellation_view:TextView
    get() {return findViewById<TextView>(R.id.constellation_view)!!}
private val Dialog.constellation_details_view:TextView
    get() {return findViewById<TextView>(R.id.constellation_details_view)!!}
private val Dialog.query_date_view:FrameLayout
    get() {return findViewById<FrameLayout>(R.id.query_date_view)!!}
private val Dialog.query_date_image_view:ImageView
    get() {return findViewById<ImageView>(R.id.query_date_image_view)!!}
private val Dialog.choose_day_view:TextView
    get() {return findViewById<TextView>(R.id.choose_day_view)!!}
private val Dialog.lunar_date_view:TextView
    get() {return findViewById<TextView>(R.id.lunar_date_view)!!}
private val Dialog.back_today_view:LinearLayout
    get() {return findViewById<LinearLayout>(R.id.back_today_view)!!}
/**
 * Fragment lookups go through requireView(), which throws IllegalStateException when the fragment
 * has no view: before onCreateView returns one, or after onDestroyView. Read these only while the
 * view exists, not from delayed or background callbacks that may run after it is gone.
 */
private val Fragment.calendarView:CalendarView
    get() {return requireView().findViewById<CalendarView>(R.id.calendarView)!!}
private val Fragment.top_date_group:LinearLayout
    get() {return requireView().findViewById<LinearLayout>(R.id.top_date_group)!!}
private val Fragment.top_date_view:TextView
    get() {return requireView().findViewById<TextView>(R.id.top_date_view)!!}
private val Fragment.top_date_lunar_view:TextView
    get() {return requireView().findViewById<TextView>(R.id.top_date_lunar_view)!!}
private val Fragment.date_view_change_view: FrameLayout
    get() {return requireView().findViewById<FrameLayout>(R.id.date_view_change_view)!!}
private val Fragment.date_view_change_image_view: ImageView
    get() {return requireView().findViewById<ImageView>(R.id.date_view_change_image_view)!!}
private val Fragment.date_details_group:LinearLayout
    get() {return requireView().findViewById<LinearLayout>(R.id.date_details_group)!!}
private val Fragment.date_1_view:TextView
    get() {return requireView().findViewById<TextView>(R.id.date_1_view)!!}
private val Fragment.lunar_date_1_view:TextView
    get() {return requireView().findViewById<TextView>(R.id.lunar_date_1_view)!!}
private val Fragment.item_date_tips_view: TextView
    get() {return requireView().findViewById<TextView>(R.id.item_date_tips_view)!!}
private val Fragment.constellation_view:TextView
    get() {return requireView().findViewById<TextView>(R.id.constellation_view)!!}
private val Fragment.constellation_details_view:TextView
    get() {return requireView().findViewById<TextView>(R.id.constellation_details_view)!!}
private val Fragment.query_date_view:FrameLayout
    get() {return requireView().findViewById<FrameLayout>(R.id.query_date_view)!!}
private val Fragment.query_date_image_view:ImageView
    get() {return requireView().findViewById<ImageView>(R.id.query_date_image_view)!!}
private val Fragment.choose_day_view:TextView
    get() {return requireView().findViewById<TextView>(R.id.choose_day_view)!!}
private val Fragment.lunar_date_view:TextView
    get() {return requireView().findViewById<TextView>(R.id.lunar_date_view)!!}
private val Fragment.back_today_view:LinearLayout
    get() {return requireView().findViewById<LinearLayout>(R.id.back_today_view)!!}
