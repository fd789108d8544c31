/*
 * Shows one month's tax result, with every figure read from the launching Intent: the pre-tax
 * amount, insurance and special deduction strings, a month number, and five parallel per-month
 * string lists. The month is 1-based, so entry month-1 of each list is the figure shown for that
 * month. The only value worked out here is the tax paid so far, which is the sum of the first
 * month entries of the personal tax list.
 */
package ej.easyjoy.cal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ej.easyjoy.base.BaseModuleActivity;
import ej.easyjoy.wxpay.cn.R;

import java.util.ArrayList;

public class PersonalTaxResultSimpleActivity extends BaseModuleActivity {

    /**
     * 1-based month that selects entry month-1 of every list below; it is 0 when the extra is
     * absent.
     */
    private int month;

    /**
     * These lists run in parallel, with one numeric string per month, all read at index month-1.
     */
    private ArrayList<String> money;
    private ArrayList<String> shouldTaxs;
    private ArrayList<String> personalTax;
    private ArrayList<String> rates;
    private ArrayList<String> quickDeductions;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_personal_tax_result_simple, null);
        setModuleContentView(view);
        setModuleTitle(getString(R.string.income_details));
        Intent intent = getIntent();
        String preMoney = intent.getStringExtra("preMoney");
        String insurance = intent.getStringExtra("insurance");
        String special = intent.getStringExtra("special");
        month = intent.getIntExtra("month", 0);

        money = intent.getStringArrayListExtra("money");
        shouldTaxs = intent.getStringArrayListExtra("shouldTaxs");
        personalTax = intent.getStringArrayListExtra("personalTax");
        rates = intent.getStringArrayListExtra("rates");
        quickDeductions = intent.getStringArrayListExtra("quickDeductions");

        ((TextView) findViewById(R.id.pre_tax_money)).setText(preMoney);
        ((TextView) findViewById(R.id.practical_money)).setText(money.get(month-1));
        ((TextView) findViewById(R.id.personal_tax)).setText(personalTax.get(month-1));
        ((TextView) findViewById(R.id.should_tax_view)).setText(shouldTaxs.get(month-1));
        // Cumulative tax up to and including the chosen month. For example, month 3 with entries
        // "10", "20" and "30" gives 60.00. Each entry must parse as a double, or Double.valueOf
        // throws.
        double paySum = 0;
        if (month != 0) {
            for (int i = 0; i < month; i++) {
                paySum += Double.valueOf(personalTax.get(i));
            }
        }
        ((TextView) findViewById(R.id.pay_tax_view)).setText(String.format("%.2f", paySum));

        ((TextView) findViewById(R.id.insurance)).setText(insurance);
        ((TextView) findViewById(R.id.special_view)).setText(special);
        ((TextView) findViewById(R.id.tax_rate)).setText(rates.get(month - 1) + "%");

    }



}
