/*
 * Binds the nine children of the fragment_custom_float_button layout into one object of final
 * fields: eight ImageViews and one TextView under a LinearLayout root. Callers either call
 * inflate, which builds the view tree and hands it to bind, or pass an already inflated view
 * straight to bind. bind looks up every child by id and builds the object only when all of them
 * are found. Otherwise it throws, so a returned binding never holds a null view.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

/**
 * 自定义悬浮按钮
 */
public final class FragmentCustomFloatButtonBinding {
    /**
     * Root of the layout, kept private and reached through getRoot. bind casts the view it is
     * given to LinearLayout, so the layout's top element must be one.
     */
    private final LinearLayout rootView;
    //相册
    public final ImageView albumView;
    //日历
    public final ImageView calendarView;
    //相机
    public final ImageView cameraView;
    //浏览器
    public final ImageView chromeView;
    /**
     * The only child bound as a TextView; every other child here is an ImageView.
     */
    public final TextView confirmButton;
    //支付
    public final ImageView payView;
    public final ImageView qqView;
    //设置
    public final ImageView settingsView;
    //微信
    public final ImageView wechartView;

    /**
     * Private, so an instance can only come from bind, after each view has been checked non-null.
     */
    private FragmentCustomFloatButtonBinding(LinearLayout rootView, ImageView albumView, ImageView calendarView, ImageView cameraView, ImageView chromeView, TextView confirmButton, ImageView payView, ImageView qqView, ImageView settingsView, ImageView wechartView) {
        this.rootView = rootView;
        this.albumView = albumView;
        this.calendarView = calendarView;
        this.cameraView = cameraView;
        this.chromeView = chromeView;
        this.confirmButton = confirmButton;
        this.payView = payView;
        this.qqView = qqView;
        this.settingsView = settingsView;
        this.wechartView = wechartView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
     */
    public static FragmentCustomFloatButtonBinding inflate(LayoutInflater inflater) {
        return FragmentCustomFloatButtonBinding.inflate(inflater, (ViewGroup)null, false);
    }

    public static FragmentCustomFloatButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root. With true it
        // would return the parent, and bind would then cast and search the parent instead.
        View root = inflater.inflate(R.layout.fragment_custom_float_button, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, since addView is called on it.
            parent.addView(root);
        }

        return FragmentCustomFloatButtonBinding.bind(root);
    }

    public static FragmentCustomFloatButtonBinding bind(View rootView) {
        // id always holds the id of the latest lookup. For example, if camera_view is missing, id
        // stays at that value, the nesting falls through to the throw, and the message names
        // camera_view without checking the five ids after it.
        int id = R.id.album_view;
        ImageView albumView = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (albumView != null) {
            id = R.id.calendar_view;
            ImageView calendarView = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (calendarView != null) {
                id = R.id.camera_view;
                ImageView cameraView = (ImageView)ViewBindings.findChildViewById(rootView, id);
                if (cameraView != null) {
                    id = R.id.chrome_view;
                    ImageView chromeView = (ImageView)ViewBindings.findChildViewById(rootView, id);
                    if (chromeView != null) {
                        id = R.id.confirm_button;
                        TextView confirmButton = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (confirmButton != null) {
                            id = R.id.pay_view;
                            ImageView payView = (ImageView)ViewBindings.findChildViewById(rootView, id);
                            if (payView != null) {
                                id = R.id.qq_view;
                                ImageView qqView = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                if (qqView != null) {
                                    id = R.id.settings_view;
                                    ImageView settingsView = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                    if (settingsView != null) {
                                        id = R.id.wechart_view;
                                        ImageView wechartView = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                        if (wechartView != null) {
                                            return new FragmentCustomFloatButtonBinding((LinearLayout)rootView, albumView, calendarView, cameraView, chromeView, confirmButton, payView, qqView, settingsView, wechartView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the bare int into the full resource name, ending in id/ and the
        // view's id name, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
