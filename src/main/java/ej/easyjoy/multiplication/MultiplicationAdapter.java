/*
 * RecyclerView adapter that draws each Multiplication item as a cell one ninth of the usable
 * height tall, with its text turned 90 degrees. The constructor fixes the height, text size, two
 * colors and two backgrounds once. setData replaces the list, and onBindViewHolder picks the shown
 * or hidden style from each item's visible flag. The view holder applies the size and rotation
 * only when a cell is created, so these values must be known before the first cell is made.
 */
package ej.easyjoy.multiplication;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.cal.constant.ViewUtils;
import ej.easyjoy.wxpay.cn.R;

import java.util.ArrayList;
import java.util.List;

public class MultiplicationAdapter extends RecyclerView.Adapter<MultiplicationAdapter.MultiplicationViewHolder> {
    private final int mItemHeight;
    private final List<Multiplication> mData = new ArrayList<>();
    private final float mTextSizeSp;
    private final ColorStateList mShownTextColor;
    private final ColorStateList mHiddenTextColor;
    private final int mShownBackground;
    private final int mHiddenBackground;

    MultiplicationAdapter(@NonNull Context context, @NonNull String name, boolean b) {
        // Takes 50dp off the maximum height and splits the rest into nine rows using integer
        // division. For example, a maximum of 1920 at density 3 gives (1920 - 150) / 9 = 196.
        mItemHeight = (ViewUtils.INSTANCE.getMaxHeight(context) - ViewUtils.INSTANCE.dip2px(context, 50)) / 9;
        float sizeSp;
        // Only the name "num" gets 14sp. Any other name, including null, gets 10sp.
        if ("num".equals(name)) {
            sizeSp = 14f;
        } else {
            sizeSp = 10f;
        }
        mTextSizeSp = sizeSp;
        // Index 0 gives the color for visible items and index 1 the color for hidden ones. The
        // TypedArray is recycled once both are read.
        TypedArray a = context.obtainStyledAttributes(new int[]{R.attr.main_text_color, R.attr.main_text_color_1});
        mShownTextColor = a.getColorStateList(0);
        mHiddenTextColor = a.getColorStateList(1);
        a.recycle();

        // The flag switches both backgrounds to the alternate drawable pair.
        mShownBackground = b ? R.drawable.multi_bg_3 : R.drawable.multi_bg_1;
        mHiddenBackground = b ? R.drawable.multi_bg_4 : R.drawable.multi_bg_2;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Copies the items into the adapter's own list. No change notification is sent here, so the
     * cells refresh only when the caller notifies the adapter.
     */
    public void setData(List<Multiplication> list) {
        mData.clear();
        mData.addAll(list);
    }

    @Override
    public void onBindViewHolder(@NonNull MultiplicationViewHolder holder, int position) {
        Multiplication multiplication = mData.get(position);
        boolean b = multiplication.getVisible();
        holder.rootView.setBackgroundResource(b ? mShownBackground : mHiddenBackground);
        holder.textView.setTextColor(b ? mShownTextColor : mHiddenTextColor);
        holder.textView.setText(multiplication.getText());
    }

    @NonNull
    @Override
    public MultiplicationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.multiplication_adapter_layout, parent, false);
        return new MultiplicationViewHolder(view);
    }

    class MultiplicationViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout rootView;
        final RotateTextView textView;

        MultiplicationViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.root_view);
            textView = itemView.findViewById(R.id.text_view);
            // The text view gets the row height as its width, to match the 90-degree turn.
            textView.setDegrees(90);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSizeSp);
            ViewGroup.LayoutParams params = rootView.getLayoutParams();
            params.height = mItemHeight;
            rootView.setLayoutParams(params);
            // The cast requires the text view's parent to be a LinearLayout. Any other parent type
            // throws ClassCastException.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textView.getLayoutParams();
            lp.width = mItemHeight;
            textView.setLayoutParams(lp);
        }
    }
}
