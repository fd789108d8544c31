/*
 * Computes bank interest from a principal, a term in years and a percentage rate entered in three
 * fields that both tabs share. Tab 0 uses simple interest and tab 1 compounds once per loop pass.
 * Tab clicks go through changeFragment, which recolors the tabs and sets mSelected; the calculate
 * button reads mSelected to choose calLayout1Result or calLayout2Result. Both formulas fill the
 * same result views, which onCreate hides until the first calculation, and both format their
 * output through toCents. The class can also read comma-separated lines from the shiqu.txt asset
 * into lists.
 */
package ej.easyjoy.cal.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import android.util.Log;

import ej.easyjoy.base.BaseModuleActivity;
import ej.easyjoy.cal.adapter.CalAdapter;
import ej.easyjoy.cal.view.CalEditText;
import ej.easyjoy.wxpay.cn.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

public class BankActivity  extends BaseModuleActivity implements View.OnClickListener {
    private boolean bInit = false;
    private TextView mLayout1;
    private TextView mLayout2;
    private ImageView mLayout1Line;
    private ImageView mLayout2Line;
    private TextView mBai;
    private TextView mResult1;
    private View mLxText;
    private TextView mResult2;
    private View mBjlxText;
    private CalEditText mBenjin;
    private CalEditText mNianxian;
    private CalEditText mLilv;
    private View mButton1;
    private View mButton2;
    private View mCal;
    private View resultLine;
    private List<CalAdapter.Data> mData = new ArrayList<>();

    /**
     * Active tab: 0 selects the simple-interest formula and 1 the compound one. Only
     * changeFragment sets it.
     */
    private int mSelected;

    @Override
    public void onClick(View v) {
        if (v == mLayout1) {
            changeFragment(0);
        } else if (v == mLayout2) {
            changeFragment(1);
        } else if (v == mCal) {
            if (mSelected == 0) calLayout1Result();
            else calLayout2Result();
            hideInputMethod(mLilv);
            hideInputMethod(mNianxian);
            hideInputMethod(mBenjin);
        }
    }

    /**
     * 内容：按照单利计算结果
     */
    private void calLayout1Result() {
        double benjin;
        // An empty field counts as 0. Each value is parsed directly as a double.
        if (TextUtils.isEmpty(mBenjin.getText().toString())) {
            benjin = 0;
        } else {
            benjin = Double.valueOf(mBenjin.getText().toString());
        }
        double nianxian;
        if (TextUtils.isEmpty(mNianxian.getText().toString())) {
            nianxian = 0;
        } else {
            nianxian = Double.valueOf(mNianxian.getText().toString());
        }
        double lilv;
        if (TextUtils.isEmpty(mLilv.getText().toString())) {
            lilv = 0;
        } else {
            lilv = Double.valueOf(mLilv.getText().toString());
        }
        // Example: principal 1000, years 2 and rate 10 give 1000 × 2 × 0.10 = 200 interest and
        // 1200 total, shown as 200.00 and 1200.00.
        double lixi_total = benjin * nianxian * (lilv / 100);
        double benjinlixi_total = benjin + lixi_total;
        // Each result view starts as GONE in onCreate, so every calculation must reveal all five
        // again.
        mResult1.setVisibility(View.VISIBLE);
        mResult2.setVisibility(View.VISIBLE);
        mLxText.setVisibility(View.VISIBLE);
        mBjlxText.setVisibility(View.VISIBLE);
        resultLine.setVisibility(View.VISIBLE);
        if (mSelected == 0) {
            // ROUND_DOWN truncates to two places after the double is rounded to 15 significant
            // digits, e.g. 700.009 shows as 700.00.
            mResult1.setText(toCents(lixi_total));
            mResult2.setText(toCents(benjinlixi_total));
        }
    }

    /**
     * new BigDecimal(double) keeps the exact binary value. Rounding to 15 significant digits first
     * removes the binary tail, so a sum such as 209.99999999999997 shows as 210.00 rather than
     * 209.99. Negative values truncate toward zero.
     */
    private static String toCents(double value) {
        return new BigDecimal(value).round(new MathContext(15)).setScale(2, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * 内容：按照复利计算结果
     */
    private void calLayout2Result() {
        double benjin;
        if (TextUtils.isEmpty(mBenjin.getText().toString())) {
            benjin = 0;
        } else {
            benjin = Double.valueOf(mBenjin.getText().toString());
        }

        double nianxian;
        if (TextUtils.isEmpty(mNianxian.getText().toString())) {
            nianxian = 0;
        } else {
            nianxian = Float.valueOf(mNianxian.getText().toString());
        }

        double lilv;
        if (TextUtils.isEmpty(mLilv.getText().toString())) {
            lilv = 0;
        } else {
            // Unlike the simple path, a % sign is stripped and the rate becomes a fraction here,
            // so 5 turns into 0.05.
            lilv = Double.valueOf(mLilv.getText().toString().replace("%", "")) / 100.0;
        }
        double lixi_total = 0.00;

        // Each pass adds one year's interest to the principal, so the next year earns on it. The
        // bound is a double, so a fractional term runs ceil(years) passes: 2.5 years compounds
        // three times. Example: 1000 at 10% for 2 years earns 100 and then 110, giving interest
        // 210 and total 1210.
        for (int i = 0; i < nianxian; i++) {

            double lixi = benjin * lilv;
            lixi_total += lixi;
            benjin += lixi;
        }
        mResult1.setVisibility(View.VISIBLE);
        mResult2.setVisibility(View.VISIBLE);
        mLxText.setVisibility(View.VISIBLE);
        mBjlxText.setVisibility(View.VISIBLE);
        resultLine.setVisibility(View.VISIBLE);
        if (mSelected == 1) {
            Log.e("bankcalc", "lixi_total=" + lixi_total + "...benjin=" + benjin);
            // After the loop benjin holds principal plus all interest, so it is shown as the
            // total.
            mResult1.setText(toCents(lixi_total));
            mResult2.setText(toCents(benjin));
        }
    }


    /**
     * Colors the chosen tab's text with the dark or light main color, depending on isDark, and
     * gives the other tab shiqu_sel_normal_color. Only the chosen tab's underline is shown. Any
     * value other than 0 selects tab 1.
     */
    private void changeFragment(int selected) {
        if (selected == 0) {
            if (isDark()) {
                mLayout1.setTextColor(getResources().getColor(R.color.main_text_color_dark));
            } else {
                mLayout1.setTextColor(getResources().getColor(R.color.main_text_color_light));
            }
            mLayout2.setTextColor(getResources().getColor(R.color.shiqu_sel_normal_color));
            mLayout1Line.setVisibility(View.VISIBLE);
            mLayout2Line.setVisibility(View.INVISIBLE);
            mSelected = 0;
        } else {
            if (isDark()) {
                mLayout2.setTextColor(getResources().getColor(R.color.main_text_color_dark));
            } else {
                mLayout2.setTextColor(getResources().getColor(R.color.main_text_color_light));
            }
            mLayout1.setTextColor(getResources().getColor(R.color.shiqu_sel_normal_color));
            mSelected = 1;
            mLayout1Line.setVisibility(View.INVISIBLE);
            mLayout2Line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @SuppressLint("WrongViewCast")
    protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setModuleContentView(LayoutInflater.from(BankActivity.this).inflate(R.layout.activity_bank_layout,null));
    setModuleTitle(getString(R.string.item_yhlxjs));
          // Views are looked up after the inflated layout is passed to setModuleContentView. The
          // principal, years and rate fields serve both tabs.
          mLayout1 = findViewById(R.id.layout_1);
        mLayout2 = findViewById(R.id.layout_2);
        mLayout1Line = findViewById(R.id.layout_1_line);
        mLayout2Line = findViewById(R.id.layout_2_line);
        mBai = findViewById(R.id.baifenhao);
        mResult1 = findViewById(R.id.lixi_result);
        mResult2 = findViewById(R.id.benjinlixi_result);
        mCal = findViewById(R.id.cal);
        mBjlxText = findViewById(R.id.bejinlixi_text);
        resultLine = findViewById(R.id.resultLine);
        mLxText = findViewById(R.id.lixi_text);

        mLayout1.setOnClickListener(BankActivity.this);
        mLayout2.setOnClickListener(BankActivity.this);
        mCal.setOnClickListener(BankActivity.this);
        mBenjin = findViewById(R.id.layout_1_edit1);
        mNianxian = findViewById(R.id.layout_1_edit2);
        mLilv = findViewById(R.id.layout_1_edit3);

        // The principal, years and rate fields receive integer limits of 10, 2 and 2 and a decimal
        // limit of 4 each.
        mBenjin.setIntegerMaxBit(10);
        mBenjin.setDecimalMaxBit(4);
        mNianxian.setIntegerMaxBit(2);
        mNianxian.setDecimalMaxBit(4);
        mLilv.setIntegerMaxBit(2);
        mLilv.setDecimalMaxBit(4);
        mLilv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // mBai is visible only while the rate field holds text and goes GONE once it is
                // emptied.
                if (TextUtils.isEmpty(mLilv.getText().toString())) {
                    mBai.setVisibility(View.GONE);
                } else {
                    mBai.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Tapping anywhere in the rate field's container makes the field focusable, focuses it and
        // forces the soft keyboard open.
        findViewById(R.id.layout_1_edit3_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLilv.setFocusable(true);
                mLilv.setFocusableInTouchMode(true);
                mLilv.requestFocus();
                InputMethodManager imm = (InputMethodManager) mLilv.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mLilv, InputMethodManager.SHOW_FORCED);
            }
        });

        // Starts on the simple-interest tab with every result view hidden.
        changeFragment(0);
        mResult1.setVisibility(View.GONE);
        mResult2.setVisibility(View.GONE);
        mLxText.setVisibility(View.GONE);
        mBjlxText.setVisibility(View.GONE);
        resultLine.setVisibility(View.GONE);
        setCanShowBanner(true);
    }


    private static String numStr =
            "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static char[] array = numStr.toCharArray();
    /**
     * Prefixes of numStr of lengths 2, 9, 10, 16 and 32.
     */
    private static String[] numStr_Allow = {
            "01", "012345678", "0123456789", "0123456789abcdef", "0123456789abcdefghijklmnopqrstuv"
    };


    /**
     * Reads shiqu.txt from assets line by line and keeps the text before the first comma of each
     * line. An IOException is printed, and the lines read so far are returned.
     */
    private List<String> getShiQu() {
        List<String> ret = new ArrayList<>();
        try {
            InputStream is = getAssets().open("shiqu.txt");
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            while (true) {
                String line = br.readLine();
                if (line == null) break;
                ret.add(line.split(",")[0]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Same walk over shiqu.txt as getShiQu, but keeps the second comma-separated field of each
     * line.
     */
    private List<String> getChengshi() {
        List<String> ret = new ArrayList<>();
        try {
            InputStream is = getAssets().open("shiqu.txt");
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            while (true) {
                String line = br.readLine();
                if (line == null) break;
                ret.add(line.split(",")[1]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
