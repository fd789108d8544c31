/*
 * Wraps the views of the activity_amusement layout in one object, so callers reach its title bar,
 * side buttons, dividers, title groups, title texts and pager through typed fields instead of
 * repeated id lookups. A caller either inflates the layout with one of the two inflate methods or
 * hands an already built root to bind. Both inflate paths end in bind, which looks up each of the
 * eighteen child views by id and passes them, with the root, to the private constructor. If any
 * child is absent, bind throws instead of returning a partly filled object.
 */
package ej.easyjoy.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import ej.easyjoy.common.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAmusementBinding {
  /**
   * The layout's root is kept private, so callers reach it only through getRoot or getRootLayout,
   * unlike the child views, which are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field below, this one is final and set once by the constructor. Because
   * bind returns only after all of its lookups succeed, none of these fields is null on a returned
   * object.
   */
  @NonNull
  public final LinearLayout indicationView;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final View titleDivider1;

  @NonNull
  public final View titleDivider2;

  @NonNull
  public final View titleDivider3;

  @NonNull
  public final View titleDivider4;

  @NonNull
  public final LinearLayout titleGroup1;

  @NonNull
  public final LinearLayout titleGroup2;

  @NonNull
  public final LinearLayout titleGroup3;

  @NonNull
  public final LinearLayout titleGroup4;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView titleView1;

  @NonNull
  public final TextView titleView2;

  @NonNull
  public final TextView titleView3;

  @NonNull
  public final TextView titleView4;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to build a binding. The argument order must match the call at
   * the end of bind: several parameters share a type, so a swapped pair would still compile but
   * would store the wrong views.
   */
  private ActivityAmusementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout indicationView, @NonNull ImageView leftButton,
      @NonNull ImageView rightButton, @NonNull FrameLayout titleBar,
      @NonNull View titleDivider1, @NonNull View titleDivider2, @NonNull View titleDivider3,
      @NonNull View titleDivider4, @NonNull LinearLayout titleGroup1,
      @NonNull LinearLayout titleGroup2, @NonNull LinearLayout titleGroup3,
      @NonNull LinearLayout titleGroup4, @NonNull TextView titleView, @NonNull TextView titleView1,
      @NonNull TextView titleView2, @NonNull TextView titleView3, @NonNull TextView titleView4,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicationView = indicationView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.titleBar = titleBar;
    this.titleDivider1 = titleDivider1;
    this.titleDivider2 = titleDivider2;
    this.titleDivider3 = titleDivider3;
    this.titleDivider4 = titleDivider4;
    this.titleGroup1 = titleGroup1;
    this.titleGroup2 = titleGroup2;
    this.titleGroup3 = titleGroup3;
    this.titleGroup4 = titleGroup4;
    this.titleView = titleView;
    this.titleView1 = titleView1;
    this.titleView2 = titleView2;
    this.titleView3 = titleView3;
    this.titleView4 = titleView4;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same object as getRootLayout, widened to View for callers that need only a plain
   * view.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root's own layout attributes
   * are not turned into layout parameters and the caller must place the view itself.
   */
  @NonNull
  public static ActivityAmusementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmusementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root's layout
    // attributes are resolved against it; attaching, if asked for, happens in the separate step
    // below.
    View root = inflater.inflate(R.layout.activity_amusement, parent, false);
    // When attachToParent is true the parent must not be null, or addView is called on null and
    // throws a NullPointerException. When it is false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a failed lookup throws while the root is already a child of
    // the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the ids below, not only one produced by inflate. The
   * search covers the root's children, not the root itself.
   */
  @NonNull
  public static ActivityAmusementBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // naming the first view, in the order below, that was not found. For example, if both
    // title_bar and view_pager are absent, the error names title_bar, because its check comes
    // first.
    missingId: {
      id = R.id.indication_view;
      LinearLayout indicationView = ViewBindings.findChildViewById(rootView, id);
      if (indicationView == null) {
        break missingId;
      }

      id = R.id.left_button;
      ImageView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      ImageView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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
      LinearLayout titleGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup1 == null) {
        break missingId;
      }

      id = R.id.title_group_2;
      LinearLayout titleGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup2 == null) {
        break missingId;
      }

      id = R.id.title_group_3;
      LinearLayout titleGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup3 == null) {
        break missingId;
      }

      id = R.id.title_group_4;
      LinearLayout titleGroup4 = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup4 == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.title_view_1;
      TextView titleView1 = ViewBindings.findChildViewById(rootView, id);
      if (titleView1 == null) {
        break missingId;
      }

      id = R.id.title_view_2;
      TextView titleView2 = ViewBindings.findChildViewById(rootView, id);
      if (titleView2 == null) {
        break missingId;
      }

      id = R.id.title_view_3;
      TextView titleView3 = ViewBindings.findChildViewById(rootView, id);
      if (titleView3 == null) {
        break missingId;
      }

      id = R.id.title_view_4;
      TextView titleView4 = ViewBindings.findChildViewById(rootView, id);
      if (titleView4 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view. The root is cast to LinearLayout
      // here, so a root of another type fails with a ClassCastException rather than the
      // missing-view error.
      return new ActivityAmusementBinding((LinearLayout) rootView, indicationView, leftButton,
          rightButton, titleBar, titleDivider1, titleDivider2, titleDivider3, titleDivider4,
          titleGroup1, titleGroup2, titleGroup3, titleGroup4, titleView, titleView1, titleView2,
          titleView3, titleView4, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the exception message names the view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
