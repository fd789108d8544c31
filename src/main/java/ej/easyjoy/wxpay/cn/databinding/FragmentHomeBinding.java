/*
 * Binds the fragment_home layout: a FrameLayout root with an add_booking image, a date picker
 * group with its date text, a RecyclerView, and three month text views. The inflate overloads
 * create the tree and hand its root to bind. bind finds each child by id, in field-name order, and
 * builds the binding only when every one is present. A missing id ends in a NullPointerException
 * that names it.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the root layout in the layout resource file.
 */
public final class FragmentHomeBinding {
  /**
   * The private root returned by getRoot; bind fills it by casting the supplied root to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addBooking;

  @NonNull
  public final LinearLayout datePickerGroup;

  @NonNull
  public final TextView dateView;

  /**
   * The only RecyclerView here. This class attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView homeRecycleView;

  /**
   * The three month text views are separate fields. bind checks income first, then pay, then
   * surplus.
   */
  @NonNull
  public final TextView monthIncomeView;

  @NonNull
  public final TextView monthPayView;

  @NonNull
  public final TextView monthSurplusView;

  /**
   * Parameter order mirrors the fields, and four parameters share TextView. Swapping two of them
   * here would compile yet bind the wrong view.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView addBooking,
      @NonNull LinearLayout datePickerGroup, @NonNull TextView dateView,
      @NonNull RecyclerView homeRecycleView, @NonNull TextView monthIncomeView,
      @NonNull TextView monthPayView, @NonNull TextView monthSurplusView) {
    this.rootView = rootView;
    this.addBooking = addBooking;
    this.datePickerGroup = datePickerGroup;
    this.dateView = dateView;
    this.homeRecycleView = homeRecycleView;
    this.monthIncomeView = monthIncomeView;
    this.monthPayView = monthPayView;
    this.monthSurplusView = monthSurplusView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps bind working on the new root instead of
    // on parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so the path after the block can name the view
    // that came back null.
    missingId: {
      id = R.id.add_booking;
      ImageView addBooking = ViewBindings.findChildViewById(rootView, id);
      if (addBooking == null) {
        break missingId;
      }

      id = R.id.date_picker_group;
      LinearLayout datePickerGroup = ViewBindings.findChildViewById(rootView, id);
      if (datePickerGroup == null) {
        break missingId;
      }

      id = R.id.date_view;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.home_recycle_view;
      RecyclerView homeRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecycleView == null) {
        break missingId;
      }

      id = R.id.month_income_view;
      TextView monthIncomeView = ViewBindings.findChildViewById(rootView, id);
      if (monthIncomeView == null) {
        break missingId;
      }

      id = R.id.month_pay_view;
      TextView monthPayView = ViewBindings.findChildViewById(rootView, id);
      if (monthPayView == null) {
        break missingId;
      }

      id = R.id.month_surplus_view;
      TextView monthSurplusView = ViewBindings.findChildViewById(rootView, id);
      if (monthSurplusView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root cast comes last, so a
      // missing child is always reported before a root-type mismatch.
      return new FragmentHomeBinding((FrameLayout) rootView, addBooking, datePickerGroup, dateView,
          homeRecycleView, monthIncomeView, monthPayView, monthSurplusView);
    }
    // getResourceName gives the readable name of the last id assigned, which is the one whose
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
