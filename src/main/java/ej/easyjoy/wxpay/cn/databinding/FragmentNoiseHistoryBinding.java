/*
 * Binds the fragment_noise_history tree, whose root is a FrameLayout, to its content, list_view
 * and mask children. bind looks these three ids up in that order and throws a NullPointerException
 * naming the first absent one. The inflate overloads inflate the layout and pass its root to bind.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.noise.ListViewForScrollView;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentNoiseHistoryBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ListViewForScrollView listView;

  /**
   * Typed as a plain View, so a view of any class with the mask id satisfies the lookup.
   */
  @NonNull
  public final View mask;

  private FragmentNoiseHistoryBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content,
      @NonNull ListViewForScrollView listView, @NonNull View mask) {
    this.rootView = rootView;
    this.content = content;
    this.listView = listView;
    this.mask = mask;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoiseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoiseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, and attaching, when requested, is done by addView below, so bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.fragment_noise_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoiseHistoryBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.list_view;
      // The view with id list_view must be a ListViewForScrollView or a subclass of it, or this
      // assignment throws ClassCastException.
      ListViewForScrollView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if bind is given a tree whose root is
      // another type.
      return new FragmentNoiseHistoryBinding((FrameLayout) rootView, content, listView, mask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
