/*
 * Calculator key drawn as a centered TextView whose color and size depend on its tag. "equal" gets
 * the second button color at 46sp, "bigText" 34sp, and every other tag 24sp in the normal color.
 * Only an XML android:tag counts, because the super constructor applies it before init reads it.
 */
package ej.easyjoy.cal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import ej.easyjoy.cal.constant.Tools;
import ej.easyjoy.wxpay.cn.R;

public class CalButton extends TextView {
    private Context mContext;

    public CalButton(Context context)
    {
        super(context);
        mContext = context;
        init();
    }

    private void init()
    {
        Tools.getScreenWidth(mContext);
        this.setGravity(Gravity.CENTER);
        Object obj = this.getTag();
        if (obj != null && obj.equals("equal")) {
            this.setTextColor(mContext.getResources().getColor(R.color.cal_btn_text_color2));
        } else
            this.setTextColor(mContext.getResources().getColor(R.color.cal_btn_text_color));

        if (obj != null && obj.equals("bigText"))
            this.setTextSize(34);
        else if (obj != null && obj.equals("equal"))
            this.setTextSize(46);
        else
            this.setTextSize(24);
    }

    public CalButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
        init();
    }

}
