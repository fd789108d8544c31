/*
 * Converts a typed whole number between bases, mapping popup positions 0 to 4 to bases 2, 8, 10,
 * 16 and 32. A popup picks the source base and sets the input's allowed characters, length limits
 * and keyboard type, and a TextWatcher strips any character that base does not allow. The convert
 * button calls updateResults, which rebuilds the result list without the source base. It then
 * fills each row by parsing the input into a long with parseBase and printing it with toBase.
 * baseIndex is the shared state that ties the popup, the watcher and the conversion together.
 */
package ej.easyjoy.cal.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ej.easyjoy.cal.R;
import ej.easyjoy.cal.adapter.PopupListAdapter.ItemSelectListener;
import ej.easyjoy.cal.adapter.PopupListAdapter.ListItem;
import ej.easyjoy.cal.adapter.ResultAdapter;
import ej.easyjoy.cal.util.AppUtils;
import ej.easyjoy.cal.view.CalEditText;
import ej.easyjoy.cal.view.ItemPopup;
import ej.easyjoy.cal.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class SystemActivity extends BaseActivity implements View.OnClickListener {

    /**
     * A digit's value is its position here, so 'a' is 10 and 'v' is 31; toBase reads it as a
     * table, and parseBase reads the same characters through DIGITS.
     */
    private static char[] DIGIT_CHARS =
            "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    private static String DIGITS =
            "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Allowed input characters per baseIndex: binary, octal, decimal, hex in both cases, and base
     * 32 in lower case only.
     */
    private static String[] ALLOWED_CHARS = {"01", "01234567", "0123456789", "0123456789abcdefABCDEF", "0123456789abcdefghijklmnopqrstuv"};

    private View baseSelector;
    private View closeButton, bottomBar;
    private CalEditText numberInput;
    private TextView convertButton;
    private TextView baseLabel;
    private RecyclerView resultList;
    private ResultAdapter resultAdapter;
    private List<ResultAdapter.ResultItem> resultItems = new ArrayList<>();
    private List<String> baseNames = new ArrayList<>();

    private ArrayAdapter<String> baseAdapter;

    private ItemPopup basePopup;
    private List<ListItem> popupItems;
    /**
     * Bases 10 and 16 go through Long.parseLong. Other bases sum digit values from the rightmost
     * character, each weighted by the next power of the base. Example: "101" in base 2 is 1*1 +
     * 0*2 + 1*4 = 5.
     */
    public static long parseBase(String numberStr, int base) {
        char[] charArray = numberStr.toCharArray();
        long testResult = 0;
        int i = charArray.length;
        if (base == 10) {
            return Long.parseLong(numberStr);
        }
        else if (base == 16) {
            return Long.parseLong(numberStr, 16);
        }
        // total holds the base raised to the current position, starting at base^0 = 1.
        long total = 1;
        while (--i >= 0) {
            testResult += DIGITS.indexOf(charArray[i]) * total;
            total *= base;
        }
        return testResult;
    }

    /**
     * Collects remainders least significant first, then pops the stack to print the most
     * significant first. Example: 5 in base 2 pushes 1, 0, 1 and pops "101".
     */
    public static String toBase(long number, int base) {
        long last = number;
        Stack<Character> stack = new Stack<>();
        StringBuilder sb = new StringBuilder(0);

        while (last != 0) {
            stack.add(DIGIT_CHARS[new Long(last % base).intValue()]);
            last /= base;
        }

        while (!stack.isEmpty()) {
            sb.append(stack.pop());
        }

        // A zero input never enters the loop, so "0" is returned instead of an empty string.
        if (sb.length() == 0) {
            return "0";
        }
        return sb.toString();
    }

    @Override
    public void onClick(View v) {
        if (v == closeButton) {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * srcbase is the popup position of the source base. Example: hex input FF parses to 255,
     * giving 11111111, 377, 255 and 7V for the other rows; the base-32 row gets lower-case 7v from
     * toBase before upper-casing.
     */
    private void updateResults(int srcbase) {
        String number = numberInput.getText().toString();
        Log.d("dev...", "number=" + number);
        // Empty input shows the empty placeholder and hides the list rather than parsing nothing.
        if (TextUtils.isEmpty(number)) {
            findViewById(R.id.empty_text).setVisibility(View.VISIBLE);
            resultList.setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.empty_text).setVisibility(View.GONE);
        // Rebuilds the rows first, so the loop below visits only the target bases.
        fillResults(srcbase);
        int base = 10;
        if (srcbase == 0) {
            base = 2;
        }
        else if (srcbase == 1) {
            base = 8;
        }
        else if (srcbase == 3) {
            base = 16;
        }
        else if (srcbase == 4) {
            base = 32;
        }
        else if (srcbase == 2) {
            base = 10;
        }
        String result = "";
        for (int i = 0; i < resultItems.size(); i ++) {
            // The row's index is its position in baseNames, not in resultItems, so it still names
            // the target base after the source row was skipped.
            int index = resultItems.get(i).index;
            if (index == 0) {
                result = SystemActivity.toBase(SystemActivity.parseBase(number, base), 2);
            }
            else if (index == 1) {
                result = SystemActivity.toBase(SystemActivity.parseBase(number, base), 8);
            }
            else if (index == 2) {
                result = SystemActivity.toBase(SystemActivity.parseBase(number, base), 10);
            }
            else if (index == 3) {
                result = SystemActivity.toBase(SystemActivity.parseBase(number, base), 16);
            }
            else if (index == 4) {
                result = SystemActivity.toBase(SystemActivity.parseBase(number, base), 32);
            }
            result = result.toUpperCase();
            resultItems.get(i).setValue(result);
        }
        resultAdapter.notifyDataSetChanged();

    }

    /**
     * Lists every base except the one at index, each with the placeholder value "0" and its
     * original position kept as the row index.
     */
    private void fillResults(int index){
        resultItems.clear();
        for (int i = 0; i < baseNames.size(); i ++) {
            if (i == index) {
                continue;
            }
            resultItems.add(new ResultAdapter.ResultItem(i, baseNames.get(i), "0"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system);
        baseSelector = findViewById(R.id.base_select);
        convertButton = (TextView) findViewById(R.id.convert_button);
        baseLabel = (TextView) findViewById(R.id.convert_base);
        closeButton = findViewById(R.id.close);
        numberInput = (CalEditText) findViewById(R.id.number_input);
        bottomBar = findViewById(R.id.bottom);
        resultList = (RecyclerView) findViewById(R.id.base_list);
        String[] bases = getResources().getStringArray(R.array.bases);
        for (int i = 0; i < bases.length; i ++) {
            baseNames.add(bases[i]);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        resultList.setLayoutManager(layoutManager);
        resultAdapter = new ResultAdapter(this, resultItems);
        // Convert uses the base chosen in the popup and hides the keyboard after filling the list.
        convertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultList.setVisibility(View.VISIBLE);
                updateResults(baseIndex);
                hideKeyboard(numberInput);
                numberInput.clearFocus();
            }
        });

        baseAdapter = new ArrayAdapter<String>(this, R.layout.spinner_layout_1, bases);
        baseAdapter.setDropDownViewResource(R.layout.spinner_dropdown_1);
        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String textStr = s.toString();
                // Filtering follows the current base; the popup handler clears the text whenever
                // the base changes.
                String allowChars = ALLOWED_CHARS[baseIndex];
                boolean changed = false;
                for (int i = 0; i < textStr.length(); ) {
                    if (allowChars.indexOf(textStr.charAt(i)) < 0) {
                        changed = true;
                        // String.replace drops every occurrence of that character at once, not
                        // just this one.
                        textStr = textStr.replace(String.valueOf(textStr.charAt(i)),  "");
                        // the next character has moved into this position, so check it again
                        continue;
                    }
                    i++;
                }
                // setText re-enters this watcher with the filtered text, which then passes through
                // unchanged.
                if (changed) {
                    numberInput.setText(textStr);
                    numberInput.setSelection(textStr.length());
                }
                if (s != null) {
                    textStr = s.toString();
                    boolean containsLower = false;
                    for (int i = 0; i < textStr.length(); i++) {
                        if ("abcdef".indexOf(textStr.charAt(i)) >= 0) {
                            containsLower = true;
                            break;
                        }
                    }
                    // Upper-cases a to f in hex only, where both cases are allowed, so the
                    // re-entered pass leaves the text unchanged. Base 32 keeps its lower-case
                    // digits, the only ones ALLOWED_CHARS and DIGITS give it.
                    if (containsLower && baseIndex == 3) {
                        textStr = textStr.toUpperCase();
                        numberInput.setText(textStr);
                        numberInput.setSelection(textStr.length());
                    }
                }
            }
        });
        baseSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(numberInput);
                showBasePopup();
            }
        });
        resultList.setAdapter(resultAdapter);
        TitleBarView title = (TitleBarView) findViewById(R.id.title_bar);
        title.setTitle(getResources().getString(R.string.go_other_base));
        // Starts with base 0 as the source, matching baseIndex's default, so the first base never
        // appears as a target row.
        fillResults(0);
        setupBasePopup();
        // These initial limits match the binary branch of the popup handler, since baseIndex
        // starts at 0.
        numberInput.setDecimalMaxBit(4);
        numberInput.setIntegerMaxBit(30);
        resultList.setVisibility(View.GONE);
    }

    /**
     * Position of the source base in baseNames and ALLOWED_CHARS; it stays 0 until the popup
     * changes it.
     */
    private int baseIndex;
    private void setupBasePopup() {
        popupItems = new ArrayList<>();
        for (int i = 0; i < baseNames.size(); i ++) {
            StringBuilder name = new StringBuilder(baseNames.get(i));
            // Cuts from the colon up to, but not including, the closing parenthesis, so "ab:cd)"
            // becomes "ab)"; names without a colon stay as they are.
            if (name.indexOf(":") >= 0) {
                name = name.replace(name.indexOf(":"), name.indexOf(")"), "");
            }
            if (i == baseIndex) {
                baseLabel.setText(name.toString());
            }
            popupItems.add(new ListItem(i, name.toString()));
        }
        // The popup is 60 percent of the screen wide and as tall as its content.
        basePopup = new ItemPopup(this, (int)(AppUtils.getScreenWidth(this) * 0.6F), ViewGroup.LayoutParams.WRAP_CONTENT, popupItems);
        basePopup.setItemGravity(3);
        basePopup.setOnItemSelectListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(ListItem item) {
                baseIndex = item.index;
                // The label shows the full entry from baseNames, not the shortened popup text.
                baseLabel.setText(baseNames.get(baseIndex));
                basePopup.dismiss();
                // Clearing the input keeps digits typed for the old base from being read in the
                // new one.
                numberInput.setText("");
                if (baseIndex == 0) {
                    numberInput.setDecimalMaxBit(4);
                    numberInput.setIntegerMaxBit(30);
                }
                else {
                    numberInput.setDecimalMaxBit(4);
                    // 12 base-32 digits are 60 bits, as 15 hex digits are, so the value still fits
                    // the long that parseBase sums into.
                    numberInput.setIntegerMaxBit(baseIndex == 4 ? 12 : 15);
                }
                // Hex and base 32 need letter keys, so they switch to text input with their digits.
                if (baseIndex == 3 || baseIndex == 4) {
                    numberInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    numberInput.setAllowChar(ALLOWED_CHARS[baseIndex]);
                } else {
                    numberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                    numberInput.setAllowChar(null);
                }
            }
        });
    }

    private void showBasePopup() {
        hideKeyboard(numberInput);
        int[] location = new int[2];
        baseSelector.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1] + baseSelector.getHeight();
        basePopup.measureWidth();
        // Centers the popup horizontally on the screen and places its top just under the selector.
        basePopup.showAt(baseSelector, (AppUtils.getScreenWidth(this) - basePopup.measureWidth())/2, y);
    }
}
