/*
 * Shows the strings stored under the "history" preference key in a RecyclerView, newest first,
 * with dialogs to delete one entry or all of them. The list field data is the same instance the
 * adapter holds, so every change is made in place and followed by notifyDataSetChanged. Storage
 * keeps the opposite order from the screen: getData reverses on load, and single deletion reverses
 * again before saving. Inflation from XML goes through the constructor that takes an AttributeSet,
 * which is the one that runs init.
 */
package ej.easyjoy.cal.activity;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.cal.adapter.HistoryAdapter;
import ej.easyjoy.cal.constant.DarkUtils;
import ej.easyjoy.cal.constant.DataShare;
import ej.easyjoy.cal.constant.Tools;
import ej.easyjoy.wxpay.cn.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HistoryView extends LinearLayout{

    private Context mContext;
    private View ads;
    private HistoryAdapter mAdapter;
    private RecyclerView mListView;
    private View deletall;
    private View mBack;
    private List<HistoryAdapter.Data> data;
    private FrameLayout root;

    /**
     * Reverses the loaded list before wrapping each string: a stored list [a, b, c] is shown as c,
     * b, a.
     */
    private List<HistoryAdapter.Data> getData() {
        List<String> strings = DataShare.getSharedPreference("history");
        Collections.reverse(strings);
        List<HistoryAdapter.Data> mData = new ArrayList<>();
        for(String string : strings) {
            mData.add(new HistoryAdapter.Data(string));
        }
        return mData;
    }

    public HistoryView(Context context) {
        super(context);
    }

    public HistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public HistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.activity_history_layout_1, this);
        root = findViewById(R.id.root);
        mListView = findViewById(R.id.listview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mListView.setLayoutManager(layoutManager);
        // This list object is handed to the adapter, so later updates must change it rather than
        // assign a new list, or the adapter would keep showing the old entries.
        data = getData();
        mAdapter = new HistoryAdapter(mContext, data);
        mAdapter.setOnItemClickListener(new HistoryAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // A tap on an item opens the delete confirmation for that adapter position.
                showDelDialog(position);
            }
        });
        mListView.setAdapter(mAdapter);
        ImageView toCal = findViewById(R.id.to_cal_button);
        toCal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * The user setting equal to 1 forces dark mode; otherwise, if the follow-system setting is 1,
     * DarkUtils reports the system state; in every other case the theme is light.
     */
    private boolean isDark() {
        if (DataShare.getValue("user_dark_model") == 1) {
            return true;
        }else if (DataShare.getValue("system_dark_model") == 1) {
            return DarkUtils.INSTANCE.getDarkModeStatus(mContext);
        }
        return false;
    }

    public void deleteHistory() {
            showDelAllDialog();
    }

    public void showDelAllDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.delete_alert, null);
        LinearLayout layout = view.findViewById(R.id.layout);
        LinearLayout confirm = view.findViewById(R.id.confirm);
        LinearLayout cancel = view.findViewById(R.id.cancel);
        TextView title = view.findViewById(R.id.text);
        TextView message = view.findViewById(R.id.message_view);
        TextView confirm_text = view.findViewById(R.id.confirm_text);
        TextView cancel_text = view.findViewById(R.id.cancel_text);
        // Title "Delete records" and the message asking whether to delete all records.
        title.setText("删除记录");
        message.setText("您确定要删除所有记录吗？");

        final Dialog dlg = new Dialog(mContext, R.style.dialog_Transparent);
        dlg.setCanceledOnTouchOutside(false);
        dlg.setContentView(view);
        WindowManager.LayoutParams lp = dlg.getWindow().getAttributes(); // 获取对话框当前的参数值
        lp.width = Tools.getScreenWidth(mContext) * 7 / 8; // 宽度为屏幕宽度的7/8
        dlg.getWindow().setAttributes(lp);
        // A transparent window background means only the inflated alert layout is drawn.
        dlg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        confirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clears storage first, then the shared in-memory list, then refreshes, so screen
                // and storage both end up empty.
                DataShare.setSharedPreference("history", new ArrayList<>());
                data.clear();
                mAdapter.notifyDataSetChanged();
                dlg.dismiss();
            }

        });
        cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }

        });

        dlg.show();
    }

    /**
     * position is fixed when the dialog opens and is used as an index into data when confirm is
     * pressed.
     */
    public void showDelDialog(final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.delete_alert, null);
        LinearLayout layout = view.findViewById(R.id.layout);
        LinearLayout confirm = view.findViewById(R.id.confirm);
        LinearLayout cancel = view.findViewById(R.id.cancel);
        TextView title = view.findViewById(R.id.text);
        TextView message = view.findViewById(R.id.message_view);
        TextView confirm_text = view.findViewById(R.id.confirm_text);
        TextView cancel_text = view.findViewById(R.id.cancel_text);
        title.setText("删除");
        message.setText("您确定要删除这条记录吗？");

        final Dialog dlg = new Dialog(mContext, R.style.dialog_Transparent);
        dlg.setCanceledOnTouchOutside(false);
        dlg.setContentView(view);
        WindowManager.LayoutParams lp = dlg.getWindow().getAttributes(); // 获取对话框当前的参数值
        lp.width = Tools.getScreenWidth(mContext) * 7 / 8; // 宽度为屏幕宽度的7/8
        dlg.getWindow().setAttributes(lp);
        dlg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        confirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Removes the entry from the newest-first list, then rebuilds the strings and
                // reverses them back to storage order before saving: shown [c, b, a] with position
                // 1 removed becomes [c, a] and is stored as [a, c].
                data.remove(position);
                mAdapter.notifyDataSetChanged();
                List<String> strings = new ArrayList<>();
                for(HistoryAdapter.Data data1 : data) {
                    strings.add(data1.history);
                }
                Collections.reverse(strings);
                DataShare.setSharedPreference("history", strings);
                dlg.dismiss();
            }

        });
        cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }

        });

        dlg.show();
    }

    /**
     * Reloads from storage into the same list; the null checks skip the work when init has not
     * run.
     */
    public void updateHistoryView() {
        if(mAdapter != null && data != null) {
            data.clear();
            data.addAll(getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the current dark flag to the adapter and redraws every row.
     */
    public void updateTheme() {
        mAdapter.setTheme(isDark());
        mAdapter.notifyDataSetChanged();
    }
}
