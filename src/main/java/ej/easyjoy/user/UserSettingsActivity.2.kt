package ej.easyjoy.user

import android.app.Activity
import android.app.Dialog
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import ej.easyjoy.user.weight.CustomAllRecyclerView
import ej.easyjoy.wxpay.cn.R

/**
 * Each getter runs findViewById on every read and keeps nothing. A missing id or a view of another
 * type throws on access instead of returning null.
 */
private val Activity.vip_details_group: LinearLayout get() = findViewById(R.id.vip_details_group)

private val Activity.settings_more_product_view: FrameLayout get() = findViewById(R.id.settings_more_product_view)

private val Activity.settings_wechat_subscribe_view: FrameLayout get() = findViewById(R.id.settings_wechat_subscribe_view)

private val Activity.settings_comment_on_view: FrameLayout get() = findViewById(R.id.settings_comment_on_view)

private val Activity.settings_share_other_view: FrameLayout get() = findViewById(R.id.settings_share_other_view)

private val Activity.settings_feedback_view: FrameLayout get() = findViewById(R.id.settings_feedback_view)

private val Activity.settings_clear_cache_view: FrameLayout get() = findViewById(R.id.settings_clear_cache_view)

private val Activity.settings_instructions_view: FrameLayout get() = findViewById(R.id.settings_instructions_view)

private val Activity.app_update_tips_view: ImageView get() = findViewById(R.id.app_update_tips_view)

private val Activity.settings_about_us_view: LinearLayout get() = findViewById(R.id.settings_about_us_view)

private val Activity.user_goods_recycler_view: CustomAllRecyclerView get() = findViewById(R.id.user_goods_recycler_view)

/**
 * The Fragment variants go through requireView(), which throws IllegalStateException before
 * onCreateView has returned a view or after the view is destroyed. Use them only from
 * onViewCreated until onDestroyView.
 */
private val Fragment.vip_details_group: LinearLayout get() = requireView().findViewById(R.id.vip_details_group)

private val Fragment.settings_more_product_view: FrameLayout get() = requireView().findViewById(R.id.settings_more_product_view)

private val Fragment.settings_wechat_subscribe_view: FrameLayout get() = requireView().findViewById(R.id.settings_wechat_subscribe_view)

private val Fragment.settings_comment_on_view: FrameLayout get() = requireView().findViewById(R.id.settings_comment_on_view)

private val Fragment.settings_share_other_view: FrameLayout get() = requireView().findViewById(R.id.settings_share_other_view)

private val Fragment.settings_feedback_view: FrameLayout get() = requireView().findViewById(R.id.settings_feedback_view)

private val Fragment.settings_clear_cache_view: FrameLayout get() = requireView().findViewById(R.id.settings_clear_cache_view)

private val Fragment.settings_instructions_view: FrameLayout get() = requireView().findViewById(R.id.settings_instructions_view)

private val Fragment.app_update_tips_view: ImageView get() = requireView().findViewById(R.id.app_update_tips_view)

private val Fragment.settings_about_us_view: LinearLayout get() = requireView().findViewById(R.id.settings_about_us_view)

private val Fragment.user_goods_recycler_view: CustomAllRecyclerView get() = requireView().findViewById(R.id.user_goods_recycler_view)

/**
 * The Dialog variants search the dialog's own content. They fail the same way as the Activity ones
 * when the id is not in that layout.
 */
private val Dialog.vip_details_group: LinearLayout get() = findViewById(R.id.vip_details_group)

private val Dialog.settings_more_product_view: FrameLayout get() = findViewById(R.id.settings_more_product_view)

private val Dialog.settings_wechat_subscribe_view: FrameLayout get() = findViewById(R.id.settings_wechat_subscribe_view)

private val Dialog.settings_comment_on_view: FrameLayout get() = findViewById(R.id.settings_comment_on_view)

private val Dialog.settings_share_other_view: FrameLayout get() = findViewById(R.id.settings_share_other_view)

private val Dialog.settings_feedback_view: FrameLayout get() = findViewById(R.id.settings_feedback_view)

private val Dialog.settings_clear_cache_view: FrameLayout get() = findViewById(R.id.settings_clear_cache_view)

private val Dialog.settings_instructions_view: FrameLayout get() = findViewById(R.id.settings_instructions_view)

private val Dialog.app_update_tips_view: ImageView get() = findViewById(R.id.app_update_tips_view)

private val Dialog.settings_about_us_view: LinearLayout get() = findViewById(R.id.settings_about_us_view)

private val Dialog.user_goods_recycler_view: CustomAllRecyclerView get() = findViewById(R.id.user_goods_recycler_view)

/**
 * These are the same lookups for the subscribe button and its title.
 */
private val Activity.user_subscribe_button: LinearLayout get() = findViewById(R.id.user_subscribe_button)

private val Activity.subscribe_title_view: TextView get() = findViewById(R.id.subscribe_title_view)

private val Fragment.user_subscribe_button: LinearLayout get() = requireView().findViewById(R.id.user_subscribe_button)

private val Fragment.subscribe_title_view: TextView get() = requireView().findViewById(R.id.subscribe_title_view)

private val Dialog.user_subscribe_button: LinearLayout get() = findViewById(R.id.user_subscribe_button)

private val Dialog.subscribe_title_view: TextView get() = findViewById(R.id.subscribe_title_view)
