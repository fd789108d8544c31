/*
 * Binds the fragment_float_home layout: its LinearLayout root, its typed child views, and four
 * included sub-layouts that are wrapped in their own binding classes. inflate creates the view
 * tree, and bind resolves each required id in a fixed order. bind hands every result to the
 * private constructor, so a finished instance has no null fields. If any id is absent, bind stops
 * at the first one and throws a NullPointerException that names it. Included sub-layouts are bound
 * in the middle of this sequence, so their own bind calls can also throw before later ids are
 * checked.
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

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentFloatHomeBinding {
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, with no cast, so the layout may declare any view type for this id.
   */
  public final View adDividerView;

  public final LinearLayout adLayout;

  /**
   * Refers to the same object as rootView, since bind uses the root itself rather than looking up
   * a child id.
   */
  public final LinearLayout contentView;

  public final LinearLayout createShortcutLayout;

  public final FrameLayout floatClickGroup;

  public final Switch floatDefaultLocationCheck;

  public final ImageView floatDefaultLocationUnableCheck;

  public final LinearLayout floatDefaultLocationView;

  public final LinearLayout floatHideView;

  public final TextView floatLocationMessageView;

  public final TextView floatLocationTitleView;

  public final LinearLayout floatLocationView;

  public final LinearLayout floatLongClickButton;

  public final TextView floatLongClickTextView;

  public final LinearLayout floatSimpleClickButton;

  public final TextView floatSimpleClickTextView;

  public final Switch floatStateCheck;

  public final LinearLayout floatStateGroup;

  /**
   * Binding for an included layout, built by that class's own bind from the view found under
   * float_style_model_group; its children are reached through this object.
   */
  public final FragmentHomeFloatShowStyleLayoutBinding floatStyleModelGroup;

  public final FrameLayout floatStyleViewGroup;

  /**
   * The three mainFloatShow groups are, like floatStyleModelGroup, bindings of included layouts,
   * each of its own class, built from the views found under main_float_show_1, 2 and 3.
   */
  public final MainFloatShowStyleChoose1LayoutBinding mainFloatShow1Group;

  public final MainFloatShowStyleChoose2LayoutBinding mainFloatShow2Group;

  public final MainFloatShowStyleChoose3LayoutBinding mainFloatShow3Group;

  public final Switch screenshotHideFloatCheck;

  public final FrameLayout screenshotHideFloatView;

  /**
   * Private so that instances come only from bind, which checks each argument for null first.
   */
  private FragmentFloatHomeBinding(LinearLayout rootView, View adDividerView, LinearLayout adLayout,
      LinearLayout contentView, LinearLayout createShortcutLayout, FrameLayout floatClickGroup,
      Switch floatDefaultLocationCheck, ImageView floatDefaultLocationUnableCheck,
      LinearLayout floatDefaultLocationView, LinearLayout floatHideView,
      TextView floatLocationMessageView, TextView floatLocationTitleView,
      LinearLayout floatLocationView, LinearLayout floatLongClickButton,
      TextView floatLongClickTextView, LinearLayout floatSimpleClickButton,
      TextView floatSimpleClickTextView, Switch floatStateCheck, LinearLayout floatStateGroup,
      FragmentHomeFloatShowStyleLayoutBinding floatStyleModelGroup,
      FrameLayout floatStyleViewGroup, MainFloatShowStyleChoose1LayoutBinding mainFloatShow1Group,
      MainFloatShowStyleChoose2LayoutBinding mainFloatShow2Group,
      MainFloatShowStyleChoose3LayoutBinding mainFloatShow3Group, Switch screenshotHideFloatCheck,
      FrameLayout screenshotHideFloatView) {
    this.rootView = rootView;
    this.adDividerView = adDividerView;
    this.adLayout = adLayout;
    this.contentView = contentView;
    this.createShortcutLayout = createShortcutLayout;
    this.floatClickGroup = floatClickGroup;
    this.floatDefaultLocationCheck = floatDefaultLocationCheck;
    this.floatDefaultLocationUnableCheck = floatDefaultLocationUnableCheck;
    this.floatDefaultLocationView = floatDefaultLocationView;
    this.floatHideView = floatHideView;
    this.floatLocationMessageView = floatLocationMessageView;
    this.floatLocationTitleView = floatLocationTitleView;
    this.floatLocationView = floatLocationView;
    this.floatLongClickButton = floatLongClickButton;
    this.floatLongClickTextView = floatLongClickTextView;
    this.floatSimpleClickButton = floatSimpleClickButton;
    this.floatSimpleClickTextView = floatSimpleClickTextView;
    this.floatStateCheck = floatStateCheck;
    this.floatStateGroup = floatStateGroup;
    this.floatStyleModelGroup = floatStyleModelGroup;
    this.floatStyleViewGroup = floatStyleViewGroup;
    this.mainFloatShow1Group = mainFloatShow1Group;
    this.mainFloatShow2Group = mainFloatShow2Group;
    this.mainFloatShow3Group = mainFloatShow3Group;
    this.screenshotHideFloatCheck = screenshotHideFloatCheck;
    this.screenshotHideFloatView = screenshotHideFloatView;
  }

  /**
   * Returns the same object as getRootLayout and contentView, typed as View.
   */
  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  public static FragmentFloatHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFloatHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout
    // parameters for the root. The addView below then does the attaching, which requires parent to
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_float_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFloatHomeBinding bind(View rootView) {
    // Each step sets id before its lookup, so the code after the labeled block can report which
    // view was absent; the first missing id ends the search.
    int id;
    missingId: {
      id = R.id.ad_divider_view;
      // Stored without a cast, so only presence is checked for this id, not type.
      View adDividerView = ViewBindings.findChildViewById(rootView, id);
      if (adDividerView == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      LinearLayout adLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      // The root is taken as contentView without setting id or checking for null. A failure of any
      // later lookup is therefore reported with a child's id, never with this one.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.create_shortcut_layout;
      LinearLayout createShortcutLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (createShortcutLayout == null) {
        break missingId;
      }

      id = R.id.float_click_group;
      FrameLayout floatClickGroup = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatClickGroup == null) {
        break missingId;
      }

      id = R.id.float_default_location_check;
      // Cast to android.widget.Switch, so the layout must declare a Switch here; a view of another
      // class throws ClassCastException rather than the missing-view exception.
      Switch floatDefaultLocationCheck = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (floatDefaultLocationCheck == null) {
        break missingId;
      }

      id = R.id.float_default_location_unable_check;
      ImageView floatDefaultLocationUnableCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (floatDefaultLocationUnableCheck == null) {
        break missingId;
      }

      id = R.id.float_default_location_view;
      LinearLayout floatDefaultLocationView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatDefaultLocationView == null) {
        break missingId;
      }

      id = R.id.float_hide_view;
      LinearLayout floatHideView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatHideView == null) {
        break missingId;
      }

      id = R.id.float_location_message_view;
      TextView floatLocationMessageView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (floatLocationMessageView == null) {
        break missingId;
      }

      id = R.id.float_location_title_view;
      TextView floatLocationTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (floatLocationTitleView == null) {
        break missingId;
      }

      id = R.id.float_location_view;
      LinearLayout floatLocationView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatLocationView == null) {
        break missingId;
      }

      id = R.id.float_long_click_button;
      LinearLayout floatLongClickButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatLongClickButton == null) {
        break missingId;
      }

      id = R.id.float_long_click_text_view;
      TextView floatLongClickTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (floatLongClickTextView == null) {
        break missingId;
      }

      id = R.id.float_simple_click_button;
      LinearLayout floatSimpleClickButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatSimpleClickButton == null) {
        break missingId;
      }

      id = R.id.float_simple_click_text_view;
      TextView floatSimpleClickTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (floatSimpleClickTextView == null) {
        break missingId;
      }

      id = R.id.float_state_check;
      Switch floatStateCheck = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (floatStateCheck == null) {
        break missingId;
      }

      id = R.id.float_state_group;
      LinearLayout floatStateGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatStateGroup == null) {
        break missingId;
      }

      id = R.id.float_style_model_group;
      // The included layout's root is found as a plain View, checked, and only then passed to the
      // nested binding class.
      View floatStyleModelGroup = ViewBindings.findChildViewById(rootView, id);
      if (floatStyleModelGroup == null) {
        break missingId;
      }
      // The nested bind looks up that layout's own ids and may throw for them, ending this method
      // before float_style_view_group is checked.
      FragmentHomeFloatShowStyleLayoutBinding binding_floatStyleModelGroup = FragmentHomeFloatShowStyleLayoutBinding.bind(floatStyleModelGroup);

      id = R.id.float_style_view_group;
      FrameLayout floatStyleViewGroup = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatStyleViewGroup == null) {
        break missingId;
      }

      id = R.id.main_float_show_1_group;
      View mainFloatShow1Group = ViewBindings.findChildViewById(rootView, id);
      if (mainFloatShow1Group == null) {
        break missingId;
      }
      // Same pattern for the first choose layout: presence is checked here, and its children are
      // checked inside MainFloatShowStyleChoose1LayoutBinding.bind.
      MainFloatShowStyleChoose1LayoutBinding binding_mainFloatShow1Group = MainFloatShowStyleChoose1LayoutBinding.bind(mainFloatShow1Group);

      id = R.id.main_float_show_2_group;
      View mainFloatShow2Group = ViewBindings.findChildViewById(rootView, id);
      if (mainFloatShow2Group == null) {
        break missingId;
      }
      // The second included choose layout is bound the same way, and any failure inside it ends
      // this method.
      MainFloatShowStyleChoose2LayoutBinding binding_mainFloatShow2Group = MainFloatShowStyleChoose2LayoutBinding.bind(mainFloatShow2Group);

      id = R.id.main_float_show_3_group;
      View mainFloatShow3Group = ViewBindings.findChildViewById(rootView, id);
      if (mainFloatShow3Group == null) {
        break missingId;
      }
      // The third included choose layout is bound last, before the two screenshot views are looked
      // up.
      MainFloatShowStyleChoose3LayoutBinding binding_mainFloatShow3Group = MainFloatShowStyleChoose3LayoutBinding.bind(mainFloatShow3Group);

      id = R.id.screenshot_hide_float_check;
      Switch screenshotHideFloatCheck = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (screenshotHideFloatCheck == null) {
        break missingId;
      }

      id = R.id.screenshot_hide_float_view;
      FrameLayout screenshotHideFloatView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (screenshotHideFloatView == null) {
        break missingId;
      }

      // Arguments follow the constructor order, and the nested binding objects are passed in place
      // of the raw included views. rootView is passed a second time as contentView, and its
      // LinearLayout cast throws ClassCastException for a root of another type.
      return new FragmentFloatHomeBinding((LinearLayout) rootView, adDividerView, adLayout,
          contentView, createShortcutLayout, floatClickGroup, floatDefaultLocationCheck,
          floatDefaultLocationUnableCheck, floatDefaultLocationView, floatHideView,
          floatLocationMessageView, floatLocationTitleView, floatLocationView, floatLongClickButton,
          floatLongClickTextView, floatSimpleClickButton, floatSimpleClickTextView, floatStateCheck,
          floatStateGroup, binding_floatStyleModelGroup, floatStyleViewGroup,
          binding_mainFloatShow1Group, binding_mainFloatShow2Group, binding_mainFloatShow3Group,
          screenshotHideFloatCheck, screenshotHideFloatView);
    }
    // The resource name carries package, type and entry. For example, a missing float_state_check
    // gives a message ending in <package>:id/float_state_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
