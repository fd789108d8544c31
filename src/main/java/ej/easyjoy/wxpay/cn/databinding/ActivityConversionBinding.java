/*
 * Binds the conversion layout and exposes its TabLayout header and NoScrollViewPager as final
 * fields. inflate never lets the inflater attach the tree; it does any attaching itself with
 * addView and then calls bind. bind looks up the tab strip first, then the pager, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import ej.easyjoy.cal.view.NoScrollViewPager;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityConversionBinding {
  private final LinearLayout rootView;

  public final TabLayout conversionTitleView;

  public final NoScrollViewPager viewPager;

  private ActivityConversionBinding(LinearLayout rootView, TabLayout conversionTitleView,
      NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.conversionTitleView = conversionTitleView;
    this.viewPager = viewPager;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityConversionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityConversionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used here only so the inflater can build layout params; attaching with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_conversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityConversionBinding bind(View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.conversion_title_view;
      TabLayout conversionTitleView = ViewBindings.findChildViewById(rootView, id);
      if (conversionTitleView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // This check follows the tab view, so when both views are missing the error names
      // conversion_title_view, not view_pager.
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new ActivityConversionBinding((LinearLayout) rootView, conversionTitleView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
