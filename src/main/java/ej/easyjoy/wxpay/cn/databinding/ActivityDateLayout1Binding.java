/*
 * Binds a date layout that has a back control, start and end rows with their date text views, a
 * cal view and a result text. Inflation goes through bind, which resolves each id in order and
 * fails on the first missing one with a NullPointerException naming it. The root field is not
 * looked up but taken by casting the root view. So rootView and root are the same LinearLayout
 * object, reachable both through getRoot and through the field.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityDateLayout1Binding {
  private final LinearLayout rootView;

  public final FrameLayout backView;

  public final TextView cal;

  public final TextView endDateText;

  public final LinearLayout endLayout;

  public final TextView result;

  /**
   * The same object as rootView; it is exposed under the layout's own id name but is never
   * searched for among the children.
   */
  public final LinearLayout root;

  public final TextView startDateText;

  public final LinearLayout startLayout;

  private ActivityDateLayout1Binding(LinearLayout rootView, FrameLayout backView, TextView cal,
      TextView endDateText, LinearLayout endLayout, TextView result, LinearLayout root,
      TextView startDateText, LinearLayout startLayout) {
    this.rootView = rootView;
    this.backView = backView;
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

  /**
   * With no parent the inflater builds no layout params for the root; this overload only delegates
   * with null and false.
   */
  public static ActivityDateLayout1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDateLayout1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView below; a true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_date_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDateLayout1Binding bind(View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // back_view is checked first, so its absence is reported even if the date views are also
      // missing.
      id = R.id.back_view;
      FrameLayout backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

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

      // No lookup happens here. Because the cast sits in the middle of the sequence, a root that
      // is not a LinearLayout throws ClassCastException before start_date_text and start_layout
      // are checked, and a missing view among those two is then never reported.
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

      // rootView is cast again here; the result is the same object already held in root, so both
      // fields end up identical.
      return new ActivityDateLayout1Binding((LinearLayout) rootView, backView, cal, endDateText,
          endLayout, result, root, startDateText, startLayout);
    }
    // getResourceName gives the full package:type/entry name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
