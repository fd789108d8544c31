/*
 * Wraps a PopupWindow whose content view comes from the subclass's createDialogView, and dims the
 * host Activity's window while the popup is shown. Each show method returns early if the popup is
 * already showing, applies an animation style when one is passed, fades the window alpha from 1.0
 * to 0.5, places the popup and notifies the ShowCallback. The dismiss listener set in both
 * constructors runs onDismissDialog, fades the alpha back to 1.0 and notifies the callback. The
 * context is cast to Activity in several places, so it must be an Activity.
 */
package ej.easyjoy.cal.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import ej.easyjoy.wxpay.cn.R;

public abstract class BasePopup {
    protected Context context;
    protected PopupWindow popupWindow;
    /**
     * The dim and undim fades share this single animator, and starting either one cancels a
     * running one, so two fades never compete over the window alpha.
     */
    private ValueAnimator animator;
    private View view;
    private ShowCallback showCallback;

    /**
     * Uses the given width and height and keeps the default animation style, unlike the
     * one-argument constructor.
     */
    protected BasePopup(Context context, int width, int height) {
        this.context = context;
        view = createDialogView(context, LayoutInflater.from(context));

        // Measuring with unspecified specs gives the content its natural size, so getWidth and
        // getHeight work before the popup is ever shown.
        view.measure(0, 0);
        popupWindow = new PopupWindow(width, height);
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.getContentView().measure(0, 0);
        // Fires on every dismissal, whether from dismissDialog, the back key or an outside touch,
        // so the background fade-back runs in each case.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onDismissDialog();
                showWhiteAnim();
                if (showCallback != null) {
                    showCallback.onDismiss();
                }
            }
        });
    }

    public void setShowCallback(ShowCallback showCallback) {
        this.showCallback = showCallback;
    }

    /**
     * Wraps the content size and presets the left-top dialog animation, which a show method
     * replaces only when given a style other than -1.
     */
    protected BasePopup(Context context) {
        this.context = context;
        view = createDialogView(context, LayoutInflater.from(context));

        view.measure(0, 0);
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.dialog_anim_left_top);
        popupWindow.getContentView().measure(0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onDismissDialog();
                showWhiteAnim();
                if (showCallback != null) {
                    showCallback.onDismiss();
                }
            }
        });
    }

    /**
     * 判断Activity是否存活，判断的是Activity是否销毁，以及是否Finish
     *
     * @return true : 存活
     * false: 销毁
     */
    private boolean isValidContext(Context context) {
        // Logs both the destroyed and finishing flags and returns false when either is set.
        Activity activity = (Activity) context;
        if (activity.isDestroyed() || activity.isFinishing()) {
            Log.i("YXH", "Activity is invalid. isDestoryed-->" + activity.isDestroyed() + " isFinishing-->" + activity.isFinishing());
            return false;
        } else {
            return true;
        }
    }

    /**
     * 降低背景透明度，以弹出dialog
     */
    private void showBlackAnim() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        // Over 260 ms the window alpha moves from 1.0 down to 0.5, passing about 0.75 halfway
        // through.
        animator = ValueAnimator.ofFloat(1.0f, 0.5f);
        animator.setDuration(260);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                setBackgroundAlpha(value);
            }
        });
        animator.start();
    }

    /**
     * 增加背景透明度，以关闭dialog
     */
    private void showWhiteAnim() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        // Always starts from 0.5, wherever an interrupted dim fade had reached.
        animator = ValueAnimator.ofFloat(0.5f, 1.0f);
        animator.setDuration(260);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                setBackgroundAlpha(value);
            }
        });
        animator.start();
    }

    public void dismissDialog() {
        // While the Activity is finishing this returns without dismissing, so onDismissDialog, the
        // fade-back and the callback do not run.
        Activity activity = (Activity) context;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    protected abstract View createDialogView(final Context context, LayoutInflater layoutInflater);

    /**
     * This is the size in pixels measured in the constructor, not the popup's laid-out size.
     */
    public int getHeight() {
        return popupWindow.getContentView().getMeasuredHeight();
    }

    public int getWidth() {
        return popupWindow.getContentView().getMeasuredWidth();
    }

    protected void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    protected abstract void onDismissDialog();

    /**
     * The listener consumes every back key event, down and up, and dismisses if showing, so while
     * the content view has focus the key never reaches the Activity.
     */
    public void setBackBtnDismiss() {
        this.view.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public void setBackBtnDismissDisenble() {
        // A non-focusable popup lets key events, the back key included, go to the Activity. An
        // interceptor that returns false leaves touch handling as it was.
        this.popupWindow.setFocusable(false);
        this.popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    protected void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams layoutParams = ((Activity) context).getWindow().getAttributes();
        layoutParams.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(layoutParams);
    }

    public void setOutSideDismiss() {
        // Any touch on the content view, inside as well as outside its contents, dismisses the
        // popup. The listener returns false so the touch still goes on to the views.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        this.view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
    }

    public void setOutsideTouchable(boolean value) {
        // Focus and outside touch switch together, so passing false also stops the popup from
        // taking key focus.
        this.popupWindow.setFocusable(value);
        this.popupWindow.setOutsideTouchable(value);
    }

    public void showDialog() {
        // A position of 0,0 with no gravity means the window's top-left, and -1 keeps the current
        // animation style.
        showDialog(0, 0, -1);
    }

    public void showDialogAtBottom() {
        showDialogAtBottom(-1);
    }

    public void showDialogAtCenter() {
        showDialogAtCenter(-1);
    }

    /**
     * With only horizontal gravity, y is measured down from the top of the window.
     */
    public void showDialogAtCenterH(int animStyle, int y) {
        if (popupWindow.isShowing()) {
            return;
        }
        if (animStyle != -1) {
            popupWindow.setAnimationStyle(animStyle);
        }
        showBlackAnim();
        popupWindow.showAtLocation(view, Gravity.CENTER_HORIZONTAL, 0, y);
        if (showCallback != null) {
            showCallback.onShow();
        }
    }

    /**
     * Behaves exactly like showDialogAtCenter, since every show method already runs the dim fade.
     */
    public void showDialogAtCenterWithBackground(int animStyle) {
        showDialogAtCenter(animStyle);
    }

    public void showDialog(int x, int y) {
        showDialog(x, y, -1);
    }

    public void showDialogAtBottom(int animStyle) {
        if (popupWindow == null) {
            return;
        }
        if (popupWindow.isShowing()) {
            return;
        }
        if (animStyle != -1) {
            popupWindow.setAnimationStyle(animStyle);
        }
        showBlackAnim();
        // 80 is Gravity.BOTTOM, so the popup sits on the bottom edge with no offset.
        popupWindow.showAtLocation(view, 80, 0, 0);
        if (showCallback != null) {
            showCallback.onShow();
        }
    }

    public void showDialogAtCenter(int animStyle) {
        if (popupWindow.isShowing()) {
            return;
        }
        if (animStyle != -1) {
            popupWindow.setAnimationStyle(animStyle);
        }
        showBlackAnim();
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        if (showCallback != null) {
            showCallback.onShow();
        }
    }

    public void showDialog(int x, int y, int animStyle) {
        if (popupWindow == null) {
            return;
        }
        if (popupWindow.isShowing()) {
            return;
        }
        if (animStyle != -1) {
            popupWindow.setAnimationStyle(animStyle);
        }
        showBlackAnim();
        // Gravity 0 makes x and y offsets from the window's top-left corner.
        popupWindow.showAtLocation(view, 0, x, y);
        if (showCallback != null) {
            showCallback.onShow();
        }
    }

    /**
     * onShow is called after a show method places the popup, and onDismiss from the dismiss
     * listener after the fade-back starts.
     */
    public interface ShowCallback {
        void onDismiss();
        void onShow();
    }
}
