/*
 * Wraps a PopupWindow around a number picker limited to 1..12. The picker's value is reported to
 * an OnDateChangeListener on every change the user makes. The two-argument constructor delegates
 * with WRAP_CONTENT sizes to the main constructor, which inflates the layout, configures the
 * picker and builds the window. The show methods record the anchor view in showView, and the other
 * public methods pass straight through to the PopupWindow. Callers should set a listener and an
 * initial value before showing the popup.
 */
package ej.easyjoy.cal.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import ej.easyjoy.wxpay.cn.R;

public class TaxDatePickerPopupView {
    private PopupWindow mPopup;
    private View view;
    private Context mContext;
    private CustomNumberPicker numberPicker;
    private OnDateChangeListener onDateChangeListener;
    /**
     * Holds the anchor from the most recent showAsDropDown or showAtLocation call, and is null
     * until one of them runs.
     */
    private View showView;
    private int value;

    public TaxDatePickerPopupView(Context context) {
        this(context, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void dismiss() {
        mPopup.dismiss();
    }

    public View getShowView() {
        return showView;
    }

    public boolean isShowing() {
        return mPopup.isShowing();
    }

    public void setAnimationStyle(int resId) {
        this.mPopup.setAnimationStyle(resId);
    }

    public void setOnDateChangeListener(OnDateChangeListener onDateChangeListener) {
        this.onDateChangeListener = onDateChangeListener;
    }

    public void setValue(int value) {
        this.value = value;
        numberPicker.setValue(value);
    }

    public void showAsDropDown(View view) {
        showView = view;
        mPopup.showAsDropDown(view);
    }

    public void showAtLocation(View view, int x, int y) {
        showView = view;
        mPopup.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
    }

    public TaxDatePickerPopupView(Context context, int width, int height) {
        mContext = context;
        view = View.inflate(context, R.layout.tax_date_picker_popup_layout, null);
        numberPicker = view.findViewById(R.id.number);
        // Blocks focus on the picker's inner children, so the number cannot be typed in and no
        // keyboard opens for it; it can only be scrolled.
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(12);
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The listener is called without a null check, so setOnDateChangeListener must run
                // before the user can change the picker.
                onDateChangeListener.onChange(picker.getValue());
            }
        });
        // The final true makes the window focusable, so it receives key events such as Back.
        // Together with setOutsideTouchable, this lets a touch outside the window dismiss it.
        mPopup = new PopupWindow(view, width, height, true);
        mPopup.setOutsideTouchable(true);
        mPopup.setTouchable(true);
        mPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Measuring the content view with UNSPECIFIED specs gives it a measured width and height
        // before the first show.
        mPopup.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    }

    /**
     * Receives the newly selected picker value, which is in the range 1..12.
     */
    interface OnDateChangeListener {
        void onChange(int value);
    }
}
