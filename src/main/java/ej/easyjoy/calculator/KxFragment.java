/*
 * Runs the scientific keypad screen of the calculator as an Android Fragment. Touch and click
 * listeners turn each key into a command string. actionPerformed checks that command against the
 * commands already entered, through TipChecker and TipShow, then appends it with changeInputString
 * and rewraps the text with getLineInputString. After digits, '.', e, ')', '%', backspace or '=',
 * the expression is rewritten into single-letter operator codes and the inner calc class evaluates
 * it with an operator-priority stack, showing a live preview or, on '=', a final result that goes
 * into the shared history list. The fields vbegin, tip_lock, equals_flag, tip_i and TipCommand are
 * shared by these steps and must stay in step; onViewCreated must find the views and measure text
 * sizes before listeners are attached and any pending setResult string is replayed.
 */
package ej.easyjoy.calculator;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * Holds the views, the entry state and the evaluator for one keypad screen; most mutable fields
 * are read and written in turn by actionPerformed, TipChecker, TipShow and calc.process during a
 * single key press.
 */
public class KxFragment extends Fragment{
    private LinearLayout cal_root;
    /**
     * Digit buttons indexed by their digit, so resulotion can press btn[c - 48] for a character
     * between '0' and '9'; updateTheme and allWigdetListener walk all ten entries.
     */
    private CalKxButton[] btn = new CalKxButton[10];
    private EditText input;
    private TextView mem;
    private TextView tip;
    private CalKxButton equal;
    private CalKxButton div;
    private CalKxButton mul;
    private CalKxButton sub;
    private CalKxButton add;
    //科学计算新增按钮
    private CalKxButton sin;
    private CalKxButton cos;
    private CalKxButton tan;
    private CalKxButton cot;
    private CalKxButton log;
    private CalKxButton square;
    private CalKxButton ln;
    private CalKxButton factorial;//阶乘
    private CalKxButton abs;//绝对值
    private CalKxButton sqrt;
    private CalKxButton bksp;
    private CalKxButton dot;
    private CalKxButton bai;
    private CalKxButton drg;
    private CalKxButton fan;
    private CalKxButton e;
    private CalKxButton c;
    private CalKxButton pai;
    private CalKxButton fraction;//分数
    private CalKxButton fenzhiyi;
    private CalKxButton exit;
    private CalKxButton function;
    private CalKxButton mc;
    private CalKxButton radian;


    /**
     * Taken from SoundPlayManager.getInstance in onCreateView; plays key sounds and the result
     * sound, and its result playback is stopped before each evaluation, on every key, in onStop
     * and in onDestroyView.
     */
    private SoundPlayManager soundPlayManager;

    private int orientation;
    /**
     * Text of the latest evaluation, preview or final; when a result is showing and an operator, √
     * or % key follows, it becomes the start of the new expression. Backspace resets, clear and
     * the bksp path after '=' empty it.
     */
    public String mLastResult;

    /**
     * str_old is the expression in display form, used for the no-operator result, the mem line and
     * history; str_new is the coded form in which every '-' is written as '-1×' before it reaches
     * calc.process.
     */
    public String str_old,str_new;
    /**
     * True when the next applied key should replace the displayed text instead of extending it: at
     * start, when the display is "0", after '=' and after resets.
     */
    public boolean vbegin = true;
    /**
     * True for degree mode, where trigonometric arguments are divided by 180 and multiplied by pi
     * before the Math call and inverse results pass through Math.toDegrees; the DRG key toggles it
     * and turning 2nd on forces it back to true.
     */
    public boolean drg_flag = true;
    /**
     * While on, changeInputString turns sin, cos, tan and cot into arcsin, arccos, arctan and
     * arccot, and the key icons are swapped.
     */
    public boolean _2nd_flag = false; //false：2nd is OFF
    /**
     * Four times atan(1) is π to double precision; used for degree-to-radian conversion and the
     * radian-mode domain checks.
     */
    public double pi = Math.atan(1.0)*4;//save Pi Value.

    /**
     * Gate for the current key: TipShow clears it when TipChecker refuses the key, which stops it
     * being recorded or applied, and it is also cleared once an evaluation starts; a click that
     * runs to the end sets it back to true.
     */
    public boolean tip_lock = true;

    /**
     * False only between '=' and the next key; while false a second '=' is ignored, backspace
     * wipes the display, and the next entry key decides whether the shown result is continued or
     * replaced.
     */
    public boolean equals_flag =true;
    /**
     * True while resulotion replays a string as key presses; key sounds and the result sound are
     * skipped while it is set.
     */
    private boolean isBzResult = false;
    /**
     * Set by updateTheme from the stored dark-mode settings; selects the dark pressed and released
     * button backgrounds in onTouchListener and dark icons elsewhere.
     */
    private boolean isDark = false;

    /**
     * Both popups are created on first use and reused for later presses.
     */
    private CalTipsPopup calTipsPopup;
    private CalDetailsPopup calDetailsPopup;

    private boolean isLongClick = false;

    /**
     * Handler bound to the thread that creates the fragment; it only delays longClickRunnable.
     */
    private Handler handler = new Handler();

    /**
     * The view most recently pressed, read by longClickRunnable when its delay expires.
     */
    private View clickView;
    private TextView historyView;
    /**
     * Scratch text for the history entry built by calc.process.
     */
    private String history;
    private TextView resultView;
    /**
     * String passed to setResult before the view existed; allWigdetListener replays it as key
     * presses and then empties it.
     */
    private String prepareStr;
    private CalKxButton piView;

    private FrameLayout inputGroup;
    /**
     * Color resources: after '=' the result uses resultColor and the input inputColorDark, while
     * during entry the preview uses resultColorDark and the input inputColor; updateTheme
     * overwrites these starting values.
     */
    private int resultColor = R.color.status_bar_color, resultColorDark = R.color.cal_result_color_dark_1;
    private int inputColor = R.color.cal_input_color, inputColorDark= R.color.cal_input_color_1;

    private View inputDividerView;
    /**
     * Shows a converted form of the result chosen from the result popup; every key press hides it
     * again.
     */
    private TextView convertNumView;

    private AdManager adManager;

    /**
     * Opens the long-press popup for clickView; it is posted 600 ms after touch-down and removed
     * on touch-up or cancel, so only a press held that long runs it.
     */
    private Runnable longClickRunnable = new Runnable() {
        @Override
        public void run() {
            onLongClickListener.onLongClick(clickView);
        }
    };

    /**
     * Gives keys registered with setOnTouchListener their press feedback: on touch-down a pressed
     * background and a popup with the key text, on touch-up the normal background and a direct
     * call to actionPerformed. These keys therefore run their command on release rather than
     * through a normal click.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if(v instanceof CalKxButton) {
                CalKxButton button = (CalKxButton)v;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (isDark) {
                            button.setBackgroundResource(R.drawable.cal_num_button_image_dark_1_press);
                        } else {
                            button.setBackgroundResource(R.drawable.cal_num_button_image_1_press);
                        }
                        clickView = v;
                        // Removing first keeps at most one pending long-press, even if an earlier
                        // press left one queued.
                        handler.removeCallbacks(longClickRunnable);
                        handler.postDelayed(longClickRunnable, 600);

                        if(calTipsPopup == null) {
                            calTipsPopup = new CalTipsPopup(requireContext());
                        }
                        calTipsPopup.setDark(isDark);
                        // The DRG and fan keys show no popup; the fraction key shows "1/X" instead
                        // of its own text.
                        if(v.getId() != R.id._drg && v.getId() != R.id.fan) {
                            if(v.getId() == R.id.fraction) {
                                calTipsPopup.setText("1/X");
                            } else {
                                calTipsPopup.setText(button.getText());
                            }
                            calTipsPopup.showAsDropDown(v);
                        }
                        // Returning true consumes the down event, so this view also receives the
                        // matching ACTION_UP that runs the command.
                        return true;
                    case MotionEvent.ACTION_UP:
                        if(isDark) {
                            button.setBackgroundResource(R.drawable.cal_num_button_image_dark_1);
                        } else {
                            button.setBackgroundResource(R.drawable.cal_num_button_image_1);
                        }
                        if(calTipsPopup != null) {
                            calTipsPopup.dismissPopup();
                        }
                        // The command runs on release even after a long press has already opened
                        // the details popup.
                        actionPerformed.onClick(v);
                        handler.removeCallbacks(longClickRunnable);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // A cancelled gesture only drops the pending long press; no command runs
                        // and the popup stays as it is.
                        handler.removeCallbacks(longClickRunnable);
                        break;
                }
            }
            return false;
        }
    };
    /**
     * Shows the details popup under the held key; for the DRG key the popup is first told the
     * current angle mode from drg_flag.
     */
    private View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if(calDetailsPopup == null) {
                calDetailsPopup = new CalDetailsPopup(requireContext());
            }
            if(v.getId() == R.id._drg) {
                calDetailsPopup.setDrg(drg_flag);
            }
            calDetailsPopup.showAsDropDown(v);
            return false;
        }
    };
    /**
     * Commands accepted since the expression began, one entry per key plus an extra "(" after each
     * function, or one per character when rebuilt from displayed text; tip_i counts them and
     * TipChecker compares the new key with TipCommand[tip_i - 1]. Capacity is 500.
     */
    String TipCommand[]= new String[500];  //Total 500 Tip Commands
    int tip_i = 0;    //Command Point

    /**
     * Evaluator created fresh for each evaluation by actionPerformed; process parses the coded
     * expression with parallel number and operator stacks and writes the outcome into resultView,
     * mem, mLastResult and the stored history.
     */
    public class calc {

        /**
         * Size of each stack array, so an expression may hold at most this many numbers and at
         * most this many pending operators.
         */
        final int MAXLEN = 500;

        /**
         * FP rounds through CalculatorNumbers.round and N computes a factorial through
         * CalculatorNumbers.factorial; both are applied to values on the number stack.
         */
        public double FP(double num){return CalculatorNumbers.round(num);}
        public double N(double num){return CalculatorNumbers.factorial(num);}
        public void calcRemove(){}

        /**
         * Evaluates str2, where functions are single letters and every '-' is '-1×'. Priorities
         * are 1 for + and -, 2 for × and ÷, 3 for function letters, ! and %, 4 for √ and ^, plus 4
         * per enclosing open bracket. When last is true the value is final: it may be played, is
         * stored in history and drawn at the larger size; otherwise it is a preview. Any error
         * goes through showError and stops evaluation.
         */
        public void process(String str1, String str2,boolean last) //str1 for output; str2 for to calculating
        {
            // Stops any result sound still playing so a new preview or result does not overlap it.
            soundPlayManager.stopResultPlay();

            int[] iPriority = new int[MAXLEN];
            double[] number = new double[MAXLEN];
            char[] opTable=new char[MAXLEN];
            int topOp=0;
            int topNum=0;
            int topNum_flag=1;  // For Negative Value
            int i, bracket_flag=0;
            String s1,s2;
            // Tokens are the runs between operator and function characters, so each nextToken call
            // yields the next number; 'E' is not a delimiter, so a number such as 1E5 stays one
            // token.
            StringTokenizer tokens = new StringTokenizer(str2, "+-×÷()sctpaglijkq!√^%");

            // With no operator character the expression is just a number and is shown as its own
            // result without using the stacks.
            if(!hasToken(str2)) { // only a number
                //查找计算结果扔到历史中
                if(str_old.equals("ln(e)")) {
                    str_old = "1";
                }
                Log.e("fkkfkffkfkfk","str_old="+str_old);
                // On a final result a trailing point is dropped, so "5." is shown and stored as 5.
                if(last && str_old.endsWith(".")) {
                    str_old = str_old.substring(0, str_old.length() - 1);
                }
                String resultText = "=" + str_old;
                // The size that fits "=value" in inputWidth is capped at textSize_1 for a final
                // result and at textSize_12 for a preview.
                float resultTextSize = Tools.getNumberTextSize(resultView, resultText, inputWidth);
                if(last) {
                    resultTextSize = Math.min(resultTextSize, textSize_1);
                } else {
                    resultTextSize = Math.min(resultTextSize, textSize_12);
                }
                resultView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resultTextSize);
                resultView.setText(resultText);
                resultView.setVisibility(View.VISIBLE);
                mLastResult = str_old;

                // The result sound is scheduled only for a final result, outside a replay, and
                // only when cal_sound_mode is 3.
                if(last && !isBzResult) {//播放结果声音
                    if(DataShare.getValue("cal_sound_mode") == 3) {
                        soundPlayManager.scheduleResultSound(mLastResult);
                    }
                }

                // Stores "value=value" followed by & and the time in milliseconds, then trims the
                // list from the front to 50 entries: with 53 entries delNum is 3 and the three
                // oldest go.
                if(last) {
                    history = str_old + "=" + str_old;
                    List<String> historyList = DataShare.getSharedPreference("history");
                    history = history + "&" + System.currentTimeMillis();
                    historyList.add(history);
                    if (historyList.size() >= 50) {
                        int delNum =  historyList.size() - 50;
                        for (int i1 = 0; i1 < delNum; i1++) {
                            historyList.remove(0);
                        }
                    }
                    DataShare.setSharedPreference("history", historyList);
                }
                return;
            }
            // Walks str2 one character at a time; numbers go on number, operators go on opTable
            // with their priority in iPriority, and a new operator first applies any stacked
            // operator of equal or higher priority.
            for(i=0; i < str2.length(); i++) {
                // A '-' at the start or right after '(' is a sign: topNum_flag becomes -1, the
                // next number is pushed negated and the '-' is not stacked. "-5" arrives as
                // "-1×5", so -1 is pushed, then × and 5, giving -5.
                if( i==0 && (str2.charAt(i) == '-') )	{
                    topNum_flag = -1;
                }
                if(i>0) { // a '-' right after '(' negates the next number
                    if( (str2.charAt(i-1) == '(') && (str2.charAt(i) == '-') )	{
                        topNum_flag = -1;
                    }
                }
                // The tokenizer is read once per run of digits, '.' and 'E', which keeps it in
                // step with i.
                if( ( str2.charAt(i)<='9' && str2.charAt(i)>='0') || str2.charAt(i) == '.' || str2.charAt(i) == 'E' ) {
                    // Check numbers before input opTable
                    // Input Number to Table
                    s1 = tokens.nextToken();
                    s2 = s1; // s2 is a pure Number
                    // Moves i past the number; the i-- after the loop leaves it on the number's
                    // last character so the loop's own i++ lands on the next one.
                    while( (str2.charAt(i) <= '9' && str2.charAt(i) >= '0')||str2.charAt(i) == '.'||str2.charAt(i) == 'E') {
                        if( (++i) >= str2.length())	 break;
                    }
                    i--;
                    // A lone point is taken as zero.
                    if( s2.compareTo(".") == 0 ) {
                        number[topNum++]=0;
                    } else {
                        try {
                            number[topNum] = topNum_flag * Double.parseDouble(s2);
                            topNum++;
                        } catch (Exception e) {
                            showError(5, str2);
                            return;
                        }
                        // The sign applies to one number only, so the flag goes back to 1 after
                        // use.
                        topNum_flag = 1;
                    }

                }

                // Brackets are never stacked; each open bracket adds 4 to the priority of what
                // follows, so in 2×(3+4) the + gets 5, above the 2 of ×, and is applied first.
                if(str2.charAt(i) == '(')    bracket_flag += 4;
                if(str2.charAt(i) == ')')    bracket_flag -= 4;

                // A '-' counts as an operator only when topNum_flag is 1, that is when it was not
                // just read as a sign.
                if(  ( str2.charAt(i)=='-' && topNum_flag==1 ) || (str2.charAt(i) == '+') || (str2.charAt(i) == '×') || (str2.charAt(i) == '÷') ||(str2.charAt(i) == 's') || (str2.charAt(i) == 'c') ||(str2.charAt(i) == 't') || (str2.charAt(i) == 'p') || (str2.charAt(i) == 'a') || (str2.charAt(i) == 'i') ||(str2.charAt(i) == 'j') || (str2.charAt(i) == 'k') || (str2.charAt(i) == 'q') || (str2.charAt(i) == 'g')|| (str2.charAt(i) == 'l') || (str2.charAt(i) == '√') || (str2.charAt(i) == '!') || (str2.charAt(i) == '^') || (str2.charAt(i) == '%'))
                {
                    //Check Priority
                    int char_priority = 0;
                    switch(str2.charAt(i)){
                        case '+' : char_priority =  1;break;
                        case '-' : char_priority =  1;break;
                        case '×' : char_priority =  2;break;
                        case '÷' : char_priority =  2;break;
                        case 's' : char_priority =  3;break;
                        case 'c' : char_priority =  3;break;
                        case 't' : char_priority =  3;break;
                        case 'p' : char_priority =  3;break;
                        case 'a' : char_priority =  3;break;
                        case 'i' : char_priority =  3;break;
                        case 'j' : char_priority =  3;break;
                        case 'k' : char_priority =  3;break;
                        case 'q' : char_priority =  3;break;
                        case 'g' : char_priority =  3;break;
                        case '%' : char_priority =  3;break;
                        case '!' : char_priority =  3;break;
                        case 'l' : char_priority =  3;break;
                        // The default of 4 is reached by √ and ^, the only other characters this
                        // branch admits.
                        default : char_priority =  4;break;
                    }
                    char_priority += bracket_flag;
                    // Applies every stacked operator whose priority is at least the new one, which
                    // gives left-to-right order among equals: in 8÷4×2 the ÷ is applied when ×
                    // arrives, giving 2 and then 4.
                    if( (topOp != 0) && iPriority[topOp-1] >= char_priority) {
                        while( (topOp>0) &&(iPriority[topOp-1]>=char_priority) ) {
                            topOp--;

                            // A nonzero code from CalculatorNumbers.stackError about the current
                            // stack ends evaluation with that error.
                            int errorNum = CalculatorNumbers.stackError(number, topNum);
                            if (errorNum != 0) {
                                showError(errorNum, str_old);
                                return;
                            }

                            // Binary operators combine number[topNum-2] and number[topNum-1] into
                            // topNum-2; unary ones rewrite number[topNum-1] and add 1 to topNum,
                            // so the shared topNum-- after the switch leaves the stack size
                            // unchanged for them and shrinks it by one for binary ones.
                            switch(opTable[topOp]) {
                                case '+': //  +
                                    // Going through BigDecimal built from Double.toString avoids
                                    // binary rounding: 0.1 + 0.2 yields 0.3 here instead of
                                    // 0.30000000000000004.
                                    number[topNum-2] = new BigDecimal(Double.toString(number[topNum-2])).add(new BigDecimal(Double.toString(number[topNum-1]))).doubleValue();
                                    break;
                                case '-': //  -
                                    number[topNum-2] = new BigDecimal(Double.toString(number[topNum-2])).subtract(new BigDecimal(Double.toString(number[topNum-1]))).doubleValue();
                                    break;
                                case '×': //  *
                                    number[topNum-2] =  new BigDecimal(Double.toString(number[topNum-2])).multiply(new BigDecimal(Double.toString(number[topNum-1]))).doubleValue();
                                    break;
                                case '÷': //  /
                                    // A zero divisor is error 1; otherwise the quotient keeps 20
                                    // decimal places, rounded half up, before it returns to a
                                    // double.
                                    if(number[topNum-1] == 0){
                                        showError(1, str_old);
                                        return;
                                    }
                                    number[topNum-2] =  new BigDecimal(Double.toString(number[topNum-2])).divide(new BigDecimal(Double.toString(number[topNum-1])), 20, BigDecimal.ROUND_HALF_UP).doubleValue();
                                    break;
                                // With one number on the stack √ is a square root; with two, the
                                // lower number is the root index and the upper one the radicand,
                                // so 3√8 gives 8^(1/3) = 2. Index 0, or a negative radicand under
                                // an even index, is error 2; any other negative radicand gives the
                                // negated root of its absolute value.
                                case '√':
                                    if (topNum == 1) {
                                        if (number[topNum - 1] < 0) {
                                            showError(2, str_old);
                                            return;
                                        } else {
                                            number[topNum - 1] = Math.pow(number[topNum - 1], 0.5);
                                            topNum++;
                                            break;
                                        }

                                    } else {
                                        if (number[topNum - 2] == 0 || (number[topNum - 1] < 0 && number[topNum - 2] % 2 == 0)) {
                                            showError(2, str_old);
                                            return;
                                        } else if (number[topNum - 1] < 0) {
                                            number[topNum - 2] = -Math.pow(Math.abs(number[topNum - 1]), 1/ number[topNum - 2]);
                                        } else {
                                            number[topNum - 2] = Math.pow(number[topNum - 1], 1/ number[topNum - 2]);
                                        }
                                        break;
                                    }
                                case '^': //  ^
                                    // Raises the lower number to the upper one: 2^10 gives 1024.
                                    number[topNum-2] = Math.pow(number[topNum-2], number[topNum-1]);
                                    break;
                                case 'p': //cot
                                    // In degrees cot rejects multiples of 180, where tan is zero,
                                    // then converts to radians; the radian branch rejects exact
                                    // multiples of pi.
                                    if(drg_flag) {
                                        if (Math.abs(number[topNum-1]) % 180 == 0) {
                                            showError(2, str_old);
                                            return;
                                        }
                                        number[topNum-1] = 1 / Math.tan(number[topNum-1] / 180 * pi);
                                        topNum++;
                                    }
                                    else {
                                        if (Math.abs(number[topNum-1]) % pi == 0) {
                                            showError(2, str_old);
                                            return;
                                        }
                                        number[topNum-1] = 1 / Math.tan(number[topNum-1]);
                                        topNum++;
                                    }
                                    break;
                                case 'l': //ln
                                    Log.e("999999","number[topNum - 1]="+number[topNum - 1] );
                                    if(number[topNum - 1] <= 0){
                                        showError(2,str_old);
                                        return;
                                    }else if(number[topNum - 1] == 2.7182818285){
                                        number[topNum - 1] = 1;
                                        topNum++;
                                    }else {
                                        number[topNum - 1] = Math.log(number[topNum - 1]);
                                        topNum++;
                                    }
                                    break;
                                case 'g': //log
                                    // log10 of zero or a negative number is error 2.
                                    if(number[topNum - 1] <= 0){
                                        showError(2,str_old);
                                        return;
                                    }else{
                                        number[topNum - 1] = Math.log10(number[topNum - 1]);
                                        topNum++;
                                    }
                                    break;
                                case 's': // sin
                                    // In degree mode the argument is converted first, so sin 30
                                    // computes Math.sin(30/180·pi), about 0.5.
                                    if(drg_flag) {
                                        number[topNum-1] = Math.sin(number[topNum-1] / 180 * pi);
                                        topNum++;
                                    }
                                    else {
                                        number[topNum-1] = Math.sin(number[topNum-1]);
                                        topNum++;
                                    }
                                    break;
                                case 'c': //cos
                                    if(drg_flag) {
                                        number[topNum-1] = Math.cos(number[topNum-1] / 180 * pi);
                                        topNum++;
                                    }
                                    else {
                                        number[topNum-1] = Math.cos(number[topNum-1]);
                                        topNum++;
                                    }
                                    break;
                                case 't': //tan
                                    if(drg_flag) {
                                        // |x|/90 being an odd whole number marks 90, 270, -90 and
                                        // so on, where tan is undefined; the radian branch tests
                                        // |x|/(pi/2) the same way.
                                        if((Math.abs(number[topNum-1]) / 90) % 2 == 1){// 90 270 -90 -270
                                            showError(2, str_old);
                                            return;
                                        }
                                        number[topNum-1] = Math.tan(number[topNum-1] / 180 * pi);
                                        topNum++;
                                    }
                                    else {
                                        if((Math.abs(number[topNum-1])/(pi/2)) % 2 == 1){
                                            showError(2, str_old);
                                            return;
                                        }
                                        number[topNum-1] = Math.tan(number[topNum-1]);
                                        topNum++;
                                    }
                                    break;
                                case 'i': //sin^-1
                                    // In degree mode the argument must lie in [-1, 1] or error 4
                                    // is shown, and the result is in degrees: arcsin 0.5 gives
                                    // about 30.
                                    if(drg_flag) {
                                        if(number[topNum - 1] < -1 || number[topNum - 1] > 1){
                                            showError(4,str_old);
                                            return;
                                        }
                                        number[topNum-1] = Math.toDegrees(Math.asin(number[topNum-1]));
                                        topNum++;
                                    }
                                    else {
                                        topNum++;
                                    }
                                    break;
                                case 'j': //cos^-1
                                    if(drg_flag) {
                                        if(number[topNum - 1] < -1 || number[topNum - 1] > 1){
                                            showError(4,str_old);
                                            return;
                                        }
                                        number[topNum-1] = Math.toDegrees(Math.acos(number[topNum-1]));
                                        topNum++;
                                    }
                                    else {
                                        topNum++;
                                    }
                                    break;
                                case 'k': //tan^-1
                                    if(drg_flag) {
                                        // The arctangent is converted to degrees in degree mode:
                                        // arctan 1 gives 45.
                                        number[topNum-1] = Math.toDegrees(Math.atan(number[topNum-1]));
                                    }
                                    topNum++;
                                    break;
                                case 'q': //cot^-1
                                    if(drg_flag) {
                                        // Arccot is computed as pi/2 minus the arctangent, so
                                        // arccot 1 gives 45 in degree mode.
                                        number[topNum-1] = Math.toDegrees(pi/2-Math.atan(number[topNum-1]));
                                    }
                                    topNum++;
                                    break;
                                case 'a': //abs
                                    // Absolute value is unary, so topNum is raised to offset the
                                    // shared decrement.
                                    number[topNum-1] = Math.abs(number[topNum-1]);
                                    topNum++;
                                    break;
                                case '!': //factorial
                                    // Arguments above 170 are error 3, since 171! is larger than
                                    // the greatest double; negative arguments are error 2.
                                    if(number[topNum-1] > 170){
                                        showError(3, str_old);
                                        return;
                                    }else if(number[topNum-1] < 0){
                                        showError(2, str_old);
                                        return;
                                    }
                                    else{
                                        number[topNum-1] = N( number[topNum-1]);
                                        topNum++;
                                    }
                                    break;
                                case '%':// %
                                    // Percent divides the number before it by 100, so 50% becomes
                                    // 0.5.
                                    number[topNum-1] = number[topNum-1]/100;
                                    topNum++;
                                    break;
                            }
                            topNum--;
                        }
                    }
                    // After the reduction the new operator is pushed with its bracket-adjusted
                    // priority.
                    iPriority[topOp] = char_priority;
                    opTable[topOp] = str2.charAt(i);
                    topOp++;
                }
            }

            // Applies the operators still stacked, top first, with the same rules as above; each
            // case is wrapped so an exception skips only that operator, and a missing operand for
            // ÷, √ or a function returns without showing anything.
            while(topOp > 0) { // All opTable done here
                topOp--;

                int errorNum = CalculatorNumbers.stackError(number, topNum);
                if (errorNum != 0){
                    showError(errorNum, str_old);
                    return;
                }

                switch(opTable[topOp]) {
                    case '+': //  +
                        try {
                            number[topNum-2] = new BigDecimal(Double.toString(number[topNum-2])).add(new BigDecimal(Double.toString(number[topNum-1]))).doubleValue();
                        } catch (Exception e) {
                            break;
                        }
                        break;
                    case '-': //  -
                        try {
                            number[topNum-2] = new BigDecimal(Double.toString(number[topNum-2])).subtract(new BigDecimal(Double.toString(number[topNum-1]))).doubleValue();
                        } catch (Exception e) {
                            break;
                        }
                        break;
                    case '×': //  *
                        try {
                            number[topNum-2] =  new BigDecimal(Double.toString(number[topNum-2])).multiply(new BigDecimal(Double.toString(number[topNum-1]))).doubleValue();
                        } catch (Exception e) {
                            break;
                        }
                        break;
                    case '÷': //  /
                        try {
                            // A division with a single number left ends evaluation and leaves the
                            // display as it was.
                            if(topNum == 1){
                                return;
                            }
                            if(number[topNum-1] == 0){
                                showError(1, str_old);
                                return;
                            }
                            number[topNum-2] =  new BigDecimal(Double.toString(number[topNum-2])).divide(new BigDecimal(Double.toString(number[topNum-1])), 20, BigDecimal.ROUND_HALF_UP).doubleValue();
                        } catch (Exception e) {
                            break;
                        }
                        break;
                    case '√':
                        try {
                            if(topNum == 1){
                                if(number[topNum-1] < 0){
                                    showError(2,str_old);
                                    return;
                                }else{
                                    number[topNum - 1] = Math.pow(number[topNum - 1], 0.5);
                                    topNum++;
                                    break;
                                }
                            }else {
                                if(topNum - 2 < 0) {
                                    return;
                                }
                                if(number[topNum-2] == 0 || (number[topNum-1] < 0 && number[topNum-2] % 2 == 0)){
                                    showError(2, str_old);
                                    return;
                                }
                                else if(number[topNum-1] < 0){
                                    number[topNum-2] = -Math.pow(Math.abs(number[topNum-1]), 1/ number[topNum-2]);
                                }
                                else{
                                    number[topNum-2] = Math.pow(number[topNum-1], 1/ number[topNum-2]);
                                }
                                break;
                            }
                        } catch (Exception e) {
                            break;
                        }
                    case '^': //  ^
                        try {
                            number[topNum-2] = Math.pow(number[topNum-2], number[topNum-1]);
                            break;
                        } catch (Exception e) {
                            break;
                        }
                    case 'p': //cot
                        try {
                            if(topNum - 1 < 0){
                                return;
                            }
                            if(drg_flag) {
                                if (Math.abs(number[topNum - 1]) % 180 == 0){
                                    showError(2, str_old);
                                    return;
                                }
                                number[topNum-1] = 1/Math.tan(number[topNum-1] / 180 * pi);
                                topNum++;
                            }
                            else {
                                if (Math.abs(number[topNum - 1]) % pi == 0){
                                    showError(2, str_old);
                                    return;
                                }
                                number[topNum - 1] = 1 / Math.tan(number[topNum - 1]);
                                topNum++;
                            }
                        } catch (Exception e) {
                            break;
                        }
                        break;
                    case 'l': //ln
                        try {
                            if(topNum - 1 < 0) {
                                return;
                            }
                            if (number[topNum - 1] <= 0) {
                                showError(2, str_old);
                                return;
                            } else if (number[topNum - 1] == 2.7182818285) {
                                number[topNum - 1] = 1;
                                topNum++;
                            } else {
                                number[topNum - 1] = Math.log(number[topNum - 1]);
                                topNum++;
                            }
                        } catch (Exception e) {
                            break;
                        }
                        break;
                    case 'g': //log
                        try {
                            if(topNum - 1 < 0) {
                                return;
                            }
                            if(number[topNum - 1] <= 0){
                                showError(2, str_old);
                                return;
                            } else {
                                number[topNum - 1] = Math.log10(number[topNum - 1]);
                                topNum++;
                            }
                        } catch (Exception e) {
                            break;
                        }
                        break;
                    case 's': // sin
                        try {
                            if(topNum - 1 < 0) {
                                return;
                            }
                            if(drg_flag) {
                                number[topNum-1] = Math.sin(number[topNum-1] / 180 * pi);
                                topNum++;
                            }
                            else {
                                number[topNum-1] = Math.sin(number[topNum-1]);
                                topNum++;
                            }
                        } catch (Exception e) {
                            break;
                        }
                        break;
                    case 'c': //cos
                        try {
                            if(topNum - 1 < 0) {
                                return;
                            }
                            if(drg_flag) {
                                number[topNum-1] = Math.cos(number[topNum-1] / 180 * pi);
                                topNum++;
                            }
                            else {
                                number[topNum-1] = Math.cos(number[topNum-1]);
                                topNum++;
                            }
                        } catch (Exception e) {
                            break;
                        }
                        break;
                    case 't': //tan
                        try {
                            if(topNum - 1 < 0) {
                                return;
                            }
                            if(drg_flag) {
                                if((Math.abs(number[topNum-1]) / 90) % 2 == 1){// 90 270 -90 -270
                                    showError(2, str_old);
                                    return;
                                }
                                number[topNum-1] = Math.tan(number[topNum-1] / 180 * pi);
                                topNum++;
                            }
                            else {
                                if((Math.abs(number[topNum-1])/(pi/2)) % 2 == 1){
                                    showError(2, str_old);
                                    return;
                                }
                                number[topNum-1] = Math.tan(number[topNum-1]);
                                topNum++;
                            }
                        } catch (Exception e) {
                            break;
                        }
                        break;
                    case 'i': //sin^-1
                        try {
                            if(topNum - 1 < 0) {
                                return;
                            }
                            if(drg_flag) {
                                if(number[topNum - 1] < -1 || number[topNum - 1] > 1){
                                    showError(4,str_old);
                                    return;
                                }
                                number[topNum-1] = Math.toDegrees(Math.asin(number[topNum-1]));
                                topNum++;
                            }
                            else {
                                topNum++;
                            }
                        } catch (Exception e) {
                            break;
                        }
                        break;
                    case 'j': //cos^-1
                        try {
                            if(topNum - 1 < 0) {
                                return;
                            }
                            if(drg_flag) {
                                if(number[topNum - 1] < -1 || number[topNum - 1] > 1){
                                    showError(4,str_old);
                                    return;
                                }
                                number[topNum-1] = Math.toDegrees(Math.acos(number[topNum-1]));
                                topNum++;
                            }
                            else {
                                topNum++;
                            }
                        } catch (Exception e) {
                            break;
                        }
                        break;
                    case 'k': //tan^-1
                        try {
                            if(topNum - 1 < 0) {
                                return;
                            }
                            if(drg_flag) {
                                number[topNum-1] = Math.toDegrees(Math.atan(number[topNum-1]));
                            }
                            topNum++;
                        } catch (Exception e) {
                            break;
                        }
                        break;
                    case 'q': //cot^-1
                        try {
                            if(topNum - 1 < 0) {
                                return;
                            }
                            if(drg_flag) {
                                number[topNum-1] = Math.toDegrees(pi/2-Math.atan(number[topNum-1]));
                            }
                            topNum++;
                        } catch (Exception e) {
                            break;
                        }
                        break;
                    case 'a': //abs
                        try {
                            if(topNum - 1 < 0) {
                                return;
                            }
                            number[topNum-1] = Math.abs(number[topNum-1]);
                            topNum++;
                        } catch (Exception e) {
                            break;
                        }
                        break;
                    case '!': //factorial
                        try {
                            if(topNum - 1 < 0) {
                                return;
                            }
                            if(number[topNum-1] > 170){
                                showError(3, str_old);
                                return;
                            }else if(number[topNum-1] < 0){
                                showError(2, str_old);
                                return;
                            }
                            else{
                                number[topNum-1] = N( number[topNum-1]);
                                topNum++;
                            }
                        } catch (Exception e) {
                            break;
                        }
                        break;
                    case '%': //%
                        try {
                            if(topNum - 1 < 0) {
                                return;
                            }
                            number[topNum-1] = number[topNum-1]/100;
                            topNum++;
                        } catch (Exception e) {
                            break;
                        }
                        break;
                }
                topNum--;
            }
            // CalculatorNumbers.resultError checks the final value; a nonzero code is shown in
            // place of the result.
            int errorNum = CalculatorNumbers.resultError(number[0]);
            if(errorNum != 0) {
                showError(errorNum, str_old);
                return;
            }

            // The plain decimal form without trailing zeros is used when it is shorter than 20
            // characters, else Double's own text: 2.0 becomes "2", while 1e25, whose plain form
            // has 26 digits, stays "1.0E25".
            String result = String.valueOf(FP(number[0]));
            String result_m = BigDecimal.valueOf(FP(number[0])).stripTrailingZeros().toPlainString();
            result = result_m.length() < 20 ? result_m :  result;

            // Drops a trailing ".0" from Double's text form, as in "7.0" to "7".
            if(result.length() >= 2 && result.substring(result.length() - 2).equals(".0")) {
                result = result.substring(0, result.length() - 2);
            }
            mLastResult = result;



            if(last && !isBzResult) {//播放结果声音
                if(DataShare.getValue("cal_sound_mode") == 3) {
                    soundPlayManager.scheduleResultSound(mLastResult);
                }
            }
            String resultText = "=" + result;
            float resultTextSize = Tools.getNumberTextSize(resultView, resultText, inputWidth);
            if(last) {
                resultTextSize = Math.min(resultTextSize, textSize_1);
            } else {
                resultTextSize = Math.min(resultTextSize, textSize_12);
            }
            resultView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resultTextSize);
            resultView.setVisibility(View.VISIBLE);
            resultView.setText(resultText);

            // A display left as "0.0" is reset to "0" at the first text size.
            if(input.getText().toString().equals("0.0")) {
                input.setTextSize(textSize_1);
                input.setText("0");
            }
            // The mem line keeps the display expression with its rounded value.
            mem.setText(str_old + "=" + FP(number[0]));
            if(last) {
                // A final entry is the display text, with any inserted line breaks, followed by
                // the result view's "=value", then & and the time in milliseconds; showHistoryView
                // later removes the line breaks and splits on & and =.
                history = input.getText().toString() + resultView.getText().toString();
                history = history + "&" + System.currentTimeMillis();
                List<String> historyList = DataShare.getSharedPreference("history");
                historyList.add(history);
                DataShare.setSharedPreference("history", historyList);
            }
            // Keeps the cursor after the last character.
            input.setSelection(input.getText().toString().length());
        }

        /**
         * Writes a message into resultView in place of a result: code 1 is used for a zero
         * divisor, 2 for a function argument outside its domain, 3 for a factorial above 170, 4
         * for arcsin or arccos outside [-1, 1], 5 for a number that fails to parse, and codes from
         * CalculatorNumbers are passed through. An unlisted code shows empty text.
         */
        public void showError(int error, String input_string) {
            String text = "";
            switch (error) {
                case 1:
                    text = getActivity().getResources().getString(R.string.not_divide_zero);
                    break;
                case 2:
                    text = getActivity().getResources().getString(R.string.error_function);
                    break;
                case 3:
                    text = getActivity().getResources().getString(R.string.cal_max);
                    break;
                case 4:
                    text = getActivity().getResources().getString(R.string.cal_definition_max);
                    break;
                case 5:
                    text = getActivity().getResources().getString(R.string.cal_error);
            }
            resultView.setVisibility(View.VISIBLE);
            resultView.setText(text);
        }
    }

    /**
     * Counts suspect key presses: c, backspace on a bare "0", and an operator that replaces
     * another; the third such press calls showErrorDialog, and entry keys after '=' reset it.
     */
    private int errorCount;

    /**
     * Reports whether str holds any operator or function code that process parses; a string
     * without one is treated as a plain number.
     */
    private boolean hasToken(String str){
        for (int j = 0; j < str.length(); j++) {
            char ch = str.charAt(j);
            if ("+-×÷()sctpagl!√^%".indexOf(ch) >=0){
                return true;
            }
        }
        return false;
    }

    /**
     * True when every character belongs to the expression alphabet: digits, point, operators,
     * brackets, !, %, π, e, E, z and the letters of the function names; an empty string passes.
     * actionPerformed uses it to decide whether displayed text may be evaluated, continued or
     * trimmed.
     */
    private boolean right(String str) {
        for (int j = 0; j < str.length(); j++) {
            char ch = str.charAt(j);
            if(ch == '0' || ch == '1'|| ch == '2'|| ch == '3'|| ch == '4'|| ch == '5'|| ch == '6'|| ch == '7'|| ch == '8'|| ch == '9'
                    || ch == '.' ||ch == '-' || ch == '+' || ch ==   '×' || ch == '÷' || ch == '√' || ch == '^' || ch == 's' ||  ch == 'i' ||
                    ch == 'n' || ch == 'c' || ch == 'o' || ch == 't' || ch == 'a' || ch == 'e' || ch == 'E' || ch == 'l' || ch == 'g' ||
                    ch == '(' || ch == ')' || ch == '!' || ch == 'π' || ch == 'z' || ch == 'a'|| ch =='r'|| ch =='p'|| ch =='%' || ch =='b'){
                continue;
            }
            else
                return false;
        }
        return true;
    }

    /**
     * Resets errorCount and, when a random value from 0 to 99 is divisible by 5 (20 of the 100
     * values), shows an interstitial ad through AdManager and keeps it so onDestroyView can
     * release it.
     */
    private void showErrorDialog(String title, String content, boolean isMuch) {
        errorCount = 0;
        if(new Random().nextInt(100) % 5 == 0) {
            mErrorInterstitialAd = AdManager.Companion.getInstance().showQQInterstitialAd(requireActivity(), "YOUR_QQ_INTERSTITIAL_AD_ID", new AdListener() {});
        }
    }
    /**
     * Held only so onDestroyView can release the ad.
     */
    private InterstitialAd mErrorInterstitialAd;


    // 分条件对字符串进行替换
    private String TipChecker(String TipPre, String TipNow, String opr)  {
        // OK is the verdict: 0 accepts the key, -1 marks a key that cannot start an expression, 8
        // a repeated point, and the other nonzero codes an invalid sequence; TipShow turns it into
        // the message.
        int OK=0;
        int bracket_flag = 0;
        int prenum=0; //No past Command
        int tipnow=0; //No current Command
        int i;
        // "#" stands for an empty command history; only ')', '^' and '%' are refused as the first
        // key.
        if(TipPre.compareTo("#") == 0){// Situation "#" no last input
            if( ( TipNow.compareTo(")") == 0 ) || ( TipNow.compareTo("^") == 0 ) || ( TipNow.compareTo("%") == 0 ) )
            {
                OK = -1;
            }
        }

        else if(TipPre.compareTo("#") != 0){// classify the previous and the current command
            // Both the previous and the new command are classed: 1 '(', 2 ')', 3 '.', 4 digit, 5 +
            // - × ÷, 6 √ or ^, 7 a function name or !, 8 π, e or z, 9 %. Classes are tested with
            // indexOf, so any substring of a listed text lands in that class; anything else stays
            // 0 and is never refused by the table.
            if(TipPre.compareTo("(") == 0)
                prenum = 1;
            else if(TipPre.compareTo(")") == 0)
                prenum = 2;
            else if(TipPre.compareTo(".") == 0)
                prenum = 3;
            else if("0123456789".indexOf(TipPre) != -1)
                prenum = 4;
            else if("+-×÷".indexOf( TipPre) != -1)
                prenum = 5;
            else if ("√^".indexOf(TipPre) != -1)
                prenum = 6;
            else if ("sincostancotabslogln!".indexOf(TipPre) != -1)
                prenum = 7;
            else if ("πez".indexOf(TipPre) != -1)
                prenum = 8;
            else if ("%".indexOf(TipPre) != -1)
                prenum = 9;
            if(TipNow.compareTo("(") == 0)
                tipnow = 1;
            else if(TipNow.compareTo(")") == 0)
                tipnow = 2;
            else if(TipNow.compareTo(".") == 0)
                tipnow = 3;
            else if("0123456789".indexOf(TipNow) != -1)
                tipnow = 4;
            else if("+-×÷".indexOf( TipNow) != -1)
                tipnow = 5;
            else if ("√^".indexOf(TipNow) != -1)
                tipnow = 6;
            else if ("sincostancotabslogln!".indexOf(TipNow) != -1)
                tipnow = 7;
            else if ("πez".indexOf(TipNow) != -1)
                tipnow = 8;
            else if ("%".indexOf(TipNow) != -1)
                tipnow = 9;

            // Refusal table keyed by the previous class. After '(' a binary operator other than
            // '-', √, ^, % or ')' is refused, which still lets "(-" start a negative number.
            switch(prenum){
                case 1: //  Pre: (
                    if((tipnow == 5&&!TipNow.equals("-")) ||(tipnow == 6) || (tipnow == 9))//(+×÷, √^, %)
                        OK = 1;
                    else if(tipnow == 2){
                        OK = 1;
                    }
                    break;
                case 2: // Pre: )
                    // After ')' a number, point, function, constant or '(' is refused, since each
                    // would need an operator in between.
                    if((tipnow == 4) || ( tipnow == 3) ||(tipnow == 7)||(tipnow == 8) || (tipnow == 1))//(4, ., sincostancotabslogln!, πez, ()
                        OK = 2;
                    break;
                case 3:	// Pre: .
                    // After '.' brackets, functions, constants, operators and % are refused, and a
                    // second point gets code 8.
                    if((tipnow == 2)||(tipnow == 7)||(tipnow == 8)||(tipnow == 1)||(tipnow == 5)||(tipnow == 9))//(), sincostancotabslogln!, πez, (, +-×÷, %)
                        OK = 3;
                    else if(tipnow == 3)
                        OK = 8;
                    break;
                case 4:  //Pre: 0123456789
                    // After a digit '(', a function or a constant is refused; another digit is
                    // accepted until the trailing number reaches 20 digits.
                    if((tipnow == 1)||(tipnow == 7)||(tipnow == 8)){//((, sincostancotabslogln!, πez)
                        OK = 4;
                    }
                    else if(tipnow == 4) { //(4, 4)
                        if(checkNumber())
                            OK = 0;
                        else
                            OK = 4;//最多允许20位小数
                    }
                    break;
                case 5:
                    // After an operator a ')', another operator, √, ^ or % is refused; a plain
                    // repeated operator rarely gets here because actionPerformed drops the earlier
                    // one and its record first.
                    if((tipnow == 2)||(tipnow == 5)||(tipnow == 6)||tipnow == 9)
                        OK = 5;
                    break;
                case 6:
                    // After √ or ^, and after a function or ! in the next case, a ')', operator,
                    // √, ^, % or function is refused.
                    if((tipnow == 2)||(tipnow == 5)||(tipnow == 6)||(tipnow == 9)||(tipnow == 7))
                        OK = 6;
                    break;
                case 7:
                    if((tipnow == 2)||(tipnow == 5)||(tipnow == 6)||(tipnow == 9)||(tipnow == 7))
                        OK = 7;
                    break;
                case 8:
                    // After π, e or z, a '(', %, function or another constant is refused, reusing
                    // code 4.
                    if((tipnow == 1)||(tipnow == 9)||(tipnow == 7)||(tipnow == 8))
                        OK = 4;
                    break;
                case 9:
                    // After % a '(', √, ^, digit or another % is refused.
                    if((tipnow == 1)||(tipnow == 6)||(tipnow == 4)||(tipnow == 9))
                        OK = 6;
                    break;
                default:
                    break;
            }
        }
        if(OK ==0){
            // Counts points recorded since the last operator, function or bracket; with one
            // already there the new point gets code 8. After "3.1" a point is refused, after
            // "3.1+2" it is accepted.
            if( (TipNow.compareTo(".") == 0) ){//Situation current is "." & past is "."
                int point_num=0;
                for(i=0; i<tip_i; i++) {
                    if(TipCommand[i].compareTo(".") == 0)
                        point_num++; //if past no '.' add point_num
                    if( (TipCommand[i].compareTo("sin") == 0) || (TipCommand[i].compareTo("cos") == 0)
                            || (TipCommand[i].compareTo("tan") == 0) || (TipCommand[i].compareTo("cot") == 0)
                            || (TipCommand[i].compareTo("abs") == 0) || (TipCommand[i].compareTo("log") == 0)
                            || (TipCommand[i].compareTo("ln") == 0) || (TipCommand[i].compareTo("!") == 0)
                            || (TipCommand[i].compareTo("√") == 0) || (TipCommand[i].compareTo("^") == 0)
                            || (TipCommand[i].compareTo("÷") == 0) || (TipCommand[i].compareTo("×") == 0)
                            || (TipCommand[i].compareTo("-") == 0) || (TipCommand[i].compareTo("+") == 0)
                            || (TipCommand[i].compareTo("(") == 0) || (TipCommand[i].compareTo(")") == 0) )   point_num=0;
                }
                if(point_num+1 >1)	OK=8;
            }//end if(point redundant)

            // Counts '(' minus ')' in the history; at zero there is nothing to close and the ')'
            // gets code 10.
            if( (TipNow.compareTo(")") == 0) ){//Situation current is ")" & past NO '(' Tips Only'
                int bracket_count=0;
                for(i=0; i<tip_i; i++){
                    if(TipCommand[i].compareTo("(") == 0) bracket_count++;
                    if(TipCommand[i].compareTo(")") == 0) bracket_count--;
                }
                if(bracket_count==0) OK=10;
            }//end if(bracket right)

            if(TipNow.compareTo("=") == 0) {
                bracket_flag = 0;
                // A trailing + - × ÷ or '.' after a digit or ')' is removed before evaluating, so
                // "5+" is computed as 5, and the history and TipPre step back one entry with it.
                if("+-×÷.".contains(opr.substring(opr.length()-1))){
                    if (opr.length() - 2 >= 0 && "0123456789)".contains(opr.substring(opr.length() - 2, opr.length() - 1))) {
                        opr = opr.substring(0, opr.length() - 1);
                        if (tip_i - 1 > 0) {
                            tip_i -= 1;
                            TipPre = TipCommand[tip_i - 1];
                        }
                    }
                }
                // Net open brackets in the history decide whether '=' may close them.
                for(i = 0; i < tip_i ; i++) {
                    if (TipCommand[i].compareTo("(") == 0) bracket_flag += 1;
                    if (TipCommand[i].compareTo(")") == 0) bracket_flag -= 1;
                }

                // When the text ends in a digit, e or E, the missing closing brackets are
                // appended, so "2×(3+4" is evaluated as "2×(3+4)"; any other ending gets code 9.
                if (bracket_flag > 0) {
                    if (opr.length() > 0 && ("0123456789eE").indexOf(opr.substring(opr.length() - 1)) > -1) {
                        for (i = 0; i < bracket_flag; i++) {
                            opr += ")";
                        }
                        bracket_flag = 0;
                    } else {
                        OK = 9;
                    }
                }
                else if(bracket_flag == 0) {
                    // With balanced brackets, '=' right after √, ^ or a function is refused with
                    // 6, and right after an operator with 5.
                    if("√^sincostancotabslogln!".indexOf(TipPre) != -1)  OK = 6;
                    if("+-×÷".indexOf(TipPre) != -1)
                    {
                        bracket_flag = 0;
                        OK = 5;
                    }
                }
            }//End if "=" Situation

        }//path of(ok==0)
        int tipCode = 0;
        if(TipNow.compareTo("MC") == 0) tipCode=1;
        if(TipNow.compareTo("C") == 0) tipCode=2;
        if(TipNow.compareTo("DRG") == 0) tipCode=3;
        if(TipNow.compareTo("Bksp") == 0) tipCode=4;
        if(TipNow.compareTo("sin") == 0) tipCode=5;
        if(TipNow.compareTo("cos") == 0) tipCode=6;
        if(TipNow.compareTo("tan") == 0) tipCode=7;
        if(TipNow.compareTo("log") == 0) tipCode=8;
        if(TipNow.compareTo("ln") == 0) tipCode=9;
        if(TipNow.compareTo("!") == 0) tipCode=10;
        if(TipNow.compareTo("√") == 0) tipCode=11;
        if(TipNow.compareTo("^") == 0) tipCode=12;
        if(TipNow.compareTo("cot") == 0) tipCode=13;
        if(TipNow.compareTo("abs") == 0) tipCode=14;

        TipShow(bracket_flag,OK,tipCode,TipPre,TipNow);
        // Returns opr, which only changes on '=': a dropped trailing operator or point, or
        // appended closing brackets.
        return opr;
    }

    /**
     * Tells backspace how much to remove: 3 when the text ends in sin, abs, cos, tan, log or cot
     * plus one more character, 2 for ln plus one, else 1. The final character, the "(" added with
     * the function, is skipped: "2+sin(" has s, i, n in the three places before it and gives 3.
     */
    private int trailingFunctionLength(String str) {
        if ((str.length() > 3 && ((str.charAt(str.length() - 2) == 'n' && str.charAt(str.length() - 3) == 'i' && str.charAt(str.length() - 4) == 's')
                || (str.charAt(str.length() - 2) == 's' && str.charAt(str.length() - 3) == 'b' && str.charAt(str.length() - 4) == 'a')
                || (str.charAt(str.length() - 2) == 's' && str.charAt(str.length() - 3) == 'o' && str.charAt(str.length() - 4) == 'c')
                || (str.charAt(str.length() - 2) == 'n' && str.charAt(str.length() - 3) == 'a' && str.charAt(str.length() - 4) == 't')
                || (str.charAt(str.length() - 2) == 'g' && str.charAt(str.length() - 3) == 'o' && str.charAt(str.length() - 4) == 'l')
                || (str.charAt(str.length() - 2) == 't' && str.charAt(str.length() - 3) == 'o' && str.charAt(str.length() - 4) == 'c')))) {
            return 3;
        } else if (str.length() > 2 && (str.charAt(str.length() - 2) == 'n' && str.charAt(str.length() - 3) == 'l')) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Shows the verdict of TipChecker in resultView and tip; codes 1 to 7, 9 and 10 share the
     * invalid-sequence message, 8 the repeated-point message, and -1 a message naming the refused
     * key.
     */
    private void TipShow(int bracket_flag, int OK, int tipCode, String TipPre,String TipNow ){
        String error_str = "";
        if(OK != 0){
            // Clearing tip_lock makes actionPerformed skip recording and applying the refused key.
            tip_lock = false;
        }//top button not show tip
        switch(OK) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 10:
                error_str = "算式错误";
                break;
            case 8:
                error_str = "小数点重复";
                break;
            case -1:
                error_str = TipNow + "不能作为第一个算符";
                break;
            default:
                error_str = "";
                break;
        }
        // The result line switches to the smallest size whether or not a message is shown.
        resultView.setVisibility(View.VISIBLE);
        resultView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_12);
        // An earlier message is cleared from both views before the new text is set.
        if(!TextUtils.isEmpty(tip.getText())) {
            resultView.setText("");
            tip.setText("");
        }

        // '=' gets the final-result color; any other key gets the preview color.
        if(TipNow.equals("=")) {
            resultView.setTextColor(getResources().getColor(resultColor));
        } else {
            resultView.setTextColor(getResources().getColor(resultColorDark));
        }
        if(!TextUtils.isEmpty(error_str)) {
            resultView.setText(error_str);
        }
        // tip keeps the last message, empty when the key was accepted, which the check above uses
        // on the next call.
        tip.setText(error_str);
    }

    /**
     * Returns the display text after applying input to oldInput; an empty input gives an empty
     * string. The rules run in order, so the arc prefix, the "0." and "0+" forms, π and z
     * substitutions all decide new_cmd before it is joined.
     */
    private String changeInputString(String oldInput, String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        } else {
            String new_cmd;
            if(_2nd_flag && (input.equalsIgnoreCase("sin") ||
                    input.equalsIgnoreCase("cos") || input.equalsIgnoreCase("tan")
                    || input.equalsIgnoreCase("cot"))) {
                new_cmd = "arc" + input;
            } else {
                new_cmd = input;
            }
            // A point at the start or after "0" becomes "0.".
            if(input.equals(".") && (oldInput.equals("0") || vbegin)){//add 0. to display where input .
                new_cmd = "0.";
            }
            // A point after an operator becomes "0." too, so "5+." reads "5+0.".
            if(new_cmd.equals(".") && (oldInput.equals("0") || vbegin || "+÷×-".indexOf(oldInput.charAt(oldInput.length() - 1)) >= 0)) {
                new_cmd = "0.";
            }
            // An operator as the first key gets a leading 0: "+" becomes "0+".
            if(vbegin && "+÷×-".indexOf(new_cmd) >= 0) {
                new_cmd = "0" + new_cmd;
            }
            // π is entered as its decimal digits, so it is evaluated as an ordinary number.
            if(new_cmd.indexOf('π') >= 0){
                new_cmd =	"3.141592654";
            }
            // A command containing z is entered as "1÷", leaving the next key to supply the
            // denominator.
            if(new_cmd.indexOf('z') >= 0){   // Situation "1/"  Fraction
                new_cmd =	"1÷";
            }
            String result;
            // In the fresh-start state the new text replaces the old instead of extending it.
            if(vbegin) result = new_cmd;
            else result = oldInput + new_cmd;

            // Function names get their opening bracket here; actionPerformed records the matching
            // "(" in TipCommand.
            if(new_cmd.equals("sin")||new_cmd.equals("cos")||new_cmd.equals("tan")||new_cmd.equals("cot")||
                    new_cmd.equals("abs")||new_cmd.equals("ln")||new_cmd.equals("log")) result += "(";
            if(new_cmd.equals("arcsin")||new_cmd.equals("arccos")||new_cmd.equals("arctan")||new_cmd.equals("arccot")) result += "(";
            // Any applied key ends the fresh-start state.
            vbegin = false;
            return result;
        }
    }

    /**
     * Resets the display and entry state before setResult replays a string.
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
     * Fits the input text by trying textSize_1 to textSize_12 in order; each size at which text
     * overflows one line moves the choice to the next size, and an overflow at the last size keeps
     * textSize_12.
     */
    private void changeTextSize(String text) {
        float textSize = textSize_1;
        float[] textSizes = new float[] {textSize_1, textSize_2, textSize_3, textSize_4, textSize_5, textSize_6, textSize_7, textSize_8, textSize_9, textSize_10, textSize_11, textSize_12};
        for(int i = 0; i < textSizes.length; i++) {
            if(Tools.isTextNumberExceedOneLine(input, textSizes[i], text, inputWidth)) {
                if(i + 1 > textSizes.length - 1) {
                    break;
                } else {
                    textSize = textSizes[i + 1];
                }
            }
        }
        input.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * Walks back from the end of the display counting digits and skipping '.', stopping at the
     * first other character; it returns false once the trailing number has 20 digits, as in a run
     * of twenty 9s, and true for "12.5".
     */
    private boolean checkNumber() { //Returns false once the trailing number has 20 digits
        int count = 0;
        String temp = input.getText().toString();
        for (int j = temp.length() - 1; j >= 0; j--) {
            if (temp.charAt(j) < '0' || temp.charAt(j) > '9') {
                if(temp.charAt(j) != '.') {
                    return true;
                }
            } else {
                count++;
                if (count >= 20) {
                    return false;
                }
            }
        }
        return true;
    }

    //Button listeners
    private View.OnClickListener actionPerformed = new View.OnClickListener()
    {
        // Handles every key: plays the key sound, resolves the bracket key, resumes or replaces a
        // shown result, checks the key with TipChecker, applies it with changeInputString or runs
        // the special keys, then evaluates when the key can complete a value and redraws the
        // wrapped text. The parameter e is the clicked view and hides the field of the same name.
        @Override
        public void onClick(View e)
        {
            // Any key hides the converted-number view.
            convertNumView.setVisibility(View.GONE);
            soundPlayManager.stopResultPlay();
            if (!isBzResult) {
                // Mode 3 plays playKeySound and mode 2 playKeySoundMusic; replays are silent.
                if(DataShare.getValue("cal_sound_mode") == 3) {
                    soundPlayManager.playKeySound(e);
                } else if (DataShare.getValue("cal_sound_mode") == 2) {
                    soundPlayManager.playKeySoundMusic(e);
                }
            }
            // While a final result is shown, a second '=' does nothing.
            if(!equals_flag && e == equal) {
                return;
            }
            String cmd =((CalKxButton)e).getText(); // Button text
            // opr drops the line breaks getLineInputString inserted, so all checks and edits work
            // on the bare expression; opr_no_edit keeps them.
            String opr =input.getText().toString().replaceAll("\n", ""); //EditText numbers
            String opr_no_edit =input.getText().toString(); //EditText numbers
            // A display of "0" is a fresh start; the history is reset unless the key is '^' or
            // ')', where "0" is recorded as the first command so TipChecker sees an operand before
            // it.
            if (input.getText().toString().equals("0")) {
                vbegin = true;
                if(!"^)".contains(cmd))  tip_i = 0;
                else{
                    if(tip_i == 0){
                        TipCommand[tip_i] ="0";
                        tip_i++;
                    }
                }
            }

            // The bracket key opens a bracket at the start or after an operator, '(', √ or !, and
            // closes one otherwise: after "2+" it gives "(", after "2+(3" it gives ")".
            if(cmd.equals("(  )")) {
                if (vbegin ||  ( "+-×÷(√!".indexOf(opr.charAt(opr.length()-1)) !=-1) ) cmd = "(";
                else    cmd = ")";
            }

            // When the first e in the display is its last character, only an operator, '=', '^' or
            // ')' is taken, unless the clicked view is c or bksp; a digit right after e is
            // ignored.
            if(!((e == c) || (e == bksp)) && ((("+-×÷=^)".indexOf(cmd))== -1)  && input.getText().toString().indexOf("e") == opr_no_edit.length() -1)){
                return;
            }

            // A result is showing and a new key arrives.
            if(vbegin && !TextUtils.isEmpty(mLastResult)) {
                //results Display Cleared
                showHistoryView();
                input.post(new Runnable() {
                    @Override
                    public void run() {
                        input.scrollTo(0, 0);
                    }
                });
                // An operator, √ or % continues from the result: opr becomes mLastResult and the
                // history is rebuilt from its characters, so after 1+2=3 the key + gives "3+".
                if(("+-×÷√%").indexOf(cmd)!= -1) {//Situation +-*/ sqrt % conections
                    tip_i =0;
                    tip_lock = true;
                    equals_flag = true;
                    opr = changeInputString(opr, mLastResult);
                    for(int i=0; i<opr.length(); i++) {
                        TipCommand[tip_i++] = String.valueOf(opr.charAt(i));
                    }
                    // For + - × ÷ the result line keeps the value in the preview color at the size
                    // that fits.
                    if(("+-×÷").indexOf(cmd)!=-1 ) {
                        resultView.setTextColor(getResources().getColor(resultColorDark));
                        input.setTextColor(getResources().getColor(inputColor));
                        float textSize = Math.min(Tools.getNumberTextSize(resultView, mLastResult, inputWidth), textSize_12);
                        resultView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    }
                }
                else {
                    // Any other key starts afresh; anything but a digit also hides the old result.
                    vbegin = true;
                    if(("0123456789").indexOf(cmd)==-1) {
                        resultView.setText("");
                        resultView.setVisibility(View.INVISIBLE);
                    }
                }
                if(e != equal) {
                    if (("+-×÷%").indexOf(cmd) == -1) {
                        input.setTextColor(getResources().getColor(inputColor));
                    }
                }
            }

            // Presses of c, and backspace on a bare "0", count toward errorCount.
            if(e == c) {
                errorCount++;
                if(errorCount == 3) {
                    showErrorDialog("当前操作有误", "请勿连续点击此符号", true);
                    errorCount = 0;
                }
            } else if(e == bksp && opr.length() < 2 && opr.equals("0")) {
                errorCount++;
                if(errorCount == 3) {
                    showErrorDialog("当前操作有误", "请勿连续点击此符号", true);
                    errorCount = 0;
                }
            }

            // avoid the "+/-*/" was emerged in the end of string
            if((!TextUtils.isEmpty(opr)) &&("+-×÷").indexOf(String.valueOf(opr.charAt(opr.length() - 1))) != -1 && ("+-×÷").indexOf(cmd)!= -1) {
                errorCount++;
                if(errorCount == 3) {
                    showErrorDialog("当前操作有误", "请勿连续点击此符号", true);
                    errorCount = 0;
                }
                opr = opr.substring(0,opr.length() - 1);
                if(tip_i > 0) tip_i--;
            }//新的运算符替换末尾的运算符

            // A lone 0 after an operator, bracket or ! is dropped before a digit or function, so
            // "3+0" then 7 gives "3+7" rather than "3+07".
            if ((!TextUtils.isEmpty(opr)) && opr.length() >= 2 &&("0123456789Ee(arcsincostancotabslnlog!z√^πe%").indexOf(cmd)!= -1) {
                if (opr.substring(opr.length() - 1).equals("0") //there is only one 0
                        && (("+-×÷()!").indexOf(opr.substring(opr.length() - 2, opr.length() - 1))!= -1) ) { //number combination
                    opr = opr.substring(0,opr.length() - 1);
                    if(tip_i > 0) tip_i--;
                } //"00" instead of 0
            } // input strings like +00

            if(!equals_flag && ("0123456789.Ee()arcsincostancotabslnlog!z√^πe%").indexOf(cmd) != -1) {
                errorCount = 0;
            }

            // After '=' an entry key keeps the shown text when right accepts it, rebuilding the
            // history from it for operators and ')', and otherwise resets the display to "0";
            // either way equals_flag is set back to true.
            if (!equals_flag && ("0123456789.Ee()arcsincostancotabslnlog!z+-×÷√^πe%").indexOf(cmd) != -1) {
                if (right(opr)) {
                    tip_lock = true;
                    if ((("+-×÷√^)").indexOf(cmd)) != -1) {
                        tip_i = 0;
                        for (int i = 0; i < opr.length(); i++) {
                            TipCommand[tip_i++] = String.valueOf(opr.charAt(i));
                        }
                        vbegin = false;
                    }
                } else {
                    input.setText("0");
                    vbegin = true;
                    tip_i = 0;
                    tip_lock = true;
                    resultView.setVisibility(View.INVISIBLE);
                }
                equals_flag = true;
            }

            // Checks the key against the last recorded command, or against "#" when none is
            // recorded; on '=' opr may come back trimmed or with closing brackets.
            if (tip_i > 0) {
                opr = TipChecker(TipCommand[tip_i - 1], cmd, opr); //Check the previous character and append the current character
            } else if(tip_i == 0){
                opr = TipChecker("#", cmd, opr);
            }
            // An accepted entry key is recorded before it is applied.
            if(("0123456789.Ee()arcsincostancotabslnlog!z+-×÷√^πe%").indexOf(cmd)!= -1){
                if(tip_lock) {//鍵盤File
                    TipCommand[tip_i++] = cmd;
                }
            }
            // Applies an accepted key to the text; a function also records the "(" that
            // changeInputString added.
            if (("0123456789.Ee()arcsincostancotabslnlog!z+-×÷√^πe%").indexOf(cmd) != -1 && tip_lock) { // any button
                opr = changeInputString(opr, cmd);
                if (("arcsincostancotabslnlog").indexOf(cmd) != -1) {
                    TipCommand[tip_i++] ="(";
                }
            }
            else if (cmd.compareTo("DEG") == 0 || (cmd.compareTo("RAD") == 0 && tip_lock)) {
                // Toggles the angle mode and its icon; only the switch back to degrees also resets
                // the key text to "DEG".
                if(drg_flag) {
                    drg_flag = false;
                    if(isDark) {
                        drg.setImageResource(R.drawable.cal_num_hu_text_icon_dark);
                    } else {
                        drg.setImageResource(R.drawable.cal_num_hu_text_icon);
                    }
                } else {
                    drg_flag = true;
                    drg.setText("DEG");
                    if(isDark) {
                        drg.setImageResource(R.drawable.cal_num_degrees_text_icon_dark);
                    } else {
                        drg.setImageResource(R.drawable.cal_num_degrees_text_icon);
                    }
                }
            } else if(cmd.equalsIgnoreCase("2nd")) {
                // Toggles 2nd mode and swaps the trigonometric and fan icons; turning it on also
                // forces degree mode and sets the DRG key to its unable icon with setState(false),
                // and turning it off restores both.
                _2nd_flag = !_2nd_flag;
                if(_2nd_flag) {//arcsin
                    if(isDark) {
                        sin.setImageResource(R.drawable.cal_num_sin_1_text_icon_dark);
                        cos.setImageResource(R.drawable.cal_num_cos_1_text_icon_dark);
                        tan.setImageResource(R.drawable.cal_num_tan_1_text_icon_dark);
                        cot.setImageResource(R.drawable.cal_num_cot_1_text_icon_dark);
                        fan.setImageResource(R.drawable.cal_num_fx_1_text_icon_dark);
                    } else {
                        sin.setImageResource(R.drawable.cal_num_sin_1_text_icon);
                        cos.setImageResource(R.drawable.cal_num_cos_1_text_icon);
                        tan.setImageResource(R.drawable.cal_num_tan_1_text_icon);
                        cot.setImageResource(R.drawable.cal_num_cot_1_text_icon);
                        fan.setImageResource(R.drawable.cal_num_fx_1_text_icon);
                    }
                    drg.setImageResource(R.drawable.cal_num_degrees_text_icon_unable);
                    drg.setState(false);
                    drg_flag = true;
                    drg.setText("DEG");
                } else {
                    if(isDark) {
                        sin.setImageResource(R.drawable.cal_num_sin_text_icon_dark);
                        cos.setImageResource(R.drawable.cal_num_cos_text_icon_dark);
                        tan.setImageResource(R.drawable.cal_num_tan_text_icon_dark);
                        cot.setImageResource(R.drawable.cal_num_cot_text_icon_dark);
                        fan.setImageResource(R.drawable.cal_num_fx_text_icon_dark);
                        drg.setImageResource(R.drawable.cal_num_degrees_text_icon_dark);
                    } else {
                        sin.setImageResource(R.drawable.cal_num_sin_text_icon);
                        cos.setImageResource(R.drawable.cal_num_cos_text_icon);
                        tan.setImageResource(R.drawable.cal_num_tan_text_icon);
                        cot.setImageResource(R.drawable.cal_num_cot_text_icon);
                        fan.setImageResource(R.drawable.cal_num_fx_text_icon);
                        drg.setImageResource(R.drawable.cal_num_degrees_text_icon);
                    }
                    drg.setState(true);
                }
            } else if(e == bksp) {
                // Backspace hides the preview first.
                resultView.setVisibility(View.INVISIBLE);
                // After '=' backspace clears everything back to "0" instead of deleting one
                // character.
                if(!equals_flag) {
                    input.setText("0");
                    vbegin = true;
                    tip_i = 0;
                    tip_lock = true;
                    equals_flag = true;
                    changeTextSize("0");
                    mLastResult = "";
                    input.setTextColor(getResources().getColor(inputColor));
                    return;
                }
                // Backspace on a bare "0" changes nothing.
                if (equals_flag && input.getText().toString().equals("0")) {
                    return;
                }
                //Back Button
                if(trailingFunctionLength(opr) == 3) { //Treats sin() arcsin() and other functions as a length of three elements
                    // A function is deleted as a unit with its "(": "2+sin(" becomes "2+", an arc
                    // function loses "arc" first, and when only the four characters remain the
                    // display resets to "0".
                    if (opr.length() >= 7 && opr.substring(opr.length() - 7, opr.length() - 4).equals("arc")) {
                        opr = opr.substring(0, opr.length() - 7) + opr.substring(opr.length() - 4);
                    }
                    if (opr.length() > 4) {
                        opr = opr.substring(0, opr.length() - 4);
                    } else if(opr.length() == 4){
                        vbegin = true;
                        tip_i = 0;
                        input.setTextColor(getResources().getColor(inputColor));
                        opr = "0";
                        resultView.setText("");
                        resultView.setTextColor(getResources().getColor(resultColorDark));
                        mLastResult = "";
                    }
                } else if (trailingFunctionLength(opr) == 2) { //ln treated as two digits
                    // "ln(" is removed as three characters, or resets to "0" when it is the whole
                    // text.
                    if (opr.length() > 3) {
                        opr = opr.substring(0, opr.length() - 3);
                    } else if(opr.length() == 3){
                        opr = "0";
                        resultView.setText("");
                        resultView.setTextColor(getResources().getColor(resultColorDark));
                        mLastResult = "";
                        vbegin = true;
                        tip_i = 0;
                        input.setTextColor(getResources().getColor(inputColor));
                    }
                } else if (trailingFunctionLength(opr) == 1) {
                    // One character is removed when the text passes right; a single character or
                    // text that fails right resets to "0".
                    if (right(opr)) {
                        if (opr.length() > 1) {
                            opr = opr.substring(0, opr.length() - 1);
                        } else if(opr.length() == 1){
                            opr = "0";
                            resultView.setText("");
                            resultView.setTextColor(getResources().getColor(resultColorDark));
                            mLastResult = "";
                            vbegin = true;
                            tip_i = 0;
                            input.setTextColor(getResources().getColor(inputColor));
                        }
                    } else {
                        opr = "0";
                        resultView.setText("");
                        resultView.setTextColor(getResources().getColor(resultColorDark));
                        mLastResult = "";
                        vbegin = true;
                        tip_i = 0;
                        input.setTextColor(getResources().getColor(inputColor));
                    }
                }

               // A lone "-" left over, or a shown result, also resets to "0".
               if(opr.compareTo("-")==0 || !equals_flag){
                   opr = "0";
                   resultView.setText("");
                   resultView.setTextColor(getResources().getColor(resultColorDark));
                   mLastResult = "";
                   vbegin = true;
                   tip_i = 0;
                   input.setTextColor(getResources().getColor(inputColor));
               }
               tip_lock = true;
               // Drops the last recorded command to match the deleted text.
               if(tip_i > 0) tip_i--;
            }
            else if( (e == bksp) && !equals_flag){//go to input state
                resultView.setVisibility(View.INVISIBLE);
                vbegin = true;
                tip_i = 0;
                tip_lock = true;
                input.setTextColor(getResources().getColor(inputColor));
                opr = "0";
                resultView.setText("");
                resultView.setTextColor(getResources().getColor(resultColorDark));
                mLastResult = "";
                showHistoryView();
            }
            else if(c == e) { // clear button
                // Clears the display, the result and all entry state.
                resultView.setVisibility(View.INVISIBLE);
                vbegin = true;
                tip_i = 0;
                tip_lock = true;
                opr = "0";
                mLastResult = "";
                equals_flag = true;
                input.setTextColor(getResources().getColor(inputColor));
                resultView.setText("");
                resultView.setTextColor(getResources().getColor(resultColorDark));
                showHistoryView();
            }
            else if (cmd.compareTo("MC") == 0) {// memory  clear button
                // MC resets only the mem line.
                mem.setText("0");
            }
            else if (cmd.compareTo("exit") == 0) {
                // The exit command ends the whole process with System.exit.
                System.exit(0);
            }

            // Evaluation runs after backspace and after keys that can complete a value: digits,
            // '.', e, E, ')', '=' and '%'; operators and functions wait for their operand.
            if ( e==bksp || ("0123456789.eE)=%").indexOf(cmd) != -1  ){
                // Only accepted keys on text that passes right are evaluated, and only once per
                // click since tip_lock is cleared here.
                if (tip_lock && right(opr)) {
                    if (equals_flag) {
                        tip_lock = false;
                        // '=' makes the result final: it resets the history, marks the result as
                        // shown, sets fresh start and swaps the colors.
                        if (e == equal) {
                            tip_i = 0;
                            equals_flag = false;
                            vbegin = true;
                            resultView.setTextColor(getResources().getColor(resultColor));
                            input.setTextColor(getResources().getColor(inputColorDark));
                        } else {
                            resultView.setTextColor(getResources().getColor(resultColorDark));
                            input.setTextColor(getResources().getColor(inputColor));
                        }
                        // str_old keeps the display form; a lone e and "ln(e)" are replaced by
                        // their values first.
                        str_old = opr;
                        if (str_old.equals("e")) str_old = "2.7182818285";
                        else if (str_old.equals("ln(e)")) str_old = "1";
                        String opr2 = opr;
                        // Function names become single-letter codes for process; the arc forms are
                        // replaced before sin, cos, tan and cot so "arcsin" is not cut into
                        // "arcs".
                        opr2 = opr2.replaceAll("arcsin", "i");
                        opr2 = opr2.replaceAll("arccos", "j");
                        opr2 = opr2.replaceAll("arctan", "k");
                        opr2 = opr2.replaceAll("arccot", "q");
                        opr2 = opr2.replaceAll("sin", "s");
                        opr2 = opr2.replaceAll("cos", "c");
                        opr2 = opr2.replaceAll("tan", "t");
                        opr2 = opr2.replaceAll("cot", "p");
                        opr2 = opr2.replaceAll("abs", "a");
                        opr2 = opr2.replaceAll("log", "g");
                        // Each e becomes the decimal constant after the names are gone; no
                        // function name contains e, and the capital E used in exponents is kept.
                        opr2 = opr2.replaceAll("e", "2.7182818285");
                        opr2 = opr2.replaceAll("ln", "l"); // Special Case used l to represent LOG's natural base.
                        opr2 = opr2.replaceAll("!", "!");

                        input.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_12);
                        // Every '-' becomes "-1×", so subtraction turns into adding the negated
                        // term: "5-3" is read as 5 minus 1×3 and "(-3)" as (-1×3), both evaluating
                        // correctly.
                        str_new = opr2.replaceAll("-", "-1×");
                        // Only '=' produces a final result; every other key gives a preview.
                        boolean isLast = false;
                        if (e == equal) {//计算结果
                            isLast = true;
                        }
                        new calc().process(opr2, str_new ,isLast);
                    }
                }
            }
            // Input text is refitted after every key but '='; after '=' it keeps the smallest size
            // set above.
            if (e != equal) {
                changeTextSize(opr);
            }
            // The text is rewrapped for display and tip_lock is reopened for the next key.
            String input_final = getLineInputString(opr);
            input.setText(input_final);
            tip_lock = true;
        }

    };

    /**
     * 分行显示数字
     */
    private String getLineInputString(String str) {

        // Inserts line breaks so each line of the expression fits the input width: it grows a
        // prefix one character at a time, and at the first overflow it breaks at a number or
        // function boundary, then recurses on the rest. If no break point is found the prefix
        // keeps growing unbroken.
        int inputLineWidth = ViewUtils.INSTANCE.getMaxWidth(requireContext()) - input.getPaddingLeft() - input.getPaddingRight() - ViewUtils.INSTANCE.dip2px(requireContext(), 30);

        char[] inputChars=str.toCharArray();
        String tempStr = "";
        for(int k=0;k<str.toCharArray().length;k++){
            tempStr = tempStr + inputChars[k];
            // Overflow is measured at the current input text size.
            if(Tools.isTextNumberExceedOneLine(input, input.getTextSize(), tempStr, inputLineWidth)) {
                String compareStr = String.valueOf(inputChars[k]);

                // For an overflowing digit or point, scans back over digits, points and ! to the
                // start of that number.
                if(isNumber(compareStr)||compareStr.equals(".")){//处理数字

                    char[] tempStrs=tempStr.toCharArray();
                    for(int j=tempStrs.length-1;j>0;j--){
                        String temp2 = String.valueOf(tempStrs[j]);
                        if(isNumber(temp2)||temp2.equals(".")||temp2.equals("!")){//跳过数字
                        } else {
                            // When + - × ÷ precedes the number, the break goes before that
                            // operator so it starts the next line.
                            if("+-×÷".indexOf(tempStrs[j])>-1) {//从数字后面的第一个计算符换行
                                tempStr = tempStr.substring(0, j) + "\n";
                                return tempStr + getLineInputString(str.substring(j));
                            }else{//断数字换行不加符号（开根号处理）
                                // Any other character before the number, such as √ or a bracket,
                                // stays on the line and the break goes right after it.
                                tempStr = tempStr.substring(0, j+1) + "\n";
                                return tempStr + getLineInputString(str.substring(j+1));
                            }
                        }
                    }
                }else{
                    //函数名或括号：在它前面的最后一个非函数字符后换行
                    if("arcsincostancotabslnlog(".indexOf(String.valueOf(inputChars[k]))>-1){
                        // For an overflowing function letter or "(", the break goes after the last
                        // character that is neither an operator nor a function letter, keeping the
                        // name and its bracket together.
                        String tempStr1 = tempStr;
                        char[] tempStrs=tempStr1.toCharArray();
                        for(int j=tempStrs.length-1;j>=0;j--){
                            if("+-×÷arcsincostancotabslnlog".indexOf(tempStrs[j])==-1){
                                tempStr1 = tempStr1.substring(0, j+1) + "\n";
                                return tempStr1+getLineInputString(str.substring(j+1));
                            }
                        }
                    }
                }
            }
        }
        return tempStr;
    }

    /**
     * Matches strings made only of ASCII digits, including the empty string; callers pass single
     * characters.
     */
    private boolean isNumber(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * Width available to the text: the widest screen size from ViewUtils minus the input padding
     * and 30 dp.
     */
    private int inputWidth;

    /**
     * Twelve input sizes, measured for sample strings of 10 up to 21 characters; changeTextSize
     * steps through them in order and the result line is capped by the first and last.
     */
    private float textSize_1, textSize_2, textSize_3, textSize_4, textSize_5, textSize_6, textSize_7, textSize_8, textSize_9, textSize_10, textSize_11, textSize_12;

    /**
     * Measures inputWidth and every text size from the input view, so it needs the views found
     * first; initWigdet calls it last and the input starts at textSize_1.
     */
    private void measureTextSize() {
        inputWidth = ViewUtils.INSTANCE.getMaxWidth(requireContext()) - input.getPaddingLeft() - input.getPaddingRight() - ViewUtils.INSTANCE.dip2px(requireContext(), 30);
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
        input.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_1);
    }

    /**
     * Picks a size bucket for input1 when the display is not empty: 28 from 40 characters, 36 from
     * 15, else 48.
     */
    public int getTextsize(String input1) {
        if ((input != null) && !TextUtils.isEmpty(input.getText().toString())) {
            if (input1.length() >= 40) {
                return 28;
            } else if (input1.length() >= 15) {
                return 36;
            }
        }
        return 48;
    }

    /**
     * Before the view exists the string is kept in prepareStr for allWigdetListener; afterwards a
     * non-empty string clears the display and is replayed as key presses.
     */
    public void setResult(String result) { //jump result
        if (input == null) {
            prepareStr = result;
        } else if (!TextUtils.isEmpty(result)){
            clearInput();
            resulotion(result);
        }
    }

    /**
     * Returns the display text, including any line breaks added for wrapping.
     */
    public String getResult() {
        return input.getText().toString();
    }


    /**
     * Sets the keypad height from the screen width with integer arithmetic: for 1080, 1080/5 =
     * 216, ×2 = 432, /3 = 144, ×7 = 1008 pixels. It acts only once initWigdet has found the views.
     */
    public void resize(int config) { // Execute button resize
        orientation = config;
        if(inputGroup != null) {
            LinearLayout buttonLayout = getView().findViewById(R.id.button_layout);
            LinearLayout.LayoutParams layoutP = (LinearLayout.LayoutParams)buttonLayout.getLayoutParams();
            float height = ViewUtils.INSTANCE.getMaxWidth(requireContext()) / 5 * 2 / 3 * 7;
            layoutP.height = (int) height;
            buttonLayout.setLayoutParams(layoutP);
        }
    }

    /**
     * Sets the input size by length: 28 from 40 characters, 36 from 15, else 48, in the units
     * setTextSize(float) uses.
     */
    public void resetTextSize() {//Adjust size according to input length to adjust the display size of the calculator input range
        if ((input != null) && !TextUtils.isEmpty(input.getText().toString())) {
            if (input.getText().toString().length() >= 40) {
                input.setTextSize(28);
            } else if (input.getText().toString().length() >= 15) {
                input.setTextSize(36);
            } else {
                input.setTextSize(48);
            }
        }
    }

    /**
     * Finds every view of the layout and then measures text sizes, so it must run before any
     * listener or replay uses them.
     */
    private void initWigdet() {
        cal_root = getView().findViewById(R.id.kx_layout);
        resultView = getView().findViewById(R.id.result_view);
        historyView = getView().findViewById(R.id.history_view);
        inputDividerView = getView().findViewById(R.id.input_divider_view);
        convertNumView = getView().findViewById(R.id.number_convert_view);
        // A long press copies the converted text to the clipboard when there is any.
        convertNumView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(!TextUtils.isEmpty(convertNumView.getText())) {
                    Utils.copyClip(requireContext(), convertNumView.getText().toString());
                }
                return false;
            }
        });
        input = getView().findViewById(R.id.input);
        mem = getView().findViewById(R.id.mem);
        tip = getView().findViewById(R.id.tip);
        drg = getView().findViewById(R.id._drg);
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
        add = getView().findViewById(R.id.add);
        equal = getView().findViewById(R.id.equal);

        sin = getView().findViewById(R.id.sin);
        cos = getView().findViewById(R.id.cos);
        tan = getView().findViewById(R.id.tan);
        cot = getView().findViewById(R.id.cot);
        abs = getView().findViewById(R.id.abs_button);
        log = getView().findViewById(R.id.log);
        ln = getView().findViewById(R.id.ln);
        sqrt = getView().findViewById(R.id.sqrt);
        square = getView().findViewById(R.id.square);
        factorial = getView().findViewById(R.id.factorial);
        bksp = getView().findViewById(R.id.bksp);
        dot = getView().findViewById(R.id.dot);
        bai = getView().findViewById(R.id.percent_sign);
        e = getView().findViewById(R.id.cal_button_e);
        fenzhiyi = getView().findViewById(R.id.fenzhiyi);
        fan = getView().findViewById(R.id.fan);
        piView = getView().findViewById(R.id.pi);
        fraction = getView().findViewById(R.id.fraction);
        brackets = getView().findViewById(R.id.brackets);
        c = getView().findViewById(R.id.c);
        pai = getView().findViewById(R.id.pai);
        inputGroup = getView().findViewById(R.id.input_group);
        measureTextSize();
    }

    private CalKxButton brackets;

    /**
     * Wires the keys to the two listeners; a pending setResult string is replayed here, so the
     * views and text sizes must already be set.
     */
    private void allWigdetListener() {
        for(int i=0; i<10; i++){
            btn[i].setOnTouchListener(onTouchListener);
        }
        div.setOnTouchListener(onTouchListener);
        mul.setOnTouchListener(onTouchListener);
        sub.setOnTouchListener(onTouchListener);
        add.setOnTouchListener(onTouchListener);
        // Keys given setOnClickListener skip the press popup and background swap; all other keys
        // reach actionPerformed through onTouchListener.
        equal.setOnClickListener(actionPerformed);
        sin.setOnTouchListener(onTouchListener);
        cos.setOnTouchListener(onTouchListener);
        tan.setOnTouchListener(onTouchListener);
        cot.setOnTouchListener(onTouchListener);
        abs.setOnTouchListener(onTouchListener);
        log.setOnTouchListener(onTouchListener);
        ln.setOnTouchListener(onTouchListener);
        sqrt.setOnTouchListener(onTouchListener);
        square.setOnTouchListener(onTouchListener);
        factorial.setOnTouchListener(onTouchListener);

        bksp.setOnClickListener(actionPerformed);
        dot.setOnTouchListener(onTouchListener);
        bai.setOnTouchListener(onTouchListener);
        fan.setOnTouchListener(onTouchListener);
        drg.setOnTouchListener(onTouchListener);
        e.setOnTouchListener(onTouchListener);

        c.setOnClickListener(actionPerformed);
        pai.setOnClickListener(actionPerformed);
        fenzhiyi.setOnClickListener(actionPerformed);
        piView.setOnTouchListener(onTouchListener);
        fraction.setOnTouchListener(onTouchListener);
        brackets.setOnClickListener(actionPerformed);

        // A pending string is replayed once and then emptied; otherwise the display starts at "0".
        if (!TextUtils.isEmpty(prepareStr)) {
            resulotion(prepareStr);
            prepareStr = "";
        } else {
            input.setText("0");
        }

        // A long press on a visible result greys its background and opens a menu popup, created
        // once; choosing item 0 restores the background.
        resultView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (resultView.getVisibility() == View.VISIBLE) {
                    resultView.setBackgroundResource(R.color.gray);
                    if(calNumMorePopup == null) {
                        calNumMorePopup = new CalNumMorePopup(requireContext());
                        calNumMorePopup.setOnItemClickListener(new CalNumMorePopup.OnItemClickListener() {
                            @Override
                            public void onClick(int index) {
                                // Item 2 converts the shown value, without "=", through
                                // Tools.number2CNMontrayUnit and shows it in convertNumView.
                                if(index == 2) {//转人民币大写
                                    String text = resultView.getText().toString();
                                    text = text.replace("=", "");
                                    String result = Tools.number2CNMontrayUnit(requireContext(), text);
                                    convertNumView.setVisibility(View.VISIBLE);
                                    // The conversion's font size fits inputWidth but stays between
                                    // 8 dp and 20 dp.
                                    float textSize = Math.max(Math.min(Tools.getNumberTextSize(convertNumView, result, inputWidth), Tools.dip2px(requireContext(), 20)), Tools.dip2px(requireContext(), 8));
                                    convertNumView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                                    convertNumView.setText(result);
                                } else if(index == 1) {
                                    // Item 1 copies the value in plain decimal form, so "1.0E25"
                                    // is copied as 1 followed by 25 zeros; a message that is not a
                                    // number is not copied.
                                    String text = resultView.getText().toString();
                                    text = text.replace("=", "");
                                    try {
                                        BigDecimal bigDecimal = new BigDecimal(text);
                                        Utils.copyClip(requireContext(), bigDecimal.toPlainString());
                                    } catch (NumberFormatException ex) {
                                        // the result view shows a message, not a number
                                    }
                                } else if(index == 0) {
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
        // Tapping the history text opens HistoryActivity with a bottom-in animation.
        historyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(requireContext(), HistoryActivity.class);
                startActivity(intent);
                requireActivity().overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_no_anim);
            }
        });
    }

    private CalNumMorePopup calNumMorePopup;

    /**
     * Sizes the keypad to 55% of the usable height, meaning the max height minus the navigation
     * bar; on screens less than twice as tall as wide the title height is subtracted first. For
     * 2340 by 1080 the ratio is about 2.17, giving 2340/10 × 5.5 = 1287 pixels.
     */
    public void measureNumberButton() {
        float maxHeight = ViewUtils.INSTANCE.getMaxHeight(requireContext()) - Tools.getNavigationBarHeight(requireContext());
        float maxWidth = ViewUtils.INSTANCE.getMaxWidth(requireContext());

        LinearLayout buttonLayout = getView().findViewById(R.id.button_layout);
        LinearLayout.LayoutParams buttonLayoutParams = (LinearLayout.LayoutParams)buttonLayout.getLayoutParams();
        float titleHeight = requireContext().getResources().getDimension(R.dimen.title_height);
        if(maxHeight/maxWidth >= 2) {
            buttonLayoutParams.height = (int) (maxHeight / 10.0f * 5.5);
        }else{
            buttonLayoutParams.height = (int) ((maxHeight - titleHeight) / 10.0 * 5.5);
        }

        buttonLayout.setLayoutParams(buttonLayoutParams);
    }

    public void updateTheme() {
        // Dark mode when the user setting is 1, or when the follow-system setting is 1 and the
        // system is dark.
        int model = (DataShare.getValue("user_dark_model"));
        if(model == 1) {
            isDark = true;
        } else if (DataShare.getValue("system_dark_model") == 1 && DarkUtils.INSTANCE.getDarkModeStatus(getActivity())) { // 是否为暗色模式
            isDark = true;
        } else {
            isDark = false;
        }
        DarkUtils.INSTANCE.setCalModel(2);
        for(int i = 0; i < 10; i++) {
            DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, btn[i]);
        }
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, div);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, mul);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, sub);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, add);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, equal);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, dot);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, c);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, bai);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, bksp);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, sin);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, cos);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, tan);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, cot);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, log);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, ln);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, sqrt);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, square);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, factorial);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, fraction);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, bksp);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, brackets);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, piView);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, fan);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, drg);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, e);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, abs);


        // The dark branch and themes 1, 2 and 3 each set the four color fields used by the entry
        // logic, the divider, the conversion color, the '=' background and the operator icons; any
        // other theme id gets the default set.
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
            c.setImageResource(R.drawable.cal_num_clean_text_icon_1);
            brackets.setImageResource(R.drawable.cal_num_brackets_text_icon_1);
        } else {
            int themeId = (DataShare.getValue("USER_THEME"));
            if (themeId == 1) {
                resultColor = R.color.cal_result_color_3;
                resultColorDark = R.color.cal_result_color_dark_3;

                resultView.setTextColor(getResources().getColor(resultColor));
                inputColor = R.color.cal_input_color;
                inputColorDark = R.color.cal_input_color_1;
                input.setTextColor(getResources().getColor(inputColor));
                resultView.setTextColor(getResources().getColor(resultColor));
                inputDividerView.setBackgroundResource(R.color.cal_input_divider_color);
                convertNumView.setTextColor(getResources().getColor(R.color.status_bar_color_2));

                equal.setBackgroundResource(R.drawable.cal_num_button_bg_2_3);

                div.setImageResource(R.drawable.cal_num_div_text_icon_3);
                mul.setImageResource(R.drawable.cal_num_mul_text_icon_3);
                sub.setImageResource(R.drawable.cal_num_sub_text_icon_3);
                add.setImageResource(R.drawable.cal_num_add_text_icon_3);
                bksp.setImageResource(R.drawable.cal_num_back_text_icon_3);
                c.setImageResource(R.drawable.cal_num_clean_text_icon_3);
                brackets.setImageResource(R.drawable.cal_num_brackets_text_icon_3);
            } else if (themeId == 2) {
                resultColor = R.color.cal_result_color_2;
                resultColorDark = R.color.cal_result_color_dark_2;
                resultView.setTextColor(getResources().getColor(resultColor));
                inputColor = R.color.cal_input_color;
                inputColorDark = R.color.cal_input_color_1;
                input.setTextColor(getResources().getColor(inputColor));
                inputDividerView.setBackgroundResource(R.color.cal_input_divider_color);
                convertNumView.setTextColor(getResources().getColor(R.color.status_bar_color_1));

                equal.setBackgroundResource(R.drawable.cal_num_button_bg_2_2);

                div.setImageResource(R.drawable.cal_num_div_text_icon_2);
                mul.setImageResource(R.drawable.cal_num_mul_text_icon_2);
                sub.setImageResource(R.drawable.cal_num_sub_text_icon_2);
                add.setImageResource(R.drawable.cal_num_add_text_icon_2);
                bksp.setImageResource(R.drawable.cal_num_back_text_icon_2);
                c.setImageResource(R.drawable.cal_num_clean_text_icon_2);
                brackets.setImageResource(R.drawable.cal_num_brackets_text_icon_2);
            } else if (themeId == 3) {
                resultColor = R.color.cal_result_color_4;
                resultColorDark = R.color.cal_result_color_dark_4;
                resultView.setTextColor(getResources().getColor(resultColor));
                inputColor = R.color.cal_input_color;
                inputColorDark = R.color.cal_input_color_1;
                input.setTextColor(getResources().getColor(inputColor));
                inputDividerView.setBackgroundResource(R.color.cal_input_divider_color);
                convertNumView.setTextColor(getResources().getColor(R.color.status_bar_color_3));

                equal.setBackgroundResource(R.drawable.cal_num_button_bg_2_4);

                div.setImageResource(R.drawable.cal_num_div_text_icon_4);
                mul.setImageResource(R.drawable.cal_num_mul_text_icon_4);
                sub.setImageResource(R.drawable.cal_num_sub_text_icon_4);
                add.setImageResource(R.drawable.cal_num_add_text_icon_4);
                bksp.setImageResource(R.drawable.cal_num_back_text_icon_4);
                c.setImageResource(R.drawable.cal_num_clean_text_icon_4);
                brackets.setImageResource(R.drawable.cal_num_brackets_text_icon_4);
            } else {
                resultColor = R.color.cal_result_color_1;
                resultColorDark = R.color.cal_result_color_dark_1;
                resultView.setTextColor(getResources().getColor(resultColor));
                inputColor = R.color.cal_input_color;
                inputColorDark = R.color.cal_input_color_1;
                input.setTextColor(getResources().getColor(inputColor));

                inputDividerView.setBackgroundResource(R.color.cal_input_divider_color);
                convertNumView.setTextColor(getResources().getColor(R.color.status_bar_color));

                equal.setBackgroundResource(R.drawable.cal_num_button_bg_2_1);

                div.setImageResource(R.drawable.cal_num_div_text_icon_1);
                mul.setImageResource(R.drawable.cal_num_mul_text_icon_1);
                sub.setImageResource(R.drawable.cal_num_sub_text_icon_1);
                add.setImageResource(R.drawable.cal_num_add_text_icon_1);
                bksp.setImageResource(R.drawable.cal_num_back_text_icon_1);
                c.setImageResource(R.drawable.cal_num_clean_text_icon_1);
                brackets.setImageResource(R.drawable.cal_num_brackets_text_icon_1);
            }
        }
    }

    /**
     * Hides the history text only for an ad-free user who turned it off; the stored flag defaults
     * to true, and the host activity must be MainActivity for the cast.
     */
    public void updateHistoryState() {
        if(((MainActivity) requireActivity()).isAdFree() && !DataShare.getBooleanValue("state_history_state_open", true)) { //无广告用户关闭了展示history，则不展示
            historyView.setVisibility(View.INVISIBLE);
        } else {
            historyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the history text from the stored entries: each entry's part before & is stripped of
     * line breaks and split on =, shown as the expression with "=result" on the next line and a
     * blank line between entries; the final two newlines are trimmed.
     */
    private void showHistoryView() {

        String history = "";
        for(String  temp : DataShare.getSharedPreference("history")) {
            String[] show = temp.split("&")[0].replaceAll("\n","").split("=");
            if (show.length > 1)
                history += show[0] + "\n" + "=" + show[1] + "\n\n";
        }
        if (!TextUtils.isEmpty(history)) {
            if(history.length() > 2) {
                history = history.substring(0, history.length() - 2);
            }
        }
        historyView.setText(history);
    }

    /**
     * Replays s as key presses through the same handlers a user would trigger, with isBzResult set
     * so no sound plays; characters other than digits, + - × ÷, %, '.', '=' and brackets are
     * skipped.
     */
    private void resulotion(String s) {
        isBzResult = true;
        if(s.indexOf("=") >= 0) {
            // Only the text up to and including the first '=' is replayed, so "1+2=3" presses 1,
            // +, 2 and =.
            s = s.substring(0, s.indexOf("=") + 1);
        }
        for(int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if(c >= 48 && c <= 57) {//0-9
                actionPerformed.onClick(btn[c-48]);
            } else if(c == '+') {
               actionPerformed.onClick(add);
            } else if(c == '-') {
                actionPerformed.onClick(sub);
            } else if(c == '÷') {
                actionPerformed.onClick(div);
            } else if(c == '×') {
                actionPerformed.onClick(mul);
            } else if(c == '%') {
                actionPerformed.onClick(bai);
            } else if(c == '.') {
                actionPerformed.onClick(dot);
            } else if(c == '=') {
                actionPerformed.onClick(equal);
            } else if(c == '(') {
                // Both brackets press the bracket key, which decides from the text so far whether
                // it opens or closes.
                brackets.performClick();
            } else if(c == ')') {
                brackets.performClick();
            }
        }
        isBzResult = false;
    }

    /**
     * Stops the result sound and releases any interstitial ad kept by showErrorDialog when the
     * view goes away.
     */
    @Override
    public void onDestroyView() {
        if(soundPlayManager != null) {
            soundPlayManager.stopResultPlay();
        }
        super.onDestroyView();
        if(mErrorInterstitialAd != null) {
            mErrorInterstitialAd.releaseInterstitialAD();
            mErrorInterstitialAd = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Inflates the keypad layout and takes the sound and ad singletons used by the listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ej.easyjoy.wxpay.cn.R.layout.activity_cal_kx_layout, null);
        soundPlayManager = SoundPlayManager.getInstance();
        adManager = AdManager.Companion.getInstance();
        return view;
    }

    /**
     * Order matters: views and text sizes first, then listeners and any pending replay, then
     * keypad height, theme colors and history visibility.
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

    /**
     * Stops a playing result sound when the screen is no longer visible.
     */
    @Override
    public void onStop() {
        if(soundPlayManager != null) {
            soundPlayManager.stopResultPlay();
        }
        super.onStop();
    }

    /**
     * Refreshes the history text each time the screen returns, so entries added elsewhere show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        showHistoryView();
    }
}
