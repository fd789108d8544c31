/*
 * Shows a single-choice list in a RecyclerView: each row has a label and a check image that shows
 * only while its Data is selected. Tapping a row redraws the whole list, and the owner reads the
 * choice back through getData. Text color follows the stored dark-mode settings on each bind.
 */
package ej.easyjoy.cal.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.cal.constant.DarkUtils;
import ej.easyjoy.cal.constant.DataShare;
import ej.easyjoy.wxpay.cn.R;

import java.util.List;

public class QiDongAdapter extends RecyclerView.Adapter<QiDongAdapter.ViewHolder> {

    /**
     * Returns the live list, including the selection flags changed by taps.
     */
    public List<Data> getData() {
        return mData;
    }

    public static class Data {
        public String text;
        public boolean bSelected;

        /**
         * Entries start unselected, so no row shows the check until one is tapped or setSelected
         * is called.
         */
        public Data(String text) {
            this.text = text;
            this.bSelected = false;
        }

        public boolean isSelected() {
            return bSelected;
        }

        public void setSelected(boolean isSelected) {
            this.bSelected = isSelected;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        ImageView selected;
        View item;

        @SuppressLint("WrongViewCast")
        public ViewHolder(View view) {
            super(view);
        }
    }

    public QiDongAdapter(Context context, List<Data> data) {
        this.mContext = context;
        this.mData = data;
    }

    /**
     * Zero rows for a null or empty list.
     */
    public int getItemCount() {
        if (this.mData != null && this.mData.size() >= 1) {
            return this.mData.size();
        }
        return 0;
    }

    /**
     * Only swaps the reference; rows redraw once the adapter is notified.
     */
    public void setData(List<Data> data) {
        mData = data;
    }


    private Context mContext;
    private List<Data> mData;

    private Dialog mDialog;

    public void setDialog(Dialog mDialog) {
        this.mDialog = mDialog;
    }

    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.text.setText(mData.get(position).text);
        if (isDark(mContext)) {
            holder.text.setTextColor(mContext.getResources().getColor(R.color.main_text_color_dark));
        } else {
            holder.text.setTextColor(mContext.getResources().getColor(R.color.main_text_color_light));
        }
        // Both visibility states are set because a recycled holder may still show the check from
        // another row.
        if (mData.get(position).isSelected()) {
            holder.selected.setVisibility(View.VISIBLE);
        } else {
            holder.selected.setVisibility(View.GONE);
        }
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // single selection: only the clicked item stays selected
                for (int i = 0; i < mData.size(); i++) {
                    // Uses the position captured at bind time; e.g. tapping row 2 of 4 leaves
                    // entry 2 as the only one selected.
                    if (i == position) {
                        mData.get(i).setSelected(true);
                    } else
                        mData.get(i).setSelected(false);
                }
                // Redraws every row so the previously checked row loses its mark.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.qidong_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.text = view.findViewById(ej.easyjoy.wxpay.cn.R.id.text);
        holder.selected = view.findViewById(R.id.img);
        holder.item = view.findViewById(R.id.root);
        Log.i("easySender", "onCreateViewHolder : " + viewType);

        return holder;
    }

    /**
     * Dark when the user setting is stored as 1, or when the system-following setting is 1 and the
     * system reports dark mode. The parameter shadows the field of the same name.
     */
    public boolean isDark(Context mContext) {
        return DataShare.getValue("user_dark_model") == 1
                || (DataShare.getValue("system_dark_model") == 1 && DarkUtils.INSTANCE.getDarkModeStatus(mContext));
    }
}
