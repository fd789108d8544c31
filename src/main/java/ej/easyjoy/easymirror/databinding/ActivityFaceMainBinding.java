/*
 * Binds the activity_face_main layout, whose LinearLayout root holds three required Buttons that
 * bind finds by ID and keeps in public final fields. The inflate overloads create the tree and
 * hand it to bind. If a button is absent, bind throws NullPointerException naming its resource
 * instead of returning a binding with a null field.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityFaceMainBinding {
  private final LinearLayout rootView;

  public final Button btCamera;

  public final Button btCameraRecord;

  public final Button btCapture;

  private ActivityFaceMainBinding(LinearLayout rootView, Button btCamera, Button btCameraRecord,
      Button btCapture) {
    this.rootView = rootView;
    this.btCamera = btCamera;
    this.btCameraRecord = btCameraRecord;
    this.btCapture = btCapture;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFaceMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout parameters during inflation, and the root is attached through
   * addView when attachToParent is true, so true with a null parent fails there.
   */
  public static ActivityFaceMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_face_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFaceMainBinding bind(View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      // The buttons are looked up in the order btCamera, btCameraRecord, btCapture; if
      // btCameraRecord is absent, id stays at its ID and btCapture is never looked up.
      id = R.id.btCamera;
      Button btCamera = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btCamera == null) {
        break missingId;
      }

      id = R.id.btCameraRecord;
      Button btCameraRecord = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btCameraRecord == null) {
        break missingId;
      }

      id = R.id.btCapture;
      Button btCapture = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btCapture == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three buttons are found, so a root of
      // another type throws ClassCastException here.
      return new ActivityFaceMainBinding((LinearLayout) rootView, btCamera, btCameraRecord, btCapture);
    }
    // id still holds the ID whose lookup failed, and getResourceName expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
