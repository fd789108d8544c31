/*
 * Binds the left side menu, whose root is the app's MirrorMenuLayout, to its ad and banner
 * LinearLayouts, a RecyclerView, an exit ImageView and a title TextView. inflate builds the layout
 * and passes it to bind; bind resolves the five children in order and throws on the first one
 * missing, so the private constructor receives only non-null views. The right-menu binding uses
 * the same ad_view and banner_area ids, but each lookup searches only under the root given to
 * bind.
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

public final class MenuMirrorLeftBinding {
  /**
   * Typed as MirrorMenuLayout so getRoot hands callers the custom layout's own methods without a
   * cast.
   */
  @NonNull
  private final MirrorMenuLayout rootView;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final LinearLayout bannerArea;

  @NonNull
  public final RecyclerView funList;

  @NonNull
  public final ImageView leftMenuExit;

  @NonNull
  public final TextView leftMenuTitle;

  private MenuMirrorLeftBinding(@NonNull MirrorMenuLayout rootView, @NonNull LinearLayout adView,
      @NonNull LinearLayout bannerArea, @NonNull RecyclerView funList,
      @NonNull ImageView leftMenuExit, @NonNull TextView leftMenuTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.bannerArea = bannerArea;
    this.funList = funList;
    this.leftMenuExit = leftMenuExit;
    this.leftMenuTitle = leftMenuTitle;
  }

  @NonNull
  public MirrorMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMirrorLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMirrorLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends LayoutParams without attaching; addView below attaches only on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_mirror_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMirrorLeftBinding bind(@NonNull View rootView) {
    int id;
    // The first null breaks out and skips the return. Example: if fun_list is absent, ad_view and
    // banner_area have already resolved, id is R.id.fun_list, the exception names it, and
    // left_menu_exit and left_menu_title are never checked.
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

      id = R.id.fun_list;
      RecyclerView funList = ViewBindings.findChildViewById(rootView, id);
      if (funList == null) {
        break missingId;
      }

      id = R.id.left_menu_exit;
      ImageView leftMenuExit = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuExit == null) {
        break missingId;
      }

      id = R.id.left_menu_title;
      TextView leftMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftMenuTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a MirrorMenuLayout. Children are matched by id
      // alone, so each must also have the declared type or the assignment above throws
      // ClassCastException.
      return new MenuMirrorLeftBinding((MirrorMenuLayout) rootView, adView, bannerArea, funList,
          leftMenuExit, leftMenuTitle);
    }
    // Converts the failed id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
