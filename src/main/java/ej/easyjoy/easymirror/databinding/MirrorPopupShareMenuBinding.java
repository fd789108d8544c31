/*
 * Binds the share popup layout, a FrameLayout root, to two ad LinearLayouts, a cancel FrameLayout,
 * a share ImageView, a picture ImageView and the FrameLayout around that picture. inflate builds
 * the layout and delegates to bind, which resolves the six views in a fixed order and throws on
 * the first absent one. Unlike the two list-item bindings, the root has no public field; callers
 * reach it only through getRoot.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import ej.easyjoy.easymirror.R;

public final class MirrorPopupShareMenuBinding {
  /**
   * Private; getRoot is the only accessor for the popup's top-level FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final LinearLayout adRoot;

  /**
   * Found by id among the root's descendants, so it is a separate FrameLayout from the root even
   * though both share that type.
   */
  @NonNull
  public final FrameLayout cancelView;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView sharePicImageview;

  @NonNull
  public final FrameLayout sharePicLayout;

  private MirrorPopupShareMenuBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull LinearLayout adRoot,
      @NonNull FrameLayout cancelView, @NonNull ImageView shareButton,
      @NonNull ImageView sharePicImageview, @NonNull FrameLayout sharePicLayout) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adRoot = adRoot;
    this.cancelView = cancelView;
    this.shareButton = shareButton;
    this.sharePicImageview = sharePicImageview;
    this.sharePicLayout = sharePicLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MirrorPopupShareMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MirrorPopupShareMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent contributes LayoutParams only; attachToParent true requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.mirror_popup_share_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MirrorPopupShareMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, leaving id on that view. Example: if ad_container and
    // ad_root resolve but cancel_view does not, the exception names cancel_view and the three
    // share views go unchecked.
    missingId: {
      id = R.id.ad_container;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_root;
      LinearLayout adRoot = ViewBindings.findChildViewById(rootView, id);
      if (adRoot == null) {
        break missingId;
      }

      id = R.id.cancel_view;
      FrameLayout cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.share_pic_imageview;
      ImageView sharePicImageview = ViewBindings.findChildViewById(rootView, id);
      if (sharePicImageview == null) {
        break missingId;
      }

      id = R.id.share_pic_layout;
      FrameLayout sharePicLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharePicLayout == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root type throws ClassCastException here.
      return new MirrorPopupShareMenuBinding((FrameLayout) rootView, adContainer, adRoot,
          cancelView, shareButton, sharePicImageview, sharePicLayout);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
