/*
 * Binds the cpu_item_combox view tree, a LinearLayout root holding five TextViews and an
 * ImageView, each looked up by id. inflate builds the tree and hands its root to bind, which
 * checks the ids in a fixed order, stores the root itself as bottomInfoContainer, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class CpuItemComboxBinding {
  /**
   * Same object as bottomInfoContainer; returned by getRoot.
   */
  private final LinearLayout rootView;

  public final TextView bottom00firstText;

  public final ImageView bottomContainerAdlogo;

  public final TextView bottomContainerMislike;

  public final TextView bottomContainerPitLocation;

  public final TextView bottomFirstText;

  /**
   * Not found by id: bind assigns the root here, so it is the same object getRoot returns.
   */
  public final LinearLayout bottomInfoContainer;

  public final TextView bottomSecondText;

  private CpuItemComboxBinding(LinearLayout rootView, TextView bottom00firstText,
      ImageView bottomContainerAdlogo, TextView bottomContainerMislike,
      TextView bottomContainerPitLocation, TextView bottomFirstText,
      LinearLayout bottomInfoContainer, TextView bottomSecondText) {
    this.rootView = rootView;
    this.bottom00firstText = bottom00firstText;
    this.bottomContainerAdlogo = bottomContainerAdlogo;
    this.bottomContainerMislike = bottomContainerMislike;
    this.bottomContainerPitLocation = bottomContainerPitLocation;
    this.bottomFirstText = bottomFirstText;
    this.bottomInfoContainer = bottomInfoContainer;
    this.bottomSecondText = bottomSecondText;
  }

  public static CpuItemComboxBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labeled block leaves it naming the
    // missing view for the message below.
    missingId: {
      id = R.id.bottom_00first_text;
      TextView bottom00firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottom00firstText == null) {
        break missingId;
      }

      id = R.id.bottom_container_adlogo;
      ImageView bottomContainerAdlogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerAdlogo == null) {
        break missingId;
      }

      id = R.id.bottom_container_mislike;
      TextView bottomContainerMislike = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerMislike == null) {
        break missingId;
      }

      id = R.id.bottom_container_PitLocation;
      TextView bottomContainerPitLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerPitLocation == null) {
        break missingId;
      }

      id = R.id.bottom_first_text;
      TextView bottomFirstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomFirstText == null) {
        break missingId;
      }

      // Taken by cast between two lookups; it cannot trigger the missing-id path, but a root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout bottomInfoContainer = (LinearLayout) rootView;

      id = R.id.bottom_second_text;
      TextView bottomSecondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSecondText == null) {
        break missingId;
      }

      return new CpuItemComboxBinding((LinearLayout) rootView, bottom00firstText,
          bottomContainerAdlogo, bottomContainerMislike, bottomContainerPitLocation,
          bottomFirstText, bottomInfoContainer, bottomSecondText);
    }
    // Only reached via break; getResourceName gives the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CpuItemComboxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CpuItemComboxBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is this layout's root; the manual
    // addView attaches it only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.cpu_item_combox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
