/*
 * Wraps the led_color_picker_popup_layout layout, whose FrameLayout root holds a SeekBar and a
 * ColorSizePreView. inflate builds the tree and passes its root to bind, which finds both children
 * by id and returns a binding only when both exist.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.led.ColorSizePreView;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class LedColorPickerPopupLayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The generic lookup casts on assignment, so a color_picker_view element that is not a SeekBar
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final SeekBar colorPickerView;

  @NonNull
  public final ColorSizePreView preView;

  private LedColorPickerPopupLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SeekBar colorPickerView, @NonNull ColorSizePreView preView) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
    this.preView = preView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LedColorPickerPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LedColorPickerPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating. parent is still passed so that the root gets
    // layout params derived from it.
    View root = inflater.inflate(R.layout.led_color_picker_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LedColorPickerPopupLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its id.
    int id;
    // Checks color_picker_view before pre_view. When both are missing, only color_picker_view
    // appears in the exception.
    missingId: {
      id = R.id.color_picker_view;
      SeekBar colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.pre_view;
      ColorSizePreView preView = ViewBindings.findChildViewById(rootView, id);
      if (preView == null) {
        break missingId;
      }

      return new LedColorPickerPopupLayoutBinding((FrameLayout) rootView, colorPickerView, preView);
    }
    // Reached only through a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
