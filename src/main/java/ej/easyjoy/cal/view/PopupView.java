/*
 * Wraps a PopupWindow around a RecyclerView list backed by PopupViewAdapter, and passes the
 * adapter's gravity, selection, click listener and refresh through to callers. The constructor
 * builds the entire window, so every other method works right after construction. Touches that
 * reach the root view, and the back key, both dismiss it. Both show methods record their anchor,
 * which getShowView returns.
 */
package ej.easyjoy.cal.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.cal.adapter.PopupViewAdapter;
import ej.easyjoy.wxpay.cn.R;

import java.util.List;

public class PopupView {
    private View view;
    private PopupWindow mPopup;
    private View showView;
    RecyclerView mListView;
    private Context mContext;
    private List<PopupViewAdapter.Data> mData;
    private PopupViewAdapter mAdapter;
    private int mWidth;
    private int mHeight;

    /**
     * Sizes the window to its content, so getWidth and getHeight return WRAP_CONTENT rather than a
     * pixel count.
     */
    public PopupView(Context context, List<PopupViewAdapter.Data> data){
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, data);
    }

    public void dismiss(){
        mPopup.dismiss();
    }
    public int getHeight(){
        return mPopup.getHeight();
    }

    public View getShowView(){
        return showView;
    }

    public int getWidth(){
        return mPopup.getWidth();
    }

    public boolean isShowing(){
        return mPopup.isShowing();
    }

    public void refresh(){
        mAdapter.notifyDataSetChanged();
    }

    public void setAnimationStyle(int style){
        mPopup.setAnimationStyle(style);
    }

    public void setGravity(int gravity){
        mAdapter.setGravity(gravity);
    }

    public void setOnClickListener(PopupViewAdapter.OnclickListener onclickListener){
        mAdapter.setOnClickListener(onclickListener);
    }

    public void setSelect(int idx){
        mAdapter.setSelect(idx);
    }

    public void showAsDropDown(View view){
        showView = view;
        mPopup.showAsDropDown(view);

    }

    /**
     * The parameter named gravity becomes the x offset and isTarget becomes the y offset, while
     * the gravity argument is fixed at 0.
     */
    public void showAtLocation(View view,int gravity, int isTarget){
        showView = view;
        mPopup.showAtLocation(view,0,gravity,isTarget);
    }

    public PopupView(Context context, int width, int height, List<PopupViewAdapter.Data> data){
        mContext = context;
        view = View.inflate(mContext, R.layout.popup_viewfile, null);
        LinearLayout linearLayout = view.findViewById(R.id.root_view);
        linearLayout.setBackgroundResource(R.drawable.frame_bg_1);
        // Measures with unspecified specs so the content has measured sizes before it is placed in
        // the window.
        view.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
        mListView = view.findViewById(R.id.listview);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mListView.setLayoutManager(layoutManager);

        mData = data;
        mAdapter = new PopupViewAdapter(mContext, mData);
        mListView.setAdapter(mAdapter);

        // Consumes the touch and dismisses, so a touch handled by the root view itself closes the
        // popup.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mPopup.dismiss();
                return true;
            }
        });
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the back key is consumed; other keys return false and go on to normal
                // handling.
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    mPopup.dismiss();
                    return true;
                }
                return false;
            }
        });

        // Created focusable and outside touchable; SOFT_INPUT_ADJUST_PAN pans the window instead
        // of resizing it when the keyboard shows.
        mPopup = new PopupWindow(view, width, height, true);
        mPopup.setOutsideTouchable(true);
        mPopup.setTouchable(true);
        mPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopup.getContentView().measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);

    }

    public interface OnclickListener{
        void onClick(int idx);
    }
}
