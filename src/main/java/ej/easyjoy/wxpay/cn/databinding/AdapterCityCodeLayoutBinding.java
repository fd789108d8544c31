/*
 * Gives typed access to the city, code and province text views of one small layout whose root is a
 * LinearLayout, either by inflating it or by binding a tree inflated elsewhere. bind looks up the
 * three ids in order and throws, naming the first one it cannot find.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterCityCodeLayoutBinding {
  private final LinearLayout rootLayout;

  public final TextView cityView;

  public final TextView codeView;

  public final TextView provinceView;

  /**
   * Public alias of the root: bind passes the same cast object for both rootLayout and rootView,
   * so getRoot() and this field always refer to one LinearLayout.
   */
  public final LinearLayout rootView;

  private AdapterCityCodeLayoutBinding(LinearLayout rootLayout,
      TextView cityView, TextView codeView, TextView provinceView,
      LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.cityView = cityView;
    this.codeView = codeView;
    this.provinceView = provinceView;
    this.rootView = rootView;
  }

  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static AdapterCityCodeLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterCityCodeLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Same attach pattern as the other bindings: parent must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.adapter_city_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterCityCodeLayoutBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is not found.
    missingId: {
      id = R.id.city_view;
      TextView cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.code_view;
      TextView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.province_view;
      TextView provinceView = ViewBindings.findChildViewById(rootView, id);
      if (provinceView == null) {
        break missingId;
      }

      // The root is not looked up by id; it is the view passed in, so this entry can never be
      // missing.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new AdapterCityCodeLayoutBinding((LinearLayout) rootView, cityView, codeView,
          provinceView, rootView1);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
