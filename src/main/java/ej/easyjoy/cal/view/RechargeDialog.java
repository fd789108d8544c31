/*
 * Builds a dialog for the ad-removal offer. The Builder collects an optional title, message,
 * button text and click listener. create() inflates the recharge layout into a new RechargeDialog,
 * fills its text views and themes it light or dark. A null title or button text keeps the layout's
 * own text, while a null message falls back to a built-in HTML text whose price is shown enlarged
 * in red.
 */
package ej.easyjoy.cal.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.cal.constant.DarkUtils;
import ej.easyjoy.cal.constant.DataShare;
import ej.easyjoy.wxpay.cn.R;

public class RechargeDialog extends Dialog {
    public RechargeDialog(Context context) {
        super(context);

    }

    public static class Builder {
        private Context context;

        private View contentView;
        private String title = null;
        private String message = null;
        private String buttonText = null;
        private DialogInterface.OnClickListener positiveButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Dark whenever the user setting is 1; otherwise dark only when the follow-system setting
         * is 1 and the system reports dark mode.
         */
        private boolean isDark(Context context) {
            if (DataShare.getValue("user_dark_model") == 1) {
                return true;
            }
            return DataShare.getValue("system_dark_model") == 1 && DarkUtils.INSTANCE.getDarkModeStatus(context);
        }
        public RechargeDialog create() {
            View layout = LayoutInflater.from(context).inflate(R.layout.recharge_dialog_view, null);
            RechargeDialog dialog = new RechargeDialog(context);
            // The inflated layout fills the dialog, and the transparent window background lets the
            // layout's own background drawable show instead of the default window frame.
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView positiveButton = layout.findViewById(R.id.positive_button);
            TextView messageView = layout.findViewById(R.id.message_view);
            TextView titleView = layout.findViewById(R.id.title_view);
            LinearLayout root_view = layout.findViewById(R.id.root);
            if (message == null) {
                String msg = "使用移除广告功能后，全能计算器在一个月内将不再展示任何形式的广告。原价6元/15天，现价<font color='#FF0000'><big>1.99</big></font>元/15天。";
                Log.e("hhhhhh", "message=" + msg);
                // Html.fromHtml renders the font and big tags so the price stands out; a message
                // set by the caller is shown as plain text instead.
                messageView.setText(Html.fromHtml(msg));
            } else {
                messageView.setText(message);
            }
            if (title != null) {
                titleView.setText(title);
            }
            if (buttonText != null) {
                positiveButton.setText(buttonText);
            }
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the dialog and -1, which is DialogInterface.BUTTON_POSITIVE.
                    // setPositiveButton must have supplied a listener before the button is tapped.
                    // The dialog is not dismissed here, so the listener dismisses it if needed.
                    positiveButtonClickListener.onClick(dialog, -1);
                }
            });

            // Only the background and the title and message colors follow the theme; the button
            // keeps its layout styling.
            if (isDark(context)) {
                root_view.setBackgroundResource(R.drawable.exit_dialog_background_d);
                titleView.setTextColor(context.getResources().getColor(R.color.main_text_color_dark));
                messageView.setTextColor(context.getResources().getColor(R.color.main_text_color_dark));
            } else {
                root_view.setBackgroundResource(R.drawable.exit_dialog_background_l);
                titleView.setTextColor(context.getResources().getColor(R.color.main_text_color_light));
                messageView.setTextColor(context.getResources().getColor(R.color.main_text_color_light));
            }
            return dialog;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Sets both the label and the listener; a null label keeps the layout's button text.
         */
        public Builder setPositiveButton(String buttonText, DialogInterface.OnClickListener listener) {
            this.buttonText = buttonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
