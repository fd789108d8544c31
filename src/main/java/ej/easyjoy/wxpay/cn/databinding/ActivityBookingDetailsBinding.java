/*
 * Wraps the inflated activity_booking_details layout: a LinearLayout root whose eleven required
 * children, eight TextViews plus an accountGroup LinearLayout, a CustomTitleBar and an ImageView,
 * become public final fields. inflate creates the view tree and hands it to bind, which resolves
 * the ids alphabetically from account_group to type_text and either returns a fully populated
 * binding or throws naming the first id it could not find. getRoot() returns the root
 * LinearLayout.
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

import ej.easyjoy.titlebar.CustomTitleBar;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityBookingDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountGroup;

  @NonNull
  public final TextView accountView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final TextView editView;

  @NonNull
  public final TextView moneyView;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final TextView tipsView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final TextView typeText;

  /**
   * Takes the root first, then each child in the same order bind looks them up; being private, it
   * is reached only from bind.
   */
  private ActivityBookingDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountGroup, @NonNull TextView accountView,
      @NonNull TextView dateView, @NonNull TextView deleteView, @NonNull TextView editView,
      @NonNull TextView moneyView, @NonNull TextView tagView, @NonNull TextView tipsView,
      @NonNull CustomTitleBar titleBar, @NonNull ImageView typeIcon, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.accountGroup = accountGroup;
    this.accountView = accountView;
    this.dateView = dateView;
    this.deleteView = deleteView;
    this.editView = editView;
    this.moneyView = moneyView;
    this.tagView = tagView;
    this.tipsView = tipsView;
    this.titleBar = titleBar;
    this.typeIcon = typeIcon;
    this.typeText = typeText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does so when asked, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_booking_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure path can report it.
    int id;
    missingId: {
      // A missing account_group is reported before anything else, since lookups stop at the first
      // null.
      id = R.id.account_group;
      LinearLayout accountGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.account_group);
      if (accountGroup == null) {
        break missingId;
      }

      id = R.id.account_view;
      TextView accountView = (TextView) ViewBindings.findChildViewById(rootView, R.id.account_view);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.date_view;
      TextView dateView = (TextView) ViewBindings.findChildViewById(rootView, R.id.date_view);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.delete_view;
      TextView deleteView = (TextView) ViewBindings.findChildViewById(rootView, R.id.delete_view);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.edit_view;
      TextView editView = (TextView) ViewBindings.findChildViewById(rootView, R.id.edit_view);
      if (editView == null) {
        break missingId;
      }

      id = R.id.money_view;
      TextView moneyView = (TextView) ViewBindings.findChildViewById(rootView, R.id.money_view);
      if (moneyView == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TextView tagView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tag_view);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tips_view;
      TextView tipsView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tips_view);
      if (tipsView == null) {
        break missingId;
      }

      // title_bar must resolve to a CustomTitleBar; another view class under that id fails the
      // cast with ClassCastException instead of the missing-id error.
      id = R.id.title_bar;
      CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // type_icon is the only ImageView; the cast requires ImageView or a subclass in the layout.
      id = R.id.type_icon;
      ImageView typeIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.type_icon);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.type_text);
      if (typeText == null) {
        break missingId;
      }

      // All eleven lookups succeeded; a root that is not a LinearLayout fails only at this cast.
      return new ActivityBookingDetailsBinding((LinearLayout) rootView, accountGroup, accountView,
          dateView, deleteView, editView, moneyView, tagView, tipsView, titleBar, typeIcon,
          typeText);
    }
    // getResourceName maps the numeric id held in id to its package-qualified name, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
