/*
 * Inflates or wraps popup_float_click_listener_layout and exposes its LinearLayout root plus one
 * TextView field per button id. inflate builds the tree and hands the inflated root to bind. bind
 * resolves every button in a fixed order and constructs the binding only after all of them are
 * found. Otherwise it throws a NullPointerException naming the first id that was not found, so no
 * partially filled binding ever escapes.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class PopupFloatClickListenerLayoutBinding {
  /**
   * Holds the cast root returned by getRoot. Unlike the button fields it is not public, so callers
   * reach it only through getRoot.
   */
  private final LinearLayout rootView;

  public final TextView backButton;

  public final TextView flashlightButton;

  public final TextView homeButton;

  public final TextView lockButton;

  public final TextView menuButton;

  public final TextView screenshotButton;

  public final TextView taskButton;

  public final TextView volumeButton;

  private PopupFloatClickListenerLayoutBinding(LinearLayout rootView, TextView backButton,
      TextView flashlightButton, TextView homeButton, TextView lockButton, TextView menuButton,
      TextView screenshotButton, TextView taskButton, TextView volumeButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.flashlightButton = flashlightButton;
    this.homeButton = homeButton;
    this.lockButton = lockButton;
    this.menuButton = menuButton;
    this.screenshotButton = screenshotButton;
    this.taskButton = taskButton;
    this.volumeButton = volumeButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopupFloatClickListenerLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopupFloatClickListenerLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent. That
    // returned view is what bind needs, while parent still shapes the layout params.
    View root = inflater.inflate(R.layout.popup_float_click_listener_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent. The one-argument overload passes null with
      // false and so never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupFloatClickListenerLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_button;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.flashlight_button;
      TextView flashlightButton = ViewBindings.findChildViewById(rootView, id);
      if (flashlightButton == null) {
        break missingId;
      }

      id = R.id.home_button;
      TextView homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.lock_button;
      TextView lockButton = ViewBindings.findChildViewById(rootView, id);
      if (lockButton == null) {
        break missingId;
      }

      id = R.id.menu_button;
      TextView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.screenshot_button;
      TextView screenshotButton = ViewBindings.findChildViewById(rootView, id);
      if (screenshotButton == null) {
        break missingId;
      }

      id = R.id.task_button;
      TextView taskButton = ViewBindings.findChildViewById(rootView, id);
      if (taskButton == null) {
        break missingId;
      }

      id = R.id.volume_button;
      TextView volumeButton = ViewBindings.findChildViewById(rootView, id);
      if (volumeButton == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here instead of the NullPointerException below.
      return new PopupFloatClickListenerLayoutBinding((LinearLayout) rootView, backButton,
          flashlightButton, homeButton, lockButton, menuButton, screenshotButton, taskButton,
          volumeButton);
    }
    // getResourceName turns the integer id into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
