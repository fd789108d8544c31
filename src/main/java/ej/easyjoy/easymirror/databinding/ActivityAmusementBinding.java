/*
 * Binds the activity_amusement layout, which has a LinearLayout root holding a title bar, a
 * ViewPager, an indication view and four numbered sets of title group, title text and divider. The
 * inflate overloads build the tree and pass it to bind, which finds all fifteen children by ID in
 * a fixed order and keeps them in public final fields. The first child that is absent stops bind
 * with a NullPointerException naming its resource, so a returned binding has no null fields.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import ej.easyjoy.easymirror.R;
import ej.easyjoy.easymirror.view.CommonTitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityAmusementBinding {
  private final LinearLayout rootView;

  public final LinearLayout indicationView;

  /**
   * The dividers are plain View because bind fetches them without a narrower cast, so a view of
   * any class with these IDs is accepted.
   */
  public final View titleDivider1;

  public final View titleDivider2;

  public final View titleDivider3;

  public final View titleDivider4;

  /**
   * The numbered fields form matching sets 1 to 4, each filled from the ID with the same number;
   * for example, titleGroup3 comes from title_group_3 and titleView3 from title_view_3.
   */
  public final LinearLayout titleGroup1;

  public final LinearLayout titleGroup2;

  public final LinearLayout titleGroup3;

  public final LinearLayout titleGroup4;

  public final TextView titleView1;

  public final TextView titleView2;

  public final TextView titleView3;

  public final TextView titleView4;

  public final CommonTitleBar titlebar;

  public final ViewPager viewPager;

  /**
   * Arguments are stored as given, and their order must match the call at the end of bind, where
   * every argument after the root is a child that was found.
   */
  private ActivityAmusementBinding(LinearLayout rootView, LinearLayout indicationView,
      View titleDivider1, View titleDivider2, View titleDivider3, View titleDivider4,
      LinearLayout titleGroup1, LinearLayout titleGroup2, LinearLayout titleGroup3,
      LinearLayout titleGroup4, TextView titleView1, TextView titleView2, TextView titleView3,
      TextView titleView4, CommonTitleBar titlebar, ViewPager viewPager) {
    this.rootView = rootView;
    this.indicationView = indicationView;
    this.titleDivider1 = titleDivider1;
    this.titleDivider2 = titleDivider2;
    this.titleDivider3 = titleDivider3;
    this.titleDivider4 = titleDivider4;
    this.titleGroup1 = titleGroup1;
    this.titleGroup2 = titleGroup2;
    this.titleGroup3 = titleGroup3;
    this.titleGroup4 = titleGroup4;
    this.titleView1 = titleView1;
    this.titleView2 = titleView2;
    this.titleView3 = titleView3;
    this.titleView4 = titleView4;
    this.titlebar = titlebar;
    this.viewPager = viewPager;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAmusementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters during inflation, and the view is added to it
   * afterwards only when attachToParent is true, in which case parent must not be null.
   */
  public static ActivityAmusementBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_amusement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAmusementBinding bind(View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in this order: indication_view, the four dividers, the four groups, the four
      // text views, titlebar, then view_pager; if title_group_2 is absent, six lookups succeed, id
      // stays at title_group_2, and the message names it.
      id = R.id.indication_view;
      LinearLayout indicationView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (indicationView == null) {
        break missingId;
      }

      id = R.id.title_divider_1;
      View titleDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider1 == null) {
        break missingId;
      }

      id = R.id.title_divider_2;
      View titleDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider2 == null) {
        break missingId;
      }

      id = R.id.title_divider_3;
      View titleDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider3 == null) {
        break missingId;
      }

      id = R.id.title_divider_4;
      View titleDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider4 == null) {
        break missingId;
      }

      id = R.id.title_group_1;
      LinearLayout titleGroup1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleGroup1 == null) {
        break missingId;
      }

      id = R.id.title_group_2;
      LinearLayout titleGroup2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleGroup2 == null) {
        break missingId;
      }

      id = R.id.title_group_3;
      LinearLayout titleGroup3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleGroup3 == null) {
        break missingId;
      }

      id = R.id.title_group_4;
      LinearLayout titleGroup4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleGroup4 == null) {
        break missingId;
      }

      id = R.id.title_view_1;
      TextView titleView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView1 == null) {
        break missingId;
      }

      id = R.id.title_view_2;
      TextView titleView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView2 == null) {
        break missingId;
      }

      id = R.id.title_view_3;
      TextView titleView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView3 == null) {
        break missingId;
      }

      id = R.id.title_view_4;
      TextView titleView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView4 == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = (CommonTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The found view must be this ViewPager class or a subclass, or the cast throws
      // ClassCastException instead of the missing-view error.
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child was found, so a root of
      // another type fails with ClassCastException rather than a missing-view message.
      return new ActivityAmusementBinding((LinearLayout) rootView, indicationView, titleDivider1,
          titleDivider2, titleDivider3, titleDivider4, titleGroup1, titleGroup2, titleGroup3,
          titleGroup4, titleView1, titleView2, titleView3, titleView4, titlebar, viewPager);
    }
    // id still holds the ID of the lookup that broke out, and getResourceName expands it to its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
