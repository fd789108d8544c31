/*
 * ListView adapter for noise history records. Each row shows the start time, max, min, average and
 * interval, plus the place when one is set. A long press hands the record to a registered
 * listener, and a tap opens TestResultActivity with the record's values. The adapter works on the
 * caller's list directly, and setData refills that same list.
 */
package ej.easyjoy.noise;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import java.util.List;

public class ModelAdapter extends BaseAdapter {
    /**
     * This is the caller's list, not a copy, so setData's clear and addAll also change the
     * caller's list. A null list makes getCount throw.
     */
    List<HistoryModel> mData;
    private Context mContext;
    private OnItemLongCLickListener onItemLongCLickListener;


    public ModelAdapter(Context context, List<HistoryModel> mData) {
        this.mData = mData;
        mContext = context;
    }

    /**
     * Builds "a   b" and colors a and b with the same color, leaving the three spaces between them
     * uncolored. For a = "50" and b = "xy", the spans cover 0..2 and 5..7.
     */
    private SpannableString genString(String a, String b){
        String noise = a+"   "+ b;
        SpannableString spannableString = new SpannableString(noise);
        ForegroundColorSpan what = new ForegroundColorSpan(mContext.getResources().getColor(R.color.biaozhu));
        spannableString.setSpan(what,0,a.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan what1 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.biaozhu));
        spannableString.setSpan(what1,(a+ "   ").length(),(a+ "   "+ b).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final HistoryModel cm = mData.get(position);
        ViewHolder v = null;
        // A new row view is inflated only when no recycled view is given. Its child views are
        // cached in a ViewHolder stored as the view's tag and read back from the tag on reuse.
        if (convertView == null) {
            v = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.model_item, null);
            v.root = convertView.findViewById(R.id.root);
            v.mTime = convertView.findViewById(R.id.time);
            v.mMax = convertView.findViewById(R.id.max);
            v.mMin = convertView.findViewById(R.id.min);
            v.mAvg = convertView.findViewById(R.id.avg);
            v.mBetween = convertView.findViewById(R.id.between);
            v.mPlace = convertView.findViewById(R.id.place);
            v.mPlaceGroup = convertView.findViewById(R.id.place_group);
            convertView.setTag(v);
        } else {
            v = (ViewHolder) convertView.getTag();
        }
        // Both listeners are set again on every call so that they capture this position's record,
        // not the record a recycled view showed before.
        v.root.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongCLickListener != null) {
                    onItemLongCLickListener.onItemLongCLick(cm);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        v.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), TestResultActivity.class);
                // Drops the last two characters before parsing, so "65.3dB" becomes 65.3. A value
                // shorter than two characters, or non-numeric text, throws inside the click
                // handler.
                intent.putExtra("result_data_ave", Float.valueOf(cm.avg.substring(0, cm.avg.length() - 2)));
                intent.putExtra("result_data_min", Float.valueOf(cm.min.substring(0, cm.min.length() - 2)));
                intent.putExtra("result_data_max", Float.valueOf(cm.max.substring(0, cm.max.length() - 2)));
                intent.putExtra("time_between", cm.between);
                intent.putExtra("start_time", cm.startTime);
                intent.putExtra("end_time", cm.endTime);
                intent.putExtra("location", cm.place);
                v.getContext().startActivity(intent);
            }
        });
        v.mTime.setText(cm.startTime);
        v.mMax.setText(cm.max);
        v.mMin.setText(cm.min);
        v.mAvg.setText(cm.avg);
        // Visibility is set on both branches because a recycled view keeps its earlier state. A
        // null or empty place hides the whole place group.
        if (!TextUtils.isEmpty(cm.place)) {
            v.mPlaceGroup.setVisibility(View.VISIBLE);
            v.mPlace.setText(cm.place);
        } else {
            v.mPlaceGroup.setVisibility(View.GONE);
        }

        v.mBetween.setText(cm.between);
        return convertView;
    }

    /**
     * Always reports non-empty, even with no records, so an empty view attached to the list is not
     * shown.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * Does nothing if the adapter was built with a null list. Views refresh only after
     * notifyDataSetChanged.
     */
    public void setData(List<HistoryModel> clocks) {
        if (mData != null) {
            mData.clear();
            mData.addAll(clocks);
        }
    }

    public void setOnItemLongClickListener(OnItemLongCLickListener onItemLongCLickListener) {
        this.onItemLongCLickListener = onItemLongCLickListener;
    }

    class ViewHolder {
        TextView mAvg;
        TextView mMin;
        TextView mMax;
        TextView mTime;
        TextView mBetween;
        TextView mPlace;
        LinearLayout mPlaceGroup;
        LinearLayout root;
    }

    public interface OnItemLongCLickListener {
        void onItemLongCLick(HistoryModel model);
    }


}
