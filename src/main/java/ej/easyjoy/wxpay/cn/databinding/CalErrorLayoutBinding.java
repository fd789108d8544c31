/*
 * Binds cal_error_layout, a LinearLayout tree with title, message, tips and close views plus
 * several ad containers, to typed fields. inflate builds the tree and always hands it to bind.
 * bind checks nine child ids one after another and casts each one to its declared widget class.
 * The first absent id stops the checks and becomes a NullPointerException carrying that id's
 * resource name. Otherwise bind returns a holder whose ten public fields include the root itself.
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

public final class CalErrorLayoutBinding {
  /**
   * getRoot returns this field, and it is the same object as the public root field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adBlinkView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView closeTimeView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView messageView;

  /**
   * Filled with the root view itself rather than a child lookup, so it never fails the null check.
   * It can only fail the LinearLayout cast.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView showAdButton;

  @NonNull
  public final TextView tipsView;

  @NonNull
  public final TextView title;

  /**
   * Private, so each holder comes from bind, and bind passes a view to every parameter only after
   * its null check has succeeded.
   */
  private CalErrorLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adBlinkView,
      @NonNull LinearLayout adContainer, @NonNull TextView closeTimeView,
      @NonNull ImageView closeView, @NonNull LinearLayout contentView,
      @NonNull TextView messageView, @NonNull LinearLayout root, @NonNull TextView showAdButton,
      @NonNull TextView tipsView, @NonNull TextView title) {
    this.rootView = rootView;
    this.adBlinkView = adBlinkView;
    this.adContainer = adContainer;
    this.closeTimeView = closeTimeView;
    this.closeView = closeView;
    this.contentView = contentView;
    this.messageView = messageView;
    this.root = root;
    this.showAdButton = showAdButton;
    this.tipsView = tipsView;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches manually afterwards, so the tree is bound only once
    // either way. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.cal_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalErrorLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_blink_view;
      // The null check does not cover type. If ad_blink_view names a view that is not a
      // LinearLayout, the lookup succeeds and this cast throws ClassCastException.
      LinearLayout adBlinkView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adBlinkView == null) {
        break missingId;
      }

      id = R.id.ad_container;
      LinearLayout adContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.close_time_view;
      TextView closeTimeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (closeTimeView == null) {
        break missingId;
      }

      id = R.id.close_view;
      ImageView closeView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // The root is cast partway through the lookups. A non-LinearLayout root therefore fails only
      // after the six earlier children have been found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.show_ad_button;
      TextView showAdButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (showAdButton == null) {
        break missingId;
      }

      id = R.id.tips_view;
      TextView tipsView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CalErrorLayoutBinding((LinearLayout) rootView, adBlinkView, adContainer,
          closeTimeView, closeView, contentView, messageView, root, showAdButton, tipsView, title);
    }
    // getResourceName yields the package:type/entry form. For example, if close_view is the first
    // absent view, the message ends with the package name followed by :id/close_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
