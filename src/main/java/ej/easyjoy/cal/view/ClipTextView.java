/*
 * A TextView that copies its current text to the clipboard as plain text on a long press and then
 * shows a confirmation toast.
 */
package ej.easyjoy.cal.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import ej.easyjoy.wxpay.cn.R;

public class ClipTextView extends TextView {
    private Context mContext;
    public ClipTextView(Context context) {
        super(context);
    }

    /**
     * Only this constructor stores the context and installs the padding and long-press copy; the
     * one-argument constructor does neither.
     */
    public ClipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init(){
        // Replaces any padding from XML, zeroing left and right.
        setPadding(0, 20, 0, 20);
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(mContext, mContext.getString(R.string.al_copy), Toast.LENGTH_SHORT).show();
                // Returning true consumes the long press, so no further long-click handling runs.
                return true;
            }
        });

    }
}
