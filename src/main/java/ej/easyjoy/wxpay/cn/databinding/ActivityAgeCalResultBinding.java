/*
 * Binds the age result layout: a FrameLayout root with seventeen child views, mostly TextViews,
 * plus a ScrollView and one plain View. bind looks each child up by id in a fixed order and throws
 * a NullPointerException naming the first id it cannot find, so a built binding always has every
 * field set. The inflate overloads only inflate, optionally attach, and hand the root to bind.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ej.easyjoy.wxpay.cn.R;

public final class ActivityAgeCalResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to FrameLayout, so a root of another type fails
   * there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ageView;

  @NonNull
  public final TextView birthdayView;

  @NonNull
  public final TextView chineseZodiacView;

  @NonNull
  public final TextView dayView;

  @NonNull
  public final TextView hourView;

  /**
   * Typed as plain View, so any view type with this id passes the lookup.
   */
  @NonNull
  public final View lastView;

  @NonNull
  public final TextView lunarAgeView;

  @NonNull
  public final TextView lunarBirthdayView;

  @NonNull
  public final TextView minutesView;

  @NonNull
  public final TextView monthView;

  @NonNull
  public final TextView nextBirthdayView;

  @NonNull
  public final TextView savePictureButton;

  /**
   * Typed as ScrollView; a view of another type with this id throws a ClassCastException in bind.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView secondsView;

  @NonNull
  public final TextView weekView;

  @NonNull
  public final TextView yearView;

  @NonNull
  public final TextView zodiacView;

  private ActivityAgeCalResultBinding(@NonNull FrameLayout rootView, @NonNull TextView ageView,
      @NonNull TextView birthdayView, @NonNull TextView chineseZodiacView,
      @NonNull TextView dayView, @NonNull TextView hourView, @NonNull View lastView,
      @NonNull TextView lunarAgeView, @NonNull TextView lunarBirthdayView,
      @NonNull TextView minutesView, @NonNull TextView monthView,
      @NonNull TextView nextBirthdayView, @NonNull TextView savePictureButton,
      @NonNull ScrollView scrollView, @NonNull TextView secondsView, @NonNull TextView weekView,
      @NonNull TextView yearView, @NonNull TextView zodiacView) {
    this.rootView = rootView;
    this.ageView = ageView;
    this.birthdayView = birthdayView;
    this.chineseZodiacView = chineseZodiacView;
    this.dayView = dayView;
    this.hourView = hourView;
    this.lastView = lastView;
    this.lunarAgeView = lunarAgeView;
    this.lunarBirthdayView = lunarBirthdayView;
    this.minutesView = minutesView;
    this.monthView = monthView;
    this.nextBirthdayView = nextBirthdayView;
    this.savePictureButton = savePictureButton;
    this.scrollView = scrollView;
    this.secondsView = secondsView;
    this.weekView = weekView;
    this.yearView = yearView;
    this.zodiacView = zodiacView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgeCalResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgeCalResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind expects.
    View root = inflater.inflate(R.layout.activity_age_cal_result, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgeCalResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so breaking out leaves it on the view that was not found; the
    // lines after the block turn it into the error message.
    missingId: {
      id = R.id.age_view;
      // The generic lookup is cast to TextView at this assignment; a view of another type with
      // this id throws a ClassCastException instead of the missing-view error.
      TextView ageView = ViewBindings.findChildViewById(rootView, id);
      if (ageView == null) {
        break missingId;
      }

      id = R.id.birthday_view;
      TextView birthdayView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.chinese_zodiac_view;
      TextView chineseZodiacView = ViewBindings.findChildViewById(rootView, id);
      if (chineseZodiacView == null) {
        break missingId;
      }

      id = R.id.day_view;
      TextView dayView = ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      id = R.id.hour_view;
      TextView hourView = ViewBindings.findChildViewById(rootView, id);
      if (hourView == null) {
        break missingId;
      }

      id = R.id.last_view;
      // Any view type is accepted here because the target is plain View.
      View lastView = ViewBindings.findChildViewById(rootView, id);
      if (lastView == null) {
        break missingId;
      }

      id = R.id.lunar_age_view;
      TextView lunarAgeView = ViewBindings.findChildViewById(rootView, id);
      if (lunarAgeView == null) {
        break missingId;
      }

      id = R.id.lunar_birthday_view;
      TextView lunarBirthdayView = ViewBindings.findChildViewById(rootView, id);
      if (lunarBirthdayView == null) {
        break missingId;
      }

      id = R.id.minutes_view;
      TextView minutesView = ViewBindings.findChildViewById(rootView, id);
      if (minutesView == null) {
        break missingId;
      }

      id = R.id.month_view;
      TextView monthView = ViewBindings.findChildViewById(rootView, id);
      if (monthView == null) {
        break missingId;
      }

      id = R.id.next_birthday_view;
      TextView nextBirthdayView = ViewBindings.findChildViewById(rootView, id);
      if (nextBirthdayView == null) {
        break missingId;
      }

      id = R.id.save_picture_button;
      TextView savePictureButton = ViewBindings.findChildViewById(rootView, id);
      if (savePictureButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // A missing scroll view is only reported after the twelve lookups before it have succeeded.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seconds_view;
      TextView secondsView = ViewBindings.findChildViewById(rootView, id);
      if (secondsView == null) {
        break missingId;
      }

      id = R.id.week_view;
      TextView weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      id = R.id.year_view;
      TextView yearView = ViewBindings.findChildViewById(rootView, id);
      if (yearView == null) {
        break missingId;
      }

      id = R.id.zodiac_view;
      TextView zodiacView = ViewBindings.findChildViewById(rootView, id);
      if (zodiacView == null) {
        break missingId;
      }

      // Arguments must keep the constructor's order; a swapped pair of TextViews would still
      // compile and silently bind the wrong views.
      return new ActivityAgeCalResultBinding((FrameLayout) rootView, ageView, birthdayView,
          chineseZodiacView, dayView, hourView, lastView, lunarAgeView, lunarBirthdayView,
          minutesView, monthView, nextBirthdayView, savePictureButton, scrollView, secondsView,
          weekView, yearView, zodiacView);
    }
    // For example, if week_view and year_view are both missing, week_view comes first in the
    // order, so the message names only week_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
