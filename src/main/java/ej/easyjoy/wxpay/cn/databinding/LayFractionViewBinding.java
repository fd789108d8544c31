/*
 * Wraps the lay_fraction_view layout: inflate builds the view tree from the layout resource and
 * hands its root to bind, which looks up six child views by id and stores them in public final
 * fields next to the root. Callers reach the children through these fields and the whole tree
 * through getRoot. A binding is only created when every required child exists; otherwise bind
 * throws before any object is made.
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

public final class LayFractionViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fraction;

  @NonNull
  public final ImageView fractionDividerView;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView parentText;

  @NonNull
  public final TextView son;

  @NonNull
  public final TextView symbol;

  private LayFractionViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fraction,
      @NonNull ImageView fractionDividerView, @NonNull TextView num,
      @NonNull TextView parentText, @NonNull TextView son, @NonNull TextView symbol) {
    this.rootView = rootView;
    this.fraction = fraction;
    this.fractionDividerView = fractionDividerView;
    this.num = num;
    this.parentText = parentText;
    this.son = son;
    this.symbol = symbol;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFractionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the inflater builds no parent layout params
    // for the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayFractionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always done separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lay_fraction_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFractionViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its id.
    int id;
    // Each lookup stores its id first, so on a break id holds exactly the one that failed. Lookups
    // run in field order, so if num and son are both absent the message names num.
    missingId: {
      id = R.id.fraction;
      LinearLayout fraction = ViewBindings.findChildViewById(rootView, id);
      if (fraction == null) {
        break missingId;
      }

      id = R.id.fraction_divider_view;
      ImageView fractionDividerView = ViewBindings.findChildViewById(rootView, id);
      if (fractionDividerView == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.parentText;
      TextView parentText = ViewBindings.findChildViewById(rootView, id);
      if (parentText == null) {
        break missingId;
      }

      id = R.id.son;
      TextView son = ViewBindings.findChildViewById(rootView, id);
      if (son == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayFractionViewBinding((LinearLayout) rootView, fraction, fractionDividerView,
          num, parentText, son, symbol);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
