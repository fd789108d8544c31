/*
 * Gives typed access to a button layout: a LinearLayout root holding a FrameLayout group, an icon
 * image and a name text. Inflation goes through inflate and then bind, or a caller binds an
 * already inflated view directly. bind checks the three children in a fixed order and throws on
 * the first one it cannot find. Afterwards the object exposes only those view references.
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

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterFloatShowStyleButtonBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final FrameLayout groupView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final LinearLayout rootView;

  private AdapterFloatShowStyleButtonBinding(@NonNull LinearLayout rootView_,
      @NonNull FrameLayout groupView, @NonNull ImageView iconView, @NonNull TextView nameView,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.groupView = groupView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AdapterFloatShowStyleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFloatShowStyleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only provides layout params and bind receives the layout
    // root; attaching happens below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_float_show_style_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFloatShowStyleButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The group is cast to FrameLayout, so a view found under this id that is another type
      // throws ClassCastException rather than the missing-view exception.
      id = R.id.group_view;
      FrameLayout groupView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The root is cast last, after every child is found, so a wrong root type is noticed only
      // when all three lookups succeed.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new AdapterFloatShowStyleButtonBinding((LinearLayout) rootView, groupView, iconView,
          nameView, rootLayout);
    }
    // Reports the resource name of the first id that came back null, e.g. the name_view entry when
    // only the label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
