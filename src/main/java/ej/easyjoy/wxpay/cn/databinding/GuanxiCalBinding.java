/*
 * Binds the guanxi_cal layout, rooted in a FrameLayout, to eighteen typed child fields, thirteen
 * of them CalKxButton views. It uses many of the same ids as guanxi_cal_1 but also requires jie,
 * mei, mu, number_group and zhangfu, and it does not look up equal. Control runs from inflate to
 * bind to the private constructor. bind returns only when every id resolves; otherwise it throws
 * NullPointerException naming the first missing id.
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
 * Final with a private constructor, so bind is the only way to obtain an instance.
 */
public final class GuanxiCalBinding {
  private final FrameLayout rootView;

  /**
   * Every public field is final and refers to a view bind has already found and cast. Callers
   * never see null here.
   */
  public final CalKxButton back;

  public final FrameLayout bannerArea;

  public final CalKxButton clear;

  public final CalKxButton di;

  public final CalKxButton er;

  public final CalKxButton fu;

  public final CalKxButton hucha;

  public final TextView input;

  public final LinearLayout inputLayout;

  public final CalKxButton jie;

  public final CalKxButton mei;

  public final CalKxButton mu;

  /**
   * LinearLayout found under number_group. bind looks it up like any other id, and nothing here
   * depends on what it contains.
   */
  public final LinearLayout numberGroup;

  public final CalKxButton nv;

  public final CalKxButton qi;

  public final TextView result;

  public final CalKxButton xiong;

  public final CalKxButton zhangfu;

  /**
   * Takes the root and eighteen views in alphabetical field order, which is the order bind passes
   * them.
   */
  private GuanxiCalBinding(FrameLayout rootView, CalKxButton back, FrameLayout bannerArea,
      CalKxButton clear, CalKxButton di, CalKxButton er, CalKxButton fu, CalKxButton hucha,
      TextView input, LinearLayout inputLayout, CalKxButton jie, CalKxButton mei, CalKxButton mu,
      LinearLayout numberGroup, CalKxButton nv, CalKxButton qi, TextView result, CalKxButton xiong,
      CalKxButton zhangfu) {
    this.rootView = rootView;
    this.back = back;
    this.bannerArea = bannerArea;
    this.clear = clear;
    this.di = di;
    this.er = er;
    this.fu = fu;
    this.hucha = hucha;
    this.input = input;
    this.inputLayout = inputLayout;
    this.jie = jie;
    this.mei = mei;
    this.mu = mu;
    this.numberGroup = numberGroup;
    this.nv = nv;
    this.qi = qi;
    this.result = result;
    this.xiong = xiong;
    this.zhangfu = zhangfu;
  }

  /**
   * Returns the FrameLayout that bind cast the root to.
   */
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent leaves the root's layout_ attributes unused; pass a container to the
   * three-argument form when one exists.
   */
  public static GuanxiCalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GuanxiCalBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater always returns the layout root, not the parent, because attachToRoot is false.
    // Attaching is done by hand below, and a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.guanxi_cal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GuanxiCalBinding bind(View rootView) {
    // id holds the view currently looked up, so the error names the first missing one.
    int id;
    // Each missing id breaks to the throw after this block. If both jie and zhangfu were absent,
    // the search would stop at jie, which comes first alphabetically, and the message would name
    // it.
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

      // GuanxiCal1Binding never requires this id or the next four, so a root that satisfies that
      // binding may still fail here.
      id = R.id.jie;
      CalKxButton jie = (CalKxButton) ViewBindings.findChildViewById(rootView, id);
      if (jie == null) {
        break missingId;
      }

      id = R.id.mei;
      CalKxButton mei = (CalKxButton) ViewBindings.findChildViewById(rootView, id);
      if (mei == null) {
        break missingId;
      }

      id = R.id.mu;
      CalKxButton mu = (CalKxButton) ViewBindings.findChildViewById(rootView, id);
      if (mu == null) {
        break missingId;
      }

      id = R.id.number_group;
      LinearLayout numberGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (numberGroup == null) {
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

      id = R.id.zhangfu;
      CalKxButton zhangfu = (CalKxButton) ViewBindings.findChildViewById(rootView, id);
      if (zhangfu == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException when bind was given a root of
      // another class.
      return new GuanxiCalBinding((FrameLayout) rootView, back, bannerArea, clear, di, er, fu,
          hucha, input, inputLayout, jie, mei, mu, numberGroup, nv, qi, result, xiong, zhangfu);
    }
    // id still holds the failed lookup, and getResourceName turns it into a package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
