/*
 * Wraps the views of the activity_user_theme_choose layout so callers reach them as typed fields
 * instead of repeated lookups. A caller gets an instance in one of two ways: inflate builds the
 * layout and hands its root to bind, or bind is called directly on a root that is already
 * inflated. bind looks up eight child views by id in a fixed order. It constructs the object only
 * when every one of them is present; the first missing view aborts with an exception naming its
 * resource. All fields are final, so an instance keeps referring to the views it was bound to.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.titlebar.CustomTitleBar;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityUserThemeChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkIcon1;

  @NonNull
  public final ImageView checkIcon2;

  @NonNull
  public final ImageView checkIcon3;

  @NonNull
  public final LinearLayout checkView1;

  @NonNull
  public final LinearLayout checkView2;

  @NonNull
  public final LinearLayout checkView3;

  @NonNull
  public final LinearLayout checkView4;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityUserThemeChooseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkIcon1, @NonNull ImageView checkIcon2, @NonNull ImageView checkIcon3,
      @NonNull LinearLayout checkView1, @NonNull LinearLayout checkView2,
      @NonNull LinearLayout checkView3, @NonNull LinearLayout checkView4,
      @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.checkIcon1 = checkIcon1;
    this.checkIcon2 = checkIcon2;
    this.checkIcon3 = checkIcon3;
    this.checkView1 = checkView1;
    this.checkView2 = checkView2;
    this.checkView3 = checkView3;
    this.checkView4 = checkView4;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserThemeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserThemeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build layout params for the
    // parent's type and leaves attaching to the next step. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_user_theme_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserThemeChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any break jumps past the return to the exception, with id still holding the lookup that
    // failed. For example, if check_view_2 is absent, the first four lookups succeed and the
    // message names check_view_2.
    missingId: {
      id = R.id.check_icon_1;
      // The cast throws ClassCastException if the view with this id is not an ImageView, a case
      // the null check below does not catch.
      ImageView checkIcon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkIcon1 == null) {
        break missingId;
      }

      id = R.id.check_icon_2;
      ImageView checkIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkIcon2 == null) {
        break missingId;
      }

      id = R.id.check_icon_3;
      ImageView checkIcon3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkIcon3 == null) {
        break missingId;
      }

      id = R.id.check_view_1;
      LinearLayout checkView1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkView1 == null) {
        break missingId;
      }

      id = R.id.check_view_2;
      LinearLayout checkView2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkView2 == null) {
        break missingId;
      }

      id = R.id.check_view_3;
      LinearLayout checkView3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkView3 == null) {
        break missingId;
      }

      id = R.id.check_view_4;
      LinearLayout checkView4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkView4 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the root itself must be a LinearLayout
      // or this cast fails.
      return new ActivityUserThemeChooseBinding((LinearLayout) rootView, checkIcon1, checkIcon2,
          checkIcon3, checkView1, checkView2, checkView3, checkView4, titleBar);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
