/*
 * Wraps the led_speech_between_time_popup_layout layout: a LinearLayout root and four TextViews
 * numbered 1 to 4. inflate creates the tree and calls bind, which fetches the four TextViews in
 * numeric order. It builds the binding only if all four are present, and otherwise throws with the
 * missing name. The fields are final, so a binding always refers to the one tree it was bound to.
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

public final class LedSpeechBetweenTimePopupLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView betweenTime1;

  @NonNull
  public final TextView betweenTime2;

  @NonNull
  public final TextView betweenTime3;

  @NonNull
  public final TextView betweenTime4;

  private LedSpeechBetweenTimePopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView betweenTime1, @NonNull TextView betweenTime2,
      @NonNull TextView betweenTime3, @NonNull TextView betweenTime4) {
    this.rootView = rootView;
    this.betweenTime1 = betweenTime1;
    this.betweenTime2 = betweenTime2;
    this.betweenTime3 = betweenTime3;
    this.betweenTime4 = betweenTime4;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LedSpeechBetweenTimePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LedSpeechBetweenTimePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the addView below is the only attach. With a null parent
    // and attachToParent true, the call fails there with NullPointerException.
    View root = inflater.inflate(R.layout.led_speech_between_time_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LedSpeechBetweenTimePopupLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its id.
    int id;
    // If between_time_3 is absent, id stays R.id.between_time_3 at the break and between_time_4 is
    // never looked up.
    missingId: {
      id = R.id.between_time_1;
      TextView betweenTime1 = ViewBindings.findChildViewById(rootView, id);
      if (betweenTime1 == null) {
        break missingId;
      }

      id = R.id.between_time_2;
      TextView betweenTime2 = ViewBindings.findChildViewById(rootView, id);
      if (betweenTime2 == null) {
        break missingId;
      }

      id = R.id.between_time_3;
      TextView betweenTime3 = ViewBindings.findChildViewById(rootView, id);
      if (betweenTime3 == null) {
        break missingId;
      }

      id = R.id.between_time_4;
      TextView betweenTime4 = ViewBindings.findChildViewById(rootView, id);
      if (betweenTime4 == null) {
        break missingId;
      }

      return new LedSpeechBetweenTimePopupLayoutBinding((LinearLayout) rootView, betweenTime1,
          betweenTime2, betweenTime3, betweenTime4);
    }
    // Builds the message from the resource name, so it shows the id's name rather than its
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
