/*
 * Wraps the fragment_fraction layout so callers get typed, non-null references to its keys,
 * containers, scroll views, tip images and result views without calling findViewById themselves.
 * Callers get an instance from one of the inflate overloads, which inflate the layout and pass the
 * new root to bind, or they call bind directly on a root they already inflated. bind looks up each
 * required view under the root. It then either builds the binding through the private constructor
 * or throws, naming the first id it could not find. An instance holds nothing but final view
 * references, set once at construction.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.cal.view.CalKxButton;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the root layout in the layout resource file.
 */
public final class FragmentFractionBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot. bind fills it by
   * casting the supplied root to LinearLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Operator, editing and digit keys all share the CalKxButton type. Each is found by its own id
   * in bind and is never reassigned after construction.
   */
  @NonNull
  public final CalKxButton add;

  @NonNull
  public final CalKxButton bksp;

  @NonNull
  public final CalKxButton brackets;

  /**
   * A plain LinearLayout container bound from button_layout. Unlike the key fields around it, it
   * is not a CalKxButton.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final CalKxButton changeButton;

  @NonNull
  public final CalKxButton cleanButton;

  @NonNull
  public final CalKxButton divide;

  @NonNull
  public final CalKxButton eight;

  @NonNull
  public final CalKxButton equal;

  @NonNull
  public final CalKxButton five;

  @NonNull
  public final CalKxButton four;

  /**
   * Declared as plain View, so callers get only the View API through this field and must cast if
   * they need more.
   */
  @NonNull
  public final View inputDividerView;

  @NonNull
  public final FrameLayout inputGroup;

  @NonNull
  public final LinearLayout layFunction;

  @NonNull
  public final CalKxButton mul;

  @NonNull
  public final CalKxButton nine;

  @NonNull
  public final CalKxButton numSymbolSwitch;

  @NonNull
  public final CalKxButton one;

  @NonNull
  public final TextView resultDecimal;

  @NonNull
  public final LinearLayout resultFunction;

  /**
   * scrollView and scrollView1 are two distinct HorizontalScrollView instances bound from separate
   * ids. Code that uses the wrong one silently scrolls the other region.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final HorizontalScrollView scrollView1;

  @NonNull
  public final CalKxButton seven;

  @NonNull
  public final CalKxButton six;

  @NonNull
  public final CalKxButton sub;

  @NonNull
  public final CalKxButton three;

  /**
   * tipsDividerView is also a plain View, while the three tips fields that follow are ImageViews,
   * each bound by its own id.
   */
  @NonNull
  public final View tipsDividerView;

  @NonNull
  public final ImageView tipsNumView;

  @NonNull
  public final ImageView tipsParentView;

  @NonNull
  public final ImageView tipsSonView;

  @NonNull
  public final CalKxButton two;

  @NonNull
  public final CalKxButton zero;

  private FragmentFractionBinding(@NonNull LinearLayout rootView, @NonNull CalKxButton add,
      @NonNull CalKxButton bksp, @NonNull CalKxButton brackets,
      @NonNull LinearLayout buttonLayout, @NonNull CalKxButton changeButton,
      @NonNull CalKxButton cleanButton, @NonNull CalKxButton divide, @NonNull CalKxButton eight,
      @NonNull CalKxButton equal, @NonNull CalKxButton five, @NonNull CalKxButton four,
      @NonNull View inputDividerView, @NonNull FrameLayout inputGroup,
      @NonNull LinearLayout layFunction, @NonNull CalKxButton mul, @NonNull CalKxButton nine,
      @NonNull CalKxButton numSymbolSwitch, @NonNull CalKxButton one,
      @NonNull TextView resultDecimal, @NonNull LinearLayout resultFunction,
      @NonNull HorizontalScrollView scrollView, @NonNull HorizontalScrollView scrollView1,
      @NonNull CalKxButton seven, @NonNull CalKxButton six, @NonNull CalKxButton sub,
      @NonNull CalKxButton three, @NonNull View tipsDividerView, @NonNull ImageView tipsNumView,
      @NonNull ImageView tipsParentView, @NonNull ImageView tipsSonView, @NonNull CalKxButton two,
      @NonNull CalKxButton zero) {
    this.rootView = rootView;
    this.add = add;
    this.bksp = bksp;
    this.brackets = brackets;
    this.buttonLayout = buttonLayout;
    this.changeButton = changeButton;
    this.cleanButton = cleanButton;
    this.divide = divide;
    this.eight = eight;
    this.equal = equal;
    this.five = five;
    this.four = four;
    this.inputDividerView = inputDividerView;
    this.inputGroup = inputGroup;
    this.layFunction = layFunction;
    this.mul = mul;
    this.nine = nine;
    this.numSymbolSwitch = numSymbolSwitch;
    this.one = one;
    this.resultDecimal = resultDecimal;
    this.resultFunction = resultFunction;
    this.scrollView = scrollView;
    this.scrollView1 = scrollView1;
    this.seven = seven;
    this.six = six;
    this.sub = sub;
    this.three = three;
    this.tipsDividerView = tipsDividerView;
    this.tipsNumView = tipsNumView;
    this.tipsParentView = tipsParentView;
    this.tipsSonView = tipsSonView;
    this.two = two;
    this.zero = zero;
  }

  /**
   * Returns the same LinearLayout that bind received, the view a caller adds to a hierarchy or
   * returns as content.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so any layout params on the root element are not
   * applied until the caller adds it to a parent.
   */
  @NonNull
  public static FragmentFractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout params for the root from that parent's type,
   * even though the inflate call itself never attaches.
   */
  @NonNull
  public static FragmentFractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches by hand afterward. Inflating with true would return
    // the parent rather than the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.fragment_fraction, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Each lookup writes its id into id first. When a lookup returns null and the code breaks out of
   * the missingId block, id therefore names exactly the view that was absent.
   */
  @NonNull
  public static FragmentFractionBinding bind(@NonNull View rootView) {
    int id;
    // missingId labels a plain block, not a loop. break jumps past the return to the error path
    // below, and the success path leaves through the return at the end of the block.
    missingId: {
      // Lookups run in alphabetical order of field name, not layout order. If several views are
      // missing, only the first in that order (add before bksp, and so on) is reported.
      id = R.id.add;
      CalKxButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.bksp;
      CalKxButton bksp = ViewBindings.findChildViewById(rootView, id);
      if (bksp == null) {
        break missingId;
      }

      id = R.id.brackets;
      CalKxButton brackets = ViewBindings.findChildViewById(rootView, id);
      if (brackets == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.change_button;
      CalKxButton changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.clean_button;
      CalKxButton cleanButton = ViewBindings.findChildViewById(rootView, id);
      if (cleanButton == null) {
        break missingId;
      }

      id = R.id.divide;
      CalKxButton divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.eight;
      CalKxButton eight = ViewBindings.findChildViewById(rootView, id);
      if (eight == null) {
        break missingId;
      }

      id = R.id.equal;
      CalKxButton equal = ViewBindings.findChildViewById(rootView, id);
      if (equal == null) {
        break missingId;
      }

      id = R.id.five;
      CalKxButton five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      CalKxButton four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      // A View-typed lookup cannot fail a cast on assignment. The typed lookups around it throw
      // ClassCastException if the element under that id has another class.
      id = R.id.input_divider_view;
      View inputDividerView = ViewBindings.findChildViewById(rootView, id);
      if (inputDividerView == null) {
        break missingId;
      }

      id = R.id.input_group;
      FrameLayout inputGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputGroup == null) {
        break missingId;
      }

      id = R.id.layFunction;
      LinearLayout layFunction = ViewBindings.findChildViewById(rootView, id);
      if (layFunction == null) {
        break missingId;
      }

      id = R.id.mul;
      CalKxButton mul = ViewBindings.findChildViewById(rootView, id);
      if (mul == null) {
        break missingId;
      }

      id = R.id.nine;
      CalKxButton nine = ViewBindings.findChildViewById(rootView, id);
      if (nine == null) {
        break missingId;
      }

      id = R.id.num_symbol_switch;
      CalKxButton numSymbolSwitch = ViewBindings.findChildViewById(rootView, id);
      if (numSymbolSwitch == null) {
        break missingId;
      }

      id = R.id.one;
      CalKxButton one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.resultDecimal;
      TextView resultDecimal = ViewBindings.findChildViewById(rootView, id);
      if (resultDecimal == null) {
        break missingId;
      }

      id = R.id.resultFunction;
      LinearLayout resultFunction = ViewBindings.findChildViewById(rootView, id);
      if (resultFunction == null) {
        break missingId;
      }

      // scrollView and scrollView1 are checked separately, so the layout must carry both ids.
      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      HorizontalScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.seven;
      CalKxButton seven = ViewBindings.findChildViewById(rootView, id);
      if (seven == null) {
        break missingId;
      }

      id = R.id.six;
      CalKxButton six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      id = R.id.sub;
      CalKxButton sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.three;
      CalKxButton three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.tips_divider_view;
      View tipsDividerView = ViewBindings.findChildViewById(rootView, id);
      if (tipsDividerView == null) {
        break missingId;
      }

      id = R.id.tips_num_view;
      ImageView tipsNumView = ViewBindings.findChildViewById(rootView, id);
      if (tipsNumView == null) {
        break missingId;
      }

      id = R.id.tips_parent_view;
      ImageView tipsParentView = ViewBindings.findChildViewById(rootView, id);
      if (tipsParentView == null) {
        break missingId;
      }

      id = R.id.tips_son_view;
      ImageView tipsSonView = ViewBindings.findChildViewById(rootView, id);
      if (tipsSonView == null) {
        break missingId;
      }

      id = R.id.two;
      CalKxButton two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.zero;
      CalKxButton zero = ViewBindings.findChildViewById(rootView, id);
      if (zero == null) {
        break missingId;
      }

      // The root is cast only after every child was found. A missing child therefore surfaces
      // first as the exception below, and a wrong root type surfaces here as ClassCastException.
      return new FragmentFractionBinding((LinearLayout) rootView, add, bksp, brackets, buttonLayout,
          changeButton, cleanButton, divide, eight, equal, five, four, inputDividerView,
          inputGroup, layFunction, mul, nine, numSymbolSwitch, one, resultDecimal, resultFunction,
          scrollView, scrollView1, seven, six, sub, three, tipsDividerView, tipsNumView,
          tipsParentView, tipsSonView, two, zero);
    }
    // getResourceName turns the failing int id into its full resource name in package:type/entry
    // form, so the message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so every inflate overload and bind caller either gets a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
