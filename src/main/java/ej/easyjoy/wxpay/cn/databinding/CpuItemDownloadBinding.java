/*
 * Binds the views of the cpu_item_download layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate method builds the view tree without attaching it, adds
 * it to the parent only on request, then hands the root to bind, which looks up each required
 * child by ID and casts it. bind fails on the first missing child with a NullPointerException
 * naming that ID, so a binding object exists only when every field is filled. The
 * downloadContainer field and the root refer to the same RelativeLayout object.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class CpuItemDownloadBinding {
  private final RelativeLayout rootView;

  public final TextView appName;

  public final TextView appVer;

  public final TextView bottomContainerMislike2;

  public final RelativeLayout downloadContainer;

  public final ImageView mobAdIcon2x;

  public final TextView permission;

  public final TextView privacy;

  public final TextView publisher;

  private CpuItemDownloadBinding(RelativeLayout rootView, TextView appName,
      TextView appVer, TextView bottomContainerMislike2,
      RelativeLayout downloadContainer, ImageView mobAdIcon2x,
      TextView permission, TextView privacy, TextView publisher) {
    this.rootView = rootView;
    this.appName = appName;
    this.appVer = appVer;
    this.bottomContainerMislike2 = bottomContainerMislike2;
    this.downloadContainer = downloadContainer;
    this.mobAdIcon2x = mobAdIcon2x;
    this.permission = permission;
    this.privacy = privacy;
    this.publisher = publisher;
  }

  /**
   * Returns the same RelativeLayout that downloadContainer holds, since bind casts the root for
   * both.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CpuItemDownloadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * view itself when attachToParent is true; parent must then be non-null or addView throws a
   * NullPointerException.
   */
  public static CpuItemDownloadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpu_item_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CpuItemDownloadBinding bind(View rootView) {
    // Any missing child view leaves the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.app_name;
      TextView appName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_ver;
      TextView appVer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appVer == null) {
        break missingId;
      }

      id = R.id.bottom_container_mislike2;
      TextView bottomContainerMislike2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerMislike2 == null) {
        break missingId;
      }

      // Not looked up by ID: the root view itself is cast, so a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout downloadContainer = (RelativeLayout) rootView;

      id = R.id.mob_adIcon_2x;
      ImageView mobAdIcon2x = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mobAdIcon2x == null) {
        break missingId;
      }

      id = R.id.permission;
      TextView permission = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.publisher;
      TextView publisher = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (publisher == null) {
        break missingId;
      }

      return new CpuItemDownloadBinding((RelativeLayout) rootView, appName, appVer,
          bottomContainerMislike2, downloadContainer, mobAdIcon2x, permission, privacy, publisher);
    }
    // Reached only through a break, so id holds the first ID in check order that was missing; for
    // example, with app_name found but app_ver absent, the message names the app_ver resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
