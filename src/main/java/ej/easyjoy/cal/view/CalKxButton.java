/*
 * A calculator key built as a FrameLayout that inflates its own layout of a background image, an
 * icon and a name label. It takes its label text, icon and colors from the calxk styled
 * attributes. Label color and size are chosen once in init from the XML tag ("equal", "bigText")
 * and from a dark-mode check against stored preferences. setState later recolors the label and
 * toggles enabled and clickable, and an optional badge label can be laid over the key.
 */
package ej.easyjoy.cal.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ej.easyjoy.cal.constant.DarkUtils;
import ej.easyjoy.cal.constant.DataShare;
import ej.easyjoy.wxpay.cn.R;

public class CalKxButton extends FrameLayout {
    private Context mContext;
    private TextView mBadage;
    private TextView mTextView;
    private String mText;
    private int mImageResource;
    private int mTextColorResource;
    private ImageView backgroundView;
    private int mTextColorDisableResource;
    private boolean bEnable;
    private ImageView mIconView;

    public CalKxButton(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public CalKxButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Only this constructor reads the styled attributes, by raw index into R.styleable.calxk;
        // the other two constructors reach init with mText null and mImageResource 0, so they get
        // no icon or label setup.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.calxk);
        mText = a.getString(25);
        mImageResource = a.getResourceId(8, 0); // kind of an ID
        mTextColorResource = a.getResourceId(7, 0); // kind of an ID
        mTextColorDisableResource = a.getResourceId(6, 0); // kind of an ID
        Log.e("999999", "mImageResource="+mImageResource);
        init();
    }

    public CalKxButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    /**
     * Sends the resource to the inflated background image rather than this frame's own background,
     * so the key image sits under the icon and label.
     */
    @Override
    public void setBackgroundResource(int resId) {
        backgroundView.setImageResource(resId);
    }

    @Override
    public void setBackground(Drawable background) {
    }

    public void setEnable(boolean enabled) {
        super.setEnabled(enabled);

    }

    /**
     * Must run after the attribute fields are filled, since it reads mText, mImageResource and
     * mTextColorResource; the inflated view is added as a full-size child.
     */
    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.cal_ks_button_layout, null, false);
        Log.e("999999", "view=" + view);
        LayoutParams lParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(view, lParams);
        backgroundView = view.findViewById(R.id.background_view);
        mIconView = view.findViewById(R.id.icon_view);
        if (mImageResource != 0) {
            mIconView.setImageResource(mImageResource);
        }
        mTextView = view.findViewById(R.id.name_view);
        mTextView.setVisibility(GONE);
        if (!TextUtils.isEmpty(mText)) {
            mTextView.setText(mText);
            mTextView.setTextSize(24f);
            // The XML android:tag is already set here, because the View superclass constructor
            // reads it from the attributes before init runs.
            Object tag = getTag();
            if (tag != null && tag.equals("equal")) {
                mTextView.setTextColor(mContext.getResources().getColor(R.color.cal_btn_text_color2));
            } else {
                if (isDark()){
                    mTextView.setTextColor(mContext.getResources().getColor(R.color.main_text_color_dark));
                }else {
                    mTextView.setTextColor(mContext.getResources().getColor(R.color.main_text_color_light));
                }
            }
            // An explicit text color attribute overrides both the "equal" color and the theme
            // color chosen above.
            if (mTextColorResource != 0) {
                mTextView.setTextColor(mContext.getResources().getColor(mTextColorResource));
            }
            // Size by tag: "bigText" gives 34, "equal" gives 46, and any other tag or none keeps
            // 24, all in scaled pixels.
            if (tag != null && tag.equals("bigText")) {
                mTextView.setTextSize(34f);
            } else if (tag != null && tag.equals("equal")) {
                mTextView.setTextSize(46f);
            } else {
                mTextView.setTextSize(24f);
            }
        }
    }

    /**
     * User preference 1 forces dark; otherwise follow-system preference 1 defers to the system
     * state; else light. Example: user 0, system 1, system in night mode gives true.
     */
    private boolean isDark(){
        int mode = (int) DataShare.getValue("user_dark_model");
        if (mode == 1) {
            return true;
        } else if ((int) DataShare.getValue("system_dark_model") == 1) {
            return DarkUtils.INSTANCE.getDarkModeStatus(mContext);
        }
        return false;
    }

    public String getText() {
        if (mTextView != null) {
            return mTextView.getText().toString();
        }
        return "";
    }

    public void setImageResource(int resId) {
        if (mIconView != null) {
            mIconView.setImageResource(resId);
        }
    }

    /**
     * The badge is created once, as a wrap-content "-1" label in the frame's default top-start
     * position above the inflated layout; later calls only show it again.
     */
    public void addBadage() {
        if (mBadage != null) {
            mBadage.setVisibility(VISIBLE);
            return;
        }
        mBadage = new TextView(mContext);
        LayoutParams lParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mBadage.setText("-1");
        mBadage.setTextSize(12f);
        mBadage.setTextColor(mContext.getResources().getColor(R.color.cal_button_text_color));
        mBadage.setPadding(5, 5, 5, 5);
        addView(mBadage, lParams);
    }

    /**
     * Hides rather than removes, so addBadage can reuse the same view; does nothing before the
     * first addBadage.
     */
    public void removeBadage() {
        if (mBadage != null) {
            mBadage.setVisibility(GONE);
        }
    }

    /**
     * Disabled keys get the unclickable color only in the light theme; in the dark theme both
     * states use the main dark color. Enabled and clickable always change together.
     */
    public void setState(boolean enble) {
        bEnable = enble;
        if (enble) {
            if (isDark()){
                mTextView.setTextColor(mContext.getResources().getColor(R.color.main_text_color_dark));
            }else {
                mTextView.setTextColor(mContext.getResources().getColor(R.color.main_text_color_light));
            }
            setEnabled(true);
            setClickable(true);
        } else {
            if (isDark()){
                mTextView.setTextColor(mContext.getResources().getColor(R.color.main_text_color_dark));
            }else {
                mTextView.setTextColor(mContext.getResources().getColor(R.color.cal_btn_text_unclickccolor));
            }
            setEnabled(false);
            setClickable(false);
        }
    }

    public void setText(String text) {
        if (mTextView != null) {
            mTextView.setText(text);
        }
    }
}
