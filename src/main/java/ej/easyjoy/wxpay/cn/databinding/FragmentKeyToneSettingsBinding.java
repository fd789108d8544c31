/*
 * Exposes typed references to the views of R.layout.fragment_key_tone_settings: two TextViews,
 * then three LinearLayouts and three ImageViews, each set numbered 1 to 3, all under a
 * LinearLayout root. inflate produces the tree and forwards it to bind, which looks up all eight
 * ids before calling the private constructor, so every field of a returned instance is set. The
 * class keeps no state besides these final references and attaches no listeners.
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
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentKeyToneSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout settingView1;

  @NonNull
  public final LinearLayout settingView2;

  @NonNull
  public final LinearLayout settingView3;

  @NonNull
  public final ImageView stateView1;

  @NonNull
  public final ImageView stateView2;

  @NonNull
  public final ImageView stateView3;

  private FragmentKeyToneSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull LinearLayout settingView1, @NonNull LinearLayout settingView2,
      @NonNull LinearLayout settingView3, @NonNull ImageView stateView1,
      @NonNull ImageView stateView2, @NonNull ImageView stateView3) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.settingView1 = settingView1;
    this.settingView2 = settingView2;
    this.settingView3 = settingView3;
    this.stateView1 = stateView1;
    this.stateView2 = stateView2;
    this.stateView3 = stateView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeyToneSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeyToneSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_key_tone_settings, parent, false);
    // A true flag requires a non-null parent; the view is added after inflation, so the flag does
    // not change what is passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeyToneSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookups run in field order, so a layout missing both state_view_1 and state_view_2
    // reports state_view_1. confirm_button is the same id that FragmentIncomeBinding uses; that
    // does not clash, because each search covers only the tree under this root.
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

      id = R.id.setting_view_1;
      LinearLayout settingView1 = ViewBindings.findChildViewById(rootView, id);
      if (settingView1 == null) {
        break missingId;
      }

      id = R.id.setting_view_2;
      LinearLayout settingView2 = ViewBindings.findChildViewById(rootView, id);
      if (settingView2 == null) {
        break missingId;
      }

      id = R.id.setting_view_3;
      LinearLayout settingView3 = ViewBindings.findChildViewById(rootView, id);
      if (settingView3 == null) {
        break missingId;
      }

      id = R.id.state_view_1;
      ImageView stateView1 = ViewBindings.findChildViewById(rootView, id);
      if (stateView1 == null) {
        break missingId;
      }

      id = R.id.state_view_2;
      ImageView stateView2 = ViewBindings.findChildViewById(rootView, id);
      if (stateView2 == null) {
        break missingId;
      }

      id = R.id.state_view_3;
      ImageView stateView3 = ViewBindings.findChildViewById(rootView, id);
      if (stateView3 == null) {
        break missingId;
      }

      // Needs rootView to be a LinearLayout; the cast runs only after all eight views are found.
      return new FragmentKeyToneSettingsBinding((LinearLayout) rootView, cancelButton,
          confirmButton, settingView1, settingView2, settingView3, stateView1, stateView2,
          stateView3);
    }
    // Reached only through a break; the message ends with the full resource name of the first
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
