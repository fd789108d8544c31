/*
 * Wraps the inflated activity_bank_layout: a LinearLayout root with TextViews, three CalEditText
 * inputs, two ImageViews, two nested LinearLayouts, a FrameLayout bannerArea and a plain View
 * resultLine, all exposed as public final fields. inflate produces the view tree and hands it to
 * bind, which resolves seventeen child ids in a fixed order and fails on the first one absent. The
 * root appears twice, through getRoot() and through the root field, and both are the same
 * LinearLayout instance.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.cal.view.CalEditText;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityBankLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baifenhao;

  @NonNull
  public final FrameLayout bannerArea;

  @NonNull
  public final TextView bejinlixiText;

  @NonNull
  public final TextView benjinlixiResult;

  @NonNull
  public final TextView cal;

  @NonNull
  public final TextView layout1;

  @NonNull
  public final LinearLayout layout1Content;

  /**
   * The three CalEditText fields are cast to that class, so the layout must declare these ids with
   * CalEditText or a subclass, else bind throws ClassCastException.
   */
  @NonNull
  public final CalEditText layout1Edit1;

  @NonNull
  public final CalEditText layout1Edit2;

  @NonNull
  public final CalEditText layout1Edit3;

  @NonNull
  public final LinearLayout layout1Edit3Layout;

  @NonNull
  public final ImageView layout1Line;

  @NonNull
  public final TextView layout2;

  @NonNull
  public final ImageView layout2Line;

  @NonNull
  public final TextView lixiResult;

  @NonNull
  public final TextView lixiText;

  /**
   * Typed as plain View, so bind does no cast for it and any view class under resultLine is
   * accepted.
   */
  @NonNull
  public final View resultLine;

  /**
   * The same object as rootView; bind fills it by casting the root rather than by looking up an
   * id.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Private, so instances come only from bind after every required view has been found; arguments
   * arrive in the order bind resolves them.
   */
  private ActivityBankLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView baifenhao,
      @NonNull FrameLayout bannerArea, @NonNull TextView bejinlixiText,
      @NonNull TextView benjinlixiResult, @NonNull TextView cal, @NonNull TextView layout1,
      @NonNull LinearLayout layout1Content, @NonNull CalEditText layout1Edit1,
      @NonNull CalEditText layout1Edit2, @NonNull CalEditText layout1Edit3,
      @NonNull LinearLayout layout1Edit3Layout, @NonNull ImageView layout1Line,
      @NonNull TextView layout2, @NonNull ImageView layout2Line, @NonNull TextView lixiResult,
      @NonNull TextView lixiText, @NonNull View resultLine, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.baifenhao = baifenhao;
    this.bannerArea = bannerArea;
    this.bejinlixiText = bejinlixiText;
    this.benjinlixiResult = benjinlixiResult;
    this.cal = cal;
    this.layout1 = layout1;
    this.layout1Content = layout1Content;
    this.layout1Edit1 = layout1Edit1;
    this.layout1Edit2 = layout1Edit2;
    this.layout1Edit3 = layout1Edit3;
    this.layout1Edit3Layout = layout1Edit3Layout;
    this.layout1Line = layout1Line;
    this.layout2 = layout2;
    this.layout2Line = layout2Line;
    this.lixiResult = lixiResult;
    this.lixiText = lixiText;
    this.resultLine = resultLine;
    this.root = root;
  }

  /**
   * Returns the outermost LinearLayout; callers that inflated without attaching must add this view
   * themselves.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout params come from parent while attachment is left to
    // the step below; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_bank_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that the code after the labeled block can name
    // whichever view was missing.
    int id;
    missingId: {
      // Lookups run in field order; the first absent id breaks out, so with several missing only
      // the earliest, starting at baifenhao, is reported.
      id = R.id.baifenhao;
      TextView baifenhao = (TextView) ViewBindings.findChildViewById(rootView, R.id.baifenhao);
      if (baifenhao == null) {
        break missingId;
      }

      id = R.id.banner_area;
      FrameLayout bannerArea = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.banner_area);
      if (bannerArea == null) {
        break missingId;
      }

      id = R.id.bejinlixi_text;
      TextView bejinlixiText = (TextView) ViewBindings.findChildViewById(rootView, R.id.bejinlixi_text);
      if (bejinlixiText == null) {
        break missingId;
      }

      id = R.id.benjinlixi_result;
      TextView benjinlixiResult = (TextView) ViewBindings.findChildViewById(rootView, R.id.benjinlixi_result);
      if (benjinlixiResult == null) {
        break missingId;
      }

      id = R.id.cal;
      TextView cal = (TextView) ViewBindings.findChildViewById(rootView, R.id.cal);
      if (cal == null) {
        break missingId;
      }

      id = R.id.layout_1;
      TextView layout1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.layout_1);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_1_content;
      LinearLayout layout1Content = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_1_content);
      if (layout1Content == null) {
        break missingId;
      }

      id = R.id.layout_1_edit1;
      CalEditText layout1Edit1 = (CalEditText) ViewBindings.findChildViewById(rootView, R.id.layout_1_edit1);
      if (layout1Edit1 == null) {
        break missingId;
      }

      id = R.id.layout_1_edit2;
      CalEditText layout1Edit2 = (CalEditText) ViewBindings.findChildViewById(rootView, R.id.layout_1_edit2);
      if (layout1Edit2 == null) {
        break missingId;
      }

      id = R.id.layout_1_edit3;
      CalEditText layout1Edit3 = (CalEditText) ViewBindings.findChildViewById(rootView, R.id.layout_1_edit3);
      if (layout1Edit3 == null) {
        break missingId;
      }

      id = R.id.layout_1_edit3_layout;
      LinearLayout layout1Edit3Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_1_edit3_layout);
      if (layout1Edit3Layout == null) {
        break missingId;
      }

      id = R.id.layout_1_line;
      ImageView layout1Line = (ImageView) ViewBindings.findChildViewById(rootView, R.id.layout_1_line);
      if (layout1Line == null) {
        break missingId;
      }

      id = R.id.layout_2;
      TextView layout2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.layout_2);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_2_line;
      ImageView layout2Line = (ImageView) ViewBindings.findChildViewById(rootView, R.id.layout_2_line);
      if (layout2Line == null) {
        break missingId;
      }

      id = R.id.lixi_result;
      TextView lixiResult = (TextView) ViewBindings.findChildViewById(rootView, R.id.lixi_result);
      if (lixiResult == null) {
        break missingId;
      }

      id = R.id.lixi_text;
      TextView lixiText = (TextView) ViewBindings.findChildViewById(rootView, R.id.lixi_text);
      if (lixiText == null) {
        break missingId;
      }

      // resultLine is the last required lookup; getting past it means all seventeen children were
      // found.
      id = R.id.resultLine;
      View resultLine = ViewBindings.findChildViewById(rootView, R.id.resultLine);
      if (resultLine == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with ClassCastException before any
      // binding is made.
      LinearLayout root = (LinearLayout) rootView;

      return new ActivityBankLayoutBinding((LinearLayout) rootView, baifenhao, bannerArea,
          bejinlixiText, benjinlixiResult, cal, layout1, layout1Content, layout1Edit1, layout1Edit2,
          layout1Edit3, layout1Edit3Layout, layout1Line, layout2, layout2Line, lixiResult, lixiText,
          resultLine, root);
    }
    // Reached only through a break; getResourceName turns the stored id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
