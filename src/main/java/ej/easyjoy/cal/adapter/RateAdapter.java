/*
 * Shows a list of TempRate rows in a RecyclerView, each row showing the country name joined to the
 * money name, plus the money code. setRates copies the given list into the adapter's own list,
 * onCreateViewHolder inflates one row binding per holder, and onBindViewHolder fills the holder's
 * views and wires a click on the row to the registered listener.
 */
package ej.easyjoy.cal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.cal.model.TempRate;
import ej.easyjoy.wxpay.cn.R;
import ej.easyjoy.wxpay.cn.databinding.RatesAdapterLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class RateAdapter extends RecyclerView.Adapter<RateAdapter.RateViewHolder>{
    private RatesAdapterLayoutBinding binding;
    private List<TempRate> mRates = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener{
        void onItemClick(TempRate rate);
    }
    private String countryName,chooseRateEnName;
    public void  setChooseRateEnName(String countryName, String chooseRateEnName){
        this.countryName = countryName;
        this.chooseRateEnName = chooseRateEnName;
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        onItemClickListener = listener;
    }
    /**
     * Replaces the contents with the elements of the given list. It does not notify RecyclerView,
     * so the caller must trigger a refresh afterwards.
     */
    public void setRates(List<TempRate> rates) {
        mRates.clear();
        mRates.addAll(rates);
    }

    @Override
    public void onBindViewHolder(@NonNull RateViewHolder rateViewHolder, int i) {
        TempRate tempRate = mRates.get(i);
        // The click handler captures this position's TempRate, so a recycled holder gets a fresh
        // handler on each bind.
        rateViewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateViewHolder.rateNameView.setBackgroundResource(R.color.gray4);
                // The listener is invoked without a null check, so setOnItemClickListener must run
                // before any row can be clicked.
                onItemClickListener.onItemClick(tempRate);
            }
        });
        rateViewHolder.rateNameView.setText(tempRate.getCountryName()+tempRate.getMoneyName());
        rateViewHolder.rateCodeView.setText(tempRate.getMoneyCode());
    }

    @NonNull
    @Override
    public RateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int arg1) {
        // The binding field keeps only the most recently created holder's binding; each holder
        // caches its own views in its constructor.
        binding = RatesAdapterLayoutBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new RateViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return mRates.size();
    }

    class RateViewHolder extends RecyclerView.ViewHolder {
        TextView rateNameView;
        TextView rateCodeView;
        FrameLayout root;
        public RateViewHolder(@NonNull RatesAdapterLayoutBinding binding) {
            super(binding.getRoot());
            root = binding.root;
            rateNameView = binding.rateNameView;
            rateCodeView = binding.rateCodeView;
        }

        public void bind(@NonNull RatesAdapterLayoutBinding binding, @NonNull TempRate tempRate) {
            binding.rateNameView.setText(tempRate.getCountryName()+tempRate.getMoneyName()+" "+tempRate.getMoneyCode());
        }
    }
}
