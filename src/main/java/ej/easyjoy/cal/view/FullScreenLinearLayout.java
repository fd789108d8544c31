/*
 * A LinearLayout that inspects each press before its children see it. A press outside a watched
 * RelationListView dismisses that list. A press outside every registered EditText hides the soft
 * keyboard. It never consumes events, since each path still dispatches to the superclass. Callers
 * register the views through setWatchView and setEditList.
 */
package ej.easyjoy.cal.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

public class FullScreenLinearLayout extends LinearLayout {
    private EditText[] mEditTextList;
    private Activity mContext;
    private RelationListView fileview;

    public FullScreenLinearLayout(Context context) {
        super(context);
    }

    /**
     * Only this constructor stores the Activity that hideInputMethod needs for the input method
     * service.
     */
    public FullScreenLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = (Activity) context;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With no watched view, keyboard hiding is skipped too and every touch passes straight
        // through.
        if (fileview == null) {
            return super.dispatchTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int[] location = new int[2];
            // A press outside the list's rectangle from getLocationOnScreen plus its size
            // dismisses it and ends handling for that press, leaving the keyboard as it is.
            if (fileview.isShowing()) {
                fileview.getLocationOnScreen(location);
                if (ev.getX() < location[0] || ev.getX() > location[0] + fileview.getWidth()
                        || ev.getY() < location[1] || ev.getY() > location[1] + fileview.getHeight()) {
                    fileview.dismiss();
                    return super.dispatchTouchEvent(ev);
                }
            }
            // Once a watch view is set, setEditList must already have been called, since this loop
            // reads mEditTextList.
            for (int i = 0; i < mEditTextList.length; i++) {
                View view = mEditTextList[i];
                int[] location1 = new int[2];
                view.getLocationOnScreen(location1);
                if (ev.getX() >= location1[0] && ev.getX() <= location1[0] + view.getWidth()
                        && ev.getY() >= location1[1] && ev.getY() <= location1[1] + view.getHeight()) {
                    return super.dispatchTouchEvent(ev);
                }
            }
            // The first field's window token serves for all of them, since the fields share this
            // layout's window.
            if (mEditTextList.length > 0) {
                hideInputMethod(mEditTextList[0]);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Declared final so subclasses cannot change inset handling.
     */
    @Override
    protected final boolean fitSystemWindows(Rect insets) {
        return super.fitSystemWindows(insets);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setEditList(EditText... editTexts) {
        mEditTextList = editTexts;
    }

    public void setWatchView(RelationListView view) {
        fileview = view;
    }

    protected void hideInputMethod(View v) {
        //如果软键盘已经显示，则隐藏
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null) {

            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
