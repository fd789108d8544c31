/*
 * Wraps R.layout.fragment_kinds, a LinearLayout root with one RecyclerView, and exposes that
 * RecyclerView as a final field. inflate builds the tree and hands the root to bind. bind fails
 * with a NullPointerException naming type_recycle_view if that view is absent.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentKindsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is kept; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView typeRecycleView;

  private FragmentKindsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView typeRecycleView) {
    this.rootView = rootView;
    this.typeRecycleView = typeRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKindsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKindsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's root, not the parent.
    View root = inflater.inflate(R.layout.fragment_kinds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKindsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.type_recycle_view;
      RecyclerView typeRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (typeRecycleView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentKindsBinding((LinearLayout) rootView, typeRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
