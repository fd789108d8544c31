/*
 * Wraps the float_calculator_layout resource. inflate builds the view tree and hands it to bind.
 * bind looks up twelve descendant views by id and stores each one, with the root, in a final
 * field. Callers either inflate a fresh tree or bind one they already hold, then reach views
 * through the public fields and add getRoot() to a window or parent. bind checks the ids in a
 * fixed order and throws at the first one not found, so a binding it returns holds no null view.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FloatCalculatorLayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backMainButton;

  @NonNull
  public final ImageView backMainImageView;

  @NonNull
  public final FrameLayout contentGroup;

  @NonNull
  public final FrameLayout floatCalCloseButton;

  @NonNull
  public final ImageView floatCalCloseImageView;

  @NonNull
  public final LinearLayout floatGroup;

  @NonNull
  public final RelativeLayout floatStatusBar;

  @NonNull
  public final FrameLayout frameView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout seekBarGroup;

  @NonNull
  public final FrameLayout transparentButton;

  @NonNull
  public final ImageView transparentImageView;

  /**
   * Private, so bind is the only caller, and by then every argument has been checked for null.
   */
  private FloatCalculatorLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout backMainButton, @NonNull ImageView backMainImageView,
      @NonNull FrameLayout contentGroup, @NonNull FrameLayout floatCalCloseButton,
      @NonNull ImageView floatCalCloseImageView, @NonNull LinearLayout floatGroup,
      @NonNull RelativeLayout floatStatusBar, @NonNull FrameLayout frameView,
      @NonNull SeekBar seekBar, @NonNull LinearLayout seekBarGroup,
      @NonNull FrameLayout transparentButton, @NonNull ImageView transparentImageView) {
    this.rootView = rootView;
    this.backMainButton = backMainButton;
    this.backMainImageView = backMainImageView;
    this.contentGroup = contentGroup;
    this.floatCalCloseButton = floatCalCloseButton;
    this.floatCalCloseImageView = floatCalCloseImageView;
    this.floatGroup = floatGroup;
    this.floatStatusBar = floatStatusBar;
    this.frameView = frameView;
    this.seekBar = seekBar;
    this.seekBarGroup = seekBarGroup;
    this.transparentButton = transparentButton;
    this.transparentImageView = transparentImageView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatCalculatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams from, so layout_width
    // and layout_height on the XML root are not applied until the caller adds the view with its
    // own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatCalculatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater: parent only supplies LayoutParams here, and
    // addView below does the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.float_calculator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the add, so if an id is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FloatCalculatorLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step assigns id before searching, so a break leaves id naming the view that failed;
    // e.g. if frame_view is absent, the first seven lookups pass, id is R.id.frame_view and the
    // message names that entry.
    missingId: {
      id = R.id.back_main_button;
      // A view found under this id but of another class fails the cast with ClassCastException,
      // not the missing-view error.
      FrameLayout backMainButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (backMainButton == null) {
        break missingId;
      }

      id = R.id.back_main_image_view;
      ImageView backMainImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backMainImageView == null) {
        break missingId;
      }

      id = R.id.content_group;
      FrameLayout contentGroup = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.float_cal_close_button;
      FrameLayout floatCalCloseButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatCalCloseButton == null) {
        break missingId;
      }

      id = R.id.float_cal_close_image_view;
      ImageView floatCalCloseImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (floatCalCloseImageView == null) {
        break missingId;
      }

      id = R.id.float_group;
      LinearLayout floatGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatGroup == null) {
        break missingId;
      }

      id = R.id.float_status_bar;
      RelativeLayout floatStatusBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatStatusBar == null) {
        break missingId;
      }

      id = R.id.frame_view;
      FrameLayout frameView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar_group;
      LinearLayout seekBarGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (seekBarGroup == null) {
        break missingId;
      }

      id = R.id.transparent_button;
      FrameLayout transparentButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (transparentButton == null) {
        break missingId;
      }

      id = R.id.transparent_image_view;
      ImageView transparentImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (transparentImageView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root itself is cast unchecked, so a root
      // that is not a FrameLayout throws ClassCastException here.
      return new FloatCalculatorLayoutBinding((FrameLayout) rootView, backMainButton,
          backMainImageView, contentGroup, floatCalCloseButton, floatCalCloseImageView, floatGroup,
          floatStatusBar, frameView, seekBar, seekBarGroup, transparentButton, transparentImageView);
    }
    // getResourceName yields the full package:type/entry name for the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
