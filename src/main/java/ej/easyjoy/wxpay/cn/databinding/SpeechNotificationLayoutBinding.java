/*
 * Binds speech_notification_layout, a LinearLayout holding one TextView exposed as
 * speechStateButton. inflate builds the tree and passes it to bind, which requires that child and
 * throws if it is absent.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class SpeechNotificationLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView speechStateButton;

  private SpeechNotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView speechStateButton) {
    this.rootView = rootView;
    this.speechStateButton = speechStateButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeechNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root in XML have no container to be resolved
    // against, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeechNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.speech_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeechNotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.speech_state_button;
      // findChildViewById searches only below rootView, so the id must sit on a descendant, not on
      // the root.
      TextView speechStateButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speechStateButton == null) {
        break missingId;
      }

      return new SpeechNotificationLayoutBinding((LinearLayout) rootView, speechStateButton);
    }
    // This is the only lookup, so a failure here always names speech_state_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
