/*
 * Holds typed references to the views of the activity_cal_ad layout: a title bar, a banner group
 * and three adView LinearLayouts. inflate builds the view tree without attaching it, optionally
 * adds it to a parent, then passes it to bind. bind looks up each required child by ID and either
 * builds the binding or throws, naming the first view it could not find.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ej.easyjoy.titlebar.CustomTitleBar;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityCalAdBinding {
  private final LinearLayout rootView;

  public final LinearLayout adView1;

  public final LinearLayout adView2;

  public final LinearLayout adView3;

  public final LinearLayout bannerGroup;

  public final CustomTitleBar titleBar;

  private ActivityCalAdBinding(LinearLayout rootView, LinearLayout adView1,
                               LinearLayout adView2, LinearLayout adView3, LinearLayout bannerGroup,
                               CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.adView1 = adView1;
    this.adView2 = adView2;
    this.adView3 = adView3;
    this.bannerGroup = bannerGroup;
    this.titleBar = titleBar;
  }

  /**
   * Returns the same object as getRootLayout, only typed as View.
   */
  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Searches the tree under rootView for each child in a fixed order. The first miss throws
   * NullPointerException. A view or root of the wrong type throws ClassCastException at its cast.
   */
  public static ActivityCalAdBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the failing ID. For
      // example, if ad_view_1 and ad_view_2 resolve but ad_view_3 does not, the message names
      // ad_view_3 and the later lookups are skipped.
      id = R.id.ad_view_1;
      LinearLayout adView1 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ad_view_1);
      if (adView1 == null) {
        break missingId;
      }

      id = R.id.ad_view_2;
      LinearLayout adView2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ad_view_2);
      if (adView2 == null) {
        break missingId;
      }

      id = R.id.ad_view_3;
      LinearLayout adView3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ad_view_3);
      if (adView3 == null) {
        break missingId;
      }

      id = R.id.banner_group;
      LinearLayout bannerGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.banner_group);
      if (bannerGroup == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityCalAdBinding((LinearLayout) rootView, adView1, adView2, adView3,
          bannerGroup, titleBar);
    }
    // Reached only through a break; getResourceName turns the integer ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityCalAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCalAdBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
    // Always inflates with attach set to false, so the layout root is returned rather than the
    // parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_cal_ad, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }
}
