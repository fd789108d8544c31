/*
 * Builds a warning dialog from a fixed layout whose confirm and cancel buttons both just dismiss
 * it. The Builder's setters store a title, a message, a content view and click listeners. create
 * puts the window on a transparent background and sizes it to three quarters of the real screen
 * width.
 */
package ej.easyjoy.cal.view;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

public class PermissionDialog extends Dialog {

    public PermissionDialog(Context context) {
        super(context);
    }

    /**
     * Every setter returns the same Builder, so calls can be chained before create.
     */
    public static class Builder {
        private Context context;
        private String title = null;
        private String message = null;
        private View contentView;
        private View.OnClickListener positiveButtonClickListener;
        private View.OnClickListener negativeButtonClickListener;
        private TextView messageView;
        private TextView titleView;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call inflates a new layout and returns a new dialog, so one Builder can produce
         * several independent dialogs.
         */
        public PermissionDialog create() {
            View layout = LayoutInflater.from(context).inflate(
                    R.layout.warn_dialog_view, null);
            final PermissionDialog dialog = new PermissionDialog(context);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Confirm and cancel act the same here: each only dismisses the dialog, so the caller
            // gets no result either way.
            TextView confirm = layout.findViewById(R.id.confirm);
            TextView cancel = layout.findViewById(R.id.cancel);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // dialog宽度为屏幕宽度的3/4
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metric = new DisplayMetrics();
            wm.getDefaultDisplay().getRealMetrics(metric);
            // On a 1440-pixel real width, attributes.width becomes 1440 * 3 / 4 = 1080. The height
            // keeps the window's current value, while the result dialogs set WRAP_CONTENT.
            int width = metric.widthPixels;
            android.view.WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.width = width*3/4;
            dialog.getWindow().setAttributes(attributes);
            return dialog;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(
                View.OnClickListener positiveButtonClickListener) {
            this.positiveButtonClickListener = positiveButtonClickListener;
            return this;
        }

        public Builder setNegativeButton(
                View.OnClickListener negativeButtonClickListener) {
            this.negativeButtonClickListener = negativeButtonClickListener;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }
    }
}
