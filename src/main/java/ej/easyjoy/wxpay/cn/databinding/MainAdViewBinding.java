/*
 * Wraps the main_ad_view layout, whose LinearLayout root also serves as headView and contains an
 * icon, a text and a text layout. inflate creates the tree and calls bind. bind casts the root,
 * finds the three children by id and returns the binding, or throws naming the missing id.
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

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class MainAdViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout textLayout;

  private MainAdViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headView,
      @NonNull ImageView icon, @NonNull TextView text, @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.headView = headView;
    this.icon = icon;
    this.text = text;
    this.textLayout = textLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAdViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its id.
    int id;
    missingId: {
      // Taken from the root itself rather than by lookup, so it can never cause a break. A root
      // that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout headView = (LinearLayout) rootView;

      // The three lookups run icon, text, text_layout, and the first missing one ends the block.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      return new MainAdViewBinding((LinearLayout) rootView, headView, icon, text, textLayout);
    }
    // id still holds the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
