/*
 * Binds layout activity_ring_tone, whose one required child is the WebView ringtone_view. inflate
 * builds the tree, and bind returns the root LinearLayout with that WebView, or throws naming
 * ringtone_view if it is not under the root.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityRingToneBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView ringtoneView;

  private ActivityRingToneBinding(@NonNull LinearLayout rootView,
      @NonNull WebView ringtoneView) {
    this.rootView = rootView;
    this.ringtoneView = ringtoneView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingToneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so parent only supplies layout params, then calls parent.addView
   * when attachToParent is true; that case needs parent non-null.
   */
  @NonNull
  public static ActivityRingToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ring_tone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingToneBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ringtone_view;
      WebView ringtoneView = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityRingToneBinding((LinearLayout) rootView, ringtoneView);
    }
    // The message carries the full resource name, in the form package:id/ringtone_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
