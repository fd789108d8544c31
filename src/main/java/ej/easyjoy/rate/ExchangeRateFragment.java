/*
 * Converts an amount in one chosen currency into two other currencies and shows both results. On
 * view creation it sets USD, CNY and EUR as defaults. RateScreenLoader then supplies the currency
 * catalogue and a first rate list, after which a backend refresh through RateUtils replaces the
 * rates; swipe-to-refresh and refreshRates repeat that refresh. Editing the amount or picking a
 * currency only blanks the results, while calRate runs on load when rates exist, after each
 * successful refresh, and 100 ms after a tap on the calculate view. Async callbacks check binding,
 * which onDestroyView nulls, so late results for a destroyed view are dropped.
 */
package ej.easyjoy.rate;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ej.easyjoy.cal.adapter.RateAdapter;
import ej.easyjoy.cal.model.TempRate;
import ej.easyjoy.vo.Rate;
import ej.easyjoy.wxpay.cn.R;
import ej.easyjoy.wxpay.cn.databinding.FragmentExchangeRateBinding;
import ej.easyjoy.wxpay.cn.databinding.RatesChooseViewLayoutBinding;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ExchangeRateFragment extends Fragment implements View.OnClickListener, View.OnTouchListener, TextWatcher {

    /**
     * View binding for the fragment layout; null between onDestroyView and the next onCreateView,
     * which the async callbacks check before touching views.
     */
    private FragmentExchangeRateBinding binding;

    /**
     * Adapter of the currently open picker popup; each showRatesChooseView call replaces it.
     */
    private RateAdapter rateAdapter;

    /**
     * Currency codes for the source amount and the two targets, compared against each Rate's
     * getTcur in calRate.
     */
    private String goalRate;
    private String queryRate_1;
    private String queryRate_2;

    /**
     * Country names paired with the codes above; getRateNameCn and the picker preselection match
     * on both code and country together.
     */
    private String goalCountryName;
    private String queryCountry_1;
    private String queryCountry_2;

    /**
     * Currency catalogue used for labels, the picker list and search; empty until RateScreenLoader
     * delivers it.
     */
    private List<TempRate> allTempRates = new ArrayList<>();

    /**
     * initialDataReady blocks backend refreshes until the loader finishes; refreshingRates stops a
     * second request from starting while one is in flight. Both are reset in onCreateView, so a
     * recreated view starts clean even if an old callback never cleared them.
     */
    private boolean initialDataReady;
    private boolean refreshingRates;

    /**
     * Runs the delayed calculation posted by the calculate tap; onDestroyView removes it.
     */
    private Handler handler = new Handler();
    /**
     * Rate entries used by calRate, first from the loader and then replaced by each non-empty
     * backend result.
     */
    private List<Rate> mRates;

    private Runnable calRunnable = new Runnable() {
        @Override
        public void run() {
            calRate();
        }
    };


    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentExchangeRateBinding.inflate(getLayoutInflater(), container, false);
        initialDataReady = false;
        refreshingRates = false;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        goalRate = "USD";
        queryRate_1 = "CNY";
        queryRate_2 = "EUR";
        goalCountryName = "美国";
        queryCountry_1 = "中国";
        queryCountry_2 = "欧洲";
        // allTempRates is still empty here, so getRateNameCn returns "" and the label reads just
        // "(USD)" until the loader callback rebuilds it.
        binding.goalView.setText(getRateNameCn(goalCountryName, goalRate) + "(" + goalRate + ")");
        binding.goalValueView.addTextChangedListener(this);
        binding.queryView1.setText(getRateNameCn(queryCountry_1, queryRate_1) + "(" + queryRate_1 + ")");
        binding.queryView2.setText(getRateNameCn(queryCountry_2, queryRate_2) + "(" + queryRate_2 + ")");
        binding.contentGroup.setOnTouchListener(this);
        binding.goalGroup.setOnClickListener(this);
        binding.queryGroup1.setOnClickListener(this);
        binding.queryGroup2.setOnClickListener(this);
        binding.goalValueView.setOnClickListener(this);
        binding.calView.setOnClickListener(this);

        // The watcher is already attached, so setting the default amount of 1 runs onTextChanged
        // and blanks the result views.
        binding.goalValueView.setText(String.valueOf(1));
        binding.refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestRateFromWeb();
            }
        });

        // The loader is tied to the view lifecycle scope. Its callback stores the catalogue and
        // rates, marks data ready, redraws the three labels now that names can resolve, calculates
        // at once if rates exist, and then asks the backend for fresh rates.
        RateScreenLoader.load(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), requireContext(), (tempRates, rates) -> {
            // The view may be gone before loading finishes; the result is then dropped.
            if (binding == null) {
                return;
            }
            allTempRates = tempRates;
            mRates = rates;
            initialDataReady = true;
            binding.goalView.setText(getRateNameCn(goalCountryName, goalRate) + "(" + goalRate + ")");
            binding.queryView1.setText(getRateNameCn(queryCountry_1, queryRate_1) + "(" + queryRate_1 + ")");
            binding.queryView2.setText(getRateNameCn(queryCountry_2, queryRate_2) + "(" + queryRate_2 + ")");
            // Skipping calRate on an empty list avoids its toast on first load; the backend
            // refresh follows either way.
            if (mRates != null && !mRates.isEmpty()) {
                calRate();
            }
            requestRateFromWeb();
        });

    }

    private void requestRateFromWeb() {
        // Refuses to start before the loader has delivered data, while another refresh is running,
        // or without a view. When a refresh is already running, its own callback stops the
        // spinner.
        if (!initialDataReady || refreshingRates || binding == null) {
            return;
        }
        refreshingRates = true;
        RateUtils.INSTANCE.refreshRatesFromBackend(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), rates -> {
            // If the view is gone the callback returns before clearing refreshingRates;
            // onCreateView resets the flag for the next view.
            if (binding == null) {
                return;
            }
            refreshingRates = false;
            // Only a non-empty list replaces mRates, so a failed or empty response keeps the
            // previous rates and shows a toast instead. The update time shown comes from the first
            // entry.
            if (rates != null && rates.size() > 0) {
                mRates = rates;
                calRate();
                if (!TextUtils.isEmpty(rates.get(0).getUpdateTime())) {
                    binding.timeView.setText(
                            getString(R.string.rate_update_time_prefix)
                                    + rates.get(0).getUpdateTime()
                    );
                }
            } else {
                Toast.makeText(requireContext(), getString(R.string.rate_refresh_failed), Toast.LENGTH_SHORT).show();
            }
            // Runs on both outcomes, so the swipe spinner stops after every completed request.
            binding.refreshView.setRefreshing(false);
        });
    }

    /**
     * 手动刷新汇率（供 Activity 层调用）
     */
    public void refreshRates() {
        // Shows the spinner first so a menu-triggered refresh looks like a swipe;
        // requestRateFromWeb clears it in its callback.
        if (binding != null && binding.refreshView != null) {
            binding.refreshView.setRefreshing(true);
            requestRateFromWeb();
        }
    }

    /**
     * Matches by substring after trimming, so an empty keyword matches every entry. Country name,
     * money name and numeric code are compared as typed, while the letter code is compared against
     * the upper-cased keyword, so "usd" finds USD. Results keep catalogue order.
     */
    private List<TempRate> searchResult(String keyword) {
        keyword = keyword.trim();
        List<TempRate> tempRates = new ArrayList<>();
        List<TempRate> tempRates_1 = new ArrayList<>();
        if (allTempRates != null && allTempRates.size() > 0) {
            tempRates_1.addAll(allTempRates);
        }
        for (int i = 0; i < allTempRates.size(); i++) {
            if (allTempRates.get(i).getCountryName().contains(keyword) ||
                    allTempRates.get(i).getMoneyName().contains(keyword) ||
                    allTempRates.get(i).getMoneyNumCode().contains(keyword) ||
                    allTempRates.get(i).getMoneyCode().contains(keyword.toUpperCase())) {
                tempRates.add(allTempRates.get(i));
            }
        }

        return tempRates;
    }

    /**
     * Returns country name plus money name of the first catalogue entry whose code and country
     * both match, or "" when none does, as happens before the catalogue loads.
     */
    private String getRateNameCn(String goalCountryName, String rateDes) {
        List<TempRate> tempRates = allTempRates;
        for (int i = 0; i < tempRates.size(); i++) {
            TempRate tempRate = tempRates.get(i);
            if (tempRate.getMoneyCode().equals(rateDes) && tempRate.getCountryName().equals(goalCountryName)) {
                return tempRate.getCountryName() + tempRate.getMoneyName();
            }
        }
        return "";
    }


    /**
     * Converts the amount in the goal field into both target currencies. The amount is divided by
     * the goal rate (10 decimal places, half up) and multiplied by the target rate, so each rate
     * acts as an amount per USD, and USD counts as 1 when no entry names it. Example: amount 2,
     * goal USD at 1, target CNY at 7.1 gives 2 / 1 × 7.1 = 14.2, shown as 14.200.
     */
    private void calRate() {
        // Without rates the user only gets a toast; the result views are not touched.
        if (mRates == null || (mRates != null && mRates.size() == 0)) {
            Toast.makeText(requireContext(), "请先刷新获取汇率数据", Toast.LENGTH_SHORT).show();
            return;
        }
        double goalValue;
        // An empty or non-numeric amount leaves the results as they are.
        try {
            goalValue = Double.parseDouble(binding.goalValueView.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        double tmpRate_1 = 0.0;
        double tmpRate_2 = 0.0;
        double tmpRate = 0.0;
        if (mRates != null) {
            // Each entry is checked against all three codes. When a code is USD and the entry is
            // another currency, the value is set to 1, so for USD the final value is the USD
            // entry's rate only if that entry comes last, and 1 otherwise. A code that is neither
            // found nor USD stays 0.
            for (int i = 0; i < mRates.size(); i++) {
                if (goalRate.equals(mRates.get(i).getTcur())) {
                    tmpRate = mRates.get(i).getRate();
                } else if (goalRate.equals("USD")) {
                    tmpRate = 1;
                }
                if (queryRate_1.equals(mRates.get(i).getTcur())) {
                    tmpRate_1 = mRates.get(i).getRate();
                } else if (queryRate_1.equals("USD")) {
                    tmpRate_1 = 1;
                }
                if (queryRate_2.equals(mRates.get(i).getTcur())) {
                    tmpRate_2 = mRates.get(i).getRate();
                } else if (queryRate_2.equals("USD")) {
                    tmpRate_2 = 1;
                }
            }
        }

        // Non-finite values, or a goal rate of zero or below, leave both result views unchanged; a
        // target rate of 0 still passes this check.
        if (Double.isNaN(goalValue) || Double.isInfinite(goalValue) || tmpRate <= 0.0 || Double.isNaN(tmpRate) || Double.isInfinite(tmpRate) ||
                Double.isNaN(tmpRate_1) || Double.isInfinite(tmpRate_1) || Double.isNaN(tmpRate_2) || Double.isInfinite(tmpRate_2)) {
            //goalValue 或者 goalValue / tmpRate 出现无穷大
        } else {
            // BigDecimal.valueOf(double) takes the double's shortest decimal form (7.1, not the
            // binary 7.0999999999999996...), so the digits cut below are not float noise. The
            // scale of 10 used in divide sets how precise the result is.
            BigDecimal goalValue1 = BigDecimal.valueOf(goalValue);
            BigDecimal tmpRate1 = BigDecimal.valueOf(tmpRate);
            BigDecimal tmpRate_11 = BigDecimal.valueOf(tmpRate_1);
            BigDecimal tmpRate_21 = BigDecimal.valueOf(tmpRate_2);

            // Equal goal and target rates, as when the same currency is chosen twice, show the
            // amount unchanged, without division or getResultString padding.
            if (tmpRate_1 == tmpRate) {
                binding.queryValueView1.setText(goalValue1.stripTrailingZeros().toPlainString());
            } else {
                // A target rate of 0 makes the product 0, which getResultString turns into its
                // below-precision message.
                String result = goalValue1.divide(tmpRate1, 10, BigDecimal.ROUND_HALF_UP)
                        .multiply(tmpRate_11).stripTrailingZeros().toPlainString();
                binding.queryValueView1.setText(getResultString(result));
            }
            if (tmpRate_2 == tmpRate) {
                binding.queryValueView2.setText(goalValue1.stripTrailingZeros().toPlainString());
            } else {
                String result = goalValue1.divide(tmpRate1, 10, BigDecimal.ROUND_HALF_UP)
                        .multiply(tmpRate_21).stripTrailingZeros().toPlainString();
                binding.queryValueView2.setText(getResultString(result));
            }
        }
    }

    /**
     * Values under 1e-9, including zero and negatives, become a fixed message. A fraction shorter
     * than four digits is padded with zeros to three, e.g. "5.1" becomes "5.100". A longer
     * fraction is cut to four digits from its first non-zero digit, e.g. "0.0001234567" becomes
     * "0.0001234" and "7.1234567" becomes "7.1234". Values without a point pass through.
     */
    private String getResultString(String result) {
        if (Double.valueOf(result) < 0.000000001) {
            result = "低于设计精度";
        } else {
            if (result.indexOf(".") > -1) {
                int digit = result.indexOf(".");
                String zhengshu = result.substring(0, digit);
                String xiaoshu = result.substring(result.indexOf(".") + 1, result.length());
                if (xiaoshu.length() < 4) {//相差要补的零的个数
                    String buling = "";
                    int length = xiaoshu.length();
                    for (int i = 0; i < 3 - length; i++) {
                        buling = buling + "0";
                    }
                    xiaoshu = xiaoshu + buling;
                    result = zhengshu + "." + xiaoshu;
                } else {
                    char[] chars = xiaoshu.toCharArray();
                    int digit2 = 0;
                    // Finds the index of the first non-zero fraction digit; it stays 0 when the
                    // first digit is already non-zero.
                    for (int i = 0; i < chars.length; i++) {
                        int needMore = Integer.parseInt(String.valueOf(chars[i]));
                        if (needMore > 0) {
                            digit2 = i;
                            break;
                        }
                    }
                    if (digit2 < xiaoshu.length() - 4) {
                        xiaoshu = xiaoshu.substring(0, digit2 + 4);
                    }
                    result = zhengshu + "." + xiaoshu;
                }
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        // The calculate tap is debounced: a pending run is cancelled, the results are blanked, and
        // calRate runs 100 ms later, so quick repeated taps give one calculation. Each currency
        // row opens a picker anchored below its own choose view.
        switch (v.getId()) {
            case R.id.cal_view:
                handler.removeCallbacks(calRunnable);
                binding.queryValueView1.setText("");
                binding.queryValueView2.setText("");
                handler.postDelayed(calRunnable, 100);
                break;

            case R.id.goal_group:
                showRatesChooseView(binding.goalChooseView, null);
                break;
            case R.id.query_group_1:
                showRatesChooseView(binding.queryChooseView1, null);
                break;
            case R.id.query_group_2:
                showRatesChooseView(binding.queryChooseView2, null);
                break;
        }
    }

    /**
     * Opens a 600×1000 pixel popup listing the catalogue, with the anchor's current choice marked.
     * Picking an entry updates the code and country for that slot, sets its label and blanks both
     * results, so the user must calculate again. A null tempRates falls back to the full
     * catalogue.
     */
    private void showRatesChooseView(View anchorView, List<TempRate> tempRates) {
        RatesChooseViewLayoutBinding binding_1 = RatesChooseViewLayoutBinding.inflate(LayoutInflater.from(getContext()));
        // Focusable, so the search field inside can receive keyboard input.
        final PopupWindow popupWindow = new PopupWindow(binding_1.getRoot(), 600, 1000, true);
        rateAdapter = new RateAdapter();
        // The anchor id selects the slot; any anchor other than the goal or first query view
        // counts as the second query slot.
        if (anchorView.getId() == R.id.goal_choose_view) {
            rateAdapter.setChooseRateEnName(goalCountryName, goalRate);
        } else if (anchorView.getId() == R.id.query_choose_view_1) {
            rateAdapter.setChooseRateEnName(queryCountry_1, queryRate_1);
        } else {
            rateAdapter.setChooseRateEnName(queryCountry_2, queryRate_2);
        }
        rateAdapter.setOnItemClickListener(new RateAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TempRate tempRate) {
                popupWindow.dismiss();
                if (anchorView.getId() == R.id.goal_choose_view) {
                    binding.goalView.setText(tempRate.getCountryName() + tempRate.getMoneyName() + "(" + tempRate.getMoneyCode() + ")");
                    goalRate = tempRate.getMoneyCode();
                    goalCountryName = tempRate.getCountryName();
                } else if (anchorView.getId() == R.id.query_choose_view_1) {
                    binding.queryView1.setText(tempRate.getCountryName() + tempRate.getMoneyName() + "(" + tempRate.getMoneyCode() + ")");
                    queryRate_1 = tempRate.getMoneyCode();
                    queryCountry_1 = tempRate.getCountryName();
                } else {
                    binding.queryView2.setText(tempRate.getCountryName() + tempRate.getMoneyName() + "(" + tempRate.getMoneyCode() + ")");
                    queryCountry_2 = tempRate.getCountryName();
                    queryRate_2 = tempRate.getMoneyCode();
                }
                binding.queryValueView1.setText("");
                binding.queryValueView2.setText("");
            }
        });
        binding_1.ratesView.setAdapter(rateAdapter);
        binding_1.ratesView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding_1.searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty search result falls back to the whole catalogue, so the list does not
                // go blank while typing.
                List<TempRate> myTempRates = searchResult(s.toString());
                if (myTempRates.size() == 0) {
                    myTempRates = allTempRates;
                } else if (myTempRates.size() == 0 && !TextUtils.isEmpty(s)) {
                    binding_1.ratesView.setVisibility(View.GONE);
                    binding_1.noResultView.setVisibility(View.VISIBLE);
                } else {
                    binding_1.ratesView.setVisibility(View.VISIBLE);
                    binding_1.noResultView.setVisibility(View.GONE);
                }
                rateAdapter.setRates(myTempRates);
                rateAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        if (tempRates == null) {
            tempRates = allTempRates;
        }
        rateAdapter.setRates(tempRates);
        rateAdapter.notifyDataSetChanged();
        popupWindow.setContentView(binding_1.getRoot());
        popupWindow.showAsDropDown(anchorView);
        // Focus moves to the search field before the keyboard opens, so typed text lands there.
        binding_1.searchView.setFocusableInTouchMode(true);
        binding_1.searchView.setFocusable(true);
        binding_1.searchView.requestFocus();
        showSoftKeyBoard();
    }

    private void showSoftKeyBoard() {
        // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown.
        InputMethodManager inputMethodManager = (InputMethodManager) (getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Any touch on the content area drops focus from the labels and hides the keyboard; returning
     * false leaves the event to other handlers.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        binding.goalView.clearFocus();
        binding.queryView1.clearFocus();
        binding.queryView2.clearFocus();
        hideSoftKeyBoard(binding.contentGroup);
        return false;
    }

    private void hideSoftKeyBoard(View v) {
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) (getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Any edit to the amount blanks both results instead of recalculating; a new value appears
     * only after the calculate tap.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        binding.queryValueView1.setText("");
        binding.queryValueView2.setText("");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the pending calculation before binding is nulled keeps calRate from running
        // against a null binding.
        handler.removeCallbacks(calRunnable);
        binding = null;
    }
}
