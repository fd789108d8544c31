/*
 * Binds the fragment_angle_cal tree and exposes 22 child views found by id, grouped by the
 * prefixes angle_, change_, decimal_ and number_, including three EditText and TextView pairs, a
 * decimal EditText and a RecyclerView. Both inflate overloads build the tree and delegate to bind.
 * bind checks the 22 ids in alphabetical order, stops at the first missing one and throws a
 * NullPointerException naming it. Only when every lookup succeeds is the root cast to LinearLayout
 * and the instance built, so all public references are non-null for its lifetime.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ej.easyjoy.wxpay.cn.R;

public final class FragmentAngleCalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared LinearLayout, not Button: bind needs views of this type under angle_button_1 to
   * angle_button_3, and a view of another type there fails with ClassCastException at its
   * assignment.
   */
  @NonNull
  public final LinearLayout angleButton1;

  @NonNull
  public final LinearLayout angleButton2;

  @NonNull
  public final LinearLayout angleButton3;

  @NonNull
  public final LinearLayout angleGroup;

  @NonNull
  public final LinearLayout angleResultGroup;

  /**
   * The single result TextView; bind requires it alongside its angle_result_group container.
   */
  @NonNull
  public final TextView angleResultView;

  /**
   * The three angle EditTexts are exposed as found; this class sets no text, input type or
   * listener on them.
   */
  @NonNull
  public final EditText angleText1;

  @NonNull
  public final EditText angleText2;

  @NonNull
  public final EditText angleText3;

  /**
   * Unit TextViews, one per angle EditText, matched by the shared suffix 1 to 3.
   */
  @NonNull
  public final TextView angleUnit1;

  @NonNull
  public final TextView angleUnit2;

  @NonNull
  public final TextView angleUnit3;

  @NonNull
  public final ImageView change1Button;

  @NonNull
  public final ImageView change2Button;

  @NonNull
  public final TextView decimalUnitView;

  /**
   * Separate from the three angle inputs; bind resolves it under decimal_view together with its
   * unit TextView decimal_unit_view.
   */
  @NonNull
  public final EditText decimalView;

  @NonNull
  public final ImageView numberBackView;

  @NonNull
  public final ImageView numberCalView;

  @NonNull
  public final LinearLayout numberGroup;

  @NonNull
  public final ImageView numberMinusView;

  /**
   * Found by id only; no adapter or layout manager is set here, so it shows nothing until a caller
   * supplies them.
   */
  @NonNull
  public final RecyclerView numberRecyclerView;

  @NonNull
  public final LinearLayout numberRightTopGroup;

  /**
   * Private, so only bind creates instances. The parameter order must match the call in bind;
   * several parameters share a type, such as the three EditText and the three unit TextView, so
   * swapping two arguments would still compile and silently attach fields to the wrong views.
   */
  private FragmentAngleCalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout angleButton1, @NonNull LinearLayout angleButton2,
      @NonNull LinearLayout angleButton3, @NonNull LinearLayout angleGroup,
      @NonNull LinearLayout angleResultGroup, @NonNull TextView angleResultView,
      @NonNull EditText angleText1, @NonNull EditText angleText2, @NonNull EditText angleText3,
      @NonNull TextView angleUnit1, @NonNull TextView angleUnit2, @NonNull TextView angleUnit3,
      @NonNull ImageView change1Button, @NonNull ImageView change2Button,
      @NonNull TextView decimalUnitView, @NonNull EditText decimalView,
      @NonNull ImageView numberBackView, @NonNull ImageView numberCalView,
      @NonNull LinearLayout numberGroup, @NonNull ImageView numberMinusView,
      @NonNull RecyclerView numberRecyclerView, @NonNull LinearLayout numberRightTopGroup) {
    this.rootView = rootView;
    this.angleButton1 = angleButton1;
    this.angleButton2 = angleButton2;
    this.angleButton3 = angleButton3;
    this.angleGroup = angleGroup;
    this.angleResultGroup = angleResultGroup;
    this.angleResultView = angleResultView;
    this.angleText1 = angleText1;
    this.angleText2 = angleText2;
    this.angleText3 = angleText3;
    this.angleUnit1 = angleUnit1;
    this.angleUnit2 = angleUnit2;
    this.angleUnit3 = angleUnit3;
    this.change1Button = change1Button;
    this.change2Button = change2Button;
    this.decimalUnitView = decimalUnitView;
    this.decimalView = decimalView;
    this.numberBackView = numberBackView;
    this.numberCalView = numberCalView;
    this.numberGroup = numberGroup;
    this.numberMinusView = numberMinusView;
    this.numberRecyclerView = numberRecyclerView;
    this.numberRightTopGroup = numberRightTopGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAngleCalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAngleCalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params; the addView
    // below attaches on request and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_angle_cal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAngleCalBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if angle_unit_2 is missing, the ten lookups before it succeed, id equals
    // R.id.angle_unit_2 at the break, the eleven after it never run, and the message ends with
    // id/angle_unit_2.
    missingId: {
      id = R.id.angle_button_1;
      LinearLayout angleButton1 = ViewBindings.findChildViewById(rootView, id);
      if (angleButton1 == null) {
        break missingId;
      }

      id = R.id.angle_button_2;
      LinearLayout angleButton2 = ViewBindings.findChildViewById(rootView, id);
      if (angleButton2 == null) {
        break missingId;
      }

      id = R.id.angle_button_3;
      LinearLayout angleButton3 = ViewBindings.findChildViewById(rootView, id);
      if (angleButton3 == null) {
        break missingId;
      }

      id = R.id.angle_group;
      LinearLayout angleGroup = ViewBindings.findChildViewById(rootView, id);
      if (angleGroup == null) {
        break missingId;
      }

      id = R.id.angle_result_group;
      LinearLayout angleResultGroup = ViewBindings.findChildViewById(rootView, id);
      if (angleResultGroup == null) {
        break missingId;
      }

      id = R.id.angle_result_view;
      TextView angleResultView = ViewBindings.findChildViewById(rootView, id);
      if (angleResultView == null) {
        break missingId;
      }

      id = R.id.angle_text_1;
      EditText angleText1 = ViewBindings.findChildViewById(rootView, id);
      if (angleText1 == null) {
        break missingId;
      }

      id = R.id.angle_text_2;
      EditText angleText2 = ViewBindings.findChildViewById(rootView, id);
      if (angleText2 == null) {
        break missingId;
      }

      id = R.id.angle_text_3;
      EditText angleText3 = ViewBindings.findChildViewById(rootView, id);
      if (angleText3 == null) {
        break missingId;
      }

      id = R.id.angle_unit_1;
      TextView angleUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (angleUnit1 == null) {
        break missingId;
      }

      id = R.id.angle_unit_2;
      TextView angleUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (angleUnit2 == null) {
        break missingId;
      }

      id = R.id.angle_unit_3;
      TextView angleUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (angleUnit3 == null) {
        break missingId;
      }

      id = R.id.change_1_button;
      ImageView change1Button = ViewBindings.findChildViewById(rootView, id);
      if (change1Button == null) {
        break missingId;
      }

      id = R.id.change_2_button;
      ImageView change2Button = ViewBindings.findChildViewById(rootView, id);
      if (change2Button == null) {
        break missingId;
      }

      id = R.id.decimal_unit_view;
      TextView decimalUnitView = ViewBindings.findChildViewById(rootView, id);
      if (decimalUnitView == null) {
        break missingId;
      }

      id = R.id.decimal_view;
      EditText decimalView = ViewBindings.findChildViewById(rootView, id);
      if (decimalView == null) {
        break missingId;
      }

      id = R.id.number_back_view;
      ImageView numberBackView = ViewBindings.findChildViewById(rootView, id);
      if (numberBackView == null) {
        break missingId;
      }

      id = R.id.number_cal_view;
      ImageView numberCalView = ViewBindings.findChildViewById(rootView, id);
      if (numberCalView == null) {
        break missingId;
      }

      id = R.id.number_group;
      LinearLayout numberGroup = ViewBindings.findChildViewById(rootView, id);
      if (numberGroup == null) {
        break missingId;
      }

      id = R.id.number_minus_view;
      ImageView numberMinusView = ViewBindings.findChildViewById(rootView, id);
      if (numberMinusView == null) {
        break missingId;
      }

      id = R.id.number_recycler_view;
      // The assignment target sets the expected type, so a non-RecyclerView under
      // number_recycler_view throws ClassCastException here.
      RecyclerView numberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (numberRecyclerView == null) {
        break missingId;
      }

      id = R.id.number_right_top_group;
      LinearLayout numberRightTopGroup = ViewBindings.findChildViewById(rootView, id);
      if (numberRightTopGroup == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root cast can still throw
      // ClassCastException after all 22 children were found.
      return new FragmentAngleCalBinding((LinearLayout) rootView, angleButton1, angleButton2,
          angleButton3, angleGroup, angleResultGroup, angleResultView, angleText1, angleText2,
          angleText3, angleUnit1, angleUnit2, angleUnit3, change1Button, change2Button,
          decimalUnitView, decimalView, numberBackView, numberCalView, numberGroup, numberMinusView,
          numberRecyclerView, numberRightTopGroup);
    }
    // Resolves the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
