/*
 * Binds the about-us activity layout, a FitLinearLayout root with sixteen child views found by id.
 * The inflate overloads inflate the layout, optionally attach it, and pass the root to bind, which
 * looks up every child in a fixed order. If any lookup finds nothing, bind stops and throws a
 * NullPointerException naming the first missing id; otherwise it builds the binding with all views
 * present.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import ej.easyjoy.cal.view.FitLinearLayout;
import ej.easyjoy.titlebar.CustomTitleBar;
import ej.easyjoy.wxpay.cn.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it and the public rootView field from the same root, so both
   * hold one object.
   */
  @NonNull
  private final FitLinearLayout rootView_;

  @NonNull
  public final ImageView aboutUsAppImage;

  @NonNull
  public final ImageView aboutUsImageView;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final ImageView appUpdateTipsView;

  @NonNull
  public final TextView beianButton;

  @NonNull
  public final LinearLayout contactUs;

  @NonNull
  public final TextView deviceIdView;

  @NonNull
  public final LinearLayout goQqView;

  @NonNull
  public final LinearLayout ourWebView;

  @NonNull
  public final LinearLayout privacyPolicy;

  /**
   * The same FitLinearLayout as rootView_, taken from the root without an id lookup.
   */
  @NonNull
  public final FitLinearLayout rootView;

  @NonNull
  public final FrameLayout saveUsButton;

  /**
   * The layout's title bar, typed as the custom title bar class; a view with this id of another
   * type fails at the assignment in bind.
   */
  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final LinearLayout updateAppGroup;

  @NonNull
  public final LinearLayout userAgreement;

  @NonNull
  public final TextView userIdView;

  @NonNull
  public final TextView versionName;

  private ActivityAboutUsBinding(@NonNull FitLinearLayout rootView_,
      @NonNull ImageView aboutUsAppImage, @NonNull ImageView aboutUsImageView,
      @NonNull TextView appNameText, @NonNull ImageView appUpdateTipsView,
      @NonNull TextView beianButton, @NonNull LinearLayout contactUs,
      @NonNull TextView deviceIdView, @NonNull LinearLayout goQqView,
      @NonNull LinearLayout ourWebView, @NonNull LinearLayout privacyPolicy,
      @NonNull FitLinearLayout rootView, @NonNull FrameLayout saveUsButton,
      @NonNull CustomTitleBar titleBar, @NonNull LinearLayout updateAppGroup,
      @NonNull LinearLayout userAgreement, @NonNull TextView userIdView,
      @NonNull TextView versionName) {
    this.rootView_ = rootView_;
    this.aboutUsAppImage = aboutUsAppImage;
    this.aboutUsImageView = aboutUsImageView;
    this.appNameText = appNameText;
    this.appUpdateTipsView = appUpdateTipsView;
    this.beianButton = beianButton;
    this.contactUs = contactUs;
    this.deviceIdView = deviceIdView;
    this.goQqView = goQqView;
    this.ourWebView = ourWebView;
    this.privacyPolicy = privacyPolicy;
    this.rootView = rootView;
    this.saveUsButton = saveUsButton;
    this.titleBar = titleBar;
    this.updateAppGroup = updateAppGroup;
    this.userAgreement = userAgreement;
    this.userIdView = userIdView;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public FitLinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates without a parent, so the root has no layout params from a container.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so a break leaves id on the first missing view
    // and the code after the block can name it; lookups run in the order written, and only the
    // first gap is reported even when several are missing.
    missingId: {
      id = R.id.about_us_app_image;
      // The lookup is generic, so the result is cast to the declared type at this assignment; a
      // view of another type with this id throws a ClassCastException.
      ImageView aboutUsAppImage = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsAppImage == null) {
        break missingId;
      }

      id = R.id.about_us_image_view;
      ImageView aboutUsImageView = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsImageView == null) {
        break missingId;
      }

      id = R.id.app_name_text;
      TextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.app_update_tips_view;
      ImageView appUpdateTipsView = ViewBindings.findChildViewById(rootView, id);
      if (appUpdateTipsView == null) {
        break missingId;
      }

      id = R.id.beian_button;
      TextView beianButton = ViewBindings.findChildViewById(rootView, id);
      if (beianButton == null) {
        break missingId;
      }

      id = R.id.contact_us;
      LinearLayout contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.device_id_view;
      TextView deviceIdView = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdView == null) {
        break missingId;
      }

      id = R.id.go_qq_view;
      LinearLayout goQqView = ViewBindings.findChildViewById(rootView, id);
      if (goQqView == null) {
        break missingId;
      }

      id = R.id.our_web_view;
      LinearLayout ourWebView = ViewBindings.findChildViewById(rootView, id);
      if (ourWebView == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      LinearLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      // The root itself is the public rootView field and needs no lookup; a root that is not a
      // FitLinearLayout fails this cast.
      FitLinearLayout rootView_ = (FitLinearLayout) rootView;

      // If this lookup finds nothing, the error names save_us_button even though all ten earlier
      // views were found.
      id = R.id.save_us_button;
      FrameLayout saveUsButton = ViewBindings.findChildViewById(rootView, id);
      if (saveUsButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.update_app_group;
      LinearLayout updateAppGroup = ViewBindings.findChildViewById(rootView, id);
      if (updateAppGroup == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      LinearLayout userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.user_id_view;
      TextView userIdView = ViewBindings.findChildViewById(rootView, id);
      if (userIdView == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the root is passed twice, once as the private
      // rootView_ and once as the public rootView.
      return new ActivityAboutUsBinding((FitLinearLayout) rootView, aboutUsAppImage,
          aboutUsImageView, appNameText, appUpdateTipsView, beianButton, contactUs, deviceIdView,
          goQqView, ourWebView, privacyPolicy, rootView_, saveUsButton, titleBar, updateAppGroup,
          userAgreement, userIdView, versionName);
    }
    // For example, a missing title bar gives id R.id.title_bar, and getResourceName turns it into
    // a "package:id/title_bar" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
