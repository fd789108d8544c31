/*
 * Inflates or wraps qidong_dialog, a LinearLayout holding a confirm TextView and a RecyclerView
 * item list. inflate passes the inflated root to bind. bind resolves confirm and then item_list,
 * throwing a NullPointerException with the first absent id's resource name. Otherwise it returns a
 * binding whose layout field and getRoot() both refer to the root.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class QidongDialogBinding {
  private final LinearLayout rootView;

  public final TextView confirm;

  public final RecyclerView itemList;

  public final LinearLayout layout;

  private QidongDialogBinding(LinearLayout rootView, TextView confirm, RecyclerView itemList,
      LinearLayout layout) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.itemList = itemList;
    this.layout = layout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static QidongDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QidongDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so bind receives the dialog root rather than parent.
    View root = inflater.inflate(R.layout.qidong_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static QidongDialogBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // Checked after confirm, so when both views are absent the message names confirm.
      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only
      // descendants. The cast runs only after both lookups succeed.
      LinearLayout layout = (LinearLayout) rootView;

      // The root is cast a second time here for the private field, so rootView and layout hold one
      // object.
      return new QidongDialogBinding((LinearLayout) rootView, confirm, itemList, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
