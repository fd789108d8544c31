/*
 * Holds typed references to the views of the fragment_vibrate_test layout, so callers reach them
 * without their own id lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up fifteen child views by id, casts each to its declared type and passes them
 * with the root to the private constructor. bind either returns a binding whose fields are all
 * non-null or throws, naming the first id it could not find. Nothing is looked up again
 * afterwards, so the fields keep pointing at these same view objects for the binding's lifetime.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind, called directly or through
 * inflate.
 */
public final class FragmentVibrateTestBinding {
  /**
   * The inflated layout's top view, exposed through getRoot; it is typed as LinearLayout because
   * bind casts the root to that class.
   */
  private final LinearLayout rootView;

  /**
   * Callers read the public final fields directly; each is set once from bind's lookups, which
   * have already rejected null.
   */
  public final RadioButton modeIntervalButton;

  public final RadioButton modelSustainButton;

  public final ImageView vibrateAnimView;

  public final LinearLayout vibrateIntervalSettingGroup;

  public final TextView vibrateIntervalSettingLeftText;

  public final TextView vibrateIntervalSettingRightText;

  public final TextView vibrateIntervalSettingText;

  /**
   * Only the reference is held; this class sets no range or listener on the SeekBar.
   */
  public final SeekBar vibrateIntervalSettingView;

  public final LinearLayout vibrateStrengthSettingGroup;

  public final TextView vibrateStrengthSettingLeftText;

  public final TextView vibrateStrengthSettingRightText;

  public final TextView vibrateStrengthSettingText;

  public final SeekBar vibrateStrengthSettingView;

  public final ImageView vibrateTestButton;

  public final TextView vibrateTestText;

  /**
   * Plain assignments with no checks; the fields are non-null only because bind is the sole caller
   * and stops before this point on any failed lookup.
   */
  private FragmentVibrateTestBinding(LinearLayout rootView, RadioButton modeIntervalButton,
      RadioButton modelSustainButton, ImageView vibrateAnimView,
      LinearLayout vibrateIntervalSettingGroup, TextView vibrateIntervalSettingLeftText,
      TextView vibrateIntervalSettingRightText, TextView vibrateIntervalSettingText,
      SeekBar vibrateIntervalSettingView, LinearLayout vibrateStrengthSettingGroup,
      TextView vibrateStrengthSettingLeftText, TextView vibrateStrengthSettingRightText,
      TextView vibrateStrengthSettingText, SeekBar vibrateStrengthSettingView,
      ImageView vibrateTestButton, TextView vibrateTestText) {
    this.rootView = rootView;
    this.modeIntervalButton = modeIntervalButton;
    this.modelSustainButton = modelSustainButton;
    this.vibrateAnimView = vibrateAnimView;
    this.vibrateIntervalSettingGroup = vibrateIntervalSettingGroup;
    this.vibrateIntervalSettingLeftText = vibrateIntervalSettingLeftText;
    this.vibrateIntervalSettingRightText = vibrateIntervalSettingRightText;
    this.vibrateIntervalSettingText = vibrateIntervalSettingText;
    this.vibrateIntervalSettingView = vibrateIntervalSettingView;
    this.vibrateStrengthSettingGroup = vibrateStrengthSettingGroup;
    this.vibrateStrengthSettingLeftText = vibrateStrengthSettingLeftText;
    this.vibrateStrengthSettingRightText = vibrateStrengthSettingRightText;
    this.vibrateStrengthSettingText = vibrateStrengthSettingText;
    this.vibrateStrengthSettingView = vibrateStrengthSettingView;
    this.vibrateTestButton = vibrateTestButton;
    this.vibrateTestText = vibrateTestText;
  }

  /**
   * Returns the same view object bind received, not a copy, so changes to it show in the live
   * layout.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes have no parent to build LayoutParams from;
   * use the three-argument form when a container is known.
   */
  public static FragmentVibrateTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentVibrateTestBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent, while parent still gives the root suitable LayoutParams. When attachToParent is
    // true the root is added by hand, and a null parent then throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_vibrate_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root in both cases, so a layout missing a required id fails here,
    // after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose own class is LinearLayout and whose subtree holds every required id; a
   * mismatch in either throws rather than returning null.
   */
  public static FragmentVibrateTestBinding bind(View rootView) {
    // id holds the view currently looked up, so the error names the first missing one.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only the path where
    // all fifteen views are found reaches the return inside it.
    missingId: {
      id = R.id.mode_interval_button;
      // Lookups run in alphabetical order of id. If both mode_interval_button and
      // vibrate_test_button were absent, the message would name mode_interval_button, because the
      // first failure ends the search. A view found under an id but of another class fails its
      // cast with ClassCastException instead.
      RadioButton modeIntervalButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (modeIntervalButton == null) {
        break missingId;
      }

      id = R.id.model_sustain_button;
      RadioButton modelSustainButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (modelSustainButton == null) {
        break missingId;
      }

      id = R.id.vibrate_anim_view;
      ImageView vibrateAnimView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vibrateAnimView == null) {
        break missingId;
      }

      id = R.id.vibrate_interval_setting_group;
      LinearLayout vibrateIntervalSettingGroup =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vibrateIntervalSettingGroup == null) {
        break missingId;
      }

      id = R.id.vibrate_interval_setting_left_text;
      TextView vibrateIntervalSettingLeftText =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vibrateIntervalSettingLeftText == null) {
        break missingId;
      }

      id = R.id.vibrate_interval_setting_right_text;
      TextView vibrateIntervalSettingRightText =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vibrateIntervalSettingRightText == null) {
        break missingId;
      }

      id = R.id.vibrate_interval_setting_text;
      TextView vibrateIntervalSettingText =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vibrateIntervalSettingText == null) {
        break missingId;
      }

      id = R.id.vibrate_interval_setting_view;
      SeekBar vibrateIntervalSettingView =
          (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (vibrateIntervalSettingView == null) {
        break missingId;
      }

      id = R.id.vibrate_strength_setting_group;
      LinearLayout vibrateStrengthSettingGroup =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vibrateStrengthSettingGroup == null) {
        break missingId;
      }

      id = R.id.vibrate_strength_setting_left_text;
      TextView vibrateStrengthSettingLeftText =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vibrateStrengthSettingLeftText == null) {
        break missingId;
      }

      id = R.id.vibrate_strength_setting_right_text;
      TextView vibrateStrengthSettingRightText =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vibrateStrengthSettingRightText == null) {
        break missingId;
      }

      id = R.id.vibrate_strength_setting_text;
      TextView vibrateStrengthSettingText =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vibrateStrengthSettingText == null) {
        break missingId;
      }

      id = R.id.vibrate_strength_setting_view;
      SeekBar vibrateStrengthSettingView =
          (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (vibrateStrengthSettingView == null) {
        break missingId;
      }

      id = R.id.vibrate_test_button;
      ImageView vibrateTestButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vibrateTestButton == null) {
        break missingId;
      }

      id = R.id.vibrate_test_text;
      TextView vibrateTestText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vibrateTestText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a root of another class, even
      // when every child was found.
      return new FragmentVibrateTestBinding((LinearLayout) rootView, modeIntervalButton,
          modelSustainButton, vibrateAnimView, vibrateIntervalSettingGroup,
          vibrateIntervalSettingLeftText, vibrateIntervalSettingRightText,
          vibrateIntervalSettingText, vibrateIntervalSettingView, vibrateStrengthSettingGroup,
          vibrateStrengthSettingLeftText, vibrateStrengthSettingRightText,
          vibrateStrengthSettingText, vibrateStrengthSettingView, vibrateTestButton,
          vibrateTestText);
    }
    // getResourceName turns the int id into its full name, of the form package:type/entry, for a
    // readable message. id is always assigned here, because each break follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
