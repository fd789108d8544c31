/*
 * Binds the activity_hanging_pic layout, whose root is a FrameLayout. inflate builds the tree from
 * the layout and hands the root to bind. bind looks up eleven children by id in field order and
 * throws a NullPointerException naming the first one it cannot find. The rootLayout field is not
 * looked up: it is assigned from the same cast as the private root, so rootLayout and getRoot
 * return one object. All fields are final and set once in the private constructor.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityHangingPicBinding {
  /**
   * bind casts its argument to FrameLayout, so a layout whose root has another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adMenuButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout bannerGroup;

  /**
   * A LinearLayout, not an ImageView like the other fields ending in Button; the cast in bind
   * expects that type under bottom_button.
   */
  @NonNull
  public final LinearLayout bottomButton;

  @NonNull
  public final ImageView flashlightButton;

  @NonNull
  public final ImageView hangImageCenter;

  /**
   * A FrameLayout; bind checks it after hang_image_center and before hang_image_lb and
   * hang_image_rt.
   */
  @NonNull
  public final FrameLayout hangImageGroup;

  @NonNull
  public final ImageView hangImageLb;

  @NonNull
  public final ImageView hangImageRt;

  @NonNull
  public final ImageView pauseButton;

  /**
   * Same reference as rootView, taken from the root cast without an id lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ImageView screenshotButton;

  private ActivityHangingPicBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView adMenuButton, @NonNull ImageView backButton,
      @NonNull LinearLayout bannerGroup, @NonNull LinearLayout bottomButton,
      @NonNull ImageView flashlightButton, @NonNull ImageView hangImageCenter,
      @NonNull FrameLayout hangImageGroup, @NonNull ImageView hangImageLb,
      @NonNull ImageView hangImageRt, @NonNull ImageView pauseButton,
      @NonNull FrameLayout rootLayout, @NonNull ImageView screenshotButton) {
    this.rootView = rootView;
    this.adMenuButton = adMenuButton;
    this.backButton = backButton;
    this.bannerGroup = bannerGroup;
    this.bottomButton = bottomButton;
    this.flashlightButton = flashlightButton;
    this.hangImageCenter = hangImageCenter;
    this.hangImageGroup = hangImageGroup;
    this.hangImageLb = hangImageLb;
    this.hangImageRt = hangImageRt;
    this.pauseButton = pauseButton;
    this.rootLayout = rootLayout;
    this.screenshotButton = screenshotButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root gets no container layout params and stays detached.
   */
  @NonNull
  public static ActivityHangingPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches with addView only when asked; attachToParent true
   * with a null parent throws at addView.
   */
  @NonNull
  public static ActivityHangingPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hanging_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHangingPicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // The ten lookups before rootLayout and the one after it share this block, and whichever
    // returns null first breaks out with id naming it. Example: when every view is present except
    // screenshot_button, the error names screenshot_button, after the root cast has already run.
    missingId: {
      id = R.id.ad_menu_button;
      ImageView adMenuButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ad_menu_button);
      if (adMenuButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back_button);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.banner_group;
      LinearLayout bannerGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.banner_group);
      if (bannerGroup == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      LinearLayout bottomButton = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_button);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.flashlight_button;
      ImageView flashlightButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.flashlight_button);
      if (flashlightButton == null) {
        break missingId;
      }

      id = R.id.hang_image_center;
      ImageView hangImageCenter = (ImageView) ViewBindings.findChildViewById(rootView, R.id.hang_image_center);
      if (hangImageCenter == null) {
        break missingId;
      }

      id = R.id.hang_image_group;
      FrameLayout hangImageGroup = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.hang_image_group);
      if (hangImageGroup == null) {
        break missingId;
      }

      id = R.id.hang_image_lb;
      ImageView hangImageLb = (ImageView) ViewBindings.findChildViewById(rootView, R.id.hang_image_lb);
      if (hangImageLb == null) {
        break missingId;
      }

      id = R.id.hang_image_rt;
      ImageView hangImageRt = (ImageView) ViewBindings.findChildViewById(rootView, R.id.hang_image_rt);
      if (hangImageRt == null) {
        break missingId;
      }

      id = R.id.pause_button;
      ImageView pauseButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.pause_button);
      if (pauseButton == null) {
        break missingId;
      }

      // No id assignment, so a failure here is a ClassCastException rather than the missing-view
      // error.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.screenshot_button;
      ImageView screenshotButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.screenshot_button);
      if (screenshotButton == null) {
        break missingId;
      }

      // The root appears twice, as the private rootView and as rootLayout.
      return new ActivityHangingPicBinding((FrameLayout) rootView, adMenuButton, backButton,
          bannerGroup, bottomButton, flashlightButton, hangImageCenter, hangImageGroup, hangImageLb,
          hangImageRt, pauseButton, rootLayout , screenshotButton);
    }
    // Reached only through a break; getResourceName turns the failed id into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
