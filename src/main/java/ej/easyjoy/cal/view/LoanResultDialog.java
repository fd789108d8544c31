/*
 * Builds a dialog that shows the summary of a home-loan calculation. Callers set up the Builder
 * with setData, setLoanMode and setResultChoose, then call create. create inflates the layout,
 * picks data_1 or data_2 by repayment mode and writes five formatted figures into it. A details
 * link sends the loan mode and both result lists to HouseLoanResultDetailsActivity. The window
 * gets a transparent background, three quarters of the real screen width and wrap-content height.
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

import ej.easyjoy.house.HouseLoanResultDetailsActivity;
import ej.easyjoy.wxpay.cn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 房贷计算结果dialog
 */

public class LoanResultDialog extends Dialog {

    public LoanResultDialog(Context context) {
        super(context);
    }

    /**
     * The setters only store values, so they must run before create for those values to reach the
     * dialog.
     */
    public static class Builder {
        private int loan_model;
        private ArrayList<String> data_1;
        private ArrayList<String> data_2;
        /**
         * True only when setResultChoose received HouseLoanView.EQUALS_PRINCIPAL_INTEREST; it
         * picks both the title text and which list is shown.
         */
        private boolean isPrincipalAndInterest;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 把计算后的结果展现在对应的控件中
         */
        private void showResult(boolean isPrincipalAndInterest, View layout, List<String> data_2) {
            TextView loan_total = layout.findViewById(R.id.loan_total);
            TextView repayment_total = layout.findViewById(R.id.repayment_total);
            TextView interest_total = layout.findViewById(R.id.interest_total);
            TextView month_pay = layout.findViewById(R.id.month_pay);
            TextView month_decline = layout.findViewById(R.id.month_decline);
            TextView month_pay_title = layout.findViewById(R.id.month_pay_title);
            if (isPrincipalAndInterest) {
                month_pay_title.setText("每月还款(元)");
            } else {
                month_pay_title.setText("首月还款(元)");
            }

            // Only a list of exactly 12 entries is shown; null or any other size leaves the
            // layout's default texts. Entries 0 to 4 must parse as doubles or Double.valueOf
            // throws NumberFormatException; for example "5366.2146" is shown as "5366.22".
            if (null != data_2 && data_2.size() == 12) {
                month_pay.setText(String.format("%.2f", Double.valueOf(data_2.get(0))));
                month_decline.setText(String.format("%.2f", Double.valueOf(data_2.get(1))));
                interest_total.setText(String.format("%.2f", Double.valueOf(data_2.get(2))));
                loan_total.setText(String.format("%.2f", Double.valueOf(data_2.get(3))));
                repayment_total.setText(String.format("%.2f", Double.valueOf(data_2.get(4))));
            }
        }

        public LoanResultDialog create() {
            final LoanResultDialog dialog;
            View layout = LayoutInflater.from(context).inflate(
                    R.layout.loan_result_dialog_layout, null);
            dialog = new LoanResultDialog(context);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            // The list follows the mode: data_1 for principal-and-interest, data_2 otherwise.
            if (isPrincipalAndInterest) {
                showResult(true, layout, data_1);
            } else {
                showResult(false, layout, data_2);
            }

            TextView details = layout.findViewById(R.id.details);
            details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both lists are sent whatever the mode. The summary dialog stays open after
                    // the details screen starts.
                    Intent intent = new Intent(context, HouseLoanResultDetailsActivity.class);
                    intent.putExtra("loan_model",loan_model);
                    intent.putStringArrayListExtra("result_1", data_1);
                    intent.putStringArrayListExtra("result_2", data_2);
                    context.startActivity(intent);
                }
            });


            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // dialog宽度为屏幕宽度的3/4
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metric = new DisplayMetrics();
            wm.getDefaultDisplay().getRealMetrics(metric);


            // getRealMetrics gives the full display width including system bars, so a 1080-pixel
            // screen gives 1080 * 3 / 4 = 810 pixels.
            int width = metric.widthPixels * 3 / 4;  // 宽度
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            attributes.width = width;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(attributes);
            return dialog;
        }

        public Builder setData(ArrayList<String> data_1, ArrayList<String> data_2) {
            this.data_1 = data_1;
            this.data_2 = data_2;
            return this;
        }

        public Builder setLoanMode(int loan_model) {
            this.loan_model = loan_model;
            return this;
        }

        public Builder setResultChoose(int resultType) {
            if (resultType == HouseLoanView.EQUALS_PRINCIPAL_INTEREST) {
                isPrincipalAndInterest = true;
            } else {
                isPrincipalAndInterest = false;
            }
            return this;
        }
    }

}
