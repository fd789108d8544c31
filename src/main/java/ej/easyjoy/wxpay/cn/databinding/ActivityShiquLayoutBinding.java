/*
 * Binds the activity_shiqu_layout tree. inflate builds it from the layout and hands it to bind,
 * which finds cleanSearchView, recyclerView and searchContentView by id and stores them with the
 * LinearLayout root. getRoot and the root field both return that same root view.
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

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityShiquLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cleanSearchView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText searchContentView;

  private ActivityShiquLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cleanSearchView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout root, @NonNull EditText searchContentView) {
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
  public static ActivityShiquLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the root with addView only when
   * attachToParent is true. A null parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static ActivityShiquLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shiqu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShiquLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the three lookups, so a break leaves it holding the first id not
    // found. The order checked is clean_search_view, recycler_view, search_content_view.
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

      // Cast, not looked up. A root that is not a LinearLayout throws ClassCastException here,
      // before search_content_view is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.search_content_view;
      EditText searchContentView = ViewBindings.findChildViewById(rootView, id);
      if (searchContentView == null) {
        break missingId;
      }

      return new ActivityShiquLayoutBinding((LinearLayout) rootView, cleanSearchView, recyclerView,
          root, searchContentView);
    }
    // Reached only by a break. The message carries the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
