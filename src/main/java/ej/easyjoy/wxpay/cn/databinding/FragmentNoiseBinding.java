/*
 * Wraps the fragment_noise layout tree and holds a typed, non-null reference to each of its twenty
 * named child views plus the root LinearLayout. Instances come only from bind. Either inflate
 * overload reaches bind after inflating the layout, or a caller can pass bind a view tree it
 * already has. bind looks the ids up in a fixed order and stops at the first absent one with a
 * NullPointerException naming that id, so a returned object has every field set. The fields are
 * final, so a binding stays tied to one inflated tree, and a new tree needs a new bind call.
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

import com.carlos.voiceline.mylibrary.VoiceLineView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentNoiseBinding {
  /**
   * The tree's top view, kept private and exposed through getRoot. bind casts the passed view to
   * LinearLayout, so a layout whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCursor;

  /**
   * The max, min and plain value views each come as five numbered ImageViews, each bound to its
   * own id, such as max_value_view_1 through max_value_view_5. Code that walks them by index has
   * to map 1..5 to these fields itself.
   */
  @NonNull
  public final ImageView maxValueView1;

  @NonNull
  public final ImageView maxValueView2;

  @NonNull
  public final ImageView maxValueView3;

  @NonNull
  public final ImageView maxValueView4;

  @NonNull
  public final ImageView maxValueView5;

  @NonNull
  public final ImageView minValueView1;

  @NonNull
  public final ImageView minValueView2;

  @NonNull
  public final ImageView minValueView3;

  @NonNull
  public final ImageView minValueView4;

  @NonNull
  public final ImageView minValueView5;

  @NonNull
  public final LinearLayout noiseView;

  @NonNull
  public final ImageView startTest;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView valueView1;

  @NonNull
  public final ImageView valueView2;

  @NonNull
  public final ImageView valueView3;

  @NonNull
  public final ImageView valueView4;

  @NonNull
  public final ImageView valueView5;

  @NonNull
  public final VoiceLineView voiceLine;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup has returned non-null.
   */
  private FragmentNoiseBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCursor,
      @NonNull ImageView maxValueView1, @NonNull ImageView maxValueView2,
      @NonNull ImageView maxValueView3, @NonNull ImageView maxValueView4,
      @NonNull ImageView maxValueView5, @NonNull ImageView minValueView1,
      @NonNull ImageView minValueView2, @NonNull ImageView minValueView3,
      @NonNull ImageView minValueView4, @NonNull ImageView minValueView5,
      @NonNull LinearLayout noiseView, @NonNull ImageView startTest, @NonNull TextView timeText,
      @NonNull ImageView valueView1, @NonNull ImageView valueView2, @NonNull ImageView valueView3,
      @NonNull ImageView valueView4, @NonNull ImageView valueView5,
      @NonNull VoiceLineView voiceLine) {
    this.rootView = rootView;
    this.imageCursor = imageCursor;
    this.maxValueView1 = maxValueView1;
    this.maxValueView2 = maxValueView2;
    this.maxValueView3 = maxValueView3;
    this.maxValueView4 = maxValueView4;
    this.maxValueView5 = maxValueView5;
    this.minValueView1 = minValueView1;
    this.minValueView2 = minValueView2;
    this.minValueView3 = minValueView3;
    this.minValueView4 = minValueView4;
    this.minValueView5 = minValueView5;
    this.noiseView = noiseView;
    this.startTest = startTest;
    this.timeText = timeText;
    this.valueView1 = valueView1;
    this.valueView2 = valueView2;
    this.valueView3 = valueView3;
    this.valueView4 = valueView4;
    this.valueView5 = valueView5;
    this.voiceLine = voiceLine;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container,
   * and the caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout params that suit it, even when attachToParent
   * is false.
   */
  @NonNull
  public static FragmentNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand below, so bind receives the
    // layout's own root rather than the parent that LayoutInflater returns when attaching.
    View root = inflater.inflate(R.layout.fragment_noise, parent, false);
    // With attachToParent true and a null parent, the addView call throws NullPointerException, so
    // true is only valid with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoiseBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.image_cursor;
      // findChildViewById takes its return type from the variable, so a view with this id but of
      // another class throws ClassCastException here instead of being reported as missing.
      ImageView imageCursor = ViewBindings.findChildViewById(rootView, id);
      if (imageCursor == null) {
        break missingId;
      }

      id = R.id.max_value_view_1;
      ImageView maxValueView1 = ViewBindings.findChildViewById(rootView, id);
      if (maxValueView1 == null) {
        break missingId;
      }

      id = R.id.max_value_view_2;
      ImageView maxValueView2 = ViewBindings.findChildViewById(rootView, id);
      if (maxValueView2 == null) {
        break missingId;
      }

      id = R.id.max_value_view_3;
      ImageView maxValueView3 = ViewBindings.findChildViewById(rootView, id);
      if (maxValueView3 == null) {
        break missingId;
      }

      id = R.id.max_value_view_4;
      ImageView maxValueView4 = ViewBindings.findChildViewById(rootView, id);
      if (maxValueView4 == null) {
        break missingId;
      }

      id = R.id.max_value_view_5;
      ImageView maxValueView5 = ViewBindings.findChildViewById(rootView, id);
      if (maxValueView5 == null) {
        break missingId;
      }

      id = R.id.min_value_view_1;
      ImageView minValueView1 = ViewBindings.findChildViewById(rootView, id);
      if (minValueView1 == null) {
        break missingId;
      }

      id = R.id.min_value_view_2;
      ImageView minValueView2 = ViewBindings.findChildViewById(rootView, id);
      if (minValueView2 == null) {
        break missingId;
      }

      id = R.id.min_value_view_3;
      ImageView minValueView3 = ViewBindings.findChildViewById(rootView, id);
      if (minValueView3 == null) {
        break missingId;
      }

      id = R.id.min_value_view_4;
      ImageView minValueView4 = ViewBindings.findChildViewById(rootView, id);
      if (minValueView4 == null) {
        break missingId;
      }

      id = R.id.min_value_view_5;
      ImageView minValueView5 = ViewBindings.findChildViewById(rootView, id);
      if (minValueView5 == null) {
        break missingId;
      }

      id = R.id.noise_view;
      LinearLayout noiseView = ViewBindings.findChildViewById(rootView, id);
      if (noiseView == null) {
        break missingId;
      }

      id = R.id.start_test;
      ImageView startTest = ViewBindings.findChildViewById(rootView, id);
      if (startTest == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.value_view_1;
      ImageView valueView1 = ViewBindings.findChildViewById(rootView, id);
      if (valueView1 == null) {
        break missingId;
      }

      id = R.id.value_view_2;
      ImageView valueView2 = ViewBindings.findChildViewById(rootView, id);
      if (valueView2 == null) {
        break missingId;
      }

      id = R.id.value_view_3;
      ImageView valueView3 = ViewBindings.findChildViewById(rootView, id);
      if (valueView3 == null) {
        break missingId;
      }

      id = R.id.value_view_4;
      ImageView valueView4 = ViewBindings.findChildViewById(rootView, id);
      if (valueView4 == null) {
        break missingId;
      }

      id = R.id.value_view_5;
      ImageView valueView5 = ViewBindings.findChildViewById(rootView, id);
      if (valueView5 == null) {
        break missingId;
      }

      id = R.id.voice_line;
      // voiceLine is the one field typed from the com.carlos.voiceline library, and the view with
      // id voice_line must be a VoiceLineView or this assignment fails.
      VoiceLineView voiceLine = ViewBindings.findChildViewById(rootView, id);
      if (voiceLine == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, and since most of them are
      // ImageView, a swapped pair would still compile and bind a field to the wrong view.
      return new FragmentNoiseBinding((LinearLayout) rootView, imageCursor, maxValueView1,
          maxValueView2, maxValueView3, maxValueView4, maxValueView5, minValueView1, minValueView2,
          minValueView3, minValueView4, minValueView5, noiseView, startTest, timeText, valueView1,
          valueView2, valueView3, valueView4, valueView5, voiceLine);
    }
    // id still holds the value set just before the failed lookup. For example, if both
    // max_value_view_3 and time_text are absent, the break at max_value_view_3 comes first, so
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
