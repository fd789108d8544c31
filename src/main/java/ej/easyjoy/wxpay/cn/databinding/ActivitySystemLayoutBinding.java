/*
 * Binds the activity_system_layout view tree to typed fields. inflate builds the tree and passes
 * its root to bind. bind searches for thirteen required children one ID at a time, in a fixed
 * order. It either returns a binding holding all of them or throws naming the first one it could
 * not find. The fields are final and set once by the private constructor, so a caller holding a
 * binding can use any field without a null check. getRoot returns the LinearLayout that bind
 * received.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("ALL")
public final class ActivitySystemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers get the concrete container type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerGroup;

  @NonNull
  public final ImageView changeView;

  @NonNull
  public final TextView chooseItemView;

  /**
   * A NestedScrollView, so the content it wraps can scroll inside an outer scrolling parent.
   */
  @NonNull
  public final NestedScrollView contentGroup;

  /**
   * One of two RecyclerViews here. Neither has an adapter or layout manager set by this class, so
   * the caller must supply both before items show.
   */
  @NonNull
  public final RecyclerView contentLayout;

  @NonNull
  public final TextView goalChooseItemView;

  @NonNull
  public final LinearLayout goalInputGroup;

  @NonNull
  public final TextView goalInputView;

  @NonNull
  public final LinearLayout goalShowLayout;

  @NonNull
  public final LinearLayout inputGroup;

  /**
   * The one editable field in this binding. goalInputView beside it is a plain TextView.
   */
  @NonNull
  public final EditText inputView;

  /**
   * The second RecyclerView; like contentLayout, it needs an adapter and layout manager from the
   * caller.
   */
  @NonNull
  public final RecyclerView numberRecyclerView;

  @NonNull
  public final LinearLayout showLayout;

  /**
   * Private; only bind calls it, after each argument has been found under the root.
   */
  private ActivitySystemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerGroup, @NonNull ImageView changeView,
      @NonNull TextView chooseItemView, @NonNull NestedScrollView contentGroup,
      @NonNull RecyclerView contentLayout, @NonNull TextView goalChooseItemView,
      @NonNull LinearLayout goalInputGroup, @NonNull TextView goalInputView,
      @NonNull LinearLayout goalShowLayout, @NonNull LinearLayout inputGroup,
      @NonNull EditText inputView, @NonNull RecyclerView numberRecyclerView,
      @NonNull LinearLayout showLayout) {
    this.rootView = rootView;
    this.bannerGroup = bannerGroup;
    this.changeView = changeView;
    this.chooseItemView = chooseItemView;
    this.contentGroup = contentGroup;
    this.contentLayout = contentLayout;
    this.goalChooseItemView = goalChooseItemView;
    this.goalInputGroup = goalInputGroup;
    this.goalInputView = goalInputView;
    this.goalShowLayout = goalShowLayout;
    this.inputGroup = inputGroup;
    this.inputView = inputView;
    this.numberRecyclerView = numberRecyclerView;
    this.showLayout = showLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself. The parent, when
    // given, only supplies layout params; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_system_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are absent. With both
      // goal_input_view and show_layout missing, only goal_input_view appears in the message.
      id = R.id.banner_group;
      LinearLayout bannerGroup = ViewBindings.findChildViewById(rootView, id);
      if (bannerGroup == null) {
        break missingId;
      }

      id = R.id.change_view;
      ImageView changeView = ViewBindings.findChildViewById(rootView, id);
      if (changeView == null) {
        break missingId;
      }

      id = R.id.choose_item_view;
      TextView chooseItemView = ViewBindings.findChildViewById(rootView, id);
      if (chooseItemView == null) {
        break missingId;
      }

      id = R.id.content_group;
      NestedScrollView contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RecyclerView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.goal_choose_item_view;
      TextView goalChooseItemView = ViewBindings.findChildViewById(rootView, id);
      if (goalChooseItemView == null) {
        break missingId;
      }

      id = R.id.goal_input_group;
      LinearLayout goalInputGroup = ViewBindings.findChildViewById(rootView, id);
      if (goalInputGroup == null) {
        break missingId;
      }

      id = R.id.goal_input_view;
      TextView goalInputView = ViewBindings.findChildViewById(rootView, id);
      if (goalInputView == null) {
        break missingId;
      }

      id = R.id.goal_show_layout;
      LinearLayout goalShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (goalShowLayout == null) {
        break missingId;
      }

      id = R.id.input_group;
      LinearLayout inputGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputGroup == null) {
        break missingId;
      }

      id = R.id.input_view;
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.number_recycler_view;
      RecyclerView numberRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (numberRecyclerView == null) {
        break missingId;
      }

      id = R.id.show_layout;
      LinearLayout showLayout = ViewBindings.findChildViewById(rootView, id);
      if (showLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A root of any other type throws ClassCastException here,
      // after all thirteen lookups have already succeeded.
      return new ActivitySystemLayoutBinding((LinearLayout) rootView, bannerGroup, changeView,
          chooseItemView, contentGroup, contentLayout, goalChooseItemView, goalInputGroup,
          goalInputView, goalShowLayout, inputGroup, inputView, numberRecyclerView, showLayout);
    }
    // Only a break reaches here, with id still holding the ID that failed. getResourceName maps it
    // to a name ending in id/ plus the entry, for example id/number_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
