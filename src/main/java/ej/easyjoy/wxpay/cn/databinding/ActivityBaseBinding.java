/*
 * Wraps the inflated activity_base layout, whose root is a SlideFinishRelativeLayout holding a
 * ViewStub with id layout_content. bind checks only that stub; layoutRoot and getRoot() both
 * return the root view, taken by cast. The ViewStub is handed out as found, not inflated.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.base.SlideFinishRelativeLayout;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityBaseBinding {
  @NonNull
  private final SlideFinishRelativeLayout rootView;

  @NonNull
  public final ViewStub layoutContent;

  @NonNull
  public final SlideFinishRelativeLayout layoutRoot;

  private ActivityBaseBinding(@NonNull SlideFinishRelativeLayout rootView,
      @NonNull ViewStub layoutContent, @NonNull SlideFinishRelativeLayout layoutRoot) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
  }

  @NonNull
  public SlideFinishRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout_content is the only required child; if absent, the break leaves its id in id for
      // the message below.
      id = R.id.layout_content;
      ViewStub layoutContent = (ViewStub) ViewBindings.findChildViewById(rootView, R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      // The root fills layoutRoot directly, so the root's own id is not checked; a root of another
      // class fails here with ClassCastException.
      SlideFinishRelativeLayout layoutRoot = (SlideFinishRelativeLayout) rootView;

      return new ActivityBaseBinding((SlideFinishRelativeLayout) rootView, layoutContent,
          layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
