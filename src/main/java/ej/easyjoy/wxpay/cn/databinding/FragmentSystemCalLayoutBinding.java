/*
 * Keeps typed references to the ten required child views of the system-cal layout, so callers do
 * not search the view tree again. Both inflate overloads build the tree from the layout resource
 * and pass it to bind. bind finds each child in a fixed order and calls the private constructor
 * only when every one is present. Callers either inflate a new tree or bind an existing one, then
 * read the public fields and put getRoot() on screen.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSystemCalLayoutBinding {
  /**
   * The root is private and read through getRoot. It is typed LinearLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerGroup;

  @NonNull
  public final LinearLayout buttonGroup;

  @NonNull
  public final TextView convertView;

  @NonNull
  public final EditText inputView;

  @NonNull
  public final RecyclerView numberRecyclerView;

  @NonNull
  public final TextView resultView;

  /**
   * The three radio buttons and their RadioGroup are held separately, so callers can reach each
   * button without searching inside the group.
   */
  @NonNull
  public final RadioButton systemBButton;

  @NonNull
  public final RadioButton systemHButton;

  @NonNull
  public final RadioGroup systemModelChangeView;

  @NonNull
  public final RadioButton systemOButton;

  /**
   * Only stores references and checks nothing. Instances come from bind alone, which has already
   * confirmed that every view is non-null.
   */
  private FragmentSystemCalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerGroup, @NonNull LinearLayout buttonGroup,
      @NonNull TextView convertView, @NonNull EditText inputView,
      @NonNull RecyclerView numberRecyclerView, @NonNull TextView resultView,
      @NonNull RadioButton systemBButton, @NonNull RadioButton systemHButton,
      @NonNull RadioGroup systemModelChangeView, @NonNull RadioButton systemOButton) {
    this.rootView = rootView;
    this.bannerGroup = bannerGroup;
    this.buttonGroup = buttonGroup;
    this.convertView = convertView;
    this.inputView = inputView;
    this.numberRecyclerView = numberRecyclerView;
    this.resultView = resultView;
    this.systemBButton = systemBButton;
    this.systemHButton = systemHButton;
    this.systemModelChangeView = systemModelChangeView;
    this.systemOButton = systemOButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemCalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached. The
    // caller must add getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemCalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater give the root layout params
    // that fit that parent. The attach is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_system_cal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout inflated from this layout. A root of another class fails the
   * cast at construction with ClassCastException.
   */
  @NonNull
  public static FragmentSystemCalLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that failed. For
      // example, if convert_view is absent, banner_group and button_group pass, id stays at
      // R.id.convert_view, and the message names that resource.
      id = R.id.banner_group;
      LinearLayout bannerGroup = ViewBindings.findChildViewById(rootView, R.id.banner_group);
      if (bannerGroup == null) {
        break missingId;
      }

      id = R.id.button_group;
      LinearLayout buttonGroup = ViewBindings.findChildViewById(rootView, R.id.button_group);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.convert_view;
      TextView convertView = ViewBindings.findChildViewById(rootView, R.id.convert_view);
      if (convertView == null) {
        break missingId;
      }

      id = R.id.input_view;
      EditText inputView = ViewBindings.findChildViewById(rootView, R.id.input_view);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.number_recycler_view;
      RecyclerView numberRecyclerView = ViewBindings.findChildViewById(rootView, R.id.number_recycler_view);
      if (numberRecyclerView == null) {
        break missingId;
      }

      id = R.id.result_view;
      TextView resultView = ViewBindings.findChildViewById(rootView, R.id.result_view);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.system_b_button;
      RadioButton systemBButton = ViewBindings.findChildViewById(rootView, R.id.system_b_button);
      if (systemBButton == null) {
        break missingId;
      }

      id = R.id.system_h_button;
      RadioButton systemHButton = ViewBindings.findChildViewById(rootView, R.id.system_h_button);
      if (systemHButton == null) {
        break missingId;
      }

      id = R.id.system_model_change_view;
      RadioGroup systemModelChangeView = ViewBindings.findChildViewById(rootView, R.id.system_model_change_view);
      if (systemModelChangeView == null) {
        break missingId;
      }

      id = R.id.system_o_button;
      RadioButton systemOButton = ViewBindings.findChildViewById(rootView, R.id.system_o_button);
      if (systemOButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. This return skips the throw that follows
      // the block.
      return new FragmentSystemCalLayoutBinding((LinearLayout) rootView, bannerGroup, buttonGroup,
          convertView, inputView, numberRecyclerView, resultView, systemBButton, systemHButton,
          systemModelChangeView, systemOButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the error
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws instead of returning null, so callers never get a half-bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
