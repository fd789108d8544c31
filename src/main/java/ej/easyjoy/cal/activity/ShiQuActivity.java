/*
 * Reads one asset of comma-separated lines into two index-aligned lists, codes from the first
 * field and names from the second, and offers two tabs over them. The first tab searches names by
 * substring and prints each match with its code. The second tab picks one distinct code from a
 * popup list and prints every name filed under that code. selectTab swaps the visible panels and
 * rebuilds the shared popup for the active tab's anchor view; showPopupBelow opens it under that
 * anchor, and a selection writes back firstIndex or secondIndex. Click listeners are attached only
 * after the first popup exists.
 */
package ej.easyjoy.cal.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import ej.easyjoy.cal.R;
import ej.easyjoy.cal.adapter.PopupListAdapter.ItemSelectListener;
import ej.easyjoy.cal.adapter.PopupListAdapter.ListItem;
import ej.easyjoy.cal.util.AppUtils;
import ej.easyjoy.cal.view.CalEditText;
import ej.easyjoy.cal.view.ItemPopup;
import ej.easyjoy.cal.view.KeyboardPanel;
import ej.easyjoy.cal.view.TitleBarView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ShiQuActivity extends BaseActivity implements View.OnClickListener {

    private EditText searchEdit;
    private TextView selectedText;
    private View searchButton, lookupButton;
    private TextView firstTab, secondTab;
    /**
     * names and codes share indices, one entry per asset line; keys holds each code once, in
     * first-seen order, and secondIndex indexes into it.
     */
    private List<String> names = new ArrayList<>();
    private List<String> codes = new ArrayList<>();
    private List<String> keys = new ArrayList<>();
    private TextView resultText;
    private TextView emptyHint;
    private ImageView firstArrow, secondArrow;
    private KeyboardPanel keyboardPanel;
    private View resetFirst, resetSecond;
    private CalEditText numberInput;
    ArrayAdapter<String> dropDownAdapter;

    /**
     * firstIndex and secondIndex record the last popup choice for each tab. Both start at 0, which
     * matches the initial text of selectedText because keys.get(0) is codes.get(0).
     */
    private int firstIndex, secondIndex;

    /**
     * One popup instance serves both tabs and is replaced on every tab switch, so its items always
     * come from the active tab's list.
     */
    private ItemPopup popup;
    private List<ListItem> popupItems;

    /**
     * Index 0 shows the name-search panel and any other value shows the code-lookup panel; the
     * visible arrow later tells showPopupBelow which tab is active.
     */
    private void selectTab(int i) {
        if (i == 0) {
            firstTab.setTextColor(isColorTheme() ? getResources().getColor(R.color.top_bg) : getResources().getColor(R.color.top_bg_gray));
            secondTab.setTextColor(getResources().getColor(R.color.search_empty));
            findViewById(R.id.second_list).setVisibility(View.GONE);
            firstArrow.setVisibility(View.VISIBLE);
            secondArrow.setVisibility(View.INVISIBLE);
            findViewById(R.id.frist_list).setVisibility(View.VISIBLE);
            // Posted so the popup is built after layout, when the anchor's getWidth() is no longer
            // 0 and can size the popup.
            searchEdit.post(new Runnable() {
                @Override
                public void run() {
                    setupPopup(searchEdit, names);
                }
            });
        } else {
            secondTab.setTextColor(isColorTheme() ? getResources().getColor(R.color.top_bg) : getResources().getColor(R.color.top_bg_gray));
            firstTab.setTextColor(getResources().getColor(R.color.search_empty));
            findViewById(R.id.frist_list).setVisibility(View.GONE);
            findViewById(R.id.second_list).setVisibility(View.VISIBLE);
            firstArrow.setVisibility(View.INVISIBLE);
            secondArrow.setVisibility(View.VISIBLE);
            selectedText.post(new Runnable() {
                @Override
                public void run() {
                    setupPopup(selectedText, keys);
                }
            });
        }
    }

    /**
     * Builds a fresh popup from data, wrapping each entry in a ListItem whose index is its list
     * position, so a selection maps straight back into names or keys.
     */
    private void setupPopup(final TextView key, List<String> data) {
        Log.i("", "aaaaa = " + key.getWidth());
        // Sixty percent of the screen height, so a screen 1200 px high gives 720; it is passed
        // beside the anchor's width when the popup is created.
        int poWidth = (int)(AppUtils.getScreenHeight(this) * 0.6f);
        AppUtils.getScreenWidth(this);
        popupItems = new ArrayList<>();
        for (int i = 0; i < data.size(); i ++) {
            popupItems.add(new ListItem(i, data.get(i)));
        }
        popup = new ItemPopup(this, key.getWidth(), poWidth,  popupItems);
        popup.setItemGravity(3);
        popup.setOnItemSelectListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(ListItem item) {
                // The anchor's identity decides which tab the choice belongs to.
                if (key == searchEdit) {
                    firstIndex = item.index;
                    searchEdit.setText(item.text);
                }
                else {
                    secondIndex = item.index;
                    selectedText.setText(item.text);
                }
                popup.dismiss();

            }
        });
    }

    /**
     * Linear scan, so de-duplicating n codes in onCreate costs up to about n*n/2 comparisons.
     */
    private boolean containsIgnoreCase(List<String> list, String key) {
        for (String str : list ) {
            if (str.equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each line must contain a comma; a line without one has no parts[1] and throws
     * ArrayIndexOutOfBoundsException, which the IOException handler does not catch.
     */
    private List<String> loadNames() {
        List<String> list = new ArrayList<>();
        try {
            InputStream is = getAssets().open(AppUtils.getAssetName(this, "shiqu"));
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String line = null;
            while((line = br.readLine()) != null) {
                String parts[] = line.split(",");
                list.add(parts[1]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Starts from the localized prefix, appends every name whose code equals the selected key
     * followed by U+3001, then cuts the last character to drop the trailing separator. Example:
     * names A and B under the key give prefix + "A、B".
     */
    private String buildResultText() {
        String text = getResources().getString(R.string.sheng_details);
        String key = keys.get(secondIndex);
        for (int i = 0; i < codes.size(); i ++) {
            if (codes.get(i).equals(key)) {
                text = text + names.get(i) + "\u3001";
            }
        }
        text = text.substring(0, text.length() - 1);
        return text;
    }

    /**
     * Reads the same asset as loadNames, so position i here pairs with position i there.
     */
    private List<String> loadCodes() {
        List<String> list = new ArrayList<>();
        try {
            InputStream is = getAssets().open(AppUtils.getAssetName(this, "shiqu"));
            BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line = null;
            while((line = br.readLine()) != null) {
                String parts[] = line.split(",");
                list.add(parts[0]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * A visible first arrow means tab 0 is active, so the popup anchors to searchEdit; otherwise
     * it anchors to selectedText.
     */
    private void showPopupBelow() {
        TextView key = null;
        if (firstArrow.getVisibility() == View.VISIBLE) {
            key = searchEdit;
        }
        else {
            key = selectedText;
        }
        int[] location = new int[2];
        key.getLocationOnScreen(location);
        int x = location[0];
        // Places the popup's top-left corner at the anchor's bottom-left corner in screen
        // coordinates.
        int y = location[1] + key.getHeight();
        popup.measureWidth();
        popup.showAt(key, x, y);
    }

    @Override
    public void onClick(View v) {
        if (v == firstTab) {
            selectTab(0);
        }
        else if(v == secondTab) {
            selectTab(1);
        } 
        else if (v == resetFirst || v == resetSecond || v == selectedText) {
            hideKeyboard(searchEdit);
            showPopupBelow();
        }
        else if (v == searchButton) {
            String key = searchEdit.getText().toString();
            if (TextUtils.isEmpty(key)) {
                Toast.makeText(this, getResources().getString(R.string.input_null), Toast.LENGTH_SHORT).show();
                return;
            }
            searchEdit.clearFocus();
            resultText.setText("");
            // Matching is a case-sensitive substring test; every hit is appended as its code, then
            // its name.
            for(int i = 0; i <  names.size(); i ++) {
                if (!names.get(i).contains(key)) {
                    continue;
                }
                else {
                    // The first match goes in without a leading blank line; each later one is
                    // separated from the previous by one.
                    if (!TextUtils.isEmpty(resultText.getText())) {
                        resultText.append("\n\n");
                    }
                    resultText.setVisibility(View.VISIBLE);
                    resultText.append(codes.get(i) + "\n" + names.get(i));
                    emptyHint.setVisibility(View.GONE);
                }
            }
            resultText.setVisibility(View.VISIBLE);
            // Nothing matched, so the not-found hint fills the empty result.
            if (TextUtils.isEmpty(resultText.getText().toString())) {
                resultText.append(getString(R.string.s_null_hint));
            }
            hideKeyboard(searchEdit);
        }
        else if (v == lookupButton) {
            // The label only ever holds its initial code or a value chosen from keys, so
            // secondIndex is what actually picks the key.
            String key = selectedText.getText().toString();
            if (TextUtils.isEmpty(key)) {
                Toast.makeText(this, getResources().getString(R.string.input_null), Toast.LENGTH_SHORT).show();
                return;
            }
            selectedText.clearFocus();
            for (int i = 0; i < codes.size(); i ++) {
                // Each pass writes the same text: the selected key, a blank line, then the joined
                // names.
                resultText.setText(keys.get(secondIndex) +  "\n\n" + buildResultText());
            }
            resultText.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(resultText.getText().toString())) {
                resultText.append(getString(R.string.s_null_hint));
            }
            hideKeyboard(selectedText);
        }
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shiqu);
        searchEdit = (EditText) findViewById(R.id.search);
        selectedText = (TextView) findViewById(R.id.details);
        searchButton = findViewById(R.id.search_button);
        lookupButton = findViewById(R.id.lookup_button);
        firstTab = (TextView) findViewById(R.id.first_tab);
        secondTab = (TextView) findViewById(R.id.second_tab);
        firstArrow = (ImageView) findViewById(R.id.first_bottom);
        secondArrow = (ImageView) findViewById(R.id.second_bottom);
        resetFirst = findViewById(R.id.first_delete);
        resetSecond = findViewById(R.id.second_delete);
        numberInput = (CalEditText) findViewById(R.id.number_input);
        resultText = (TextView) findViewById(R.id.result);
        emptyHint = (TextView) findViewById(R.id.search_null);
        // codes must be loaded before keys is derived from it.
        codes = loadCodes();
        keys = new ArrayList<>();
        // Keeps the first spelling of each code and skips later ones that differ only in letter
        // case.
        for(String str : codes) {
            if (!containsIgnoreCase(keys, str)) {
                keys.add(str);
            }
        }
        TitleBarView t = (TitleBarView) findViewById(R.id.title_bar);
        t.setTitle(getResources().getString(R.string.shi_qu));
        names = loadNames();
        dropDownAdapter = new ArrayAdapter<String>(this, R.layout.spinner_layout, names);
        dropDownAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        resultText.setVisibility(View.GONE);
        emptyHint.setVisibility(View.GONE);
        // Throws if the asset yielded no lines, since codes.get(0) needs at least one entry.
        selectedText.setText(codes.get(0));
        selectTab(0);
        // Listeners are attached in the same posted runnable that creates the first popup, so no
        // click can reach showPopupBelow while popup is still null.
        searchEdit.post(new Runnable() {
            @Override
            public void run() {
                setupPopup(searchEdit, names);
                resetFirst.setOnClickListener(ShiQuActivity.this);
                resetSecond.setOnClickListener(ShiQuActivity.this);
                firstTab.setOnClickListener(ShiQuActivity.this);
                secondTab.setOnClickListener(ShiQuActivity.this);
                searchButton.setOnClickListener(ShiQuActivity.this);
                selectedText.setOnClickListener(ShiQuActivity.this);
                lookupButton.setOnClickListener(ShiQuActivity.this);
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An Enter key inserts a newline, which is stripped before the search runs, so
                // Enter acts as the search button. The setText call re-enters this watcher, but
                // the text then has no newline, so it does not recurse.
                if (s.toString().contains("\n")) {
                    searchEdit.setText(searchEdit.getText().toString().replaceAll("\n", ""));
                    searchEdit.setSelection(searchEdit.getText().toString().length());
                    searchButton.performClick();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyboardPanel != null) {
                    keyboardPanel.show();
                }
            }
        });
    }
}
