/*
 * Binds title and content pairs from a list of PhoneInfoModel into rows of phone_info_list_item,
 * with one adapter per section list. The backing list is replaced wholesale through setData, after
 * which the caller must notify the adapter itself. Long-pressing a row copies its content text to
 * the clipboard.
 */
package ej.easyjoy.phoneinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.cal.constant.ViewUtils;
import ej.easyjoy.noise.easyjoy.toolsoundtest.Utils;
import ej.easyjoy.wxpay.cn.R;

import java.util.List;

public class PhoneInfoAdapter extends RecyclerView.Adapter<PhoneInfoAdapter.FrameViewHolder> {

    public interface ClickListener {
        void onClick(int position, int checked);
    }

    private Context mContext;
    private int w = 0;
    private int h = 0;
    private ClickListener clickListener;

    /**
     * Held by reference and read directly by getItemCount and binding, so it must never be null.
     */
    private List<PhoneInfoModel> mRes;

    public PhoneInfoAdapter(Context context, List<PhoneInfoModel> list) {

        mContext = context;
        mRes = list;

        w = ViewUtils.INSTANCE.getMaxWidth(context);
        h = ViewUtils.INSTANCE.getMaxHeight(context);

    }

    @Override
    public int getItemCount() {
        return mRes.size();
    }

    @Override
    public long getItemId(int position) {
        // Falls back to RecyclerView's default, which reports no stable ids.
        return super.getItemId(position);
    }

    public void setClickListener(ClickListener listener) {
        clickListener = listener;
    }

    /**
     * Does not notify; the caller has to call notifyDataSetChanged afterwards.
     */
    public void setData(List<PhoneInfoModel> phoneInfoModelList) {
        mRes = phoneInfoModelList;
    }

    @Override
    public void onBindViewHolder(final FrameViewHolder holder, final int position) {
        // Only the last row hides its divider, for example position 2 of 3 items. INVISIBLE keeps
        // the divider's space, so every row keeps the same height.
        if (position == mRes.size() - 1) {
            holder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        holder.title.setText(mRes.get(position).getTitle());
        holder.content.setText(mRes.get(position).getContent());

        holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Utils.copyClip(mContext, mRes.get(position).getContent());

                // Returning false leaves the long press unconsumed, so other handlers for it still
                // run.
                return false;
            }
        });

    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View convertView = LayoutInflater.from(mContext).inflate(R.layout.phone_info_list_item, parent, false);
        return new FrameViewHolder(convertView);
    }

    /**
     * Looks up the four child views once per inflated row, so binding needs no further lookups.
     */
    class FrameViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView content;
        View layout;
        View dividerView;

        public FrameViewHolder(View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.layout);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content);
            dividerView = itemView.findViewById(R.id.divider_view);
        }
    }
}
