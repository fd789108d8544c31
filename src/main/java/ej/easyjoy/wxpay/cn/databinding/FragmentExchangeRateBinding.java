/*
 * Binds the fragment_exchange_rate layout, whose root is a FrameLayout, to seventeen child views:
 * a FrameLayout banner area, a SwipeRefreshLayout, five LinearLayout groups, three ImageViews, one
 * EditText and six TextViews. inflate creates the view tree and hands it to bind. bind checks each
 * child by id in a fixed order and returns a binding only when all seventeen are present;
 * otherwise it throws with the first missing id. Every field is final and set once in the
 * constructor, so a binding holds only references to the views that bind found.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentExchangeRateBinding {
    /**
     * Unlike the other layouts shown, the root here is a FrameLayout, so getRoot returns that type
     * and bind casts to it.
     */
    private final FrameLayout rootView;
    /**
     * Cast to FrameLayout in bind; a banner_area id on another view type fails with
     * ClassCastException.
     */
    public final FrameLayout bannerArea;
    public final TextView calView;
    public final LinearLayout contentGroup;
    public final ImageView goalChooseView;
    public final LinearLayout goalGroup;
    /**
     * The only EditText in the layout; the other value views are plain TextViews.
     */
    public final EditText goalValueView;
    public final TextView goalView;
    /**
     * The query views come in pairs suffixed 1 and 2. Each pair has its own group, choose image,
     * value view and label view, matched to ids ending in _1 and _2.
     */
    public final ImageView queryChooseView1;
    public final ImageView queryChooseView2;
    public final LinearLayout queryGroup1;
    public final LinearLayout queryGroup2;
    public final TextView queryValueView1;
    public final TextView queryValueView2;
    public final TextView queryView1;
    public final TextView queryView2;
    /**
     * A SwipeRefreshLayout found as a child by id; bind needs it somewhere under the root, not as
     * the root.
     */
    public final SwipeRefreshLayout refreshView;
    public final TextView timeView;

    /**
     * Private, so the only way to get an instance is through bind, after all seventeen checks.
     */
    private FragmentExchangeRateBinding(FrameLayout rootView, FrameLayout bannerArea, TextView calView, LinearLayout contentGroup, ImageView goalChooseView, LinearLayout goalGroup, EditText goalValueView, TextView goalView, ImageView queryChooseView1, ImageView queryChooseView2, LinearLayout queryGroup1, LinearLayout queryGroup2, TextView queryValueView1, TextView queryValueView2, TextView queryView1, TextView queryView2, SwipeRefreshLayout refreshView, TextView timeView) {
        this.rootView = rootView;
        this.bannerArea = bannerArea;
        this.calView = calView;
        this.contentGroup = contentGroup;
        this.goalChooseView = goalChooseView;
        this.goalGroup = goalGroup;
        this.goalValueView = goalValueView;
        this.goalView = goalView;
        this.queryChooseView1 = queryChooseView1;
        this.queryChooseView2 = queryChooseView2;
        this.queryGroup1 = queryGroup1;
        this.queryGroup2 = queryGroup2;
        this.queryValueView1 = queryValueView1;
        this.queryValueView2 = queryValueView2;
        this.queryView1 = queryView1;
        this.queryView2 = queryView2;
        this.refreshView = refreshView;
        this.timeView = timeView;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with a null parent and no attaching, so no parent layout params apply.
     */
    public static FragmentExchangeRateBinding inflate(LayoutInflater inflater) {
        return FragmentExchangeRateBinding.inflate(inflater, (ViewGroup)null, false);
    }

    public static FragmentExchangeRateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout's own FrameLayout. With true,
        // inflate would return the parent, and bind would cast the parent instead.
        View root = inflater.inflate(R.layout.fragment_exchange_rate, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails here, since addView is called on it.
            parent.addView(root);
        }

        return FragmentExchangeRateBinding.bind(root);
    }

    public static FragmentExchangeRateBinding bind(View rootView) {
        // Lookups follow the same order as the constructor arguments. The order matters only for
        // which id is reported when several children are missing.
        int id = R.id.banner_area;
        FrameLayout bannerArea = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
        if (bannerArea != null) {
            id = R.id.cal_view;
            TextView calView = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (calView != null) {
                id = R.id.content_group;
                LinearLayout contentGroup = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                if (contentGroup != null) {
                    id = R.id.goal_choose_view;
                    ImageView goalChooseView = (ImageView)ViewBindings.findChildViewById(rootView, id);
                    if (goalChooseView != null) {
                        id = R.id.goal_group;
                        LinearLayout goalGroup = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                        if (goalGroup != null) {
                            id = R.id.goal_value_view;
                            // Cast to EditText. If goal_value_view sits on a plain TextView, this
                            // throws ClassCastException rather than the missing-view exception.
                            EditText goalValueView = (EditText)ViewBindings.findChildViewById(rootView, id);
                            if (goalValueView != null) {
                                id = R.id.goal_view;
                                TextView goalView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                if (goalView != null) {
                                    // Worked case: with goal_view found but query_choose_view_1
                                    // missing, id is set here and the lookup returns null. Control
                                    // then falls out of the nesting, and the message names
                                    // query_choose_view_1 without checking the nine ids after it.
                                    id = R.id.query_choose_view_1;
                                    ImageView queryChooseView1 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                    if (queryChooseView1 != null) {
                                        id = R.id.query_choose_view_2;
                                        ImageView queryChooseView2 = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                        if (queryChooseView2 != null) {
                                            id = R.id.query_group_1;
                                            LinearLayout queryGroup1 = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                            if (queryGroup1 != null) {
                                                id = R.id.query_group_2;
                                                LinearLayout queryGroup2 = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                if (queryGroup2 != null) {
                                                    // The value views for both pairs are checked before
                                                    // their label views, following the alphabetical id
                                                    // order used throughout.
                                                    id = R.id.query_value_view_1;
                                                    TextView queryValueView1 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                    if (queryValueView1 != null) {
                                                        id = R.id.query_value_view_2;
                                                        TextView queryValueView2 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                        if (queryValueView2 != null) {
                                                            id = R.id.query_view_1;
                                                            TextView queryView1 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                            if (queryView1 != null) {
                                                                id = R.id.query_view_2;
                                                                TextView queryView2 = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                if (queryView2 != null) {
                                                                    id = R.id.refresh_view;
                                                                    // Cast to the androidx SwipeRefreshLayout class. A
                                                                    // framework layout under refresh_view would fail the
                                                                    // cast, not the null check.
                                                                    SwipeRefreshLayout refreshView = (SwipeRefreshLayout)ViewBindings.findChildViewById(rootView, id);
                                                                    if (refreshView != null) {
                                                                        id = R.id.time_view;
                                                                        TextView timeView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                        if (timeView != null) {
                                                                            // Reached only when all seventeen lookups returned
                                                                            // non-null; the root is cast to FrameLayout only at
                                                                            // this point.
                                                                            return new FragmentExchangeRateBinding((FrameLayout)rootView, bannerArea, calView, contentGroup, goalChooseView, goalGroup, goalValueView, goalView, queryChooseView1, queryChooseView2, queryGroup1, queryGroup2, queryValueView1, queryValueView2, queryView1, queryView2, refreshView, timeView);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed branch lands here with id still set to the lookup that failed, so one throw
        // site serves all seventeen checks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
