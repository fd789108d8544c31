/*
 * Binds the donate layout: one EditText, four reward buttons and a to_wx button, all stored in
 * final fields. inflate creates the tree without letting the inflater attach it, attaches it
 * itself when asked, and passes the root to bind. bind resolves the ids one by one and throws a
 * NullPointerException naming the first one that is absent. Only when all six are found is the
 * root cast to LinearLayout and the binding built.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityDonateUsBinding {
  private final LinearLayout rootView;

  public final EditText payFeeEdit;

  /**
   * The reward fields are declared and checked in text order of their ids: reward_1, reward_10,
   * reward_2, reward_5. Numeric order is not used.
   */
  public final Button reward1;

  public final Button reward10;

  public final Button reward2;

  public final Button reward5;

  public final Button toWx;

  private ActivityDonateUsBinding(LinearLayout rootView, EditText payFeeEdit, Button reward1,
      Button reward10, Button reward2, Button reward5, Button toWx) {
    this.rootView = rootView;
    this.payFeeEdit = payFeeEdit;
    this.reward1 = reward1;
    this.reward10 = reward10;
    this.reward2 = reward2;
    this.reward5 = reward5;
    this.toWx = toWx;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityDonateUsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDonateUsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_donate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDonateUsBinding bind(View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.pay_fee_edit;
      EditText payFeeEdit = ViewBindings.findChildViewById(rootView, id);
      if (payFeeEdit == null) {
        break missingId;
      }

      id = R.id.reward_1;
      Button reward1 = ViewBindings.findChildViewById(rootView, id);
      if (reward1 == null) {
        break missingId;
      }

      // Checked before reward_2 because the order is by id text. So with reward_2 and reward_10
      // both missing, the error names reward_10.
      id = R.id.reward_10;
      Button reward10 = ViewBindings.findChildViewById(rootView, id);
      if (reward10 == null) {
        break missingId;
      }

      id = R.id.reward_2;
      Button reward2 = ViewBindings.findChildViewById(rootView, id);
      if (reward2 == null) {
        break missingId;
      }

      id = R.id.reward_5;
      Button reward5 = ViewBindings.findChildViewById(rootView, id);
      if (reward5 == null) {
        break missingId;
      }

      id = R.id.to_wx;
      Button toWx = ViewBindings.findChildViewById(rootView, id);
      if (toWx == null) {
        break missingId;
      }

      // The argument order follows the constructor, not numeric reward order. Because all the
      // buttons share a type, a misplaced argument would still compile.
      return new ActivityDonateUsBinding((LinearLayout) rootView, payFeeEdit, reward1, reward10,
          reward2, reward5, toWx);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
