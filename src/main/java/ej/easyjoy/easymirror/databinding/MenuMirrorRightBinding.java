/*
 * Binds the right side menu, a MirrorMenuLayout root, to its ad and banner LinearLayouts, a
 * RecyclerView, an exit ImageView and a title TextView. inflate creates the layout and forwards it
 * to bind, which checks the five children in a fixed order and throws a NullPointerException
 * naming the first absent one. Only after all five resolve does the private constructor run, so
 * every public field is non-null.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ej.easyjoy.easymirror.R;
import ej.easyjoy.easymirror.view.MirrorMenuLayout;

public final class MenuMirrorRightBinding {
  /**
   * Kept as MirrorMenuLayout so getRoot gives callers the custom type directly.
   */
  @NonNull
  private final MirrorMenuLayout rootView;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final LinearLayout bannerArea;

  @NonNull
  public final RecyclerView frameList;

  @NonNull
  public final ImageView rightMenuExit;

  @NonNull
  public final TextView rightMenuTitle;

  private MenuMirrorRightBinding(@NonNull MirrorMenuLayout rootView, @NonNull LinearLayout adView,
      @NonNull LinearLayout bannerArea, @NonNull RecyclerView frameList,
      @NonNull ImageView rightMenuExit, @NonNull TextView rightMenuTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.bannerArea = bannerArea;
    this.frameList = frameList;
    this.rightMenuExit = rightMenuExit;
    this.rightMenuTitle = rightMenuTitle;
  }

  @NonNull
  public MirrorMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMirrorRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMirrorRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields LayoutParams suited to that parent;
    // the view joins parent only through the addView below.
    View root = inflater.inflate(R.layout.menu_mirror_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMirrorRightBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so at a break it names the view just found missing.
    // Example: with right_menu_exit absent, the first three lookups succeed, id is
    // R.id.right_menu_exit, and right_menu_title is not looked up.
    missingId: {
      id = R.id.ad_view;
      LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.banner_area;
      LinearLayout bannerArea = ViewBindings.findChildViewById(rootView, id);
      if (bannerArea == null) {
        break missingId;
      }

      id = R.id.frame_list;
      RecyclerView frameList = ViewBindings.findChildViewById(rootView, id);
      if (frameList == null) {
        break missingId;
      }

      id = R.id.right_menu_exit;
      ImageView rightMenuExit = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuExit == null) {
        break missingId;
      }

      id = R.id.right_menu_title;
      TextView rightMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a MirrorMenuLayout, even when
      // all five children were found.
      return new MenuMirrorRightBinding((MirrorMenuLayout) rootView, adView, bannerArea, frameList,
          rightMenuExit, rightMenuTitle);
    }
    // Builds the readable name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
