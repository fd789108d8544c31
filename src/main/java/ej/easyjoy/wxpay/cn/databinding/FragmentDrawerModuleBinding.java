/*
 * Binds the fragment_drawer_module layout, whose LinearLayout root is held twice: as the private
 * rootLayout returned by getRoot and as the public rootView field. inflate creates the view tree
 * and passes it to bind. bind looks up nine children by id and builds the binding only when all
 * are present. A missing child throws with its id, and a root that is not a LinearLayout fails at
 * the cast partway through the checks.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentDrawerModuleBinding {
    /**
     * Returned by getRoot. It holds the same object as the public rootView field, since bind
     * passes one cast reference for both.
     */
    private final LinearLayout rootLayout;
    public final LinearLayout contentGroup;
    public final ImageView leftAppUpdateTipsView;
    /**
     * A FrameLayout rather than a button widget; the cast in bind needs exactly that type.
     */
    public final FrameLayout leftTitleLeftButton;
    public final ImageView leftTitleLeftIconView;
    public final LinearLayout leftTitleView;
    public final ImageView leftUserSubscribeEndTipsView;
    public final RecyclerView recyclerView;
    /**
     * Never looked up by id, so it cannot be the cause of a missing-view failure; reading it and
     * calling getRoot give the same view.
     */
    public final LinearLayout rootView;
    public final TextView userIdView;
    public final TextView userNameView;

    private FragmentDrawerModuleBinding(LinearLayout rootLayout, LinearLayout contentGroup, ImageView leftAppUpdateTipsView, FrameLayout leftTitleLeftButton, ImageView leftTitleLeftIconView, LinearLayout leftTitleView, ImageView leftUserSubscribeEndTipsView, RecyclerView recyclerView, LinearLayout rootView, TextView userIdView, TextView userNameView) {
        this.rootLayout = rootLayout;
        this.contentGroup = contentGroup;
        this.leftAppUpdateTipsView = leftAppUpdateTipsView;
        this.leftTitleLeftButton = leftTitleLeftButton;
        this.leftTitleLeftIconView = leftTitleLeftIconView;
        this.leftTitleView = leftTitleView;
        this.leftUserSubscribeEndTipsView = leftUserSubscribeEndTipsView;
        this.recyclerView = recyclerView;
        this.rootView = rootView;
        this.userIdView = userIdView;
        this.userNameView = userNameView;
    }

    /**
     * Returns rootLayout, not the rootView field, though both refer to one view.
     */
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    public static FragmentDrawerModuleBinding inflate(LayoutInflater inflater) {
        return FragmentDrawerModuleBinding.inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * attachToRoot false makes inflate return the layout's root, which bind then casts to
     * LinearLayout. With a parent and attachToParent true, parent must be non-null for addView.
     */
    public static FragmentDrawerModuleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_drawer_module, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return FragmentDrawerModuleBinding.bind(root);
    }

    /**
     * The parameter rootView is the inflated view, not the field of the same name. It is cast to
     * LinearLayout only after the first seven lookups succeed.
     */
    public static FragmentDrawerModuleBinding bind(View rootView) {
        int id = R.id.content_group;
        LinearLayout contentGroup = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
        if (contentGroup != null) {
            id = R.id.left_app_update_tips_view;
            ImageView leftAppUpdateTipsView = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (leftAppUpdateTipsView != null) {
                id = R.id.left_title_left_button;
                FrameLayout leftTitleLeftButton = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                if (leftTitleLeftButton != null) {
                    id = R.id.left_title_left_icon_view;
                    ImageView leftTitleLeftIconView = (ImageView)ViewBindings.findChildViewById(rootView, id);
                    if (leftTitleLeftIconView != null) {
                        id = R.id.left_title_view;
                        LinearLayout leftTitleView = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                        if (leftTitleView != null) {
                            id = R.id.left_user_subscribe_end_tips_view;
                            ImageView leftUserSubscribeEndTipsView = (ImageView)ViewBindings.findChildViewById(rootView, id);
                            if (leftUserSubscribeEndTipsView != null) {
                                id = R.id.recycler_view;
                                RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                                if (recyclerView != null) {
                                    // The layout's root is also exposed as the rootView field
                                    LinearLayout rootLayout = (LinearLayout)rootView;
                                    // The root cast sits just before this lookup. If the root is
                                    // not a LinearLayout, ClassCastException is thrown before
                                    // user_id_view or user_name_view are checked.
                                    id = R.id.user_id_view;
                                    TextView userIdView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (userIdView != null) {
                                        id = R.id.user_name_view;
                                        TextView userNameView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                        if (userNameView != null) {
                                            // rootLayout fills two arguments, the private root and
                                            // the public rootView field.
                                            return new FragmentDrawerModuleBinding(rootLayout, contentGroup, leftAppUpdateTipsView, leftTitleLeftButton, leftTitleLeftIconView, leftTitleView, leftUserSubscribeEndTipsView, recyclerView, rootLayout, userIdView, userNameView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that returned null, so the message names the first missing
        // child in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
