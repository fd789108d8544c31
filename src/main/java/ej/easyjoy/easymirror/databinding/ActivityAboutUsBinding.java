/*
 * Binds the activity_about_us layout: bind finds eight required children of a LinearLayout root by
 * resource ID and keeps them, with the root, in public final fields. Both inflate overloads build
 * the view tree and pass it to bind, and bind also accepts a tree inflated elsewhere. If any child
 * is absent, bind throws NullPointerException naming that child's resource, so it never returns a
 * binding with a null field.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.easymirror.R;
import ej.easyjoy.easymirror.view.CommonTitleBar;

import androidx.viewbinding.ViewBindings;

public final class ActivityAboutUsBinding {
  /**
   * getRoot returns this field, which is the same object as the public rootView field, since bind
   * fills both from the one root view.
   */
  private final LinearLayout root;

  public final ImageView aboutUsAppImage;

  public final ImageView aboutUsImageView;

  public final TextView appNameText;

  public final LinearLayout contactUs;

  public final LinearLayout privacyPolicy;

  public final LinearLayout rootView;

  public final FrameLayout saveUsButton;

  public final CommonTitleBar titlebar;

  public final TextView versionName;

  private ActivityAboutUsBinding(LinearLayout root, ImageView aboutUsAppImage,
      ImageView aboutUsImageView, TextView appNameText,
      LinearLayout contactUs, LinearLayout privacyPolicy,
      LinearLayout rootView, FrameLayout saveUsButton,
      CommonTitleBar titlebar, TextView versionName) {
    this.root = root;
    this.aboutUsAppImage = aboutUsAppImage;
    this.aboutUsImageView = aboutUsImageView;
    this.appNameText = appNameText;
    this.contactUs = contactUs;
    this.privacyPolicy = privacyPolicy;
    this.rootView = rootView;
    this.saveUsButton = saveUsButton;
    this.titlebar = titlebar;
    this.versionName = versionName;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static ActivityAboutUsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout parameters during inflation, and attaching happens
   * here through addView when attachToParent is true, so passing true with a null parent fails at
   * addView with NullPointerException.
   */
  public static ActivityAboutUsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutUsBinding bind(View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Each lookup stores its ID in id first, so a break leaves id naming the view that failed;
      // for example, if privacy_policy is absent, the four earlier lookups succeed, id stays at
      // privacy_policy, and save_us_button, titlebar and version_name are never looked up.
      id = R.id.about_us_app_image;
      ImageView aboutUsAppImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (aboutUsAppImage == null) {
        break missingId;
      }

      id = R.id.about_us_image_view;
      ImageView aboutUsImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (aboutUsImageView == null) {
        break missingId;
      }

      id = R.id.app_name_text;
      TextView appNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.contact_us;
      LinearLayout contactUs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      LinearLayout privacyPolicy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      // The root needs no lookup and leaves id unchanged; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.save_us_button;
      FrameLayout saveUsButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (saveUsButton == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = (CommonTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, aboutUsAppImage, aboutUsImageView,
          appNameText, contactUs, privacyPolicy, rootView_, saveUsButton, titlebar, versionName);
    }
    // getResourceName turns the failing ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
