/*
 * A NumberPicker that restyles its text field and divider for the app's light or dark theme. Each
 * addView overload forwards to the superclass, then styles an EditText child to 18 sp in the main
 * dark or light text color, leaving other children as they are. The divider color is set
 * separately, by reflection, through setNumberPickerDividerColor.
 */
package ej.easyjoy.cal.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import ej.easyjoy.cal.constant.DarkUtils;
import ej.easyjoy.cal.constant.DataShare;
import ej.easyjoy.wxpay.cn.R;

import java.lang.reflect.Field;

public class CustomNumberPicker extends NumberPicker {

    private Context mContext;

    public CustomNumberPicker(Context context) {
        super(context);
        mContext = context;
    }

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Uses getContext instead of mContext because addView can run inside the superclass
     * constructor, before mContext is assigned.
     */
    private boolean isDark(){
        int mode = (int) DataShare.getValue("user_dark_model");
        if (mode == 1) {
            return true;
        } else if ((int) DataShare.getValue("system_dark_model") == 1) {
            return DarkUtils.INSTANCE.getDarkModeStatus(getContext());
        }
        return false;
    }

    public CustomNumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        updateView(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        updateView(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        updateView(child);
    }

    /**
     * Takes colors from the child's own context for the same reason isDark avoids mContext.
     */
    private void updateView(View view) {
        if (view instanceof EditText) {
            EditText tv =(EditText) view;
            tv.setTextSize(18);
            if (isDark()) {
                tv.setTextColor(view.getContext().getResources().getColor(R.color.main_text_color_dark));
            } else {
                tv.setTextColor(view.getContext().getResources().getColor(R.color.main_text_color_light));
            }
        }
    }


    /**
     * Finds NumberPicker's private mSelectionDivider field by name and replaces it with a solid
     * drawable in the theme's main text color. It stops at the first match and does nothing if no
     * field has that name. It needs mContext, so call it only after construction.
     */
    public void setNumberPickerDividerColor(NumberPicker numberPicker, int color) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    if (isDark()) {
                        pf.set(numberPicker, new ColorDrawable(mContext.getResources().getColor(R.color.main_text_color_dark)));
                    } else {
                        pf.set(numberPicker, new ColorDrawable(mContext.getResources().getColor(R.color.main_text_color_light)));
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
