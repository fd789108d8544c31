/*
 * Gives typed access to the fourteen required views of the fragment_time_zone_details layout,
 * rooted in a LinearLayout. The inflate overloads inflate that layout, optionally add it to a
 * parent, and hand the root to bind; bind can also be called directly on a tree inflated
 * elsewhere. bind finds each child by id in field order and builds the binding only when all of
 * them exist; otherwise it throws a NullPointerException naming the first missing id. Two row
 * containers, cityEnRow and countryEnRow, are bound alongside the text views they hold, so a
 * caller can act on a whole row or on its text.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentTimeZoneDetailsBinding {
  /**
   * Private and returned by getRoot; the field is typed LinearLayout because bind casts the root
   * to that type when it builds the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container view, not text; it is bound separately from cityEnView so the whole row can be
   * changed as one view.
   */
  @NonNull
  public final LinearLayout cityEnRow;

  @NonNull
  public final TextView cityEnView;

  @NonNull
  public final TextView cityView;

  @NonNull
  public final FrameLayout closeView;

  @NonNull
  public final TextView codeView;

  @NonNull
  public final LinearLayout countryEnRow;

  @NonNull
  public final TextView countryEnView;

  @NonNull
  public final TextView countryView;

  @NonNull
  public final TextView endSummerTimeView;

  @NonNull
  public final TextView regionView;

  @NonNull
  public final TextView startSummerTimeView;

  @NonNull
  public final TextView summerTimeView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView tipsView;

  /**
   * Fields are assigned in parameter order, which must match the positional arguments in bind.
   * Swapping two TextView parameters would still compile but would bind views to the wrong fields.
   */
  private FragmentTimeZoneDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cityEnRow, @NonNull TextView cityEnView, @NonNull TextView cityView,
      @NonNull FrameLayout closeView, @NonNull TextView codeView,
      @NonNull LinearLayout countryEnRow, @NonNull TextView countryEnView,
      @NonNull TextView countryView, @NonNull TextView endSummerTimeView,
      @NonNull TextView regionView, @NonNull TextView startSummerTimeView,
      @NonNull TextView summerTimeView, @NonNull TextView timeView, @NonNull TextView tipsView) {
    this.rootView = rootView;
    this.cityEnRow = cityEnRow;
    this.cityEnView = cityEnView;
    this.cityView = cityView;
    this.closeView = closeView;
    this.codeView = codeView;
    this.countryEnRow = countryEnRow;
    this.countryEnView = countryEnView;
    this.countryView = countryView;
    this.endSummerTimeView = endSummerTimeView;
    this.regionView = regionView;
    this.startSummerTimeView = startSummerTimeView;
    this.summerTimeView = summerTimeView;
    this.timeView = timeView;
    this.tipsView = tipsView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeZoneDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeZoneDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the inflater returns this layout's root, not parent. A given
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_time_zone_details, parent, false);
    // When this is true, parent must not be null, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeZoneDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is written before every lookup; after a break it still holds the id that failed. The
      // search order follows the field order and stops at the first missing view.
      id = R.id.city_en_row;
      LinearLayout cityEnRow = ViewBindings.findChildViewById(rootView, id);
      if (cityEnRow == null) {
        break missingId;
      }

      id = R.id.city_en_view;
      TextView cityEnView = ViewBindings.findChildViewById(rootView, id);
      if (cityEnView == null) {
        break missingId;
      }

      id = R.id.city_view;
      TextView cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.close_view;
      FrameLayout closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.code_view;
      TextView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.country_en_row;
      LinearLayout countryEnRow = ViewBindings.findChildViewById(rootView, id);
      if (countryEnRow == null) {
        break missingId;
      }

      id = R.id.country_en_view;
      TextView countryEnView = ViewBindings.findChildViewById(rootView, id);
      if (countryEnView == null) {
        break missingId;
      }

      id = R.id.country_view;
      TextView countryView = ViewBindings.findChildViewById(rootView, id);
      if (countryView == null) {
        break missingId;
      }

      id = R.id.end_summer_time_view;
      TextView endSummerTimeView = ViewBindings.findChildViewById(rootView, id);
      if (endSummerTimeView == null) {
        break missingId;
      }

      id = R.id.region_view;
      TextView regionView = ViewBindings.findChildViewById(rootView, id);
      if (regionView == null) {
        break missingId;
      }

      id = R.id.start_summer_time_view;
      TextView startSummerTimeView = ViewBindings.findChildViewById(rootView, id);
      if (startSummerTimeView == null) {
        break missingId;
      }

      id = R.id.summer_time_view;
      TextView summerTimeView = ViewBindings.findChildViewById(rootView, id);
      if (summerTimeView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tips_view;
      TextView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      // The root cast happens only after all fourteen lookups succeed; a non-LinearLayout root
      // throws ClassCastException here rather than the NullPointerException below.
      return new FragmentTimeZoneDetailsBinding((LinearLayout) rootView, cityEnRow, cityEnView,
          cityView, closeView, codeView, countryEnRow, countryEnView, countryView,
          endSummerTimeView, regionView, startSummerTimeView, summerTimeView, timeView, tipsView);
    }
    // Reached only by a break. getResourceName maps the failed id to its package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
