/*
 * Shows a full-screen hint popup whose picture is picked from the device locale's country code and
 * whose OK button dismisses it. Pressing the OK button animates its width from one dimension to
 * another, and releasing it animates the width back. Both animations share the single animator
 * field, so a new press cancels any one still running. Callers open it through
 * showDialogAtCenter(int, View), which places the setting image relative to an anchor view's
 * screen position before handing over to the base class.
 */
package ej.easyjoy.easymirror.popup;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Locale;

import ej.easyjoy.cal.view.BasePopup;
import ej.easyjoy.easymirror.R;

public class HintShakePopup extends BasePopup {

    /**
     * Holds whichever of the press or release animations was started last, so cancelAnimator and
     * the running check on release act on that one.
     */
    private ValueAnimator animator;
    private ImageView shakeHintOk;
    private ImageView shakeSetting;

    public HintShakePopup(Context context) {
        super(context, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        setBackBtnDismiss();
    }

    @Override
    protected void onDismissDialog() {

    }

    @Override
    protected View createDialogView(final Context context, LayoutInflater inflater) {
        View v  = inflater.inflate(R.layout.popup_shake_hint_layout,null);
        ImageView defaultIcon = v.findViewById(R.id.shake_hint_image);
        shakeSetting = v.findViewById(R.id.shake_setting);
        shakeSetting.setBackgroundResource(R.mipmap.shake_hint_setting);
        // Only the country part of the locale is compared, upper-cased; any country other than ZH
        // or CN, including an empty one, gets the English image.
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getCountry();

        if(language.toUpperCase().equals("ZH") || language.toUpperCase().equals("CN")) {
            defaultIcon.setBackgroundResource(R.mipmap.shake_hint_content_cn);
        }else {
            defaultIcon.setBackgroundResource(R.mipmap.shake_hint_content_en);
        }

        shakeHintOk = v.findViewById(R.id.shake_hint_ok);

        shakeHintOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        shakeHintOk.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On press, any running animation is cancelled first so two animators never write
                // the width at once; the width then goes from shake_hint_ok_w_n to
                // shake_hint_ok_w_p over 200 ms.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.i("onTouch","down--------------");
                    cancelAnimator();
                    animator = ValueAnimator.ofFloat(context.getResources().getDimension(R.dimen.shake_hint_ok_w_n), context.getResources().getDimension(R.dimen.shake_hint_ok_w_p));
                    animator.setDuration(200);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float value = (float) animation.getAnimatedValue();
                            // The cast requires the button's parent to be a LinearLayout, and the
                            // animated float is truncated to whole pixels.
                            LinearLayout.LayoutParams pFrameParams = (LinearLayout.LayoutParams) shakeHintOk.getLayoutParams();
                            pFrameParams.width = (int) value;
                            shakeHintOk.setLayoutParams(pFrameParams);
                        }
                    });
                    animator.start();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.i("onTouch","up-----------");

                    // If the press animation has not finished yet, the release animation is not
                    // started and the button keeps whatever width the press animation reaches.
                    if(animator !=null && animator.isRunning())
                        return false;

                    animator = ValueAnimator.ofFloat(context.getResources().getDimension(R.dimen.shake_hint_ok_w_p), context.getResources().getDimension(R.dimen.shake_hint_ok_w_n));
                    animator.setDuration(200);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float value = (float) animation.getAnimatedValue();
                            LinearLayout.LayoutParams pFrameParams = (LinearLayout.LayoutParams) shakeHintOk.getLayoutParams();
                            pFrameParams.width = (int) value;
                            shakeHintOk.setLayoutParams(pFrameParams);
                        }
                    });
                    animator.start();
                }
                // Returning false leaves the event to the view's own handling, so the click
                // listener above still fires and dismisses the popup.
                return false;
            }
        });
        return v;
    }

    private void cancelAnimator() {
        if(animator !=null && animator.isRunning()) {
            animator.cancel();
        }
    }

    /**
     * Needs shakeSetting, which createDialogView assigns, and an anchor view already laid out on
     * screen. Margins are the anchor's screen pixels plus fixed offsets: an anchor at (200, 300)
     * gives leftMargin 250 and topMargin 400.
     */
    public void showDialogAtCenter(int style, View  view) {

        int[] location = new int[2];

        view.getLocationOnScreen(location);

        LinearLayout.LayoutParams  params =(LinearLayout.LayoutParams ) shakeSetting.getLayoutParams();

        params.leftMargin = location[0] + 50;
        params.topMargin = location[1] + 100;
        shakeSetting.setLayoutParams(params);

        super.showDialogAtCenter(style);

    }


}
