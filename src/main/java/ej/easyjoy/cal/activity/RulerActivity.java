/*
 * Shows an on-screen ruler whose scale comes from a stored calibration value, with centimetre and
 * inch readings shown in two text views. A menu item opens a calibration dialog; the confirmed
 * value is applied to the RulerView and saved under "ruler_calibration_value_1", the key onCreate
 * reads back. The exit and support buttons get a press scale animation, and a tap on the root
 * layout brings the title bar back.
 */
package ej.easyjoy.cal.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import ej.easyjoy.base.BaseModuleActivity;
import ej.easyjoy.cal.constant.DataShare;
import ej.easyjoy.cal.view.CustomFrameLayout;
import ej.easyjoy.cal.view.RulerView;
import ej.easyjoy.wxpay.cn.R;

public class RulerActivity extends BaseModuleActivity {

    private RulerView rulerView;
    /**
     * Shared by both animated buttons, so pressing one cancels a shrink still running on the
     * other.
     */
    private ValueAnimator animator;

    /**
     * The confirmed value is applied to the view and stored under the same key onCreate reads, so
     * the calibration survives a restart.
     */
    private void addElementMenuItem() {
        View menuView = LayoutInflater.from(this).inflate(R.layout.ruler_menu_item_layout, null, false);
        addCalMenuItem(menuView);// 添加设置按钮
        TextView clearView = menuView.findViewById(R.id.calibration_menu);
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RulerCalibrationDialogFragment fragment = new RulerCalibrationDialogFragment();
                fragment.setOnConfirmListener(new RulerCalibrationDialogFragment.OnConfirmListener() {
                    @Override
                    public void onConfirm(float value) {
                        rulerView.setCalibration(RulerActivity.this, value);
                        DataShare.putFloatValue("ruler_calibration_value_1", value);
                    }
                });
                fragment.show(getSupportFragmentManager(), "ruler_calibration");
                // Closes the menu once the dialog has been shown.
                dismissMenu();
            }
        });
    }

    /**
     * Press feedback: the view shrinks to 0.9 on ACTION_DOWN and grows back to 1.0 on ACTION_UP,
     * each over 200 ms. If the shrink is still running on release, for example at 0.95, it is
     * cancelled and the grow runs from 0.95 to 1.0. Returning false leaves the event for the click
     * listener.
     */
    private void setImageAnim(final View image) {
        image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    cancelAnimator();
                    animator = ValueAnimator.ofFloat(1.0f, 0.9f);
                    animator.setDuration(200);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float cVal = (float) animation.getAnimatedValue();
                            image.setScaleX(cVal);
                            image.setScaleY(cVal);
                        }
                    });
                    animator.start();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    float startScale = 0.9f;
                    if (animator != null && animator.isRunning()) {
                        startScale = (float) animator.getAnimatedValue();
                        animator.cancel();
                    }
                    animator = ValueAnimator.ofFloat(startScale, 1.0f);
                    animator.setDuration(200);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float cVal = (float) animation.getAnimatedValue();
                            image.setScaleX(cVal);
                            image.setScaleY(cVal);
                        }
                    });
                    animator.start();
                }
                return false;
            }
        });
    }

    public void cancelAnimator() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_ruler, null);
        setModuleContentView(view);
        setModuleTitle(getString(R.string.item_chizi));
        addElementMenuItem();

        rulerView = findViewById(R.id.ruler_view);
        // 100 is used until a calibration has been saved.
        rulerView.setCalibration(this, DataShare.getFloatValue("ruler_calibration_value_1", 100));
        // Keeps the screen on while the ruler is showing.
        rulerView.setKeepScreenOn(true);

        findViewById(R.id.ruler_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithFun();
            }
        });
        // The exit button has both a click listener and this touch animation, and the click still
        // fires because the touch listener returns false.
        setImageAnim(findViewById(R.id.ruler_exit));
        setImageAnim(findViewById(R.id.ruler_support));
        CustomFrameLayout customFrameLayout = findViewById(R.id.root_layout);
        // A tap anywhere on the root layout shows the title bar again.
        customFrameLayout.setCustomClickListener(new CustomFrameLayout.OnCustomListener() {
            @Override
            public void onCustomClick() {
                showTitleBar();
            }
        });
        final TextView valueView_1 = findViewById(R.id.value_view_1);
        final TextView valueView_2 = findViewById(R.id.value_view_2);
        // Centimetre readings go to the first view and inch readings to the second.
        rulerView.setValueUpdateListener(new RulerView.ValueUpdateListener() {
            @Override
            public void updateCm(String s) {
                valueView_1.setText(s);
            }

            @Override
            public void updateIn(String s) {
                valueView_2.setText(s);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
