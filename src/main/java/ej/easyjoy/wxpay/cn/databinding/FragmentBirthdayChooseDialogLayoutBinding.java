/*
 * Inflates the birthday chooser dialog layout and binds its cancel and confirm text views and its
 * DatePicker into final fields. Both inflate overloads funnel into bind, which checks the three
 * IDs in order and throws NullPointerException if any is absent. The root view must be a
 * LinearLayout.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.wxpay.cn.R;

public final class FragmentBirthdayChooseDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final DatePicker datePicker;

  /**
   * Only reached from bind after all three lookups succeeded, so none of the fields is ever null.
   */
  private FragmentBirthdayChooseDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull DatePicker datePicker) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBirthdayChooseDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBirthdayChooseDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's root, not the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_birthday_choose_dialog_layout, parent, false);
    // With attachToParent true, parent must not be null, or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBirthdayChooseDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "cancelButton";
      TextView cancelButton = rootView.findViewById(R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      missingId = "confirmButton";
      TextView confirmButton = rootView.findViewById(ej.easyjoy.multicalculator.cn.R.id.confirm_button);
      if (confirmButton == null) {
        break missingId;
      }

      missingId = "datePicker";
      DatePicker datePicker = rootView.findViewById(R.id.date_picker);
      if (datePicker == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentBirthdayChooseDialogLayoutBinding((LinearLayout) rootView, cancelButton,
          confirmButton, datePicker);
    }
    // For example, a layout lacking date_picker passes the first two checks and fails with
    // "Missing required view with ID: datePicker".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
