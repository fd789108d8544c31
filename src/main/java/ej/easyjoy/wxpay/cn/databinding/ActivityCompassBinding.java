/*
 * Wraps an inflated compass layout and gives direct references to its seven child views, so
 * callers avoid repeated id lookups. Both inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind resolves each required id in a fixed order and builds
 * the instance only when every view is found. A single missing view stops binding with a
 * NullPointerException that names that view's resource. The root must also be a LinearLayout, or
 * the cast in bind fails.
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

public final class ActivityCompassBinding {
  /**
   * The same root object that bind received, cast to LinearLayout; getRoot hands back this exact
   * instance.
   */
  private final LinearLayout rootView;

  public final TextView altitudeText;

  public final TextView angleText;

  public final ImageView compass;

  public final TextView directionText;

  public final TextView latitudeText;

  public final TextView locText;

  public final TextView longitudeText;

  private ActivityCompassBinding(LinearLayout rootView, TextView altitudeText, TextView angleText,
      ImageView compass, TextView directionText, TextView latitudeText, TextView locText,
      TextView longitudeText) {
    this.rootView = rootView;
    this.altitudeText = altitudeText;
    this.angleText = angleText;
    this.compass = compass;
    this.directionText = directionText;
    this.latitudeText = latitudeText;
    this.locText = locText;
    this.longitudeText = longitudeText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the inflater has no container from which to
   * build layout parameters for the root.
   */
  public static ActivityCompassBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCompassBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach; addView below does that, so the returned root is
    // always the inflated view. If attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCompassBinding bind(View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in the order listed, and the first null leaves the block. For example, if both
    // angle_text and loc_text are absent, only angle_text is named.
    missingId: {
      id = R.id.altitude_text;
      TextView altitudeText = ViewBindings.findChildViewById(rootView, id);
      if (altitudeText == null) {
        break missingId;
      }

      id = R.id.angle_text;
      TextView angleText = ViewBindings.findChildViewById(rootView, id);
      if (angleText == null) {
        break missingId;
      }

      id = R.id.compass;
      ImageView compass = ViewBindings.findChildViewById(rootView, id);
      if (compass == null) {
        break missingId;
      }

      id = R.id.direction_text;
      TextView directionText = ViewBindings.findChildViewById(rootView, id);
      if (directionText == null) {
        break missingId;
      }

      id = R.id.latitude_text;
      TextView latitudeText = ViewBindings.findChildViewById(rootView, id);
      if (latitudeText == null) {
        break missingId;
      }

      id = R.id.loc_text;
      TextView locText = ViewBindings.findChildViewById(rootView, id);
      if (locText == null) {
        break missingId;
      }

      id = R.id.longitude_text;
      TextView longitudeText = ViewBindings.findChildViewById(rootView, id);
      if (longitudeText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new ActivityCompassBinding((LinearLayout) rootView, altitudeText, angleText, compass,
          directionText, latitudeText, locText, longitudeText);
    }
    // id still holds the value from the lookup that failed, and getResourceName turns it into the
    // full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
