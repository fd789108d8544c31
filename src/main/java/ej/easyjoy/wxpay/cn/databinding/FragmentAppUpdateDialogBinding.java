/*
 * Inflates the app update dialog layout and resolves its twelve child views once, so callers read
 * them as final fields instead of repeating lookups. Both inflate overloads end in bind, which
 * looks up each view by ID in a fixed order and then either builds the binding or throws. The root
 * must be a LinearLayout, since bind casts it. The instance holds only the views it was given and
 * does not change after construction.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.wxpay.cn.R;

public final class FragmentAppUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonGroup;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final CheckBox noAgainCheckButton;

  @NonNull
  public final LinearLayout noAgainGroup;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView updateButton;

  @NonNull
  public final TextView updateTimeView;

  @NonNull
  public final TextView updateTipsView;

  @NonNull
  public final TextView versionNameView;

  private FragmentAppUpdateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonGroup, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton, @NonNull TextView messageView,
      @NonNull CheckBox noAgainCheckButton, @NonNull LinearLayout noAgainGroup,
      @NonNull ScrollView scrollView, @NonNull TextView titleView, @NonNull TextView updateButton,
      @NonNull TextView updateTimeView, @NonNull TextView updateTipsView,
      @NonNull TextView versionNameView) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.messageView = messageView;
    this.noAgainCheckButton = noAgainCheckButton;
    this.noAgainGroup = noAgainGroup;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.updateButton = updateButton;
    this.updateTimeView = updateTimeView;
    this.updateTipsView = updateTipsView;
    this.versionNameView = versionNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated layout itself, never the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static FragmentAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes, so the caller must add
    // the returned root to a hierarchy and give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attaching, because LayoutInflater returns the parent rather
    // than the new view when it attaches, and bind needs the layout's own root; passing parent
    // still lets the root's layout params be generated for it.
    View root = inflater.inflate(R.layout.fragment_app_update_dialog, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppUpdateDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Each break skips the constructor call and lands on the throw below, carrying whatever name
    // missingId held at that moment.
    missingId: {
      missingId = "buttonGroup";
      LinearLayout buttonGroup = rootView.findViewById(R.id.button_group);
      if (buttonGroup == null) {
        break missingId;
      }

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

      missingId = "messageView";
      TextView messageView = rootView.findViewById(R.id.message_view);
      if (messageView == null) {
        break missingId;
      }

      missingId = "noAgainCheckButton";
      CheckBox noAgainCheckButton = rootView.findViewById(R.id.no_again_check_button);
      if (noAgainCheckButton == null) {
        break missingId;
      }

      missingId = "noAgainGroup";
      LinearLayout noAgainGroup = rootView.findViewById(R.id.no_again_group);
      if (noAgainGroup == null) {
        break missingId;
      }

      missingId = "scrollView";
      ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "titleView";
      TextView titleView = rootView.findViewById(ej.easyjoy.multicalculator.cn.R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      missingId = "updateButton";
      TextView updateButton = rootView.findViewById(R.id.update_button);
      if (updateButton == null) {
        break missingId;
      }

      missingId = "updateTimeView";
      TextView updateTimeView = rootView.findViewById(R.id.update_time_view);
      if (updateTimeView == null) {
        break missingId;
      }

      missingId = "updateTipsView";
      TextView updateTipsView = rootView.findViewById(R.id.update_tips_view);
      if (updateTipsView == null) {
        break missingId;
      }

      missingId = "versionNameView";
      TextView versionNameView = rootView.findViewById(R.id.version_name_view);
      if (versionNameView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after every lookup succeeded.
      return new FragmentAppUpdateDialogBinding((LinearLayout) rootView, buttonGroup, cancelButton,
          confirmButton, messageView, noAgainCheckButton, noAgainGroup, scrollView, titleView,
          updateButton, updateTimeView, updateTipsView, versionNameView);
    }
    // For example, if every view down to scrollView is found but title_view is absent, missingId
    // was last set to "titleView" and the message reads "Missing required view with ID:
    // titleView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
