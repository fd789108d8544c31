/*
 * Binds a popup layout made of two LinearLayout rows, each paired with an ImageView, and exposes
 * them as typed fields. The inflate overloads create the layout and delegate to bind, which looks
 * up the four children by id and throws NullPointerException naming the first missing one. The
 * root must be a LinearLayout; it is held both privately and as the public rootView field, so both
 * refer to one object.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class HouseLoanCalModelPopupLayoutBinding {
  /**
   * Returned by both getRoot and getRootLayout.
   */
  private final LinearLayout rootLayout;

  public final LinearLayout calModel1View;

  public final LinearLayout calModel2View;

  public final ImageView choose1View;

  public final ImageView choose2View;

  /**
   * Same instance as rootLayout, exposed for callers that want the root under this name.
   */
  public final LinearLayout rootView;

  private HouseLoanCalModelPopupLayoutBinding(LinearLayout rootLayout, LinearLayout calModel1View,
      LinearLayout calModel2View, ImageView choose1View, ImageView choose2View,
      LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.calModel1View = calModel1View;
    this.calModel2View = calModel2View;
    this.choose1View = choose1View;
    this.choose2View = choose2View;
    this.rootView = rootView;
  }

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  public static HouseLoanCalModelPopupLayoutBinding bind(View view) {
    int id;
    // id always holds the id of the lookup being tried, so a break leaves it pointing at the first
    // missing view.
    missingId: {
      id = R.id.cal_model_1_view;
      LinearLayout calModel1View = ViewBindings.findChildViewById(view, R.id.cal_model_1_view);
      if (calModel1View == null) {
        break missingId;
      }

      id = R.id.cal_model_2_view;
      LinearLayout calModel2View = ViewBindings.findChildViewById(view, R.id.cal_model_2_view);
      if (calModel2View == null) {
        break missingId;
      }

      id = R.id.choose_1_view;
      ImageView choose1View = ViewBindings.findChildViewById(view, R.id.choose_1_view);
      if (choose1View == null) {
        break missingId;
      }

      id = R.id.choose_2_view;
      ImageView choose2View = ViewBindings.findChildViewById(view, R.id.choose_2_view);
      if (choose2View == null) {
        break missingId;
      }

      // Cast only after every child is found, so a missing child is reported even if the root has
      // the wrong type.
      LinearLayout rootView = (LinearLayout) view;

      return new HouseLoanCalModelPopupLayoutBinding((LinearLayout) view, calModel1View,
          calModel2View, choose1View, choose2View, rootView);
    }
    // Resolves the failed id to its resource name; reached only through a break.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static HouseLoanCalModelPopupLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HouseLoanCalModelPopupLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached but with parent, so the parent's layout params apply, then adds the view
    // only on request. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.house_loan_cal_model_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public View getRoot() {
    return rootLayout;
  }
}
