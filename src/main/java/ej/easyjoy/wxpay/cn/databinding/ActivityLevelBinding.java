/*
 * Gives typed access to the eight child views of the activity_level layout, whose root is a
 * LinearLayout. inflate creates the view tree and passes its root to bind. bind looks each id up
 * in order and builds the binding only if all eight exist. Otherwise it throws with the resource
 * name of the first missing id.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ej.easyjoy.gradienter.LevelView;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLevelBinding {
  /**
   * Private and reached only through getRoot, unlike the child views, which are public final
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerGroup;

  @NonNull
  public final FrameLayout cursorMoveHLayout;

  @NonNull
  public final FrameLayout cursorMoveHLayoutTwo;

  @NonNull
  public final FrameLayout cursorMoveWLayout;

  @NonNull
  public final FrameLayout cursorMoveWLayoutTwo;

  @NonNull
  public final TextView levelTextX;

  @NonNull
  public final TextView levelTextY;

  @NonNull
  public final LevelView levelView;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private ActivityLevelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bannerGroup,
      @NonNull FrameLayout cursorMoveHLayout, @NonNull FrameLayout cursorMoveHLayoutTwo,
      @NonNull FrameLayout cursorMoveWLayout, @NonNull FrameLayout cursorMoveWLayoutTwo,
      @NonNull TextView levelTextX, @NonNull TextView levelTextY, @NonNull LevelView levelView) {
    this.rootView = rootView;
    this.bannerGroup = bannerGroup;
    this.cursorMoveHLayout = cursorMoveHLayout;
    this.cursorMoveHLayoutTwo = cursorMoveHLayoutTwo;
    this.cursorMoveWLayout = cursorMoveWLayout;
    this.cursorMoveWLayoutTwo = cursorMoveWLayoutTwo;
    this.levelTextX = levelTextX;
    this.levelTextY = levelTextY;
    this.levelView = levelView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that attachment happens once, through addView below. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the throw with its id.
    int id;
    missingId: {
      id = R.id.banner_group;
      LinearLayout bannerGroup = ViewBindings.findChildViewById(rootView, id);
      if (bannerGroup == null) {
        break missingId;
      }

      id = R.id.cursor_move_h_layout;
      FrameLayout cursorMoveHLayout = ViewBindings.findChildViewById(rootView, id);
      if (cursorMoveHLayout == null) {
        break missingId;
      }

      id = R.id.cursor_move_h_layout_two;
      FrameLayout cursorMoveHLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (cursorMoveHLayoutTwo == null) {
        break missingId;
      }

      id = R.id.cursor_move_w_layout;
      FrameLayout cursorMoveWLayout = ViewBindings.findChildViewById(rootView, id);
      if (cursorMoveWLayout == null) {
        break missingId;
      }

      id = R.id.cursor_move_w_layout_two;
      FrameLayout cursorMoveWLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (cursorMoveWLayoutTwo == null) {
        break missingId;
      }

      id = R.id.level_text_x;
      TextView levelTextX = ViewBindings.findChildViewById(rootView, id);
      if (levelTextX == null) {
        break missingId;
      }

      id = R.id.level_text_y;
      TextView levelTextY = ViewBindings.findChildViewById(rootView, id);
      if (levelTextY == null) {
        break missingId;
      }

      id = R.id.level_view;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      // The root cast to LinearLayout is checked only here, after all eight lookups. A root of
      // another type gives ClassCastException rather than the missing-view exception.
      return new ActivityLevelBinding((LinearLayout) rootView, bannerGroup, cursorMoveHLayout,
          cursorMoveHLayoutTwo, cursorMoveWLayout, cursorMoveWLayoutTwo, levelTextX, levelTextY,
          levelView);
    }
    // Reached only through break missingId. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
