/*
 * Binds setting_support_us: the LinearLayout root, also exposed as supportUs, and one TextView
 * child with id support_us_text. bind resolves the child after casting the root and throws a
 * NullPointerException naming support_us_text when it is absent.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class SettingSupportUsBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: bind assigns the root view here, so supportUs and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout supportUs;

  @NonNull
  public final TextView supportUsText;

  private SettingSupportUsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout supportUs,
      @NonNull TextView supportUsText) {
    this.rootView = rootView;
    this.supportUs = supportUs;
    this.supportUsText = supportUsText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingSupportUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingSupportUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_support_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingSupportUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before the lookup, so a root of another type fails with
      // ClassCastException before any missing-id check.
      LinearLayout supportUs = (LinearLayout) rootView;

      id = R.id.support_us_text;
      TextView supportUsText = ViewBindings.findChildViewById(rootView, id);
      if (supportUsText == null) {
        break missingId;
      }

      // Reached only when supportUsText is non-null, which keeps every field of the binding
      // non-null.
      return new SettingSupportUsBinding((LinearLayout) rootView, supportUs, supportUsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
