/*
 * Gives typed access to the views of the activity_speech layout. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by ID in a fixed order and stops at
 * the first one absent. Only when all ten are found does it wrap the root and children in one
 * instance. Every field is final and set only by the private constructor, so a returned binding
 * never holds a null view. Callers read the public fields directly and use getRoot to place or
 * show the tree.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("ALL")
public final class ActivitySpeechBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView speakTryButton;

  @NonNull
  public final LinearLayout speechBetweenTimeGroup;

  @NonNull
  public final TextView speechBetweenTimeView;

  /**
   * Typed as EditText, so callers can read or replace the entered text without a cast.
   */
  @NonNull
  public final EditText speechContentView;

  @NonNull
  public final TextView speedDefaultButton;

  @NonNull
  public final SeekBar speedProcessView;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final TextView stopButton;

  @NonNull
  public final LinearLayout ttsSettingsButton;

  @NonNull
  public final SeekBar volumeProcessView;

  /**
   * Private, so the only way to get an instance is through bind, which passes views it has already
   * checked for null.
   */
  private ActivitySpeechBinding(@NonNull LinearLayout rootView, @NonNull ImageView speakTryButton,
      @NonNull LinearLayout speechBetweenTimeGroup, @NonNull TextView speechBetweenTimeView,
      @NonNull EditText speechContentView, @NonNull TextView speedDefaultButton,
      @NonNull SeekBar speedProcessView, @NonNull TextView startButton,
      @NonNull TextView stopButton, @NonNull LinearLayout ttsSettingsButton,
      @NonNull SeekBar volumeProcessView) {
    this.rootView = rootView;
    this.speakTryButton = speakTryButton;
    this.speechBetweenTimeGroup = speechBetweenTimeGroup;
    this.speechBetweenTimeView = speechBetweenTimeView;
    this.speechContentView = speechContentView;
    this.speedDefaultButton = speedDefaultButton;
    this.speedProcessView = speedProcessView;
    this.startButton = startButton;
    this.stopButton = stopButton;
    this.ttsSettingsButton = ttsSettingsButton;
    this.volumeProcessView = volumeProcessView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeechBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the layout's own root rather
    // than the parent. A non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_speech, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeechBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view just searched. For
      // example, a missing stop_button leaves id at R.id.stop_button, and tts_settings_button and
      // volume_process_view are never checked.
      id = R.id.speak_try_button;
      ImageView speakTryButton = ViewBindings.findChildViewById(rootView, id);
      if (speakTryButton == null) {
        break missingId;
      }

      id = R.id.speech_between_time_group;
      LinearLayout speechBetweenTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (speechBetweenTimeGroup == null) {
        break missingId;
      }

      id = R.id.speech_between_time_view;
      TextView speechBetweenTimeView = ViewBindings.findChildViewById(rootView, id);
      if (speechBetweenTimeView == null) {
        break missingId;
      }

      id = R.id.speech_content_view;
      EditText speechContentView = ViewBindings.findChildViewById(rootView, id);
      if (speechContentView == null) {
        break missingId;
      }

      id = R.id.speed_default_button;
      TextView speedDefaultButton = ViewBindings.findChildViewById(rootView, id);
      if (speedDefaultButton == null) {
        break missingId;
      }

      id = R.id.speed_process_view;
      SeekBar speedProcessView = ViewBindings.findChildViewById(rootView, id);
      if (speedProcessView == null) {
        break missingId;
      }

      id = R.id.start_button;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.stop_button;
      TextView stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.tts_settings_button;
      LinearLayout ttsSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (ttsSettingsButton == null) {
        break missingId;
      }

      id = R.id.volume_process_view;
      SeekBar volumeProcessView = ViewBindings.findChildViewById(rootView, id);
      if (volumeProcessView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, even when
      // every child was found.
      return new ActivitySpeechBinding((LinearLayout) rootView, speakTryButton,
          speechBetweenTimeGroup, speechBetweenTimeView, speechContentView, speedDefaultButton,
          speedProcessView, startButton, stopButton, ttsSettingsButton, volumeProcessView);
    }
    // Reached only through a break. It turns the numeric ID into its full resource name, one
    // ending in id/speed_process_view for instance, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
