/*
 * Binds the unit popup layout: a LinearLayout root and three TextViews named hourButton,
 * minuteButton and secondButton. inflate builds the tree and calls bind. bind finds each TextView
 * by id and returns the holder only when all three exist; otherwise it throws a
 * NullPointerException naming the first one absent.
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

public final class TimeCalUnitPopupLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hourButton;

  @NonNull
  public final TextView minuteButton;

  @NonNull
  public final TextView secondButton;

  private TimeCalUnitPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hourButton, @NonNull TextView minuteButton, @NonNull TextView secondButton) {
    this.rootView = rootView;
    this.hourButton = hourButton;
    this.minuteButton = minuteButton;
    this.secondButton = secondButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeCalUnitPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeCalUnitPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView leaves getRoot returning the popup
    // root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.time_cal_unit_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeCalUnitPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If hour_button is found but minute_button is not, the break leaves id at R.id.minute_button.
    // The exception then names that view, and the second_button lookup never runs.
    missingId: {
      id = R.id.hour_button;
      TextView hourButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hourButton == null) {
        break missingId;
      }

      id = R.id.minute_button;
      TextView minuteButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minuteButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      TextView secondButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout and throws ClassCastException for any other view
      // type.
      return new TimeCalUnitPopupLayoutBinding((LinearLayout) rootView, hourButton, minuteButton,
          secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
