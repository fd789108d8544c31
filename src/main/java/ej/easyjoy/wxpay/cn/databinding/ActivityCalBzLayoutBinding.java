/*
 * Holds typed references to every view of the activity_cal_bz_layout layout. These are the
 * CalKxButton keys for digits, operators, dot, brackets, percent_sign, c and bksp, plus the input
 * EditText with its group and divider. They also include TextViews for history, result, mem, tip
 * and number conversion, and the banner and button containers. inflate creates the tree
 * unattached, optionally adds it to a parent, and passes it to bind. bind resolves each child by
 * ID, alphabetically by name, and stops at the first one missing. Only when all are found does it
 * call the private constructor, so each field of a built binding is non-null.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.cal.view.CalKxButton;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityCalBzLayoutBinding {
  /**
   * Refers to the same LinearLayout as bzLayout, because bind passes the root for both.
   */
  private final LinearLayout rootView;

  public final CalKxButton add;

  public final LinearLayout bannerGroup;

  public final CalKxButton bksp;

  public final CalKxButton brackets;

  public final LinearLayout buttonLayout;

  /**
   * Not looked up by ID. bind assigns the root view itself here, so this field can never be the
   * missing view reported by bind.
   */
  public final LinearLayout bzLayout;

  public final CalKxButton c;

  public final CalKxButton divide;

  public final CalKxButton dot;

  public final CalKxButton eight;

  public final CalKxButton equal;

  public final CalKxButton five;

  public final CalKxButton four;

  public final TextView historyView;

  /**
   * The only EditText; bind casts the found view to EditText, so a view of another type with this
   * ID fails with ClassCastException.
   */
  public final EditText input;

  /**
   * Typed as plain View, so bind applies no cast and accepts a view of any type with this ID.
   */
  public final View inputDividerView;

  public final FrameLayout inputGroup;

  public final TextView mem;

  public final CalKxButton mul;

  public final CalKxButton nine;

  public final TextView numberConvertView;

  public final CalKxButton one;

  public final CalKxButton percentSign;

  public final TextView resultView;

  public final CalKxButton seven;

  public final CalKxButton six;

  public final CalKxButton sub;

  public final CalKxButton three;

  public final TextView tip;

  public final CalKxButton two;

  public final CalKxButton zero;

  /**
   * Called only from bind, after every lookup has succeeded. It stores its arguments as given,
   * with no checks of its own.
   */
  private ActivityCalBzLayoutBinding(LinearLayout rootView, CalKxButton add,
                                     LinearLayout bannerGroup, CalKxButton bksp, CalKxButton brackets,
                                     LinearLayout buttonLayout, LinearLayout bzLayout, CalKxButton c,
                                     CalKxButton divide, CalKxButton dot, CalKxButton eight,
                                     CalKxButton equal, CalKxButton five, CalKxButton four,
                                     TextView historyView, EditText input, View inputDividerView,
                                     FrameLayout inputGroup, TextView mem, CalKxButton mul,
                                     CalKxButton nine, TextView numberConvertView, CalKxButton one,
                                     CalKxButton percentSign, TextView resultView, CalKxButton seven,
                                     CalKxButton six, CalKxButton sub, CalKxButton three, TextView tip,
                                     CalKxButton two, CalKxButton zero) {
    this.rootView = rootView;
    this.add = add;
    this.bannerGroup = bannerGroup;
    this.bksp = bksp;
    this.brackets = brackets;
    this.buttonLayout = buttonLayout;
    this.bzLayout = bzLayout;
    this.c = c;
    this.divide = divide;
    this.dot = dot;
    this.eight = eight;
    this.equal = equal;
    this.five = five;
    this.four = four;
    this.historyView = historyView;
    this.input = input;
    this.inputDividerView = inputDividerView;
    this.inputGroup = inputGroup;
    this.mem = mem;
    this.mul = mul;
    this.nine = nine;
    this.numberConvertView = numberConvertView;
    this.one = one;
    this.percentSign = percentSign;
    this.resultView = resultView;
    this.seven = seven;
    this.six = six;
    this.sub = sub;
    this.three = three;
    this.tip = tip;
    this.two = two;
    this.zero = zero;
  }

  /**
   * Returns the same object as getRootLayout, and also the same object as bzLayout, only typed as
   * View.
   */
  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order, and each result is cast to its field type. The first null breaks
   * out to the error path, so views after it are never searched. A found view of the wrong type
   * throws ClassCastException instead of the missing-view error.
   */
  public static ActivityCalBzLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, when the block is left early, it still names
      // the view that failed.
      id = R.id.add;
      CalKxButton add = (CalKxButton) ViewBindings.findChildViewById(rootView, R.id.add);
      if (add == null) {
        break missingId;
      }

      id = R.id.banner_group;
      LinearLayout bannerGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.banner_group);
      if (bannerGroup == null) {
        break missingId;
      }

      id = R.id.bksp;
      CalKxButton bksp = (CalKxButton) ViewBindings.findChildViewById(rootView, R.id.bksp);
      if (bksp == null) {
        break missingId;
      }

      id = R.id.brackets;
      CalKxButton brackets = (CalKxButton) ViewBindings.findChildViewById(rootView, R.id.brackets);
      if (brackets == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.button_layout);
      if (buttonLayout == null) {
        break missingId;
      }

      // The cast runs before any later lookup. A root that is not a LinearLayout therefore throws
      // ClassCastException here, even if c, divide and the rest would have been found.
      LinearLayout bzLayout = (LinearLayout) rootView;

      id = R.id.c;
      CalKxButton c = (CalKxButton) ViewBindings.findChildViewById(rootView, R.id.c);
      if (c == null) {
        break missingId;
      }

      id = R.id.divide;
      CalKxButton divide = (CalKxButton) ViewBindings.findChildViewById(rootView, R.id.divide);
      if (divide == null) {
        break missingId;
      }

      id = R.id.dot;
      CalKxButton dot = (CalKxButton) ViewBindings.findChildViewById(rootView, R.id.dot);
      if (dot == null) {
        break missingId;
      }

      id = R.id.eight;
      CalKxButton eight = (CalKxButton) ViewBindings.findChildViewById(rootView, R.id.eight);
      if (eight == null) {
        break missingId;
      }

      id = R.id.equal;
      CalKxButton equal = (CalKxButton) ViewBindings.findChildViewById(rootView, R.id.equal);
      if (equal == null) {
        break missingId;
      }

      id = R.id.five;
      CalKxButton five = (CalKxButton) ViewBindings.findChildViewById(rootView, R.id.five);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      CalKxButton four = (CalKxButton) ViewBindings.findChildViewById(rootView, R.id.four);
      if (four == null) {
        break missingId;
      }

      id = R.id.history_view;
      TextView historyView = (TextView) ViewBindings.findChildViewById(rootView, R.id.history_view);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = (EditText) ViewBindings.findChildViewById(rootView, R.id.input);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_divider_view;
      // No cast: any view type is accepted, and only a missing ID causes a break.
      View inputDividerView = ViewBindings.findChildViewById(rootView, R.id.input_divider_view);
      if (inputDividerView == null) {
        break missingId;
      }

      id = R.id.input_group;
      FrameLayout inputGroup = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.input_group);
      if (inputGroup == null) {
        break missingId;
      }

      id = R.id.mem;
      TextView mem = (TextView) ViewBindings.findChildViewById(rootView, R.id.mem);
      if (mem == null) {
        break missingId;
      }

      id = R.id.mul;
      CalKxButton mul = (CalKxButton) ViewBindings.findChildViewById(rootView, R.id.mul);
      if (mul == null) {
        break missingId;
      }

      id = R.id.nine;
      CalKxButton nine = (CalKxButton) ViewBindings.findChildViewById(rootView, R.id.nine);
      if (nine == null) {
        break missingId;
      }

      id = R.id.number_convert_view;
      TextView numberConvertView = (TextView) ViewBindings.findChildViewById(rootView, R.id.number_convert_view);
      if (numberConvertView == null) {
        break missingId;
      }

      id = R.id.one;
      CalKxButton one = (CalKxButton) ViewBindings.findChildViewById(rootView, R.id.one);
      if (one == null) {
        break missingId;
      }

      id = R.id.percent_sign;
      CalKxButton percentSign = (CalKxButton) ViewBindings.findChildViewById(rootView, R.id.percent_sign);
      if (percentSign == null) {
        break missingId;
      }

      id = R.id.result_view;
      TextView resultView = (TextView) ViewBindings.findChildViewById(rootView, R.id.result_view);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.seven;
      CalKxButton seven = (CalKxButton) ViewBindings.findChildViewById(rootView, R.id.seven);
      if (seven == null) {
        break missingId;
      }

      id = R.id.six;
      CalKxButton six = (CalKxButton) ViewBindings.findChildViewById(rootView, R.id.six);
      if (six == null) {
        break missingId;
      }

      id = R.id.sub;
      CalKxButton sub = (CalKxButton) ViewBindings.findChildViewById(rootView, R.id.sub);
      if (sub == null) {
        break missingId;
      }

      id = R.id.three;
      CalKxButton three = (CalKxButton) ViewBindings.findChildViewById(rootView, R.id.three);
      if (three == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tip);
      if (tip == null) {
        break missingId;
      }

      id = R.id.two;
      CalKxButton two = (CalKxButton) ViewBindings.findChildViewById(rootView, R.id.two);
      if (two == null) {
        break missingId;
      }

      // The last lookup; getting past it means every required child was found.
      id = R.id.zero;
      CalKxButton zero = (CalKxButton) ViewBindings.findChildViewById(rootView, R.id.zero);
      if (zero == null) {
        break missingId;
      }

      // rootView is passed twice, as the stored root and as bzLayout, so both fields point to one
      // object.
      return new ActivityCalBzLayoutBinding((LinearLayout) rootView, add, bannerGroup, bksp,
          brackets, buttonLayout, bzLayout, c, divide, dot, eight, equal, five, four, historyView,
          input, inputDividerView, inputGroup, mem, mul, nine, numberConvertView, one, percentSign,
          resultView, seven, six, sub, three, tip, two, zero);
    }
    // Reached only through a break. For example, if input_group is missing, id still holds
    // input_group and the message names it. mem through zero are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityCalBzLayoutBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching; callers add the root to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  public static ActivityCalBzLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
    // attach is always false here, so the call returns the layout root itself rather than parent.
    // parent, when given, still supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_cal_bz_layout, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root as the value passed to bind. parent must be non-null whenever
      // attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }
}
