/*
 * Wraps the popup menu layout's LinearLayout root and holds direct references to its seven
 * TextView menu entries and six divider Views, so callers reach them without their own id lookups.
 * Callers get an instance from inflate, which builds the layout and then hands it to bind, or from
 * bind on a view tree they already have. bind resolves all thirteen ids before the private
 * constructor runs, so a constructed instance holds no null field.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import ej.easyjoy.easymirror.R;

public final class MainMorePopupWindowLayoutBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it so callers can show or
   * attach the whole menu.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adMenu;

  @NonNull
  public final TextView baiduAdMenu;

  @NonNull
  public final TextView commentUsMenu;

  @NonNull
  public final TextView couponMenu;

  /**
   * The six divider fields are typed as plain View, so only View methods such as setVisibility are
   * available on them without a cast.
   */
  @NonNull
  public final View dividerView0;

  @NonNull
  public final View dividerView1;

  @NonNull
  public final View dividerView2;

  @NonNull
  public final View dividerView3;

  @NonNull
  public final View dividerView4;

  @NonNull
  public final View dividerView5;

  @NonNull
  public final TextView gameMenu;

  @NonNull
  public final TextView recommendUsMenu;

  @NonNull
  public final TextView supportUsMenu;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private MainMorePopupWindowLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView adMenu,
      @NonNull TextView baiduAdMenu, @NonNull TextView commentUsMenu, @NonNull TextView couponMenu,
      @NonNull View dividerView0, @NonNull View dividerView1, @NonNull View dividerView2,
      @NonNull View dividerView3, @NonNull View dividerView4, @NonNull View dividerView5,
      @NonNull TextView gameMenu, @NonNull TextView recommendUsMenu,
      @NonNull TextView supportUsMenu) {
    this.rootView = rootView;
    this.adMenu = adMenu;
    this.baiduAdMenu = baiduAdMenu;
    this.commentUsMenu = commentUsMenu;
    this.couponMenu = couponMenu;
    this.dividerView0 = dividerView0;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
    this.dividerView3 = dividerView3;
    this.dividerView4 = dividerView4;
    this.dividerView5 = dividerView5;
    this.gameMenu = gameMenu;
    this.recommendUsMenu = recommendUsMenu;
    this.supportUsMenu = supportUsMenu;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMorePopupWindowLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMorePopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive LayoutParams from parent
    // without adding the view; the addView below then attaches it only on request. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.main_more_popup_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMorePopupWindowLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null, which the error message below names.
    int id;
    // Each break leaves this block and skips the return, so lookups stop at the first missing view
    // in this fixed order. Example: if ad_menu and baidu_ad_menu resolve but comment_us_menu does
    // not, id is R.id.comment_us_menu when control reaches the throw, and the later ids are never
    // checked.
    missingId: {
      id = R.id.ad_menu;
      TextView adMenu = ViewBindings.findChildViewById(rootView, id);
      if (adMenu == null) {
        break missingId;
      }

      id = R.id.baidu_ad_menu;
      TextView baiduAdMenu = ViewBindings.findChildViewById(rootView, id);
      if (baiduAdMenu == null) {
        break missingId;
      }

      id = R.id.comment_us_menu;
      TextView commentUsMenu = ViewBindings.findChildViewById(rootView, id);
      if (commentUsMenu == null) {
        break missingId;
      }

      id = R.id.coupon_menu;
      TextView couponMenu = ViewBindings.findChildViewById(rootView, id);
      if (couponMenu == null) {
        break missingId;
      }

      id = R.id.divider_view_0;
      View dividerView0 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView0 == null) {
        break missingId;
      }

      id = R.id.divider_view_1;
      View dividerView1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView1 == null) {
        break missingId;
      }

      id = R.id.divider_view_2;
      View dividerView2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView2 == null) {
        break missingId;
      }

      id = R.id.divider_view_3;
      View dividerView3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView3 == null) {
        break missingId;
      }

      id = R.id.divider_view_4;
      View dividerView4 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView4 == null) {
        break missingId;
      }

      id = R.id.divider_view_5;
      View dividerView5 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView5 == null) {
        break missingId;
      }

      id = R.id.game_menu;
      TextView gameMenu = ViewBindings.findChildViewById(rootView, id);
      if (gameMenu == null) {
        break missingId;
      }

      id = R.id.recommend_us_menu;
      TextView recommendUsMenu = ViewBindings.findChildViewById(rootView, id);
      if (recommendUsMenu == null) {
        break missingId;
      }

      id = R.id.support_us_menu;
      TextView supportUsMenu = ViewBindings.findChildViewById(rootView, id);
      if (supportUsMenu == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a LinearLayout; any other root type
      // fails here with ClassCastException even after all lookups succeed.
      return new MainMorePopupWindowLayoutBinding((LinearLayout) rootView, adMenu, baiduAdMenu,
          commentUsMenu, couponMenu, dividerView0, dividerView1, dividerView2, dividerView3,
          dividerView4, dividerView5, gameMenu, recommendUsMenu, supportUsMenu);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
