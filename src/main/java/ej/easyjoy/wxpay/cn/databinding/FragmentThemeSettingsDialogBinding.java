/*
 * Gives typed access to the theme settings dialog layout. That layout holds cancel and confirm
 * texts, four theme rows each paired with a check image, and an extra image on rows three and
 * four. inflate creates the view tree from the layout resource, and bind then resolves all twelve
 * children. The private constructor runs only after every lookup succeeds, so callers either get a
 * complete binding or an exception. Callers attach getRoot() to the dialog and work with the
 * public fields.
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

public final class FragmentThemeSettingsDialogBinding {
  /**
   * Private root with LinearLayout as its static type. bind casts the view it receives to this
   * class, so a root of any other class fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * Theme rows and check images are paired by number 1 to 4. Row N's LinearLayout and check
   * ImageView are held in separate fields.
   */
  @NonNull
  public final LinearLayout theme1Button;

  @NonNull
  public final ImageView theme1CheckView;

  @NonNull
  public final LinearLayout theme2Button;

  @NonNull
  public final ImageView theme2CheckView;

  @NonNull
  public final LinearLayout theme3Button;

  @NonNull
  public final ImageView theme3CheckView;

  /**
   * Only rows three and four have this additional image. Rows one and two have no matching field.
   */
  @NonNull
  public final ImageView theme3VipImageView;

  @NonNull
  public final LinearLayout theme4Button;

  @NonNull
  public final ImageView theme4CheckView;

  @NonNull
  public final ImageView theme4VipImageView;

  /**
   * Assigns the thirteen references with no checks. Construction is private so that only bind,
   * after its lookups, can create an instance.
   */
  private FragmentThemeSettingsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull LinearLayout theme1Button, @NonNull ImageView theme1CheckView,
      @NonNull LinearLayout theme2Button, @NonNull ImageView theme2CheckView,
      @NonNull LinearLayout theme3Button, @NonNull ImageView theme3CheckView,
      @NonNull ImageView theme3VipImageView, @NonNull LinearLayout theme4Button,
      @NonNull ImageView theme4CheckView, @NonNull ImageView theme4VipImageView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.theme1Button = theme1Button;
    this.theme1CheckView = theme1CheckView;
    this.theme2Button = theme2Button;
    this.theme2CheckView = theme2CheckView;
    this.theme3Button = theme3Button;
    this.theme3CheckView = theme3CheckView;
    this.theme3VipImageView = theme3VipImageView;
    this.theme4Button = theme4Button;
    this.theme4CheckView = theme4CheckView;
    this.theme4VipImageView = theme4VipImageView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The returned root is detached and has
    // no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens separately below when the
    // caller asks for it.
    View root = inflater.inflate(R.layout.fragment_theme_settings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind applies the same required-view checks here as it does for a tree inflated elsewhere.
    return bind(root);
  }

  /**
   * Looks up children in alphabetical order of id name. When several views are missing, the error
   * names the one that comes first.
   */
  @NonNull
  public static FragmentThemeSettingsDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // R.id values are shared across the app's layouts, so cancel_button is the same constant
      // that other layouts use. The lookup stays within rootView's children, so only this tree is
      // searched.
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.theme_1_button;
      LinearLayout theme1Button = ViewBindings.findChildViewById(rootView, R.id.theme_1_button);
      if (theme1Button == null) {
        break missingId;
      }

      // Example of the id tracking: if theme_1_check_view is absent, cancel, confirm and
      // theme_1_button pass. The break then leaves id at R.id.theme_1_check_view, and that name
      // appears in the exception.
      id = R.id.theme_1_check_view;
      ImageView theme1CheckView = ViewBindings.findChildViewById(rootView, R.id.theme_1_check_view);
      if (theme1CheckView == null) {
        break missingId;
      }

      id = R.id.theme_2_button;
      LinearLayout theme2Button = ViewBindings.findChildViewById(rootView, R.id.theme_2_button);
      if (theme2Button == null) {
        break missingId;
      }

      id = R.id.theme_2_check_view;
      ImageView theme2CheckView = ViewBindings.findChildViewById(rootView, R.id.theme_2_check_view);
      if (theme2CheckView == null) {
        break missingId;
      }

      id = R.id.theme_3_button;
      LinearLayout theme3Button = ViewBindings.findChildViewById(rootView, R.id.theme_3_button);
      if (theme3Button == null) {
        break missingId;
      }

      id = R.id.theme_3_check_view;
      ImageView theme3CheckView = ViewBindings.findChildViewById(rootView, R.id.theme_3_check_view);
      if (theme3CheckView == null) {
        break missingId;
      }

      id = R.id.theme_3_vip_image_view;
      ImageView theme3VipImageView = ViewBindings.findChildViewById(rootView, R.id.theme_3_vip_image_view);
      if (theme3VipImageView == null) {
        break missingId;
      }

      id = R.id.theme_4_button;
      LinearLayout theme4Button = ViewBindings.findChildViewById(rootView, R.id.theme_4_button);
      if (theme4Button == null) {
        break missingId;
      }

      id = R.id.theme_4_check_view;
      ImageView theme4CheckView = ViewBindings.findChildViewById(rootView, R.id.theme_4_check_view);
      if (theme4CheckView == null) {
        break missingId;
      }

      id = R.id.theme_4_vip_image_view;
      ImageView theme4VipImageView = ViewBindings.findChildViewById(rootView, R.id.theme_4_vip_image_view);
      if (theme4VipImageView == null) {
        break missingId;
      }

      // Reached only when all twelve views were found. Returning here keeps the throw below for
      // failures only.
      return new FragmentThemeSettingsDialogBinding((LinearLayout) rootView, cancelButton,
          confirmButton, theme1Button, theme1CheckView, theme2Button, theme2CheckView, theme3Button,
          theme3CheckView, theme3VipImageView, theme4Button, theme4CheckView, theme4VipImageView);
    }
    // Converts the integer id held at break time into its resource name, such as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the view's name, rather than letting a null field show up
    // later in caller code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
