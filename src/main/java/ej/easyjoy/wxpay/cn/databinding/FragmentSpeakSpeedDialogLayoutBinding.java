/*
 * Binds the fragment_speak_speed_dialog_layout layout: a LinearLayout root with cancel, confirm
 * and speed-default TextViews, an ImageView, two SeekBars and a LinearLayout container. inflate
 * creates the tree and passes it to bind. bind looks up the seven ids in a fixed order and throws
 * a NullPointerException naming the first one missing. The private constructor runs only when all
 * seven are found, so either entry point yields a holder whose fields are all non-null.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSpeakSpeedDialogLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView speakTryButton;

  @NonNull
  public final TextView speedDefaultButton;

  /**
   * The SeekBar's range and progress come from the layout or the caller; the holder does not set
   * them.
   */
  @NonNull
  public final SeekBar speedProcessView;

  /**
   * Typed as a LinearLayout, so bind's cast requires the view with this id to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout ttsSettingsButton;

  /**
   * A second SeekBar, separate from speedProcessView; the holder does not configure either one.
   */
  @NonNull
  public final SeekBar volumeProcessView;

  private FragmentSpeakSpeedDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull ImageView speakTryButton, @NonNull TextView speedDefaultButton,
      @NonNull SeekBar speedProcessView, @NonNull LinearLayout ttsSettingsButton,
      @NonNull SeekBar volumeProcessView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.speakTryButton = speakTryButton;
    this.speedDefaultButton = speedDefaultButton;
    this.speedProcessView = speedProcessView;
    this.ttsSettingsButton = ttsSettingsButton;
    this.volumeProcessView = volumeProcessView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeakSpeedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeakSpeedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; with attachment the inflater would return the parent instead of
    // the root that bind expects.
    View root = inflater.inflate(R.layout.fragment_speak_speed_dialog_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeakSpeedDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is cancel, confirm, speak_try, speed_default, speed_process, tts_settings,
    // volume_process. For example, if speed_process_view and volume_process_view are both missing,
    // the error names speed_process_view.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.speak_try_button;
      ImageView speakTryButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (speakTryButton == null) {
        break missingId;
      }

      id = R.id.speed_default_button;
      TextView speedDefaultButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speedDefaultButton == null) {
        break missingId;
      }

      id = R.id.speed_process_view;
      // The cast throws ClassCastException if the view with this id is not a SeekBar.
      SeekBar speedProcessView = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (speedProcessView == null) {
        break missingId;
      }

      id = R.id.tts_settings_button;
      LinearLayout ttsSettingsButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ttsSettingsButton == null) {
        break missingId;
      }

      id = R.id.volume_process_view;
      SeekBar volumeProcessView = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (volumeProcessView == null) {
        break missingId;
      }

      return new FragmentSpeakSpeedDialogLayoutBinding((LinearLayout) rootView, cancelButton,
          confirmButton, speakTryButton, speedDefaultButton, speedProcessView, ttsSettingsButton,
          volumeProcessView);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
