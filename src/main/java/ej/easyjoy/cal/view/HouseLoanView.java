/*
 * A mortgage calculator form: radio buttons pick a commercial, accumulation or combination loan,
 * and two drop-down popups pick how the principal is entered (total amount, or unit price times
 * area) and which repayment schedule the result dialog opens on. changeView shows or hides input
 * groups to match. The three mode fields are the shared state: every handler writes them and both
 * calculators read them. Pressing calculate reads nine EditTexts by fixed index and runs the
 * equal-payment and then the equal-principal calculation, each filling its own twelve-entry string
 * list. It then hands both lists and the modes to a dialog fragment. The host context must be an
 * Activity, since the keyboard and dialog code cast it.
 */
package ej.easyjoy.cal.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ej.easyjoy.appdata.MortgageRateAutoFill;
import ej.easyjoy.cal.constant.DarkUtils;
import ej.easyjoy.cal.constant.DataShare;
import ej.easyjoy.house.HouseLoanResultDialogFragment;
import ej.easyjoy.wxpay.cn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds its own children from house_loan_view in either constructor, so it can be placed in XML
 * or created in code. It is the focus listener for every input and the click listener for the two
 * rate groups.
 */
public class HouseLoanView extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Loan type codes stored in loanModeChoose; the radio button listeners set them and both
     * calculators branch on them.
     */
    public static final int COMMERCIAL_LOAN = 0;
    public static final int ACCUMULATION_LOAN = 1;
    public static final int COMBINATION_LOAN = 2;
    /**
     * Principal entry codes for calModeChoose. The cal-model popup is seeded with the current code
     * through setPosition, and its position 3 is read as TOTAL_CAL.
     */
    public static final int TOTAL_CAL = 3;
    public static final int UNIVALENT_CAL = 4;
    /**
     * Repayment codes for resultModeChoose, compared directly with the result popup's position.
     * All seven constants are distinct, so loan, entry and repayment codes never collide.
     */
    public static final int EQUALS_PRINCIPAL_INTEREST = 5;
    public static final int EQUALS_PRINCIPAL = 6;

    private Context mContext;
    private LinearLayout calChooseView;
    private LinearLayout resultModelView;
    private LinearLayout interestRateGroup;
    private LinearLayout interestRateGroup_1;
    private TextView calChooseModelText;
    private TextView resultChooseModelText;
    private RadioButton commercialButton;
    private RadioButton accumulationButton;
    private RadioButton combinationButton;
    private HouseLoanCalModelPopupView houseLoanCalModelPopupView;
    private HouseLoanResultModelPopupView houseLoanResultModelPopupView;
    /**
     * Loan type, entry mode and repayment mode. initLoanChooseView sets the last two, and the
     * commercial listener fired there sets the first.
     */
    private int loanModeChoose;
    private int calModeChoose;
    private int resultModeChoose;
    private TextView calculateButton;
    /**
     * Holds the nine inputs in a fixed order that calculateResult reads by index: 0 total amount,
     * 1 and 2 the combination amounts, 3 unit price, 4 area, 5 and 6 the two rates, 7 proportion,
     * 8 years.
     */
    private List<EditText> inputViews = new ArrayList<>();
    /**
     * Result rows for the equal-payment and equal-principal schedules; each calculation clears and
     * refills both, and they are handed as they are to the dialog.
     */
    private ArrayList<String> result_1 = new ArrayList<>();
    private ArrayList<String> result_2 = new ArrayList<>();
    /**
     * Principal of the last calculation as text. Both calculators rewrite it, so the same value
     * ends up in slot 3 of each result list.
     */
    private String loanMoney;

    public HouseLoanView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public HouseLoanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout's children here, so every findViewById
        // below searches this view's subtree.
        LayoutInflater.from(mContext).inflate(R.layout.house_loan_view, this);
        // initItemView must run first, because the checked-change listener fired in
        // initLoanChooseView touches calChooseView and the rate groups assigned there.
        initItemView();

        initLoanChooseView();

        calculateButton = findViewById(R.id.calculate);
        calculateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                calculateResult();
            }
        });

        // Any touch on the scroll area hides the keyboard; returning false leaves the event
        // unconsumed, so scrolling and taps still work.
        ScrollView scrollView = findViewById(R.id.scroll_view);
        scrollView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideKeyboard();
                return false;
            }
        });
    }

    /**
     * Wires the two popup openers and collects the inputs. The add order below defines the indices
     * calculateResult relies on, so reordering these lines changes which field feeds which value.
     */
    private void initItemView() {
        interestRateGroup = findViewById(R.id.interest_rate_group);
        interestRateGroup.setOnClickListener(this);
        interestRateGroup_1 = findViewById(R.id.interest_rate_group_1);
        interestRateGroup_1.setOnClickListener(this);

        calChooseView = findViewById(R.id.cal_model_choose_view);
        final ImageView calChooseModelIcon = findViewById(R.id.cal_choose_model_icon);
        final ImageView resultModelIcon = findViewById(R.id.result_button_icon);

        calChooseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalModelPopupView(calChooseModelIcon);
            }
        });

        resultModelView = findViewById(R.id.result_model_group);
        resultModelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showResultModelPopupView(resultModelIcon);
            }
        });

        EditText totalLoanMoney = findViewById(R.id.total_loan_money);
        EditText loanMoney_1 = findViewById(R.id.combination_loan_money_1);
        EditText loanMoney_2 = findViewById(R.id.combination_loan_money_2);
        EditText houseUnitPrice = findViewById(R.id.house_unit_price);
        EditText houseArea = findViewById(R.id.house_area);
        EditText interestRate = findViewById(R.id.interest_rate);
        EditText interestRate_1 = findViewById(R.id.interest_rate_1);
        EditText proportion = findViewById(R.id.proportion);
        EditText years = findViewById(R.id.years);

        inputViews.add(totalLoanMoney);
        inputViews.add(loanMoney_1);
        inputViews.add(loanMoney_2);
        inputViews.add(houseUnitPrice);
        inputViews.add(houseArea);
        inputViews.add(interestRate);
        inputViews.add(interestRate_1);
        inputViews.add(proportion);
        inputViews.add(years);

        // Each input gets this view as focus listener, so onFocusChange can place the cursor at
        // the end.
        for (int i = 0; i < inputViews.size(); i++) {
            inputViews.get(i).setOnFocusChangeListener(this);
        }
        MortgageRateAutoFill.attach(interestRate, interestRate_1, years);
    }

    /**
     * Sets the default labels and modes (total-amount entry, equal-payment result), then registers
     * the three loan type listeners. Each listener hides the keyboard, records the type, rebuilds
     * the input layout and shows the matching rate groups.
     */
    private void initLoanChooseView() {
        calChooseModelText = findViewById(R.id.cal_choose_model_text);
        calChooseModelText.setText("按贷款总额计算");
        resultChooseModelText = findViewById(R.id.result_button_text);
        resultChooseModelText.setText("等额本息");

        calModeChoose = TOTAL_CAL;
        resultModeChoose = EQUALS_PRINCIPAL_INTEREST;

        commercialButton = findViewById(R.id.commercial_button);
        commercialButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    hideKeyboard();
                    loanModeChoose = COMMERCIAL_LOAN;
                    changeView();
                    calChooseView.setVisibility(View.VISIBLE);
                    interestRateGroup.setVisibility(View.VISIBLE);
                    interestRateGroup_1.setVisibility(View.GONE);
                }

            }
        });

        accumulationButton = findViewById(R.id.accumulation_button);
        accumulationButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    hideKeyboard();
                    loanModeChoose = ACCUMULATION_LOAN;
                    changeView();
                    calChooseView.setVisibility(View.VISIBLE);
                    interestRateGroup.setVisibility(View.GONE);
                    interestRateGroup_1.setVisibility(View.VISIBLE);
                }
            }
        });

        combinationButton = findViewById(R.id.combination_button);
        combinationButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    hideKeyboard();
                    loanModeChoose = COMBINATION_LOAN;
                    // Combination loans are entered as two amounts, so the entry mode is forced
                    // back to TOTAL_CAL before changeView. Hiding the entry chooser keeps
                    // UNIVALENT_CAL from being picked while this type is active.
                    calModeChoose = TOTAL_CAL;
                    changeView();
                    calChooseView.setVisibility(View.GONE);
                    interestRateGroup.setVisibility(View.VISIBLE);
                    interestRateGroup_1.setVisibility(View.VISIBLE);
                }
            }
        });

        // Checking the commercial button fires its listener if it was not already checked, which
        // applies the initial loan type and visibilities. It comes last so every listener and
        // field it uses is already set.
        commercialButton.setChecked(true);
    }

    /**
     * Rebuilds the input area from loanModeChoose and calModeChoose: refreshes the entry label,
     * hides the proportion row, clears the total amount, then picks one of three layouts.
     * Combination with UNIVALENT_CAL matches no branch, which the combination listener avoids by
     * forcing TOTAL_CAL.
     */
    private void changeView() {
        LinearLayout totalLoanView = findViewById(R.id.total_loan_view);
        TextView totalLoanMoneyTitle = findViewById(R.id.total_loan_money_title);
        EditText totalLoanMoney = findViewById(R.id.total_loan_money);
        // Because the field is cleared here, any switch of loan type or entry mode discards a
        // typed total.
        totalLoanMoney.setText("");
        LinearLayout univalentLoanView = findViewById(R.id.univalent_loan_view);
        LinearLayout combinationLoanView = findViewById(R.id.combination_loan_view);
        LinearLayout proportionGroup = findViewById(R.id.proportion_group);

        proportionGroup.setVisibility(View.GONE);
        if (calModeChoose == TOTAL_CAL) {
            calChooseModelText.setText("按贷款总额计算");
        } else {
            calChooseModelText.setText("按单价/面积计算");
        }
        // Total entry for a single loan: the total field is editable, and its title uses the dark
        // or light main text colour.
        if (calModeChoose == TOTAL_CAL && loanModeChoose != COMBINATION_LOAN) {
            totalLoanView.setVisibility(View.VISIBLE);
            if (isDark()) {
                totalLoanMoneyTitle.setTextColor(mContext.getResources().getColor(R.color.main_text_color_dark));
            } else {
                totalLoanMoneyTitle.setTextColor(mContext.getResources().getColor(R.color.main_text_light_color));
            }
            totalLoanMoney.setEnabled(true);
            univalentLoanView.setVisibility(View.GONE);
            combinationLoanView.setVisibility(View.GONE);
        } else if (calModeChoose == UNIVALENT_CAL && loanModeChoose != COMBINATION_LOAN) {
            totalLoanView.setVisibility(View.VISIBLE);
            totalLoanMoneyTitle.setTextColor(mContext.getResources().getColor(R.color.gray3));
            totalLoanMoney.setEnabled(false);
            proportionGroup.setVisibility(View.VISIBLE);
            univalentLoanView.setVisibility(View.VISIBLE);
            combinationLoanView.setVisibility(View.GONE);
        } else if (calModeChoose == TOTAL_CAL && loanModeChoose == COMBINATION_LOAN) {
            totalLoanView.setVisibility(View.VISIBLE);
            totalLoanMoneyTitle.setTextColor(mContext.getResources().getColor(R.color.gray3));
            totalLoanMoney.setEnabled(false);
            univalentLoanView.setVisibility(View.GONE);
            combinationLoanView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dark when the user flag is 1, or when the system flag is 1 and the system reports dark mode;
     * the ternary only returns that boolean.
     */
    private boolean isDark() {
        return DataShare.getValue("user_dark_model") == 1 ||
                (DataShare.getValue("system_dark_model") == 1 && DarkUtils.INSTANCE.getDarkModeStatus(mContext)) ? true : false;
    }

    /**
     * Creates the popup once and reuses it. Each selection hides the keyboard, stores the new
     * entry mode and rebuilds the layout through changeView; any position other than 3 counts as
     * UNIVALENT_CAL.
     */
    private void showCalModelPopupView(View anchor) {
        if (houseLoanCalModelPopupView == null) {
            houseLoanCalModelPopupView = new HouseLoanCalModelPopupView(mContext);
            houseLoanCalModelPopupView.setOnClickListener(new HouseLoanCalModelPopupView.OnclickListener() {
                @Override
                public void onClick(int position) {
                    if (position == 3) {
                        calChooseModelText.setText("按贷款总额计算");
                        hideKeyboard();
                        calModeChoose = TOTAL_CAL;
                        changeView();
                    } else {
                        calChooseModelText.setText("按单价/面积计算");
                        hideKeyboard();
                        calModeChoose = UNIVALENT_CAL;
                        changeView();
                    }

                }
            });
        }
        // The popup is seeded with the current mode on every show, so it reflects changes made
        // elsewhere, such as the combination listener forcing TOTAL_CAL.
        houseLoanCalModelPopupView.setPosition(calModeChoose);
        houseLoanCalModelPopupView.showAsDropDown(anchor);
    }

    /**
     * Same lazy popup pattern for the repayment mode. Only the label and resultModeChoose change,
     * since both schedules are computed on every calculation; any position other than
     * EQUALS_PRINCIPAL_INTEREST means EQUALS_PRINCIPAL.
     */
    private void showResultModelPopupView(View anchor) {
        if (houseLoanResultModelPopupView == null) {
            houseLoanResultModelPopupView = new HouseLoanResultModelPopupView(mContext);
            houseLoanResultModelPopupView.setOnClickListener(new HouseLoanResultModelPopupView.OnclickListener() {
                @Override
                public void onClick(int position) {
                    if (position == EQUALS_PRINCIPAL_INTEREST) {
                        resultChooseModelText.setText("等额本息");
                        hideKeyboard();
                        resultModeChoose = EQUALS_PRINCIPAL_INTEREST;
                    } else {
                        resultChooseModelText.setText("等额本金");
                        hideKeyboard();
                        resultModeChoose = EQUALS_PRINCIPAL;
                    }

                }
            });
        }
        houseLoanResultModelPopupView.setPosition(resultModeChoose);
        houseLoanResultModelPopupView.showAsDropDown(anchor);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Reads every input whatever the current mode, turns empty fields into 0 (or 30 for the
     * proportion), derives the unit-price principal, runs both calculators and opens the dialog.
     * Non-numeric text makes Double.valueOf or Integer.valueOf throw NumberFormatException.
     */
    private void calculateResult() {
        //贷款金额
        String loanMoney_1 = inputViews.get(1).getText().toString();
        String loanMoney_2 = inputViews.get(2).getText().toString();
        //贷款总额
        String totalLoanMoney= inputViews.get(0).getText().toString();
        //贷款年数
        String loanYears = inputViews.get(8).getText().toString();
        //利率
        String interestRate = inputViews.get(5).getText().toString();
        String interestRate_1 = inputViews.get(6).getText().toString();
        //单价
        String unitPrice = inputViews.get(3).getText().toString();
        String area = inputViews.get(4).getText().toString();
        String proportion = inputViews.get(7).getText().toString();

        double rate_1 = 0;
        double rate_2 = 0;
        if (!TextUtils.isEmpty(interestRate)) {
            rate_1 = Double.valueOf(interestRate);
        }
        if (!TextUtils.isEmpty(interestRate_1)) {
            rate_2 = Double.valueOf(interestRate_1);
        }
        // Years become months, e.g. "20" gives 240; the years field must hold a whole number for
        // Integer.valueOf.
        int months = 0;
        if (!TextUtils.isEmpty(loanYears)) {
            months = Integer.valueOf(loanYears) * 12;
        }
        double commercialTotalLoanMoney = 0;
        double accumulationTotalLoanMoney = 0;
        double totalMoney = 0;
        if (!TextUtils.isEmpty(loanMoney_1)) {
            commercialTotalLoanMoney = Double.valueOf(loanMoney_1);
        }
        if (!TextUtils.isEmpty(loanMoney_2)) {
            accumulationTotalLoanMoney = Double.valueOf(loanMoney_2);
        }
        if (!TextUtils.isEmpty(totalLoanMoney)) {
            totalMoney = Double.valueOf(totalLoanMoney);
        }
        double a_price = 0;
        double areaLoanMoney = 0;
        if (!TextUtils.isEmpty(unitPrice)) {
            a_price = Double.valueOf(unitPrice);
        }
        double houseArea = 0;
        if (!TextUtils.isEmpty(area)) {
            houseArea = Double.valueOf(area);
        }
        // Percentage of the house value left out of the loan; 30 when blank.
        double rate = 0;
        if (!TextUtils.isEmpty(proportion)) {
            rate = Double.valueOf(proportion);
        } else {
            rate = 30;
        }

        // Example: unit price 20000, area 100 and a blank proportion give 20000 * 100 * (1 - 30 /
        // 100) = 1,400,000.
        areaLoanMoney = a_price * houseArea * (1 - rate / 100);

        // Both schedules are always computed from the same inputs, so the dialog gets both lists
        // whatever repayment mode is selected. Each call overwrites loanMoney with the same
        // principal.
        calculateEqualPrincipalAndInterest(totalMoney, areaLoanMoney, commercialTotalLoanMoney, accumulationTotalLoanMoney, months, rate_1, rate_2);
        calculateEqualPrincipal(totalMoney, areaLoanMoney, commercialTotalLoanMoney, accumulationTotalLoanMoney, months, rate_1, rate_2);

        showResultDialog();
    }

    /**
     * Equal-payment schedule: payment = P * r * (1 + r)^n / ((1 + r)^n - 1), with r the annual
     * percentage divided by 1200. Example: P 100000 at 4.8 gives r 0.004; with n 12, (1.004)^12 ≈
     * 1.04907, so the payment is about 8551.6, the total about 102619 and the interest about 2619.
     * A zero rate gives 0/0, hence NaN, and zero months gives a zero divisor.
     */
    public void calculateEqualPrincipalAndInterest(double totalMoney, double areaLoanMoney, double commercialTotalLoanMoney,
                                                   double accumulationTotalLoanMoney, int months, double rate_1, double rate_2) {
        double monthlyInterestRate_1;
        double monthlyInterestRate_2;
        double loanMonthlyPayment;
        double totalInterest;
        double total;

        // Per-part payments stay 0 except in the combination branch, where result slots 10 and 11
        // show each loan's share.
        double monthlyPayment_1 = 0;
        double monthlyPayment_2 = 0;
        // A single loan uses only its own rate (rate_1 commercial, rate_2 accumulation), and
        // calModeChoose decides whether the principal comes from the total field or the unit-price
        // figure.
        if (loanModeChoose == COMMERCIAL_LOAN) {
            monthlyInterestRate_1 = rate_1 / 1200;
            if (calModeChoose == TOTAL_CAL) {
                loanMoney = String.valueOf(totalMoney);
                loanMonthlyPayment = totalMoney * monthlyInterestRate_1 * Math.pow(1 + monthlyInterestRate_1, months)
                        /(Math.pow(1 + monthlyInterestRate_1, months) - 1) ;
                total = months * loanMonthlyPayment;
                totalInterest = total - totalMoney;
            } else {
                loanMoney = String.valueOf(areaLoanMoney);
                loanMonthlyPayment = areaLoanMoney * monthlyInterestRate_1 * Math.pow(1 + monthlyInterestRate_1, months)
                        /(Math.pow(1 + monthlyInterestRate_1, months) - 1) ;
                total = months * loanMonthlyPayment;
                totalInterest = total - areaLoanMoney;
            }
        } else if (loanModeChoose == ACCUMULATION_LOAN) {
            monthlyInterestRate_2 = rate_2 / 1200;
            if (calModeChoose == TOTAL_CAL) {
                loanMoney = String.valueOf(totalMoney);
                loanMonthlyPayment = totalMoney * monthlyInterestRate_2 * Math.pow(1 + monthlyInterestRate_2, months)
                        /(Math.pow(1 + monthlyInterestRate_2, months) - 1) ;
                total = months * loanMonthlyPayment;
                totalInterest = total - totalMoney;
            } else {
                loanMoney = String.valueOf(areaLoanMoney);
                loanMonthlyPayment = areaLoanMoney * monthlyInterestRate_2 * Math.pow(1 + monthlyInterestRate_2, months)
                        /(Math.pow(1 + monthlyInterestRate_2, months) - 1);
                total = months * loanMonthlyPayment;
                totalInterest = total - areaLoanMoney;
            }
        } else {
            // Combination: each part gets its own annuity at its own rate, and the monthly payment
            // is their sum. The combined expression recomputes the same two terms as
            // monthlyPayment_1 plus monthlyPayment_2.
            loanMoney = String.valueOf(commercialTotalLoanMoney + accumulationTotalLoanMoney);
            monthlyInterestRate_1 = rate_1 / 1200;
            monthlyInterestRate_2 = rate_2 / 1200;
            monthlyPayment_1 = commercialTotalLoanMoney * monthlyInterestRate_1 * Math.pow(1 + monthlyInterestRate_1, months)
                    /(Math.pow(1 + monthlyInterestRate_1, months) - 1) ;
            monthlyPayment_2 = accumulationTotalLoanMoney * monthlyInterestRate_2 * Math.pow(1 + monthlyInterestRate_2, months)
                    /(Math.pow(1 + monthlyInterestRate_2, months) - 1);
            loanMonthlyPayment = commercialTotalLoanMoney * monthlyInterestRate_1 * Math.pow(1 + monthlyInterestRate_1, months)
                    /(Math.pow(1 + monthlyInterestRate_1, months) - 1) + accumulationTotalLoanMoney * monthlyInterestRate_2 * Math.pow(1 + monthlyInterestRate_2, months)
                    /(Math.pow(1 + monthlyInterestRate_2, months) - 1);
            total = months * loanMonthlyPayment;
            totalInterest = total - (commercialTotalLoanMoney + accumulationTotalLoanMoney);
        }
        // Slot layout shared with result_2: 0 monthly payment, 1 monthly decrease ("0" here since
        // payments are level), 2 total interest, 3 principal, 4 total repaid, 5 and 6 the two
        // rates, 7 months, 8 and 9 the combination amounts, 10 and 11 per-part payments.
        result_1.clear();
        result_1.add(String.valueOf(loanMonthlyPayment));
        result_1.add("0");
        result_1.add(String.valueOf(totalInterest));
        result_1.add(String.valueOf(loanMoney));
        result_1.add(String.valueOf(total));
        result_1.add(String.valueOf(rate_1));
        result_1.add(String.valueOf(rate_2));
        result_1.add(String.valueOf(months));
        result_1.add(String.valueOf(commercialTotalLoanMoney));
        result_1.add(String.valueOf(accumulationTotalLoanMoney));
        result_1.add(String.valueOf(monthlyPayment_1));
        result_1.add(String.valueOf(monthlyPayment_2));
    }

    /**
     * Equal-principal schedule: P/n principal each month plus interest on the unpaid balance. The
     * first payment is P/n + P*r, it falls by (P/n)*r each month, and total interest is (n + 1) *
     * P * r / 2. Example: P 120000, n 12, rate 6 gives r 0.005, a first payment of 10000 + 600 =
     * 10600, a decrease of 50, interest of 13 * 120000 * 0.005 / 2 = 3900 and a total of 123900.
     */
    private void calculateEqualPrincipal(double totalMoney, double areaLoanMoney, double commercialTotalLoanMoney,
                                        double accumulationTotalLoanMoney, int months, double rate_1, double rate_2) {
        double monthlyInterestRate_1;
        double monthlyPrincipal_1;
        double monthlyInterestRate_2;
        double monthlyPrincipal_2;
        double total;
        double totalInterest;
        // monthly decrease of the payment
        double monthlyPayment;
        double monthlyPayment_1;
        double monthlyPayment_2;

        double loanMonthlyPayment;
        if (loanModeChoose == COMMERCIAL_LOAN) {
            monthlyInterestRate_1 = rate_1 / 1200;
            monthlyPrincipal_1 = totalMoney / months;
            if (calModeChoose == TOTAL_CAL) {
                loanMoney = String.valueOf(totalMoney);
                loanMonthlyPayment = monthlyPrincipal_1 + totalMoney * monthlyInterestRate_1;
                monthlyPayment = monthlyPrincipal_1 * monthlyInterestRate_1;
                totalInterest = (months + 1) * totalMoney * monthlyInterestRate_1 / 2 ;
                total = totalMoney + totalInterest;
            } else {
                loanMoney = String.valueOf(areaLoanMoney);
                loanMonthlyPayment = areaLoanMoney / months + areaLoanMoney * monthlyInterestRate_1;
                monthlyPayment = areaLoanMoney / months * monthlyInterestRate_1;
                totalInterest = (months + 1) * areaLoanMoney * monthlyInterestRate_1 / 2;
                total = areaLoanMoney + totalInterest;
            }
            // Per-part payments apply only to combination loans, so both are 0 here.
            monthlyPayment_1 = 0;
            monthlyPayment_2 = 0;
        } else if (loanModeChoose == ACCUMULATION_LOAN) {
            monthlyInterestRate_2 = rate_2 / 1200;
            monthlyPrincipal_2 = totalMoney / months;
            if (calModeChoose == TOTAL_CAL) {
                loanMoney = String.valueOf(totalMoney);
                loanMonthlyPayment = monthlyPrincipal_2 + totalMoney * monthlyInterestRate_2;
                monthlyPayment = monthlyPrincipal_2 * monthlyInterestRate_2;
                totalInterest = (months + 1)  * totalMoney * monthlyInterestRate_2 / 2 ;
                total = totalMoney + totalInterest;
            } else {
                loanMoney = String.valueOf(areaLoanMoney);
                loanMonthlyPayment = areaLoanMoney / months + areaLoanMoney * monthlyInterestRate_2;
                monthlyPayment = areaLoanMoney / months * monthlyInterestRate_2;
                totalInterest = (months + 1) * areaLoanMoney * monthlyInterestRate_2 / 2;
                total = areaLoanMoney + totalInterest;
            }
            monthlyPayment_1 = 0;
            monthlyPayment_2 = 0;
        } else {
            loanMoney = String.valueOf(commercialTotalLoanMoney + accumulationTotalLoanMoney);
            monthlyInterestRate_1 = rate_1 / 1200;
            monthlyPrincipal_1 = commercialTotalLoanMoney / months;
            monthlyInterestRate_2 = rate_2 / 1200;
            monthlyPrincipal_2 = accumulationTotalLoanMoney / months;
            monthlyPayment_1 = monthlyPrincipal_1 + commercialTotalLoanMoney * monthlyInterestRate_1;
            monthlyPayment_2 = monthlyPrincipal_2 + accumulationTotalLoanMoney * monthlyInterestRate_2;
            monthlyPayment = monthlyPrincipal_1 * monthlyInterestRate_1 + monthlyPrincipal_2 * monthlyInterestRate_2;
            double commercialInterest = (months + 1) * commercialTotalLoanMoney * monthlyInterestRate_1 / 2;
            double accumulationInterest = (months + 1) * accumulationTotalLoanMoney * monthlyInterestRate_2 / 2;
            totalInterest = commercialInterest + accumulationInterest;
            total = accumulationTotalLoanMoney + accumulationInterest + (commercialTotalLoanMoney + commercialInterest);
            loanMonthlyPayment = monthlyPayment_1 + monthlyPayment_2;
        }
        // Fills the same twelve slots as result_1, here with the first month's payment in slot 0
        // and the monthly decrease in slot 1.
        result_2.clear();
        result_2.add(String.valueOf(loanMonthlyPayment));
        result_2.add(String.valueOf(monthlyPayment));
        result_2.add(String.valueOf(totalInterest));
        result_2.add(String.valueOf(loanMoney));
        result_2.add(String.valueOf(total));
        result_2.add(String.valueOf(rate_1));
        result_2.add(String.valueOf(rate_2));
        result_2.add(String.valueOf(months));
        result_2.add(String.valueOf(commercialTotalLoanMoney));
        result_2.add(String.valueOf(accumulationTotalLoanMoney));
        result_2.add(String.valueOf(monthlyPayment_1));
        result_2.add(String.valueOf(monthlyPayment_2));
    }

    /**
     * When a tracked input gains focus the cursor moves to the end of its text, so typing appends.
     * Fields are matched only by their layout ids.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            for (int i = 0; i < inputViews.size(); i++) {
                if (v.getId() == inputViews.get(i).getId()) {
                    String contentText = inputViews.get(i).getText().toString();
                    if (!TextUtils.isEmpty(contentText)) {
                        inputViews.get(i).setSelection(contentText.length());
                    }
                }
            }
        }
    }

    /**
     * Passes both lists together with the loan type and repayment mode, so the dialog has both
     * schedules and knows which one is selected.
     */
    public void showResultDialog() {
        HouseLoanResultDialogFragment houseLoanResultDialogFragment = new HouseLoanResultDialogFragment();
        houseLoanResultDialogFragment.setData(result_1, result_2);
        houseLoanResultDialogFragment.setLoanMode(loanModeChoose);
        houseLoanResultDialogFragment.setResultChoose(resultModeChoose);
        // mContext must be an AppCompatActivity, because the cast throws ClassCastException otherwise.
        // The dialog receives the live result lists, which the next calculation clears and
        // refills.
        houseLoanResultDialogFragment.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "");
    }

    /**
     * Hides the soft keyboard for the whole window through the decor view's token, so it works
     * whichever input has focus; the cast requires mContext to be an Activity.
     */
    private void hideKeyboard() {
        InputMethodManager im = ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE));
        im.hideSoftInputFromWindow(((Activity) mContext).getWindow().getDecorView().getWindowToken(), 0);
    }
}
