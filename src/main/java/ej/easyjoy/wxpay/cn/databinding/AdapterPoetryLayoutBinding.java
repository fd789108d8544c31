/*
 * Gives typed access to a list item with a LinearLayout root holding author, position and title
 * texts. Either inflate method builds the views and passes the root to bind, and bind can also
 * wrap an already inflated view. bind resolves the three children in a fixed order and throws
 * naming the first one missing. The object keeps only these view references.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterPoetryLayoutBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView authorView;

  @NonNull
  public final TextView positionView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  private AdapterPoetryLayoutBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView authorView, @NonNull TextView positionView,
      @NonNull LinearLayout rootView, @NonNull TextView titleView) {
    this.rootView_ = rootView_;
    this.authorView = authorView;
    this.positionView = positionView;
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AdapterPoetryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPoetryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the parent supply layout params only, so bind gets the layout root;
    // manual attaching below requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_poetry_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPoetryLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run author, position, title. The first null ends the block, so with author_view
      // missing, the other two ids are never searched.
      id = R.id.author_view;
      TextView authorView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authorView == null) {
        break missingId;
      }

      id = R.id.position_view;
      TextView positionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      // The root cast falls between the position and title lookups, so a missing title is only
      // found if the root is a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.title_view;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new AdapterPoetryLayoutBinding((LinearLayout) rootView, authorView, positionView,
          rootLayout, titleView);
    }
    // The message gives the full resource name of the id that failed, e.g. the title_view entry
    // when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
