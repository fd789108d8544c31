/*
 * Calculator key built as a RelativeLayout holding either a centered icon or a centered text
 * label, chosen from XML attributes read in the two-argument constructor. init builds the
 * children, and setImageResource clears them and runs init again. The text color follows the tag,
 * the dark-mode flags in DataShare and an optional color attribute. setState switches the color
 * together with enabled and clickable. An optional badge TextView sits in the top-right corner.
 */
package ej.easyjoy.cal.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ej.easyjoy.cal.constant.DarkUtils;
import ej.easyjoy.cal.constant.DataShare;
import ej.easyjoy.wxpay.cn.R;

public class CalFloatButton extends RelativeLayout {
    private Context mContext;

    private String mText;
    private int mBgResource;
    private int mImageResource;
    private int mTextColorResource;
    private int mTextColorDisableResource;

    private TextView mTextView;
    private TextView mBadage;
    private ImageView mIconView;

    private boolean bEnable;

    public CalFloatButton(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        // When an icon resource is set, the icon is added and the text view made below is never
        // attached, though setText and getText still act on it.
        if (mImageResource != 0) {
            mIconView = new ImageView(mContext);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // -1 is RelativeLayout.TRUE, which turns the rule on.
            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            mIconView.setImageResource(mImageResource);
            mIconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            addView(mIconView, params);
        }
        if (!TextUtils.isEmpty(mText)) {
            mTextView = new TextView(mContext);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            mTextView.setText(mText);
            mTextView.setTextSize(24);

            // The tag is only known here if it came from XML, since the View constructor applies
            // android:tag before init runs.
            Object obj = this.getTag();
            if (obj != null && obj.equals("equal")) {
                mTextView.setTextColor(mContext.getResources().getColor(R.color.cal_btn_text_color2));
            } else {
                if(isDark())
                    mTextView.setTextColor(mContext.getResources().getColor(R.color.main_text_color_dark));
                else
                    mTextView.setTextColor(mContext.getResources().getColor(R.color.main_text_color_light));
            }

            // An explicit text color attribute overrides both the tag color and the dark-mode
            // color.
            if (mTextColorResource != 0)
                mTextView.setTextColor(mContext.getResources().getColor(mTextColorResource));

            if (mIconView == null)
                addView(mTextView, params);

            // This sets the size again: 34sp for "bigText", 46sp for "equal", and 24sp for the
            // rest.
            if (obj != null && obj.equals("bigText"))
                mTextView.setTextSize(34);
            else if (obj != null && obj.equals("equal"))
                mTextView.setTextSize(46);
            else
                mTextView.setTextSize(24);
        }
    }

    private boolean isDark(){
        // The user's own dark setting wins. Otherwise, if following the system is on, DarkUtils
        // reports the system state, and any other value means light. For example, user 0 and
        // system 1 give whatever DarkUtils returns.
        if(DataShare.getValue("user_dark_model") == 1){
            return true;
        } else if(DataShare.getValue("system_dark_model") == 1){
            return DarkUtils.INSTANCE.getDarkModeStatus(mContext);
        } else return false;
    }

    public void addBadage() {
        // After the first call the badge is only shown again; its text stays as set when it was
        // created.
        if(mBadage != null) {
            mBadage.setVisibility(View.VISIBLE);
            return;
        }
        mBadage = new TextView(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        mBadage.setText("-1");
        mBadage.setTextSize(12);
        mBadage.setTextColor(mContext.getResources().getColor(R.color.cal_button_text_color));
        mBadage.setPadding(5, 5, 5, 5);
        addView(mBadage, params);
    }

    public String getText()
    {
        if (mTextView != null)
            return mTextView.getText().toString();
        return "";
    }

    public void removeBadage() {
        if (mBadage != null)
            mBadage.setVisibility(View.GONE);
    }

    /**
     * Only switches the enabled flag, unlike setState, which also changes the color and
     * clickability and records bEnable.
     */
    public void setEnable(boolean bEnable) {
        super.setEnabled(bEnable);
    }

    public void setImageResource(int resId) {
        // Rebuilds the children from the stored attributes; with a nonzero resId the icon is shown
        // and a new text label, if any, stays unattached.
        removeAllViews();
        mImageResource = resId;
        init();
    }

    public void setState(boolean bEnable) {
        this.bEnable = bEnable;
        // In dark mode enabled and disabled keys share one color; only light mode switches to the
        // unclickable color.
        if (bEnable) {
            // This braceless if covers the whole if-else below, so no color is set when there is
            // no text view.
            if (mTextView != null)
            if(isDark())
                mTextView.setTextColor(mContext.getResources().getColor(R.color.main_text_color_dark));
            else
                mTextView.setTextColor(mContext.getResources().getColor(R.color.main_text_color_light));
            setEnabled(true);
            setClickable(true);
        } else {
            if (mTextView != null)
            if(isDark())
                mTextView.setTextColor(mContext.getResources().getColor(R.color.main_text_color_dark));
            else
                mTextView.setTextColor(mContext.getResources().getColor(R.color.cal_btn_text_unclickccolor));
            setEnabled(false);
            setClickable(false);
        }
    }

    public void setText(String text) {
        if (mTextView != null)
            mTextView.setText(text);
    }

    public CalFloatButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
        // Attributes left out of the XML read as 0 or null, which init treats as no icon, no text
        // or no color override.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.calxk);
        mText = ta.getString(R.styleable.calxk_sbText);
        mImageResource = ta.getResourceId(R.styleable.calxk_sbIconResourceID, 0);
        mBgResource = ta.getResourceId(R.styleable.calxk_sbBgResourceID, 0);
        mTextColorResource = ta.getResourceId(R.styleable.calxk_sbTextColorResourceID, 0);
        mTextColorDisableResource = ta.getResourceId(R.styleable.calxk_sbTextColorDisableResourceID, 0);
        init();
    }
}
