/*
 * Binds the float-show-style chooser dialog layout to typed view references. inflate loads
 * R.layout.fragment_float_show_style_button_choose_dialog and passes the root to bind. bind looks
 * up six child views by id and hands them to the private constructor. Every field is final, so a
 * binding exists only when every lookup succeeded; otherwise bind throws, naming the missing
 * view's resource.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.floatbutton.CustomAllRecyclerView;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentFloatShowStyleButtonChooseDialogBinding implements ViewBinding {
  @NonNull
  public final TextView cleanButton;

  @NonNull
  public final CustomAllRecyclerView commonRecyclerView;

  @NonNull
  public final NestedScrollView floatModelGroup;

  /**
   * Private and reachable only through getRoot(), which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomAllRecyclerView systemRecyclerView;

  @NonNull
  public final CustomAllRecyclerView userRecyclerView;

  @NonNull
  public final ProgressBar waitView;

  /**
   * Private, so only bind creates instances. The three CustomAllRecyclerView parameters share a
   * type, so this order and bind's call must stay aligned, or the recycler views are swapped
   * silently.
   */
  private FragmentFloatShowStyleButtonChooseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cleanButton, @NonNull CustomAllRecyclerView commonRecyclerView,
      @NonNull NestedScrollView floatModelGroup,
      @NonNull CustomAllRecyclerView systemRecyclerView,
      @NonNull CustomAllRecyclerView userRecyclerView, @NonNull ProgressBar waitView) {
    this.rootView = rootView;
    this.cleanButton = cleanButton;
    this.commonRecyclerView = commonRecyclerView;
    this.floatModelGroup = floatModelGroup;
    this.systemRecyclerView = systemRecyclerView;
    this.userRecyclerView = userRecyclerView;
    this.waitView = waitView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloatShowStyleButtonChooseDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloatShowStyleButtonChooseDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. The root is added
    // afterwards, which keeps bind working on this layout's root rather than on the parent.
    View root = inflater.inflate(R.layout.fragment_float_show_style_button_choose_dialog, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloatShowStyleButtonChooseDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves the id of the failing view. Example: if
    // clean_button is found but common_recycler_view is not, only common_recycler_view is named,
    // and later views are not checked.
    missingId: {
      id = R.id.clean_button;
      TextView cleanButton = ViewBindings.findChildViewById(rootView, id);
      if (cleanButton == null) {
        break missingId;
      }

      id = R.id.common_recycler_view;
      CustomAllRecyclerView commonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerView == null) {
        break missingId;
      }

      id = R.id.float_model_group;
      NestedScrollView floatModelGroup = ViewBindings.findChildViewById(rootView, id);
      if (floatModelGroup == null) {
        break missingId;
      }

      id = R.id.system_recycler_view;
      CustomAllRecyclerView systemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (systemRecyclerView == null) {
        break missingId;
      }

      id = R.id.user_recycler_view;
      CustomAllRecyclerView userRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userRecyclerView == null) {
        break missingId;
      }

      id = R.id.wait_view;
      ProgressBar waitView = ViewBindings.findChildViewById(rootView, id);
      if (waitView == null) {
        break missingId;
      }

      // Reached only when all six lookups were non-null. The root must be a LinearLayout for this
      // cast.
      return new FragmentFloatShowStyleButtonChooseDialogBinding((LinearLayout) rootView,
          cleanButton, commonRecyclerView, floatModelGroup, systemRecyclerView, userRecyclerView,
          waitView);
    }
    // getResourceName turns the numeric id into package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
