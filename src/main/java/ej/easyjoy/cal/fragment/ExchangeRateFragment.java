/*
 * Converts an amount typed in one currency into two other currencies, using rates quoted against
 * one base currency. When the view is created, rates come from the saved preference string or a
 * built-in default and are parsed into the rates list, and a first conversion of 1 runs. A
 * background fetch then runs and, on success, reparses and saves the reply. The three currency
 * codes are shared state: a popup list with search over two name fields changes one of them.
 * Editing the amount or picking a currency clears both results until the convert control is tapped
 * again.
 */
package ej.easyjoy.cal.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import lib.search.CurrencySearcher;

import ej.easyjoy.cal.ad.AdManager;
import ej.easyjoy.cal.adapter.CurrencyListAdapter;
import ej.easyjoy.cal.util.AppPrefs;
import ej.easyjoy.cal.util.CurrencyStore;
import ej.easyjoy.cal.model.ExchangeRate;
import ej.easyjoy.cal.model.CurrencyInfo;
import ej.easyjoy.multicalculator.cn.R;
import ej.easyjoy.multicalculator.cn.databinding.ExchangeRateBinding;
import ej.easyjoy.multicalculator.cn.databinding.PopupSearchBinding;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeRateFragment extends Fragment implements View.OnClickListener, View.OnTouchListener, TextWatcher {
    private ExchangeRateBinding binding;
    private List<CurrencyInfo> currencyList;
    /**
     * Rates as amounts of each currency per one unit of the base currency. While it is null,
     * convert leaves all three rates at zero.
     */
    private List<ExchangeRate> rates;
    /**
     * The amount field is in fromCode, and toCode and targetCode are the two currencies it is
     * shown in. The icon a popup was opened from decides which of the three a selection replaces.
     */
    private String fromCode;
    private String toCode;
    private String targetCode;
    /**
     * Formats the device's current date for the update-time label after a successful fetch.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Adapter of the most recently opened popup, replaced on each showPopup call; the popup's
     * search watcher reads this field, so it updates the newest popup's adapter.
     */
    private CurrencyListAdapter currencyAdapter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // currencyList is loaded here because onViewCreated, which runs next, needs it for
        // getCurrencyName.
        binding = ExchangeRateBinding.inflate(getLayoutInflater(), container, false);
        currencyList = CurrencyStore.getCurrencies();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The saved string from the last successful fetch, or a built-in reply of the same shape
        // used before any fetch has succeeded; its rates are per one EUR.
        String ratesStr = AppPrefs.getString("exchange_rate", "{\"rates\":{\"CAD\":1.562,\"HKD\":9.0443,\"ISK\":162.4,\"PHP\":56.612,\"DKK\":7.4459,\"HUF\":364.12,\"CZK\":27.133,\"AUD\":1.6513,\"RON\":4.8743,\"SEK\":10.5863,\"IDR\":17388.3,\"INR\":86.0255,\"BRL\":6.4552,\"RUB\":91.8152,\"HRK\":7.55,\"JPY\":123.02,\"THB\":36.965,\"CHF\":1.0816,\"SGD\":1.6028,\"PLN\":4.5502,\"BGN\":1.9558,\"TRY\":9.1073,\"CNY\":7.951,\"NOK\":11.058,\"NZD\":1.7791,\"ZAR\":19.8905,\"USD\":1.167,\"MXN\":25.9525,\"ILS\":4.0474,\"GBP\":0.90508,\"KRW\":1364.72,\"MYR\":4.8728},\"base\":\"EUR\",\"date\":\"2020-09-28\"}");
        parseRates(ratesStr);
        fromCode = "USD";
        toCode = "CNY";
        targetCode = "EUR";
        // Labels show the looked-up name, a space and the code; a code not in currencyList gives
        // an empty name, so the label starts with the space.
        binding.fromCurrencyText.setText(getCurrencyName(fromCode) + " " + fromCode);
        binding.amountInput.addTextChangedListener(this);
        binding.toCurrencyText.setText(getCurrencyName(toCode) + " " + toCode);
        binding.targetCurrencyText.setText(getCurrencyName(targetCode) + " " + targetCode);
        if(TextUtils.isEmpty(ratesStr)) {
            fetchRates();
        }
        // Touches on the content area drop focus from the currency labels and hide the keyboard,
        // as onTouch does.
        binding.contentLayout.setOnTouchListener(this);
        binding.fromCurrencyLayout.setOnClickListener(this);
        binding.toCurrencyLayout.setOnClickListener(this);
        binding.targetCurrencyLayout.setOnClickListener(this);
        binding.amountInput.setOnClickListener(this);
        binding.convertButton.setOnClickListener(this);
        // The watcher was attached above, so this setText blanks both results; convert(1D) must
        // come after it or its output would be wiped at once.
        binding.amountInput.setText(String.valueOf(1));
        convert(1D);
        // Pulling down starts a new fetch, and stopRefreshing ends the spinner however that fetch
        // finishes.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchRates();
            }
        });
        // Rates are fetched on every view creation. A successful non-empty reply replaces the saved
        // "exchange_rate" string for the next start.
        fetchRates();
        AdManager.getInstance().loadBanner(getActivity(), "YOUR_AD_PLACEMENT_ID", binding.adContainer);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.convert:
                double fromValue;
                try {
                    // Double.valueOf ignores surrounding spaces and also accepts forms such as
                    // "1e3", read as 1000.
                    fromValue = Double.valueOf(binding.amountInput.getText().toString());
                } catch (NumberFormatException e) {
                    // Empty or malformed amount: nothing to convert
                    break;
                }
                convert(fromValue);
                break;
            case R.id.imgToFrom:
                // Each currency control anchors the list under its own icon, and that icon is what
                // tells the popup which code to change.
                showPopup(binding.fromCurrencyIcon, null);
                break;
            case R.id.imgToCurrency:
                showPopup(binding.toCurrencyIcon, null);
                break;
            case R.id.imgTargetCurrency:
                showPopup(binding.targetCurrencyIcon, null);
                break;
        }
    }

    private void fetchRates() {
        // Builds a fresh client for each call and queues a GET of the latest rates; enqueue
        // returns at once, and the callbacks below run on an OkHttp worker thread.
        OkHttpClient httpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.url("https://api.exchangeratesapi.io/latest");
        builder.method("GET", null);
        Call call = httpClient.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // On a network error the current rates and saved string stay as they are; only the
                // spinner is stopped.
                Log.e("222222", "e="+e.getMessage());
                stopRefreshing();
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                // The body is read before the status is checked, so an error reply's body is read
                // too; the spinner stops for every reply.
                String s = response.body().string();
                stopRefreshing();
                // A null activity, an error status or an empty body leaves the update time and the
                // saved rates unchanged.
                if(response.isSuccessful() && !TextUtils.isEmpty(s) && getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The label uses the device's current date, not the "date" field of
                            // the reply.
                            binding.updateTimeText.setText("更新时间:"+dateFormat.format(new Date()));
                        }
                    });
                    // Parsing runs here on the worker thread, and the raw reply is saved after it;
                    // onViewCreated reads this saved string on the next start.
                    parseRates(s);
                    AppPrefs.putString("exchange_rate", s);
                }
            }
        });
    }

    /** Stops the refresh spinner on the UI thread; the OkHttp callbacks run on a worker thread. */
    private void stopRefreshing() {
        if(getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.refreshLayout.setRefreshing(false);
                }
            });
        }
    }

    /**
     * Reads the "rates" object of a reply shaped like the default in onViewCreated: each key is a
     * currency code, and its value is that currency's amount per one unit of the base. The "base"
     * and "date" fields are not read.
     */
    private String parseRates(String s) {
        List<ExchangeRate> list = new ArrayList<>();
        try {
            JSONObject allObj = new JSONObject(s);
            JSONObject obj = allObj.getJSONObject("rates");
            // names() gives the keys in the JSONObject's own order, which need not match their
            // order in the text.
            JSONArray array = obj.names();
            for (int i = 0; i <= array.length(); i++) {
                // Each entry pairs a key such as "USD" with its number, such as 1.167 in the
                // default string.
                ExchangeRate rate = new ExchangeRate(array.getString(i), obj.getDouble(array.getString(i)));
                list.add(rate);
            }
            // The base currency is not among the reply's rate keys, so it is added with rate 1.
            ExchangeRate eurRate = new ExchangeRate("EUR", 1);
            list.add(eurRate);
            return allObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // The rates are only stored on this path; the loop above always reads one index past the end
            rates = list;
            return "";
        }
    }

    /**
     * Converts through the base currency: the amount is divided by the from-rate to get base
     * units, and those are multiplied by each target rate. A rate stays 0 when its code is neither
     * found in the list nor EUR.
     */
    private void convert(double fromValue) {
        double fromTargetRate = 0;
        double toTargetRate = 0;
        double targetTargetRate = 0;
        if (rates != null) {
            // Rates are quoted against EUR, which may be missing from the list
            for (int i = 0; i < rates.size(); i++) {
                if(fromCode.equals(rates.get(i).getCode())) {
                    fromTargetRate = rates.get(i).getRate();
                } else if(fromCode.equals("EUR")) {
                    fromTargetRate = 1;
                }
                if(toCode.equals(rates.get(i).getCode())) {
                    toTargetRate = rates.get(i).getRate();
                } else if(toCode.equals("EUR")) {
                    toTargetRate = 1;
                }
                if(targetCode.equals(rates.get(i).getCode())) {
                    targetTargetRate = rates.get(i).getRate();
                } else if(targetCode.equals("EUR")) {
                    targetTargetRate = 1;
                }
            }
        }
        // With the default rates and an amount of 1 USD: fromTo = 1 / 1.167 ≈ 0.8569 EUR, toValue
        // ≈ 0.8569 × 7.951 ≈ 6.81 CNY, and targetValue for EUR ≈ 0.8569.
        double fromTo = fromValue / fromTargetRate;
        double toValue = fromTo * toTargetRate;
        double targetValue = fromTo * targetTargetRate;
        // Values under 1 are shown by String.valueOf with full double precision, so the EUR
        // example shows 0.856898... rather than 0.86. Values below 0.001 come out in E notation,
        // such as 1.0E-4.
        if(toValue < 1) {
            binding.toResultText.setText(String.valueOf(toValue));
        } else {
            // Two-decimal text longer than 25 characters means 23 or more integer digits, roughly
            // 1e22 and up. Such values switch to a mantissa with up to four decimals and an
            // exponent, for example 1.2346E23.
            if(String.format("%.2f", toValue).length() > 25) {
                binding.toResultText.setText(new DecimalFormat("0.####E0").format(toValue));
            } else {
                binding.toResultText.setText(String.format("%.2f", toValue));
            }
        }
        // The same three-way formatting as the first result, applied to the second output.
        if(targetValue < 1) {
            binding.targetResultText.setText(String.valueOf(targetValue));
        } else {
            if(String.format("%.2f", targetValue).length() > 25) {
                binding.targetResultText.setText(new DecimalFormat("0.####E0").format(targetValue));
            } else {
                binding.targetResultText.setText(String.format("%.2f", targetValue));
            }
        }
    }

    private void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Opens a focusable 480×1000 pixel list of currencies with a search box below v, listing items
     * or the full currencyList when items is null. Any v other than the from or to icon is treated
     * as the target icon, both for the preselected code and for which code a pick changes.
     */
    private void showPopup(View v, List<CurrencyInfo> items) {
        PopupSearchBinding popupBinding = PopupSearchBinding.inflate(LayoutInflater.from(getContext()));
        PopupWindow popupWindow = new PopupWindow(popupBinding.getRoot(), 480, 1000, true);
        currencyAdapter = new CurrencyListAdapter();
        if(v == binding.fromCurrencyIcon) {
            currencyAdapter.setSelectedCode(fromCode);
        } else if(v == binding.toCurrencyIcon) {
            currencyAdapter.setSelectedCode(toCode);
        } else {
            currencyAdapter.setSelectedCode(targetCode);
        }
        currencyAdapter.setCurrencySelectListener(new CurrencyListAdapter.CurrencySelectListener() {
            @Override
            public void onCurrencySelected(CurrencyInfo info) {
                popupWindow.dismiss();
                if(v == binding.fromCurrencyIcon) {
                    binding.fromCurrencyText.setText(info.getName()+" "+info.getCode());
                    fromCode = info.getCode();
                } else if(v == binding.toCurrencyIcon) {
                    binding.toCurrencyText.setText(info.getName()+" "+info.getCode());
                    toCode = info.getCode();
                } else {
                    binding.targetCurrencyText.setText(info.getName()+" "+info.getCode());
                    targetCode = info.getCode();
                }
                // Results are cleared rather than recomputed, so the new currency takes effect on
                // the next convert tap.
                binding.toResultText.setText("");
                binding.targetResultText.setText("");

            }
        });
        popupBinding.currencyRecyclerView.setAdapter(currencyAdapter);
        popupBinding.currencyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        popupBinding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // search runs even for an empty query, but an empty query then shows the full
                // currencyList instead of its result.
                List<CurrencyInfo> searchList = search(s.toString());
                if(TextUtils.isEmpty(s)) {
                    searchList = currencyList;
                    popupBinding.currencyRecyclerView.setVisibility(View.VISIBLE);
                    popupBinding.emptyView.setVisibility(View.GONE);
                } else if(searchList != null && searchList.size() != 0) {
                    popupBinding.currencyRecyclerView.setVisibility(View.VISIBLE);
                    popupBinding.emptyView.setVisibility(View.GONE);
                } else {
                    // A null result, which search returns after any exception, is handled like no
                    // match and shows the empty view.
                    popupBinding.currencyRecyclerView.setVisibility(View.GONE);
                    popupBinding.emptyView.setVisibility(View.VISIBLE);
                }
                currencyAdapter.setCurrencies(searchList);
                currencyAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if(items == null) {
            items = currencyList;
        }
        currencyAdapter.setCurrencies(items);
        currencyAdapter.notifyDataSetChanged();
        popupWindow.setContentView(popupBinding.getRoot());
        // Because the window was created focusable, it takes key input, which lets the search box
        // receive typing.
        popupWindow.showAsDropDown(v);
        popupBinding.searchInput.setFocusableInTouchMode(true);
        popupBinding.searchInput.setFocusable(true);
        popupBinding.searchInput.requestFocus();

        // toggleSoftInput flips the keyboard's current state, so it opens here only if it was
        // hidden.
        showKeyboard();
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit to the amount blanks both results, so results computed from an earlier amount
        // are not left on screen.
        binding.toResultText.setText("");
        binding.targetResultText.setText("");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        binding.fromCurrencyText.clearFocus();
        binding.toCurrencyText.clearFocus();
        binding.targetCurrencyText.clearFocus();
        hideKeyboard(binding.contentLayout);
        // Returning false leaves the touch unconsumed, so the content layout and its children
        // still handle it.
        return false;
    }

    /**
     * Returns currencies whose "chName" or "enName" field matches the trimmed query. "chName"
     * matches come first, then "enName" matches not already present (compared with equals), and
     * CurrencyStore sorts the merged list. Any exception from the searcher or a cast gives null.
     */
    private List<CurrencyInfo> search(String s) {
        String name = s.trim();
        List<Object> list = new ArrayList<>();
        List<Object> chNameSearchList;
        List<Object> enNameSearchList;
        List<CurrencyInfo> searchList = new ArrayList<>();
        // The currencies are copied into an Object list for the searcher, and the Objects it
        // returns are cast back to CurrencyInfo.
        list.addAll(currencyList);
        try {
            chNameSearchList = new CurrencySearcher().search(name, list, "chName");
            enNameSearchList = new CurrencySearcher().search(name, list, "enName");

            for (Object country : chNameSearchList) {
                searchList.add((CurrencyInfo) country);
            }

            for (int i=0;i<enNameSearchList.size();i++) {
                CurrencyInfo info = (CurrencyInfo) enNameSearchList.get(i);
                if(!searchList.contains(info)) {
                    searchList.add(info);
                }
            }
            CurrencyStore.sortCurrencies(searchList);
        } catch (Exception e) {
            e.printStackTrace();
            searchList = null;
        }
        return searchList;
    }

    /**
     * Linear lookup of the first entry with an equal code; returns "" when none matches.
     */
    private String getCurrencyName(String code) {
        String name = "";
        for (int i=0;i<currencyList.size(); i++) {
            CurrencyInfo info = currencyList.get(i);
            if (info.getCode().equals(code)) {
                name = info.getName();
                break;
            }
        }
        return name;
    }
}
