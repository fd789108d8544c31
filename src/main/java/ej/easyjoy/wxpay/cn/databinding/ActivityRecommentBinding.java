/*
 * Binds the recomment layout's back, refresh and wait ImageViews and its RecyclerView to final
 * fields under a FrameLayout root. inflate hands the new root to bind. bind finds each view by ID
 * and throws a NullPointerException naming the first absent one, so a returned binding never holds
 * a null view.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.wxpay.cn.R;

public final class ActivityRecommentBinding implements ViewBinding {
  /**
   * Unlike the other bindings, this root is a FrameLayout, so getRoot returns that type and bind
   * casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView refreshView;

  @NonNull
  public final ImageView waitView;

  /**
   * Private; bind is the only caller and supplies views it has already checked for null.
   */
  private ActivityRecommentBinding(@NonNull FrameLayout rootView, @NonNull ImageView backView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView refreshView,
      @NonNull ImageView waitView) {
    this.rootView = rootView;
    this.backView = backView;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.waitView = waitView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root is returned; attaching happens by hand below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recomment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    String missingId;
    // Lookups go back, recycler, refresh, wait, in that order. If refreshView is absent, backView
    // and recyclerView have been found, missingId is "refreshView", and waitView is never
    // searched.
    missingId: {
      id = R.id.back_view;
      missingId = "backView";
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      // The RecyclerView ID is taken from the multicalculator R class, while the other three IDs
      // use this module's R.
      id = ej.easyjoy.multicalculator.cn.R.id.recycler_view;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      missingId = "refreshView";
      ImageView refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.wait_view;
      missingId = "waitView";
      ImageView waitView = rootView.findViewById(id);
      if (waitView == null) {
        break missingId;
      }

      // Reached only when all four views were found; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ActivityRecommentBinding((FrameLayout) rootView, backView, recyclerView,
          refreshView, waitView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
