/*
 * Binds the dialog_recommend_adapter layout: inflate creates the tree and hands its root to bind,
 * which looks up the name text, icon, install text and tips text by id and builds the object.
 * Unlike those four views, the public rootView field is not searched for. Bind fills it with the
 * root itself, so rootView and getRootLayout return the same LinearLayout.
 */
package ej.easyjoy.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.common.R;

import androidx.viewbinding.ViewBindings;

public final class DialogRecommendAdapterBinding {
  /**
   * Private twin of the public rootView field; both hold the same instance, set from the root
   * passed to bind.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView appNameView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView installButton;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tipsView;

  private DialogRecommendAdapterBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView appNameView, @NonNull ImageView iconView, @NonNull TextView installButton,
      @NonNull LinearLayout rootView, @NonNull TextView tipsView) {
    this.rootView_ = rootView_;
    this.appNameView = appNameView;
    this.iconView = iconView;
    this.installButton = installButton;
    this.rootView = rootView;
    this.tipsView = tipsView;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView_;
  }

  @NonNull
  public static DialogRecommendAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so an attachToParent of true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_recommend_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendAdapterBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // id always holds the view being sought, so after a break it names the first one missing, in
    // the order app name, icon, install button, tips.
    missingId: {
      id = R.id.app_name_view;
      TextView appNameView = ViewBindings.findChildViewById(rootView, id);
      if (appNameView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.install_button;
      TextView installButton = ViewBindings.findChildViewById(rootView, id);
      if (installButton == null) {
        break missingId;
      }

      // The root is taken as rootView without any search, so there is no missing-id check for it.
      // The cast throws a ClassCastException if the root is not a LinearLayout, and it runs before
      // tips_view is looked up.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tips_view;
      TextView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      // The root reaches the constructor twice: once as the private root and once as the public
      // rootView field.
      return new DialogRecommendAdapterBinding((LinearLayout) rootView, appNameView, iconView,
          installButton, rootView_, tipsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
