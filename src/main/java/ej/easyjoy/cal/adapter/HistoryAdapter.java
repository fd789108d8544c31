/*
 * Shows saved calculation history in a RecyclerView. Each stored string is split into its
 * expression and timestamp once, when Data is built, and the timestamp is formatted for display,
 * so binding only reads the prepared text and time. A row whose time could not be parsed hides its
 * time view. A long press on a row reports its position to an optional listener.
 */
package ej.easyjoy.cal.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.wxpay.cn.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
private Context mContext;
private List<Data> mData;
private boolean isDark;
public static class Data
{
    String text;
    String time;
    /**
     * The stored string exactly as passed in, untouched by the parsing below.
     */
    public String history;
    // item is "<text>&<timestamp millis>"
    public Data(String item)
    {
        history = item;
        // Splits on every '&'. A missing or non-numeric second part throws inside the try, which
        // leaves time empty; e.g. "1+2=3&abc" gives text "1+2=3" and an empty time.
        String[] data = item.split("&");
        DateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        text = data[0];
        try {
            time = formatter.format(new Date(Long.valueOf(data[1])));
        } catch (Exception e) {
            e.printStackTrace();
            time = "";
        }
    }

    /**
     * Joins the text with the formatted time rather than the millis, so for parsed entries the
     * result differs from history.
     */
    public String getDataString()
    {
        return text + "&" + time;
    }
}

static class ViewHolder extends RecyclerView.ViewHolder {
    TextView text;
    TextView time;
    LinearLayout rootView;

    @SuppressLint("WrongViewCast")
    public ViewHolder(View view) {
        super(view);
    }
}

public HistoryAdapter(Context context, List<Data> data) {
    mContext = context;
    mData = data;
}

public int getItemCount() {
    if (this.mData != null && this.mData.size() >= 1) {
        return this.mData.size();
    }
    return 0;
}

public void setData(List<HistoryAdapter.Data> data) {
    mData = data;
}

private OnItemClickListener onItemClickListener;
public void setOnItemClickListener(OnItemClickListener listener)
{
    onItemClickListener = listener;
}
public void setTheme(boolean isDark){
this.isDark = isDark;
}
public interface OnItemClickListener
{
    void onClick(int position);
}

public void onBindViewHolder(@NonNull HistoryAdapter.ViewHolder holder, final int position) {
    String text = mData.get(position).text;
    // Line breaks are removed so a multi-line expression shows on one line.
    text = text.replaceAll("\n","");
    holder.text.setText(text);
    // An empty time means the timestamp failed to parse. VISIBLE is set again in the other branch
    // because a recycled row may still be GONE from an earlier binding.
    if(TextUtils.isEmpty(mData.get(position).time)){
        holder.time.setVisibility(View.GONE);
    }else {
        holder.time.setVisibility(View.VISIBLE);
        holder.time.setText(mData.get(position).time);
    }
    holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (onItemClickListener != null)
                onItemClickListener.onClick(position);
            // Returning true consumes the long press even when no listener is set.
            return true;
        }
    });
}

@Override
public HistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_history_layout, parent, false);
    HistoryAdapter.ViewHolder holder = new ViewHolder(view);
    holder.text = view.findViewById(ej.easyjoy.wxpay.cn.R.id.text);
    holder.time = view.findViewById(ej.easyjoy.wxpay.cn.R.id.time);
    holder.rootView = view.findViewById(R.id.root);
    return holder;
}
}
