/*
 * Binds the layout R.layout.fragment_math, a LinearLayout root holding one RecyclerView. bind
 * looks up that RecyclerView by id and throws a NullPointerException naming recycler_view if it is
 * absent. inflate creates the tree and delegates to bind.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentMathBinding {

  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  private FragmentMathBinding(LinearLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMathBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMathBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_math, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentMathBinding.bind(root);
  }

  public static FragmentMathBinding bind(View rootView) {
    // The id is kept so a missing view can be reported by name.
    int id;
    // With a single lookup, the only way to reach the error lines is recycler_view being absent.
    // The root's LinearLayout cast runs only on success.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentMathBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
