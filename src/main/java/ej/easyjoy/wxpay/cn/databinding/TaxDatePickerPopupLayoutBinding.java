/*
 * Binds tax_date_picker_popup_layout, a LinearLayout holding a CustomNumberPicker with id number.
 * bind requires that child, then builds a binding whose private rootContainer and public rootView
 * both hold the passed root.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.cal.view.CustomNumberPicker;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class TaxDatePickerPopupLayoutBinding {
  /**
   * Backs getRoot, and holds the same LinearLayout as the public rootView field.
   */
  @NonNull
  private final LinearLayout rootContainer;

  @NonNull
  public final CustomNumberPicker number;

  /**
   * Public reference to the root. bind passes the same view for both constructor arguments, so
   * this equals getRoot().
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The parameter rootView is stored in rootContainer, and rootView_ goes to the public rootView
   * field; keep this mapping when editing.
   */
  private TaxDatePickerPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomNumberPicker number, @NonNull LinearLayout rootView_) {
    this.rootContainer = rootView;
    this.number = number;
    this.rootView = rootView_;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootContainer;
  }

  @NonNull
  public static TaxDatePickerPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxDatePickerPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tax_date_picker_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxDatePickerPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.number;
      // The child must be a CustomNumberPicker; a view of another type under this id makes the
      // cast throw ClassCastException.
      CustomNumberPicker number = (CustomNumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      return new TaxDatePickerPopupLayoutBinding((LinearLayout) rootView, number,
          (LinearLayout) rootView);
    }
    // id can only be R.id.number here, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
