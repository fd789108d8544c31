/*
 * Builds a dialog with a number picker limited to 1 through 12 and confirm and cancel buttons. The
 * Builder stores the starting value and two ClickForValueChangeListener callbacks. create colours
 * the picker divider from the dark-mode and theme settings in DataShare. It then wires confirm to
 * report the picker's value and cancel to report 0, and each then dismisses the dialog.
 */
package ej.easyjoy.cal.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import ej.easyjoy.cal.constant.DarkUtils;
import ej.easyjoy.cal.constant.DataShare;
import ej.easyjoy.wxpay.cn.R;

public class PersonalTaxDialog extends Dialog {

    public PersonalTaxDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context mContext;
        private ClickForValueChangeListener positiveButtonClickListener;
        private ClickForValueChangeListener negativeButtonClickListener;
        /**
         * The starting picker position; if setValue is never called it stays 0, which is below the
         * picker minimum of 1.
         */
        private int value;

        public Builder(Context context) {
            mContext = context;
        }
        /**
         * Dark mode applies when the user setting is 1, or when the follow-system setting is 1 and
         * the system reports dark mode right now.
         */
        private boolean isDark() {
            return (DataShare.getValue("user_dark_model") ==1||//判断用户设置的深色模式
                    (DataShare.getValue("system_dark_model") == 1 &&  DarkUtils.INSTANCE.getDarkModeStatus(mContext)));//判断系统设置的深色模式
        }

        public PersonalTaxDialog create() {
            View layout = LayoutInflater.from(mContext).inflate(
                    R.layout.personal_tax_dialog_layout, null);
            final PersonalTaxDialog dialog = new PersonalTaxDialog(mContext);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));

            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            final CustomNumberPicker numberPicker = layout.findViewById(R.id.number);
            if(isDark()){
                numberPicker.setNumberPickerDividerColor(numberPicker,R.color.main_text_color_dark);
            }else {
                // Themes 1, 2 and 3 map to status bar colours 2, 1 and 3; any other value uses the
                // base status bar colour.
                if(DataShare.getValue("USER_THEME") == 1){
                    numberPicker.setNumberPickerDividerColor(numberPicker,R.color.status_bar_color_2);
                }else if(DataShare.getValue("USER_THEME") == 3){
                    numberPicker.setNumberPickerDividerColor(numberPicker,R.color.status_bar_color_3);
                }else if(DataShare.getValue("USER_THEME") == 2){
                    numberPicker.setNumberPickerDividerColor(numberPicker,R.color.status_bar_color_1);
                }else {
                    numberPicker.setNumberPickerDividerColor(numberPicker,R.color.status_bar_color);
                }
            }

           numberPicker.setNumberPickerDividerColor(numberPicker,R.color.title_bar_text_color);



            // Blocking descendant focus stops the picker's inner text field from taking focus, so
            // the value changes only by scrolling, not by typing.
            numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            numberPicker.setMinValue(1);
            numberPicker.setMaxValue(12);
            numberPicker.setValue(value);
            numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                }
            });
            TextView positive = layout.findViewById(R.id.confirm);
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm passes the picker's current value, from 1 to 12, so a callback can
                    // tell it apart from cancel's 0. The dialog closes whether or not a listener
                    // was set.
                    if (null != positiveButtonClickListener) {
                        positiveButtonClickListener.onClick(numberPicker.getValue());
                    }
                    dialog.dismiss();
                }
            });
            TextView cancel = layout.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != negativeButtonClickListener) {
                        // 0 is outside the picker's 1 to 12 range and so marks a cancel.
                        negativeButtonClickListener.onClick(0);
                    }
                    dialog.dismiss();
                }
            });
            return dialog;
        }

        public Builder setNegativeButton(
                ClickForValueChangeListener negativeButtonClickListener) {
            this.negativeButtonClickListener = negativeButtonClickListener;
            return this;
        }

        public Builder setPositiveButton(
                ClickForValueChangeListener positiveButtonClickListener) {
            this.positiveButtonClickListener = positiveButtonClickListener;
            return this;
        }

        public Builder setValue(int value) {
            this.value = value;
            return this;
        }
    }

    /**
     * Receives the chosen value on confirm, or 0 on cancel.
     */
    public interface ClickForValueChangeListener{
        void onClick(int value);
    }
}
