/*
 * Shows a list popup placed inside a FrameLayout. The view inflates a RecyclerView with a vertical
 * LinearLayoutManager over PopupViewAdapter rows. showAtLocation positions and sizes it through
 * its margins and layout size before making it visible. Its visibility, toggled by showAtLocation,
 * refresh and dismiss, is the only popup state shown here.
 */
package ej.easyjoy.cal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.cal.adapter.PopupViewAdapter;
import ej.easyjoy.wxpay.cn.R;

import java.util.List;

public class RelationListView extends LinearLayout {

    private Context mContext;
    private List<PopupViewAdapter.Data> mData;
    private int mWidth;
    private int mHeight;
    private PopupViewAdapter mAdapter;
    private RecyclerView mListView;

    public RelationListView(Context context, int width, int height, List<PopupViewAdapter.Data> data) {
        super(context);
        mContext = context;
        mWidth = width;
        mHeight = height;
        mData = data;
        init();
    }

    /**
     * Rounds to the nearest pixel: 40dp at density 3 gives (int) 120.5 = 120.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }


    private void init() {
        View.inflate(mContext, R.layout.popup_viewfile, this);
        mListView = findViewById(R.id.listview);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        mListView.setLayoutManager(layoutManager);
        mAdapter = new PopupViewAdapter(mContext, mData);
        mListView.setAdapter(mAdapter);
    }

    public RelationListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();


    }

    //隐藏框
    public void dismiss() {
        // Uses GONE rather than INVISIBLE, so the popup takes no layout space and isShowing then
        // reports false.
        setVisibility(GONE);
    }

    //判断是否显示
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Rebinds every row and shows the popup without changing its position or size.
     */
    public void refresh() {
        mAdapter.notifyDataSetChanged();
        setVisibility(VISIBLE);
    }

    public void setOnClickListener(PopupViewAdapter.OnclickListener listener) {
        mAdapter.setOnClickListener(listener);
    }

    public void showAtLocation(int x, int y) {

        // The cast requires the parent to be a FrameLayout and the params to be already attached;
        // the margins place the popup's top-left corner at (x, y).
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.leftMargin = x;
        lp.topMargin = y;
        lp.width = mWidth;
        // Eight or more rows use the fixed height given at construction. Fewer rows get 40dp each
        // plus 8dp, so 5 rows at density 3 give 5 * 120 + 24 = 624 px.
        if (mData.size() >= 8) {
            lp.height = mHeight;
        } else {
            lp.height = mData.size() * dip2px(mContext, 40) + dip2px(mContext, 8);
        }
       setLayoutParams(lp);
        setVisibility(VISIBLE);
    }
}
