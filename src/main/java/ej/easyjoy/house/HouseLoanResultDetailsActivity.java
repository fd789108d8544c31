/*
 * Shows a month-by-month repayment table for a loan result passed in through the launching Intent.
 * onCreate reads two string lists and a loan model, and the two builder methods turn each
 * twelve-element list into HouseLoan rows held in adapterData_1 and adapterData_2. The two toggle
 * buttons set resultModeChoose and copy one of those lists into mData, the list the adapter
 * displays. CalculateDetails rebuilds both lists off the main thread and then copies the list
 * matching resultModeChoose into mData.
 */
package ej.easyjoy.house;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import ej.easyjoy.cal.activity.BaseActivity;
import ej.easyjoy.cal.adapter.HouseLoanResultDetailsAdapter;
import ej.easyjoy.cal.constant.DataShare;
import ej.easyjoy.cal.constant.HouseLoan;
import ej.easyjoy.cal.view.HouseLoanView;
import ej.easyjoy.titlebar.CustomTitleBar;
import ej.easyjoy.wxpay.cn.R;

import java.util.ArrayList;
import java.util.List;

public class HouseLoanResultDetailsActivity extends BaseActivity implements View.OnClickListener {
    private CustomTitleBar titleBar;

    /**
     * The adapter keeps this exact list, so it is cleared and refilled in place and never
     * reassigned; a new list would leave the ListView showing stale rows.
     */
    private ArrayList<HouseLoan> mData = new ArrayList<>();
    private HouseLoanResultDetailsAdapter houseLoanResultDetailsAdapter;

    private TextView resultButton_1;//等本等息
    private TextView resultButton_2;//等额本金

    private List<HouseLoan> adapterData_1 = new ArrayList<>();
    private List<HouseLoan> adapterData_2 = new ArrayList<>();
    /**
     * 0 means the first schedule is selected and 1 the second; set by onClick and read by
     * CalculateDetails.onPostExecute.
     */
    private int resultModeChoose;

    private ArrayList<String> result_1;//等本等息
    private ArrayList<String> result_2;//等额本金

    private int loanModel;//获取贷款模式

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Finishes directly instead of calling super, so back always closes this screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_loan_result_details);
        Intent intent = getIntent();

        titleBar = findViewById(R.id.title_bar);
        titleBar.setLeftButtonOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HouseLoanResultDetailsActivity.this.finish();
            }
        });
        titleBar.setTitleText("分期还款详情");
        titleBar.setRightButtonVisible(View.GONE);

        // Either list is null if the extra is absent, in which case its builder returns early and
        // that tab stays empty.
        result_1 = intent.getStringArrayListExtra("result_1");
        result_2 = intent.getStringArrayListExtra("result_2");
        // Falls back to the commercial model when the launcher sends no loan model.
        loanModel = intent.getIntExtra("loan_model", HouseLoanView.COMMERCIAL_LOAN);
        ListView mListView = findViewById(R.id.content_list_view);
        houseLoanResultDetailsAdapter = new HouseLoanResultDetailsAdapter(this, mData);
        mListView.setAdapter(houseLoanResultDetailsAdapter);


        resultButton_1 = findViewById(R.id.result_button_1);
        resultButton_2 = findViewById(R.id.result_button_2);
        resultButton_1.setOnClickListener(this);
        resultButton_2.setOnClickListener(this);

        // Selects the first schedule before any rows are built, so the list starts empty and is
        // only filled when CalculateDetails posts its result.
        resultButton_1.performClick();

        // These synchronous builds fill the backing lists but do not touch mData, so nothing is
        // shown until the task below copies a list across.
        equalPrincipalAndInterestDetails(result_1);
        equalPrincipalDetails(result_2);

        // doInBackground rebuilds both lists on a worker thread; onPostExecute then runs on the
        // main thread and pushes the selected list to the adapter.
        new CalculateDetails().execute();
        updateTheme();
    }

    /**
     * Dark mode wins; otherwise USER_THEME values 1, 3 and 2 each pick a light style, and any
     * other value uses the default light style.
     */
    private void updateTheme() {
        if (isDark()) {
            titleBar.setLeftButtonResource(R.drawable.main_back_light_icon);
            titleBar.setTitleTextColor(R.color.white);
            titleBar.setRootBackgroundResource(R.color.black);
            setWindowStatusBarColor(HouseLoanResultDetailsActivity.this, R.color.black);
            setTheme(R.style.main_theme_dark);
        } else {
            if (DataShare.getValue("USER_THEME") == 1) {
                titleBar.setLeftButtonResource(R.drawable.main_back_icon);
                titleBar.setTitleTextColor(R.color.main_text_light_color);
                titleBar.setRootBackgroundResource(R.color.white);
                setWindowStatusBarColor(this, R.color.white);
                setTheme(R.style.other_theme_light);
            } else if (DataShare.getValue("USER_THEME") == 3) {
                titleBar.setLeftButtonResource(R.drawable.main_back_icon);
                titleBar.setTitleTextColor(R.color.main_text_light_color);
                titleBar.setRootBackgroundResource(R.color.white);
                setWindowStatusBarColor(this, R.color.white);
                setTheme(R.style.other_theme_light_1);
            } else if (DataShare.getValue("USER_THEME") == 2) {
                titleBar.setLeftButtonResource(R.drawable.main_back_icon);
                titleBar.setTitleTextColor(R.color.main_text_light_color);
                titleBar.setRootBackgroundResource(R.color.white);
                setWindowStatusBarColor(HouseLoanResultDetailsActivity.this, R.color.white);
                setTheme(R.style.main_theme_light_1);
            } else {
                titleBar.setLeftButtonResource(R.drawable.main_back_icon);
                titleBar.setTitleTextColor(R.color.main_text_light_color);
                titleBar.setRootBackgroundResource(R.color.white);
                setWindowStatusBarColor(HouseLoanResultDetailsActivity.this, R.color.white);
                setTheme(R.style.main_theme_light);
            }
        }
    }

    //计算等本等息
    private void equalPrincipalAndInterestDetails(List<String> resultArray) {
        // Any list that is not exactly twelve elements is ignored before clear(), so earlier rows
        // are kept; a non-numeric element makes valueOf throw NumberFormatException.
        if (null == resultArray || resultArray.size() != 12) {
            return;
        }
        double totalPrincipal = Double.valueOf(resultArray.get(3));//贷款总金额
        double currentPrincipal_1 = Double.valueOf(resultArray.get(8));//商业贷款剩余本金
        double currentPrincipal_2 = Double.valueOf(resultArray.get(9));//公积金贷款剩余本金
        double currentBalance_1 = Double.valueOf(resultArray.get(10));
        double currentBalance_2 = Double.valueOf(resultArray.get(11));

        // Element 7 gives the row count; zero or a negative value produces no rows.
        int number = Integer.valueOf(resultArray.get(7));//月份总数

        HouseLoan houseLoan;
        adapterData_1.clear();//清空原表数据
        // Holds the principal part of the previous month as text, empty until the first pass sets
        // it to "0".
        String currentPrincipal = null;
        String currentPrincipal_1F = null;
        String currentPrincipal_2F = null;
        double monthInterest;//月利息
        for (int i = 0; i < number; i++) {
            houseLoan = new HouseLoan();
            houseLoan.number = String.valueOf(i + 1);
            // Element 0 is used as the same payment for every month of this schedule.
            houseLoan.monthsTotal = String.format("%.2f", Double.valueOf(resultArray.get(0)));
            if (loanModel == HouseLoanView.COMMERCIAL_LOAN) {
                //商业贷款
                if (TextUtils.isEmpty(currentPrincipal)) {
                    currentPrincipal = "0";
                }
                //计算商业贷款月利息
                monthInterest = (totalPrincipal - Double.valueOf(currentPrincipal))
                        * Double.valueOf(resultArray.get(5)) / 1200;

                houseLoan.monthsInterest = String.format("%.2f", monthInterest);
                houseLoan.monthsPrincipal = String.format("%.2f", Double.valueOf(resultArray.get(0)) - monthInterest);
                // This subtraction must follow the interest line, which has already used the same
                // difference for this month.
                totalPrincipal = totalPrincipal - Double.valueOf(currentPrincipal);
                currentPrincipal = String.valueOf(Double.valueOf(resultArray.get(0)) - monthInterest);
                // The amount still owed is element 4 minus the payments made so far; for example
                // 720000 − 600 × 3 = 718200 after the third row.
                houseLoan.surplusTotal = String.format("%.2f", Double.valueOf(resultArray.get(4)) - Double.valueOf(resultArray.get(0)) * (i + 1));
            } else if (loanModel == HouseLoanView.ACCUMULATION_LOAN) {
                //公积金贷款
                if (TextUtils.isEmpty(currentPrincipal)) {
                    currentPrincipal = "0";
                }
                //公积金贷款月利息
                monthInterest = (totalPrincipal - Double.valueOf(currentPrincipal))
                        * Double.valueOf(resultArray.get(6)) / 1200;

                houseLoan.monthsInterest = String.format("%.2f", monthInterest);
                houseLoan.monthsPrincipal = String.format("%.2f", Double.valueOf(resultArray.get(0)) - monthInterest);
                totalPrincipal = totalPrincipal - Double.valueOf(currentPrincipal);
                currentPrincipal = String.valueOf(Double.valueOf(resultArray.get(0)) - monthInterest);
                houseLoan.surplusTotal = String.format("%.2f", Double.valueOf(resultArray.get(4)) - Double.valueOf(resultArray.get(0)) * (i + 1));
            } else {
                // The mixed model tracks each loan separately, using element 8 with rate element 5
                // and element 9 with rate element 6, and sums the two interests.
                if (TextUtils.isEmpty(currentPrincipal_1F)) {
                    currentPrincipal_1F = "0";
                }

                if (TextUtils.isEmpty(currentPrincipal_2F)) {
                    currentPrincipal_2F = "0";
                }
                //两种贷款月利息
                double monthInterest_1 = (currentPrincipal_1 - Double.valueOf(currentPrincipal_1F))
                        * Double.valueOf(resultArray.get(5)) / 1200;
                double monthInterest_2 = (currentPrincipal_2 - Double.valueOf(currentPrincipal_2F))
                        * Double.valueOf(resultArray.get(6)) / 1200;

                houseLoan.monthsInterest = String.format("%.2f", monthInterest_1 + monthInterest_2);
                houseLoan.monthsPrincipal = String.format("%.2f", Double.valueOf(resultArray.get(0)) - (monthInterest_1 + monthInterest_2));
                currentPrincipal_1 = currentPrincipal_1 - Double.valueOf(currentPrincipal_1F);
                currentPrincipal_2 = currentPrincipal_2 - Double.valueOf(currentPrincipal_2F);
                // The next month's deduction for each loan is its element 10 or 11 value minus
                // this month's interest for that loan.
                currentPrincipal_1F = String.valueOf(currentBalance_1 - monthInterest_1);
                currentPrincipal_2F = String.valueOf(currentBalance_2 - monthInterest_2);

                houseLoan.surplusTotal = String.format("%.2f", Double.valueOf(resultArray.get(4)) - Double.valueOf(resultArray.get(0)) * (i + 1));
            }
            adapterData_1.add(houseLoan);
        }
    }

    //计算等额本金
    private void equalPrincipalDetails(List<String> resultArray) {
        if (null == resultArray || resultArray.size() != 12) {
            return;
        }
        // Starts from element 4 and subtracts each month's payment, so each row shows what remains
        // after that month.
        double payableAmount = Double.valueOf(resultArray.get(4));

        int number = Integer.valueOf(resultArray.get(7));//月份总数

        HouseLoan houseLoan;
        adapterData_2.clear();//清空原表数据
        for (int i = 0; i < number; i++) {
            houseLoan = new HouseLoan();
            houseLoan.number = String.valueOf(i + 1);
            // The payment drops by element 1 each month: with 1600 and a step of 5, month 1 is
            // 1600 and month 2 is 1595.
            houseLoan.monthsTotal = String.format("%.2f", Double.valueOf(resultArray.get(0)) - Double.valueOf(resultArray.get(1)) * i);
            // Principal is the same every month, element 3 divided by the month count, for example
            // 120000 / 120 = 1000.
            houseLoan.monthsPrincipal = String.format("%.2f", Double.valueOf(resultArray.get(3)) / number);
            // Interest is the month's payment minus the fixed principal, so in the example above
            // it is 600, then 595.
            houseLoan.monthsInterest = String.format("%.2f", Double.valueOf(resultArray.get(0)) - Double.valueOf(resultArray.get(1)) * i - Double.valueOf(resultArray.get(3)) / number);
            payableAmount = payableAmount - (Double.valueOf(resultArray.get(0)) - Double.valueOf(resultArray.get(1)) * i);
            houseLoan.surplusTotal = String.format("%.2f", payableAmount);
            adapterData_2.add(houseLoan);
        }
    }


    /**
     * Reuses the same builder methods and backing lists as onCreate, so its result simply replaces
     * the rows built there.
     */
    class CalculateDetails extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            equalPrincipalAndInterestDetails(result_1);
            equalPrincipalDetails(result_2);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Shows whichever schedule the user last selected, so a tab switch made before the
            // task ends is kept.
            if (resultModeChoose == 0) {
                mData.clear();
                mData.addAll(adapterData_1);
                houseLoanResultDetailsAdapter.notifyDataSetChanged();
            } else {
                mData.clear();
                mData.addAll(adapterData_2);
                houseLoanResultDetailsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only dark mode and USER_THEME 1 or 2 get their own background; value 3 and any other value
     * fall to the default.
     */
    private int getCheckButtonLeftDrawable() {
        if (isDark()) {
            return R.drawable.house_loan_text_bg_left;
        } else {
            if (DataShare.getValue("USER_THEME") == 1) {
                return R.drawable.house_loan_text_bg_left_2;
            } else if (DataShare.getValue("USER_THEME") == 2) {
                return R.drawable.house_loan_text_bg_left_1;
            }
            return R.drawable.house_loan_text_bg_left;
        }
    }

    private int getCheckButtonRightDrawable() {
        if (isDark()) {
            return R.drawable.house_loan_text_bg_right;
        } else {
            if (DataShare.getValue("USER_THEME") == 1) {
                return R.drawable.house_loan_text_bg_right_2;
            } else if (DataShare.getValue("USER_THEME") == 2) {
                return R.drawable.house_loan_text_bg_right_1;
            }
            return R.drawable.house_loan_text_bg_right;
        }

    }

    /**
     * Returns the same drawable whether or not dark mode is on.
     */
    private int getUncheckButtonLeftDrawable() {
        if (isDark()) {
            return R.drawable.house_loan_text_bg_left_d;
        } else {
            return R.drawable.house_loan_text_bg_left_d;
        }
    }

    private int getUncheckButtonRightDrawable() {
        if (isDark()) {
            return R.drawable.house_loan_text_bg_right_d;
        } else {
            return R.drawable.house_loan_text_bg_right_d;
        }
    }

    private int getCheckTextColor() {
        return R.color.white;
    }

    /**
     * Unlike the button backgrounds, value 3 has its own colour here.
     */
    private int getUncheckTextColor() {
        if (isDark()) {
            return R.color.status_bar_color;
        } else {
            if (DataShare.getValue("USER_THEME") == 1) {
                return R.color.status_bar_color_2;
            } else if (DataShare.getValue("USER_THEME") == 3) {
                return R.color.status_bar_color_3;
            } else if (DataShare.getValue("USER_THEME") == 2) {
                return R.color.status_bar_color_1;
            }
            return R.color.status_bar_color;
        }
    }

    @Override
    public void onClick(View v) {
        // Each case styles the chosen button as checked and the other as unchecked, then copies
        // that schedule's rows into mData so the list switches at once.
        switch (v.getId()) {
            case R.id.result_button_1://等本等息
                resultModeChoose = 0;
                resultButton_1.setTextColor(getResources().getColor(getCheckTextColor()));
                resultButton_2.setTextColor(getResources().getColor(getUncheckTextColor()));

                resultButton_1.setBackgroundResource(getCheckButtonLeftDrawable());
                resultButton_2.setBackgroundResource(getUncheckButtonRightDrawable());

                mData.clear();
                mData.addAll(adapterData_1);
                houseLoanResultDetailsAdapter.notifyDataSetChanged();
                break;
            case R.id.result_button_2://等额本金
                resultModeChoose = 1;
                resultButton_2.setTextColor(getResources().getColor(getCheckTextColor()));
                resultButton_1.setTextColor(getResources().getColor(getUncheckTextColor()));

                resultButton_2.setBackgroundResource(getCheckButtonRightDrawable());
                resultButton_1.setBackgroundResource(getUncheckButtonLeftDrawable());

                mData.clear();
                mData.addAll(adapterData_2);
                houseLoanResultDetailsAdapter.notifyDataSetChanged();
                break;
        }
    }
}
