/*
 * Wraps the inflated bottom_number_borad_layout so callers can reach its views through typed
 * fields. Either inflate overload builds the view tree and passes it to bind. bind checks that the
 * number_text child exists, casts it and the root, and returns a holder. bind can also be called
 * on a tree inflated elsewhere.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class BottomNumberBoradLayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id: bind stores the root view itself here, so numberGroup and getRoot()
   * return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout numberGroup;

  @NonNull
  public final TextView numberText;

  private BottomNumberBoradLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout numberGroup, @NonNull TextView numberText) {
    this.rootView = rootView;
    this.numberGroup = numberGroup;
    this.numberText = numberText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNumberBoradLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNumberBoradLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout parameters, and attaching happens below.
    // attachToParent true therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.bottom_number_borad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNumberBoradLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another class throws ClassCastException
      // rather than the missing-view error.
      FrameLayout numberGroup = (FrameLayout) rootView;

      id = R.id.number_text;
      TextView numberText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      return new BottomNumberBoradLayoutBinding((FrameLayout) rootView, numberGroup, numberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
