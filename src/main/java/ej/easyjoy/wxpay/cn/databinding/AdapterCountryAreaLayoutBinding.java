/*
 * Gives typed access to the abbr1, Chinese-name, code and English-name text views of one small
 * layout whose root is a LinearLayout. It is built by inflating the layout or by binding a tree
 * inflated elsewhere. bind checks the four ids in a fixed order, and the first missing one stops
 * it with an exception that names that id.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterCountryAreaLayoutBinding {
  private final LinearLayout rootLayout;

  public final TextView abbr1View;

  public final TextView cnNameView;

  public final TextView codeView;

  public final TextView enNameView;

  /**
   * Same object as rootLayout, so getRoot() and this public field are interchangeable.
   */
  public final LinearLayout rootView;

  private AdapterCountryAreaLayoutBinding(LinearLayout rootLayout,
      TextView abbr1View, TextView cnNameView, TextView codeView,
      TextView enNameView, LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.abbr1View = abbr1View;
    this.cnNameView = cnNameView;
    this.codeView = codeView;
    this.enNameView = enNameView;
    this.rootView = rootView;
  }

  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static AdapterCountryAreaLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterCountryAreaLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the new root; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.adapter_country_area_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run abbr_1_view, cn_name_view, code_view, en_name_view; if both cn_name_view and
   * en_name_view were absent, only cn_name_view would be reported.
   */
  public static AdapterCountryAreaLayoutBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is not found.
    missingId: {
      id = R.id.abbr_1_view;
      TextView abbr1View = ViewBindings.findChildViewById(rootView, id);
      if (abbr1View == null) {
        break missingId;
      }

      id = R.id.cn_name_view;
      TextView cnNameView = ViewBindings.findChildViewById(rootView, id);
      if (cnNameView == null) {
        break missingId;
      }

      // code_view is also an id in the city-code layout; the search is limited to this rootView,
      // so the same id name in another layout does not interfere.
      id = R.id.code_view;
      TextView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.en_name_view;
      TextView enNameView = ViewBindings.findChildViewById(rootView, id);
      if (enNameView == null) {
        break missingId;
      }

      // Reuses the passed root instead of looking it up, so only the four child views can fail.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new AdapterCountryAreaLayoutBinding((LinearLayout) rootView, abbr1View, cnNameView,
          codeView, enNameView, rootView1);
    }
    // Converts the failing id to its resource name for the message; the NullPointerException
    // leaves no binding behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
