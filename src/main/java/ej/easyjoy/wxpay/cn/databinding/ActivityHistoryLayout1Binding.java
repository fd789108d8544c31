/*
 * Binds the history screen layout, whose LinearLayout root holds a RecyclerView and an ImageView,
 * to typed fields. Callers either inflate the layout resource or wrap a tree already built. Both
 * routes end in bind, which looks up each child by id and fails at once, naming the first one that
 * is absent.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityHistoryLayout1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView toCalButton;

  private ActivityHistoryLayout1Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listview, @NonNull LinearLayout root, @NonNull ImageView toCalButton) {
    this.rootView = rootView;
    this.listview = listview;
    this.root = root;
    this.toCalButton = toCalButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. Attaching is done
    // by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_history_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryLayout1Binding bind(@NonNull View rootView) {
    // On the first missing required view, id holds its id for the error message.
    int id;
    // Any break skips the return and falls through to the error path. The lookups therefore run in
    // the order written and stop at the first null.
    missingId: {
      id = R.id.listview;
      RecyclerView listview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;
      id = R.id.to_cal_button;
      ImageView toCalButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toCalButton == null) {
        break missingId;
      }

      return new ActivityHistoryLayout1Binding((LinearLayout) rootView, listview, root, toCalButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
