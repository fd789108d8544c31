/*
 * Gives typed access to an EditText, an ImageView and a RecyclerView in
 * R.layout.activity_mcc_layout, following the same pattern as the other binding: inflate builds
 * the layout and passes it to bind, which looks up the three child IDs, casts the root to
 * LinearLayout, and only then constructs an instance whose fields never change.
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

public final class ActivityMccLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cleanSearchView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; bind casts the given root into both, so this is not a child view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText searchContentView;

  private ActivityMccLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cleanSearchView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout root, @NonNull EditText searchContentView) {
    this.rootView = rootView;
    this.cleanSearchView = cleanSearchView;
    this.recyclerView = recyclerView;
    this.root = root;
    this.searchContentView = searchContentView;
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
  public static ActivityMccLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMccLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so the returned view is the layout itself rather than the
    // parent; attaching, when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.activity_mcc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMccLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any break leaves id set to the missing view's ID for the error message below.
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

      // Cast without a lookup, between the lookups, so a root that is not a LinearLayout fails
      // with ClassCastException only after the ImageView and RecyclerView were found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.search_content_view;
      EditText searchContentView = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchContentView == null) {
        break missingId;
      }

      return new ActivityMccLayoutBinding((LinearLayout) rootView, cleanSearchView, recyclerView,
          root, searchContentView);
    }
    // The message carries the resource name of the first missing ID, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
