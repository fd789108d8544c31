/*
 * Binds the activity_tax_special layout: a LinearLayout root with a title bar, a back control and
 * a text view. bind finds the five required children by ID in order. It throws at the first one
 * absent, otherwise it builds an instance whose final fields are all non-null. inflate produces
 * the tree and routes it through bind, so both entry points check the layout the same way.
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
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("ALL")
public final class ActivityTaxSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageView;

  /**
   * A LinearLayout, not a Button, so any click handling is set on the group as a whole by the
   * caller.
   */
  @NonNull
  public final LinearLayout backbtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView titleNameView;

  private ActivityTaxSpecialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImageView, @NonNull LinearLayout backbtn, @NonNull TextView content,
      @NonNull FrameLayout titleBar, @NonNull TextView titleNameView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.backbtn = backbtn;
    this.content = content;
    this.titleBar = titleBar;
    this.titleNameView = titleNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root stays detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, is returned and passed
    // to bind.
    View root = inflater.inflate(R.layout.activity_tax_special, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxSpecialBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      id = R.id.back_image_view;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.backbtn;
      LinearLayout backbtn = ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
        break missingId;
      }

      // This resolves through the app's own R class, not android.R.id.content, so it names the
      // TextView in this layout.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_name_view;
      TextView titleNameView = ViewBindings.findChildViewById(rootView, id);
      if (titleNameView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityTaxSpecialBinding((LinearLayout) rootView, backImageView, backbtn, content,
          titleBar, titleNameView);
    }
    // Only reached by a break; the failing ID becomes its resource name so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
