/*
 * Binds the shake-hint popup layout, a LinearLayout root, to three required ImageViews. inflate
 * creates the layout and passes it to bind, which looks the images up in order and throws a
 * NullPointerException naming the first absent one. The private constructor runs only after all
 * three resolve, so none of the public fields is null.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import ej.easyjoy.easymirror.R;

public final class PopupShakeHintLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shakeHintImage;

  @NonNull
  public final ImageView shakeHintOk;

  @NonNull
  public final ImageView shakeSetting;

  private PopupShakeHintLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView shakeHintImage, @NonNull ImageView shakeHintOk,
      @NonNull ImageView shakeSetting) {
    this.rootView = rootView;
    this.shakeHintImage = shakeHintImage;
    this.shakeHintOk = shakeHintOk;
    this.shakeSetting = shakeSetting;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShakeHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShakeHintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for LayoutParams without attaching; addView below joins them only
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.popup_shake_hint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShakeHintLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id set to it. Example: if shake_hint_image resolves
    // but shake_hint_ok does not, the exception names shake_hint_ok and shake_setting is never
    // looked up.
    missingId: {
      id = R.id.shake_hint_image;
      ImageView shakeHintImage = ViewBindings.findChildViewById(rootView, id);
      if (shakeHintImage == null) {
        break missingId;
      }

      id = R.id.shake_hint_ok;
      ImageView shakeHintOk = ViewBindings.findChildViewById(rootView, id);
      if (shakeHintOk == null) {
        break missingId;
      }

      id = R.id.shake_setting;
      ImageView shakeSetting = ViewBindings.findChildViewById(rootView, id);
      if (shakeSetting == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // have passed.
      return new PopupShakeHintLayoutBinding((LinearLayout) rootView, shakeHintImage, shakeHintOk,
          shakeSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
