/*
 * Builds a dialog that sums up a personal income tax calculation for one chosen month. setData
 * stores the month, three amounts formatted to two decimals, and five lists indexed by month.
 * create inflates the layout, fills it through initContentView and sizes the window to three
 * quarters of the real screen width. The details link passes the amounts and all lists to
 * PersonalTaxResultDetailsActivity, then closes the dialog.
 */
package ej.easyjoy.cal.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.cal.activity.PersonalTaxResultDetailsActivity;
import ej.easyjoy.wxpay.cn.R;

import java.util.ArrayList;

/**
 * 个税计算结果dialog
 */

public class PersonalTaxResultDialog extends Dialog {

    public PersonalTaxResultDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        /**
         * Month numbers start at 1; the lists are read at index month - 1.
         */
        private int month;
        private String preMoney;
        private String insurance;
        private String special;
        private ArrayList<String> money;
        private ArrayList<String> shouldTaxs;
        private ArrayList<String> personalTax;
        private ArrayList<String> quickDeductions;
        private ArrayList<String> rates;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * setData must run first, because initContentView reads the month and the lists. A null
         * list, or a month outside 1 to the list size, throws.
         */
        public PersonalTaxResultDialog create() {
            final PersonalTaxResultDialog dialog;
            View layout = LayoutInflater.from(context).inflate(
                    R.layout.personal_tax_result_dialog_layout, null);


            dialog = new PersonalTaxResultDialog(context);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            initContentView(layout);
            TextView details = layout.findViewById(R.id.details);
            details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // shouldTaxs and quickDeductions are shown only on the details screen. The
                    // month is not sent, so that screen gets every entry.
                    Intent intent = new Intent(context, PersonalTaxResultDetailsActivity.class);
                    intent.putExtra("preMoney", preMoney);
                    intent.putExtra("insurance", insurance);
                    intent.putExtra("special", special);
                    intent.putStringArrayListExtra("money", money);
                    intent.putStringArrayListExtra("shouldTaxs", shouldTaxs);
                    intent.putStringArrayListExtra("personalTax", personalTax);
                    intent.putStringArrayListExtra("rates", rates);
                    intent.putStringArrayListExtra("quickDeductions", quickDeductions);
                    context.startActivity(intent);
                    // Dismissing after startActivity means the summary is gone when the user comes
                    // back from the details screen.
                    dialog.dismiss();
                }
            });


            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // dialog宽度为屏幕宽度的3/4
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metric = new DisplayMetrics();
            wm.getDefaultDisplay().getRealMetrics(metric);


            // For a 1080-pixel real width the window is 810 pixels wide, and its height wraps the
            // content.
            int width = metric.widthPixels * 3 / 4;  // 宽度
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.width = width;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(attributes);
            return dialog;
        }

        /**
         * Shows the stored formatted amounts plus the chosen month's entries. For month 3 it reads
         * index 2 of money, personalTax and rates, and adds a percent sign to the rate, so "20"
         * shows as "20%".
         */
        public void initContentView(View layout) {
            ((TextView) layout.findViewById(R.id.pre_tax_money)).setText(preMoney);
            ((TextView) layout.findViewById(R.id.practical_money)).setText(money.get(month-1));
            ((TextView) layout.findViewById(R.id.personal_tax)).setText(personalTax.get(month-1));
            ((TextView) layout.findViewById(R.id.insurance)).setText(insurance);
            ((TextView) layout.findViewById(R.id.special_view)).setText(special);
            ((TextView) layout.findViewById(R.id.tax_rate)).setText(rates.get(month-1)+"%");
        }

        /**
         * Amounts are formatted once here, so 1234.5 becomes "1234.50". The lists are stored by
         * reference, so later changes by the caller show up in the dialog.
         */
        public Builder setData(int month, double preMoney, double insurance, double special, ArrayList<String> money, ArrayList<String> shouldTaxs, ArrayList<String> personalTax, ArrayList<String> rates, ArrayList<String> quickDeductions) {
            this.month = month;
            this.preMoney = String.format("%.2f", preMoney);
            this.insurance = String.format("%.2f", insurance);
            this.special = String.format("%.2f", special);
            this.money = money;
            this.shouldTaxs = shouldTaxs;
            this.personalTax = personalTax;
            this.rates = rates;
            this.quickDeductions = quickDeductions;
            return this;
        }

    }

}
