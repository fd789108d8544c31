/*
 * Binds the activity_upper_layout resource to final typed fields: a CalEditText, a result
 * TextView, ten digit ImageViews, the dot, clear and clearall ImageViews, the buttonLayout group
 * and the root LinearLayout. inflate passes the inflated root to bind, the only caller of the
 * private constructor. bind looks each id up in field order and throws on the first one missing,
 * so a returned instance has no null field. root is the root view itself and equals what getRoot
 * returns.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.cal.view.CalEditText;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityUpperLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ImageView clearall;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final CalEditText input;

  @NonNull
  public final ImageView number0;

  @NonNull
  public final ImageView number1;

  @NonNull
  public final ImageView number2;

  @NonNull
  public final ImageView number3;

  @NonNull
  public final ImageView number4;

  @NonNull
  public final ImageView number5;

  @NonNull
  public final ImageView number6;

  @NonNull
  public final ImageView number7;

  @NonNull
  public final ImageView number8;

  @NonNull
  public final ImageView number9;

  @NonNull
  public final TextView result;

  /**
   * Filled with the root view itself rather than a looked-up child, so it is never null-checked.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Called only from bind, which makes sure all eighteen references are non-null first.
   */
  private ActivityUpperLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull ImageView clear, @NonNull ImageView clearall,
      @NonNull ImageView dot, @NonNull CalEditText input, @NonNull ImageView number0,
      @NonNull ImageView number1, @NonNull ImageView number2, @NonNull ImageView number3,
      @NonNull ImageView number4, @NonNull ImageView number5, @NonNull ImageView number6,
      @NonNull ImageView number7, @NonNull ImageView number8, @NonNull ImageView number9,
      @NonNull TextView result, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.clear = clear;
    this.clearall = clearall;
    this.dot = dot;
    this.input = input;
    this.number0 = number0;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.number5 = number5;
    this.number6 = number6;
    this.number7 = number7;
    this.number8 = number8;
    this.number9 = number9;
    this.result = result;
    this.root = root;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays unattached and gets no parent-built layout params.
   */
  @NonNull
  public static ActivityUpperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpperLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so the value handed to bind is the inflated
    // root; inflating with attach set would return the parent instead.
    View root = inflater.inflate(R.layout.activity_upper_layout, parent, false);
    // When true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, and each id below must resolve to a view of the cast type, or
   * a ClassCastException replaces the usual missing-view error.
   */
  @NonNull
  public static ActivityUpperLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it is still that id, which the message
    // then names.
    int id;
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.clearall;
      ImageView clearall = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearall == null) {
        break missingId;
      }

      id = R.id.dot;
      ImageView dot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.input;
      CalEditText input = (CalEditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The ten digit lookups run from 0 to 9, so if number_4 and number_7 are both absent, the
      // break happens at number_4 and only that id is reported.
      id = R.id.number_0;
      ImageView number0 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (number0 == null) {
        break missingId;
      }

      id = R.id.number_1;
      ImageView number1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number_2;
      ImageView number2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number_3;
      ImageView number3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = R.id.number_4;
      ImageView number4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (number4 == null) {
        break missingId;
      }

      id = R.id.number_5;
      ImageView number5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (number5 == null) {
        break missingId;
      }

      id = R.id.number_6;
      ImageView number6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (number6 == null) {
        break missingId;
      }

      id = R.id.number_7;
      ImageView number7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (number7 == null) {
        break missingId;
      }

      id = R.id.number_8;
      ImageView number8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (number8 == null) {
        break missingId;
      }

      id = R.id.number_9;
      ImageView number9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (number9 == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      // No lookup happens here: root is the passed view cast again, so this step cannot break out
      // of the block.
      LinearLayout root = (LinearLayout) rootView;

      return new ActivityUpperLayoutBinding((LinearLayout) rootView, buttonLayout, clear, clearall,
          dot, input, number0, number1, number2, number3, number4, number5, number6, number7,
          number8, number9, result, root);
    }
    // Reached only through a break; getResourceName expands the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
