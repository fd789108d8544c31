/*
 * Holds typed references to the title bar layout's root LinearLayout and its six child views. Both
 * inflate overloads end in bind. bind looks each child up by resource id in a fixed order and
 * builds the immutable holder only when every lookup succeeds. The first absent id aborts with a
 * NullPointerException naming it, so no partly filled binding is ever returned.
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

public final class TiltebarLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ads;

  @NonNull
  public final TextView backImg;

  @NonNull
  public final LinearLayout backbtn;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final ImageView dividerView;

  @NonNull
  public final LinearLayout titleBar;

  private TiltebarLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ads,
      @NonNull TextView backImg, @NonNull LinearLayout backbtn, @NonNull TextView clientName,
      @NonNull ImageView dividerView, @NonNull LinearLayout titleBar) {
    this.rootView = rootView;
    this.ads = ads;
    this.backImg = backImg;
    this.backbtn = backbtn;
    this.clientName = clientName;
    this.dividerView = dividerView;
    this.titleBar = titleBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TiltebarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is then added to it with
   * addView.
   */
  @NonNull
  public static TiltebarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent. When a
    // parent is given, it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.tiltebar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TiltebarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried. For
    // example, if ads is found but backImg is not, id is R.id.backImg and the message names
    // backImg.
    missingId: {
      id = R.id.ads;
      LinearLayout ads = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.backImg;
      TextView backImg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.backbtn;
      LinearLayout backbtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
        break missingId;
      }

      id = R.id.clientName;
      TextView clientName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.divider_view;
      ImageView dividerView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound view is not a LinearLayout.
      return new TiltebarLayoutBinding((LinearLayout) rootView, ads, backImg, backbtn, clientName,
          dividerView, titleBar);
    }
    // getResourceName renders the int id as a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
