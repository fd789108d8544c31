/*
 * Wraps the title bar binding in a LinearLayout and exposes only its title text.
 */
package ej.easyjoy.cal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import ej.easyjoy.wxpay.cn.databinding.MainTitlebarLayoutBinding;

/**
 * Title bar of the older single screens (ringtone, card pictures): the same bar layout as
 * ej.easyjoy.titlebar.CustomTitleBar, with the title set through setTitle.
 */
public class TitleBarView extends LinearLayout {

    private final MainTitlebarLayoutBinding binding;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with no parent, so the root's own layout parameters are dropped; the ones
        // passed to addView give it full width and the height of its content.
        binding = MainTitlebarLayoutBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        // Replaces the text shown in the bar's title view.
        binding.titleView.setText(title);
    }
}
