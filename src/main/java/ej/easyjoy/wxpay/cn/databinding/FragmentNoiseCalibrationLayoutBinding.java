/*
 * Binds the fragment_noise_calibration_layout tree to its child views. bind checks cancel_button,
 * confirm_button, num_view and value_change_view in that order and throws a NullPointerException
 * naming the first that is absent. The root field is not looked up at all but is the passed view
 * cast to LinearLayout. The inflate overloads inflate the layout and hand its root to bind.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentNoiseCalibrationLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText numView;

  /**
   * Holds the same object as rootView and getRoot(), so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView valueChangeView;

  private FragmentNoiseCalibrationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton, @NonNull EditText numView,
      @NonNull LinearLayout root, @NonNull ImageView valueChangeView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.numView = numView;
    this.root = root;
    this.valueChangeView = valueChangeView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoiseCalibrationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoiseCalibrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and when attachToParent is set the root is added by hand below,
    // so bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_noise_calibration_layout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoiseCalibrationLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.num_view;
      EditText numView = ViewBindings.findChildViewById(rootView, id);
      if (numView == null) {
        break missingId;
      }

      // There is no id check here. id still holds num_view's id, but no break follows, so a root
      // of another type fails with ClassCastException rather than the missing-view error.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.value_change_view;
      ImageView valueChangeView = ViewBindings.findChildViewById(rootView, id);
      if (valueChangeView == null) {
        break missingId;
      }

      // This cast repeats the one above, so the first two constructor arguments are the same view.
      return new FragmentNoiseCalibrationLayoutBinding((LinearLayout) rootView, cancelButton,
          confirmButton, numView, root, valueChangeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
