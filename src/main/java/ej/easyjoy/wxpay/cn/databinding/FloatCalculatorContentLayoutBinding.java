/*
 * Binds the float_calculator_content_layout tree: the CalFloatButton keys, the input EditText with
 * its FrameLayout group, the result, history, tip and mem text views, and the copy, convert and
 * resize controls. inflate builds the tree and passes it to bind, which resolves thirty-two child
 * IDs in a fixed order. It either returns a binding with every field set or throws for the first
 * missing ID. The root LinearLayout serves as both getRoot and bzLayout, so changes made through
 * either reach the same view.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.cal.view.CalFloatButton;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FloatCalculatorContentLayoutBinding {
  /**
   * Same instance as the public bzLayout field.
   */
  private final LinearLayout rootView;

  public final CalFloatButton add;

  public final CalFloatButton bai;

  public final CalFloatButton bksp;

  public final CalFloatButton brackets;

  /**
   * Container looked up by ID under the root; it is a separate view from the root bzLayout.
   */
  public final LinearLayout buttonLayout;

  public final LinearLayout bzLayout;

  public final CalFloatButton c;

  public final TextView convertButton;

  public final LinearLayout convertMenuGroup;

  public final TextView copyButton;

  public final CalFloatButton divide;

  public final CalFloatButton dot;

  public final CalFloatButton eight;

  public final CalFloatButton equal;

  public final CalFloatButton five;

  public final CalFloatButton four;

  public final TextView historyView;

  /**
   * The only editable field in the binding; the other text-bearing views are plain TextViews.
   */
  public final EditText input;

  /**
   * Group that holds the input field, looked up separately, so code that resizes or hides the
   * input area works on this layout rather than on input.
   */
  public final FrameLayout inputGroup;

  public final TextView mem;

  public final CalFloatButton mul;

  public final CalFloatButton nine;

  public final TextView numberConvertView;

  public final CalFloatButton one;

  /**
   * Typed as FrameLayout, not as a button class, so only View and FrameLayout methods are
   * available through this field.
   */
  public final FrameLayout resizeButton;

  public final TextView resultView;

  public final CalFloatButton seven;

  public final CalFloatButton six;

  public final CalFloatButton sub;

  public final CalFloatButton three;

  public final TextView tip;

  public final CalFloatButton two;

  public final CalFloatButton zero;

  /**
   * All thirty-three views arrive by position. Several neighbours share a type (for example the
   * CalFloatButton runs), so a misordered argument here or in bind would still compile but swap
   * views. The field list, this signature and the call in bind must change together when the
   * layout gains or loses an ID.
   */
  private FloatCalculatorContentLayoutBinding(LinearLayout rootView, CalFloatButton add,
      CalFloatButton bai, CalFloatButton bksp, CalFloatButton brackets, LinearLayout buttonLayout,
      LinearLayout bzLayout, CalFloatButton c, TextView convertButton,
      LinearLayout convertMenuGroup, TextView copyButton, CalFloatButton divide, CalFloatButton dot,
      CalFloatButton eight, CalFloatButton equal, CalFloatButton five, CalFloatButton four,
      TextView historyView, EditText input, FrameLayout inputGroup, TextView mem, CalFloatButton mul,
      CalFloatButton nine, TextView numberConvertView, CalFloatButton one,
      FrameLayout resizeButton, TextView resultView, CalFloatButton seven, CalFloatButton six,
      CalFloatButton sub, CalFloatButton three, TextView tip, CalFloatButton two,
      CalFloatButton zero) {
    this.rootView = rootView;
    this.add = add;
    this.bai = bai;
    this.bksp = bksp;
    this.brackets = brackets;
    this.buttonLayout = buttonLayout;
    this.bzLayout = bzLayout;
    this.c = c;
    this.convertButton = convertButton;
    this.convertMenuGroup = convertMenuGroup;
    this.copyButton = copyButton;
    this.divide = divide;
    this.dot = dot;
    this.eight = eight;
    this.equal = equal;
    this.five = five;
    this.four = four;
    this.historyView = historyView;
    this.input = input;
    this.inputGroup = inputGroup;
    this.mem = mem;
    this.mul = mul;
    this.nine = nine;
    this.numberConvertView = numberConvertView;
    this.one = one;
    this.resizeButton = resizeButton;
    this.resultView = resultView;
    this.seven = seven;
    this.six = six;
    this.sub = sub;
    this.three = three;
    this.tip = tip;
    this.two = two;
    this.zero = zero;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached tree; the caller attaches getRoot to a container.
   */
  public static FloatCalculatorContentLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FloatCalculatorContentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the attach happens below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.float_calculator_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FloatCalculatorContentLayoutBinding bind(View rootView) {
    CalFloatButton add = (CalFloatButton) ViewBindings.findChildViewById(rootView, R.id.add);
    // Set just before each break and read only after the block. The compiler's definite-assignment
    // check passes because no path reaches the read without an assignment.
    int _id;
    // A break exits this block at the first failed lookup, skipping the return below. If both
    // input and tip were missing, only input would be reported, because it is checked first.
    missingId: {
      if (add == null) {
        _id = R.id.add;
        break missingId;
      }
      CalFloatButton bai = (CalFloatButton) ViewBindings.findChildViewById(rootView, R.id.bai);
      if (bai == null) {
        _id = R.id.bai;
        break missingId;
      }
      CalFloatButton bksp = (CalFloatButton) ViewBindings.findChildViewById(rootView,
          R.id.bksp);
      if (bksp == null) {
        _id = R.id.bksp;
        break missingId;
      }
      CalFloatButton brackets = (CalFloatButton) ViewBindings.findChildViewById(rootView,
          R.id.brackets);
      if (brackets == null) {
        _id = R.id.brackets;
        break missingId;
      }
      LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.button_layout);
      if (buttonLayout == null) {
        _id = R.id.button_layout;
        break missingId;
      }
      // The root is taken by cast because the lookup helper searches only descendants. The cast
      // sits between the button_layout and c checks, so a root of the wrong type throws
      // ClassCastException only after the first five children have been found.
      LinearLayout bzLayout = (LinearLayout) rootView;
      CalFloatButton c = (CalFloatButton) ViewBindings.findChildViewById(rootView, R.id.c);
      if (c == null) {
        _id = R.id.c;
        break missingId;
      }
      TextView convertButton = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.convert_button);
      if (convertButton == null) {
        _id = R.id.convert_button;
        break missingId;
      }
      LinearLayout convertMenuGroup = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.convert_menu_group);
      if (convertMenuGroup == null) {
        _id = R.id.convert_menu_group;
        break missingId;
      }
      TextView copyButton = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.copy_button);
      if (copyButton == null) {
        _id = R.id.copy_button;
        break missingId;
      }
      CalFloatButton divide = (CalFloatButton) ViewBindings.findChildViewById(rootView,
          R.id.divide);
      if (divide == null) {
        _id = R.id.divide;
        break missingId;
      }
      CalFloatButton dot = (CalFloatButton) ViewBindings.findChildViewById(rootView, R.id.dot);
      if (dot == null) {
        _id = R.id.dot;
        break missingId;
      }
      CalFloatButton eight = (CalFloatButton) ViewBindings.findChildViewById(rootView,
          R.id.eight);
      if (eight == null) {
        _id = R.id.eight;
        break missingId;
      }
      CalFloatButton equal = (CalFloatButton) ViewBindings.findChildViewById(rootView,
          R.id.equal);
      if (equal == null) {
        _id = R.id.equal;
        break missingId;
      }
      CalFloatButton five = (CalFloatButton) ViewBindings.findChildViewById(rootView,
          R.id.five);
      if (five == null) {
        _id = R.id.five;
        break missingId;
      }
      CalFloatButton four = (CalFloatButton) ViewBindings.findChildViewById(rootView,
          R.id.four);
      if (four == null) {
        _id = R.id.four;
        break missingId;
      }
      TextView historyView = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.history_view);
      if (historyView == null) {
        _id = R.id.history_view;
        break missingId;
      }
      // Lookups continue in this order through the remaining IDs. A missing history_view is
      // reported ahead of a missing input, and input ahead of input_group.
      EditText input = (EditText) ViewBindings.findChildViewById(rootView, R.id.input);
      if (input == null) {
        _id = R.id.input;
        break missingId;
      }
      FrameLayout inputGroup = (FrameLayout) ViewBindings.findChildViewById(rootView,
          R.id.input_group);
      if (inputGroup == null) {
        _id = R.id.input_group;
        break missingId;
      }
      TextView mem = (TextView) ViewBindings.findChildViewById(rootView, R.id.mem);
      if (mem == null) {
        _id = R.id.mem;
        break missingId;
      }
      CalFloatButton mul = (CalFloatButton) ViewBindings.findChildViewById(rootView, R.id.mul);
      if (mul == null) {
        _id = R.id.mul;
        break missingId;
      }
      CalFloatButton nine = (CalFloatButton) ViewBindings.findChildViewById(rootView,
          R.id.nine);
      if (nine == null) {
        _id = R.id.nine;
        break missingId;
      }
      TextView numberConvertView = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.number_convert_view);
      if (numberConvertView == null) {
        _id = R.id.number_convert_view;
        break missingId;
      }
      CalFloatButton one = (CalFloatButton) ViewBindings.findChildViewById(rootView, R.id.one);
      if (one == null) {
        _id = R.id.one;
        break missingId;
      }
      FrameLayout resizeButton = (FrameLayout) ViewBindings.findChildViewById(rootView,
          R.id.resize_button);
      if (resizeButton == null) {
        _id = R.id.resize_button;
        break missingId;
      }
      TextView resultView = (TextView) ViewBindings.findChildViewById(rootView,
          R.id.result_view);
      if (resultView == null) {
        _id = R.id.result_view;
        break missingId;
      }
      CalFloatButton seven = (CalFloatButton) ViewBindings.findChildViewById(rootView,
          R.id.seven);
      if (seven == null) {
        _id = R.id.seven;
        break missingId;
      }
      CalFloatButton six = (CalFloatButton) ViewBindings.findChildViewById(rootView, R.id.six);
      if (six == null) {
        _id = R.id.six;
        break missingId;
      }
      CalFloatButton sub = (CalFloatButton) ViewBindings.findChildViewById(rootView, R.id.sub);
      if (sub == null) {
        _id = R.id.sub;
        break missingId;
      }
      CalFloatButton three = (CalFloatButton) ViewBindings.findChildViewById(rootView,
          R.id.three);
      if (three == null) {
        _id = R.id.three;
        break missingId;
      }
      TextView tip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tip);
      if (tip == null) {
        _id = R.id.tip;
        break missingId;
      }
      CalFloatButton two = (CalFloatButton) ViewBindings.findChildViewById(rootView, R.id.two);
      if (two == null) {
        _id = R.id.two;
        break missingId;
      }
      CalFloatButton zero = (CalFloatButton) ViewBindings.findChildViewById(rootView,
          R.id.zero);
      if (zero == null) {
        _id = R.id.zero;
        break missingId;
      }
      // Reached only when all thirty-two lookups returned non-null. The argument order matches the
      // constructor, so no field of the returned binding is null.
      return new FloatCalculatorContentLayoutBinding((LinearLayout) rootView, add, bai, bksp,
          brackets, buttonLayout, bzLayout, c, convertButton, convertMenuGroup, copyButton, divide,
          dot, eight, equal, five, four, historyView, input, inputGroup, mem, mul, nine,
          numberConvertView, one, resizeButton, resultView, seven, six, sub, three, tip, two, zero);
    }
    // getResourceName gives the package:id/name form, so a missing equals key yields a message
    // ending in id/equal, and a missing resize control one ending in id/resize_button.
    String missingId = rootView.getResources().getResourceName(_id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
