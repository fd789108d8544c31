/*
 * Wraps the activity_user_info layout, a LinearLayout root holding twenty-four typed child views:
 * buttons, text and edit fields, row groups and a RadioGroup with two RadioButtons. Callers obtain
 * an instance through inflate, which inflates the layout and delegates to bind, or by calling bind
 * on a view they already have. bind finds all twenty-four children by id in field order and only
 * then runs the private constructor. A missing child therefore ends in a NullPointerException
 * naming its field, and the binding never exists with a null field. The fields are final and
 * public, so callers read the views directly.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ej.easyjoy.multicalculator.cn.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView bindEmailView;

  @NonNull
  public final TextView bindTelView;

  @NonNull
  public final LinearLayout birthdayGroup;

  @NonNull
  public final TextView birthdayView;

  @NonNull
  public final LinearLayout bloodTypeGroup;

  @NonNull
  public final TextView bloodTypeView;

  @NonNull
  public final LinearLayout cityGroup;

  @NonNull
  public final TextView cityView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView emailCheckView;

  @NonNull
  public final LinearLayout emailGroup;

  @NonNull
  public final TextView emailView;

  @NonNull
  public final RadioButton femaleButton;

  @NonNull
  public final LinearLayout headGroup;

  @NonNull
  public final ImageView headView;

  @NonNull
  public final RadioButton maleButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final EditText nameView;

  @NonNull
  public final EditText nicknameView;

  @NonNull
  public final RadioGroup sexButton;

  @NonNull
  public final LinearLayout telGroup;

  @NonNull
  public final TextView telephoneView;

  @NonNull
  public final ImageView vipTipsImageView;

  /**
   * Private, so only bind builds instances, and only after every view has been found. Parameter
   * order matches the field order that bind uses for its lookups.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView bindEmailView, @NonNull TextView bindTelView,
      @NonNull LinearLayout birthdayGroup, @NonNull TextView birthdayView,
      @NonNull LinearLayout bloodTypeGroup, @NonNull TextView bloodTypeView,
      @NonNull LinearLayout cityGroup, @NonNull TextView cityView,
      @NonNull TextView confirmButton, @NonNull TextView emailCheckView,
      @NonNull LinearLayout emailGroup, @NonNull TextView emailView,
      @NonNull RadioButton femaleButton, @NonNull LinearLayout headGroup,
      @NonNull ImageView headView, @NonNull RadioButton maleButton, @NonNull ImageView moreButton,
      @NonNull EditText nameView, @NonNull EditText nicknameView, @NonNull RadioGroup sexButton,
      @NonNull LinearLayout telGroup, @NonNull TextView telephoneView,
      @NonNull ImageView vipTipsImageView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bindEmailView = bindEmailView;
    this.bindTelView = bindTelView;
    this.birthdayGroup = birthdayGroup;
    this.birthdayView = birthdayView;
    this.bloodTypeGroup = bloodTypeGroup;
    this.bloodTypeView = bloodTypeView;
    this.cityGroup = cityGroup;
    this.cityView = cityView;
    this.confirmButton = confirmButton;
    this.emailCheckView = emailCheckView;
    this.emailGroup = emailGroup;
    this.emailView = emailView;
    this.femaleButton = femaleButton;
    this.headGroup = headGroup;
    this.headView = headView;
    this.maleButton = maleButton;
    this.moreButton = moreButton;
    this.nameView = nameView;
    this.nicknameView = nicknameView;
    this.sexButton = sexButton;
    this.telGroup = telGroup;
    this.telephoneView = telephoneView;
    this.vipTipsImageView = vipTipsImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root each time; the binding holds the views for as long as the caller keeps
    // it.
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root even when a parent is given;
    // the parent then only shapes layout params.
    View root = inflater.inflate(ej.easyjoy.wxpay.cn.R.layout.activity_user_info, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with the name of its field.
    String missingId;
    missingId: {
      missingId = "backButton";
      // This id and confirm_button come from the multicalculator R class, while the other
      // twenty-two use the wxpay R class; each must match a view in the inflated tree.
      ImageView backButton = rootView.findViewById(R.id.back_button);
      if (backButton == null) {
        break missingId;
      }

      missingId = "bindEmailView";
      TextView bindEmailView = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.bind_email_view);
      if (bindEmailView == null) {
        break missingId;
      }

      missingId = "bindTelView";
      TextView bindTelView = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.bind_tel_view);
      if (bindTelView == null) {
        break missingId;
      }

      missingId = "birthdayGroup";
      LinearLayout birthdayGroup = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.birthday_group);
      if (birthdayGroup == null) {
        break missingId;
      }

      missingId = "birthdayView";
      TextView birthdayView = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.birthday_view);
      if (birthdayView == null) {
        break missingId;
      }

      missingId = "bloodTypeGroup";
      LinearLayout bloodTypeGroup = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.blood_type_group);
      if (bloodTypeGroup == null) {
        break missingId;
      }

      missingId = "bloodTypeView";
      TextView bloodTypeView = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.blood_type_view);
      if (bloodTypeView == null) {
        break missingId;
      }

      missingId = "cityGroup";
      LinearLayout cityGroup = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.city_group);
      if (cityGroup == null) {
        break missingId;
      }

      missingId = "cityView";
      TextView cityView = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.city_view);
      if (cityView == null) {
        break missingId;
      }

      missingId = "confirmButton";
      // The found view must be a TextView; a view of another type under this id throws
      // ClassCastException on assignment rather than being reported as missing.
      TextView confirmButton = rootView.findViewById(R.id.confirm_button);
      if (confirmButton == null) {
        break missingId;
      }

      missingId = "emailCheckView";
      TextView emailCheckView = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.email_check_view);
      if (emailCheckView == null) {
        break missingId;
      }

      missingId = "emailGroup";
      LinearLayout emailGroup = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.email_group);
      if (emailGroup == null) {
        break missingId;
      }

      missingId = "emailView";
      TextView emailView = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.email_view);
      if (emailView == null) {
        break missingId;
      }

      missingId = "femaleButton";
      RadioButton femaleButton = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.female_button);
      if (femaleButton == null) {
        break missingId;
      }

      missingId = "headGroup";
      LinearLayout headGroup = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.head_group);
      if (headGroup == null) {
        break missingId;
      }

      missingId = "headView";
      ImageView headView = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.head_view);
      if (headView == null) {
        break missingId;
      }

      missingId = "maleButton";
      RadioButton maleButton = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.male_button);
      if (maleButton == null) {
        break missingId;
      }

      missingId = "moreButton";
      ImageView moreButton = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.more_button);
      if (moreButton == null) {
        break missingId;
      }

      missingId = "nameView";
      // nameView and nicknameView must be EditText, unlike the display fields such as
      // birthdayView, which only need to be TextView.
      EditText nameView = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.name_view);
      if (nameView == null) {
        break missingId;
      }

      missingId = "nicknameView";
      EditText nicknameView = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.nickname_view);
      if (nicknameView == null) {
        break missingId;
      }

      missingId = "sexButton";
      RadioGroup sexButton = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.sex_button);
      if (sexButton == null) {
        break missingId;
      }

      missingId = "telGroup";
      LinearLayout telGroup = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.tel_group);
      if (telGroup == null) {
        break missingId;
      }

      missingId = "telephoneView";
      TextView telephoneView = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.telephone_view);
      if (telephoneView == null) {
        break missingId;
      }

      missingId = "vipTipsImageView";
      ImageView vipTipsImageView = rootView.findViewById(ej.easyjoy.wxpay.cn.R.id.vip_tips_image_view);
      if (vipTipsImageView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root must itself be a LinearLayout, or the
      // cast throws ClassCastException before the binding is built.
      return new ActivityUserInfoBinding((LinearLayout) rootView, backButton, bindEmailView,
          bindTelView, birthdayGroup, birthdayView, bloodTypeGroup, bloodTypeView, cityGroup,
          cityView, confirmButton, emailCheckView, emailGroup, emailView, femaleButton, headGroup,
          headView, maleButton, moreButton, nameView, nicknameView, sexButton, telGroup,
          telephoneView, vipTipsImageView);
    }
    // Only reachable through a break, so missingId always holds the first missing field name, as
    // in "Missing required view with ID: vipTipsImageView"; the text uses the field name, not the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
