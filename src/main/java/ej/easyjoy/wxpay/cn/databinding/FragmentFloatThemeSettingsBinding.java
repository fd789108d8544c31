/*
 * Binds the float theme settings layout to typed view references. inflate loads
 * R.layout.fragment_float_theme_settings and hands the root to bind. bind finds twelve views by
 * id: cancel and confirm text views, float_button_view, five float_color_view images and four
 * float_theme_view images. The found views go to the private constructor in one call, and every
 * field is final, so a binding exists only when all twelve lookups succeed. Any absent view stops
 * bind with an exception naming that view.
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

public final class FragmentFloatThemeSettingsBinding implements ViewBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView floatButtonView;

  /**
   * The color views are separate fields numbered 1 to 5 to match ids float_color_view_1 to
   * float_color_view_5, not an array. Code that picks one by position has to map the number to the
   * field itself.
   */
  @NonNull
  public final ImageView floatColorView1;

  @NonNull
  public final ImageView floatColorView2;

  @NonNull
  public final ImageView floatColorView3;

  @NonNull
  public final ImageView floatColorView4;

  @NonNull
  public final ImageView floatColorView5;

  /**
   * Numbered 1 to 4 to match ids float_theme_view_1 to float_theme_view_4, and handled like the
   * color views.
   */
  @NonNull
  public final ImageView floatThemeView1;

  @NonNull
  public final ImageView floatThemeView2;

  @NonNull
  public final ImageView floatThemeView3;

  @NonNull
  public final ImageView floatThemeView4;

  /**
   * Private and returned only through getRoot(), typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so only bind creates instances. Ten parameters are ImageView, so if this order and
   * bind's call get out of step, the code still compiles and silently swaps images.
   */
  private FragmentFloatThemeSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull ImageView floatButtonView, @NonNull ImageView floatColorView1,
      @NonNull ImageView floatColorView2, @NonNull ImageView floatColorView3,
      @NonNull ImageView floatColorView4, @NonNull ImageView floatColorView5,
      @NonNull ImageView floatThemeView1, @NonNull ImageView floatThemeView2,
      @NonNull ImageView floatThemeView3, @NonNull ImageView floatThemeView4) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.floatButtonView = floatButtonView;
    this.floatColorView1 = floatColorView1;
    this.floatColorView2 = floatColorView2;
    this.floatColorView3 = floatColorView3;
    this.floatColorView4 = floatColorView4;
    this.floatColorView5 = floatColorView5;
    this.floatThemeView1 = floatThemeView1;
    this.floatThemeView2 = floatThemeView2;
    this.floatThemeView3 = floatThemeView3;
    this.floatThemeView4 = floatThemeView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloatThemeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloatThemeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. The root is then added by
    // hand, so bind always gets this layout's root and never the parent.
    View root = inflater.inflate(R.layout.fragment_float_theme_settings, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloatThemeSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that failed. Only
    // the first missing view in lookup order is reported.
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

      id = R.id.float_button_view;
      ImageView floatButtonView = ViewBindings.findChildViewById(rootView, id);
      if (floatButtonView == null) {
        break missingId;
      }

      // Color views are checked 1 to 5, then theme views 1 to 4. Example: if both
      // float_color_view_2 and float_theme_view_1 are missing, the exception names only
      // float_color_view_2.
      id = R.id.float_color_view_1;
      ImageView floatColorView1 = ViewBindings.findChildViewById(rootView, id);
      if (floatColorView1 == null) {
        break missingId;
      }

      id = R.id.float_color_view_2;
      ImageView floatColorView2 = ViewBindings.findChildViewById(rootView, id);
      if (floatColorView2 == null) {
        break missingId;
      }

      id = R.id.float_color_view_3;
      ImageView floatColorView3 = ViewBindings.findChildViewById(rootView, id);
      if (floatColorView3 == null) {
        break missingId;
      }

      id = R.id.float_color_view_4;
      ImageView floatColorView4 = ViewBindings.findChildViewById(rootView, id);
      if (floatColorView4 == null) {
        break missingId;
      }

      id = R.id.float_color_view_5;
      ImageView floatColorView5 = ViewBindings.findChildViewById(rootView, id);
      if (floatColorView5 == null) {
        break missingId;
      }

      id = R.id.float_theme_view_1;
      ImageView floatThemeView1 = ViewBindings.findChildViewById(rootView, id);
      if (floatThemeView1 == null) {
        break missingId;
      }

      id = R.id.float_theme_view_2;
      ImageView floatThemeView2 = ViewBindings.findChildViewById(rootView, id);
      if (floatThemeView2 == null) {
        break missingId;
      }

      id = R.id.float_theme_view_3;
      ImageView floatThemeView3 = ViewBindings.findChildViewById(rootView, id);
      if (floatThemeView3 == null) {
        break missingId;
      }

      id = R.id.float_theme_view_4;
      ImageView floatThemeView4 = ViewBindings.findChildViewById(rootView, id);
      if (floatThemeView4 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null. The root must be a LinearLayout
      // for this cast.
      return new FragmentFloatThemeSettingsBinding((LinearLayout) rootView, cancelButton,
          confirmButton, floatButtonView, floatColorView1, floatColorView2, floatColorView3,
          floatColorView4, floatColorView5, floatThemeView1, floatThemeView2, floatThemeView3,
          floatThemeView4);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // package:type/entry text, and the NullPointerException goes to the caller of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
