/*
 * Binds the view tree of the activity_unit_layout resource to a final, typed field for each
 * required child view, so callers reach those views without their own id lookups. Both inflate
 * overloads inflate the layout and hand its root to bind, which is the only caller of the private
 * constructor. bind checks the ids in a fixed order and throws on the first one it cannot find, so
 * a returned instance has every field set. The root and rootView fields hold the same
 * LinearLayout.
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

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityUnitLayoutBinding {
  /**
   * Top of the inflated tree, cast to LinearLayout in bind; reached from outside only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerGroup;

  @NonNull
  public final TextView chooseItemView;

  @NonNull
  public final NestedScrollView contentGroup;

  @NonNull
  public final RecyclerView contentLayout;

  @NonNull
  public final TextView goalChooseItemView;

  @NonNull
  public final TextView goalInputView;

  @NonNull
  public final LinearLayout goalShowLayout;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final ImageView numberBackView;

  @NonNull
  public final ImageView numberCalView;

  @NonNull
  public final LinearLayout numberGroup;

  @NonNull
  public final ImageView numberMinusView;

  @NonNull
  public final RecyclerView numberRecyclerView;

  @NonNull
  public final LinearLayout numberRightTopGroup;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout showLayout;

  /**
   * Private, so bind is the only way to get an instance; it stores the references without checking
   * them and relies on bind to pass only non-null views.
   */
  private ActivityUnitLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerGroup, @NonNull TextView chooseItemView,
      @NonNull NestedScrollView contentGroup, @NonNull RecyclerView contentLayout,
      @NonNull TextView goalChooseItemView, @NonNull TextView goalInputView,
      @NonNull LinearLayout goalShowLayout, @NonNull EditText inputView,
      @NonNull ImageView numberBackView, @NonNull ImageView numberCalView,
      @NonNull LinearLayout numberGroup, @NonNull ImageView numberMinusView,
      @NonNull RecyclerView numberRecyclerView, @NonNull LinearLayout numberRightTopGroup,
      @NonNull LinearLayout root, @NonNull LinearLayout showLayout) {
    this.rootView = rootView;
    this.bannerGroup = bannerGroup;
    this.chooseItemView = chooseItemView;
    this.contentGroup = contentGroup;
    this.contentLayout = contentLayout;
    this.goalChooseItemView = goalChooseItemView;
    this.goalInputView = goalInputView;
    this.goalShowLayout = goalShowLayout;
    this.inputView = inputView;
    this.numberBackView = numberBackView;
    this.numberCalView = numberCalView;
    this.numberGroup = numberGroup;
    this.numberMinusView = numberMinusView;
    this.numberRecyclerView = numberRecyclerView;
    this.numberRightTopGroup = numberRightTopGroup;
    this.root = root;
    this.showLayout = showLayout;
  }

  /**
   * Returns the view that was passed to bind; it is not attached anywhere unless inflate was asked
   * to attach it.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build params from
   * and the root stays unattached.
   */
  @NonNull
  public static ActivityUnitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView on it directly.
   */
  @NonNull
  public static ActivityUnitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left out of this call: with attach on, the inflater would return the parent instead of the
    // inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_unit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds this layout's ids; the root must be a LinearLayout, and a
   * view found under an id but of another class fails its cast with ClassCastException.
   */
  @NonNull
  public static ActivityUnitLayoutBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still names the view that was not
    // found.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the exception;
    // the normal exit is the return at its end.
    missingId: {
      id = R.id.banner_group;
      // findChildViewById returns null when no view under rootView has this id, which is the only
      // case that triggers the break.
      LinearLayout bannerGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerGroup == null) {
        break missingId;
      }

      id = R.id.choose_item_view;
      TextView chooseItemView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chooseItemView == null) {
        break missingId;
      }

      id = R.id.content_group;
      NestedScrollView contentGroup = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RecyclerView contentLayout = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.goal_choose_item_view;
      TextView goalChooseItemView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goalChooseItemView == null) {
        break missingId;
      }

      id = R.id.goal_input_view;
      TextView goalInputView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goalInputView == null) {
        break missingId;
      }

      id = R.id.goal_show_layout;
      LinearLayout goalShowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (goalShowLayout == null) {
        break missingId;
      }

      id = R.id.input_view;
      EditText inputView = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.number_back_view;
      ImageView numberBackView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (numberBackView == null) {
        break missingId;
      }

      id = R.id.number_cal_view;
      ImageView numberCalView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (numberCalView == null) {
        break missingId;
      }

      id = R.id.number_group;
      LinearLayout numberGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (numberGroup == null) {
        break missingId;
      }

      id = R.id.number_minus_view;
      ImageView numberMinusView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (numberMinusView == null) {
        break missingId;
      }

      id = R.id.number_recycler_view;
      RecyclerView numberRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (numberRecyclerView == null) {
        break missingId;
      }

      id = R.id.number_right_top_group;
      LinearLayout numberRightTopGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (numberRightTopGroup == null) {
        break missingId;
      }

      // The root needs no lookup and no null check because it is the passed view itself; this cast
      // is where a root that is not a LinearLayout fails.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.show_layout;
      LinearLayout showLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (showLayout == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups have succeeded, so every constructor argument is
      // non-null.
      return new ActivityUnitLayoutBinding((LinearLayout) rootView, bannerGroup, chooseItemView,
          contentGroup, contentLayout, goalChooseItemView, goalInputView, goalShowLayout, inputView,
          numberBackView, numberCalView, numberGroup, numberMinusView, numberRecyclerView,
          numberRightTopGroup, root, showLayout);
    }
    // Turns the failing id into its full resource name for the message; for example, if
    // content_layout is absent, the first three checks pass, id holds R.id.content_layout at the
    // break, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any one required view fails here at bind time as a NullPointerException
    // carrying that name, rather than later when a field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
