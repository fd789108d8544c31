/*
 * Binds the fragment_screen_test_home layout, a FrameLayout root with a single required TextView.
 * Use inflate to create and bind in one step, or bind on an existing tree; either way a holder
 * exists only when the TextView was found.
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

public final class FragmentScreenTestHomeBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView startTestButton;

  private FragmentScreenTestHomeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView startTestButton) {
    this.rootView = rootView;
    this.startTestButton = startTestButton;
  }

  /**
   * Returns a FrameLayout, unlike the LinearLayout roots of the other bindings in this package.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenTestHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenTestHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_screen_test_home, parent, false);
    // When this is true the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenTestHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.start_test_button;
      TextView startTestButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startTestButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so any other root type throws ClassCastException.
      return new FragmentScreenTestHomeBinding((FrameLayout) rootView, startTestButton);
    }
    // Reached only through the break above, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
