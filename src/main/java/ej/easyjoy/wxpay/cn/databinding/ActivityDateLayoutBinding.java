/*
 * Binds a date layout with start and end rows, their date text views, a cal view and a result
 * text, without the back control. bind resolves the ids in a fixed order starting at cal and
 * throws a NullPointerException naming the first one it cannot find. The root field is the root
 * view itself, taken by a cast rather than a lookup, so root and getRoot return one shared
 * LinearLayout.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityDateLayoutBinding {
  private final LinearLayout rootView;

  public final TextView cal;

  public final TextView endDateText;

  public final LinearLayout endLayout;

  public final TextView result;

  /**
   * Identical to rootView; it is filled by casting the root, not by searching the children.
   */
  public final LinearLayout root;

  public final TextView startDateText;

  public final LinearLayout startLayout;

  private ActivityDateLayoutBinding(LinearLayout rootView, TextView cal, TextView endDateText,
      LinearLayout endLayout, TextView result, LinearLayout root, TextView startDateText,
      LinearLayout startLayout) {
    this.rootView = rootView;
    this.cal = cal;
    this.endDateText = endDateText;
    this.endLayout = endLayout;
    this.result = result;
    this.root = root;
    this.startDateText = startDateText;
    this.startLayout = startLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityDateLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDateLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; addView does it when requested and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDateLayoutBinding bind(View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // cal is checked first, so a layout missing both cal and result reports cal.
      id = R.id.cal;
      TextView cal = ViewBindings.findChildViewById(rootView, id);
      if (cal == null) {
        break missingId;
      }

      id = R.id.end_date_text;
      TextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.end_layout;
      LinearLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      // The cast runs before the start views are checked. A top element that is not a LinearLayout
      // therefore throws ClassCastException here, even if start_date_text or start_layout is also
      // missing.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.start_date_text;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      // The second cast returns the same object as root, so rootView and root are always the same
      // reference.
      return new ActivityDateLayoutBinding((LinearLayout) rootView, cal, endDateText, endLayout,
          result, root, startDateText, startLayout);
    }
    // id holds the failed lookup's value; its resource name makes the message point at the exact
    // missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
