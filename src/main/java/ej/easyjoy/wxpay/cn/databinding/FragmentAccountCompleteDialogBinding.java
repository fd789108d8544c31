/*
 * Binds the ten views of an account-completion dialog layout, with a title, two telephone fields,
 * two password fields with show-password check boxes, a message line and cancel and confirm
 * buttons. inflate creates the layout and hands its root to bind. bind looks up every child in
 * turn and fails at the first one missing. The resulting instance exposes the children as final
 * fields and the root through getRoot.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.wxpay.cn.R;

public final class FragmentAccountCompleteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final CheckBox checkPasswordShow1View;

  @NonNull
  public final CheckBox checkPasswordShow2View;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final EditText password1View;

  @NonNull
  public final EditText password2View;

  /**
   * tel1View is an editable field while tel2View is a plain TextView; bind assigns each lookup to
   * a local of that type, so a widget of another class fails there with ClassCastException.
   */
  @NonNull
  public final EditText tel1View;

  @NonNull
  public final TextView tel2View;

  @NonNull
  public final TextView titleView;

  /**
   * Private; the only path to an instance is bind, after all ten views are found.
   */
  private FragmentAccountCompleteDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull CheckBox checkPasswordShow1View,
      @NonNull CheckBox checkPasswordShow2View, @NonNull TextView confirmButton,
      @NonNull TextView messageView, @NonNull EditText password1View,
      @NonNull EditText password2View, @NonNull EditText tel1View, @NonNull TextView tel2View,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.checkPasswordShow1View = checkPasswordShow1View;
    this.checkPasswordShow2View = checkPasswordShow2View;
    this.confirmButton = confirmButton;
    this.messageView = messageView;
    this.password1View = password1View;
    this.password2View = password2View;
    this.tel1View = tel1View;
    this.tel2View = tel2View;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCompleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and built without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCompleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, supplies layout params only; attachment is handled separately by
    // addView.
    View root = inflater.inflate(R.layout.fragment_account_complete_dialog, parent, false);
    // With attachToParent true the parent has to be non-null, since addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCompleteDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its field name.
    String missingId;
    // Any break jumps past the constructor call to the throw, and missingId holds the name set
    // just before the failing lookup.
    missingId: {
      missingId = "cancelButton";
      TextView cancelButton = rootView.findViewById(R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      missingId = "checkPasswordShow1View";
      CheckBox checkPasswordShow1View = rootView.findViewById(ej.easyjoy.multicalculator.cn.R.id.check_password_show_1_view);
      if (checkPasswordShow1View == null) {
        break missingId;
      }

      missingId = "checkPasswordShow2View";
      CheckBox checkPasswordShow2View = rootView.findViewById(ej.easyjoy.multicalculator.cn.R.id.check_password_show_2_view);
      if (checkPasswordShow2View == null) {
        break missingId;
      }

      missingId = "confirmButton";
      TextView confirmButton = rootView.findViewById(ej.easyjoy.multicalculator.cn.R.id.confirm_button);
      if (confirmButton == null) {
        break missingId;
      }

      missingId = "messageView";
      TextView messageView = rootView.findViewById(R.id.message_view);
      if (messageView == null) {
        break missingId;
      }

      missingId = "password1View";
      EditText password1View = rootView.findViewById(ej.easyjoy.multicalculator.cn.R.id.password_1_view);
      if (password1View == null) {
        break missingId;
      }

      missingId = "password2View";
      EditText password2View = rootView.findViewById(ej.easyjoy.multicalculator.cn.R.id.password_2_view);
      if (password2View == null) {
        break missingId;
      }

      missingId = "tel1View";
      // For instance, a layout with no tel_1_view passes the seven earlier lookups and stops here,
      // giving "Missing required view with ID: tel1View" while tel2View and titleView are never
      // searched.
      EditText tel1View = rootView.findViewById(R.id.tel_1_view);
      if (tel1View == null) {
        break missingId;
      }

      missingId = "tel2View";
      TextView tel2View = rootView.findViewById(R.id.tel_2_view);
      if (tel2View == null) {
        break missingId;
      }

      missingId = "titleView";
      TextView titleView = rootView.findViewById(ej.easyjoy.multicalculator.cn.R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      // Reached only with all ten views present; the root is cast to LinearLayout, so a different
      // root type throws ClassCastException at this point.
      return new FragmentAccountCompleteDialogBinding((LinearLayout) rootView, cancelButton,
          checkPasswordShow1View, checkPasswordShow2View, confirmButton, messageView, password1View,
          password2View, tel1View, tel2View, titleView);
    }
    // Signals a layout that does not match this binding the first time bind runs, before any
    // caller uses a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
