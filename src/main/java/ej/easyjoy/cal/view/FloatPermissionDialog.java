/*
 * A Dialog assembled by its nested Builder, which collects a title, message, content view and two
 * click listeners. create() inflates float_permission_dialog into a new dialog with a transparent
 * window background. It themes the root background and both text views from the dark-mode
 * preferences, and wires the OK view to the positive listener with BUTTON_POSITIVE. The returned
 * dialog is not shown; the caller shows it.
 */
package ej.easyjoy.cal.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.cal.constant.DarkUtils;
import ej.easyjoy.cal.constant.DataShare;
import ej.easyjoy.wxpay.cn.R;

public class FloatPermissionDialog extends Dialog {

    public FloatPermissionDialog(Context context) {
        super(context);
    }

        /**
         * Each setter stores one value and returns the builder so calls can be chained.
         */
        public static class Builder {
            private Context context;
            private String title = null;
            private String message = null;
            private DialogInterface.OnClickListener
                    positiveButtonClickListener;
            private DialogInterface.OnClickListener
                    negativeButtonClickListener;
            private View contentView;

            public Builder(Context context) {
                this.context = context;
            }

            /**
             * User preference 1 forces dark; otherwise follow-system preference 1 defers to the
             * given context's system dark state.
             */
            private boolean isDark(Context context){
        int mode = (int) DataShare.getValue("user_dark_model");
        if (mode == 1) {
            return true;
        } else if ((int) DataShare.getValue("system_dark_model") == 1) {
            return DarkUtils.INSTANCE.getDarkModeStatus(context);
        }
        return false;
    }

            /**
             * Set the Dialog message from String
             */
            public Builder setMessage(String message) {
                this.message = message;
                return this;
            }

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setContentView(View v) {
                this.contentView = v;
                return this;
            }

            public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
                this.positiveButtonClickListener = listener;
                return this;
            }

            public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
                this.negativeButtonClickListener = listener;
                return this;
            }

            /**
             * Builds a fresh dialog and view tree on each call from the stored context.
             */
            public FloatPermissionDialog create() {
                LayoutInflater inflater = LayoutInflater.from(context);
                final FloatPermissionDialog dialog = new FloatPermissionDialog(context);
                View layout = inflater.inflate(R.layout.float_permission_dialog, null);
                dialog.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                Window window = dialog.getWindow();
                // With a transparent window, the root background drawable chosen below is the only
                // visible dialog background.
                window.setBackgroundDrawableResource(android.R.color.transparent);

                LinearLayout rootLayout = layout.findViewById(R.id.root);
                TextView tv = layout.findViewById(R.id.exit_dialog_text);
                TextView title = layout.findViewById(R.id.exit_dialog_title);

                // Dark theme uses the dark background drawable and dark text color for both texts;
                // light theme uses the light counterparts.
                if (isDark(context)) {
                    rootLayout.setBackgroundResource(R.drawable.exit_dialog_background_d);
                    title.setTextColor(context.getResources().getColor(R.color.main_text_color_dark));
                    tv.setTextColor(context.getResources().getColor(R.color.main_text_color_dark));
                } else {
                    rootLayout.setBackgroundResource(R.drawable.exit_dialog_background_l);
                    title.setTextColor(context.getResources().getColor(R.color.main_text_color_light));
                    tv.setTextColor(context.getResources().getColor(R.color.main_text_color_light));
                }

                ((TextView)layout.findViewById(R.id.exit_dialog_ok)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setPositiveButton must be called before the OK view is tapped. The
                        // dialog is not dismissed here; the listener receives it and decides.
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
                return dialog;
            }

        }

}
