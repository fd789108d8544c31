/*
 * Gives typed access to a layout with a LinearLayout root and a single RotateTextView. Inflation
 * goes through inflate and then bind, or a caller binds an existing view directly. bind finds the
 * one child or throws an exception naming its id.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.multiplication.RotateTextView;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterMuliNumLayoutBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RotateTextView numView;

  @NonNull
  public final LinearLayout rootView;

  private AdapterMuliNumLayoutBinding(@NonNull LinearLayout rootView_,
      @NonNull RotateTextView numView, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.numView = numView;
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AdapterMuliNumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMuliNumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets the parent set layout params only, and bind still receives the layout
    // root; the manual attach needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_muli_num_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMuliNumLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.num_view;
      // The result is cast to RotateTextView, so a view of another class under num_view throws
      // ClassCastException instead of the missing-view exception.
      RotateTextView numView = (RotateTextView) ViewBindings.findChildViewById(rootView, id);
      if (numView == null) {
        break missingId;
      }

      // The root is cast only after numView is found; a missing child is reported before a wrong
      // root type.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new AdapterMuliNumLayoutBinding((LinearLayout) rootView, numView, rootLayout);
    }
    // Only num_view is looked up, so the message names that id whenever it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
