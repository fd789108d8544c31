/*
 * Binds sound_choose_adapter_layout, a LinearLayout containing an inner LinearLayout called group,
 * an ImageView and three TextViews for a title, a message and a value. Callers inflate through
 * either overload or pass an existing view to bind, which resolves all five children in a fixed
 * order. A binding is built only once every lookup succeeds; otherwise bind throws, naming the
 * first missing id.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class SoundChooseAdapterLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A descendant container with id group, separate from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout group;

  @NonNull
  public final ImageView soundImageView;

  @NonNull
  public final TextView soundMessageView;

  @NonNull
  public final TextView soundTitleView;

  @NonNull
  public final TextView soundValueView;

  private SoundChooseAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout group, @NonNull ImageView soundImageView,
      @NonNull TextView soundMessageView, @NonNull TextView soundTitleView,
      @NonNull TextView soundValueView) {
    this.rootView = rootView;
    this.group = group;
    this.soundImageView = soundImageView;
    this.soundMessageView = soundMessageView;
    this.soundTitleView = soundTitleView;
    this.soundValueView = soundValueView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoundChooseAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoundChooseAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached to parent only when attachToParent is true, and in that case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.sound_choose_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoundChooseAdapterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is group, sound_image_view, sound_message_view, sound_title_view, then
    // sound_value_view. This order decides which id the error names when several are absent.
    missingId: {
      id = R.id.group;
      LinearLayout group = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.sound_image_view;
      // The cast fails with ClassCastException if the view with this id is not an ImageView.
      ImageView soundImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (soundImageView == null) {
        break missingId;
      }

      id = R.id.sound_message_view;
      TextView soundMessageView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (soundMessageView == null) {
        break missingId;
      }

      id = R.id.sound_title_view;
      TextView soundTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (soundTitleView == null) {
        break missingId;
      }

      id = R.id.sound_value_view;
      TextView soundValueView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (soundValueView == null) {
        break missingId;
      }

      return new SoundChooseAdapterLayoutBinding((LinearLayout) rootView, group, soundImageView,
          soundMessageView, soundTitleView, soundValueView);
    }
    // For example, with group and sound_image_view present but sound_message_view absent, the
    // exception reports sound_message_view and the two later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
