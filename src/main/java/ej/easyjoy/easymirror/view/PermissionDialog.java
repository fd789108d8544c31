/*
 * Builds a confirmation dialog from a fixed layout with confirm and cancel buttons. create()
 * inflates the layout, makes the window background transparent and sets the window width to three
 * quarters of the real screen width. Confirm runs the positive listener and then dismisses the
 * dialog; cancel only dismisses it.
 */
package ej.easyjoy.easymirror.view;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.easymirror.R;

public class PermissionDialog extends Dialog {

    public PermissionDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private Context context;
        private TextView titleView;
        private TextView messageView;
        private View contentView;

        private View.OnClickListener positiveButtonClickListener;
        private View.OnClickListener negativeButtonClickListener;
        private String title = null;
        private String message = null;
        public Builder(Context context) {
            this.context = context;
        }
        public Builder setTitle(String title) {
            this.title = title;
            return this;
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
         * The confirm button calls this listener directly, so it must be set before the user can
         * tap confirm.
         */
        public Builder setPositiveButton(View.OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }
        public Builder setNegativeButton(View.OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }

        public PermissionDialog create() {
            // The layout is inflated with no parent and is then added with MATCH_PARENT width and
            // WRAP_CONTENT height.
            View view = LayoutInflater.from(context).inflate(R.layout.warn_dialog_view, null);
            final PermissionDialog permissionDialog = new PermissionDialog(context);
            permissionDialog.addContentView(view, new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // A transparent window background lets the layout's own background define the dialog's
            // look.
            permissionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            final TextView confirm = view.findViewById(R.id.confirm);
            TextView cancel = view.findViewById(R.id.cancel);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss, so it can still use the dialog's state.
                    positiveButtonClickListener.onClick(v);
                    permissionDialog.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    permissionDialog.dismiss();
                }
            });

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            // Real metrics include the system bars, so a 1080 px wide display gives a dialog width
            // of 1080*3/4 = 810 px.
            wm.getDefaultDisplay().getRealMetrics(dm);
            int width = dm.widthPixels;
            WindowManager.LayoutParams params = permissionDialog.getWindow().getAttributes();
            params.width = width * 3 / 4;
            permissionDialog.getWindow().setAttributes(params);

            return permissionDialog;
        }
    }

}
