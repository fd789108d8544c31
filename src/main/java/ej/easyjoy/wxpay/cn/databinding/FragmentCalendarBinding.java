/*
 * Gives typed access to the views of the calendar fragment layout: a LinearLayout root holding a
 * CalendarView inside a CalendarLayout, date and lunar date text, constellation text, and controls
 * for returning to today, changing the date view and querying a date. bind looks up each child by
 * id in a fixed order, stops at the first one that is absent and throws an exception naming it.
 * inflate builds the layout and then delegates to bind, so both paths apply the same checks. The
 * private constructor sets every final field once.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentCalendarBinding {
  /**
   * The root view returned by getRoot, kept private so callers reach it only through that method.
   */
  private final LinearLayout rootLayout;

  public final LinearLayout backTodayView;

  public final CalendarLayout calendarLayout;

  public final TextView calendarSyncStatus;

  public final CalendarView calendarView;

  public final TextView chooseDayView;

  public final TextView constellationDetailsView;

  public final TextView constellationView;

  public final TextView date1View;

  public final LinearLayout dateDetailsGroup;

  public final ImageView dateViewChangeImageView;

  public final FrameLayout dateViewChangeView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it refers to the same object
   * as getRoot.
   */
  public final LinearLayout drawerLayout;

  public final TextView itemDateTipsView;

  public final TextView lunarDate1View;

  public final TextView lunarDateView;

  public final ImageView queryDateImageView;

  public final FrameLayout queryDateView;

  /**
   * Unlike drawerLayout, this is a child found by the id root_view, not the root of the layout.
   */
  public final LinearLayout rootView;

  public final LinearLayout topDateGroup;

  public final TextView topDateLunarView;

  public final TextView topDateView;

  private FragmentCalendarBinding(LinearLayout rootLayout, LinearLayout backTodayView,
      CalendarLayout calendarLayout, TextView calendarSyncStatus, CalendarView calendarView,
      TextView chooseDayView, TextView constellationDetailsView, TextView constellationView,
      TextView date1View, LinearLayout dateDetailsGroup, ImageView dateViewChangeImageView,
      FrameLayout dateViewChangeView, LinearLayout drawerLayout, TextView itemDateTipsView,
      TextView lunarDate1View, TextView lunarDateView, ImageView queryDateImageView,
      FrameLayout queryDateView, LinearLayout rootView, LinearLayout topDateGroup,
      TextView topDateLunarView, TextView topDateView) {
    this.rootLayout = rootLayout;
    this.backTodayView = backTodayView;
    this.calendarLayout = calendarLayout;
    this.calendarSyncStatus = calendarSyncStatus;
    this.calendarView = calendarView;
    this.chooseDayView = chooseDayView;
    this.constellationDetailsView = constellationDetailsView;
    this.constellationView = constellationView;
    this.date1View = date1View;
    this.dateDetailsGroup = dateDetailsGroup;
    this.dateViewChangeImageView = dateViewChangeImageView;
    this.dateViewChangeView = dateViewChangeView;
    this.drawerLayout = drawerLayout;
    this.itemDateTipsView = itemDateTipsView;
    this.lunarDate1View = lunarDate1View;
    this.lunarDateView = lunarDateView;
    this.queryDateImageView = queryDateImageView;
    this.queryDateView = queryDateView;
    this.rootView = rootView;
    this.topDateGroup = topDateGroup;
    this.topDateLunarView = topDateLunarView;
    this.topDateView = topDateView;
  }

  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Throws ClassCastException if rootView or a found child is not of the cast type, and
   * NullPointerException naming the id of the first required child that is missing.
   */
  public static FragmentCalendarBinding bind(View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id pointing at the
    // view that was not found. For example, if calendar_layout is absent, the lookups stop before
    // calendar_sync_status and the message names calendar_layout.
    missingId: {
      id = R.id.back_today_view;
      // findChildViewById searches the views under rootView, so a view can sit at any depth below
      // the root, but the root itself is not matched.
      LinearLayout backTodayView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.back_today_view);
      if (backTodayView == null) {
        break missingId;
      }

      id = R.id.calendar_layout;
      CalendarLayout calendarLayout = (CalendarLayout) ViewBindings.findChildViewById(rootView, R.id.calendar_layout);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendar_sync_status;
      TextView calendarSyncStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.calendar_sync_status);
      if (calendarSyncStatus == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(rootView, R.id.calendarView);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.choose_day_view;
      TextView chooseDayView = (TextView) ViewBindings.findChildViewById(rootView, R.id.choose_day_view);
      if (chooseDayView == null) {
        break missingId;
      }

      id = R.id.constellation_details_view;
      TextView constellationDetailsView = (TextView) ViewBindings.findChildViewById(rootView, R.id.constellation_details_view);
      if (constellationDetailsView == null) {
        break missingId;
      }

      id = R.id.constellation_view;
      TextView constellationView = (TextView) ViewBindings.findChildViewById(rootView, R.id.constellation_view);
      if (constellationView == null) {
        break missingId;
      }

      id = R.id.date_1_view;
      TextView date1View = (TextView) ViewBindings.findChildViewById(rootView, R.id.date_1_view);
      if (date1View == null) {
        break missingId;
      }

      id = R.id.date_details_group;
      LinearLayout dateDetailsGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.date_details_group);
      if (dateDetailsGroup == null) {
        break missingId;
      }

      id = R.id.date_view_change_image_view;
      ImageView dateViewChangeImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.date_view_change_image_view);
      if (dateViewChangeImageView == null) {
        break missingId;
      }

      id = R.id.date_view_change_view;
      FrameLayout dateViewChangeView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.date_view_change_view);
      if (dateViewChangeView == null) {
        break missingId;
      }

      // Taken from the root rather than by id, so there is no null check; it is the same view
      // later passed as the first constructor argument.
      LinearLayout drawerLayout = (LinearLayout) rootView;

      id = R.id.item_date_tips_view;
      TextView itemDateTipsView = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_date_tips_view);
      if (itemDateTipsView == null) {
        break missingId;
      }

      id = R.id.lunar_date_1_view;
      TextView lunarDate1View = (TextView) ViewBindings.findChildViewById(rootView, R.id.lunar_date_1_view);
      if (lunarDate1View == null) {
        break missingId;
      }

      id = R.id.lunar_date_view;
      TextView lunarDateView = (TextView) ViewBindings.findChildViewById(rootView, R.id.lunar_date_view);
      if (lunarDateView == null) {
        break missingId;
      }

      id = R.id.query_date_image_view;
      ImageView queryDateImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.query_date_image_view);
      if (queryDateImageView == null) {
        break missingId;
      }

      id = R.id.query_date_view;
      FrameLayout queryDateView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.query_date_view);
      if (queryDateView == null) {
        break missingId;
      }

      // The local is named rootView_ because the parameter rootView already holds the layout root.
      id = R.id.root_view;
      LinearLayout rootView_ = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.root_view);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.top_date_group;
      LinearLayout topDateGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.top_date_group);
      if (topDateGroup == null) {
        break missingId;
      }

      id = R.id.top_date_lunar_view;
      TextView topDateLunarView = (TextView) ViewBindings.findChildViewById(rootView, R.id.top_date_lunar_view);
      if (topDateLunarView == null) {
        break missingId;
      }

      id = R.id.top_date_view;
      TextView topDateView = (TextView) ViewBindings.findChildViewById(rootView, R.id.top_date_view);
      if (topDateView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view; the first argument casts the root to
      // LinearLayout for getRoot.
      return new FragmentCalendarBinding((LinearLayout) rootView, backTodayView, calendarLayout,
          calendarSyncStatus, calendarView, chooseDayView, constellationDetailsView,
          constellationView, date1View, dateDetailsGroup, dateViewChangeImageView, dateViewChangeView,
          drawerLayout, itemDateTipsView, lunarDate1View, lunarDateView, queryDateImageView,
          queryDateView, rootView_, topDateGroup, topDateLunarView, topDateView);
    }
    // getResourceName turns the integer id into a name of the form package:id/entry, so the
    // message reads Missing required view with ID: followed by, say, the package name and
    // :id/top_date_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes no parent, so the root gets no parent layout parameters and is never attached.
   */
  public static FragmentCalendarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so parent only supplies layout
    // parameters. When attachToParent is true the root is added with addView afterwards, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
