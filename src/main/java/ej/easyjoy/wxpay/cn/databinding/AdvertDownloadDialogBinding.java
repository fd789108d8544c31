/*
 * Binds the advert download dialog layout: app name text, icon image, percent text and a
 * ProgressBar, under a LinearLayout root. inflate builds the view tree, and bind resolves the four
 * children in that order, throwing on the first one missing. Callers then reach the progress bar
 * and percent text through the public fields.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class AdvertDownloadDialogBinding {
  /**
   * Here the private root is named rootView and the public copy is root; both hold the same
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView appName;

  public final ImageView icon;

  public final TextView percent;

  /**
   * A ProgressBar, not a TextView. bind's cast throws ClassCastException if the view with the
   * progress id has another type.
   */
  public final ProgressBar progress;

  public final LinearLayout root;

  private AdvertDownloadDialogBinding(LinearLayout rootView, TextView appName, ImageView icon,
      TextView percent, ProgressBar progress, LinearLayout root) {
    this.rootView = rootView;
    this.appName = appName;
    this.icon = icon;
    this.percent = percent;
    this.progress = progress;
    this.root = root;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdvertDownloadDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdvertDownloadDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The local root here is the inflated View. In bind, a separate local with the same name is
    // the cast LinearLayout.
    View root = inflater.inflate(R.layout.advert_download_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdvertDownloadDialogBinding bind(View rootView) {
    TextView appName = (TextView) ViewBindings.findChildViewById(rootView, R.id.app_name);
    if (appName == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.app_name)));
    }
    ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
    if (icon == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.icon)));
    }
    TextView percent = (TextView) ViewBindings.findChildViewById(rootView, R.id.percent);
    if (percent == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.percent)));
    }
    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress);
    if (progress == null) {
      throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(R.id.progress)));
    }
    // This cast becomes the public root field, so the constructor receives the same object twice.
    LinearLayout root = (LinearLayout) rootView;

    return new AdvertDownloadDialogBinding((LinearLayout) rootView, appName, icon, percent, progress,
        root);
  }
}
