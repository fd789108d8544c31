/*
 * Binds the booking type layout: a type icon image, its FrameLayout icon group and a type title
 * text, under a LinearLayout root. inflate loads the layout, and bind resolves the children and
 * returns a holder through which callers set the icon and title.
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

public final class BookingTypeLayoutBinding {
  private final LinearLayout rootView;

  /**
   * Same object as the private rootView, because bind assigns the cast root to both. group and
   * getRoot therefore return one view.
   */
  public final LinearLayout group;

  public final ImageView typeIcon;

  public final FrameLayout typeIconGroup;

  public final TextView typeTitle;

  private BookingTypeLayoutBinding(LinearLayout rootView, LinearLayout group, ImageView typeIcon,
      FrameLayout typeIconGroup, TextView typeTitle) {
    this.rootView = rootView;
    this.group = group;
    this.typeIcon = typeIcon;
    this.typeIconGroup = typeIconGroup;
    this.typeTitle = typeTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static BookingTypeLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BookingTypeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.booking_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BookingTypeLayoutBinding bind(View rootView) {
    // This cast happens before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before the missing-view checks run.
    LinearLayout group = (LinearLayout) rootView;

    ImageView typeIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.type_icon);
    if (typeIcon == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.type_icon)));
    }
    // If the type_icon_group id belongs to a view that is not a FrameLayout, this cast throws
    // ClassCastException.
    FrameLayout typeIconGroup = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.type_icon_group);
    if (typeIconGroup == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.type_icon_group)));
    }
    TextView typeTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.type_title);
    if (typeTitle == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.type_title)));
    }
    return new BookingTypeLayoutBinding((LinearLayout) rootView, group, typeIcon, typeIconGroup,
        typeTitle);
  }
}
