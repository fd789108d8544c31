/*
 * Binds the edit_fragment_bottom_layout view tree to fifteen public fields. Twelve are TextViews
 * (number_0_view to number_9_view, number_00_view and number_dot_view) and three are FrameLayouts
 * (number_back_view, number_clean_view and number_confirm_view). The inflate overloads create the
 * tree and pass its root to bind. bind resolves the children in a fixed order and either returns
 * them all or throws, naming the first id it could not find. Callers that already hold an inflated
 * root can call bind directly. The binding keeps no state beyond the view references.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class EditFragmentBottomLayoutBinding {
  /**
   * Held privately and exposed only through getRoot. No public field aliases it in this layout.
   */
  private final LinearLayout rootView;

  public final TextView number00View;

  public final TextView number0View;

  public final TextView number1View;

  public final TextView number2View;

  public final TextView number3View;

  public final TextView number4View;

  public final TextView number5View;

  public final TextView number6View;

  public final TextView number7View;

  public final TextView number8View;

  public final TextView number9View;

  /**
   * These three entries are FrameLayouts, not TextViews. If the layout changes a view's type, the
   * matching cast in bind throws ClassCastException instead of reporting a missing id.
   */
  public final FrameLayout numberBackView;

  public final FrameLayout numberCleanView;

  public final FrameLayout numberConfirmView;

  public final TextView numberDotView;

  /**
   * Argument order must match the constructor call at the end of bind. Parameters of the same type
   * sit in long runs, so swapping two of them would still compile but would bind the wrong view to
   * a field.
   */
  private EditFragmentBottomLayoutBinding(LinearLayout rootView,
      TextView number00View, TextView number0View, TextView number1View,
      TextView number2View, TextView number3View, TextView number4View,
      TextView number5View, TextView number6View, TextView number7View,
      TextView number8View, TextView number9View,
      FrameLayout numberBackView, FrameLayout numberCleanView,
      FrameLayout numberConfirmView, TextView numberDotView) {
    this.rootView = rootView;
    this.number00View = number00View;
    this.number0View = number0View;
    this.number1View = number1View;
    this.number2View = number2View;
    this.number3View = number3View;
    this.number4View = number4View;
    this.number5View = number5View;
    this.number6View = number6View;
    this.number7View = number7View;
    this.number8View = number8View;
    this.number9View = number9View;
    this.numberBackView = numberBackView;
    this.numberCleanView = numberCleanView;
    this.numberConfirmView = numberConfirmView;
    this.numberDotView = numberDotView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static EditFragmentBottomLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EditFragmentBottomLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root and not the parent. The
    // parent is still used for layout params. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.edit_fragment_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditFragmentBottomLayoutBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are absent. Here
      // number_00_view is checked before number_0_view through number_9_view.
      id = R.id.number_00_view;
      TextView number00View = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (number00View == null) {
        break missingId;
      }

      id = R.id.number_0_view;
      TextView number0View = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (number0View == null) {
        break missingId;
      }

      id = R.id.number_1_view;
      TextView number1View = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (number1View == null) {
        break missingId;
      }

      id = R.id.number_2_view;
      TextView number2View = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (number2View == null) {
        break missingId;
      }

      id = R.id.number_3_view;
      TextView number3View = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (number3View == null) {
        break missingId;
      }

      id = R.id.number_4_view;
      TextView number4View = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (number4View == null) {
        break missingId;
      }

      id = R.id.number_5_view;
      TextView number5View = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (number5View == null) {
        break missingId;
      }

      id = R.id.number_6_view;
      TextView number6View = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (number6View == null) {
        break missingId;
      }

      id = R.id.number_7_view;
      TextView number7View = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (number7View == null) {
        break missingId;
      }

      id = R.id.number_8_view;
      TextView number8View = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (number8View == null) {
        break missingId;
      }

      id = R.id.number_9_view;
      TextView number9View = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (number9View == null) {
        break missingId;
      }

      // The next three lookups cast to FrameLayout. A view that has this id but a different type
      // throws ClassCastException rather than taking the missing-id path.
      id = R.id.number_back_view;
      FrameLayout numberBackView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (numberBackView == null) {
        break missingId;
      }

      id = R.id.number_clean_view;
      FrameLayout numberCleanView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (numberCleanView == null) {
        break missingId;
      }

      id = R.id.number_confirm_view;
      FrameLayout numberConfirmView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (numberConfirmView == null) {
        break missingId;
      }

      id = R.id.number_dot_view;
      TextView numberDotView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numberDotView == null) {
        break missingId;
      }

      // This cast is the only check on the root's type. A root that is not a LinearLayout throws
      // ClassCastException even after all fifteen lookups succeed.
      return new EditFragmentBottomLayoutBinding((LinearLayout) rootView, number00View, number0View,
          number1View, number2View, number3View, number4View, number5View, number6View, number7View,
          number8View, number9View, numberBackView, numberCleanView, numberConfirmView,
          numberDotView);
    }
    // id still holds the failed lookup. For example, if number_7_view is absent, the eight lookups
    // before it pass (number_00 and number_0 through number_6), and the message carries
    // number_7_view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
