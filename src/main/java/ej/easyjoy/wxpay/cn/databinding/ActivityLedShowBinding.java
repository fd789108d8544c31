/*
 * Gives typed references to the views of the activity_led_show layout, so callers need no lookups
 * of their own. inflate builds the view tree and passes its root to bind. bind looks up eleven
 * child ids in a fixed order and builds the binding only when every one is found. Otherwise it
 * throws, naming the first id it missed. getRoot returns the top-level FrameLayout.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.led.LedCustomView;
import ej.easyjoy.led.ScrollTextView;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLedShowBinding {
  /**
   * Backs getRoot. The constructor gets the same root object for this field and for the public
   * rootView field, so both point at one FrameLayout.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout bgView;

  @NonNull
  public final LinearLayout hButtonsGroup;

  @NonNull
  public final ImageView hCloseButton;

  @NonNull
  public final ImageView hPlayButton;

  @NonNull
  public final ImageView hSpeechButton;

  @NonNull
  public final ScrollTextView ledContentView;

  @NonNull
  public final LedCustomView ledCustomView;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout vButtonsGroup;

  @NonNull
  public final ImageView vCloseButton;

  @NonNull
  public final ImageView vPlayButton;

  @NonNull
  public final ImageView vSpeechButton;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already null-checked.
   */
  private ActivityLedShowBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout bgView,
      @NonNull LinearLayout hButtonsGroup, @NonNull ImageView hCloseButton,
      @NonNull ImageView hPlayButton, @NonNull ImageView hSpeechButton,
      @NonNull ScrollTextView ledContentView, @NonNull LedCustomView ledCustomView,
      @NonNull FrameLayout rootView, @NonNull LinearLayout vButtonsGroup,
      @NonNull ImageView vCloseButton, @NonNull ImageView vPlayButton,
      @NonNull ImageView vSpeechButton) {
    this.rootLayout = rootLayout;
    this.bgView = bgView;
    this.hButtonsGroup = hButtonsGroup;
    this.hCloseButton = hCloseButton;
    this.hPlayButton = hPlayButton;
    this.hSpeechButton = hSpeechButton;
    this.ledContentView = ledContentView;
    this.ledCustomView = ledCustomView;
    this.rootView = rootView;
    this.vButtonsGroup = vButtonsGroup;
    this.vCloseButton = vCloseButton;
    this.vPlayButton = vPlayButton;
    this.vSpeechButton = vSpeechButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLedShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLedShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from parent while
    // attachment happens once, below. attachToParent true needs a non-null parent, since addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.activity_led_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLedShowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the throw with its id.
    int id;
    missingId: {
      id = R.id.bg_view;
      // findChildViewById is generic, so this assignment checks the view's class. A view with this
      // id but another type fails here with ClassCastException, not the missing-view exception.
      FrameLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.h_buttons_group;
      LinearLayout hButtonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (hButtonsGroup == null) {
        break missingId;
      }

      id = R.id.h_close_button;
      ImageView hCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (hCloseButton == null) {
        break missingId;
      }

      id = R.id.h_play_button;
      ImageView hPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (hPlayButton == null) {
        break missingId;
      }

      id = R.id.h_speech_button;
      ImageView hSpeechButton = ViewBindings.findChildViewById(rootView, id);
      if (hSpeechButton == null) {
        break missingId;
      }

      id = R.id.led_content_view;
      ScrollTextView ledContentView = ViewBindings.findChildViewById(rootView, id);
      if (ledContentView == null) {
        break missingId;
      }

      id = R.id.led_custom_view;
      LedCustomView ledCustomView = ViewBindings.findChildViewById(rootView, id);
      if (ledCustomView == null) {
        break missingId;
      }

      // This cast runs after the first seven lookups. A root that is not a FrameLayout therefore
      // shows up as ClassCastException only once those seven ids have resolved.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.v_buttons_group;
      LinearLayout vButtonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (vButtonsGroup == null) {
        break missingId;
      }

      id = R.id.v_close_button;
      ImageView vCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (vCloseButton == null) {
        break missingId;
      }

      id = R.id.v_play_button;
      ImageView vPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (vPlayButton == null) {
        break missingId;
      }

      id = R.id.v_speech_button;
      ImageView vSpeechButton = ViewBindings.findChildViewById(rootView, id);
      if (vSpeechButton == null) {
        break missingId;
      }

      return new ActivityLedShowBinding((FrameLayout) rootView, bgView, hButtonsGroup, hCloseButton,
          hPlayButton, hSpeechButton, ledContentView, ledCustomView, rootView1, vButtonsGroup,
          vCloseButton, vPlayButton, vSpeechButton);
    }
    // Reached only by a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
