/*
 * Binds fragment_app_lock_permission_dialog, exposing its tips_view ImageView. The LinearLayout
 * root is stored as both the private rootLayout returned by getRoot and the public rootView field.
 * inflate builds the tree and hands it to bind, which fails with a NullPointerException naming
 * tips_view if that child is missing.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ej.easyjoy.wxpay.cn.R;

public final class FragmentAppLockPermissionDialogBinding implements ViewBinding {
  /**
   * Same object as the public rootView; both come from one cast in bind.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView tipsView;

  private FragmentAppLockPermissionDialogBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout rootView, @NonNull ImageView tipsView) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentAppLockPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppLockPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching is done explicitly
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_lock_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppLockPermissionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here the cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when tips_view exists.
      LinearLayout rootViewLayout = (LinearLayout) rootView;

      // If tips_view is missing, id already holds its id at the break, so the message names that
      // resource.
      id = R.id.tips_view;
      ImageView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      // Passes the one cast root twice, once for each root field.
      return new FragmentAppLockPermissionDialogBinding(rootViewLayout, rootViewLayout, tipsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
