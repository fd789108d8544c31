/*
 * Shows a list of unit and number pairs in a RecyclerView. Each row is inflated from
 * unit_cal_layout, with its text views looked up once in onCreateViewHolder and filled in
 * onBindViewHolder. The list is held by reference, so a Data.setNumber change shows only after the
 * adapter is notified.
 */
package ej.easyjoy.cal.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.wxpay.cn.R;

import java.util.List;

public class CalAdapter extends RecyclerView.Adapter<CalAdapter.ViewHolder> {
private Context mContext;
private List<Data> mData;
/**
 * One row: the unit label and its number, both kept as display strings; number is the only field
 * that can change after construction.
 */
public static class Data
{
    String unit;
    String number;
    public Data(String unit, String number)
    {
        this.unit = unit;
        this.number = number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}

static class ViewHolder extends RecyclerView.ViewHolder {
    TextView unit;
    TextView number;
    LinearLayout mRoot;

    @SuppressLint("WrongViewCast")
    public ViewHolder(View view) {
        super(view);
    }
}

public CalAdapter(Context context, List<Data> data) {
    mContext = context;
    mData = data;
}

/**
 * A null or empty list yields zero rows, so the adapter can be built before any data exists.
 */
public int getItemCount() {
    if (this.mData != null && this.mData.size() >= 1) {
        return this.mData.size();
    }
    return 0;
}

/**
 * Only swaps the reference; rows refresh once the caller notifies the adapter.
 */
public void setData(List<Data> data) {
    mData = data;
}

public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
    holder.number.setText(mData.get(position).number);
    holder.unit.setText(mData.get(position).unit);
}

@Override
public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.unit_cal_layout, parent, false);
    ViewHolder holder = new ViewHolder(view);
    holder.unit = view.findViewById(ej.easyjoy.wxpay.cn.R.id.text);
    holder.number = view.findViewById(R.id.number);
    holder.mRoot = view.findViewById(R.id.root);
    Log.i("easySender", "onCreateViewHolder : " + viewType);
    return holder;
}
}
