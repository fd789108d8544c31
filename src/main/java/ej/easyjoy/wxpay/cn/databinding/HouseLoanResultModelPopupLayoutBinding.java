/*
 * Binds a popup layout holding two LinearLayout rows and two ImageViews, giving callers typed
 * fields instead of id lookups. Either inflate overload creates the view tree and hands its root
 * to bind. bind finds each child by id, throws NullPointerException naming the first one that is
 * absent, and otherwise builds the binding. The root must be a LinearLayout and is kept both as
 * the private rootLayout and as the public rootView.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class HouseLoanResultModelPopupLayoutBinding {
  /**
   * Same object as the public rootView; returned by getRoot and getRootLayout.
   */
  private final LinearLayout rootLayout;

  public final ImageView choose1View;

  public final ImageView choose2View;

  public final LinearLayout resultModel1View;

  public final LinearLayout resultModel2View;

  public final LinearLayout rootView;

  private HouseLoanResultModelPopupLayoutBinding(LinearLayout rootLayout, ImageView choose1View,
      ImageView choose2View, LinearLayout resultModel1View, LinearLayout resultModel2View,
      LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.choose1View = choose1View;
    this.choose2View = choose2View;
    this.resultModel1View = resultModel1View;
    this.resultModel2View = resultModel2View;
    this.rootView = rootView;
  }

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  public static HouseLoanResultModelPopupLayoutBinding bind(View view) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves the failed
    // id ready for the error message.
    missingId: {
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

      id = R.id.result_model_1_view;
      LinearLayout resultModel1View = ViewBindings.findChildViewById(view, R.id.result_model_1_view);
      if (resultModel1View == null) {
        break missingId;
      }

      id = R.id.result_model_2_view;
      LinearLayout resultModel2View = ViewBindings.findChildViewById(view, R.id.result_model_2_view);
      if (resultModel2View == null) {
        break missingId;
      }

      // The root view itself, cast after all lookups succeed; a root of another type fails here
      // with ClassCastException.
      LinearLayout rootView = (LinearLayout) view;

      return new HouseLoanResultModelPopupLayoutBinding((LinearLayout) view, choose1View,
          choose2View, resultModel1View, resultModel2View, rootView);
    }
    // Converts the recorded id into its resource name; only a break reaches this line.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static HouseLoanResultModelPopupLayoutBinding inflate(LayoutInflater inflater) {
    // Without a parent the view stays detached and the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  public static HouseLoanResultModelPopupLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens below so the inflated root is
    // what bind receives. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.house_loan_result_model_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public View getRoot() {
    return rootLayout;
  }
}
