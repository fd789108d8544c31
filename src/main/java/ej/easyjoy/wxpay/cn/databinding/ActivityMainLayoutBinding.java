/*
 * Holds typed references to the views of the main activity layout so that callers can reach them
 * without their own ID lookups. An instance comes either from inflate, which builds
 * R.layout.activity_main_layout and then binds it, or from bind, which works on a view tree that
 * already exists. bind looks up each required child by ID in a fixed order and passes all of them
 * to the private constructor at once, so an instance exists only when every lookup succeeded. The
 * root itself must be a LinearLayout, and it is exposed through getRoot, getRootLayout and the
 * rootGroup field.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import ej.easyjoy.cal.activity.CustomDrawerLayout;
import ej.easyjoy.wxpay.cn.R;

/**
 * Instances do not change after construction: every field is final and set once in the
 * constructor, and none is null because bind builds no instance when a view is missing.
 */
public final class ActivityMainLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDividerView;

  @NonNull
  public final LinearLayout bottomGroup;

  @NonNull
  public final LinearLayout bzButton;

  @NonNull
  public final ImageView bzImageView;

  @NonNull
  public final LinearLayout drawerButton;

  @NonNull
  public final ImageView drawerImageView;

  /**
   * Typed as CustomDrawerLayout, so the view with ID drawer_layout must be that class or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final CustomDrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout fractionButton;

  @NonNull
  public final ImageView fractionImageView;

  @NonNull
  public final LinearLayout kxButton;

  @NonNull
  public final ImageView kxImageView;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final ImageView mainAppUpdateTipsView;

  @NonNull
  public final ImageView mainUserSubscribeEndTipsView;

  /**
   * Unlike the LinearLayout-typed button fields, this one is a FrameLayout, and leftButton is an
   * ImageView; bind casts to exactly these types, so the layout must match them.
   */
  @NonNull
  public final FrameLayout rightButton;

  @NonNull
  public final ImageView rightView;

  /**
   * Not a child lookup: this is the root passed to bind, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootGroup;

  @NonNull
  public final LinearLayout systemCalButton;

  @NonNull
  public final ImageView systemCalImageView;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final View titleDividerView;

  @NonNull
  public final LinearLayout titleGroup;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout toolsButton;

  @NonNull
  public final ImageView toolsImageView;

  /**
   * Private, so the only way to get an instance is through bind, which first checks that each view
   * is present.
   */
  private ActivityMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDividerView, @NonNull LinearLayout bottomGroup,
      @NonNull LinearLayout bzButton, @NonNull ImageView bzImageView,
      @NonNull LinearLayout drawerButton, @NonNull ImageView drawerImageView,
      @NonNull CustomDrawerLayout drawerLayout, @NonNull LinearLayout fractionButton,
      @NonNull ImageView fractionImageView, @NonNull LinearLayout kxButton,
      @NonNull ImageView kxImageView, @NonNull ImageView leftButton,
      @NonNull ImageView mainAppUpdateTipsView, @NonNull ImageView mainUserSubscribeEndTipsView,
      @NonNull FrameLayout rightButton, @NonNull ImageView rightView,
      @NonNull LinearLayout rootGroup, @NonNull LinearLayout systemCalButton,
      @NonNull ImageView systemCalImageView, @NonNull LinearLayout titleBar,
      @NonNull View titleDividerView, @NonNull LinearLayout titleGroup, @NonNull TextView titleView,
      @NonNull LinearLayout toolsButton, @NonNull ImageView toolsImageView) {
    this.rootView = rootView;
    this.bottomDividerView = bottomDividerView;
    this.bottomGroup = bottomGroup;
    this.bzButton = bzButton;
    this.bzImageView = bzImageView;
    this.drawerButton = drawerButton;
    this.drawerImageView = drawerImageView;
    this.drawerLayout = drawerLayout;
    this.fractionButton = fractionButton;
    this.fractionImageView = fractionImageView;
    this.kxButton = kxButton;
    this.kxImageView = kxImageView;
    this.leftButton = leftButton;
    this.mainAppUpdateTipsView = mainAppUpdateTipsView;
    this.mainUserSubscribeEndTipsView = mainUserSubscribeEndTipsView;
    this.rightButton = rightButton;
    this.rightView = rightView;
    this.rootGroup = rootGroup;
    this.systemCalButton = systemCalButton;
    this.systemCalImageView = systemCalImageView;
    this.titleBar = titleBar;
    this.titleDividerView = titleDividerView;
    this.titleGroup = titleGroup;
    this.titleView = titleView;
    this.toolsButton = toolsButton;
    this.toolsImageView = toolsImageView;
  }

  /**
   * Returns the same object as getRootLayout, widened to View for callers that only need the
   * generic type, such as setContentView.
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
   * Inflates with no parent, so LayoutInflater ignores the layout_ attributes of the XML root; the
   * caller attaches the returned root itself.
   */
  @NonNull
  public static ActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater would return the parent
    // instead of the inflated layout; the parent is still passed so the root gets layout params
    // that suit it, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first ID with no matching view, so later IDs are not checked. A view that is
   * found but has another type causes a ClassCastException from its cast rather than the
   * NullPointerException at the end.
   */
  @NonNull
  public static ActivityMainLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID of the view that was missing.
    int id;
    // Labeled block used as a forward jump: any break skips straight to the error code after the
    // block, and reaching the end of the block means the return inside it has run.
    missingId: {
      id = R.id.bottom_divider_view;
      // findChildViewById searches the descendants of rootView, not rootView itself, so a view
      // with this ID must sit inside the root.
      View bottomDividerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerView == null) {
        break missingId;
      }

      id = R.id.bottom_group;
      LinearLayout bottomGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.bz_button;
      LinearLayout bzButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bzButton == null) {
        break missingId;
      }

      id = R.id.bz_image_view;
      ImageView bzImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bzImageView == null) {
        break missingId;
      }

      id = R.id.drawer_button;
      LinearLayout drawerButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (drawerButton == null) {
        break missingId;
      }

      id = R.id.drawer_image_view;
      ImageView drawerImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (drawerImageView == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      CustomDrawerLayout drawerLayout =
          (CustomDrawerLayout) ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fraction_button;
      LinearLayout fractionButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fractionButton == null) {
        break missingId;
      }

      id = R.id.fraction_image_view;
      ImageView fractionImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fractionImageView == null) {
        break missingId;
      }

      id = R.id.kx_button;
      LinearLayout kxButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (kxButton == null) {
        break missingId;
      }

      id = R.id.kx_image_view;
      ImageView kxImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (kxImageView == null) {
        break missingId;
      }

      id = R.id.left_button;
      ImageView leftButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.main_app_update_tips_view;
      ImageView mainAppUpdateTipsView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mainAppUpdateTipsView == null) {
        break missingId;
      }

      id = R.id.main_user_subscribe_end_tips_view;
      ImageView mainUserSubscribeEndTipsView =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mainUserSubscribeEndTipsView == null) {
        break missingId;
      }

      id = R.id.right_button;
      FrameLayout rightButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.right_view;
      ImageView rightView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // The root needs no lookup and is cast directly, so a root that is not a LinearLayout throws
      // ClassCastException here, only after the lookups above have all passed.
      LinearLayout rootGroup = (LinearLayout) rootView;

      id = R.id.system_cal_button;
      LinearLayout systemCalButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (systemCalButton == null) {
        break missingId;
      }

      id = R.id.system_cal_image_view;
      ImageView systemCalImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (systemCalImageView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_divider_view;
      View titleDividerView = ViewBindings.findChildViewById(rootView, id);
      if (titleDividerView == null) {
        break missingId;
      }

      id = R.id.title_group;
      LinearLayout titleGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tools_button;
      LinearLayout toolsButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolsButton == null) {
        break missingId;
      }

      id = R.id.tools_image_view;
      ImageView toolsImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolsImageView == null) {
        break missingId;
      }

      // Every local is non-null by this point, matching the @NonNull fields, and rootView and
      // rootGroup are the same object.
      return new ActivityMainLayoutBinding((LinearLayout) rootView, bottomDividerView, bottomGroup,
          bzButton, bzImageView, drawerButton, drawerImageView, drawerLayout, fractionButton,
          fractionImageView, kxButton, kxImageView, leftButton, mainAppUpdateTipsView,
          mainUserSubscribeEndTipsView, rightButton, rightView, rootGroup, systemCalButton,
          systemCalImageView, titleBar, titleDividerView, titleGroup, titleView, toolsButton,
          toolsImageView);
    }
    // getResourceName gives the full name in the form package:id/entry, so a missing title view is
    // reported with a name ending in id/title_view rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
