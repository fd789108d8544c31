/*
 * Compound title bar that inflates common_titlebar_view into itself and exposes setters for a
 * title text, a title icon and three buttons (left, right, tag). The title can be set directly, or
 * through setTitle, which fades the text to half alpha, swaps in the new bold text at the midpoint
 * and fades back, resetting layout params on every frame through setTitleAnim. Title and icon are
 * shown one at a time through showTitlebarTitleImage. Every text setter except setTitleText
 * switches the bar back to showing the text.
 */
package ej.easyjoy.easymirror.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.easymirror.R;

public class CommonTitleBar extends LinearLayout {
    private View view;
    private Context context;
    private TextView titleText;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflating with this as root attaches the layout's children here and returns this, so
        // view and the bar itself are the same object for findViewById.
        view = LayoutInflater.from(context).inflate(R.layout.common_titlebar_view, this);
        titleText = view.findViewById(R.id.title_text);
    }

    public String getTitleText() {
        // During a setTitle fade this still returns the old text until the first animation ends.
        return titleText.getText().toString();
    }

    public void setTagButtonVisible(OnClickListener listener) {
        // The tag button is made visible only here or by
        // updateViewShowTitleBarBtnWithOutAnim(true).
        findViewById(R.id.tag_button).setVisibility(VISIBLE);
        findViewById(R.id.tag_button).setOnClickListener(listener);
    }

    public void setTitle(final String text) {
        // Switches from the icon to the text before the fade starts, so the animation can be seen.
        showTitlebarTitleImage(false);

        final float height = getResources().getDimension(R.dimen.title_height);
        // Width 0 with weight 1, as in the layout, so both fades fit the space beside the buttons.
        final int width = 0;

        // Each call starts its own pair of 200 ms animators. Overlapping calls both write alpha,
        // and each swaps in its own text when its first half ends, so the text of the call whose
        // first fade ends last is the one that remains.
        ValueAnimator anim = ValueAnimator.ofFloat(1.0f, 0.5f);
        anim.setDuration(200);
        anim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator arg0) {
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {
            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                setTitleBold(text);
                ValueAnimator anim1 = ValueAnimator.ofFloat(0.5f, 1.0f);
                anim1.setDuration(200);
                anim1.addListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator arg0) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator arg0) {
                    }

                    @Override
                    public void onAnimationEnd(Animator arg0) {
                        setTitleAnim(1.0f, width, (int) height);
                    }

                    @Override
                    public void onAnimationCancel(Animator arg0) {
                    }
                });
                anim1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float currentValue = (Float) valueAnimator.getAnimatedValue();
                        setTitleAnim(currentValue, width, (int) height);
                    }
                });
                anim1.start();
            }

            @Override
            public void onAnimationCancel(Animator arg0) {
            }
        });
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float currentValue = (Float) valueAnimator.getAnimatedValue();
                setTitleAnim(currentValue, width, (int) height);
            }
        });
        anim.start();
    }

    /**
     * Each call replaces the title's layout params with the given width, weight 1 and the
     * title_height dimension. Any margins from the layout are discarded.
     */
    private void setTitleAnim(float alpha, int width, int height) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                width, height, 1);
        titleText.setLayoutParams(params);
        titleText.setAlpha(alpha);
    }

    public void setTitleBold(String string) {
        // setTextSize(float) uses sp units, so this is 20 sp; the thin variant uses 14 sp.
        titleText.setTextSize(20);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setText(string);
        showTitlebarTitleImage(false);
    }

    public void setTitleBoldWithColor(String string) {
        // Gives the same result as setTitleBold, which already hides the icon; no colour is set
        // here.
        setTitleBold(string);
        showTitlebarTitleImage(false);
    }

    public void setTitleLeftBtnListener(int id, OnClickListener listener) {
        ((ImageView) view.findViewById(R.id.title_left_btn)).setImageResource(id);
        view.findViewById(R.id.title_left_btn).setOnClickListener(listener);
    }

    public void setTitleRightBtnListener(int id, OnClickListener listener) {
        ((ImageView) view.findViewById(R.id.title_right_btn)).setImageResource(id);
        view.findViewById(R.id.title_right_btn).setOnClickListener(listener);
    }

    /**
     * Replaces only the click listener and keeps the current image.
     */
    public void setTitleRightBtnListener(OnClickListener listener) {
        view.findViewById(R.id.title_right_btn).setOnClickListener(listener);
    }

    /**
     * Unlike the listener setters, this makes the right button visible before changing its image.
     */
    public void setTitleRightResource(int id) {
        ImageView rightButton = findViewById(R.id.title_right_btn);
        rightButton.setVisibility(VISIBLE);
        rightButton.setImageResource(id);

    }

    public void setTitleRightVisible(int visibility) {
        ((ImageView) view.findViewById(R.id.title_right_btn)).setVisibility(visibility);
    }

    public void setTitleText(String titleText) {
        ((TextView) view.findViewById(R.id.title_text)).setText(titleText);
    }

    public void setTitleTextVisible(int visibility) {
        view.findViewById(R.id.title_text).setVisibility(visibility);
    }

    public void setTitleThin(String string) {
        titleText.setTextSize(14);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        titleText.setText(string);
        showTitlebarTitleImage(false);
    }

    public void setTitleThinAndBigWithColor(String string) {
        // Large 20 sp text in normal weight; nothing here sets a colour.
        titleText.setTextSize(20);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        titleText.setText(string);
        showTitlebarTitleImage(false);
    }

    public void showTitlebarTitleImage(boolean isShow) {
        // INVISIBLE rather than GONE keeps the hidden view's space, so the bar's layout does not
        // shift when switching.
        if (isShow) {
            view.findViewById(R.id.titlebar_title_icon).setVisibility(VISIBLE);
            view.findViewById(R.id.title_text).setVisibility(INVISIBLE);
        } else {
            view.findViewById(R.id.titlebar_title_icon).setVisibility(INVISIBLE);
            view.findViewById(R.id.title_text).setVisibility(VISIBLE);
        }
    }

    public void updateViewShowTitleBarBtnWithOutAnim(boolean isShow) {
        if (isShow == false) {
            // Hidden buttons are also disabled. INVISIBLE keeps their space, so the title does not
            // move.
            view.findViewById(R.id.title_left_btn).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.title_left_btn).setEnabled(false);

            view.findViewById(R.id.title_right_btn).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.title_right_btn).setEnabled(false);

            view.findViewById(R.id.tag_button).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.tag_button).setEnabled(false);
        } else {
            view.findViewById(R.id.title_left_btn).setVisibility(View.VISIBLE);
            view.findViewById(R.id.title_left_btn).setEnabled(true);

            view.findViewById(R.id.title_right_btn).setVisibility(View.VISIBLE);
            view.findViewById(R.id.title_right_btn).setEnabled(true);

            view.findViewById(R.id.tag_button).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tag_button).setEnabled(true);
        }
    }
}
