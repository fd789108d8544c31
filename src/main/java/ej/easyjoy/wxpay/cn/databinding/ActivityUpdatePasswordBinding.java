/*
 * Wraps the activity_update_password layout, a LinearLayout root with twelve typed child views:
 * three password EditTexts, three show-password CheckBoxes, a header group and several buttons and
 * labels. The two inflate methods inflate the layout and hand its root to bind, and bind can also
 * be called directly on an existing view. bind must find every child before the private
 * constructor runs, so no instance ever holds a null field.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.multicalculator.cn.R;

public final class ActivityUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkPasswordShow1View;

  @NonNull
  public final CheckBox checkPasswordShow2View;

  @NonNull
  public final CheckBox checkPasswordShow3View;

  @NonNull
  public final LinearLayout forgetPasswordButton;

  @NonNull
  public final FrameLayout headGroup;

  @NonNull
  public final ImageView headView;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final EditText password1View;

  @NonNull
  public final EditText password2View;

  @NonNull
  public final EditText password3View;

  @NonNull
  public final TextView updateButton;

  @NonNull
  public final ImageView vipTipsImageView;

  /**
   * Only bind calls this, after every lookup has returned a view, so each parameter is non-null.
   */
  private ActivityUpdatePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkPasswordShow1View, @NonNull CheckBox checkPasswordShow2View,
      @NonNull CheckBox checkPasswordShow3View, @NonNull LinearLayout forgetPasswordButton,
      @NonNull FrameLayout headGroup, @NonNull ImageView headView, @NonNull TextView nicknameView,
      @NonNull EditText password1View, @NonNull EditText password2View,
      @NonNull EditText password3View, @NonNull TextView updateButton,
      @NonNull ImageView vipTipsImageView) {
    this.rootView = rootView;
    this.checkPasswordShow1View = checkPasswordShow1View;
    this.checkPasswordShow2View = checkPasswordShow2View;
    this.checkPasswordShow3View = checkPasswordShow3View;
    this.forgetPasswordButton = forgetPasswordButton;
    this.headGroup = headGroup;
    this.headView = headView;
    this.nicknameView = nicknameView;
    this.password1View = password1View;
    this.password2View = password2View;
    this.password3View = password3View;
    this.updateButton = updateButton;
    this.vipTipsImageView = vipTipsImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and no parent layout params apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View the layout root; attaching, when
    // asked for, happens explicitly below.
    View root = inflater.inflate(ej.easyjoy.wxpay.cn.R.layout.activity_update_password, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with the name of its field.
    String missingId;
    missingId: {
      missingId = "checkPasswordShow1View";
      // This and the next lookup, and the password_1 and password_2 lookups, take ids from the
      // multicalculator R class; the rest use the wxpay R class. Every id must exist in the
      // inflated tree.
      CheckBox checkPasswordShow1View = rootView.findViewById(R.id.check_password_show_1_view);
      if (checkPasswordShow1View == null) {
        break missingId;
      }

      missingId = "checkPasswordShow2View";
      CheckBox checkPasswordShow2View = rootView.findViewById(R.id.check_password_show_2_view);
      if (checkPasswordShow2View == null) {
        break missingId;
      }

      missingId = "checkPasswordShow3View";
      CheckBox checkPasswordShow3View = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.check_password_show_3_view);
      if (checkPasswordShow3View == null) {
        break missingId;
      }

      missingId = "forgetPasswordButton";
      // Here forgetPasswordButton must be a LinearLayout; a view of another type under this id
      // fails the assignment with ClassCastException.
      LinearLayout forgetPasswordButton = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.forget_password_button);
      if (forgetPasswordButton == null) {
        break missingId;
      }

      missingId = "headGroup";
      FrameLayout headGroup = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.head_group);
      if (headGroup == null) {
        break missingId;
      }

      missingId = "headView";
      ImageView headView = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      missingId = "nicknameView";
      TextView nicknameView = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.nickname_view);
      if (nicknameView == null) {
        break missingId;
      }

      missingId = "password1View";
      EditText password1View = rootView.findViewById(R.id.password_1_view);
      if (password1View == null) {
        break missingId;
      }

      missingId = "password2View";
      EditText password2View = rootView.findViewById(R.id.password_2_view);
      if (password2View == null) {
        break missingId;
      }

      missingId = "password3View";
      EditText password3View = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.password_3_view);
      if (password3View == null) {
        break missingId;
      }

      missingId = "updateButton";
      TextView updateButton = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.update_button);
      if (updateButton == null) {
        break missingId;
      }

      missingId = "vipTipsImageView";
      ImageView vipTipsImageView = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.vip_tips_image_view);
      if (vipTipsImageView == null) {
        break missingId;
      }

      // Runs only once all twelve views are found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityUpdatePasswordBinding((LinearLayout) rootView, checkPasswordShow1View,
          checkPasswordShow2View, checkPasswordShow3View, forgetPasswordButton, headGroup, headView,
          nicknameView, password1View, password2View, password3View, updateButton, vipTipsImageView);
    }
    // Only a break reaches this line, so missingId names the first field whose view was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
