/*
 * Binds the views of R.layout.activity_quhao_layout: a clear-search image, a RecyclerView and a
 * search EditText. The inflate overloads create the tree and pass it to bind, which finds these
 * three children by ID, casts them and builds the holder. The root field is not looked up; it is
 * the passed root itself.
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

public final class ActivityQuhaoLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cleanSearchView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; bind fills it from the cast root rather than from a child lookup, so
   * it can never trigger the missing-view error.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText searchContentView;

  private ActivityQuhaoLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ActivityQuhaoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuhaoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_quhao_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuhaoLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in the exception below.
    int id;
    // id is reassigned before each lookup, so a break leaves the last ID tried for the error
    // message.
    missingId: {
      id = R.id.clean_search_view;
      ImageView cleanSearchView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cleanSearchView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup or null check is done here. A root that is not a LinearLayout throws
      // ClassCastException at this cast, before search_content_view is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.search_content_view;
      EditText searchContentView = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchContentView == null) {
        break missingId;
      }

      return new ActivityQuhaoLayoutBinding((LinearLayout) rootView, cleanSearchView, recyclerView,
          root, searchContentView);
    }
    // The message carries the full resource name of the first missing ID, such as one ending in
    // ":id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
