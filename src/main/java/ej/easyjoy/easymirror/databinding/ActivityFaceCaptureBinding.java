/*
 * Binds the activity_face_capture layout, whose ScrollView root holds five Buttons, an ImageView
 * and a VideoView that bind finds by ID and keeps in public final fields. Both inflate overloads
 * create the tree and pass it to bind. The first child that is missing makes bind throw
 * NullPointerException with that child's resource name, so a returned binding always has every
 * field set.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.VideoView;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityFaceCaptureBinding {
  private final ScrollView rootView;

  /**
   * The five Button fields are filled in the order they are declared here, which is also the order
   * bind looks them up.
   */
  public final Button btnAlbumAndClip;

  public final Button btnCaptureAndClip;

  public final Button btnCaptureRaw;

  public final Button btnCaptureSmall;

  public final Button btnCaptureVideo;

  public final ImageView ivResult;

  public final VideoView videoView;

  private ActivityFaceCaptureBinding(ScrollView rootView, Button btnAlbumAndClip,
      Button btnCaptureAndClip, Button btnCaptureRaw, Button btnCaptureSmall,
      Button btnCaptureVideo, ImageView ivResult, VideoView videoView) {
    this.rootView = rootView;
    this.btnAlbumAndClip = btnAlbumAndClip;
    this.btnCaptureAndClip = btnCaptureAndClip;
    this.btnCaptureRaw = btnCaptureRaw;
    this.btnCaptureSmall = btnCaptureSmall;
    this.btnCaptureVideo = btnCaptureVideo;
    this.ivResult = ivResult;
    this.videoView = videoView;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static ActivityFaceCaptureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation, and the new view is added to it
   * separately when attachToParent is true, so that case needs a non-null parent.
   */
  public static ActivityFaceCaptureBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_face_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFaceCaptureBinding bind(View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      // id is updated before every lookup so a break reports the child that failed; if
      // btnCaptureSmall is absent, the three earlier buttons are found, id stays at
      // btnCaptureSmall, and btnCaptureVideo, ivResult and videoView are never looked up.
      id = R.id.btnAlbumAndClip;
      Button btnAlbumAndClip = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAlbumAndClip == null) {
        break missingId;
      }

      id = R.id.btnCaptureAndClip;
      Button btnCaptureAndClip = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureAndClip == null) {
        break missingId;
      }

      id = R.id.btnCaptureRaw;
      Button btnCaptureRaw = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureRaw == null) {
        break missingId;
      }

      id = R.id.btnCaptureSmall;
      Button btnCaptureSmall = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureSmall == null) {
        break missingId;
      }

      id = R.id.btnCaptureVideo;
      Button btnCaptureVideo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureVideo == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The view with this ID must be a VideoView or a subclass, or this cast throws
      // ClassCastException rather than the missing-view error.
      VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to ScrollView only once all seven children are found, so a root of
      // another type fails here with ClassCastException.
      return new ActivityFaceCaptureBinding((ScrollView) rootView, btnAlbumAndClip,
          btnCaptureAndClip, btnCaptureRaw, btnCaptureSmall, btnCaptureVideo, ivResult, videoView);
    }
    // getResourceName turns the failing ID into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
