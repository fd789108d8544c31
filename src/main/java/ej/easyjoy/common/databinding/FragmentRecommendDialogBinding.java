/*
 * Binds the fragment_recommend_dialog layout: a LinearLayout root wrapping one RecyclerView found
 * by the recycler_view id. inflate builds the tree and calls bind, which returns the binding or
 * throws a NullPointerException naming recycler_view when it is missing.
 */
package ej.easyjoy.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.common.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentRecommendDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only locates this list and sets nothing on it, so the caller must give it a layout
   * manager and an adapter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRecommendDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Attaching follows separately and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_recommend_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendDialogBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // This is the only lookup, so any failure reports recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type fails with a ClassCastException.
      return new FragmentRecommendDialogBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
