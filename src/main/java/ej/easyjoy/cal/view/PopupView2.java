/*
 * Shows a PopupViewAdapter list in a PopupWindow that does not take focus, with pass-through
 * methods for gravity, click listener, refresh and animation. The short constructor sizes it to
 * 60% of the screen width and 40% of the screen height.
 */
package ej.easyjoy.cal.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.cal.adapter.PopupViewAdapter;
import ej.easyjoy.cal.constant.Tools;
import ej.easyjoy.wxpay.cn.R;

import java.util.List;

public class PopupView2 {
    private PopupWindow mPopup;
    RecyclerView mListView;
    private Context mContext;
    private List<PopupViewAdapter.Data> mData;
    private PopupViewAdapter mAdapter;
    public PopupView2(Context context, List<PopupViewAdapter.Data> data){
        // Casts context to Activity for the height lookup, so an Activity context is required; a
        // 1080-pixel-wide screen gives a 648-pixel-wide popup.
        this(context, (int)(Tools.getScreenWidth(context) * 0.6f),
                (int)(Tools.getScreenHeight((Activity)context) * 0.4f), data);
    }

    public void dismiss(){
        mPopup.dismiss();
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

    public void showAsDropDown(View view){
        mPopup.showAsDropDown(view);
    }

    public PopupView2(Context context, int width, int height, List<PopupViewAdapter.Data> data){
        mContext = context;
        View view = (View)View.inflate(mContext, R.layout.popup_viewfile, null);

        mListView = view.findViewById(R.id.listview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mListView.setLayoutManager(layoutManager);

        mData = data;
        mAdapter = new PopupViewAdapter(mContext, mData);
        mListView.setAdapter(mAdapter);

        // Focus is turned off on both the content and the window, overriding the true passed to
        // the PopupWindow constructor, so the window underneath keeps focus.
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);

        mPopup = new PopupWindow(view, width, height, true);
        mPopup.setOutsideTouchable(true);
        mPopup.setTouchable(true);

        // Gives the window a background drawable; on older platform releases PopupWindow needs one
        // for outside touches to dismiss it.
        mPopup.setBackgroundDrawable(new BitmapDrawable());
        mPopup.setFocusable(false);
        mPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // ADJUST_RESIZE resizes the window instead of panning it when the keyboard shows.
        mPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
