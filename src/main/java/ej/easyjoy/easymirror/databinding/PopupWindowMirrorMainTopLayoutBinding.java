/*
 * Gives typed access to the nine views of the popup_window_mirror_main_top_layout layout under its
 * LinearLayout root: five TextViews, two Switch toggles and two LinearLayouts. inflate builds the
 * tree from the resource and may attach it to a parent before bind walks the ids one at a time.
 * bind constructs the binding only after all nine are found, so a layout edit that drops or
 * renames any of these ids makes every inflate fail at runtime.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class PopupWindowMirrorMainTopLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backView;

  @NonNull
  public final TextView commentUsMenu;

  @NonNull
  public final TextView moreProductView;

  @NonNull
  public final TextView permissionView;

  @NonNull
  public final TextView recommentView;

  @NonNull
  public final Switch screenshotWaterChecker;

  @NonNull
  public final LinearLayout screenshotWaterView;

  @NonNull
  public final Switch shakeChecker;

  @NonNull
  public final LinearLayout shakeView;

  private PopupWindowMirrorMainTopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backView, @NonNull TextView commentUsMenu, @NonNull TextView moreProductView,
      @NonNull TextView permissionView, @NonNull TextView recommentView,
      @NonNull Switch screenshotWaterChecker, @NonNull LinearLayout screenshotWaterView,
      @NonNull Switch shakeChecker, @NonNull LinearLayout shakeView) {
    this.rootView = rootView;
    this.backView = backView;
    this.commentUsMenu = commentUsMenu;
    this.moreProductView = moreProductView;
    this.permissionView = permissionView;
    this.recommentView = recommentView;
    this.screenshotWaterChecker = screenshotWaterChecker;
    this.screenshotWaterView = screenshotWaterView;
    this.shakeChecker = shakeChecker;
    this.shakeView = shakeView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowMirrorMainTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowMirrorMainTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the inflated root itself rather than the
    // parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.popup_window_mirror_main_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowMirrorMainTopLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the lookups decides which id is reported: if both shake_checker and shake_view
    // are missing, only shake_checker appears in the exception, because the block is left at the
    // first null.
    missingId: {
      // Each step stores the id before the lookup so that, on a break, id still refers to the view
      // that was not found.
      id = R.id.back_view;
      TextView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.comment_us_menu;
      TextView commentUsMenu = ViewBindings.findChildViewById(rootView, id);
      if (commentUsMenu == null) {
        break missingId;
      }

      id = R.id.more_product_view;
      TextView moreProductView = ViewBindings.findChildViewById(rootView, id);
      if (moreProductView == null) {
        break missingId;
      }

      id = R.id.permission_view;
      TextView permissionView = ViewBindings.findChildViewById(rootView, id);
      if (permissionView == null) {
        break missingId;
      }

      id = R.id.recomment_view;
      TextView recommentView = ViewBindings.findChildViewById(rootView, id);
      if (recommentView == null) {
        break missingId;
      }

      id = R.id.screenshot_water_checker;
      Switch screenshotWaterChecker = ViewBindings.findChildViewById(rootView, id);
      if (screenshotWaterChecker == null) {
        break missingId;
      }

      id = R.id.screenshot_water_view;
      LinearLayout screenshotWaterView = ViewBindings.findChildViewById(rootView, id);
      if (screenshotWaterView == null) {
        break missingId;
      }

      id = R.id.shake_checker;
      Switch shakeChecker = ViewBindings.findChildViewById(rootView, id);
      if (shakeChecker == null) {
        break missingId;
      }

      id = R.id.shake_view;
      LinearLayout shakeView = ViewBindings.findChildViewById(rootView, id);
      if (shakeView == null) {
        break missingId;
      }

      // All nine references are non-null here; the root cast to LinearLayout is the last point
      // that can fail, with ClassCastException if the layout root has another type.
      return new PopupWindowMirrorMainTopLayoutBinding((LinearLayout) rootView, backView,
          commentUsMenu, moreProductView, permissionView, recommentView, screenshotWaterChecker,
          screenshotWaterView, shakeChecker, shakeView);
    }
    // getResourceName turns the numeric id into its full resource name so the message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
