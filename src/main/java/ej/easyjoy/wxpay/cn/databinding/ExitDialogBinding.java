/*
 * Binds the exit_dialog layout: inflate builds the view tree from the resource, and bind resolves
 * twelve required children into final fields so callers reach each view without further lookups.
 * The lookups run in a fixed order inside one labelled block, so the first absent ID is the one
 * reported and no binding is built. The root LinearLayout is held privately for getRoot and
 * publicly as root, and both refer to the same object.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ExitDialogBinding {
  /**
   * Same object as the public root field; this copy backs getRoot.
   */
  private final LinearLayout rootView;

  public final LinearLayout adBlinkView;

  public final LinearLayout adContainer;

  public final LinearLayout adContainer1;

  public final FrameLayout adContainer1Group;

  public final ImageView adImage;

  public final ImageView adImage1;

  public final ImageView calImage;

  public final TextView exitDialogCancel;

  public final TextView exitDialogMessage1;

  public final TextView exitDialogOk;

  public final TextView exitDialogText;

  public final TextView exitDialogTitle;

  public final LinearLayout root;

  /**
   * Private, so instances come only from bind, and bind passes a non-null value for every
   * argument.
   */
  private ExitDialogBinding(LinearLayout rootView, LinearLayout adBlinkView,
      LinearLayout adContainer, LinearLayout adContainer1, FrameLayout adContainer1Group,
      ImageView adImage, ImageView adImage1, ImageView calImage, TextView exitDialogCancel,
      TextView exitDialogMessage1, TextView exitDialogOk, TextView exitDialogText,
      TextView exitDialogTitle, LinearLayout root) {
    this.rootView = rootView;
    this.adBlinkView = adBlinkView;
    this.adContainer = adContainer;
    this.adContainer1 = adContainer1;
    this.adContainer1Group = adContainer1Group;
    this.adImage = adImage;
    this.adImage1 = adImage1;
    this.calImage = calImage;
    this.exitDialogCancel = exitDialogCancel;
    this.exitDialogMessage1 = exitDialogMessage1;
    this.exitDialogOk = exitDialogOk;
    this.exitDialogText = exitDialogText;
    this.exitDialogTitle = exitDialogTitle;
    this.root = root;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a tree that is not attached to anything; the caller must add getRoot to a container
   * itself.
   */
  public static ExitDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExitDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so it can supply layout params; the attach happens in the next
    // step, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExitDialogBinding bind(View rootView) {
    LinearLayout adBlinkView = (LinearLayout) ViewBindings.findChildViewById(rootView,
        R.id.ad_blink_view);
    // Holds the ID that failed the lookup. It is read only after a break, and each break path
    // assigns it first, which satisfies Java's definite-assignment rule.
    int _id;
    // Each break leaves the block, skipping the return, and lands on the exception after it; for
    // example, if ad_image were absent, the lookups for ad_image_1 onward would never run.
    missingId: {
      if (adBlinkView == null) {
        _id = R.id.ad_blink_view;
        break missingId;
      }
      LinearLayout adContainer = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.ad_container);
      if (adContainer == null) {
        _id = R.id.ad_container;
        break missingId;
      }
      LinearLayout adContainer1 = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.ad_container_1);
      if (adContainer1 == null) {
        _id = R.id.ad_container_1;
        break missingId;
      }
      FrameLayout adContainer1Group = (FrameLayout) ViewBindings.findChildViewById(rootView,
          R.id.ad_container_1_group);
      if (adContainer1Group == null) {
        _id = R.id.ad_container_1_group;
        break missingId;
      }
      ImageView adImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ad_image);
      if (adImage == null) {
        _id = R.id.ad_image;
        break missingId;
      }
      ImageView adImage1 = (ImageView) ViewBindings.findChildViewById(rootView,
          R.id.ad_image_1);
      if (adImage1 == null) {
        _id = R.id.ad_image_1;
        break missingId;
      }
      ImageView calImage = (ImageView) ViewBindings.findChildViewById(rootView,
          R.id.cal_image);
      if (calImage == null) {
        _id = R.id.cal_image;
        break missingId;
      }
      TextView exitDialogCancel = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.exit_dialog_cancel);
      if (exitDialogCancel == null) {
        _id = R.id.exit_dialog_cancel;
        break missingId;
      }
      TextView exitDialogMessage1 = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.exit_dialog_message_1);
      if (exitDialogMessage1 == null) {
        _id = R.id.exit_dialog_message_1;
        break missingId;
      }
      TextView exitDialogOk = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.exit_dialog_ok);
      if (exitDialogOk == null) {
        _id = R.id.exit_dialog_ok;
        break missingId;
      }
      TextView exitDialogText = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.exit_dialog_text);
      if (exitDialogText == null) {
        _id = R.id.exit_dialog_text;
        break missingId;
      }
      TextView exitDialogTitle = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.exit_dialog_title);
      if (exitDialogTitle == null) {
        _id = R.id.exit_dialog_title;
        break missingId;
      }
      // The root is the inflated view itself rather than a child, because the lookup helper
      // searches only descendants; a root of another type throws ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;
      return new ExitDialogBinding((LinearLayout) rootView, adBlinkView, adContainer, adContainer1,
          adContainer1Group, adImage, adImage1, calImage, exitDialogCancel, exitDialogMessage1,
          exitDialogOk, exitDialogText, exitDialogTitle, root);
    }
    // getResourceName turns the int ID into package:type/name form, so a missing OK button
    // produces a message such as "Missing required view with ID: <package>:id/exit_dialog_ok".
    String missingId = rootView.getResources().getResourceName(_id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
