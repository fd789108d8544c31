/*
 * Holds typed references for the time-cal layout. It contains three title sections, each made of a
 * LinearLayout group, a title TextView and a divider View, plus a ViewPager. inflate builds the
 * tree from the layout resource and passes it to bind, which checks the ten required children in
 * alphabetical id order. Only when all are present does the private constructor run. Callers then
 * use the public fields and attach getRoot().
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentTimeCalBinding {
  /**
   * Root kept private with LinearLayout as its type, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The divider fields are typed as plain View, so bind accepts any View class under these ids.
   */
  @NonNull
  public final View timeBetweenDividerView;

  /**
   * Each section (between, convert, get) is held as a group, a title and a divider, stored as
   * parallel fields.
   */
  @NonNull
  public final LinearLayout timeBetweenTitleGroup;

  @NonNull
  public final TextView timeBetweenTitleView;

  @NonNull
  public final View timeConvertDividerView;

  @NonNull
  public final LinearLayout timeConvertTitleGroup;

  @NonNull
  public final TextView timeConvertTitleView;

  @NonNull
  public final View timeGetDividerView;

  @NonNull
  public final LinearLayout timeGetTitleGroup;

  @NonNull
  public final TextView timeGetTitleView;

  /**
   * The ViewPager is the last required child checked, and bind fails if it is absent.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores eleven references with no checks. It is private so that instances come only from bind.
   */
  private FragmentTimeCalBinding(@NonNull LinearLayout rootView,
      @NonNull View timeBetweenDividerView, @NonNull LinearLayout timeBetweenTitleGroup,
      @NonNull TextView timeBetweenTitleView, @NonNull View timeConvertDividerView,
      @NonNull LinearLayout timeConvertTitleGroup, @NonNull TextView timeConvertTitleView,
      @NonNull View timeGetDividerView, @NonNull LinearLayout timeGetTitleGroup,
      @NonNull TextView timeGetTitleView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.timeBetweenDividerView = timeBetweenDividerView;
    this.timeBetweenTitleGroup = timeBetweenTitleGroup;
    this.timeBetweenTitleView = timeBetweenTitleView;
    this.timeConvertDividerView = timeConvertDividerView;
    this.timeConvertTitleGroup = timeConvertTitleGroup;
    this.timeConvertTitleView = timeConvertTitleView;
    this.timeGetDividerView = timeGetDividerView;
    this.timeGetTitleGroup = timeGetTitleGroup;
    this.timeGetTitleView = timeGetTitleView;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeCalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeCalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false builds layout params that fit that parent, while
    // attaching waits for the branch below.
    View root = inflater.inflate(R.layout.fragment_time_cal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All creation paths end in bind, which is why every public field can be declared non-null.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout from this layout. Otherwise the cast in the final return
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentTimeCalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is updated before every lookup, so it names the failing view when the block is left by
      // break. Example: if only time_convert_title_view is missing, five views resolve first and
      // the error names time_convert_title_view.
      id = R.id.time_between_divider_view;
      View timeBetweenDividerView = ViewBindings.findChildViewById(rootView, R.id.time_between_divider_view);
      if (timeBetweenDividerView == null) {
        break missingId;
      }

      id = R.id.time_between_title_group;
      LinearLayout timeBetweenTitleGroup = ViewBindings.findChildViewById(rootView, R.id.time_between_title_group);
      if (timeBetweenTitleGroup == null) {
        break missingId;
      }

      id = R.id.time_between_title_view;
      TextView timeBetweenTitleView = ViewBindings.findChildViewById(rootView, R.id.time_between_title_view);
      if (timeBetweenTitleView == null) {
        break missingId;
      }

      id = R.id.time_convert_divider_view;
      View timeConvertDividerView = ViewBindings.findChildViewById(rootView, R.id.time_convert_divider_view);
      if (timeConvertDividerView == null) {
        break missingId;
      }

      id = R.id.time_convert_title_group;
      LinearLayout timeConvertTitleGroup = ViewBindings.findChildViewById(rootView, R.id.time_convert_title_group);
      if (timeConvertTitleGroup == null) {
        break missingId;
      }

      id = R.id.time_convert_title_view;
      TextView timeConvertTitleView = ViewBindings.findChildViewById(rootView, R.id.time_convert_title_view);
      if (timeConvertTitleView == null) {
        break missingId;
      }

      id = R.id.time_get_divider_view;
      View timeGetDividerView = ViewBindings.findChildViewById(rootView, R.id.time_get_divider_view);
      if (timeGetDividerView == null) {
        break missingId;
      }

      id = R.id.time_get_title_group;
      LinearLayout timeGetTitleGroup = ViewBindings.findChildViewById(rootView, R.id.time_get_title_group);
      if (timeGetTitleGroup == null) {
        break missingId;
      }

      id = R.id.time_get_title_view;
      TextView timeGetTitleView = ViewBindings.findChildViewById(rootView, R.id.time_get_title_view);
      if (timeGetTitleView == null) {
        break missingId;
      }

      // Final check. A missing ViewPager leaves id at R.id.view_pager.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. This return skips the exception path after the
      // block.
      return new FragmentTimeCalBinding((LinearLayout) rootView, timeBetweenDividerView,
          timeBetweenTitleGroup, timeBetweenTitleView, timeConvertDividerView,
          timeConvertTitleGroup, timeConvertTitleView, timeGetDividerView, timeGetTitleGroup,
          timeGetTitleView, viewPager);
    }
    // Turns the numeric id into its resource name, giving a readable identifier for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with NullPointerException naming the view, instead of returning a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
