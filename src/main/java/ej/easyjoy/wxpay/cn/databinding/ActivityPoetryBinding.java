/*
 * Binds the activity_poetry layout: a clear-search ImageView, a RecyclerView and a search
 * EditText, plus the root LinearLayout exposed a second time as the public field root. inflate
 * delegates to bind. bind looks the three children up by id in order and throws a
 * NullPointerException naming the first one missing.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ej.easyjoy.wxpay.cn.R;

public final class ActivityPoetryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cleanSearchView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, so getRoot() and root refer to one view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText searchContentView;

  private ActivityPoetryBinding(@NonNull LinearLayout rootView, @NonNull ImageView cleanSearchView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout root,
      @NonNull EditText searchContentView) {
    this.rootView = rootView;
    this.cleanSearchView = cleanSearchView;
    this.recyclerView = recyclerView;
    this.root = root;
    this.searchContentView = searchContentView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout's own root, which bind requires. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_poetry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoetryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.clean_search_view;
      ImageView cleanSearchView = ViewBindings.findChildViewById(rootView, id);
      if (cleanSearchView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Not a lookup. The root is only cast, so this step cannot break out of the block and leaves
      // id at R.id.recycler_view until the next assignment.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.search_content_view;
      EditText searchContentView = ViewBindings.findChildViewById(rootView, id);
      if (searchContentView == null) {
        break missingId;
      }

      // rootView is cast a second time here, giving the same object that root already holds.
      return new ActivityPoetryBinding((LinearLayout) rootView, cleanSearchView, recyclerView, root,
          searchContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
