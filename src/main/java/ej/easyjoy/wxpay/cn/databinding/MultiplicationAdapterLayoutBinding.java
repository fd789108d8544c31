/*
 * Binds the views of the multiplication adapter layout. inflate builds the view tree and hands it
 * to bind, which looks up the one required child, text_view, and wraps it with the root in an
 * immutable holder. If the child is not found, bind throws a NullPointerException naming the
 * missing id. The root is cast to LinearLayout and stored twice, as rootLayout and as rootView, so
 * both fields refer to the same object.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import ej.easyjoy.multiplication.RotateTextView;
import ej.easyjoy.wxpay.cn.R;

public final class MultiplicationAdapterLayoutBinding {
  private final LinearLayout rootLayout;

  public final RotateTextView textView;

  public final LinearLayout rootView;

  private MultiplicationAdapterLayoutBinding(LinearLayout rootLayout, RotateTextView textView,
      LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.textView = textView;
    this.rootView = rootView;
  }

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  public View getRoot() {
    return getRootLayout();
  }

  /**
   * With no parent, the root is neither attached nor given layout params from a container.
   */
  public static MultiplicationAdapterLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MultiplicationAdapterLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; the caller's flag decides
    // whether the root is attached below.
    View root = inflater.inflate(R.layout.multiplication_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MultiplicationAdapterLayoutBinding bind(View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      RotateTextView textView = (RotateTextView) ViewBindings.findChildViewById(rootView, R.id.text_view);
      if (textView == null) {
        id = R.id.text_view;
        break missingId;
      }
      LinearLayout rootView2 = (LinearLayout) rootView;

      // Reached only when the lookup succeeded; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new MultiplicationAdapterLayoutBinding((LinearLayout) rootView, textView, rootView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
