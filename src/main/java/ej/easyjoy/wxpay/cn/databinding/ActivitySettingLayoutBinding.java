/*
 * Wraps the view tree of the activity_setting_layout resource and keeps a typed, final reference
 * to each of its named child views, so callers need no lookups of their own. The two inflate
 * methods build the tree from the layout and pass it to bind. A caller can also call bind directly
 * on a tree it inflated elsewhere. bind finds every required child by id in a fixed order and
 * creates the instance only when all of them are found; otherwise it throws. getRoot returns the
 * top-level FitLinearLayout the binding was built on.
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

import ej.easyjoy.cal.view.FitLinearLayout;
import ej.easyjoy.titlebar.CustomTitleBar;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind. Every public field is therefore
 * non-null and points into the single tree whose top is rootView.
 */
public final class ActivitySettingLayoutBinding {
  /**
   * The top-level view, kept private and exposed through getRoot. It is the same object as the
   * public root field, because bind passes the one argument view into both parameters.
   */
  @NonNull
  private final FitLinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor from the matching lookup in bind. The
   * view's id is the field name in snake case, for example about_us_icon for aboutUsIcon, except
   * custom_titleBar for customTitleBar.
   */
  @NonNull
  public final ImageView aboutUsIcon;

  @NonNull
  public final LinearLayout aboutUsLayout;

  @NonNull
  public final TextView aboutUsText;

  @NonNull
  public final LinearLayout bannerGroup;

  @NonNull
  public final LinearLayout changeThemeGroup;

  @NonNull
  public final ImageView changeThemeIcon;

  @NonNull
  public final TextView changeThemeText;

  @NonNull
  public final TextView changeThemeTitle;

  @NonNull
  public final FrameLayout contentGroup;

  /**
   * Declared with the project's CustomTitleBar class, so the view with id custom_titleBar must be
   * of that class or bind fails with a cast error.
   */
  @NonNull
  public final CustomTitleBar customTitleBar;

  @NonNull
  public final LinearLayout darkModelGroup;

  @NonNull
  public final TextView darkModelTitle;

  @NonNull
  public final ImageView feedBackIcon;

  @NonNull
  public final TextView feedBackText;

  @NonNull
  public final LinearLayout feedBackView;

  @NonNull
  public final LinearLayout highOpinionLayout;

  @NonNull
  public final LinearLayout moreSettingGroup;

  @NonNull
  public final TextView moreSettingTitle;

  @NonNull
  public final ImageView rateIcon;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final LinearLayout rechargeView;

  /**
   * The three numbered ImageView fields and the three numbered TextView fields are each bound from
   * their own id ending in _1, _2 or _3. No two of them share a lookup.
   */
  @NonNull
  public final ImageView removeAdIcon1;

  @NonNull
  public final ImageView removeAdIcon2;

  @NonNull
  public final ImageView removeAdIcon3;

  @NonNull
  public final TextView removeAdText1;

  @NonNull
  public final TextView removeAdText2;

  @NonNull
  public final TextView removeAdText3;

  @NonNull
  public final LinearLayout removeAdTextView;

  @NonNull
  public final LinearLayout removeAdTimeView;

  @NonNull
  public final TextView renewalsView;

  /**
   * Holds the same FitLinearLayout as rootView. bind fills it by casting the passed view rather
   * than by an id lookup, so it is never reported as missing.
   */
  @NonNull
  public final FitLinearLayout root;

  @NonNull
  public final TextView supportUs;

  @NonNull
  public final LinearLayout supportUsLayout;

  @NonNull
  public final ImageView systemDarkIcon;

  @NonNull
  public final LinearLayout systemDarkModel;

  /**
   * One of the two Switch fields, the other being userDarkModelButton. Nothing in this class reads
   * or sets their checked state; they keep whatever the inflated tree gives them until a caller
   * changes them.
   */
  @NonNull
  public final Switch systemDarkModelButton;

  @NonNull
  public final TextView systemDarkText;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final ImageView userDarkIcon;

  @NonNull
  public final LinearLayout userDarkModel;

  @NonNull
  public final Switch userDarkModelButton;

  @NonNull
  public final TextView userDarkText;

  /**
   * Reached only from bind, after every argument has been found. It stores references and does not
   * add, remove or change any view.
   */
  private ActivitySettingLayoutBinding(@NonNull FitLinearLayout rootView,
      @NonNull ImageView aboutUsIcon, @NonNull LinearLayout aboutUsLayout,
      @NonNull TextView aboutUsText, @NonNull LinearLayout bannerGroup,
      @NonNull LinearLayout changeThemeGroup, @NonNull ImageView changeThemeIcon,
      @NonNull TextView changeThemeText, @NonNull TextView changeThemeTitle,
      @NonNull FrameLayout contentGroup, @NonNull CustomTitleBar customTitleBar,
      @NonNull LinearLayout darkModelGroup, @NonNull TextView darkModelTitle,
      @NonNull ImageView feedBackIcon, @NonNull TextView feedBackText,
      @NonNull LinearLayout feedBackView, @NonNull LinearLayout highOpinionLayout,
      @NonNull LinearLayout moreSettingGroup, @NonNull TextView moreSettingTitle,
      @NonNull ImageView rateIcon, @NonNull TextView rateText, @NonNull LinearLayout rechargeView,
      @NonNull ImageView removeAdIcon1, @NonNull ImageView removeAdIcon2,
      @NonNull ImageView removeAdIcon3, @NonNull TextView removeAdText1,
      @NonNull TextView removeAdText2, @NonNull TextView removeAdText3,
      @NonNull LinearLayout removeAdTextView, @NonNull LinearLayout removeAdTimeView,
      @NonNull TextView renewalsView, @NonNull FitLinearLayout root, @NonNull TextView supportUs,
      @NonNull LinearLayout supportUsLayout, @NonNull ImageView systemDarkIcon,
      @NonNull LinearLayout systemDarkModel, @NonNull Switch systemDarkModelButton,
      @NonNull TextView systemDarkText, @NonNull TextView timeView, @NonNull ImageView userDarkIcon,
      @NonNull LinearLayout userDarkModel, @NonNull Switch userDarkModelButton,
      @NonNull TextView userDarkText) {
    // Plain assignments in parameter order. Many parameters share a type, so the argument order in
    // bind must match this parameter list exactly: a swapped pair would still compile but would
    // bind the wrong view to a field.
    this.rootView = rootView;
    this.aboutUsIcon = aboutUsIcon;
    this.aboutUsLayout = aboutUsLayout;
    this.aboutUsText = aboutUsText;
    this.bannerGroup = bannerGroup;
    this.changeThemeGroup = changeThemeGroup;
    this.changeThemeIcon = changeThemeIcon;
    this.changeThemeText = changeThemeText;
    this.changeThemeTitle = changeThemeTitle;
    this.contentGroup = contentGroup;
    this.customTitleBar = customTitleBar;
    this.darkModelGroup = darkModelGroup;
    this.darkModelTitle = darkModelTitle;
    this.feedBackIcon = feedBackIcon;
    this.feedBackText = feedBackText;
    this.feedBackView = feedBackView;
    this.highOpinionLayout = highOpinionLayout;
    this.moreSettingGroup = moreSettingGroup;
    this.moreSettingTitle = moreSettingTitle;
    this.rateIcon = rateIcon;
    this.rateText = rateText;
    this.rechargeView = rechargeView;
    this.removeAdIcon1 = removeAdIcon1;
    this.removeAdIcon2 = removeAdIcon2;
    this.removeAdIcon3 = removeAdIcon3;
    this.removeAdText1 = removeAdText1;
    this.removeAdText2 = removeAdText2;
    this.removeAdText3 = removeAdText3;
    this.removeAdTextView = removeAdTextView;
    this.removeAdTimeView = removeAdTimeView;
    this.renewalsView = renewalsView;
    this.root = root;
    this.supportUs = supportUs;
    this.supportUsLayout = supportUsLayout;
    this.systemDarkIcon = systemDarkIcon;
    this.systemDarkModel = systemDarkModel;
    this.systemDarkModelButton = systemDarkModelButton;
    this.systemDarkText = systemDarkText;
    this.timeView = timeView;
    this.userDarkIcon = userDarkIcon;
    this.userDarkModel = userDarkModel;
    this.userDarkModelButton = userDarkModelButton;
    this.userDarkText = userDarkText;
  }

  /**
   * Returns the view the binding was built on, whether it came from inflate or was passed to bind
   * directly.
   */
  @NonNull
  public FitLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. With a null parent the inflater has nothing to build
   * the root's LayoutParams from, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so parent serves only to build the root's
   * LayoutParams. Attaching, when asked for, is done afterwards with addView. Passing
   * attachToParent true with a null parent throws NullPointerException at addView. The result
   * always comes from bind, so a layout missing a required id fails here as well.
   */
  @NonNull
  public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is looked up inside the labeled block missingId. id is set before every lookup, so
   * when a lookup returns null the break leaves id holding the id that was not found. Reaching the
   * return statement means every lookup succeeded.
   */
  @NonNull
  public static ActivitySettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which id is reported. Take a tree lacking both rate_text
    // and time_view: the checks up to rate_icon pass, id becomes R.id.rate_text, that lookup
    // returns null and the block exits. The report names rate_text, and time_view is never
    // checked.
    missingId: {
      id = R.id.about_us_icon;
      // findChildViewById returns a generic type, so assigning the result to an ImageView local
      // casts it. A view with this id but of another class therefore throws ClassCastException
      // instead of being reported as a missing id.
      ImageView aboutUsIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsIcon == null) {
        break missingId;
      }

      id = R.id.about_us_layout;
      LinearLayout aboutUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      id = R.id.about_us_text;
      TextView aboutUsText = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsText == null) {
        break missingId;
      }

      id = R.id.banner_group;
      LinearLayout bannerGroup = ViewBindings.findChildViewById(rootView, id);
      if (bannerGroup == null) {
        break missingId;
      }

      id = R.id.change_theme_group;
      LinearLayout changeThemeGroup = ViewBindings.findChildViewById(rootView, id);
      if (changeThemeGroup == null) {
        break missingId;
      }

      id = R.id.change_theme_icon;
      ImageView changeThemeIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeThemeIcon == null) {
        break missingId;
      }

      id = R.id.change_theme_text;
      TextView changeThemeText = ViewBindings.findChildViewById(rootView, id);
      if (changeThemeText == null) {
        break missingId;
      }

      id = R.id.change_theme_title;
      TextView changeThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeThemeTitle == null) {
        break missingId;
      }

      id = R.id.content_group;
      FrameLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.custom_titleBar;
      CustomTitleBar customTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (customTitleBar == null) {
        break missingId;
      }

      id = R.id.dark_model_group;
      LinearLayout darkModelGroup = ViewBindings.findChildViewById(rootView, id);
      if (darkModelGroup == null) {
        break missingId;
      }

      id = R.id.dark_model_title;
      TextView darkModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (darkModelTitle == null) {
        break missingId;
      }

      id = R.id.feed_back_icon;
      ImageView feedBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedBackIcon == null) {
        break missingId;
      }

      id = R.id.feed_back_text;
      TextView feedBackText = ViewBindings.findChildViewById(rootView, id);
      if (feedBackText == null) {
        break missingId;
      }

      id = R.id.feed_back_view;
      LinearLayout feedBackView = ViewBindings.findChildViewById(rootView, id);
      if (feedBackView == null) {
        break missingId;
      }

      id = R.id.high_opinion_layout;
      LinearLayout highOpinionLayout = ViewBindings.findChildViewById(rootView, id);
      if (highOpinionLayout == null) {
        break missingId;
      }

      id = R.id.more_setting_group;
      LinearLayout moreSettingGroup = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingGroup == null) {
        break missingId;
      }

      id = R.id.more_setting_title;
      TextView moreSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingTitle == null) {
        break missingId;
      }

      id = R.id.rate_icon;
      ImageView rateIcon = ViewBindings.findChildViewById(rootView, id);
      if (rateIcon == null) {
        break missingId;
      }

      id = R.id.rate_text;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.recharge_view;
      LinearLayout rechargeView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeView == null) {
        break missingId;
      }

      id = R.id.remove_ad_icon_1;
      ImageView removeAdIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (removeAdIcon1 == null) {
        break missingId;
      }

      id = R.id.remove_ad_icon_2;
      ImageView removeAdIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (removeAdIcon2 == null) {
        break missingId;
      }

      id = R.id.remove_ad_icon_3;
      ImageView removeAdIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (removeAdIcon3 == null) {
        break missingId;
      }

      id = R.id.remove_ad_text_1;
      TextView removeAdText1 = ViewBindings.findChildViewById(rootView, id);
      if (removeAdText1 == null) {
        break missingId;
      }

      id = R.id.remove_ad_text_2;
      TextView removeAdText2 = ViewBindings.findChildViewById(rootView, id);
      if (removeAdText2 == null) {
        break missingId;
      }

      id = R.id.remove_ad_text_3;
      TextView removeAdText3 = ViewBindings.findChildViewById(rootView, id);
      if (removeAdText3 == null) {
        break missingId;
      }

      id = R.id.remove_ad_text_view;
      LinearLayout removeAdTextView = ViewBindings.findChildViewById(rootView, id);
      if (removeAdTextView == null) {
        break missingId;
      }

      id = R.id.remove_ad_time_view;
      LinearLayout removeAdTimeView = ViewBindings.findChildViewById(rootView, id);
      if (removeAdTimeView == null) {
        break missingId;
      }

      id = R.id.renewals_view;
      TextView renewalsView = ViewBindings.findChildViewById(rootView, id);
      if (renewalsView == null) {
        break missingId;
      }

      // The root is taken from the argument itself, not looked up. If rootView is not a
      // FitLinearLayout, this cast throws ClassCastException, and the same object is cast again
      // for the rootView argument below.
      FitLinearLayout root = (FitLinearLayout) rootView;

      id = R.id.support_us;
      TextView supportUs = ViewBindings.findChildViewById(rootView, id);
      if (supportUs == null) {
        break missingId;
      }

      id = R.id.support_us_layout;
      LinearLayout supportUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (supportUsLayout == null) {
        break missingId;
      }

      id = R.id.system_dark_icon;
      ImageView systemDarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (systemDarkIcon == null) {
        break missingId;
      }

      id = R.id.system_dark_model;
      LinearLayout systemDarkModel = ViewBindings.findChildViewById(rootView, id);
      if (systemDarkModel == null) {
        break missingId;
      }

      id = R.id.system_dark_model_button;
      Switch systemDarkModelButton = ViewBindings.findChildViewById(rootView, id);
      if (systemDarkModelButton == null) {
        break missingId;
      }

      id = R.id.system_dark_text;
      TextView systemDarkText = ViewBindings.findChildViewById(rootView, id);
      if (systemDarkText == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.user_dark_icon;
      ImageView userDarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (userDarkIcon == null) {
        break missingId;
      }

      id = R.id.user_dark_model;
      LinearLayout userDarkModel = ViewBindings.findChildViewById(rootView, id);
      if (userDarkModel == null) {
        break missingId;
      }

      id = R.id.user_dark_model_button;
      Switch userDarkModelButton = ViewBindings.findChildViewById(rootView, id);
      if (userDarkModelButton == null) {
        break missingId;
      }

      id = R.id.user_dark_text;
      TextView userDarkText = ViewBindings.findChildViewById(rootView, id);
      if (userDarkText == null) {
        break missingId;
      }

      // Every local passed here is non-null, since each null result led to the break instead.
      return new ActivitySettingLayoutBinding((FitLinearLayout) rootView, aboutUsIcon,
          aboutUsLayout, aboutUsText, bannerGroup, changeThemeGroup, changeThemeIcon,
          changeThemeText, changeThemeTitle, contentGroup, customTitleBar, darkModelGroup,
          darkModelTitle, feedBackIcon, feedBackText, feedBackView, highOpinionLayout,
          moreSettingGroup, moreSettingTitle, rateIcon, rateText, rechargeView, removeAdIcon1,
          removeAdIcon2, removeAdIcon3, removeAdText1, removeAdText2, removeAdText3,
          removeAdTextView, removeAdTimeView, renewalsView, root, supportUs, supportUsLayout,
          systemDarkIcon, systemDarkModel, systemDarkModelButton, systemDarkText, timeView,
          userDarkIcon, userDarkModel, userDarkModelButton, userDarkText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException, and no partially filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
