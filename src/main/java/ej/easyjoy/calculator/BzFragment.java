/*
 * Runs a calculator screen: every registered key goes through one shared click listener, which
 * edits the expression text in `input` and checks each key against the previous recorded token
 * (TipChecker, then TipShow). When the text ends in a complete operand, the listener hands it to
 * the inner `calc` evaluator, which shows a live preview, or on "=" a final result that is also
 * appended to the "history" list in DataShare. The listener, evaluator and helpers share mutable
 * fields: `vbegin`, the `TipCommand`/`tip_i` token stack, `tip_lock`, `equals_flag`, `mLastResult`
 * and `str_old`. onCreateView inflates the layout once. onViewCreated then finds the widgets,
 * registers listeners, sizes the key area and applies the theme, in that order. An expression
 * given to setResult before the view exists waits in `prepareStr` and is replayed when the
 * listeners are wired.
 */
package ej.easyjoy.calculator;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import ej.easyjoy.cal.activity.MainActivity;
import ej.easyjoy.cal.activity.HistoryActivity;
import ej.easyjoy.cal.constant.DarkUtils;
import ej.easyjoy.cal.constant.DataShare;
import ej.easyjoy.cal.constant.SoundPlayManager;
import ej.easyjoy.cal.constant.Tools;
import ej.easyjoy.cal.constant.ViewUtils;
import ej.easyjoy.cal.view.CalKxButton;
import ej.easyjoy.common.newAd.AdListener;
import ej.easyjoy.common.newAd.AdManager;
import ej.easyjoy.common.newAd.InterstitialAd;
import ej.easyjoy.noise.easyjoy.toolsoundtest.Utils;
import ej.easyjoy.wxpay.cn.R;

import java.math.BigDecimal;
import java.util.List;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

/**
 * Keeps its root view across view recreation and rebuilds widget references, listeners and theme
 * on each onViewCreated.
 */
public class BzFragment extends Fragment {
    /**
     * Indexed by digit value, so resulotion can press the key for character c with btn[c - 48],
     * since '0' is code 48.
     */
    private CalKxButton[] btn = new CalKxButton[10];
    /**
     * Looked up by id in initWigdet; only the ones registered in allWigdetListener react to
     * clicks, and all of those share actionPerformed.
     */
    private CalKxButton div, mul, sub, add, equal, dot, brackets, left, right, bksp, clearButton, percentButton;
    private CalKxButton sin, cos, tan, log, ln, sqrt, square, exit, mc, drg, factorial;
    private LinearLayout cal_root;
    private EditText input;
    private TextView mem;
    private TextView tip, drgLabel, resultView, convertNumView;
    private TextView historyView;
    private View inputDividerView;

    /**
     * vbegin true makes changeInputString replace the text with the next key instead of appending
     * it; drg_flag true makes sin, cos and tan read their argument in degrees, false in radians.
     */
    public boolean vbegin = true, drg_flag = true;
    /**
     * 4·atan(1) is π; used to turn degrees into radians in the trig cases of calc.process.
     */
    public double pi = 4 * Math.atan(1.0);
    /**
     * str_old is the displayed expression at the last evaluation, shown by mem and passed to
     * showError; str_new is the same text after function names are shortened and every "-" is
     * rewritten as "-1×".
     */
    public String str_new, str_old;
    /**
     * Set false by TipShow whenever TipChecker rejects a key; while false, the key is neither
     * recorded nor appended and no evaluation runs. Reset to true at the end of each click.
     */
    public boolean tip_lock = true;
    /**
     * False right after "=" produced a final result; while false, another "=" is ignored and the
     * next key either continues from the result or starts over.
     */
    public boolean equals_flag = true;
    /**
     * Built as "expression=result&millis" before it is appended to the stored list;
     * showHistoryView splits on "&" and "=".
     */
    public String history;
    /**
     * True only while resulotion replays a string through performClick, so replayed keys play no
     * key sound and a replayed "=" schedules no result sound.
     */
    private boolean isBzResult = false;
    /**
     * Counts repeated clear presses, backspaces on "0" and operator replacements; reaching 3 calls
     * showErrorDialog and starts the count again.
     */
    private int errorCount;
    private boolean isDark = false;
    private SoundPlayManager soundPlayManager;
    private AdManager adManager;
    private View mRoot;
    private int orientation;

    private CalNumMorePopup calNumMorePopup;

    private InterstitialAd mErrorInterstitialAd;

    private CalTipsPopup calTipsPopup;

    /**
     * Resource ids chosen by updateTheme. In the click listener resultColor marks a final result
     * and resultColorDark a preview; inputColorDark dims the expression after "=".
     */
    private int resultColor = R.color.cal_result_color, resultColorDark = R.color.cal_result_color_dark_1;
    private int inputColor = R.color.cal_input_color, inputColorDark = R.color.cal_input_color_1;

    /**
     * Stack of the tokens entered so far, with tip_i as its size; TipChecker compares each new key
     * with TipCommand[tip_i - 1] and scans the stack for dots and brackets.
     */
    String[] TipCommand = new String[500];
    int tip_i = 0;

    private FrameLayout inputGroup;
    /**
     * Pixel width for expression text, computed in measureTextSize; it is the reference for every
     * text-size lookup.
     */
    private int inputWidth;

    /**
     * Text of the last final result; when an operator is pressed after "=", it becomes the start
     * of the new expression.
     */
    public String mLastResult;
    /**
     * Holds an expression passed to setResult while `input` is still null; allWigdetListener
     * replays it once and then clears it.
     */
    private String prepareStr;

    /**
     * Twelve descending sizes: textSize_1 is the largest size at which 10 'S' characters fit in
     * inputWidth, and each next one fits one more, up to 21 for textSize_12.
     */
    private float textSize_1, textSize_2, textSize_3, textSize_4, textSize_5;
    private float textSize_6, textSize_7, textSize_8, textSize_9, textSize_10;
    private float textSize_11, textSize_12;

    /**
     * Picks a text size only from the length of s, and only when the input box has text: 40 or
     * more characters gives 28, 15 to 39 gives 36, anything else gives 48. For example, a
     * 20-character string gives 36. When `input` is null or empty the result is 48 whatever s is.
     */
    public int getTextsize(String s) {
        if (input != null && !TextUtils.isEmpty(input.getText().toString())) {
            if (s.length() >= 40) {
                return 28;
            } else if (s.length() >= 15) {
                return 36;
            }
        }
        return 48;
    }


    /**
     * Before the view exists the string is only stored; afterwards the screen is reset and the
     * string is typed in key by key. An empty string is ignored once the view exists.
     */
    public void setResult(String resulotion) {
        if (input == null) {
            prepareStr = resulotion;
        } else {
            if (!TextUtils.isEmpty(resulotion)) {
                clearInput();
                resulotion(resulotion);
            }
        }

    }

    /**
     * Puts the screen back to a fresh "0": the next key replaces the text, the token stack is
     * emptied, and the locks and "=" state are reset.
     */
    private void clearInput() {
        input.setText("0");
        vbegin = true;
        tip_i = 0;
        tip_lock = true;
        equals_flag = true;
        resultView.setVisibility(View.INVISIBLE);
    }

    /**
     * Replays a string as button presses, so imported text goes through the same checks, token
     * recording and evaluation as typed keys.
     */
    private void resulotion(String resulotion) {
        isBzResult = true;
        // Keeps only up to and including the first "=", so "12+3=15" becomes "12+3=" and the
        // result is computed again rather than typed.
        if (resulotion.indexOf("=") >= 0) {
            resulotion = resulotion.substring(0, resulotion.indexOf("=") + 1);
        }
        for (int i = 0; i < resulotion.length(); i++) {
            char c = resulotion.charAt(i);
            if (c >= '0' && c <= '9') {
                // Characters outside the handled set, such as spaces or letters, are skipped
                // without a key press.
                btn[c - 48].performClick();
            } else if (c == '+') {
                add.performClick();
            } else if (c == '-') {
                sub.performClick();
            } else if (c == '÷') {
                div.performClick();
            } else if (c == '×') {
                mul.performClick();
            } else if (c == '%') {
                percentButton.performClick();
            } else if (c == '.') {
                dot.performClick();
            } else if (c == '=') {
                equal.performClick();
            } else if (c == '(') {
                // Both parentheses press the single bracket key, which picks "(" or ")" from the
                // character before it.
                brackets.performClick();
            } else if (c == ')') {
                brackets.performClick();
            }
        }
        // Cleared afterwards so later real taps play sounds again.
        isBzResult = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once, without a parent, and reused when the fragment's view is created again.
        if (mRoot == null) {
            mRoot = inflater.inflate(R.layout.activity_cal_bz_layout, null);
        }
        soundPlayManager = SoundPlayManager.getInstance();
        adManager = AdManager.Companion.getInstance();
        return mRoot;
    }

    /**
     * initWigdet must run first because the later steps use the widgets it finds;
     * allWigdetListener also replays any pending prepareStr, so that replay happens before sizing
     * and theming.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWigdet();
        allWigdetListener();
        measureNumberButton();
        updateTheme();
        updateHistoryState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Stops any scheduled result sound before the view is torn down.
        if (soundPlayManager != null) {
            soundPlayManager.stopResultPlay();
        }
        super.onDestroyView();
        // Releases the interstitial created by showErrorDialog and drops the reference so it is
        // not released twice.
        if (mErrorInterstitialAd != null) {
            mErrorInterstitialAd.releaseInterstitialAD();
            mErrorInterstitialAd = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the history text from storage on every resume, for example after returning from
        // HistoryActivity.
        showHistoryView();
    }

    @Override
    public void onStop() {
        if (soundPlayManager != null) {
            soundPlayManager.stopResultPlay();
        }
        super.onStop();
    }

    public void resize(int x) {

    }

    /**
     * Gives the key area 45% of the usable height. Example: with h = 2000 and w = 1000 the ratio
     * is 2, so the height is 900; with h = 1800, w = 1000 and a title height of 100 it is (1800 −
     * 100) / 100 × 45 = 765.
     */
    public void measureNumberButton() {
        float h = ViewUtils.INSTANCE.getMaxHeight(requireContext()) - Tools.getNavigationBarHeight(requireContext());
        float w = ViewUtils.INSTANCE.getMaxWidth(requireContext());
        LinearLayout numberButtonLayout = getView().findViewById(R.id.button_layout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) numberButtonLayout.getLayoutParams();
        float titleHeight = requireContext().getResources().getDimension(ej.easyjoy.common.R.dimen.title_height);
        // On tall screens, where usable height is at least twice the width, the title height is
        // not subtracted.
        if ((h / w) >= 2) {
            layoutParams.height = (int) (h / 100 * 45);
        } else {
            layoutParams.height = (int) ((h - titleHeight) / 100 * 45);
        }
        numberButtonLayout.setLayoutParams(layoutParams);
    }

    /**
     * The stored "state_history_state_open" flag, default true, is consulted only when
     * MainActivity reports the history-state feature as enabled; otherwise the history view is
     * always visible.
     */
    public void updateHistoryState() {
        if (((MainActivity) requireActivity()).isHistoryStateEnabled()) {
            if (!DataShare.getBooleanValue("state_history_state_open", true)) {
                historyView.setVisibility(View.INVISIBLE);
            } else {
                historyView.setVisibility(View.VISIBLE);
            }
        } else {
            historyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dark mode applies when the user forced it, or when following the system is on and the system
     * is dark. Otherwise USER_THEME 1, 2 or 3 picks a palette, and any other value uses the
     * default one. The chosen colour ids stay in fields, because later key presses recolour the
     * input and result from them.
     */
    public void updateTheme() {
        if (DataShare.getValue("user_dark_model") == 1) {
            isDark = true;
        } else if (DataShare.getValue("system_dark_model") == 1 && DarkUtils.INSTANCE.getDarkModeStatus(getActivity())) {
            isDark = true;
        } else {
            isDark = false;
        }
        // Sets mode 1 on DarkUtils before applying icons to the shared buttons below.
        DarkUtils.INSTANCE.setCalModel(1);
        for (CalKxButton bt : btn) {
            DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, bt);
        }
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, div);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, mul);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, sub);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, add);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, dot);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, clearButton);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, percentButton);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, bksp);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, brackets);
        // The dark palette sets dark-variant text colours and the _1 operator icons.
        if (isDark) {
            resultColor = R.color.cal_result_color_1;
            resultColorDark = R.color.cal_result_color_dark_1;
            inputColor = R.color.cal_input_color_dark_1;
            inputColorDark = R.color.cal_input_color_dark_2;
            input.setTextColor(getResources().getColor(inputColor));
            resultView.setTextColor(getResources().getColor(resultColor));
            inputDividerView.setBackgroundResource(R.color.main_text_light_color);
            convertNumView.setTextColor(getResources().getColor(R.color.status_bar_color));

            equal.setBackgroundResource(R.drawable.cal_num_button_bg_2_1);
            div.setImageResource(R.drawable.cal_num_div_text_icon_1);
            mul.setImageResource(R.drawable.cal_num_mul_text_icon_1);
            sub.setImageResource(R.drawable.cal_num_sub_text_icon_1);
            add.setImageResource(R.drawable.cal_num_add_text_icon_1);
            bksp.setImageResource(R.drawable.cal_num_back_text_icon_1);
            clearButton.setImageResource(R.drawable.cal_num_clean_text_icon_1);
            brackets.setImageResource(R.drawable.cal_num_brackets_text_icon_1);
        } else {
            // Each light palette swaps the result colour, the converted-number colour, the equals
            // background and the operator icons to its own numbered set.
            if (DataShare.getValue("USER_THEME") == 1) {
                resultColor = R.color.cal_result_color_3;
                resultColorDark = R.color.cal_result_color_dark_3;
                resultView.setTextColor(getResources().getColor(resultColor));
                inputDividerView.setBackgroundResource(R.color.cal_input_divider_color);
                convertNumView.setTextColor(getResources().getColor(R.color.status_bar_color_2));

                inputColor = R.color.cal_input_color;
                inputColorDark = R.color.cal_input_color_1;
                input.setTextColor(getResources().getColor(inputColor));
                equal.setBackgroundResource(R.drawable.cal_num_button_bg_2_3);
                div.setImageResource(R.drawable.cal_num_div_text_icon_3);
                mul.setImageResource(R.drawable.cal_num_mul_text_icon_3);
                sub.setImageResource(R.drawable.cal_num_sub_text_icon_3);
                add.setImageResource(R.drawable.cal_num_add_text_icon_3);
                bksp.setImageResource(R.drawable.cal_num_back_text_icon_3);
                clearButton.setImageResource(R.drawable.cal_num_clean_text_icon_3);
                brackets.setImageResource(R.drawable.cal_num_brackets_text_icon_3);
            } else if (DataShare.getValue("USER_THEME") == 2) {
                resultColor = R.color.cal_result_color_2;
                resultColorDark = R.color.cal_result_color_dark_2;
                resultView.setTextColor(getResources().getColor(resultColor));
                inputDividerView.setBackgroundResource(R.color.cal_input_divider_color);
                convertNumView.setTextColor(getResources().getColor(R.color.status_bar_color_1));
                inputColor = R.color.cal_input_color;
                inputColorDark = R.color.cal_input_color_1;
                input.setTextColor(getResources().getColor(inputColor));
                equal.setBackgroundResource(R.drawable.cal_num_button_bg_2_2);
                div.setImageResource(R.drawable.cal_num_div_text_icon_2);
                mul.setImageResource(R.drawable.cal_num_mul_text_icon_2);
                sub.setImageResource(R.drawable.cal_num_sub_text_icon_2);
                add.setImageResource(R.drawable.cal_num_add_text_icon_2);
                bksp.setImageResource(R.drawable.cal_num_back_text_icon_2);
                clearButton.setImageResource(R.drawable.cal_num_clean_text_icon_2);
                brackets.setImageResource(R.drawable.cal_num_brackets_text_icon_2);
            } else if (DataShare.getValue("USER_THEME") == 3) {
                resultColor = R.color.cal_result_color_4;
                resultColorDark = R.color.cal_result_color_dark_4;
                resultView.setTextColor(getResources().getColor(resultColor));
                inputDividerView.setBackgroundResource(R.color.cal_input_divider_color);
                convertNumView.setTextColor(getResources().getColor(R.color.status_bar_color_3));
                inputColor = R.color.cal_input_color;
                inputColorDark = R.color.cal_input_color_1;
                input.setTextColor(getResources().getColor(inputColor));
                equal.setBackgroundResource(R.drawable.cal_num_button_bg_2_4);
                div.setImageResource(R.drawable.cal_num_div_text_icon_4);
                mul.setImageResource(R.drawable.cal_num_mul_text_icon_4);
                sub.setImageResource(R.drawable.cal_num_sub_text_icon_4);
                add.setImageResource(R.drawable.cal_num_add_text_icon_4);
                bksp.setImageResource(R.drawable.cal_num_back_text_icon_4);
                clearButton.setImageResource(R.drawable.cal_num_clean_text_icon_4);
                brackets.setImageResource(R.drawable.cal_num_brackets_text_icon_4);
            } else {
                resultColor = R.color.cal_result_color_1;
                resultColorDark = R.color.cal_result_color_dark_1;
                resultView.setTextColor(getResources().getColor(resultColor));
                inputDividerView.setBackgroundResource(R.color.cal_input_divider_color);
                convertNumView.setTextColor(getResources().getColor(R.color.status_bar_color));

                inputColor = R.color.cal_input_color;
                inputColorDark = R.color.cal_input_color_1;
                input.setTextColor(getResources().getColor(inputColor));
                equal.setBackgroundResource(R.drawable.cal_num_button_bg_2_1);
                div.setImageResource(R.drawable.cal_num_div_text_icon_1);
                mul.setImageResource(R.drawable.cal_num_mul_text_icon_1);
                sub.setImageResource(R.drawable.cal_num_sub_text_icon_1);
                add.setImageResource(R.drawable.cal_num_add_text_icon_1);
                bksp.setImageResource(R.drawable.cal_num_back_text_icon_1);
                clearButton.setImageResource(R.drawable.cal_num_clean_text_icon_1);
                brackets.setImageResource(R.drawable.cal_num_brackets_text_icon_1);
            }
        }
    }

    /**
     * Evaluates one expression per process call with operator-precedence stacks. All stacks are
     * local to that call, so no state carries between evaluations except the fragment fields it
     * writes.
     */
    public class calc {
        /**
         * Size of the operand, operator and priority stacks; TipCommand in the fragment has the
         * same capacity.
         */
        final int MAXLEN = 500;//表达式最大长度

        public calc() {
        }

        /**
         * Rounding of a result before display is delegated to CalculatorNumbers.round.
         */
        public double FP(double db) {
            return CalculatorNumbers.round(db);
        }

        // 阶乘
        public double N(double db) {
            // Applied by the '!' operator after its range checks (0 to 170).
            return CalculatorNumbers.factorial(db);
        }

        /**
         * Takes FinalString, the expression with single-letter function codes, and lala, the same
         * text with "-" rewritten as "-1×"; isFinal is true only for "=". It reads numbers onto x
         * and operators onto Soper with priorities in Spower. A new operator is pushed when it
         * outranks the top; otherwise higher or equal operators are applied first. Example
         * "2+3×4": + (1) is pushed, × (2) is pushed above it, and at the end × gives 12, then +
         * gives 14.
         */
        public void process(String FinalString, String lala, boolean isFinal) {
            // Cancels a pending result sound so an earlier result is not read out while this one
            // is being computed.
            soundPlayManager.stopResultPlay();
            int SIndex = 0;
            int NIndex = 0;
            String tmp;
            double x[] = new double[MAXLEN];//用来存操作数值的栈
            int Spower[] = new int[MAXLEN];//用来存运算符优先级的栈
            char Soper[] = new char[MAXLEN];//用来存运算符的栈
            char ch;
            // Splits on the operator and bracket characters, so nextToken returns the numeric
            // literals in the order the character scan below meets them.
            StringTokenizer stringtokenizer = new StringTokenizer(lala, "+-×÷()sctgl!√^%");
            boolean flag = hasToken(lala);
            // With no operator at all the expression is a bare number, and the number itself is
            // the result.
            if (!flag) {
                if (isFinal) {
                    if (FinalString.endsWith(".")) {
                        FinalString = FinalString.substring(
                                0,
                                str_old.length() - 1);
                    }
                    // A bare number is stored as "n=n" so showHistoryView can split it like any
                    // other entry.
                    history = FinalString + "=" + FinalString;

                    // Appends the entry with its timestamp to the stored list and keeps it at most
                    // 50 long by dropping the oldest; for example 53 entries lose the first 3.
                    List<String> strings = DataShare.getSharedPreference("history");
                    history = history + "&" + System.currentTimeMillis();
                    strings.add(history);
                    if (strings.size() >= 50) {
                        int overSize = strings.size() - 50;
                        for (int i = 0; i < overSize; i++) {
                            strings.remove(0);
                        }
                    }

                    DataShare.setSharedPreference("history", strings);
                }

                // The result line always starts with "=".
                lala = "=" + FinalString;
                float specialResultTextSize = Tools.getNumberTextSize(resultView, lala, inputWidth);
                //特殊结果就用当前部分表达式的文本框的字体大小进行显示部分结果
                if (isFinal) {
                    // A final result is capped at the largest input size and a preview at the
                    // smallest, so previews never exceed textSize_12.
                    specialResultTextSize = Math.min(specialResultTextSize, textSize_1);
                    mLastResult = FinalString;
                } else {
                    specialResultTextSize = Math.min(specialResultTextSize, textSize_12);
                }
                resultView.setTextSize(TypedValue.COMPLEX_UNIT_PX, specialResultTextSize);
                resultView.setText(lala);
                resultView.setVisibility(View.VISIBLE);
                if (isFinal && !isBzResult) {
                    if (DataShare.getValue("cal_sound_mode") == 3) {
                        soundPlayManager.scheduleResultSound(mLastResult);
                    }
                }
                // After 50 ms, once the text layout has updated, scrolls the input so its last
                // line is at the bottom. Example: content 300 px tall in a 200 px box scrolls by
                // 100; if it fits, it scrolls to 0.
                input.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (input != null && input.getLayout() != null) {
                            int scrollAmount = input.getLayout().getLineTop(input.getLineCount())
                                    - input.getHeight();
                            if (scrollAmount > 0) {
                                input.scrollTo(0, scrollAmount);
                            } else {
                                input.scrollTo(0, 0);
                            }
                        }
                    }
                }, 50);
                return;
            }
            // N is the sign for the next number and becomes −1 for a '-' at the start or right
            // after '('. Spos adds 4 for each open bracket, so every operator inside brackets
            // outranks all those outside.
            int N = 1, Spos = 0;
            for (int i = 0; i < lala.length(); i++) {
                ch = lala.charAt(i);
                if (i == 0) {
                    if (ch == '-') {
                        N = -1;
                    }
                } else if (lala.charAt(i - 1) == '(' && ch == '-') {
                    N = -1;
                }
                // A digit, '.' or 'E' starts a literal. The next tokenizer token is that literal,
                // the scan index skips past its characters, and i-- undoes the loop's own
                // increment.
                if (ch <= '9' && ch >= '0' || ch == '.' || ch == 'E') {
                    String sToken = stringtokenizer.nextToken();
                    char digit = lala.charAt(i);
                    while (digit <= '9' && digit >= '0' || digit == '.' || digit == 'E') {
                        i++;
                        if (i >= lala.length()) {
                            break;
                        }
                        digit = lala.charAt(i);
                    }
                    i--;
                    // A token of just "." is read as 0.
                    if (sToken.compareTo(".") == 0) {
                        x[NIndex++] = 0;
                    } else {
                        // Because "-" became "-1×", negation reaches here as the literal 1 with N
                        // = −1. "-5" is read as −1 × 5, and "3-2" as 3 − 1 × 2 = 1.
                        x[NIndex++] = Double.parseDouble(sToken) * N;
                        N = 1;
                    }
                }
                // Brackets are never pushed; they only change Spos, which raises or lowers the
                // priority of the operators between them.
                if (ch == '(') {
                    Spos += 4;
                }
                if (ch == ')') {
                    Spos -= 4;
                }
                // A '-' that set N = −1 is a sign, not an operator, so it only counts here while N
                // is 1.
                if (ch == '-' && N == 1
                        || ch == '+'
                        || ch == '×'
                        || ch == '÷'
                        || ch == 's'
                        || ch == 'c'
                        || ch == 't'
                        || ch == 'g'
                        || ch == 'l'
                        || ch == '!' || ch == '√' || ch == '^' || ch == '%') {
                    int tmppow;
                    // Priorities before the bracket offset: + and - are 1, × and ÷ are 2,
                    // functions, ! and % are 3, and √ and ^ are 4.
                    if (ch == '!' || ch == '%') {//阶乘和百分号的优先级
                        tmppow = Spos + 3;
                    } else if (ch == '+' || ch == '-')
                        tmppow = Spos + 1;
                    else if (ch == 'c' || ch == 'g' || ch == 'l') {
                        tmppow = Spos + 3;
                    } else if (ch == '×' || ch == '÷') {
                        tmppow = Spos + 2;
                        //乘除一样的优先级
                    } else if (ch == 's' || ch == 't') {
                        tmppow = Spos + 3;
                    } else {
                        tmppow = Spos + 4;
                    }
                    //s t代表三角函数，sin,tan


                    if (SIndex == 0 || Spower[SIndex - 1] < tmppow) {
                        Soper[SIndex] = ch;
                        Spower[SIndex++] = tmppow;

                    } else {
                        while (SIndex > 0 && Spower[SIndex - 1] >= tmppow) {
                            // A nonzero code from CalculatorNumbers.stackError for the operand
                            // stack stops evaluation and shows that error.
                            int code = CalculatorNumbers.stackError(x, NIndex);
                            if (0 != code) {
                                showError(code, str_old);
                                return;
                            }
                            // Binary cases store their result in x[NIndex - 2] and the NIndex--
                            // below drops one operand. Unary cases overwrite the top and add
                            // NIndex++, which that decrement cancels, so the operand count is
                            // unchanged.
                            switch (Soper[SIndex - 1]) {
                                case '+':
                                    // Going through BigDecimal of each double's string form keeps
                                    // decimal inputs exact, so 0.1 + 0.2 gives 0.3 rather than
                                    // 0.30000000000000004.
                                    x[NIndex - 2] = new BigDecimal(Double.toString(x[NIndex - 2]))
                                            .add(new BigDecimal(Double.toString(x[NIndex - 1])))
                                            .doubleValue();
                                    break;
                                case '-':
                                    x[NIndex - 2] = new BigDecimal(Double.toString(x[NIndex - 2]))
                                            .subtract(new BigDecimal(Double.toString(x[NIndex - 1])))
                                            .doubleValue();
                                    break;
                                case '×':
                                    x[NIndex - 2] = new BigDecimal(Double.toString(x[NIndex - 2]))
                                            .multiply(new BigDecimal(Double.toString(x[NIndex - 1])))
                                            .doubleValue();
                                    break;
                                case '÷':
                                    if (x[NIndex - 1] != 0) {
                                        BigDecimal divide1 = new BigDecimal(Double.toString(x[NIndex - 2]));
                                        BigDecimal divide2 = new BigDecimal(Double.toString(x[NIndex - 1]));
                                        // Division keeps 20 decimal places rounded half up; a zero
                                        // divisor shows error 1 instead.
                                        x[NIndex - 2] = divide1.divide(divide2, 20, BigDecimal.ROUND_HALF_UP).doubleValue();
                                    } else {
                                        showError(1, str_old);
                                        return;
                                    }
                                    break;
                                case '^':
                                    x[NIndex - 2] = Math.pow(x[NIndex - 2],
                                            x[NIndex - 1]);
                                    break;
                                case 's':
                                    // In degree mode the argument is scaled by π/180, so 30
                                    // becomes π/6 and sin gives about 0.5.
                                    if (drg_flag) {
                                        x[NIndex - 1] = Math.sin(x[NIndex - 1] / 180 * pi);
                                    } else {
                                        x[NIndex - 1] = Math.sin(x[NIndex - 1]);
                                    }
                                    NIndex++;
                                    break;
                                case 'c':
                                    if (drg_flag) {
                                        x[NIndex - 1] = Math.cos(x[NIndex - 1] / 180 * pi);
                                    } else {
                                        x[NIndex - 1] = Math.cos(x[NIndex - 1]);
                                    }
                                    NIndex++;
                                    break;
                                case 'l':
                                    // ln and log accept only positive arguments; zero or negative
                                    // shows error 2.
                                    if (x[NIndex - 1] <= 0) {
                                        showError(2, str_old);
                                        return;
                                    }
                                    x[NIndex - 1] = Math.log(x[NIndex - 1]);
                                    NIndex++;
                                    break;
                                case 'g':
                                    if (x[NIndex - 1] <= 0) {
                                        showError(2, str_old);
                                        return;
                                    }
                                    x[NIndex - 1] = Math.log10(x[NIndex - 1]);
                                    NIndex++;
                                    break;
                                case 't':
                                    if (drg_flag) {
                                        // Rejects tan at odd multiples of 90 degrees: |x| / 90
                                        // must be an odd whole number, so 90, 270 and 450 (450 /
                                        // 90 = 5) show error 2.
                                        if (Math.abs(x[NIndex - 1]) / 90 % 2 == 1) {
                                            showError(2, str_old);
                                            return;
                                        }
                                        x[NIndex - 1] = Math.tan(x[NIndex - 1] / 180 * pi);
                                    } else {
                                        // In radian mode the same test divides by π/2, so it
                                        // matches only values that are an exact odd multiple of
                                        // π/2 in floating point.
                                        if (Math.abs(x[NIndex - 1])
                                                / (pi / 2.0) % 2 == 1) {
                                            showError(2, str_old);
                                            return;
                                        }
                                        x[NIndex - 1] = Math.tan(x[NIndex - 1]);
                                    }
                                    NIndex++;
                                    break;
                                case '!':
                                    // 170 is the largest whole number whose factorial fits in a
                                    // double, so larger arguments show error 3 and negatives show
                                    // error 2.
                                    if (x[NIndex - 1] > 170) {
                                        showError(3, str_old);
                                        return;
                                    }
                                    if (x[NIndex - 1] < 0) {
                                        showError(2, str_old);
                                        return;
                                    }
                                    x[NIndex - 1] = N(x[NIndex - 1]);
                                    NIndex++;
                                    break;
                                case '√':
                                    // √ takes two operands: the value below is raised to 1 / top,
                                    // so 27 √ 3 gives 3. An index of 0, or a negative base with an
                                    // even index, shows error 2.
                                    if ((x[NIndex - 1] == 0)
                                            || (x[NIndex - 2] < 0 && x[NIndex - 1] % 2 == 0)) {
                                        showError(2, str_old);
                                        return;
                                    }
                                    x[NIndex - 2] = Math.pow(x[NIndex - 2], 1.0 / x[NIndex - 1]);
                                    break;
                                case '%':
                                    // % divides the top operand by 100, so 50% becomes 0.5.
                                    x[NIndex - 1] = x[NIndex - 1] / 100;
                                    NIndex++;
                            }
                            NIndex--;
                            SIndex--;
                        }
                        Soper[SIndex] = ch;
                        Spower[SIndex++] = tmppow;
                    }
                }
            }

            // After the scan, the operators left on the stack are applied from the top down, with
            // the same cases as above.
            while (SIndex > 0) {
                int code = CalculatorNumbers.stackError(x, NIndex);
                if (0 != code) {
                    showError(code, str_old);
                    return;
                }
                switch (Soper[SIndex - 1]) {
                    case '+':
                        // Here a failing BigDecimal conversion, for example of an infinite value,
                        // is caught and leaves the operands as they are.
                        try {
                            x[NIndex - 2] = new BigDecimal(Double.toString(x[NIndex - 2]))
                                    .add(new BigDecimal(Double.toString(x[NIndex - 1])))
                                    .doubleValue();
                        } catch (Exception e) {
                        }
                        break;
                    case '-':
                        try {
                            x[NIndex - 2] = new BigDecimal(Double.toString(x[NIndex - 2]))
                                    .subtract(new BigDecimal(Double.toString(x[NIndex - 1])))
                                    .doubleValue();
                        } catch (Exception e) {
                        }
                        break;
                    case '×':
                        try {
                            x[NIndex - 2] = new BigDecimal(Double.toString(x[NIndex - 2]))
                                    .multiply(new BigDecimal(Double.toString(x[NIndex - 1])))
                                    .doubleValue();
                        } catch (Exception e) {
                            // On a conversion failure the product falls back to double
                            // multiplication of the first two stack slots, with the count set to
                            // 2.
                            x[0] *= x[1];
                            NIndex = 2;
                        }
                        break;
                    case '÷':
                        if (x[NIndex - 1] != 0) {
                            try {
                                BigDecimal divide1 = new BigDecimal(Double.toString(x[NIndex - 2]));
                                BigDecimal divide2 = new BigDecimal(Double.toString(x[NIndex - 1]));
                                x[NIndex - 2] = divide1.divide(divide2, 20, BigDecimal.ROUND_HALF_UP).doubleValue();
                            } catch (Exception e) {
                                // On a conversion failure the quotient slot becomes 0, with the
                                // count set to 2.
                                x[0] = 0;
                                NIndex = 2;
                            }
                        } else {
                            showError(1, str_old);
                            return;
                        }
                        break;
                    case '^':
                        x[NIndex - 2] = Math.pow(x[NIndex - 2],
                                x[NIndex - 1]);
                        break;
                    case 's':
                        if (drg_flag) {
                            x[NIndex - 1] = Math.sin(x[NIndex - 1] / 180 * pi);
                        } else {
                            x[NIndex - 1] = Math.sin(x[NIndex - 1]);
                        }
                        NIndex++;
                        break;
                    case 'c':
                        if (drg_flag) {
                            x[NIndex - 1] = Math.cos(x[NIndex - 1] / 180 * pi);
                        } else {
                            x[NIndex - 1] = Math.cos(x[NIndex - 1]);
                        }
                        NIndex++;
                        break;
                    case 'l':
                        if (x[NIndex - 1] <= 0) {
                            showError(2, str_old);
                            return;
                        }
                        x[NIndex - 1] = Math.log(x[NIndex - 1]);
                        NIndex++;
                        break;
                    case 'g':
                        if (x[NIndex - 1] <= 0) {
                            showError(2, str_old);
                            return;
                        }
                        x[NIndex - 1] = Math.log10(x[NIndex - 1]);
                        NIndex++;
                        break;
                    case 't':
                        if (drg_flag) {
                            if (Math.abs(x[NIndex - 1]) / 90 % 2 == 1) {
                                showError(2, str_old);
                                return;
                            }
                            x[NIndex - 1] = Math.tan(x[NIndex - 1] / 180 * pi);
                        } else {
                            if (Math.abs(x[NIndex - 1]) / (pi / 2.0) % 2 == 1) {
                                showError(2, str_old);
                                return;
                            }
                            x[NIndex - 1] = Math.tan(x[NIndex - 1]);
                        }
                        NIndex++;
                        break;
                    case '!':
                        if (x[NIndex - 1] > 170) {
                            showError(3, str_old);
                            return;
                        }
                        if (x[NIndex - 1] < 0) {
                            showError(2, str_old);
                            return;
                        }
                        x[NIndex - 1] = N(x[NIndex - 1]);
                        NIndex++;
                        break;
                    case '√':
                        if ((x[NIndex - 1] == 0)
                                || (x[NIndex - 2] < 0 && x[NIndex - 1] % 2 == 0)) {
                            showError(2, str_old);
                            return;
                        }
                        x[NIndex - 2] = Math.pow(x[NIndex - 2], 1.0 / x[NIndex - 1]);
                        break;
                    case '%':
                        x[NIndex - 1] = x[NIndex - 1] / 100;
                        NIndex++;
                        break;
                }
                NIndex--;
                SIndex--;
            }

            // A nonzero code from CalculatorNumbers.resultError for the final value stops here and
            // shows that error.
            int code = CalculatorNumbers.resultError(x[0]);
            if (0 != code) {
                showError(code, str_old);
                return;
            }

            // The value is rounded by FP, then written without trailing zeros when that plain form
            // is under 20 characters. Otherwise the String.valueOf form is kept, so 1.0E25, whose
            // plain form has 26 characters, stays as 1.0E25.
            tmp = String.valueOf(FP(x[0]));
            BigDecimal bigDecimal = new BigDecimal(tmp);
            String tmpPlain = bigDecimal.stripTrailingZeros().toPlainString();
            // With the rounded value 14.0, BigDecimal gives "14", which is short enough to replace
            // "14.0".
            if (tmpPlain.length() < 20) {
                tmp = tmpPlain;
            }
            // Any ".0" ending left in the String.valueOf form is removed as well.
            if (tmp.length() >= 2 && tmp.substring(tmp.length() - 2).equals(".0")) {
                tmp = tmp.substring(0, tmp.length() - 2);
            }
            lala = "=" + tmp;
            float resultTextSize = Tools.getNumberTextSize(resultView, lala, inputWidth);
            if (isFinal) {
                resultTextSize = Math.min(resultTextSize, textSize_1);
                mLastResult = tmp;
            } else {
                resultTextSize = Math.min(resultTextSize, textSize_12);
            }
            if (isFinal && !isBzResult) {
                if (DataShare.getValue("cal_sound_mode") == 3) {
                    soundPlayManager.scheduleResultSound(mLastResult);
                }
            }
            resultView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resultTextSize);
            resultView.setVisibility(View.VISIBLE);
            resultView.setText(lala);
            // A result that left the input as "0.0" is shown as a plain "0" at the largest size.
            if(input.getText().toString().equals("0.0")){
                input.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_1);
                input.setText("0");
            }
            // mem shows the displayed expression with its rounded value.
            mem.setText(str_old + "="
                    + String.valueOf(FP(x[0])));
            // A final result is stored as the displayed input followed by the result line, which
            // already starts with "=", plus the timestamp.
            if(isFinal){
                history = input.getText().toString()
                        + resultView.getText().toString();

                List<String> strings = DataShare.getSharedPreference("history");
                history = history + "&" + System.currentTimeMillis();
                strings.add(history);
                DataShare.setSharedPreference("history", strings);
            }
            // Moves the cursor to the end so later edits and scrolling follow the newest text.
            input.setSelection(input.getText().toString().length());
        }

        // 错误显示
        public void showError(int error, String FinalString) {
            // Code 1 is division by zero, 2 is an invalid function argument and 3 is a value too
            // large. Any other code gives an empty message and leaves the result view unchanged.
            String errorMsg = "";
            switch (error) {
                case 1:
                    errorMsg = getActivity().getResources().getString(R.string.not_divide_zero);
                    break;
                case 2:
                    errorMsg = getActivity().getResources().getString(R.string.error_function);
                    break;
                case 3:
                    errorMsg = getActivity().getResources().getString(R.string.cal_max);
                    break;
                default:
                    break;
            }

            if (!TextUtils.isEmpty(errorMsg)) {
                resultView.setVisibility(View.VISIBLE);
                resultView.setText(errorMsg);
            }
        }
    }

    // 是否含有运算符
    private boolean hasToken(String input) {

        // True when any character is an operator, bracket, function code, !, √, ^ or %. "12.5"
        // gives false and "-3" gives true.
        for (int i = 0; i < input.length(); i++) {
            char x = input.charAt(i);
            String y = "+-×÷()sctgl!√^%";
            if (y.indexOf(x) >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resets the repeat counter and shows an interstitial with probability 1 in 5: nextInt(100)
     * gives 0 to 99, and 20 of those are divisible by 5. The returned ad is kept so onDestroyView
     * can release it.
     */
    private void showErrorDialog(String title, String msg, boolean canPrivilege) {

        errorCount = 0;
        int i = new Random().nextInt(100);
        if (i % 5 == 0) {
            mErrorInterstitialAd = AdManager.Companion.getInstance().showQQInterstitialAd(requireActivity(), "YOUR_INTERSTITIAL_AD_POS_ID", new AdListener() {
            });
        }
    }

    //初始化窗口部件

    private void initWigdet() {

        // Fills the widget fields from the current view; it must run before any listener, sizing
        // or theme code touches them.
        cal_root = getView().findViewById(R.id.bz_layout);

        input = getView().findViewById(R.id.input);
        resultView = getView().findViewById(R.id.result_view);
        historyView = getView().findViewById(R.id.history_view);
        inputDividerView = getView().findViewById(R.id.input_divider_view);
        convertNumView = getView().findViewById(R.id.number_convert_view);
        // Long-pressing the converted-number text copies it to the clipboard. Returning false
        // leaves the event unconsumed.
        convertNumView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.isEmpty(convertNumView.getText())) {
                    Utils.copyClip(requireContext(), convertNumView.getText().toString());
                }
                return false;
            }
        });

        // Lets the input scroll when wrapped text is taller than the box.
        input.setMovementMethod(ScrollingMovementMethod.getInstance());

        mem = getView().findViewById(R.id.mem);
        tip = getView().findViewById(R.id.tip);
        btn[0] = getView().findViewById(R.id.zero);
        btn[1] = getView().findViewById(R.id.one);
        btn[2] = getView().findViewById(R.id.two);
        btn[3] = getView().findViewById(R.id.three);
        btn[4] = getView().findViewById(R.id.four);
        btn[5] = getView().findViewById(R.id.five);
        btn[6] = getView().findViewById(R.id.six);
        btn[7] = getView().findViewById(R.id.seven);
        btn[8] = getView().findViewById(R.id.eight);
        btn[9] = getView().findViewById(R.id.nine);
        div = getView().findViewById(R.id.divide);
        mul = getView().findViewById(R.id.mul);
        sub = getView().findViewById(R.id.sub);
        add = getView().findViewById(ej.easyjoy.wxpay.cn.R.id.add);
        equal = getView().findViewById(R.id.equal);
        sin = getView().findViewById(R.id.sin);
        cos = getView().findViewById(R.id.cos);
        tan = getView().findViewById(R.id.tan);
        log = getView().findViewById(R.id.log);
        ln = getView().findViewById(R.id.ln);
        sqrt = getView().findViewById(R.id.sqrt);
        square = getView().findViewById(R.id.square);
        factorial = getView().findViewById(R.id.factorial);
        bksp = getView().findViewById(R.id.bksp);
        left = getView().findViewById(ej.easyjoy.wxpay.cn.R.id.left);
        right = getView().findViewById(ej.easyjoy.wxpay.cn.R.id.right);
        dot = getView().findViewById(R.id.dot);
        clearButton = getView().findViewById(R.id.c);
        percentButton = getView().findViewById(R.id.percent_sign);
        brackets = getView().findViewById(R.id.brackets);

        inputGroup = getView().findViewById(R.id.input_group);

        // Needs `input` already found, because the sizes are measured with its paint and padding.
        measureTextSize();
    }

    // 绑定按键及结果、历史视图的监听
    private void allWigdetListener() {
        // Every registered key shares the actionPerformed listener, which tells keys apart by
        // identity and label text.
        for (int i = 0; i < 10; i++) {
            btn[i].setOnClickListener(actionPerformed);
        }
        div.setOnClickListener(actionPerformed);
        mul.setOnClickListener(actionPerformed);
        sub.setOnClickListener(actionPerformed);
        add.setOnClickListener(actionPerformed);
        equal.setOnClickListener(actionPerformed);
        bksp.setOnClickListener(actionPerformed);
        dot.setOnClickListener(actionPerformed);
        clearButton.setOnClickListener(actionPerformed);
        percentButton.setOnClickListener(actionPerformed);
        brackets.setOnClickListener(actionPerformed);
        // A pending imported expression is typed in once and then cleared; otherwise the input
        // starts at "0".
        if (!TextUtils.isEmpty(prepareStr)) {
            resulotion(prepareStr);
            prepareStr = "";
        } else {
            input.setText("0");
        }
        // Long-pressing a visible result greys it and shows a popup created only once. Item 2
        // writes the number into convertNumView through Tools.number2CNMontrayUnit, item 1 copies
        // it as a plain decimal, and item 0 clears the grey background.
        resultView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (resultView.getVisibility() == View.VISIBLE) {
                    resultView.setBackgroundResource(R.color.gray);
                    if (calNumMorePopup == null) {
                        calNumMorePopup = new CalNumMorePopup(requireContext());
                        calNumMorePopup.setOnItemClickListener(new CalNumMorePopup.OnItemClickListener() {
                            @Override
                            public void onClick(int position) {
                                if (position == 2) {
                                    String number = resultView.getText().toString().replace("=", "");
                                    String cnNumber = Tools.number2CNMontrayUnit(requireContext(), number);
                                    convertNumView.setVisibility(View.VISIBLE);
                                    // Clamps the converted text size between 8 dp and 20 dp.
                                    float textSize = Math.max(Math.min(Tools.getNumberTextSize(convertNumView,
                                            cnNumber, inputWidth),
                                            Tools.dip2px(requireContext(), 20)),
                                            Tools.dip2px(requireContext(), 8));
                                    convertNumView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                                    convertNumView.setText(cnNumber);
                                } else if (position == 1) {
                                    String number = resultView.getText().toString().replace("=", "");
                                    try {
                                        // An error message or other non-numeric result text throws
                                        // here and nothing is copied.
                                        BigDecimal decimal = new BigDecimal(number);
                                        Utils.copyClip(requireContext(), decimal.toPlainString());
                                    } catch (NumberFormatException e) {
                                    }
                                } else if (position == 0) {
                                    resultView.setBackgroundResource(R.color.transparent);
                                }
                            }
                        });
                    }
                    calNumMorePopup.showAsDropDown(resultView);
                }
                return false;
            }
        });
        historyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens HistoryActivity with a bottom-in animation; onResume reloads the history
                // text on return.
                Intent intent = new Intent(requireContext(), HistoryActivity.class);
                startActivity(intent);
                requireActivity().overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_no_anim);
            }
        });
    }

    /**
     * 说明：根据文本框的宽度对文本框中的字体大小进行初始
     *
     * @para: 无
     * @return: 无
     */
    private void measureTextSize() {

        // The usable width is the screen width minus the input's horizontal padding and 30 dp;
        // getLineInputString uses the same formula for wrapping.
        inputWidth = ViewUtils.INSTANCE.getMaxWidth(requireContext()) - input.getPaddingLeft() -
                input.getPaddingRight() - ViewUtils.INSTANCE.dip2px(requireContext(), 30);
        textSize_1 = Tools.getNumberTextSize(input, "SSSSSSSSSS", inputWidth);
        textSize_2 = Tools.getNumberTextSize(input, "SSSSSSSSSSS", inputWidth);
        textSize_3 = Tools.getNumberTextSize(input, "SSSSSSSSSSSS", inputWidth);
        textSize_4 = Tools.getNumberTextSize(input, "SSSSSSSSSSSSS", inputWidth);
        textSize_5 = Tools.getNumberTextSize(input, "SSSSSSSSSSSSSS", inputWidth);
        textSize_6 = Tools.getNumberTextSize(input, "SSSSSSSSSSSSSSS", inputWidth);
        textSize_7 = Tools.getNumberTextSize(input, "SSSSSSSSSSSSSSSS", inputWidth);
        textSize_8 = Tools.getNumberTextSize(input, "SSSSSSSSSSSSSSSSS", inputWidth);
        textSize_9 = Tools.getNumberTextSize(input, "SSSSSSSSSSSSSSSSSS", inputWidth);
        textSize_10 = Tools.getNumberTextSize(input, "SSSSSSSSSSSSSSSSSSS", inputWidth);
        textSize_11 = Tools.getNumberTextSize(input, "SSSSSSSSSSSSSSSSSSSS", inputWidth);
        textSize_12 = Tools.getNumberTextSize(input, "SSSSSSSSSSSSSSSSSSSSS", inputWidth);

        // A new expression starts at the largest size.
        input.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_1);
    }

    //按键的行为

    private View.OnClickListener actionPerformed = new View.OnClickListener() {
        // Handles each key in a fixed order. It plays the sound and applies the guards, then
        // resolves the bracket key and continues from the last result. Next it counts repeats,
        // replaces a trailing operator and trims a leading zero, and handles the state after "=".
        // The key is then validated by TipChecker, recorded, and applied as an append, clear,
        // backspace or mode change. Finally an expression that ends in an operand is evaluated,
        // and the text is resized, wrapped and written back.
        @Override
        public void onClick(View v) {
            // Any key hides the converted-number line from an earlier result.
            convertNumView.setVisibility(View.GONE);
            soundPlayManager.stopResultPlay();
            // Mode 3 and mode 2 play different key sounds; any other mode is silent.
            if (!isBzResult) {
                if (DataShare.getValue("cal_sound_mode") == 3) {
                    soundPlayManager.playKeySound(v);
                } else if (DataShare.getValue("cal_sound_mode") == 2) {
                    soundPlayManager.playKeySoundMusic(v);
                }
            }
            // Once 500 tokens are recorded, every click returns here because TipCommand holds 500
            // entries.
            if (tip_i >= 500 && (v != bksp || v != equal)) {
                return;
            }

            // A second "=" right after a final result does nothing.
            if (equals_flag == false && v == equal) {
                return;
            }

            // The button's label text, not its id, drives all the string logic below, such as "(
            // )", "Bksp" or "=".
            String preString = ((CalKxButton) v).getText();

            // Line breaks added by getLineInputString are removed for all string logic;
            // preInputString keeps them only for the "0" test.
            String readInputString = input.getText().toString().replaceAll("\n", "");
            String preInputString = input.getText().toString();
            // On a fresh "0", "^" or ")" records "0" as the previous token so TipChecker compares
            // against a number; any other key empties the token stack.
            if (preInputString.equals("0")) {
                vbegin = true;
                if ("^)".contains(preString)) {
                    if (tip_i == 0) {
                        TipCommand[tip_i] = "0";
                        tip_i++;
                    }
                } else {
                    tip_i = 0;
                }
            }

            // The combined bracket key opens at the start or after an operator, "(", "√" or "!",
            // and closes otherwise: after "3×" it gives "(", after "(2+3" it gives ")".
            if (preString.equals("(  )")) {
                if (vbegin || "+-×÷(√!".indexOf(readInputString.charAt(readInputString.length() - 1)) != -1) {
                    preString = "(";
                } else {
                    preString = ")";
                }
            }
            // After "=" or a reset with a stored result, an operator continues from that result;
            // any other key starts fresh.
            if (vbegin && !TextUtils.isEmpty(mLastResult)) {
                showHistoryView();
                input.post(new Runnable() {
                    @Override
                    public void run() {
                        input.scrollTo(0, 0);
                    }
                });
                // +, -, ×, ÷, √ and % keep the result. The token stack is refilled one character
                // per entry from the result, and the key is appended after it.
                if ("+-×÷√%".indexOf(preString) != -1) {
                    tip_i = 0;
                    tip_lock = true;
                    equals_flag = true;
                    // vbegin is still true, so this replaces the text with mLastResult and clears
                    // vbegin. After "2+3=" shows 5, pressing × gives "5", and "5×" once the key is
                    // appended.
                    readInputString = changeInputString(readInputString, mLastResult);
                    for (int i = 0; i < readInputString.length(); i++) {
                        TipCommand[tip_i] = String.valueOf(readInputString.charAt(i));
                        tip_i++;
                    }
                    // For the four basic operators the old result stays visible in the preview
                    // colour at the smallest size.
                    if ("+-×÷".indexOf(preString) != -1) {
                        resultView.setTextColor(getResources().getColor(resultColorDark));
                        input.setTextColor(getResources().getColor(inputColor));
                        float textSize = Tools.getNumberTextSize(resultView, mLastResult, inputWidth);
                        resultView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(textSize, textSize_12));
                    }
                } else {
                    // A digit keeps the result on screen until its own preview replaces it; other
                    // keys clear it straight away.
                    vbegin = true;
                    if ("0123456789".indexOf(preString) == -1) {
                        resultView.setText("");
                        resultView.setVisibility(View.INVISIBLE);
                    }
                }
                if (v != equal && "+-×÷".indexOf(preString) == -1) {
                    input.setTextColor(getResources().getColor(inputColor));
                }
            }

            // The third press of clear in a row, or of backspace on "0", triggers showErrorDialog.
            if (v == clearButton) {
                errorCount++;
                if (errorCount == 3) {
                    showErrorDialog("当前操作有误", "请勿连续点击此符号", true);
                    errorCount = 0;
                }
            } else if (v == bksp) {
                if (readInputString.length() < 2 && readInputString.equals("0")) {
                    errorCount++;
                    if (errorCount == 3) {
                        showErrorDialog("当前操作有误", "请勿连续点击此符号", true);
                        errorCount = 0;
                    }
                }
            }
            // An operator pressed right after another operator replaces it: "7+" then × gives
            // "7×", and the old token is dropped from the stack.
            if (!TextUtils.isEmpty(readInputString) && "+-×÷"
                    .indexOf(String.valueOf(readInputString.charAt(readInputString.length() - 1))) != -1
                    && "+-×÷".indexOf(preString) != -1) {
                errorCount++;
                if (errorCount == 3) {
                    showErrorDialog("当前操作有误", "请勿连续点击此符号", true);
                    errorCount = 0;
                }
                readInputString = readInputString.substring(0, readInputString.length() - 1);
                if (tip_i > 0) {
                    tip_i--;
                }
            }

            // A lone 0 after an operator, bracket or ! is dropped before a digit or function is
            // appended: "3+0" then 5 gives "3+5". "." is not in the key list, so "3+0" then "."
            // gives "3+0.".
            if ((!TextUtils.isEmpty(readInputString) && readInputString.length() >= 2)) {
                if ("0123456789Ee(arcsincostancotabslnlog!z√^πe%".indexOf(preString)
                        != -1) {
                    if (readInputString.substring(readInputString.length() - 1)
                            .equals("0")) {
                        if ("+-×÷()!".indexOf(readInputString.substring(readInputString.length() - 2,
                                readInputString.length() - 1)) != -1) {
                            readInputString = readInputString
                                    .substring(0, readInputString.length() - 1);
                            if (tip_i > 0) {
                                tip_i--;
                            }
                        }
                    }
                }
            }

            // After "=", a digit, bracket, function or similar key resets the repeat counter.
            if (!equals_flag && "0123456789.Ee()arcsincostancotlnlog!z√^πe%".indexOf(preString) != -1) {
                errorCount = 0;
            }

            // Runs only once after "=". If the text is made only of calculator characters and the
            // key is an operator, ^ or ")", the stack is rebuilt from it and the key appends. Text
            // with other characters resets everything to "0". Either way equals_flag returns to
            // true.
            if (!equals_flag && "0123456789.eE()sincostanlnlogn!+-×÷√^%".indexOf(preString) != -1) {
                if (right(readInputString)) {
                    tip_lock = true;
                    if ("+-×÷^)".indexOf(preString) != -1) {
                        tip_i = 0;
                        for (int i = 0; i < readInputString.length(); i++) {
                            TipCommand[tip_i] = String.valueOf(readInputString.charAt(i));
                            tip_i++;
                        }
                        vbegin = false;
                    }
                } else {
                    vbegin = true;
                    tip_i = 0;
                    tip_lock = true;
                    resultView.setVisibility(View.INVISIBLE);
                    resultView.setText("");
                    resultView.setTextColor(getResources().getColor(resultColorDark));
                    mLastResult = "";
                    readInputString = "0";
                }
                equals_flag = true;
            }

            // The new key is validated against the last recorded token, or against "#" when
            // nothing is recorded, which marks the first key; TipChecker may also trim or close
            // the text for "=".
            if (tip_i > 0) {
                readInputString = TipChecker(TipCommand[tip_i - 1], preString, readInputString);
            } else if (tip_i == 0) {
                readInputString = TipChecker("#", preString, readInputString);
            }

            // An accepted key is pushed as a token; a rejected one was already locked out by
            // TipShow.
            if ("0123456789.eE()sincostanlnlogn!+-×÷√^%".indexOf(preString) != -1) {
                if (tip_lock) {
                    TipCommand[tip_i] = preString;
                    tip_i++;
                }
            }

            // An accepted entry key is appended, or replaces the text when vbegin is set.
            if ("0123456789.eE()sincostanlnlogn!+-×÷√^%".indexOf(preString) != -1 && tip_lock) {
                readInputString = changeInputString(readInputString, preString);
            } else if (preString.compareTo("DRG") == 0 && tip_lock) {
                // The "DRG" label switches trig between degrees and radians for later evaluations.
                if (drg_flag == true) {
                    drg_flag = false;
                    drgLabel.setText("   RAD");
                } else {
                    drg_flag = true;
                    drgLabel.setText("   DEG");
                }
            } else if (v == bksp) {
                // Backspace removes the last entry of an editable expression.
                resultView.setVisibility(View.INVISIBLE);
                // Backspace right after "=" clears everything rather than editing the expression.
                if (equals_flag == false) {
                    input.setText("0");
                    vbegin = true;
                    tip_i = 0;
                    tip_lock = true;
                    equals_flag = true;
                    changeTextSize("0");
                    input.setTextColor(getResources().getColor(inputColor));
                    mLastResult = "";
                    return;
                }
                // Backspace on a bare "0" changes nothing.
                if (equals_flag == true && input.getText().toString().equals("0")) {
                    return;
                }
                // A trailing sin, cos, tan or log goes as three characters, and ln or n! as two.
                // Removing everything resets the screen to "0".
                if (trailingFunctionLength(readInputString) == 3) {
                    if (readInputString.length() > 3) {
                        readInputString = readInputString.substring(0,
                                readInputString.length() - 3);
                    } else if (readInputString.length() == 3) {
                        vbegin = true;
                        tip_i = 0;
                        input.setTextColor(getResources().getColor(inputColor));
                        resultView.setText("");
                        resultView.setTextColor(getResources().getColor(resultColorDark));
                        mLastResult = "";
                        readInputString = "0";
                    }
                } else if (trailingFunctionLength(readInputString) == 2) {
                    if (readInputString.length() > 2) {
                        readInputString = readInputString.substring(0,
                                readInputString.length() - 2);
                    } else if (readInputString.length() == 2) {
                        vbegin = true;
                        tip_i = 0;
                        input.setTextColor(getResources().getColor(inputColor));
                        resultView.setText("");
                        resultView.setTextColor(getResources().getColor(resultColorDark));
                        mLastResult = "";
                        readInputString = "0";
                    }
                } else if (trailingFunctionLength(readInputString) == 1) {
                    // A single-character deletion is done only when the text passes right();
                    // otherwise the whole text is reset to "0".
                    if (right(readInputString)) {
                        if (readInputString.length() > 1) {
                            readInputString = readInputString.substring(0,
                                    readInputString.length() - 1);
                        } else if (readInputString.length() == 1) {
                            vbegin = true;
                            tip_i = 0;
                            resultView.setText("");
                            resultView.setTextColor(getResources().getColor(resultColorDark));
                            mLastResult = "";
                            input.setTextColor(getResources().getColor(inputColor));
                            readInputString = "0";
                        }
                    } else {
                        vbegin = true;
                        tip_i = 0;
                        input.setTextColor(getResources().getColor(inputColor));
                        resultView.setText("");
                        resultView.setTextColor(getResources().getColor(resultColorDark));
                        mLastResult = "";
                        readInputString = "0";
                    }
                }
                // A lone "-" left after deletion is reset to "0" as well.
                if (readInputString.compareTo("-") == 0 || equals_flag == false) {
                    vbegin = true;
                    tip_i = 0;
                    input.setTextColor(getResources().getColor(inputColor));
                    resultView.setText("");
                    resultView.setTextColor(getResources().getColor(resultColorDark));
                    mLastResult = "";
                    readInputString = "0";
                }
                tip_lock = true;
                // The last recorded token is dropped to match the deleted text.
                if (tip_i > 0) {
                    tip_i--;
                }
            } else if (preString.compareTo("Bksp") == 0 && !equals_flag) {
                // A key labelled "Bksp" after "=" resets the screen and reloads the history text.
                resultView.setVisibility(View.INVISIBLE);
                vbegin = true;
                tip_i = 0;
                tip_lock = true;
                resultView.setText("");
                resultView.setTextColor(getResources().getColor(resultColorDark));
                mLastResult = "";
                input.setTextColor(getResources().getColor(inputColor));
                showHistoryView();
                readInputString = "0";
            } else if (v == clearButton) {
                // Clear resets the text to "0", empties the token stack, drops the last result and
                // reloads the history text.
                resultView.setVisibility(View.INVISIBLE);
                vbegin = true;
                tip_i = 0;
                tip_lock = true;
                equals_flag = true;
                mLastResult = "";
                resultView.setText("");
                resultView.setTextColor(getResources().getColor(resultColorDark));
                input.setTextColor(getResources().getColor(inputColor));
                showHistoryView();
                readInputString = "0";
            } else if (preString.compareTo("MC") == 0) {
                // Labels "MC" and "exit" are matched by text: "MC" clears the memory line and
                // "exit" ends the process.
                mem.setText("0");
            } else if (preString.compareTo("exit") == 0) {
                System.exit(0);
            }

            // Evaluation follows backspace and keys that can end an operand: digits, ".", e, E,
            // ")", "=" and %.
            if ((v == bksp || "0123456789.eE)=%".indexOf(preString) != -1)) {
                // Only an accepted key on text made entirely of calculator characters is
                // evaluated, and only while not just after "=".
                if (tip_lock && right(readInputString)) {
                    if (equals_flag) {
                        tip_lock = false;
                        // "=" produces the final result: the result takes its strong colour, the
                        // input dims, and the next key starts over. Any other key gives a preview.
                        if (v == equal) {
                            tip_i = 0;
                            equals_flag = false;
                            vbegin = true;
                            resultView.setTextColor(getResources().getColor(resultColor));
                            input.setTextColor(getResources().getColor(inputColorDark));
                        } else {
                            resultView.setTextColor(getResources().getColor(resultColorDark));
                            input.setTextColor(getResources().getColor(inputColor));
                        }
                        // Kept in the displayed form for showError and the memory line.
                        str_old = readInputString;
                        // Function names are shortened to the one-letter codes calc.process reads:
                        // "sin30" becomes "s30" and "n!" becomes "!".
                        String s = readInputString.replaceAll("sin", "s")
                                .replaceAll("cos", "c").replaceAll("tan", "t")
                                .replaceAll("log", "g").replaceAll("ln", "l")
                                .replaceAll("n!", "!");//这个表达式就是所谓的点等于的那个东西
                        // The input drops to the smallest size here; keys other than "=" are
                        // resized to fit again below.
                        input.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_12);
                        // Every minus becomes "-1×", so both subtraction and negation are read as
                        // multiplying by −1: "3-2" becomes "3-1×2" and "-5" becomes "-1×5".
                        str_new = s.replaceAll("-", "-1×");
                        boolean isFinal = false;
                        if (v == equal) {
                            isFinal = true;
                        }
                        // Evaluation uses a fresh calc object; its results reach the screen only
                        // through the fragment's views and fields.
                        new calc().process(s, str_new, isFinal);
                    }
                }
            }
            // After "=" the input keeps the smallest size set above.
            if (v != equal) {
                changeTextSize(readInputString);
            }
            // Wraps long text at number boundaries before it is written back.
            readInputString = getLineInputString(readInputString);

            input.setText(readInputString);

            // Unlocks validation so the next key is checked afresh.
            tip_lock = true;
        }

    };

    /**
     * Starts from the largest size; each size at which the text overflows one line moves the
     * choice to the next smaller one, and the smallest is kept if every size overflows. For text
     * that overflows at sizes 1 and 2 but fits at 3, the result is textSize_3.
     */
    private void changeTextSize(String strings) {
        float[] textSizes = new float[]{textSize_1, textSize_2, textSize_3,
                textSize_4, textSize_5, textSize_6, textSize_7, textSize_8,
                textSize_9, textSize_10, textSize_11, textSize_12};
        float tpTextSize = textSize_1;
        for (int i = 0; i < textSizes.length; i++) {
            if (Tools.isTextNumberExceedOneLine(input, textSizes[i], strings, inputWidth)) {
                if ((i + 1) > textSizes.length - 1) {
                    break;
                }
                tpTextSize = textSizes[i + 1];
            }
        }
        input.setTextSize(TypedValue.COMPLEX_UNIT_PX, tpTextSize);
    }

    /**
     * 说明：当输入框中文字字符数大于文本框每行最大显示字符数时添加换行符
     *
     * @para: strings 文本框中的文本内容
     * @return: strings 如果换行就添加换行符，没有换行字符不变
     */
    private String getLineInputString(String lineInputString) {

        // Builds the text one character at a time and, when the line overflows inside a number,
        // walks back to the last character that is not a digit or "." and breaks there. An
        // operator moves to the start of the next line, and any other character ends the current
        // one. The rest is wrapped recursively. Example: "123+456" overflowing at 5 becomes
        // "123\n" plus the wrap of "+456".
        int maxWidth = ViewUtils.INSTANCE.getMaxWidth(requireContext()) - input.getPaddingLeft() -
                input.getPaddingRight() - ViewUtils.INSTANCE.dip2px(requireContext(), 30);
        String line = "";
        char[] chars = lineInputString.toCharArray();
        for (int i = 0; i < lineInputString.toCharArray().length; i++) {
            line += chars[i];
            // The width uses the input's current text size, so wrapping must follow changeTextSize
            // to match what is drawn.
            if (Tools.isTextNumberExceedOneLine(input, input.getTextSize(), line, maxWidth)) {
                String charAtI = String.valueOf(chars[i]);
                if (isNumber(charAtI) || charAtI.equals(".")) {
                    char[] chars1 = line.toCharArray();
                    for (int j = chars1.length - 1; j > 0; j--) {
                        String charAtJ = String.valueOf(chars1[j]);
                        if (!isNumber(charAtJ) && !charAtJ.equals(".")) {
                            if ("+-×÷".indexOf(chars1[j]) > -1) {
                                line = line.substring(0, j) + "\n";
                                line = line + getLineInputString(lineInputString.substring(j));
                            } else {
                                line = line.substring(0, j + 1) + "\n";
                                line = line + getLineInputString(lineInputString.substring(j + 1));
                            }
                            return line;
                        }
                    }

                }
            }
        }
        return line;
    }

    /**
     * Each stored entry "expression=result&millis" loses its timestamp and line breaks and is
     * shown as the expression, "\r", "=" and the result, with a blank line between entries.
     * Entries without "=" are skipped, and the last separator is trimmed.
     */
    private void showHistoryView() {
        String history = "";
        List<String> strings = DataShare.getSharedPreference("history");
        for (String sz : strings) {
            sz = sz.split("&")[0].replaceAll("\n", "");
            String[] s = sz.split("=");
            if (s.length > 1) {
                sz = s[0] + "\r" + "=" + s[1] + "\n\n";
                history += sz;
            }
        }
        if (!TextUtils.isEmpty(history)) {
            if (history.length() > 2) {
                history = history.substring(0, history.length() - 2);
            }
        }
        historyView.setText(history);

    }

    /**
     * Returns the text after a key: the key replaces the text while vbegin is set and is appended
     * otherwise. A non-empty key always clears vbegin; an empty key returns "".
     */
    private String changeInputString(String readInputString, String preStringText) {
        if (TextUtils.isEmpty(preStringText)) {
            return "";
        }


        if (preStringText.equals(".") && (readInputString.equals("0") || vbegin)) {
            preStringText = "0.";
        }
        // "." at the start, on "0" or right after an operator becomes "0.", so "5+" then "." gives
        // "5+0.".
        if (preStringText.equals(".")
                && (readInputString.equals("0")
                || vbegin || "+÷×-".indexOf(readInputString.charAt(readInputString.length() - 1)) >= 0)) {
            preStringText = "0.";
        }

        // An operator typed first gets a leading zero: "+" becomes "0+".
        if (vbegin && "+÷×-".indexOf(preStringText) >= 0) {
            preStringText = "0" + preStringText;
        }

        readInputString = vbegin ? preStringText : readInputString + preStringText;
        vbegin = false;
        return readInputString;
    }

    /**
     * True when every character belongs to the calculator's set: digits, ".", operators, √, ^, %,
     * brackets, !, E, e and the letters of the function names. "sin30" passes, and text with any
     * other character fails. An empty string returns true.
     */
    private boolean right(String readInputString) {
        input.getText().toString();
        int i = 0;
        while (i < readInputString.length())
            if (readInputString.charAt(i) == '0'
                    || readInputString.charAt(i) == '1'
                    || readInputString.charAt(i) == '2'
                    || readInputString.charAt(i) == '3'
                    || readInputString.charAt(i) == '4'
                    || readInputString.charAt(i) == '5'
                    || readInputString.charAt(i) == '6'
                    || readInputString.charAt(i) == '7'
                    || readInputString.charAt(i) == '8'
                    || readInputString.charAt(i) == '9'
                    || readInputString.charAt(i) == '.'
                    || readInputString.charAt(i) == '-'
                    || readInputString.charAt(i) == '+'
                    || readInputString.charAt(i) == '×' ||
                    readInputString.charAt(i) == '÷'
                    || readInputString.charAt(i) == '√'
                    || readInputString.charAt(i) == '^'
                    || readInputString.charAt(i) == 's'
                    || readInputString.charAt(i) == 'i'
                    || readInputString.charAt(i) == 'n'
                    || readInputString.charAt(i) == 'E'
                    || readInputString.charAt(i) == 'e'
                    || readInputString.charAt(i) == 'c'
                    || readInputString.charAt(i) == 'o'
                    || readInputString.charAt(i) == 't'
                    || readInputString.charAt(i) == 'a'
                    || readInputString.charAt(i) == 'l'
                    || readInputString.charAt(i) == 'g'
                    || readInputString.charAt(i) == '%'
                    || readInputString.charAt(i) == '('
                    || readInputString.charAt(i) == ')'
                    || readInputString.charAt(i) == '!')
                i++;
            else
                break;
        if (i == readInputString.length()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks key b against the previous token a and returns the text s, which it changes only for
     * "=". The comment below lists the categories that a and b are sorted into. A nonzero code ht
     * marks a rejection; TipShow then locks the key and shows a message.
     */
    private String TipChecker(String a, String b, String s) {

        //0,#; 1,(; 2,); 3,.; 4,0~9,e,E; 5,+,-,×; 6,^,√; 7sin,cos; 8,%
        int Left = 0;
        int ht = 0;

        // As the first token, ")", "√", "%" and "^" are rejected with code −1.
        if (a.compareTo("#") == 0) {
            if (b.compareTo(")") == 0
                    || b.compareTo("√") == 0 || b.compareTo("%") == 0
                    || b.compareTo("^") == 0) {
                ht = -1;
            }
        } else {
            //检验b指向的值
            if (b.compareTo("(") == 0) {
                Left = 1;
            } else if (b.compareTo(")") == 0) {
                Left = 2;
            } else if (b.compareTo(".") == 0) {
                Left = 3;
            } else {
                if ("0123456789eE".indexOf(b) != -1) {
                    Left = 4;
                } else if ("+-×÷".indexOf(b) != -1) {
                    Left = 5;
                } else if ("√^".indexOf(b) != -1) {
                    Left = 6;
                } else if ("sincostanloglnn!".indexOf(b) != -1) {
                    Left = 7;
                } else if ("%".indexOf(b) != -1) {
                    Left = 8;
                }
            }

            //根据a与b指向的值的 运算组合的不同值，实行不同的tip提示
            int lb = 0;
            // a is sorted into the same categories as b, so each case below reads "after a token
            // of kind lb, a key of kind Left is rejected".
            if (a.compareTo("(") == 0) {
                lb = 1;
            } else if (a.compareTo(")") == 0) {
                lb = 2;
            } else if (a.compareTo(".") == 0) {
                lb = 3;
            } else {
                if ("0123456789eE".indexOf(a) != -1) { //0,1,2,3,4,5,6,7,8,9,e,E
                    lb = 4;
                } else if ("+-×÷".indexOf(a) != -1) {
                    lb = 5;
                } else if ("√^".indexOf(a) != -1) {
                    lb = 6;
                } else if ("sincostanloglnn!".indexOf(a) != -1) {
                    lb = 7;
                } else if ("%".indexOf(a) != -1) {
                    lb = 8;
                }
            }

            switch (lb) {

                // After "(", a ")" is rejected, and so are +, × and ÷, √, ^ and %; "-" is allowed
                // as a sign.
                case 1:
                    if (Left == 2) // ()
                        ht = 1;
                    else if (Left == 5 && b.compareTo("-") != 0 || Left == 6 || Left == 8) {
                        ht = 1;
                    } else {
                        ht = 0;
                    }
                    break;
                // After ")", a "(", ".", a digit or a function is rejected.
                case 2:
                    if (Left == 1 || Left == 3 || Left == 4 || Left == 7) {
                        ht = 2;
                    } else {
                        ht = 0;
                    }
                    break;
                // After ".", brackets, functions, % and operators are rejected; a second "." gets
                // code 8.
                case 3:
                    if (Left == 1 || Left == 2 || Left == 7 || Left == 8 || Left == 5) {
                        ht = 3;
                    } else {
                        ht = 0;
                    }
                    if (Left == 3) {
                        ht = 8;
                    }
                    break;
                // After a digit, "(" and functions are rejected; another digit is rejected once
                // checkNumber finds 20 digits at the end of the input.
                case 4:
                    Log.i("asdf", "slength = " + a + "   " + b + checkNumber());
                    if (Left == 1 || Left == 7) {
                        ht = 4;
                    } else {
                        if (Left == 4) {
                            if (checkNumber()) {
                                ht = 0;
                            } else {
                                ht = 4;
                            }
                        } else {
                            ht = 0;
                        }
                    }
                    break;
                // After an operator, ")", another operator, √, ^ and % are rejected.
                case 5:
                    if (Left == 2 || Left == 5 || Left == 6 || Left == 8) {
                        ht = 5;
                    } else {
                        ht = 0;
                    }
                    break;
                // After √ or ^, and in the next case after a function, ")", operators, √, ^,
                // functions and % are rejected.
                case 6:
                    if (Left == 2 || Left == 5 || Left == 6 || Left == 7 || Left == 8) {
                        ht = 6;
                    } else {
                        ht = 0;
                    }
                    break;
                case 7:
                    if (Left == 2 || Left == 5 || Left == 6 || Left == 7 || Left == 8) {
                        ht = 7;
                    } else {
                        ht = 0;
                    }
                    break;
                // After %, "(", √, ^, a digit or another % is rejected with code 6.
                case 8:
                    if (Left == 1 || (Left == 6 || Left == 4 || Left == 8)) {
                        ht = 6;
                    } else {
                        ht = 0;
                    }
                    break;
                default:
                    ht = 0;
                    break;
            }
        }

        // Counts the dots since the last operator, bracket or function token, plus this one; more
        // than one is code 8. After 3, ".", 1, a new "." counts 1 + 1 = 2 and is rejected.
        if (ht == 0 && b.compareTo(".") == 0) {
            int xxnum = 0;
            for (int i = 0; i < tip_i; i++) {
                if (TipCommand[i].compareTo(".") == 0) {
                    xxnum++;
                }
                if (TipCommand[i].compareTo("sin") == 0
                        || TipCommand[i].compareTo("cos") == 0
                        || TipCommand[i].compareTo("tan") == 0
                        || TipCommand[i].compareTo("log") == 0
                        || TipCommand[i].compareTo("ln") == 0
                        || TipCommand[i].compareTo("n!") == 0
                        || TipCommand[i].compareTo("√") == 0
                        || TipCommand[i].compareTo("^") == 0
                        || TipCommand[i].compareTo("÷") == 0
                        || TipCommand[i].compareTo("×") == 0
                        || TipCommand[i].compareTo("-") == 0
                        || TipCommand[i].compareTo("+") == 0
                        || TipCommand[i].compareTo("(") == 0
                        || TipCommand[i].compareTo(")") == 0) {
                    xxnum = 0;
                }
            }
            xxnum++;
            if (xxnum > 1) {
                ht = 8;
            }
        }

        int lx = 0;
        // A ")" with no "(" still open is rejected with code 10.
        if (ht == 0 && b.compareTo(")") == 0) {
            int bracketCount = 0;
            for (int i = 0; i < tip_i; i++) {
                if (TipCommand[i].compareTo("(") == 0) {
                    bracketCount = bracketCount + 1;
                }
                if (TipCommand[i].compareTo(")") == 0) {
                    bracketCount = bracketCount - 1;
                }
            }
            if (bracketCount == 0) {
                ht = 10;
            }
        }


        // For "=", a trailing operator or "." after a digit or ")" is dropped, so "5+" is
        // evaluated as "5". With at least two tokens, the last one is removed from the stack as
        // well.
        if (ht == 0 && b.compareTo("=") == 0) {
            int length1 = s.length() - 1;
            if ("+-×÷.".contains(s.substring(length1))) {
                if (s.length() - 2 >= 0) {
                    if ("0123456789)".contains(
                            s.substring(s.length() - 2, s.length() - 1))
                    ) {
                        s = s.substring(0, s.length() - 1);
                        if (tip_i - 1 > 0) {
                            tip_i--;
                            a = TipCommand[tip_i - 1];
                        }
                    }
                }
            }

            // Unclosed brackets are closed automatically when the text ends in a digit, so "(2+3"
            // becomes "(2+3)"; otherwise code 9.
            lx = 0;
            for (int i = 0; i < tip_i; i++) {
                if (TipCommand[i].compareTo("(") == 0) {
                    lx = lx + 1;
                }
                if (TipCommand[i].compareTo(")") == 0) {
                    lx = lx - 1;
                }
            }
            if (lx > 0) {
                if (s.length() > 0 && "0123456789".indexOf(s.substring(s.length() - 1)) > -1) {
                    for (int i = 0; i < lx; i++) {
                        s = s + ")";
                    }
                    lx = 0;
                } else {
                    ht = 9;
                }
            } else {
                // With brackets balanced, "=" is still rejected when the previous token is a
                // function or √ or ^ (code 6), or an operator (code 5).
                if (lx == 0) {
                    if ("√^sincostanloglnn!".indexOf(a) != -1) {
                        ht = 6;
                    }
                    if ("+-×÷".indexOf(a) != -1) {
                        ht = 5;
                    }
                }
                lx = 0;
            }
        }


        // Labels of the memory, clear, mode, backspace and function keys are mapped to numeric
        // codes passed on with the result.
        int buttonCode = 0;
        if (b.compareTo("MC") == 0) {
            buttonCode = 1;
        }
        if (b.compareTo("C") == 0) {
            buttonCode = 2;
        }
        if (b.compareTo("DRG") == 0) {
            buttonCode = 3;
        }
        if (b.compareTo("Bksp") == 0) {
            buttonCode = 4;
        }
        if (b.compareTo("sin") == 0) {
            buttonCode = 5;
        }
        if (b.compareTo("cos") == 0) {
            buttonCode = 6;
        }
        if (b.compareTo("tan") == 0) {
            buttonCode = 7;
        }
        if (b.compareTo("log") == 0) {
            buttonCode = 8;
        }
        if (b.compareTo("ln") == 0) {
            buttonCode = 9;
        }
        if (b.compareTo("n!") == 0) {
            buttonCode = 10;
        }
        if (b.compareTo("√") == 0) {
            buttonCode = 11;
        }
        if (b.compareTo("^") == 0) {
            buttonCode = 12;
        }

        // The message for this key is shown before the possibly trimmed or closed text is
        // returned.
        TipShow(lx, ht, buttonCode, a, b);

        return s;
    }//检测运算符组合的提示嘛

    /**
     * Any nonzero ht locks the current key through tip_lock. The first-key rejection (−1) gets a
     * message naming b, a duplicate point (8) gets its own message, other nonzero codes keep the
     * default message, and 0 clears the message.
     */
    private void TipShow(int lx, int ht, int buttonCode, String a, String b) {
        String ssa = "算式错误";
        if (ht != 0) {
            tip_lock = false;
        }

        switch (ht) {
            case -1:
                ssa = b + "不能作为第一个算符";
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 10:
                break;
            case 8:
                ssa = "小数点重复";
                break;
            default:
                ssa = "";
                break;
        }
        // The result line is made visible at the smallest size for every key, whether or not there
        // is a message.
        resultView.setVisibility(View.VISIBLE);
        resultView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize_12);
        // A message left by the previous key is cleared from both views first.
        if (!TextUtils.isEmpty(tip.getText())) {
            resultView.setText("");
            tip.setText("");
        }
        // For "=" the result line takes the final-result colour, otherwise the preview colour.
        if (b.equals("=")) {
            resultView.setTextColor(getResources().getColor(resultColor));
        } else {
            resultView.setTextColor(getResources().getColor(resultColorDark));
        }
        // The result text is replaced only when there is a message, so an accepted key leaves the
        // existing preview in place.
        if (!TextUtils.isEmpty(ssa)) {
            resultView.setText(ssa);
        }
        tip.setText(ssa);
    }

    /**
     * Returns how many characters backspace removes from the end of the text: 3 after sin, cos,
     * tan or log, 2 after ln or n!, and 1 otherwise.
     */
    private int trailingFunctionLength(String readInputString) {
        if ((readInputString.charAt(readInputString.length() - 1) == 'n'
                && readInputString.charAt(readInputString.length() - 2) == 'i'
                && readInputString.charAt(readInputString.length() - 3) == 's') ||
                (readInputString.charAt(readInputString.length() - 1) == 's'
                        && readInputString.charAt(readInputString.length() - 2) == 'o'
                        && readInputString.charAt(readInputString.length() - 3) == 'c')
                ||
                (readInputString.charAt(readInputString.length() - 1) == 'n'
                        && readInputString.charAt(readInputString.length() - 2) == 'a'
                        && readInputString.charAt(readInputString.length() - 3) == 't')
                ||
                (readInputString.charAt(readInputString.length() - 1) == 'g'
                        && readInputString.charAt(readInputString.length() - 2) == 'o'
                        && readInputString.charAt(readInputString.length() - 3) == 'l')
        ) {
            return 3;
        } else if ((readInputString.charAt(readInputString.length() - 1) == 'n'
                && readInputString.charAt(readInputString.length() - 2) == 'l')
                || (readInputString.charAt(readInputString.length() - 1) == '!'
                && readInputString.charAt(readInputString.length() - 2) == 'n')
        ) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Counts the digits of the number at the end of the input box, skipping dots. It returns false
     * at 20 digits, so "12.5" counts 3 and passes.
     */
    private boolean checkNumber() {
        String inputString = input.getText().toString();
        int length = 0;
        for (int i = inputString.length() - 1; i >= 0; i--) {
            if (inputString.charAt(i) >= '0' && inputString.charAt(i) <= '9') {
                length++;
                if (length >= 20) {
                    return false;
                }
            } else {
                if (inputString.charAt(i) != '.') {
                    break;
                }
            }
        }
        return true;
    }

    /**
     * The pattern also matches an empty string; callers pass single characters.
     */
    private boolean isNumber(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * Below API 23 it returns true; otherwise it needs both external-storage read and phone-state
     * permissions granted.
     */
    private boolean checkSomePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int readP = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
            int phoneP = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE);
            if (readP != PackageManager.PERMISSION_GRANTED || phoneP != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the expression text as shown, including any line breaks inserted by the wrapping.
     */
    public String getResult() {
        return input.getText().toString();
    }

}
