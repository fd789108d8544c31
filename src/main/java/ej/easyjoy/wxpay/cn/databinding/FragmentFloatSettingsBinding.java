/*
 * Binds the float-settings screen layout to typed view references. inflate loads
 * R.layout.fragment_float_settings and passes the root to bind. bind finds each required child by
 * id and hands all of them to the private constructor in one call. The views under
 * float_style_model_group and main_float_show_1_group to main_float_show_3_group are each wrapped
 * in their own binding object, so their inner views are reached through those nested objects.
 * Every field is final and set once, so a binding exists only when every lookup succeeded; any
 * absent view makes bind throw instead.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentFloatSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout adLayout;

  /**
   * Private and returned only through getRoot(). bind passes the same root object here and as
   * contentView, so both refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id like the other fields: bind stores the root view itself here, so contentView
   * and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout createShortcutLayout;

  @NonNull
  public final FrameLayout floatClickGroup;

  @NonNull
  public final LinearLayout floatHideView;

  @NonNull
  public final FrameLayout floatLocationView;

  @NonNull
  public final LinearLayout floatLongClickButton;

  @NonNull
  public final TextView floatLongClickTextView;

  @NonNull
  public final LinearLayout floatSimpleClickButton;

  @NonNull
  public final TextView floatSimpleClickTextView;

  @NonNull
  public final ImageView floatStateButton;

  @NonNull
  public final LinearLayout floatStateGroup;

  @NonNull
  public final View floatStyleModelDivider;

  /**
   * Holds the nested binding built from the view with id float_style_model_group, not that view
   * itself; its inner views are reached through this object's fields.
   */
  @NonNull
  public final FragmentHomeFloatShowStyleLayoutBinding floatStyleModelGroup;

  @NonNull
  public final View floatStyleViewDivider;

  @NonNull
  public final FrameLayout floatStyleViewGroup;

  /**
   * The three numbered groups are wrapped the same way as floatStyleModelGroup, from
   * main_float_show_1_group, main_float_show_2_group and main_float_show_3_group.
   */
  @NonNull
  public final MainFloatShowStyleChoose1LayoutBinding mainFloatShow1Group;

  @NonNull
  public final MainFloatShowStyleChoose2LayoutBinding mainFloatShow2Group;

  @NonNull
  public final MainFloatShowStyleChoose3LayoutBinding mainFloatShow3Group;

  @NonNull
  public final Switch screenshotHideFloatCheck;

  @NonNull
  public final FrameLayout screenshotHideFloatView;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   * Many parameters share a type (LinearLayout, FrameLayout, View), so if this order and the call
   * at the end of bind get out of step, the code still compiles but stores the wrong views.
   */
  private FragmentFloatSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull LinearLayout contentView,
      @NonNull LinearLayout createShortcutLayout, @NonNull FrameLayout floatClickGroup,
      @NonNull LinearLayout floatHideView, @NonNull FrameLayout floatLocationView,
      @NonNull LinearLayout floatLongClickButton, @NonNull TextView floatLongClickTextView,
      @NonNull LinearLayout floatSimpleClickButton, @NonNull TextView floatSimpleClickTextView,
      @NonNull ImageView floatStateButton, @NonNull LinearLayout floatStateGroup,
      @NonNull View floatStyleModelDivider,
      @NonNull FragmentHomeFloatShowStyleLayoutBinding floatStyleModelGroup,
      @NonNull View floatStyleViewDivider, @NonNull FrameLayout floatStyleViewGroup,
      @NonNull MainFloatShowStyleChoose1LayoutBinding mainFloatShow1Group,
      @NonNull MainFloatShowStyleChoose2LayoutBinding mainFloatShow2Group,
      @NonNull MainFloatShowStyleChoose3LayoutBinding mainFloatShow3Group,
      @NonNull Switch screenshotHideFloatCheck,
      @NonNull FrameLayout screenshotHideFloatView) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.contentView = contentView;
    this.createShortcutLayout = createShortcutLayout;
    this.floatClickGroup = floatClickGroup;
    this.floatHideView = floatHideView;
    this.floatLocationView = floatLocationView;
    this.floatLongClickButton = floatLongClickButton;
    this.floatLongClickTextView = floatLongClickTextView;
    this.floatSimpleClickButton = floatSimpleClickButton;
    this.floatSimpleClickTextView = floatSimpleClickTextView;
    this.floatStateButton = floatStateButton;
    this.floatStateGroup = floatStateGroup;
    this.floatStyleModelDivider = floatStyleModelDivider;
    this.floatStyleModelGroup = floatStyleModelGroup;
    this.floatStyleViewDivider = floatStyleViewDivider;
    this.floatStyleViewGroup = floatStyleViewGroup;
    this.mainFloatShow1Group = mainFloatShow1Group;
    this.mainFloatShow2Group = mainFloatShow2Group;
    this.mainFloatShow3Group = mainFloatShow3Group;
    this.screenshotHideFloatCheck = screenshotHideFloatCheck;
    this.screenshotHideFloatView = screenshotHideFloatView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the layout is inflated without parent-derived layout params and is not
   * attached to anything.
   */
  @NonNull
  public static FragmentFloatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloatSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params. Otherwise inflate
    // would return the parent, and bind would get the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.fragment_float_settings, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that already holds this layout, not only on one made by inflate. The
   * root must be a LinearLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentFloatSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id of the view that
    // was not found. Lookups run in a fixed order and stop at the first failure, so only one
    // missing view is ever reported.
    missingId: {
      id = R.id.ad_layout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      // The root is used as contentView directly, with no lookup, so a missing content view can
      // never be reported.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.create_shortcut_layout;
      LinearLayout createShortcutLayout = ViewBindings.findChildViewById(rootView, id);
      if (createShortcutLayout == null) {
        break missingId;
      }

      id = R.id.float_click_group;
      FrameLayout floatClickGroup = ViewBindings.findChildViewById(rootView, id);
      if (floatClickGroup == null) {
        break missingId;
      }

      id = R.id.float_hide_view;
      LinearLayout floatHideView = ViewBindings.findChildViewById(rootView, id);
      if (floatHideView == null) {
        break missingId;
      }

      id = R.id.float_location_view;
      FrameLayout floatLocationView = ViewBindings.findChildViewById(rootView, id);
      if (floatLocationView == null) {
        break missingId;
      }

      id = R.id.float_long_click_button;
      LinearLayout floatLongClickButton = ViewBindings.findChildViewById(rootView, id);
      if (floatLongClickButton == null) {
        break missingId;
      }

      id = R.id.float_long_click_text_view;
      TextView floatLongClickTextView = ViewBindings.findChildViewById(rootView, id);
      if (floatLongClickTextView == null) {
        break missingId;
      }

      id = R.id.float_simple_click_button;
      LinearLayout floatSimpleClickButton = ViewBindings.findChildViewById(rootView, id);
      if (floatSimpleClickButton == null) {
        break missingId;
      }

      id = R.id.float_simple_click_text_view;
      TextView floatSimpleClickTextView = ViewBindings.findChildViewById(rootView, id);
      if (floatSimpleClickTextView == null) {
        break missingId;
      }

      id = R.id.float_state_button;
      ImageView floatStateButton = ViewBindings.findChildViewById(rootView, id);
      if (floatStateButton == null) {
        break missingId;
      }

      id = R.id.float_state_group;
      LinearLayout floatStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (floatStateGroup == null) {
        break missingId;
      }

      id = R.id.float_style_model_divider;
      View floatStyleModelDivider = ViewBindings.findChildViewById(rootView, id);
      if (floatStyleModelDivider == null) {
        break missingId;
      }

      // Looked up as a plain View because only its nested binding is kept. The nested bind runs
      // only after the null check, so a missing group is reported under its own id.
      id = R.id.float_style_model_group;
      View floatStyleModelGroup = ViewBindings.findChildViewById(rootView, id);
      if (floatStyleModelGroup == null) {
        break missingId;
      }
      FragmentHomeFloatShowStyleLayoutBinding binding_floatStyleModelGroup = FragmentHomeFloatShowStyleLayoutBinding.bind(floatStyleModelGroup);

      id = R.id.float_style_view_divider;
      View floatStyleViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (floatStyleViewDivider == null) {
        break missingId;
      }

      id = R.id.float_style_view_group;
      FrameLayout floatStyleViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (floatStyleViewGroup == null) {
        break missingId;
      }

      id = R.id.main_float_show_1_group;
      View mainFloatShow1Group = ViewBindings.findChildViewById(rootView, id);
      if (mainFloatShow1Group == null) {
        break missingId;
      }
      MainFloatShowStyleChoose1LayoutBinding binding_mainFloatShow1Group = MainFloatShowStyleChoose1LayoutBinding.bind(mainFloatShow1Group);

      id = R.id.main_float_show_2_group;
      View mainFloatShow2Group = ViewBindings.findChildViewById(rootView, id);
      if (mainFloatShow2Group == null) {
        break missingId;
      }
      MainFloatShowStyleChoose2LayoutBinding binding_mainFloatShow2Group = MainFloatShowStyleChoose2LayoutBinding.bind(mainFloatShow2Group);

      id = R.id.main_float_show_3_group;
      View mainFloatShow3Group = ViewBindings.findChildViewById(rootView, id);
      if (mainFloatShow3Group == null) {
        break missingId;
      }
      MainFloatShowStyleChoose3LayoutBinding binding_mainFloatShow3Group = MainFloatShowStyleChoose3LayoutBinding.bind(mainFloatShow3Group);

      id = R.id.screenshot_hide_float_check;
      Switch screenshotHideFloatCheck = ViewBindings.findChildViewById(rootView, id);
      if (screenshotHideFloatCheck == null) {
        break missingId;
      }

      id = R.id.screenshot_hide_float_view;
      FrameLayout screenshotHideFloatView = ViewBindings.findChildViewById(rootView, id);
      if (screenshotHideFloatView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast again for the rootView
      // parameter, and it is the same object already passed as contentView.
      return new FragmentFloatSettingsBinding((LinearLayout) rootView, adLayout, contentView,
          createShortcutLayout, floatClickGroup, floatHideView, floatLocationView,
          floatLongClickButton, floatLongClickTextView, floatSimpleClickButton,
          floatSimpleClickTextView, floatStateButton, floatStateGroup, floatStyleModelDivider,
          binding_floatStyleModelGroup, floatStyleViewDivider, floatStyleViewGroup,
          binding_mainFloatShow1Group, binding_mainFloatShow2Group, binding_mainFloatShow3Group,
          screenshotHideFloatCheck, screenshotHideFloatView);
    }
    // Example: if ad_layout is found but create_shortcut_layout is not, id here is
    // R.id.create_shortcut_layout. getResourceName turns it into package:type/entry text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reaches the caller of bind or inflate, and nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
