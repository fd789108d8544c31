/*
 * Binds the guanxi_cal_1 layout, whose root is a FrameLayout, to fourteen typed fields: ten
 * CalKxButton views, the TextViews input and result, one LinearLayout and one FrameLayout. inflate
 * builds the layout and passes its root to bind. bind finds each child by id, casts it, and
 * constructs the binding only when all are present; otherwise it throws, naming the first missing
 * id. The ids are shared R.id constants, so the same names also resolve inside guanxi_cal, which
 * GuanxiCalBinding binds.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.cal.view.CalKxButton;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind through the private constructor. The fields are final and non-null
 * after a successful bind.
 */
public final class GuanxiCal1Binding {
  private final FrameLayout rootView;

  /**
   * CalKxButton comes from ej.easyjoy.cal.view, and bind casts to it. The layout must therefore
   * declare these ids with that class or a subclass, or the cast throws ClassCastException.
   */
  public final CalKxButton back;

  /**
   * FrameLayout found under banner_area; it is held like any other view, and this class puts
   * nothing into it.
   */
  public final FrameLayout bannerArea;

  public final CalKxButton clear;

  public final CalKxButton di;

  public final CalKxButton equal;

  public final CalKxButton er;

  public final CalKxButton fu;

  public final CalKxButton hucha;

  public final TextView input;

  public final LinearLayout inputLayout;

  public final CalKxButton nv;

  public final CalKxButton qi;

  public final TextView result;

  public final CalKxButton xiong;

  private GuanxiCal1Binding(FrameLayout rootView, CalKxButton back, FrameLayout bannerArea,
      CalKxButton clear, CalKxButton di, CalKxButton equal, CalKxButton er, CalKxButton fu,
      CalKxButton hucha, TextView input, LinearLayout inputLayout, CalKxButton nv, CalKxButton qi,
      TextView result, CalKxButton xiong) {
    this.rootView = rootView;
    this.back = back;
    this.bannerArea = bannerArea;
    this.clear = clear;
    this.di = di;
    this.equal = equal;
    this.er = er;
    this.fu = fu;
    this.hucha = hucha;
    this.input = input;
    this.inputLayout = inputLayout;
    this.nv = nv;
    this.qi = qi;
    this.result = result;
    this.xiong = xiong;
  }

  /**
   * Typed as FrameLayout because bind casts the root to that class.
   */
  public FrameLayout getRoot() {
    return rootView;
  }

  public static GuanxiCal1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GuanxiCal1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, then added to parent only if attachToParent is true, in which
    // case parent must be non-null; bind then checks the result.
    View root = inflater.inflate(R.layout.guanxi_cal_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GuanxiCal1Binding bind(View rootView) {
    // id holds the view currently looked up, so the error names the first missing one.
    int id;
    // Lookups go in alphabetical id order, so if both clear and xiong were missing, the message
    // would name clear.
    missingId: {
      id = R.id.back;
      CalKxButton back = (CalKxButton) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_area;
      FrameLayout bannerArea = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerArea == null) {
        break missingId;
      }

      id = R.id.clear;
      CalKxButton clear = (CalKxButton) ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.di;
      CalKxButton di = (CalKxButton) ViewBindings.findChildViewById(rootView, id);
      if (di == null) {
        break missingId;
      }

      id = R.id.equal;
      CalKxButton equal = (CalKxButton) ViewBindings.findChildViewById(rootView, id);
      if (equal == null) {
        break missingId;
      }

      id = R.id.er;
      CalKxButton er = (CalKxButton) ViewBindings.findChildViewById(rootView, id);
      if (er == null) {
        break missingId;
      }

      id = R.id.fu;
      CalKxButton fu = (CalKxButton) ViewBindings.findChildViewById(rootView, id);
      if (fu == null) {
        break missingId;
      }

      id = R.id.hucha;
      CalKxButton hucha = (CalKxButton) ViewBindings.findChildViewById(rootView, id);
      if (hucha == null) {
        break missingId;
      }

      id = R.id.input;
      TextView input = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.nv;
      CalKxButton nv = (CalKxButton) ViewBindings.findChildViewById(rootView, id);
      if (nv == null) {
        break missingId;
      }

      id = R.id.qi;
      CalKxButton qi = (CalKxButton) ViewBindings.findChildViewById(rootView, id);
      if (qi == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.xiong;
      CalKxButton xiong = (CalKxButton) ViewBindings.findChildViewById(rootView, id);
      if (xiong == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Ten of them share the type
      // CalKxButton, so swapping two of those would still compile and would leave fields pointing
      // at the wrong buttons.
      return new GuanxiCal1Binding((FrameLayout) rootView, back, bannerArea, clear, di, equal, er,
          fu, hucha, input, inputLayout, nv, qi, result, xiong);
    }
    // Reached only through a break, with id left at the failed lookup; the message carries the
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
