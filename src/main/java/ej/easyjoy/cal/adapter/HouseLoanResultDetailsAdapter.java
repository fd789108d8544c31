/*
 * Fills a ListView with one row per HouseLoan entry, showing its number, monthly total, principal,
 * interest and remaining total as preformatted strings. getView reuses recycled rows: the view
 * lookups are kept in a ViewHolder stored as the row's tag, so findViewById runs only when a new
 * row is inflated. Rows alternate between two backgrounds by position.
 */
package ej.easyjoy.cal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.cal.constant.HouseLoan;
import ej.easyjoy.wxpay.cn.R;

import java.util.List;

public class HouseLoanResultDetailsAdapter extends BaseAdapter {

    private List<HouseLoan> data;
    private Context context;

    public HouseLoanResultDetailsAdapter(Context context, List<HouseLoan> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list must be non-null; it is read directly, with no empty check.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, since the entries carry no stable ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so layout_ attributes on the layout's root are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.house_loan_result_details_adapter_layout, null);
            holder = new ViewHolder();
            holder.rootView = convertView.findViewById(R.id.root_view);
            holder.numberView = convertView.findViewById(R.id.number_view);
            holder.monthsTotalView = convertView.findViewById(R.id.months_total_view);
            holder.monthsPrincipalView = convertView.findViewById(R.id.months_principal_view);
            holder.monthsInterestView = convertView.findViewById(R.id.months_interest_view);
            holder.surplusTotalView = convertView.findViewById(R.id.surplus_total_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Even positions get query_item_bg_1 and odd ones query_item_bg_2, e.g. rows 0, 2 and 4
        // share one background. Both branches set it because a recycled row keeps its old
        // background.
        if (position % 2 == 0) {
            holder.rootView.setBackgroundResource(R.drawable.query_item_bg_1);
        } else {
            holder.rootView.setBackgroundResource(R.drawable.query_item_bg_2);
        }
        holder.numberView.setText(data.get(position).number);
        holder.monthsTotalView.setText(data.get(position).monthsTotal);
        holder.monthsPrincipalView.setText(data.get(position).monthsPrincipal);
        holder.monthsInterestView.setText(data.get(position).monthsInterest);
        holder.surplusTotalView.setText(data.get(position).surplusTotal);

        return convertView;
    }


    class ViewHolder{
        public LinearLayout rootView;
        public TextView numberView;
        public TextView monthsTotalView;
        public TextView monthsPrincipalView;
        public TextView monthsInterestView;
        public TextView surplusTotalView;
    }
}
