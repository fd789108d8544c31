/*
 * Shows a month-by-month tax table in a ListView from five parallel string lists passed to
 * setData. The row count comes from the money list, so setData must run before the list is shown,
 * and every other list needs at least as many entries. Each row shows its month number, the money,
 * personalTax, shouldTaxs, rates and quickDeductions entries, and the sum of personalTax over
 * earlier rows.
 */
package ej.easyjoy.cal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import java.util.List;

public class PersonalTaxResultDetailsAdapter extends BaseAdapter {

    private Context context;
    private List<String> money;//薪资
    private List<String> shouldTaxs;
    private List<String> personalTax;//应缴个税
    private List<String> rates;//税率
    private List<String> quickDeductions;//速算扣除


    public PersonalTaxResultDetailsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return money.size();
    }

    @Override
    public Object getItem(int position) {
        return money.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.personal_tax_result_details_adapter_layout, null);
            holder = new ViewHolder();
            holder.monthView = convertView.findViewById(R.id.month_view);
            holder.moneyView = convertView.findViewById(R.id.money_view);
            holder.personalTaxView = convertView.findViewById(R.id.personal_tax_view);
            holder.shouldTaxView = convertView.findViewById(R.id.should_tax_view);
            holder.payTaxView = convertView.findViewById(R.id.pay_tax_view);
            holder.rateView = convertView.findViewById(R.id.rate_view);
            holder.quickDeductionsView = convertView.findViewById(R.id.quick_deductions_view);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Months are numbered from 1, so position 0 shows 1.
        holder.monthView.setText(String.valueOf(position+1));
        holder.moneyView.setText(money.get(position));
        holder.personalTaxView.setText(personalTax.get(position));
        holder.shouldTaxView.setText(shouldTaxs.get(position));
        // Sums personalTax only over the rows before this one, e.g. entries 10, 20, 30 give 0.00,
        // 10.00 and 30.00 for rows 0 to 2. Each entry must parse as a double or Double.valueOf
        // throws. The loop reruns on each bind, so its work grows with the position.
        double sum = 0;
        if (position != 0) {
            for (int i = 0; i < position; i++) {
                sum += Double.valueOf(personalTax.get(i));
            }
        }
        holder.payTaxView.setText(String.format("%.2f",sum));
        holder.rateView.setText(rates.get(position));
        holder.quickDeductionsView.setText(quickDeductions.get(position));

        return convertView;
    }

    class ViewHolder{
        public TextView monthView;
        public TextView moneyView;
        public TextView personalTaxView;
        public TextView shouldTaxView;
        public TextView payTaxView;
        public TextView rateView;
        public TextView quickDeductionsView;
    }

    /**
     * Stores the lists by reference; the adapter is not notified here.
     */
    public void setData(List<String> money, List<String> shouldTaxs, List<String> personalTax, List<String> rates, List<String> quickDeductions) {
        this.money = money;
        this.shouldTaxs = shouldTaxs;
        this.personalTax = personalTax;
        this.rates = rates;
        this.quickDeductions = quickDeductions;
    }
}
