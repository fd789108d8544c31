/*
 * Lists options in a RecyclerView where entries with number -1 are section headers and all others
 * are selectable items. getItemViewType picks the type from that number, onCreateViewHolder
 * inflates popup_item_layout_1 for headers and popup_item_layout for items, and onBindViewHolder
 * fills them. The item at mSelect is drawn in the main color with its check mark, while other
 * items take the dark or light text color from the stored theme settings. Taps on items, not
 * headers, go to the optional listener with the position and its Data.
 */
package ej.easyjoy.cal.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.cal.constant.DarkUtils;
import ej.easyjoy.cal.constant.DataShare;
import ej.easyjoy.wxpay.cn.R;

import java.util.List;

public class PopupViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<Data> mData;
    private static final int TYPE_KIND = 0;
    private static final int TYPE_CONTENT = 1;
    /**
     * Position of the highlighted item, starting at 0. Headers count too, since it is compared
     * with the adapter position.
     */
    private int mSelect = 0;
    private int gravity;
    public static class Data
    {
        public String text;
        /**
         * -1 marks a header row; any other value marks a selectable item.
         */
        public int number;
        public Data(int number, String text)
        {
            this.text = text;
            this.number = number;
        }
    }

    static class KindViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public KindViewHolder(View view) {
            super(view);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        LinearLayout mRoot;
        ImageView chooseView;
        public ViewHolder(View view) {
            super(view);
        }
    }

    public PopupViewAdapter(Context context, List<Data> data) {
        this.mContext = context;
        this.mData = data;
        gravity = Gravity.CENTER;
    }

    public int getItemCount() {
        if (this.mData != null && this.mData.size() >= 1) {
            return this.mData.size();
        }
        return 0;
    }

    /**
     * Empties the list given to the constructor, copies the new entries into it, then redraws all
     * rows.
     */
    public void setData(List<Data> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    private OnclickListener mListener;
    public void setOnClickListener(OnclickListener listener)
    {
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // e.g. entries with numbers -1, 1, 2 yield one header followed by two items.
        if (mData.get(position).number == -1)
            return TYPE_KIND;
        else{
            return TYPE_CONTENT;
        }
    }

    public interface OnclickListener
    {
        void onClick(int positon, Data data);
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof KindViewHolder){
            ((KindViewHolder)holder).text.setText(mData.get(position).text);
        }else{
            // The selected row gets the main color and a visible check mark. Other rows hide the
            // mark with INVISIBLE, which keeps its space so every row keeps the same layout.
            if (position == mSelect){
                ((ViewHolder)holder).text.setTextColor(mContext.getResources().getColor(R.color.main_color));
                ((ViewHolder)holder).chooseView.setVisibility(View.VISIBLE);
            }else {
                ((ViewHolder)holder).chooseView.setVisibility(View.INVISIBLE);
                // Text color is set on every bind because a recycled holder keeps the color of the
                // row it last showed.
                if (isDark()){
                    ((ViewHolder)holder).text.setTextColor(mContext.getResources().getColor(R.color.main_text_color_dark));
                }else {
                    ((ViewHolder)holder).text.setTextColor(mContext.getResources().getColor(R.color.main_text_color_light));
                }
            }
            ((ViewHolder)holder).text.setText(mData.get(position).text);
            ((ViewHolder)holder).mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null)
                        mListener.onClick(position, mData.get(position));
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CONTENT){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_item_layout, parent, false);
            ViewHolder holder = new ViewHolder(view);
            holder.text = view.findViewById(ej.easyjoy.wxpay.cn.R.id.text);
            holder.mRoot = view.findViewById(R.id.root);
            holder.chooseView = view.findViewById(R.id.choose_view);
            return holder;
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_item_layout_1, parent, false);
            KindViewHolder holder = new KindViewHolder(view);
            holder.text = view.findViewById(ej.easyjoy.wxpay.cn.R.id.text);
            return holder;
        }
    }

    /**
     * Moves the highlight and rebinds every row, so both the old and the new selection redraw.
     */
    public void setSelect(int select) {
        mSelect = select;
        notifyDataSetChanged();
    }
    /**
     * Dark when the user setting is stored as 1, or when the system-following setting is 1 and the
     * system currently reports dark mode.
     */
    private boolean isDark() {
        return DataShare.getValue("user_dark_model") == 1
                || (DataShare.getValue("system_dark_model") == 1 && DarkUtils.INSTANCE.getDarkModeStatus(mContext));
    }
}
