/*
 * Looks up rows of a comma-separated asset. Each column of the asset is loaded into its own list,
 * and all lists share a row index. Two tabs each run a search over those lists. The first tab's
 * search in searchByInput matches names by substring and codes or the dial code exactly. The
 * second tab's search in onClick matches the code column by substring, and falls back to the
 * short-code column when nothing matches. Matches are written as text blocks into resultText.
 * onCreate must load every list before any search runs. The click listeners are attached only
 * after a posted runnable has built suggestionPopup, because updatePopupPosition dereferences it.
 */
package ej.easyjoy.cal.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import ej.easyjoy.cal.R;
import ej.easyjoy.cal.adapter.popup.ItemSelectListener;
import ej.easyjoy.cal.adapter.popup.ListItem;
import ej.easyjoy.cal.util.AppUtils;
import ej.easyjoy.cal.view.CalEditText;
import ej.easyjoy.cal.view.FullScreenLinearLayout;
import ej.easyjoy.cal.view.SuggestionPopupView;
import ej.easyjoy.cal.view.TitleBarView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class MCCActivity extends BaseActivity implements View.OnClickListener {
    private CalEditText calInput;
    private TextView resultHint;
    private EditText primaryInput;
    private EditText secondaryInput;
    private TextView resultText;
    private TextView hintText;
    private ImageView tabIndicatorA;
    private ImageView tabIndicatorB;
    private View dropdownToggleB;
    private View dropdownToggleA;
    private FullScreenLinearLayout fullScreenLayout;
    private ScrollView resultScroll;
    private TextView tabTextA;
    private TextView tabTextB;

    private List<ListItem> suggestionItems;
    private SuggestionPopupView suggestionPopup;

    /**
     * Each of these lists holds one column of the same asset, in file order: code 0, short code 1,
     * English name 2, alt code 3, name 4, local name 5, dial code 6. Index i in every list
     * therefore refers to the same row, and both searches depend on that alignment.
     */
    private List<String> codeList;
    private List<String> shortCodeList;
    private List<String> localNameList;
    private List<String> altCodeList;
    private List<String> nameList;
    private List<String> englishNameList;

    /**
     * Set in onCreate to nameList for a Chinese locale and to englishNameList otherwise, then
     * handed to showSuggestionPopup.
     */
    private List<String> displayList;
    ArrayAdapter<String> dropdownAdapter;
    /**
     * Records the id of the last item picked from the suggestion popup.
     */
    private int selectedItemId;

    private View searchButton;
    private View secondSearchButton;
    /**
     * Created while the activity is constructed, so it posts to the main thread, where the views
     * can be touched.
     */
    private Handler handler = new Handler();
    /**
     * The primary input's watcher reposts this 200 ms after each change of two or more characters,
     * and removes any pending post first. Only the last change in a burst of typing reaches it.
     */
    private Runnable debounceRunnable = new Runnable() {
        @Override
        public void run() {

        }
    };
    private List<String> dialCodeList;

    /**
     * Index 0 shows the layout_search section and highlights tab A; any other value shows
     * layout_search_imei and tab B. updatePopupPosition reads tabIndicatorA's visibility to tell
     * which tab is active, so the indicator visibilities set here must stay in step with the
     * sections.
     */
    private void selectTab(int index) {
        if (index == 0) {
            tabTextA.setTextColor(getResources().getColor(R.color.text_black_selected));
            tabTextB.setTextColor(getResources().getColor(R.color.text_black_normal));
            findViewById(R.id.layout_search_imei).setVisibility(View.GONE);
            tabIndicatorA.setVisibility(View.VISIBLE);
            tabIndicatorB.setVisibility(View.INVISIBLE);
            findViewById(R.id.layout_search).setVisibility(View.VISIBLE);
        } else {
            tabTextB.setTextColor(getResources().getColor(R.color.text_black_selected));
            tabTextA.setTextColor(getResources().getColor(R.color.text_black_normal));
            findViewById(R.id.layout_search).setVisibility(View.GONE);
            findViewById(R.id.layout_search_imei).setVisibility(View.VISIBLE);
            tabIndicatorA.setVisibility(View.INVISIBLE);
            tabIndicatorB.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must run after layout, since target.getWidth() is 0 before the view is measured; onCreate
     * posts it for that reason. The popup is 60% of the screen width (1080 px gives 648) and
     * starts with an empty item list. Picking an item copies its text into primaryInput, moves the
     * cursor to the end and stores the item id.
     */
    private void showSuggestionPopup(TextView target, List<String> data) {
        int popupWidth = (int) (AppUtils.getScreenWidth(this) * 0.6f);
        AppUtils.hideKeyboard(this);

        primaryInput.getText().toString();

        suggestionItems = new ArrayList<>();

        suggestionPopup = new SuggestionPopupView(this, target.getWidth(), popupWidth, suggestionItems);
        suggestionPopup.setGravity(Gravity.LEFT);
        suggestionPopup.setOnClickListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(ListItem item) {
                selectedItemId = item.id;
                primaryInput.setText(item.text);
                primaryInput.setSelection(item.text.length());
                suggestionPopup.hide();
            }
        });
        // Hidden before it is attached, so it stays invisible until updatePopupPosition calls
        // showAt.
        suggestionPopup.hide();
        // addContentView layers the popup over the layout that is already set, instead of
        // replacing it.
        addContentView(suggestionPopup, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        fullScreenLayout.setWatchView(suggestionPopup);
        // A tap on the surrounding layout hides the primary input's keyboard.
        fullScreenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput(primaryInput);
            }
        });
        fullScreenLayout.setEditList(primaryInput);
    }

    /**
     * Each loader opens the asset whose name comes from the "daima" config value and reads it line
     * by line. Every line is split on commas and one field is taken. A line "a,b,c,d,e,f,g" adds
     * "a" here, "b" to the short codes, "c" to the English names and "g" to the dial codes. If an
     * IOException occurs, the rows read so far are returned, possibly none.
     */
    private List<String> loadCodeList() {
        List<String> result = new ArrayList<>();
        try {
            InputStream inputStream = getAssets().open(AppUtils.getConfigValue(this, "daima"));
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] ss = line.split(",");
                result.add(ss[0]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private List<String> loadShortCodeList() {
        List<String> result = new ArrayList<>();
        try {
            InputStream inputStream = getAssets().open(AppUtils.getConfigValue(this, "daima"));
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] ss = line.split(",");
                result.add(ss[1]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private List<String> loadLocalNameList() {
        List<String> result = new ArrayList<>();
        try {
            InputStream inputStream = getAssets().open(AppUtils.getConfigValue(this, "daima"));
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] ss = line.split(",");
                result.add(ss[5]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private List<String> loadAltCodeList() {
        List<String> result = new ArrayList<>();
        try {
            InputStream inputStream = getAssets().open(AppUtils.getConfigValue(this, "daima"));
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] ss = line.split(",");
                result.add(ss[3]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Rows with fewer than seven fields add "" instead, which keeps this list the same length as
     * the others. split(",") drops trailing empty fields, so "a,b,c,d,e,f," yields six fields and
     * also adds "". searchByInput leaves out the dial line when this value is empty.
     */
    private List<String> loadDialCodeList() {
        List<String> result = new ArrayList<>();
        try {
            InputStream inputStream = getAssets().open(AppUtils.getConfigValue(this, "daima"));
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] ss = line.split(",");
                if (ss.length < 7) {
                    result.add("");
                } else {
                    result.add(ss[6]);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private List<String> loadNameList() {
        List<String> result = new ArrayList<>();
        try {
            InputStream inputStream = getAssets().open(AppUtils.getConfigValue(this, "daima"));
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] ss = line.split(",");
                result.add(ss[4]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private List<String> loadEnglishNameList() {
        List<String> result = new ArrayList<>();
        try {
            InputStream inputStream = getAssets().open(AppUtils.getConfigValue(this, "daima"));
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] ss = line.split(",");
                result.add(ss[2]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Empty input and input of one character are rejected with different toasts. Every row is then
     * tested, and each matching row adds a text block to the result.
     */
    private void searchByInput() {
        if (TextUtils.isEmpty(primaryInput.getText())) {
            Toast.makeText(this, getResources().getString(R.string.input_null), Toast.LENGTH_SHORT).show();
            return;
        }
        if (primaryInput.getText().length() < 2) {
            Toast.makeText(this, getResources().getString(R.string.input_cannot_be_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        String keywords = primaryInput.getText().toString();

        resultText.setText("");

        // result collects all the blocks; it is appended to resultText once, after the loop.
        String result = "";
        List<Integer> ss = new ArrayList<>();

        // charAt(0) cannot fail here, because the length check above guarantees at least two
        // characters. Input "86" becomes "+86" and can equal a dial code of "+86". Input "+86" is
        // used unchanged.
        String temp = keywords;
        if(keywords.charAt(0) != '+') {
            temp = "+" + keywords;
        }
        // A row matches when the keyword is contained, ignoring case, in the name, local name or
        // alt code. It also matches when it equals the code or short code, or when the
        // plus-prefixed form equals the dial code.
        for (int i = 0; i < nameList.size(); i++) {
            if (nameList.get(i).toUpperCase().contains(keywords.toUpperCase())
                    || nameList.get(i).contains(keywords.toUpperCase())
                    || localNameList.get(i).toUpperCase().contains(keywords.toUpperCase())
                    || altCodeList.get(i).toUpperCase().contains(keywords.toUpperCase())
                    || codeList.get(i).toUpperCase().equals(keywords.toUpperCase()) || shortCodeList.get(i).toUpperCase().equals(keywords.toUpperCase())
                    || dialCodeList.get(i).toUpperCase().equals(temp.toUpperCase())
            ) {
                if (!dialCodeList.get(i).toUpperCase().equals(temp.toUpperCase())
                        && !codeList.get(i).toUpperCase().equals(keywords.toUpperCase())) {
                    shortCodeList.get(i).toUpperCase().equals(keywords.toUpperCase());
                }

                // Inserts a blank line between blocks, but not before the first one.
                if (!TextUtils.isEmpty(result)) {
                    result += "\n\n";
                }

                ss.add(i);

                // The local-name line is left out when it equals the name, and the alt line when
                // it equals the English name. This avoids printing the same value twice.
                result += getString(R.string.mobile_country) + "   " + nameList.get(i) + "\n"
                        + (localNameList.get(i).equals(nameList.get(i)) ? "" : getString(R.string.mobile_local_country) + "   " + localNameList.get(i) + "\n")
                        + getString(R.string.mobile_country_english) + "   " + englishNameList.get(i) + "\n"
                        + (altCodeList.get(i).equals(englishNameList.get(i)) ? "" : getString(R.string.mobile_country_local) + "   " + altCodeList.get(i) + "\n")
                        + getString(R.string.mobile_code) + "   " + codeList.get(i) + "\n"
                        + getString(R.string.mobile_short_code) + "   " + shortCodeList.get(i) + "\n"
                        + (TextUtils.isEmpty(dialCodeList.get(i)) ? "" : getString(R.string.mobile_dial_area_code) + "   " + dialCodeList.get(i)) + "\n";

            }
        }
        resultText.append(result);

        // Nothing matched, so a not-found message is shown instead of an empty area.
        if (TextUtils.isEmpty(resultText.getText().toString())) {
            resultText.append(getString(R.string.mobile_no_found));
        }
        resultHint.setVisibility(View.GONE);
        // Delayed so the scroll runs after the TextView has laid out its new text; scrolling at
        // once could act on the old content height.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                resultScroll.scrollTo(0, 0);
            }
        }, 100);
    }

    /**
     * Places the popup at the left edge of the active tab's input, just below its bottom. For an
     * input at screen y 300 with height 120, y is 420. With a 72 px status bar on API 21 or later,
     * y becomes 348.
     */
    private void updatePopupPosition() {
        View target = tabIndicatorA.getVisibility() == View.VISIBLE ? primaryInput : secondaryInput;

        int[] location = new int[2];
        target.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1] + target.getHeight();
        if (Build.VERSION.SDK_INT >= 21) {
            //5.0以上去掉状态栏高度
            y = y - AppUtils.getStatusBarHeight(this);
        }

        suggestionPopup.getWidth();

        suggestionPopup.showAt(x, y);
    }

    @Override
    public void onClick(View v) {
        // Tab clicks switch sections. Either dropdown toggle hides the keyboard and shows the
        // popup under the active input.
        if (v == tabTextA) {
            selectTab(0);
        } else if (v == tabTextB) {
            selectTab(1);
        } else if (v == dropdownToggleA || v == dropdownToggleB) {
            hideSoftInput(primaryInput);
            updatePopupPosition();
        } else if (v == secondaryInput) {
        } else if (v == searchButton) {
            // Focus is cleared before searching, and the keyboard is hidden afterwards.
            primaryInput.clearFocus();
            searchByInput();
            hideSoftInput(primaryInput);
        } else if (v == secondSearchButton) {
            // Requires at least two characters, the same minimum as the first tab.
            if (TextUtils.isEmpty(secondaryInput.getText()) || secondaryInput.getText().toString().length() < 2 || secondaryInput.getText().length() < 2) {
                Toast.makeText(this, getResources().getString(R.string.input_cannot_be_empty), Toast.LENGTH_SHORT).show();
                return;
            }
            secondaryInput.clearFocus();

            String keywords = secondaryInput.getText().toString();
            resultText.setText("");

            // found tracks whether the first pass matched; the fallback pass below depends on it.
            boolean found = false;
            for (int i = 0; i < codeList.size(); i++) {
                Log.i("", "vbnm = " + codeList.get(i) + "," + keywords);
                // Case-sensitive substring match on the code column. Keyword "46" matches a code
                // "460", and that row's block lists its dial code.
                if (codeList.get(i).contains(keywords)) {
                    if (!TextUtils.isEmpty(resultText.getText())) {
                        resultText.append("\n\n");
                    }
                    resultText.append(getString(R.string.mobile_code) + "   " + codeList.get(i) + "\n"
                            + getString(R.string.mobile_short_code) + "   " + shortCodeList.get(i) + "\n"
                            + getString(R.string.mobile_country) + "   " + nameList.get(i) + "\n"
                            + getString(R.string.mobile_local_country) + "   " + localNameList.get(i) + "\n"
                            + getString(R.string.mobile_country_english) + "   " + englishNameList.get(i) + "\n"
                            + getString(R.string.mobile_dial_area_code) + "   " + dialCodeList.get(i) + "\n");
                    found = true;
                }
            }
            // Short codes are searched only when no code matched. Their blocks have no spacing
            // after the labels and show the alt code in place of the dial code.
            if (!found) {

                for (int i = 0; i < shortCodeList.size(); i++) {
                    Log.i("", "vbnm = " + codeList.get(i) + "," + keywords);
                    if (shortCodeList.get(i).contains(keywords)) {
                        if (!TextUtils.isEmpty(resultText.getText())) {
                            resultText.append("\n\n");
                        }
                        resultText.append(getString(R.string.mobile_code) + codeList.get(i) + "\n"
                                + getString(R.string.mobile_short_code) + shortCodeList.get(i) + "\n"
                                + getString(R.string.mobile_country) + nameList.get(i) + "\n"
                                + getString(R.string.mobile_local_country) + localNameList.get(i) + "\n"
                                + getString(R.string.mobile_country_english) + englishNameList.get(i) + "\n"
                                + getString(R.string.mobile_country_local) + altCodeList.get(i) + "\n");
                    }
                }
            }
            // Either pass may leave the area empty, and then the not-found message is shown.
            if (TextUtils.isEmpty(resultText.getText().toString())) {
                resultText.append(getString(R.string.mobile_no_found));
            }

        }
    }

    @Override
    @SuppressLint("WrongViewCast")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists are loaded below before anything else can run a search, because every search
        // indexes all seven of them by row.
        setContentView(R.layout.ac_mobi);

        primaryInput = findViewById(R.id.edit_search);
        secondaryInput = findViewById(R.id.edit_search_imei);
        searchButton = findViewById(R.id.btn_search);
        secondSearchButton = findViewById(R.id.btn_search_imei);
        tabTextA = findViewById(R.id.tab_text_a);
        tabTextB = findViewById(R.id.tab_text_b);
        tabIndicatorA = findViewById(R.id.tab_indicator_a);
        tabIndicatorB = findViewById(R.id.tab_indicator_b);
        dropdownToggleA = findViewById(R.id.dropdown_toggle_a);
        dropdownToggleB = findViewById(R.id.dropdown_toggle_b);
        resultHint = findViewById(R.id.tv_search_hint);
        resultScroll = (ScrollView) findViewById(R.id.tv_result_scroll);
        fullScreenLayout = findViewById(R.id.display_layout);
        calInput = findViewById(R.id.input);
        resultText = (TextView) findViewById(R.id.tv_result);
        hintText = (TextView) findViewById(R.id.tv_hint);

        // All seven loaders read the same asset, so all the lists have the same row count.
        dialCodeList = loadDialCodeList();
        codeList = loadCodeList();
        shortCodeList = loadShortCodeList();
        localNameList = loadLocalNameList();
        altCodeList = loadAltCodeList();
        nameList = loadNameList();
        englishNameList = loadEnglishNameList();

        List<String> codes = new ArrayList<>();
        for (String code: codeList) {
            if(!codes.contains(code)) {
                codes.add(code);
            }
        }

        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        titleBarView.setTitle(getResources().getString(R.string.mobile_code_title));

        // dropdownAdapter is built over nameList, so it follows the same row order.
        dropdownAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, nameList);
        dropdownAdapter.setDropDownViewResource(R.layout.simple_dropdown_item_1line);

        // The posted runnable below replaces this listener with the activity itself.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // Chooses the popup's source list by locale; see displayList.
        displayList = AppUtils.isChineseLocale(this) ? nameList : englishNameList;

        selectTab(0);

        // Posted so it runs after the first layout pass, when primaryInput has a width. Clicks are
        // wired only here, so no toggle can reach updatePopupPosition before suggestionPopup
        // exists.
        primaryInput.post(new Runnable() {
            @Override
            public void run() {
                showSuggestionPopup(primaryInput, displayList);
                dropdownToggleA.setOnClickListener(MCCActivity.this);
                dropdownToggleB.setOnClickListener(MCCActivity.this);
                tabTextA.setOnClickListener(MCCActivity.this);
                tabTextB.setOnClickListener(MCCActivity.this);
                secondSearchButton.setOnClickListener(MCCActivity.this);
                secondaryInput.setOnClickListener(MCCActivity.this);
                searchButton.setOnClickListener(MCCActivity.this);
            }
        });
        primaryInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        primaryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change cancels the pending debounce post, so only the latest edit can
                // schedule it.
                handler.removeCallbacks(debounceRunnable);
                // A newline, as from the Enter key, is stripped and the cursor moved to the end.
                // The search button is then clicked. setText re-enters this method, but the text
                // no longer contains "\n", so the newline branch runs at most once per change.
                if (s.toString().contains("\n")) {
                    primaryInput.setText(primaryInput.getText().toString().replaceAll("\n", ""));
                    primaryInput.setSelection(primaryInput.getText().toString().length());
                    searchButton.performClick();
                } else if (s != null && s.length() >= 2) {
                    handler.postDelayed(debounceRunnable, 200);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        secondaryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same newline handling as the primary input, but it triggers the second search
                // and posts no debounce.
                if (s.toString().contains("\n")) {
                    secondaryInput.setText(secondaryInput.getText().toString().replaceAll("\n", ""));
                    secondaryInput.setSelection(secondaryInput.getText().toString().length());
                    secondSearchButton.performClick();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
}
