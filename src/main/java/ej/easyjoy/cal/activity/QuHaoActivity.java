/*
 * Loads a comma-separated asset of code and name pairs into two lists and lets the user search it
 * by name or by code, writing every match into a result view. Both lists are read from the same
 * asset in the same line order, so index i in codeList and countryList belongs to one row, and the
 * searches depend on that alignment. Tabs switch which input layout and arrow are visible, and the
 * visible arrow later decides which input anchors the popup. showPicker only builds an ItemPopup
 * and stores it in pickerPopup, so showPickerPopup must run after it to display it.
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
import ej.easyjoy.cal.adapter.ItemAdapter.ListItem;
import ej.easyjoy.cal.view.CalEditText;
import ej.easyjoy.cal.view.TitleBarView;
import ej.easyjoy.cal.view.ItemPopup;
import ej.easyjoy.cal.utils.AppUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class QuHaoActivity extends BaseActivity implements View.OnClickListener {

    private EditText countryInput, codeInput;
    private View countrySearchButton, codeSearchButton;
    private TextView countryTab, codeTab, resultText, subtitleView;
    private ImageView countryArrow, codeArrow;
    private View countryDropdownLeft, countryDropdownRight;
    private CalEditText calInput;
    /**
     * Set from the picked item's index, which is that item's position in the list passed to
     * showPicker.
     */
    private int countryIndex, codeIndex;
    /**
     * Both lists are replaced in onCreate by the loaded asset lists and must keep the same length
     * for the index-based lookups in onClick.
     */
    private List<String> countryList = new ArrayList<>();
    private List<String> codeList = new ArrayList<>();
    ArrayAdapter<String> countryAdapter;

    //自定义弹框
    private ItemPopup pickerPopup;
    /**
     * Rebuilt on every showPicker call, so it always mirrors the list last passed in.
     */
    private List<ListItem> pickerItems;
    /**
     * 0 selects the country layout and any other value selects the code layout; the selected tab's
     * colour depends on hasRequiredPermissions(), and the other tab is always greyed out.
     */
    private void switchTab(int tabIndex) {
        if (tabIndex == 0) {
            countryTab.setTextColor(hasRequiredPermissions() ? getResources().getColor(R.color.home_select) : getResources().getColor(R.color.main_color));
            codeTab.setTextColor(getResources().getColor(R.color.hide_text));
            findViewById(R.id.codeLayot).setVisibility(View.GONE);
            countryArrow.setVisibility(View.VISIBLE);
            codeArrow.setVisibility(View.INVISIBLE);
            findViewById(R.id.countryLayout).setVisibility(View.VISIBLE);
            // Posted so the picker is built after the visibility change has gone through a layout
            // pass, when the anchor's getWidth reflects its shown size.
            countryInput.post(() -> showPicker(countryInput, countryList));
        } else {
            codeTab.setTextColor(hasRequiredPermissions() ? getResources().getColor(R.color.home_select) : getResources().getColor(R.color.main_color));
            countryTab.setTextColor(getResources().getColor(R.color.hide_text));
            findViewById(R.id.countryLayout).setVisibility(View.GONE);
            findViewById(R.id.codeLayot).setVisibility(View.VISIBLE);
            countryArrow.setVisibility(View.INVISIBLE);
            codeArrow.setVisibility(View.VISIBLE);
            codeInput.post(() -> showPicker(codeInput, codeList));
        }
    }

    /**
     * Wraps each string in a ListItem whose index is its list position, then creates a
     * three-column popup as wide as the anchor and 60% of the screen width tall, e.g. a 1080 px
     * wide screen gives 1080 * 0.6 = 648 px. The listener compares the anchor by identity to
     * decide whether countryIndex or codeIndex is updated, copies the item text into the anchor
     * and dismisses the popup.
     */
    private void showPicker(TextView anchor, List<String> items) {
        int popupWidth = anchor.getWidth(); // 弹出框宽度与anchor一致
        int popupHeight = (int) (AppUtils.getScreenWidth(this) * 0.6f); // 弹出框高度为屏幕宽度的60%

        AppUtils.getScreenHeight(this);
        pickerItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            pickerItems.add(new ListItem(i, items.get(i)));
        }

        pickerPopup = new ItemPopup(this, popupWidth, popupHeight, pickerItems);
        pickerPopup.setColumns(3);
        // Replaces any earlier pickerPopup, so only the latest popup's selections reach the
        // inputs.
        pickerPopup.setItemSelectListener(item -> {
            // 处理选择事件
            if (anchor == countryInput) {
                countryIndex = item.index;
            } else {
                codeIndex = item.index;
            }
            anchor.setText(item.text);
            pickerPopup.dismiss();
        });

    }

    /**
     * Reads the asset line by line and keeps the second comma-separated field, so a line "12,Name"
     * gives "Name". A line without a comma makes data[1] throw ArrayIndexOutOfBoundsException,
     * which the IOException catch does not handle; an IOException returns the names read so far,
     * possibly none.
     */
    private List<String> loadCountryNames() {
        List<String> countryList = new ArrayList<>();
        try {
            // The asset file name is resolved by AppUtils from the key "quhao", and loadCodeNames
            // opens the same file.
            InputStream inputStream = getAssets().open(AppUtils.getAssetFileName(this, "quhao"));
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] data = line.split(",");
                countryList.add(data[1]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return countryList;
    }

    /**
     * Same parsing as loadCountryNames but keeps the first field, so a line "12,Name" gives "12";
     * an empty line yields an empty string rather than failing.
     */
    private List<String> loadCodeNames() {
        List<String> codeList = new ArrayList<>();
        try {
            InputStream inputStream = getAssets().open(AppUtils.getAssetFileName(this, "quhao"));
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] data = line.split(",");
                codeList.add(data[0]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return codeList;
    }

    /**
     * The anchor is whichever input's arrow switchTab left visible. pickerPopup must already
     * exist, which is why onClick calls showPicker right before this.
     */
    private void showPickerPopup() {
        View anchor = countryArrow.getVisibility() == View.VISIBLE ? countryInput : codeInput;
        // 获取anchor在屏幕上的位置
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1] + anchor.getHeight(); // 在下方弹出
        pickerPopup.hidePopup();
        // 显示弹出框
        pickerPopup.showAsDropDown(anchor, 0, 0);

    }


    /**
     * Dispatches by view identity; the listener is registered on these views only inside the
     * runnable posted in onCreate.
     */
    @Override
    public void onClick(View v) {
        if (v == countryTab) {
            switchTab(0);
        } else if (v == codeTab) {
            switchTab(1);
        } else if (v == countryDropdownLeft || v == countryDropdownRight) {
            // Show dropdown
            showPicker(countryInput, countryList);
            // showPicker first replaces pickerPopup so the popup shown is built for the country
            // list and the current input width.
            showPickerPopup();
        } else if (v == codeInput) {
            // 点击区号输入框不做处理
        } else if(v == countrySearchButton){
            // An empty query only shows a hint and leaves the previous results untouched.
            if (TextUtils.isEmpty(countryInput.getText())){
                Toast.makeText(this, getResources().getString(R.string.quhao_hint),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            countryInput.clearFocus();
            //搜索
            String countryName = countryInput.getText().toString();
            resultText.setText("");
            // Case-sensitive substring match over every name, so several rows can match; a blank
            // line is inserted before every match except the first.
            for (int i = 0; i < countryList.size(); i++) {
                String country = countryList.get(i);
                if (country.contains(countryName)) {
                    if (!TextUtils.isEmpty(resultText.getText()))
                        resultText.append("\n\n");
                    // Uses the same index i into codeList, relying on both lists having been read
                    // from the same asset lines.
                    resultText.append(getString(R.string.quhao) +"   "+codeList.get(i) + "\n"+ countryList.get(i));
                }
            }
            // Only reached with empty results when no name matched.
            if (TextUtils.isEmpty(resultText.getText().toString()))
                resultText.append(getString(R.string.no_quhao));
            showPicker(countryInput, countryList);
        }else if(v == codeSearchButton){
            // Queries shorter than two characters are rejected, e.g. "8" shows the hint while "86"
            // is searched.
            if (TextUtils.isEmpty(codeInput.getText()) || codeInput.getText().toString().length() < 2){
                Toast.makeText(this, getResources().getString(R.string.quhao_code_hint),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            codeInput.clearFocus();
            //搜索
            String code = codeInput.getText().toString();
            resultText.setText("");
            for (int i = 0; i < codeList.size(); i++) {
                Log.i("", "vbnm = "+codeList.get(i) + ","+code);
                // Substring match on the code, so a query "12" also matches a longer code such as
                // "212".
                if (codeList.get(i).contains(code)) {
                    if (!TextUtils.isEmpty(resultText.getText()))
                        resultText.append("\n\n");
                    resultText.append(getString(R.string.quhao) +"   "+codeList.get(i) + "\n"+ countryList.get(i));
                }
            }
            if (TextUtils.isEmpty(resultText.getText().toString()))
                resultText.append(getString(R.string.no_quhao));
            // Rebuilds the picker for the code list after the results are written.
            showPicker(codeInput, codeList);
        }
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qu_hao);
        countryInput = findViewById(R.id.countryInput);
        codeInput = findViewById(R.id.codeInput);
        countrySearchButton = findViewById(R.id.countrySearchButton);
        codeSearchButton = findViewById(R.id.codeSearchButton);
        countryTab = findViewById(R.id.countryTab);
        codeTab = findViewById(R.id.codeTab);
        countryArrow = findViewById(R.id.countryArrow);
        codeArrow = findViewById(R.id.codeArrow);
        countryDropdownLeft = findViewById(R.id.countryDropdownLeft);
        countryDropdownRight = findViewById(R.id.countryDropdownRight);
        calInput = findViewById(R.id.calInput);
        resultText = findViewById(R.id.resultText);
        subtitleView = findViewById(R.id.subtitleView);
        // Loaded before anything else reads codeList, including codeInput.setText below.
        codeList = loadCodeNames();
        // Collects each distinct code once in first-seen order; contains on a list makes this
        // quadratic in the number of codes.
        List<String> unicodeList = new ArrayList<>();
        for (String id : codeList) {
            if (!unicodeList.contains(id)) {
                unicodeList.add(id);
            }
        }
        TitleBarView toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.unit_conversion));

        countryList = loadCountryNames();
        // Uses the country list as loaded, so the adapter shows names in asset order.
        countryAdapter = new ArrayAdapter<>(this, R.layout.layout_spinner_selected, countryList);
        countryAdapter.setDropDownViewResource(R.layout.layout_spinner_selected1);
        // This empty listener is replaced by the one set in the posted runnable, so until that
        // runs a tap on the country search button does nothing.
        countrySearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Throws if the asset produced no lines, because get(0) needs at least one code.
        codeInput.setText(codeList.get(0));

        // Starts on the country tab, which also posts a picker build for the country input.
        switchTab(0);
        // Posted so it runs after the first layout; the picker is built from measured widths and
        // the click handlers go live only then.
        countryInput.post(() -> {
            showPicker(countryInput, countryList);
            countryDropdownLeft.setOnClickListener(QuHaoActivity.this);
            countryDropdownRight.setOnClickListener(QuHaoActivity.this);
            countryTab.setOnClickListener(QuHaoActivity.this);
            codeTab.setOnClickListener(QuHaoActivity.this);
            codeSearchButton.setOnClickListener(QuHaoActivity.this);
            codeInput.setOnClickListener(QuHaoActivity.this);
            countrySearchButton.setOnClickListener(QuHaoActivity.this);
        });
        countryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An Enter key puts a newline into the text; it is stripped and a search is
                // started. setText calls this watcher again, but the new text has no newline, so
                // it stops there.
                if (s.toString().contains("\n")) {
                    // 移除换行符
                    countryInput.setText(countryInput.getText().toString().replaceAll("\n", ""));
                    // 移动光标到文本末尾
                    countryInput.setSelection(countryInput.getText().toString().length());
                    // Goes through the button's current listener, so before the posted runnable
                    // has run this reaches the empty listener and no search happens.
                    countrySearchButton.performClick();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same newline handling as the country input, ending in a code search instead.
                if (s.toString().contains("\n")) {
                    // 移除换行符
                    codeInput.setText(codeInput.getText().toString().replaceAll("\n", ""));
                    // 移动光标到文本末尾
                    codeInput.setSelection(codeInput.getText().toString().length());
                    codeSearchButton.performClick();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
