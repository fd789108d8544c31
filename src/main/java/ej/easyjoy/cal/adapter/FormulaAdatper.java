/*
 * Lists formula strings in a RecyclerView and reports taps to an optional OnclickListener by row
 * position. Rows are inflated from adapter_formulas_layout, and onCreateViewHolder finds the text
 * and root views once. onBindViewHolder then sets the text and attaches a click handler to the
 * root. The list is held by reference, and setData does not notify the adapter.
 */
package ej.easyjoy.cal.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.wxpay.cn.R;

import java.util.List;

public class FormulaAdatper extends RecyclerView.Adapter<FormulaAdatper.ViewHolder> {
    private Context mContext;
    private List<Data> mData;

    public static class Data
    {
        public String text;
        public Data(String text)
        {
            this.text = text;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        View root;
        @SuppressLint("WrongViewCast")
        public ViewHolder(View view) {
            super(view);
        }
    }

    public FormulaAdatper(Context context, List<Data> data) {
        this.mContext = context;
        this.mData = data;
    }

    /**
     * Returns zero for a null or empty list instead of failing on it.
     */
    public int getItemCount() {
        if (this.mData != null && this.mData.size() >= 1) {
            return this.mData.size();
        }
        return 0;
    }

    public void setData(List<FormulaAdatper.Data> data) {
        this.mData = data;
    }

    /**
     * Optional; while it is null, taps on rows are ignored.
     */
    private OnclickListener mOnclick;
    public void setOnClickListener(OnclickListener listener)
    {
        mOnclick = listener;
    }
    public interface OnclickListener
    {
        void onClick(int position);
    }

    public void onBindViewHolder(@NonNull FormulaAdatper.ViewHolder holder, final int position) {
        holder.text.setText(mData.get(position).text);
        // A new handler is attached on every bind, so it reports the position from the latest
        // binding of this row; with no listener set the tap does nothing.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnclick != null)
                    mOnclick.onClick(position);
            }
        });
    }

    @Override
    public FormulaAdatper.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_formulas_layout, parent, false);
        FormulaAdatper.ViewHolder holder = new ViewHolder(view);
        holder.text = view.findViewById(ej.easyjoy.wxpay.cn.R.id.text);
        holder.root = view.findViewById(R.id.root);

        Log.i("easySender", "onCreateViewHolder : " + viewType);

        return holder;
    }
}
