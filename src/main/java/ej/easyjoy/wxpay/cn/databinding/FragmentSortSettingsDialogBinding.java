/*
 * Binds the fragment_sort_settings_dialog layout: a LinearLayout root with cancel and confirm
 * TextViews and two sort rows, each a LinearLayout paired with an ImageView. inflate creates the
 * tree and delegates to bind. bind checks six ids in field order and throws a NullPointerException
 * naming the first one missing. Only a set in which every view is found reaches the private
 * constructor, so every field of a holder is non-null.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSortSettingsDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * Row container for the first option, bound as a LinearLayout; sort1CheckView is its matching
   * ImageView.
   */
  @NonNull
  public final LinearLayout sort1Button;

  @NonNull
  public final ImageView sort1CheckView;

  /**
   * Row container for the second option, paired with sort2CheckView.
   */
  @NonNull
  public final LinearLayout sort2Button;

  @NonNull
  public final ImageView sort2CheckView;

  private FragmentSortSettingsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull LinearLayout sort1Button, @NonNull ImageView sort1CheckView,
      @NonNull LinearLayout sort2Button, @NonNull ImageView sort2CheckView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.sort1Button = sort1Button;
    this.sort1CheckView = sort1CheckView;
    this.sort2Button = sort2Button;
    this.sort2CheckView = sort2CheckView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSortSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root; the parent supplies only layout
    // params.
    View root = inflater.inflate(R.layout.fragment_sort_settings_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortSettingsDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is cancel, confirm, sort_1_button, sort_1_check_view, sort_2_button,
    // sort_2_check_view. If only the two check views are absent, the error names
    // sort_1_check_view.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.sort_1_button;
      // The cast throws ClassCastException if the view with this id is not a LinearLayout.
      LinearLayout sort1Button = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sort1Button == null) {
        break missingId;
      }

      id = R.id.sort_1_check_view;
      ImageView sort1CheckView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sort1CheckView == null) {
        break missingId;
      }

      id = R.id.sort_2_button;
      LinearLayout sort2Button = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sort2Button == null) {
        break missingId;
      }

      id = R.id.sort_2_check_view;
      ImageView sort2CheckView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sort2CheckView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so other root types throw ClassCastException.
      return new FragmentSortSettingsDialogBinding((LinearLayout) rootView, cancelButton,
          confirmButton, sort1Button, sort1CheckView, sort2Button, sort2CheckView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
