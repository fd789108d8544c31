/*
 * Binds the activity_elements layout, whose LinearLayout root holds three RecyclerViews found by
 * id. inflate creates the tree from the layout and passes the root to bind. bind checks
 * num_recycler_view, recycler_view and recycler_view_other in that order and throws a
 * NullPointerException naming the first one that is absent. No adapter or layout manager is set
 * here, so each RecyclerView must be configured by the caller after binding.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityElementsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView numRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewOther;

  private ActivityElementsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView numRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewOther) {
    this.rootView = rootView;
    this.numRecyclerView = numRecyclerView;
    this.recyclerView = recyclerView;
    this.recyclerViewOther = recyclerViewOther;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent, no attachment.
   */
  @NonNull
  public static ActivityElementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params during inflation; attaching happens
   * through addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivityElementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_elements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElementsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // If num_recycler_view is found but recycler_view is not, id holds R.id.recycler_view at the
    // break, so the error names that view and recycler_view_other is never checked.
    missingId: {
      id = R.id.num_recycler_view;
      RecyclerView numRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.num_recycler_view);
      if (numRecyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_other;
      RecyclerView recyclerViewOther = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view_other);
      if (recyclerViewOther == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new ActivityElementsBinding((LinearLayout) rootView, numRecyclerView, recyclerView,
          recyclerViewOther);
    }
    // getResourceName gives the package-qualified name of the id, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
