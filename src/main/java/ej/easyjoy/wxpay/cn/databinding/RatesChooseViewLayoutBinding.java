/*
 * Binds rates_choose_view_layout, a LinearLayout holding a search EditText, a RecyclerView and a
 * no-result TextView, to typed fields. Both inflate overloads go through bind, which resolves the
 * three children in a fixed order and either returns a complete binding or throws. getRoot returns
 * the LinearLayout that callers place on screen.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class RatesChooseViewLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noResultView;

  @NonNull
  public final RecyclerView ratesView;

  @NonNull
  public final EditText searchView;

  private RatesChooseViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noResultView, @NonNull RecyclerView ratesView,
      @NonNull EditText searchView) {
    this.rootView = rootView;
    this.noResultView = noResultView;
    this.ratesView = ratesView;
    this.searchView = searchView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatesChooseViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container, and the view is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatesChooseViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rates_choose_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatesChooseViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id on the
    // view that was not found. The order is no_result_view, rates_view, then search_view.
    missingId: {
      id = R.id.no_result_view;
      TextView noResultView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noResultView == null) {
        break missingId;
      }

      id = R.id.rates_view;
      // A view with this id but of another type makes the cast throw ClassCastException instead of
      // reaching the missing-view error.
      RecyclerView ratesView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ratesView == null) {
        break missingId;
      }

      id = R.id.search_view;
      EditText searchView = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new RatesChooseViewLayoutBinding((LinearLayout) rootView, noResultView, ratesView,
          searchView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable. The name is in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
