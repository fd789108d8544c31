/*
 * Binds the activity_face layout: bind finds seven required children of a RelativeLayout root,
 * including start, stop and take-picture controls and a TextureView, and keeps them in public
 * final fields. Both inflate overloads create the tree and pass it to bind. Lookups run in a fixed
 * order, and the first child that is absent ends bind with a NullPointerException naming its
 * resource, so no binding is returned with a null field.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ej.easyjoy.easymirror.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityFaceBinding {
  private final RelativeLayout rootView;

  public final ImageView btnStart;

  public final ImageView btnStop;

  /**
   * This field is typed ImageButton, unlike the ImageView start and stop controls, so the view
   * with this ID must be an ImageButton or the cast in bind fails.
   */
  public final ImageButton btnTakePic;

  public final ImageView ivExchange;

  public final ImageView ivSetting;

  public final RelativeLayout rlBottom;

  public final TextureView textureView;

  private ActivityFaceBinding(RelativeLayout rootView, ImageView btnStart,
      ImageView btnStop, ImageButton btnTakePic, ImageView ivExchange,
      ImageView ivSetting, RelativeLayout rlBottom,
      TextureView textureView) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.btnTakePic = btnTakePic;
    this.ivExchange = ivExchange;
    this.ivSetting = ivSetting;
    this.rlBottom = rlBottom;
    this.textureView = textureView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityFaceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation receives parent only for layout parameters, and the root is attached through addView
   * only when attachToParent is true, which requires a non-null parent.
   */
  public static ActivityFaceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFaceBinding bind(View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      // id is set before each lookup so a break reports the right view; for example, if ivExchange
      // is absent, btnStart, btnStop and btnTakePic are found, id stays at ivExchange, and
      // ivSetting, rlBottom and textureView are never looked up.
      id = R.id.btnStart;
      ImageView btnStart = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btnStop;
      ImageView btnStop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.btnTakePic;
      ImageButton btnTakePic = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTakePic == null) {
        break missingId;
      }

      id = R.id.ivExchange;
      ImageView ivExchange = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.textureView;
      // The view with this ID must be a TextureView or a subclass, or the cast throws
      // ClassCastException instead of the missing-view error.
      TextureView textureView = (TextureView) ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven children are found, so a root of
      // another type fails with ClassCastException at this point.
      return new ActivityFaceBinding((RelativeLayout) rootView, btnStart, btnStop, btnTakePic,
          ivExchange, ivSetting, rlBottom, textureView);
    }
    // getResourceName expands the failing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
