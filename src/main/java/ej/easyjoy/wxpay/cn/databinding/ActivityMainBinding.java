/*
 * Binds the activity_main layout, a LinearLayout root with one child of type Sudo. bind returns a
 * binding only if that child is found and otherwise throws, naming its id.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newsudo.Sudo;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Sudo sudo;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Sudo sudo) {
    this.rootView = rootView;
    this.sudo = sudo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the throw with its id.
    int id;
    missingId: {
      id = R.id.sudo;
      // The generic lookup result is checked against Sudo at this assignment. A view of another
      // type under this id throws ClassCastException instead of the missing-view exception.
      Sudo sudo = ViewBindings.findChildViewById(rootView, id);
      if (sudo == null) {
        break missingId;
      }

      // The root cast to LinearLayout is checked here, after the single lookup.
      return new ActivityMainBinding((LinearLayout) rootView, sudo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
