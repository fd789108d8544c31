/*
 * Builds a personal income tax input panel with two modes, monthly salary and annual bonus, and
 * turns the entered figures into result screens. init inflates the layout and wires the click
 * targets. It keeps the calculate button disabled until RuleViewLoader delivers an IncomeTaxRules
 * object into loadedRules, which both calculations read. On a calculate click, onClick validates
 * the text fields and calls calculateMonthMoney or calculateYearMoney, depending on which radio
 * button is checked. Each of those formats its figures as strings and starts a result activity.
 * The chosen month, the special deduction total and the host fragment are held in fields, updated
 * by the picker popup, setEarmarked and setFragment.
 */
package ej.easyjoy.cal.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import ej.easyjoy.appdata.IncomeTaxRules;
import ej.easyjoy.appdata.RuleViewLoader;
import ej.easyjoy.appdata.TaxBracket;
import ej.easyjoy.appdata.TaxDeductionSelection;
import ej.easyjoy.cal.activity.PersonalTaxFragment;
import ej.easyjoy.cal.activity.PersonalTaxResultSimpleActivity;
import ej.easyjoy.cal.activity.TaxSpecialCheckActivity;
import ej.easyjoy.cal.activity.TaxYearMoneyResultDetailsActivity;
import ej.easyjoy.cal.constant.DarkUtils;
import ej.easyjoy.cal.constant.DataShare;
import ej.easyjoy.wxpay.cn.R;

import java.util.ArrayList;

/**
 * Serves as its own click listener for every wired target, and as a touch listener that only hides
 * the keyboard.
 */
public class PersonalTaxView extends LinearLayout implements View.OnClickListener,
    View.OnTouchListener {

    private Context mContext;
    private RadioButton monthMoneyButton;
    private RadioButton yearMoneyButton;
    private EditText incomeText;
    private EditText insuranceText;
    private TextView monthText;
    /**
     * Month picked in the popup, 1 until changed; calculateMonthMoney sends the field's value as
     * the int extra "month".
     */
    private int month = 1;
    private LinearLayout monthSettingGroup;
    private TextView earmarkedText;
    private LinearLayout monthView;

    /**
     * Host fragment, null until setFragment is called; the earmarked_view click needs it to start
     * the deduction screen.
     */
    private PersonalTaxFragment activity;
    private TextView incomeTitle;
    /**
     * Special deduction total subtracted from every period in calculateMonthMoney; read from
     * TaxDeductionSelection in init and in the rules callback, and overwritten by setEarmarked.
     */
    private int earmarked;

    /**
     * Null until the RuleViewLoader callback delivers rules; both calculations return without
     * output while it is null.
     */
    private IncomeTaxRules loadedRules;

    public PersonalTaxView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PersonalTaxView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        init();
    }

    /**
     * Runs a cumulative withholding with one period per element of deduction, adding that element
     * to money as the period's income. Taxable income is added to a running total, and the total's
     * tax comes from the annual bracket. The period's tax is that figure minus the tax already
     * charged, and five parallel string lists get one entry per period.
     */
    private void calculateMonthMoney(double money, double[] deduction, double earmarked, double insurance) {
        ArrayList<String> results = new ArrayList<>();
        ArrayList<String> quickDeductions = new ArrayList<>();
        ArrayList<String> rates = new ArrayList<>();
        ArrayList<String> personalTaxs = new ArrayList<>();
        ArrayList<String> shouldTaxs = new ArrayList<>();
        double total = 0;
        double preTax = 0;
        Double tax = 0.0;

        // Rejects income that insurance fully uses up, e.g. income 3000 with insurance 3000, so no
        // result screen opens.
        if (money - insurance <= 0) {
            Toast.makeText(mContext, "五险一金输入错误", Toast.LENGTH_SHORT).show();
            return;
        }

        IncomeTaxRules rules = loadedRules;
        // The calculate button is disabled while rules are null, and this guard covers the same
        // state.
        if (rules == null) {
            return;
        }
        for (double v : deduction) {
            double money2 = money + v;
            // This local shadows the month field inside the loop only; the "month" extra below
            // still reads the field.
            Double month = rules.getMonthlyThreshold();
            double currentMoney = money2 - month - earmarked - insurance;
            // Periods with no taxable income leave total and preTax untouched, so later periods
            // are unaffected.
            if (currentMoney > 0) {
                total += currentMoney;
                // 当前年所得税计算
                // The rule bands are monthly amounts, so the year-to-date total is looked up by its
                // monthly average (annual bands = monthly bands x 12; quick deductions are annual).
                TaxBracket bracket = rules.annualBracket(total / 12);
                double taxRate = bracket.getRate();
                double quickDeduction = bracket.getQuickDeduction();
                // Example with 4000 taxable each period: period 2 looks up the bracket of 8000/12,
                // computes the tax on 8000 and subtracts the period-1 tax held in preTax.
                double allTax = total * taxRate - quickDeduction;
                Double currentTax = allTax - preTax;

                // Take-home for the period is income minus this period's tax and insurance;
                // earmarked lowers the tax but is not subtracted here.
                results.add(String.format("%.2f", (money2 - currentTax - insurance)));
                shouldTaxs.add(String.format("%.2f", total));
                rates.add(String.format("%.1f", taxRate * 100));
                quickDeductions.add(String.format("%.2f", quickDeduction));
                personalTaxs.add(String.format("%.2f", currentTax));
                // Keeps the cumulative tax so the next period pays only the increase.
                preTax = allTax;

            } else {
                // Untaxed period: take-home is income minus insurance, and the other four lists
                // record zero.
                results.add(String.format("%.2f", (money2 - insurance)));
                shouldTaxs.add(String.format("%.2f", tax));
                rates.add(String.format("%.1f", tax));
                quickDeductions.add(String.format("%.2f", tax));
                personalTaxs.add(String.format("%.2f", tax));
            }
        }
        Intent intent = new Intent(mContext, PersonalTaxResultSimpleActivity.class);
        intent.putExtra("preMoney", String.format("%.2f", money));
        intent.putExtra("insurance", String.format("%.2f", insurance));
        intent.putExtra("special", String.format("%.2f", earmarked));
        intent.putExtra("month", month);
        intent.putStringArrayListExtra("money", results);
        intent.putStringArrayListExtra("shouldTaxs", shouldTaxs);
        intent.putStringArrayListExtra("personalTax", personalTaxs);
        intent.putStringArrayListExtra("rates", rates);
        intent.putStringArrayListExtra("quickDeductions", quickDeductions);
        mContext.startActivity(intent);
    }

    /**
     * Taxes the bonus as one sum: the bracket is chosen by money/12 but applied to the whole
     * amount, so a 36000 bonus is looked up as 3000 and taxed as 36000*rate - quickDeduction.
     */
    private void calculateYearMoney(double money) {
        IncomeTaxRules rules = loadedRules;
        if (rules == null) {
            return;
        }
        // The bonus rate is the one of its monthly average.
        TaxBracket bracket = rules.bonusBracket(money / 12);
        double taxRate = bracket.getRate();
        double quickDeduction = bracket.getQuickDeduction();
        double realTax = money * taxRate - quickDeduction;
        Intent intent = new Intent(mContext, TaxYearMoneyResultDetailsActivity.class);
        // Rate goes out as a percentage with one decimal, the other values as two-decimal amounts.
        intent.putExtra("rate", String.format("%.1f", taxRate * 100));
        intent.putExtra("pre_money", String.format("%.2f", money));
        intent.putExtra("tax", String.format("%.2f", realTax));
        intent.putExtra("money", String.format("%.2f", money - realTax));
        intent.putExtra("quick_deduction", String.format("%.2f", quickDeduction));
        mContext.startActivity(intent);
    }

    /**
     * Returns a colour resource id, which callers resolve with getColor. Dark mode overrides the
     * theme; otherwise each USER_THEME value picks its own status bar colour, and any other value
     * falls back to status_bar_color.
     */
    private int getCheckButtonColor() {
        if (isDark()) {
            return R.color.white;
        }
        if (DataShare.getValue("USER_THEME") == 1) {
            return R.color.status_bar_color_2;
        } else if (DataShare.getValue("USER_THEME") == 3) {
            return R.color.status_bar_color_3;
        } else if (DataShare.getValue("USER_THEME") == 2) {
            return R.color.status_bar_color_1;
        } else {
            return R.color.status_bar_color;
        }
    }

    /**
     * Text colour for the selected mode button: black in dark mode, where the selected background
     * is white, otherwise white.
     */
    private int getCheckTextColor() {
        if (isDark()) {
            return R.color.black;
        }
        return R.color.white;
    }

    private int getUncheckTextColor() {
        if (isDark()) {
            return R.color.main_text_color_dark;
        }
        return R.color.black;
    }

    private int getUncheckButtonColor() {
        if (isDark()) {
            return R.color.setting_item_dark_bg;
        }
        return R.color.gray4;
    }

    private void init() {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.person_tax_view, this);
        monthMoneyButton = findViewById(R.id.month_money);
        yearMoneyButton = findViewById(R.id.year_money);

        incomeTitle = findViewById(R.id.income_title);
        incomeText = mView.findViewById(R.id.income_view);

        monthView = mView.findViewById(R.id.month_view);
        monthSettingGroup = mView.findViewById(R.id.month_setting_group);

        monthView.setOnClickListener(this);
        monthText = mView.findViewById(R.id.month_text);

        LinearLayout earmarkedView = mView.findViewById(R.id.earmarked_view);
        earmarkedView.setOnClickListener(this);
        earmarkedText = mView.findViewById(R.id.earmarked_text);
        // The deduction total and count are read here and again when the rules arrive, so the
        // label follows any change made in between.
        earmarked = TaxDeductionSelection.total();
        earmarkedText.setText(getResources().getString(R.string.tax_selection_count, TaxDeductionSelection.count()));
        LinearLayout insuranceView = mView.findViewById(R.id.insurance_view);
        insuranceView.setOnClickListener(this);
        insuranceText = mView.findViewById(R.id.insurance_text);

        TextView calculate = mView.findViewById(R.id.calculate);
        // Stays disabled until the loader callback below passes non-null rules; a null result
        // keeps it disabled.
        calculate.setEnabled(false);
        calculate.setOnClickListener(this);

        // Calculation stays disabled until the tax rules are loaded
        RuleViewLoader.incomeTax(this, rules -> {
            loadedRules = rules;
            earmarked = TaxDeductionSelection.total();
            earmarkedText.setText(getResources().getString(R.string.tax_selection_count, TaxDeductionSelection.count()));
            calculate.setEnabled(rules != null);
        });

        // Each mode switch clears the amount field and relabels it; the month setting group is
        // visible only in monthly mode.
        monthMoneyButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only the newly checked button acts; the callback of the button losing its check,
                // with b false, does nothing.
                if (b) {
                    incomeText.setText("");
                    incomeText.setHint("请输入税前收入");
                    incomeTitle.setText("税前收入(元)");
                    monthSettingGroup.setVisibility(VISIBLE);
                }
            }
        });

        yearMoneyButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    incomeText.setText("");
                    incomeText.setHint("请输入税前奖金");
                    incomeTitle.setText("税前奖金(元)");
                    monthSettingGroup.setVisibility(GONE);
                }
            }
        });
    }

    private boolean isDark() {
        // && binds tighter than ||, so a user dark setting of 1 alone means dark, while a system
        // setting of 1 counts only when DarkUtils also reports dark mode.
        return DataShare.getValue("user_dark_model") == 1 || DataShare.getValue("system_dark_model") == 1 && DarkUtils.INSTANCE.getDarkModeStatus(mContext);
    }

    public void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Casts mContext to Activity to get the window token, so the view must be built with an
        // Activity context.
        imm.hideSoftInputFromWindow(((Activity) mContext).getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void onClick(View view) {
        // Runs before the switch, so every click this listener handles dismisses the keyboard
        // first.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.year_money: {
                // Swaps the background and text colours of the two mode buttons; the checked state
                // itself belongs to the radio buttons.
                monthMoneyButton.setBackgroundColor(getResources().getColor(getUncheckButtonColor()));
                yearMoneyButton.setBackgroundColor(getResources().getColor(getCheckButtonColor()));

                monthMoneyButton.setTextColor(getResources().getColor(getUncheckTextColor()));
                yearMoneyButton.setTextColor(getResources().getColor(getCheckTextColor()));
                break;
            }
            case R.id.month_money: {
                monthMoneyButton.setBackgroundColor(getResources().getColor(getCheckButtonColor()));
                yearMoneyButton.setBackgroundColor(getResources().getColor(getUncheckButtonColor()));

                monthMoneyButton.setTextColor(getResources().getColor(getCheckTextColor()));
                yearMoneyButton.setTextColor(getResources().getColor(getUncheckTextColor()));
                break;
            }
            case R.id.calculate: {
                if (monthMoneyButton.isChecked()) {
                    /**
                     * count month money
                     */
                    double insurance;
                    // An empty insurance field counts as zero.
                    if (!TextUtils.isEmpty(insuranceText.getText().toString())) {
                        insurance = Double.valueOf(insuranceText.getText().toString());
                    } else {
                        insurance = 0;
                    }
                    if (TextUtils.isEmpty(incomeText.getText().toString())) {
                        Toast.makeText(mContext, "请输入您的税前收入", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Twelve zero entries make calculateMonthMoney run twelve periods, each with
                    // the same entered income.
                    double[] basicDeduction = new double[12];
                    double money;
                    try {
                        money = Double.valueOf(incomeText.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(mContext, "请输入您的税前收入", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    calculateMonthMoney(money, basicDeduction, earmarked, insurance);
                } else if (yearMoneyButton.isChecked()) {
                    /**
                     * count year money
                     */
                    if (TextUtils.isEmpty(incomeText.getText().toString())) {
                        Toast.makeText(mContext, "请输入您的税前奖金", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    double money;
                    try {
                        money = Double.valueOf(incomeText.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(mContext, "请输入您的税前奖金", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    calculateYearMoney(money);
                }
                break;
            }
            case R.id.month_view: {
                // 选择月份
                TaxDatePickerPopupView popupView = new TaxDatePickerPopupView(mContext);
                // The picker opens on the stored month, and the chosen month is written to both
                // the label and the field.
                popupView.setValue(month);
                popupView.setOnDateChangeListener(new TaxDatePickerPopupView.OnDateChangeListener() {
                    @Override
                    public void onChange(int month) {
                        monthText.setText(String.valueOf(month));
                        // Qualified to reach the field, because the parameter shadows it.
                        PersonalTaxView.this.month = month;
                    }
                });
                popupView.showAsDropDown(monthText);
                break;
            }
            case R.id.earmarked_view: {
                // 跳转到专项扣除输入界面
                Intent intent = new Intent(mContext, TaxSpecialCheckActivity.class);
                // Started through the fragment, so the result goes to it with request code 259;
                // activity must be set through setFragment before this click.
                activity.startActivityForResult(intent, 259);
                break;
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        hideKeyboard();
        // Returning false lets the touch continue to normal handling after the keyboard is hidden.
        return false;
    }

    /**
     * Sets the total used by the next monthly calculation; the label shows num followed by 项
     * instead of the tax_selection_count string used in init.
     */
    public void setEarmarked(int earmarked, int num) {
        this.earmarked = earmarked;
        earmarkedText.setText(num + "项");
    }

    public void setFragment(PersonalTaxFragment activity) {
        this.activity = activity;
    }
}
