/*
 * A RecyclerView adapter that shows unit rows; each row is a unit name followed by a colon, then
 * its converted value as text. It keeps its own copy of the rows, filled by the constructor and
 * replaced by setData. The rows are bound through the AdapterUnitConvertLayoutBinding held in each
 * ViewHolder.
 */
package ej.easyjoy.system;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ej.easyjoy.wxpay.cn.databinding.AdapterUnitConvertLayoutBinding;

/**
 * Result rows of the base converters and the temperature converter: one row per unit, its name
 * and the converted number.
 */
public class SystemAdapter extends RecyclerView.Adapter<SystemAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * This is the adapter's own list, so later edits to the list a caller passed in do not reach
     * the adapter until setData is called again.
     */
    private final List<Data> mData = new ArrayList<>();

    public SystemAdapter(Context context, List<Data> data) {
        mContext = context;
        if (data != null) {
            mData.addAll(data);
        }
    }

    /** Copies the rows; the caller calls notifyDataSetChanged. */
    public void setData(List<Data> data) {
        // A null list leaves the adapter empty.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterUnitConvertLayoutBinding binding = AdapterUnitConvertLayoutBinding.inflate(
                LayoutInflater.from(mContext), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Data data = mData.get(position);
        holder.binding.unitNameView.setText(data.getUnit() + "：");
        // The number is set as given, so a null number shows an empty text view.
        holder.binding.convertValueView.setText(data.getNumber());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final AdapterUnitConvertLayoutBinding binding;

        ViewHolder(AdapterUnitConvertLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class Data {
        private final int index;
        private final String unit;
        /**
         * The list is copied but the Data objects are shared, so calling setNumber on a caller's
         * object changes the adapter's row too; the change shows after a notify.
         */
        private String number;

        public Data(int index, String unit, String number) {
            this.index = index;
            this.unit = unit;
            this.number = number;
        }

        public int getIndex() {
            return index;
        }

        public String getUnit() {
            return unit;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
