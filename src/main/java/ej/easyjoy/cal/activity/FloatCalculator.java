/*
 * Runs a small calculator in a floating overlay window that can be dragged, resized and made
 * partly transparent on top of other apps. startRetract takes a wake lock, builds the window
 * parameters, inflates the layout, finds and themes the views, wires the listeners and adds the
 * root view; closeView removes the view and releases the lock. The digit, operator, dot, percent,
 * bracket, clear and backspace keys share the actionPerformed listener. It edits the expression
 * string, checks each key against the previous one through TipChecker and TipShow using the
 * TipCommand token history, and passes a well-formed expression to the inner calc class, which
 * evaluates it with two priority stacks and writes the result, memory line and history. The flags
 * vbegin, equals_flag and tip_lock, together with mLastResult, decide whether the next key
 * appends, starts over or continues from the last result. Size, position and a pending expression
 * should be set before startRetract, because initView reads them once.
 */
package ej.easyjoy.cal.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import ej.easyjoy.cal.constant.DarkUtils;
import ej.easyjoy.cal.constant.DataShare;
import ej.easyjoy.cal.constant.SoundPlayManager;
import ej.easyjoy.cal.constant.Tools;
import ej.easyjoy.cal.constant.ViewUtils;
import ej.easyjoy.cal.view.CalFloatButton;
import ej.easyjoy.noise.easyjoy.toolsoundtest.Utils;
import ej.easyjoy.wxpay.cn.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FloatCalculator implements View.OnTouchListener {
    private Context mContext;
    /**
     * Top-left position of the window in pixels. Set by setFloatSizeAndLocation, copied into
     * wmParams when the window is built, and rewritten on every drag step.
     */
    private int floatCalX;
    private int floatCalY;
    private static FloatCalculator floatCalculator;
    private static final int minHeight = 900;
    private static final int minWidth = 500;

    /**
     * Current window size in pixels. It starts at 600 by 1000 and changes only when a resize is
     * released. inputWidth is derived from defaultWidth, so text fitting follows this value rather
     * than mWidth.
     */
    private int defaultWidth = 600;
    private int defaultHeight = 1000;

    /**
     * Filled from getRealMetrics, so it covers the full display including the system bars; drag
     * and resize limits are measured against it.
     */
    private int metricsWidth;//屏幕宽
    private int metricsHeight;//屏幕高

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams wmParams;

    private float x;
    private float y;

    /**
     * Latest raw pointer position during a resize drag, after clamping to the screen and to the
     * minimum offsets from the window origin.
     */
    private float mLastX;
    private float mLastY;

    /**
     * Raw pointer position of the latest press on the title bar, with y made relative to the area
     * below the status bar.
     */
    private float mDownX;
    private float mDownY;


    /**
     * Current raw pointer position while the title bar is dragged, with the same status-bar offset
     * as mDownX/mDownY.
     */
    private float mOnMoveX;
    private float mOnMoveY;

    /**
     * Where the finger touched inside the title bar. Subtracting it keeps the window corner at the
     * same distance from the finger, so the window does not jump when a drag starts.
     */
    private float mInViewX;
    private float mInViewY;

    private FrameLayout root;
    private FrameLayout resizeButton;
    private LinearLayout floatGroup;
    /**
     * Outline that is shown only while the resize handle is held. Its size tracks the finger, and
     * the real window takes that size on release.
     */
    private FrameLayout frameView;
    private FrameLayout.LayoutParams frameViewParams;
    private FrameLayout.LayoutParams floatGroupParams;

    /**
     * Raw pointer position when the resize handle was pressed; move offsets are measured from
     * here.
     */
    private float mStartX;
    private float mStartY;
    private EditText input;
    private TextView resultView;
    private TextView convertNumView;
    private TextView historyView;
    private TextView mem;
    private TextView tip;
    /**
     * Digit keys indexed by their value, so resulotion can click btn[ch - '0'] for a digit
     * character.
     */
    private CalFloatButton[] btn = new CalFloatButton[10];
    private CalFloatButton div;
    private CalFloatButton mul;
    private CalFloatButton sub;
    private CalFloatButton add;
    private CalFloatButton equal;
    private CalFloatButton bksp;
    private CalFloatButton dot;
    private CalFloatButton c;
    /**
     * Percent key; resulotion maps '%' to it.
     */
    private CalFloatButton bai;
    /**
     * A single bracket key whose label is turned into "(" or ")" by actionPerformed, depending on
     * what precedes it.
     */
    private CalFloatButton brackets;
    private CalFloatButton drg;
    private CalFloatButton sin;
    private CalFloatButton cos;
    private CalFloatButton tan;
    private CalFloatButton ln;
    private CalFloatButton log;
    private CalFloatButton left;
    private CalFloatButton mc;
    private CalFloatButton right;
    private CalFloatButton square;
    private CalFloatButton sqrt;
    private CalFloatButton exit;
    private CalFloatButton factorial;


    /**
     * Holds the transparency slider. It is hidden by runnable three seconds after it was last
     * shown or released.
     */
    private LinearLayout seekBarGroup;

    /**
     * When true, the next accepted key replaces the expression instead of being appended (see
     * changeInputString). It is set after "=", after clearing, and when the input reads "0".
     */
    public boolean vbegin = true;
    /**
     * True means degrees: the trig cases in calc multiply by pi/180 before calling Math. False
     * passes the value on as radians.
     */
    public boolean drg_flag = true;
    /**
     * Equals Math.PI, because atan(1) is a quarter of pi.
     */
    public double pi = Math.atan(1) * 4;
    /**
     * Stays true while the current key is acceptable. TipShow sets it to false for any nonzero
     * error code, which stops the key from being recorded or applied. The end of onClick sets it
     * back to true, so a rejection lasts for one key only.
     */
    public boolean tip_lock = true;
    /**
     * False right after a successful "=", meaning a result is on show. A second "=" is then
     * ignored, backspace clears everything, and the next key either continues from the result or
     * starts over.
     */
    public boolean equals_flag = true;
    /**
     * Expression as displayed, before function names are shortened. Error messages and the memory
     * line use this form.
     */
    public String str_old;
    /**
     * Evaluator form of the expression, with every "-" rewritten as "-1×"; the tokenizer in
     * calc.process reads this string.
     */
    public String str_new;
    /**
     * Expression handed to setMainResult before the views exist. allWigdetListener replays it once
     * and then clears it.
     */
    private String mainResult;

    private FrameLayout inputGroup;
    private LinearLayout convertMenuGroup;
    private TextView copyButton;
    private TextView convertButton;

    /**
     * Used only to post and cancel runnable, the delayed hiding of the slider.
     */
    private Handler handler = new Handler();

    /**
     * True while resulotion replays an expression by clicking buttons; key sounds and result
     * speech are muted meanwhile.
     */
    private boolean isBzResult = false;
    /**
     * Window size requested through setFloatSizeAndLocation. It is also the base to which resize
     * offsets are added, and is updated after each resize.
     */
    private int mWidth = 0;
    private int mHeight = 0;
    private int mGravity = 0;

    private FrameLayout floatContentGroup;
    private boolean isDark = false;

    /**
     * Palette selector read by initWigdet: 1, 2 and 3 pick distinct themes, and any other value
     * picks the default, unless isDark is set.
     */
    private int userTheme = 0;
    /**
     * resultColor marks a final result after "=", and resultColorDark a live preview while typing.
     * inputColor is used for the expression being edited and inputColorDark for the expression
     * once "=" has been pressed. initWigdet overwrites all four per theme.
     */
    private int resultColor = R.color.cal_result_color;
    private int resultColorDark = R.color.cal_result_color_dark_1;
    private int inputColor = R.color.cal_input_color;
    private int inputColorDark = R.color.cal_input_color_1;

    private ImageView transparentImageView;
    private ImageView scaleImageView;
    private ImageView closeImageView;

    private RelativeLayout floatStatusBar;

    private SoundPlayManager soundPlayManager;

    /**
     * Hides the transparency slider. It is posted with a 3000 ms delay and cancelled while the
     * slider is being dragged.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            seekBarGroup.setVisibility(View.GONE);
        }
    };

    /**
     * Only stores the context; no view or window exists until startRetract calls initView.
     */
    public FloatCalculator(Context context) {
        this.mContext = context;

    }

    /**
     * Must run after initWigdet, because it uses the bound views. It attaches the shared key
     * listener first so that a pending mainResult can be replayed through performClick, or else
     * shows "0". It then wires the result long-press menu, copy, number conversion and the history
     * shortcut, and fills the history list.
     */
    private void allWigdetListener() {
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
        c.setOnClickListener(actionPerformed);
        bai.setOnClickListener(actionPerformed);
        brackets.setOnClickListener(actionPerformed);

        // A replay here clicks real buttons, so it depends on the listeners attached just above.
        if (!TextUtils.isEmpty(mainResult)) {
            resulotion(mainResult);
            mainResult = "";
        } else {
            input.setText("0");
        }


        // A long press on the result opens the copy/convert menu and greys the result. Returning
        // false reports the long press as not consumed.
        resultView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                convertNumView.setVisibility(View.GONE);
                resultView.setBackgroundResource(R.color.gray);
                convertMenuGroup.setVisibility(View.VISIBLE);
                return false;
            }
        });
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The displayed result starts with "=", which is removed first.
                // BigDecimal.toPlainString expands exponent notation: "=1.0E21" is copied as
                // "1000000000000000000000". Error messages are not numbers, so the parse throws
                // and the raw text is copied instead.
                String resultStr = resultView.getText().toString();
                resultStr = resultStr.replace("=", "");
                try {
                    BigDecimal bigDecimal = new BigDecimal(resultStr);
                    Utils.copyClip(mContext, bigDecimal.toPlainString());
                } catch (NumberFormatException e) {
                    Utils.copyClip(mContext, resultStr);
                }
                convertMenuGroup.setVisibility(View.GONE);
                resultView.setBackgroundResource(R.color.transparent);
            }
        });
        convertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String resultStr = resultView.getText().toString();
                resultStr = resultStr.replace("=", "");
                // The result text, without "=", is converted by Tools. The converted text is then
                // sized to fit inputWidth and clamped to between 6 dp and 18 dp before it is
                // shown.
                String convetNumStr = Tools.number2CNMontrayUnit(mContext, resultStr);
                convertNumView.setVisibility(View.VISIBLE);
                float textSize = Tools.getNumberTextSize(convertNumView, convetNumStr, inputWidth);
                textSize = Math.min(textSize, Tools.dip2px(mContext, 18));
                textSize = Math.max(textSize, Tools.dip2px(mContext, 6));
                convertNumView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                convertNumView.setText(convetNumStr);
                convertMenuGroup.setVisibility(View.GONE);
                resultView.setBackgroundResource(R.color.transparent);
            }
        });
        historyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HistoryActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a context that is
                // not an Activity, which is what this overlay holds.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        showHistoryView();
    }

    /**
     * Returns the new expression after adding strbtn. If vbegin is set, strbtn replaces value, and
     * a leading operator gets a "0" in front ("+" gives "0+"). Otherwise strbtn is appended ("12"
     * plus "3" gives "123"). A dot at the start or after an operator becomes "0." ("5+" plus "."
     * gives "5+0."). Every non-empty key clears vbegin; an empty key returns "" and leaves vbegin
     * unchanged.
     */
    private String changeInputString(String value, String strbtn) {
        if (TextUtils.isEmpty(strbtn)) {
            return "";
        }
        if (strbtn.equals(".") && (value.equals("0") || vbegin)) {
            strbtn = "0.";
        }
        if (strbtn.equals(".") && (value.equals("0") || vbegin || "+÷×-".indexOf(value.charAt(value.length() - 1)) >= 0)) {
            strbtn = "0.";
        }
        if (vbegin && "+÷×-".indexOf(strbtn) >= 0) {
            value = "0" + strbtn;
        } else {
            if (!vbegin) {
                value += strbtn;
            } else value = strbtn;
        }
        vbegin = false;
        return value;
    }

    /**
     * Twelve font sizes from largest to smallest, filled by measureTextSize. textSize_1 is the
     * largest size at which 10 'S' glyphs fit inputWidth, and textSize_12 the largest for 21.
     */
    private float textSize_1, textSize_2, textSize_3, textSize_4, textSize_5, textSize_6, textSize_7, textSize_8, textSize_9, textSize_10, textSize_11, textSize_12;


    /**
     * Picks the largest of the twelve sizes at which value fits on one line. Each size that
     * overflows moves the choice one step smaller, so a value that overflows at sizes 1 to 3 ends
     * at textSize_4. If even textSize_12 overflows, the loop breaks and keeps textSize_12. A value
     * that fits at textSize_1 keeps textSize_1.
     */
    private void changeTextSize(String value) {
        float[] textSizes = new float[]{
                textSize_1,
                textSize_2,
                textSize_3,
                textSize_4,
                textSize_5,
                textSize_6,
                textSize_7,
                textSize_8,
                textSize_9,
                textSize_10,
                textSize_11,
                textSize_12
        };
        float newTextSize = textSize_1;
        for (int i = 0; i < textSizes.length; i++) {
            if (Tools.isTextNumberExceedOneLine(input, textSizes[i], value, inputWidth)) {
                if ((i + 1) <= textSizes.length - 1) {
                    newTextSize = textSizes[i + 1];
                } else {
                    break;
                }
            }
        }
        input.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
    }

    /**
     * Counts the digits of the last number in the input, skipping dots, and stops at the first
     * other character or at 20. "3+12.5" counts 3 digits and returns true. TipChecker rejects a
     * further digit once this returns false, which limits one number to 20 digits.
     */
    private boolean checkNumber() {
        String s = input.getText().toString();
        int l = s.length() - 1;
        int counter = 0;
        for (int i = l; i >= 0; i--) {
            if (s.charAt(i) < '0' || s.charAt(i) > '9') {
                if (s.charAt(i) == '.') continue;
                else break;
            } else {
                counter++;
                if (counter < 20) continue;
                else break;
            }
        }
        return counter < 20;
    }

    /**
     * Shared handler for the calculator keys. It dismisses the convert UI, plays a sound,
     * normalises the expression and the bracket key, continues from or resets after a previous
     * result, validates the key through TipChecker, then edits, clears or backspaces. If the text
     * is well-formed it evaluates a live preview or, for "=", the final result, and finally
     * re-wraps and displays the expression.
     */
    private View.OnClickListener actionPerformed = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any key hides the converted-number line and the copy menu, and stops a result that
            // is still being spoken.
            convertNumView.setVisibility(View.GONE);
            resultView.setBackgroundResource(R.color.transparent);
            convertMenuGroup.setVisibility(View.GONE);
            soundPlayManager.stopResultPlay();
            // Sound mode 3 plays the key's own sound and mode 2 the music variant; other modes are
            // silent, and replays are always silent.
            if (!isBzResult) {
                if (DataShare.getValue("cal_sound_mode") == 3) {
                    soundPlayManager.playKeySound(v);
                } else if (DataShare.getValue("cal_sound_mode") == 2) {
                    soundPlayManager.playKeySoundMusic(v);
                }
            }

            // TipCommand has 500 slots; key handling stops once tip_i reaches that count.
            if (tip_i >= 500 && (v != bksp || v != equal)) {
                return;
            }
            if (!equals_flag && v == equal) {
                return;
            }
            String strbtn = ((CalFloatButton) v).getText();
            // Wrapping newlines added by getLineInputString are removed, so all editing works on
            // the flat expression.
            String value = input.getText().toString().replaceAll("\n", "");
            // An input of exactly "0" is a fresh start. The token history is reset, except before
            // "^" or ")", where "0" is recorded as the first token so TipChecker sees a number
            // before them.
            if ("0".equals(input.getText().toString())) {
                vbegin = true;
                if (!"^)".contains(strbtn)) {
                    tip_i = 0;
                } else {
                    if (tip_i == 0) {
                        TipCommand[tip_i] = "0";
                        tip_i++;
                    }
                }
            }
            // The bracket key opens a bracket at the start or after an operator, "(", "√" or "!",
            // and closes one otherwise. "3+" gets "(", and "3+(2" gets ")".
            if (strbtn.equals("(  )")) {
                if (vbegin || "+-×÷(√!".indexOf(value.charAt(value.length() - 1)) != -1) {
                    strbtn = "(";
                } else {
                    strbtn = ")";
                }
            }
            // Continuing after a previous result. The history is redrawn and the input scrolled to
            // the top, posted so that it runs after the text change.
            if (vbegin && !TextUtils.isEmpty(mLastResult)) {
                showHistoryView();
                input.post(new Runnable() {
                    @Override
                    public void run() {
                        input.scrollTo(0, 0);
                    }
                });

                // An operator or percent continues from the last result. For example, with
                // mLastResult "12", pressing "+" first makes value "12" and rebuilds TipCommand as
                // "1","2"; the "+" is appended further down to give "12+".
                if ("+-×÷√%".indexOf(strbtn) != -1) {
                    tip_i = 0;
                    tip_lock = true;
                    equals_flag = true;
                    value = changeInputString(value, mLastResult);
                    for (int i = 0; i < value.length(); i++) {
                        TipCommand[tip_i] = String.valueOf(value.charAt(i));
                        tip_i++;
                    }
                    // For the four basic operators, the old result stays visible as a preview: it
                    // is recoloured and shrunk to fit, never larger than the smallest input size.
                    if ("+-×÷".indexOf(strbtn) != -1) {
                        resultView.setTextColor(mContext.getResources().getColor(resultColorDark));
                        input.setTextColor(mContext.getResources().getColor(inputColor));
                        float textsize = Tools.getNumberTextSize(resultView, mLastResult, inputWidth);
                        textsize = Math.min(textsize, textSize_12);
                        resultView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
                    }
                } else {
                    // Any other key starts a new expression. Keys other than digits also clear and
                    // hide the old result.
                    vbegin = true;
                    if ("0123456789".indexOf(strbtn) == -1) {
                        resultView.setText("");
                        resultView.setVisibility(View.INVISIBLE);
                    }
                }
                if (v != equal && "+-×÷".indexOf(strbtn) == -1) {
                    input.setTextColor(mContext.getResources().getColor(inputColor));
                }
            }
            // A second operator in a row replaces the first: "5+" then "×" trims to "5" and later
            // becomes "5×". tip_i steps back so TipChecker compares "×" with "5" rather than with
            // "+".
            if (!TextUtils.isEmpty(value) && "+-×÷".indexOf(String.valueOf(value.charAt(value.length() - 1))) != -1 && "+-×÷".indexOf(strbtn) != -1) {
                value = value.substring(0, value.length() - 1);
                if (tip_i > 0) tip_i--;
            }
            // Drops a zero that directly follows an operator, bracket or "!" when a digit or
            // function comes next, so "5+0" then "7" becomes "5+7" rather than "5+07". At least
            // two characters are needed to look at the one before the zero.
            if (!TextUtils.isEmpty(value) && value.length() >= 2 && "0123456789Ee(arcsincostancotabslnlog!z√^πe%".indexOf(strbtn) != -1) {
                if (value.substring(value.length() - 1).equals("0")
                        && "+-×÷()!".indexOf(value.substring(value.length() - 2, value.length() - 1)) != -1) {
                    value = value.substring(0, value.length() - 1);
                    if (tip_i > 0) tip_i--;
                }
            }
            if (!equals_flag) {
                if ("0123456789.Ee()arcsincostancotlnlog!z√^πe%".indexOf(strbtn) != -1) {

                }
            }
            // First key after "=". If the shown expression is still well-formed, the operators,
            // ")" and "^" rebuild the token history from it and keep appending to it. Otherwise
            // everything resets to "0". In both cases the result state ends here.
            if (!equals_flag && "0123456789.eE()sincostanlnlogn!+-×÷√^%".indexOf(strbtn) != -1) {
                if (right(value)) {
                    tip_lock = true;
                    if ("+-×÷^)".indexOf(strbtn) != -1) {
                        tip_i = 0;
                        for (int i = 0; i < value.length(); i++) {
                            TipCommand[tip_i] = String.valueOf(value.charAt(i));
                            tip_i++;
                        }
                        vbegin = false;
                    }
                } else {
                    vbegin = true;
                    tip_i = 0;
                    tip_lock = true;
                    resultView.setVisibility(View.INVISIBLE);
                    resultView.setText("");  //等于符号归零
                    resultView.setTextColor(mContext.getResources().getColor(resultColorDark));
                    mLastResult = "";
                    value = "0";
                }
                equals_flag = true;
            }
            // Validates the key against the last recorded token, or against "#" when the history
            // is empty. For "=", the returned value may have a trailing operator dropped or
            // closing brackets added.
            if (tip_i > 0) {
                value = TipChecker(TipCommand[tip_i - 1], strbtn, value);
            } else if (tip_i == 0) {
                value = TipChecker("#", strbtn, value);
            }
            // Only keys that passed validation are recorded. Function names such as "sin" take one
            // history entry, which is why backspace removes whole names.
            if ("0123456789.eE()sincostanlnlogn!+-×÷√^%".indexOf(strbtn) != -1) {
                if (tip_lock) {
                    TipCommand[tip_i] = strbtn;
                    tip_i++;
                }
            }
            // Appends or replaces through changeInputString only when the key was accepted.
            if ("0123456789.eE()sincostanlnlogn!+-×÷√^%".indexOf(strbtn) != -1 && tip_lock) {
                value = changeInputString(value, strbtn);
            } else if (strbtn.compareTo("DRG") == 0 && tip_lock) {
                // Flips drg_flag, which the trig cases in calc read when the next evaluation runs.
                if (drg_flag) {
                    drg_flag = false;
                    _drg.setText("   RAD");
                } else {
                    drg_flag = true;
                    _drg.setText("   DEG");
                }
            } else if (v == bksp) {
                resultView.setVisibility(View.INVISIBLE);
                // Backspace while a result is shown clears everything back to "0" and returns at
                // once, skipping evaluation and wrapping.
                if (!equals_flag) {
                    input.setText("0");
                    vbegin = true;
                    tip_i = 0;
                    tip_lock = true;
                    equals_flag = true;
                    changeTextSize("0");
                    input.setTextColor(mContext.getResources().getColor(inputColor));
                    mLastResult = "";
                    return;
                } else {
                    if (equals_flag) {
                        if (input.getText().toString().equals("0")) {
                            return;
                        }
                    } else {
                        return;
                    }
                }
                // Backspace removes the whole last token: three characters for sin, cos, tan and
                // log ("2×sin" becomes "2×"), two for ln and n!, and one otherwise. Deleting the
                // only token resets the input to "0" and forgets the last result.
                int tokenLen = trailingTokenLength(value);
                if (tokenLen == 3) {
                    if (value.length() > 3) {
                        value = value.substring(0, value.length() - 3);
                    } else if (value.length() == 3) {
                        vbegin = true;
                        tip_i = 0;
                        input.setTextColor(mContext.getResources().getColor(inputColor));
                        resultView.setText("");  //等于符号归零
                        resultView.setTextColor(mContext.getResources().getColor(resultColorDark));
                        mLastResult = "";
                        value = "0";
                    }
                } else if (tokenLen == 2) {
                    if (value.length() > 2) {
                        value = value.substring(0, value.length() - 2);
                    } else if (value.length() == 2) {
                        vbegin = true;
                        tip_i = 0;
                        input.setTextColor(mContext.getResources().getColor(inputColor));
                        resultView.setText("");  //等于符号归零
                        resultView.setTextColor(mContext.getResources().getColor(resultColorDark));
                        mLastResult = "";
                        value = "0";
                    }
                } else if (tokenLen == 1) {
                    // A single character is removed only from a well-formed expression; otherwise
                    // the input is reset to "0".
                    if (right(value)) {
                        if (value.length() > 1) {
                            value = value.substring(0, value.length() - 1);
                        } else if (value.length() == 1) {
                            vbegin = true;
                            tip_i = 0;
                            input.setTextColor(mContext.getResources().getColor(inputColor));
                            resultView.setText("");  //等于符号归零
                            resultView.setTextColor(mContext.getResources().getColor(resultColorDark));
                            mLastResult = "";
                            value = "0";
                        }
                    } else {
                        vbegin = true;
                        tip_i = 0;
                        input.setTextColor(mContext.getResources().getColor(inputColor));
                        resultView.setText("");  //等于符号归零
                        resultView.setTextColor(mContext.getResources().getColor(resultColorDark));
                        mLastResult = "";
                        value = "0";
                    }
                }
                // A lone minus sign left over ("-5" minus its "5") is not a number, so it also
                // resets to "0".
                if (value.compareTo("-") == 0 || !equals_flag) {
                    vbegin = true;
                    tip_i = 0;
                    input.setTextColor(mContext.getResources().getColor(inputColor));
                    resultView.setText("");  //等于符号归零
                    resultView.setTextColor(mContext.getResources().getColor(resultColorDark));
                    mLastResult = "";
                    value = "0";
                }
                // Drops the history entry of the token that was just deleted.
                tip_lock = true;
                if (tip_i > 0) {
                    tip_i--;
                }
            } else if (strbtn.compareTo("Bksp") == 0 && !equals_flag) {
                resultView.setVisibility(View.INVISIBLE);
                vbegin = true;
                tip_i = 0;
                tip_lock = true;

                input.setTextColor(mContext.getResources().getColor(inputColor));
                resultView.setText("");  //等于符号归零
                resultView.setTextColor(mContext.getResources().getColor(resultColorDark));
                mLastResult = "";
                showHistoryView();
                value = "0";
            } else if (v == c) {
                // Clear resets every flag, the token history, the result line and the last result,
                // and refreshes the history panel.
                resultView.setVisibility(View.INVISIBLE);
                vbegin = true;
                tip_i = 0;
                tip_lock = true;
                equals_flag = true;
                resultView.setText("");  //等于符号归零
                resultView.setTextColor(mContext.getResources().getColor(resultColorDark));
                mLastResult = "";
                input.setTextColor(mContext.getResources().getColor(inputColor));
                showHistoryView();
                value = "0";
            } else if (strbtn.compareTo("MC") == 0) {
                mem.setText("0");
            } else if (strbtn.compareTo("exit") == 0) {
                System.exit(0);
            }
            // Evaluates after digits, ".", "e", "E", ")", "=", "%" or backspace, provided the key
            // was accepted and the text is well-formed. Any other key leaves the previous preview
            // in place.
            if (v == bksp || "0123456789.eE)=%".indexOf(strbtn) != -1) {
                if (tip_lock && right(value)) {
                    if (equals_flag) {
                        tip_lock = false;
                        // "=" switches to the result state: the token history is emptied, vbegin
                        // makes the next digit start over, and the colours swap so that the result
                        // stands out and the expression is dimmed.
                        if (v == equal) {
                            tip_i = 0;
                            equals_flag = false;
                            vbegin = true;

                            resultView.setTextColor(mContext.getResources().getColor(resultColor));
                            input.setTextColor(mContext.getResources().getColor(inputColorDark));
                        } else {
                            resultView.setTextColor(mContext.getResources().getColor(resultColorDark));
                            input.setTextColor(mContext.getResources().getColor(inputColor));
                        }
                        // The display form is kept before the names are shortened.
                        str_old = value;
                        // function names are shortened to single letters for the evaluator only
                        String expression = value;
                        if (expression.contains("sin")) expression = expression.replaceAll("sin", "s");
                        if (expression.contains("cos")) expression = expression.replaceAll("cos", "c");
                        if (expression.contains("tan")) expression = expression.replaceAll("tan", "t");
                        if (expression.contains("log")) expression = expression.replaceAll("log", "g");
                        if (expression.contains("ln")) expression = expression.replaceAll("ln", "l");
                        if (expression.contains("n!")) expression = expression.replaceAll("n!", "!");
                        // The expression drops to the smallest size during evaluation. A final
                        // result keeps it there, and a preview resizes it again below.
                        input.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_12);
                        // Every minus becomes "-1×" so that unary minus works. "5-3" becomes
                        // "5-1×3", which is 5 − (1×3) = 2. "-3+5" becomes "-1×3+5"; the leading
                        // minus signs the literal 1, giving −1×3+5 = 2.
                        str_new = expression.replaceAll("-", "-1×");
                        calc cc = new calc();
                        // The third argument says whether this is a final "=" result, which is
                        // saved to history and remembered, or only a preview.
                        cc.process(expression, str_new, v == equal);
                    }
                }
            }
            // After "=" the expression keeps the smallest size set before evaluation.
            if (v != equal) {
                changeTextSize(value);
            }
            // Inserts line breaks so that no line overflows; this text is what the user sees.
            value = getLineInputString(value);
            input.setText(value);
            tip_lock = true;
        }
    };
    private TextView _drg;

    /**
     * Token history since the last reset, one key label per entry; tip_i is the number of entries
     * in use. TipChecker reads the last entry and scans the whole history for dots and brackets.
     */
    String[] TipCommand = new String[500];
    int tip_i = 0;

    /**
     * Length of the function name at the end of value: 3 for sin, cos, tan and log, 2 for ln and
     * n!, 1 for anything else. "2×cos" gives 3. Backspace uses it to remove a name in one step.
     */
    private int trailingTokenLength(String value) {
        int result = 1;
        if ((value.charAt(value.length() - 1) == 'n' && value.charAt(value.length() - 2) == 'i' && value.charAt(value.length() - 3) == 's') ||
                (value.charAt(value.length() - 1) == 's' && value.charAt(value.length() - 2) == 'o' && value.charAt(value.length() - 3) == 'c') ||
                (value.charAt(value.length() - 1) == 'n' && value.charAt(value.length() - 2) == 'a' && value.charAt(value.length() - 3) == 't') ||
                (value.charAt(value.length() - 1) == 'g' && value.charAt(value.length() - 2) == 'o' && value.charAt(value.length() - 3) == 'l'))
            result = 3;
        else if ((value.charAt(value.length() - 1) == 'n' && value.charAt(value.length() - 2) == 'l') ||
                (value.charAt(value.length() - 1) == '!' && value.charAt(value.length() - 2) == 'n')) {
            result = 2;
        }
        return result;
    }

    /**
     * Decides whether action may follow the previous token orignal. Both are classed as 1 "(", 2
     * ")", 3 ".", 4 digit or e, 5 basic operator, 6 root or power, 7 function, 8 percent. A
     * forbidden pair sets a nonzero TipID. Extra checks then catch a second dot in one number (8),
     * a ")" with nothing open (10) and an incomplete "=" (5, 6 or 9). The code always goes to
     * TipShow, which locks the key when TipID is nonzero, and returns value, which only the "="
     * path edits.
     */
    private String TipChecker(String orignal, String action, String value) {
        int TipID = 0;
        int OrignalID = 0;
        int ActionID = 0;
        String str = orignal;
        if (orignal.compareTo("#") == 0) {
            // On an empty history, ")", "√", "%" and "^" cannot be the first key and get code -1.
            if (action.compareTo(")") == 0 || action.compareTo("√") == 0 || action.compareTo("%") == 0 || action.compareTo("^") == 0) {
                TipID = -1;
            }
        } else {
            if (orignal.compareTo("(") == 0) OrignalID = 1;
            else if (orignal.compareTo(")") == 0) OrignalID = 2;
            else if (orignal.compareTo(".") == 0) OrignalID = 3;
            else if ("0123456789eE".indexOf(orignal) != -1) OrignalID = 4;
            else if ("+-×÷".indexOf(orignal) != -1) OrignalID = 5;
            else if ("√^".indexOf(orignal) != -1) OrignalID = 6;
            else if ("sincostanloglnn!".indexOf(orignal) != -1) OrignalID = 7;
            else if ("%".indexOf(orignal) != -1) OrignalID = 8;
            else OrignalID = 0;
            if (action.compareTo("(") == 0) ActionID = 1;
            else if (action.compareTo(")") == 0) ActionID = 2;
            else if (action.compareTo(".") == 0) ActionID = 3;
            else if ("0123456789Ee".indexOf(action) != -1) ActionID = 4;
            else if ("+-×÷".indexOf(action) != -1) ActionID = 5;
            else if ("√^".indexOf(action) != -1) ActionID = 6;
            else if ("sincostanloglnn!".indexOf(action) != -1) ActionID = 7;
            else if ("%".indexOf(action) != -1) ActionID = 8;
            else ActionID = 0;
            // After "(": an immediate ")" is rejected, as are operators other than "-", root,
            // power and percent. "(-" is allowed, so a bracket can start with a negative number.
            switch (OrignalID) {
                case 1:
                    if (ActionID == 2) {
                        TipID = 1;
                    } else {
                        if ((ActionID != 5 || action.compareTo("-") == 0) && ActionID != 6 && ActionID != 8) {
                            TipID = 0;
                        } else {
                            TipID = 1;
                        }
                    }
                    break;
                // After ")": "(", ".", a digit or a function is rejected, so an operator must come
                // next. ")5" gives code 2.
                case 2:
                    if (ActionID == 1 || ActionID == 3 || ActionID == 4 || ActionID == 7) {
                        TipID = 2;
                    } else {
                        TipID = 0;
                    }
                    break;
                // After ".": brackets, functions, percent and operators are rejected, and a second
                // "." gets the duplicate-dot code 8.
                case 3:
                    if (ActionID == 1 || ActionID == 2 || ActionID == 7 || ActionID == 8 || ActionID == 5) {
                        TipID = 3;
                    } else {
                        TipID = 0;
                    }
                    if (ActionID == 3) {
                        TipID = 8;
                    }
                    break;
                // After a digit: "(" and functions are rejected, and so is a further digit once
                // checkNumber reports that the number already has 20 digits.
                case 4:
                    Log.i("asdf", "slength = " + orignal + "   " + action + checkNumber());
                    if (ActionID == 1 || ActionID == 7 || (ActionID == 4 && !checkNumber())) {
                        TipID = 4;
                    } else {
                        TipID = 0;
                    }
                    break;
                // After a basic operator: ")", another operator, root, power and percent are
                // rejected. Operator replacement happens before this check, so "5+" then "×" is
                // compared as "5" then "×" and passes.
                case 5:
                    if (ActionID != 2 && ActionID != 5 && ActionID != 6 && ActionID != 8) {
                        TipID = 0;
                    } else {
                        TipID = 5;
                    }
                    break;
                // After "√" or "^", an operand must follow: ")", operators, root, power, functions
                // and percent are rejected.
                case 6:
                    if (ActionID == 2 || ActionID == 5 || ActionID == 6 || ActionID == 7 || ActionID == 8) {
                        TipID = 6;
                    } else {
                        TipID = 0;
                    }
                    break;
                case 7:
                    if (ActionID == 2 || ActionID == 5 || ActionID == 6 || ActionID == 7 || ActionID == 8) {
                        TipID = 7;
                    } else {
                        TipID = 0;
                    }
                    break;
                // After "%": "(", root, power, digits and another percent are rejected; the code
                // used is 6.
                case 8:
                    if (ActionID == 1 || ActionID == 6 || ActionID == 4 || ActionID == 8) {
                        TipID = 6;
                    } else {
                        TipID = 0;
                    }
                    break;
                default:
                    TipID = 0;
                    break;
            }
        }
        // Duplicate dot: counts the dots recorded since the last operator, function or bracket,
        // plus this one. The history "1", ".", "5" followed by "." gives 2, so code 8. After
        // "1.5+2" the "+" resets the count and a new dot passes.
        if (TipID == 0 && action.compareTo(".") == 0) {
            int num = 0;
            for (int i = 0; i < tip_i; i++) {
                if (TipCommand[i].compareTo(".") == 0) {
                    num++;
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
                    num = 0;
                }
            }
            num++;
            if (num > 1) {
                TipID = 8;
            }
        }
        // A ")" needs an unmatched "(": the history count of "(" minus ")" must be above zero.
        // "(2)" followed by ")" gives 0, so code 10.
        if (TipID == 0 && action.compareTo(")") == 0) {
            int num = 0;
            for (int i = 0; i < tip_i; i++) {
                if (TipCommand[i].compareTo("(") == 0) {
                    num++;
                }
                if (TipCommand[i].compareTo(")") == 0) {
                    num--;
                }
            }
            if (num == 0) {
                TipID = 10;
            }
        }
        // count of unclosed brackets, only kept when the expression cannot be completed
        int sss = 0;
        // Completing on "=". A trailing operator or dot after a digit or ")" is dropped ("5+" is
        // evaluated as "5"), and str moves to the new last token. Open brackets are then closed
        // when the text ends in a digit: "(2×(3+4" becomes "(2×(3+4))". If it ends otherwise, code
        // 9 is set. With brackets balanced, an ending root, power or function gives 6 and an
        // ending operator 5.
        if (TipID == 0 && action.compareTo("=") == 0) {
            if ("+-×÷.".contains(value.substring(value.length() - 1))) {
                if (value.length() - 2 >= 0) {
                    if ("0123456789)".contains(value.substring(value.length() - 2, value.length() - 1))) {
                        value = value.substring(0, value.length() - 1);
                        if (tip_i - 1 > 0) {
                            tip_i--;
                            str = TipCommand[tip_i - 1];
                        }
                    }
                }
            }
            for (int i = 0; i < tip_i; i++) {
                if (TipCommand[i].compareTo("(") == 0)
                    sss++;
                if (TipCommand[i].compareTo(")") == 0)
                    sss--;
            }
            if (sss > 0) {
                if (value.length() > 0 && "0123456789".indexOf(value.substring(value.length() - 1)) > -1) {
                    for (int i = 0; i < sss; i++) {
                        value += ")";
                    }
                    sss = 0;
                } else {
                    TipID = 9;
                }
            } else {
                if (sss == 0) {
                    if ("√^sincostanloglnn!".indexOf(str) != -1) TipID = 6;
                    if ("+-×÷".indexOf(str) != -1) TipID = 5;
                }
                sss = 0;
            }
        }
        // Numbers the named command keys; it is passed to TipShow along with the open-bracket
        // count.
        int commandCode = 0;
        if (action.compareTo("MC") == 0) {
            commandCode = 1;
        } else if (action.compareTo("C") == 0) {
            commandCode = 2;
        } else if (action.compareTo("DRG") == 0) {
            commandCode = 3;
        } else if (action.compareTo("Bksp") == 0) {
            commandCode = 4;
        } else if (action.compareTo("sin") == 0) {
            commandCode = 5;
        } else if (action.compareTo("cos") == 0) {
            commandCode = 6;
        } else if (action.compareTo("tan") == 0) {
            commandCode = 7;
        } else if (action.compareTo("log") == 0) {
            commandCode = 8;
        } else if (action.compareTo("ln") == 0) {
            commandCode = 9;
        } else if (action.compareTo("n!") == 0) {
            commandCode = 10;
        } else if (action.compareTo("√") == 0) {
            commandCode = 11;
        } else if (action.compareTo("^") == 0) {
            commandCode = 12;
        }

        TipShow(sss, TipID, commandCode, str, action);
        return value;
    }

    /**
     * True when the evaluator string has anything to compute: an operator, bracket, shortened
     * function letter, "!", "√", "^" or "%". "12.5" gives false and takes the plain-number path in
     * calc.process; "-1×5" gives true.
     */
    private boolean hasToken(String value) {
        for (int i = 0; i < value.length(); i++) {
            if ("+-×÷()sctgl!√^%".indexOf(value.charAt(i)) >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the outcome of TipChecker. Any nonzero code clears tip_lock, so the key is not
     * applied. Code -1 builds its text from the key, 8 has its own text, the other listed codes
     * use the generic text, and 0 uses no text. The result line is made visible at the smallest
     * size each time. An earlier message is cleared when the tip view still holds one, so the next
     * accepted key removes an old error.
     */
    private void TipShow(int bracketCount, int tipCode, int commandCode, String orignal, String action) {
        if (tipCode != 0) {
            tip_lock = false;
        }
        String txt = "算式错误";
        switch (tipCode) {
            case -1:
                txt = action + "不能作为第一个算符";
                break;
            // these codes keep the generic error text
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                txt = "小数点重复";
                break;
            case 9:
                break;
            case 10:
                break;
            default:
                txt = "";
                break;
        }
        resultView.setVisibility(View.VISIBLE);
        resultView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_12);
        if (!TextUtils.isEmpty(tip.getText())) {
            resultView.setText("");
            tip.setText("");
        }
        // The colour follows the state: the final colour for "=", the preview colour otherwise.
        if (action.equals("=")) {
            resultView.setTextColor(mContext.getResources().getColor(resultColor));
        } else {
            resultView.setTextColor(mContext.getResources().getColor(resultColorDark));
        }
        if (!TextUtils.isEmpty(txt)) {
            resultView.setText(txt);
        }
        tip.setText(txt);
    }

    /**
     * Usable text width: window width minus the input's horizontal padding and a further 30 dp.
     * All fitting and wrapping is measured against it.
     */
    private int inputWidth;

    /**
     * Adds characters one at a time at the current text size. When a digit or dot pushes the line
     * past inputWidth, it looks back for the last non-number character on that line and breaks
     * there, then wraps the rest recursively. An operator moves to the next line: "123456+789"
     * overflowing at "8" becomes "123456\n+789". Any other character, such as a bracket, stays at
     * the end of the line. Overflow on a non-number character inserts no break.
     */
    private String getLineInputString(String value) {
        inputWidth = defaultWidth - input.getPaddingLeft() - input.getPaddingRight() - ViewUtils.INSTANCE.dip2px(mContext, 30);
        char[] chars = value.toCharArray();
        String str = "";
        for (int i = 0; i < value.toCharArray().length; i++) {
            str += chars[i];
            if (Tools.isTextNumberExceedOneLine(input, input.getTextSize(), str, inputWidth)) {
                String tmpStr = String.valueOf(chars[i]);
                if (isNumber(tmpStr) || tmpStr.equals(".")) {
                    char[] chars1 = str.toCharArray();
                    for (int j = chars1.length - 1; j > 0; j--) {
                        tmpStr = String.valueOf(chars1[j]);

                        if (!isNumber(tmpStr) && !tmpStr.equals(".")) {
                            if ("+-×÷".indexOf(chars1[j]) > -1) {
                                str = str.substring(0, j) + "\n";
                                return str + getLineInputString(value.substring(j));
                            } else {
                                str = str.substring(0, j + 1) + "\n";
                                return str + getLineInputString(value.substring(j + 1));
                            }
                        }
                    }
                }
            }
        }
        return str;
    }

    /**
     * True when str consists only of ASCII digits; "[0-9]*" also matches "". Callers pass single
     * characters.
     */
    private boolean isNumber(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * Expression evaluator. It uses a number stack (number, topNum) and an operator stack (operate
     * with its priorities in edge, topOper), each holding MAXLEN entries. It reads fields of the
     * outer class, such as the views, drg_flag and str_old, and writes the result back into them.
     */
    public class calc {
        final int MAXLEN = 500;
        // 保留小数点后13位
        public double FP(double d) {
            // Rounds to at most 13 decimal places by formatting and parsing back. Locale.US keeps
            // "." as the decimal separator, so parseDouble succeeds whatever the device locale.
            // 1/3 becomes 0.3333333333333.
            DecimalFormat decimalFormat = new DecimalFormat("0.#############", DecimalFormatSymbols.getInstance(Locale.US));
            return Double.parseDouble(decimalFormat.format(d));
        }

        // 阶乘
        public double N(double num) {
            // Multiplies 1 through the largest integer not above num, so 0 gives 1 and 4.5 gives
            // 24. Callers reject values above 170 with code 3; 171! is already beyond the largest
            // double.
            double result = 1.0;
            for (int i = 1; i <= num; i++) {
                result *= i;
            }
            return result;
        }

        /**
         * Evaluates str, the form with "-" rewritten, and shows "=value" in the result line. When
         * showResult is true it also remembers the value in mLastResult, appends a history entry
         * and may speak the result. expression is used only by the plain-number path.
         */
        public void process(String expression, String str, boolean showResult) {
            int[] edge = new int[MAXLEN];
            double[] number = new double[MAXLEN];
            char[] operate = new char[MAXLEN];
            int topNum = 0, topOper = 0, addnum = 0;
            double total;
            // The delimiters are every operator letter and symbol, so the tokens come out as the
            // number literals in order. "5-1×3" yields "5", "1", "3".
            StringTokenizer commaToknr = new StringTokenizer(str,
                    "+-×÷()sctgl!√^%");
            boolean istoken = hasToken(str);
            // Without any operator the value is simply itself. A final "=" drops a trailing dot
            // and stores "x=x&millis". After adding, the stored list is cut from the front down to
            // the newest 50 entries.
            if (!istoken) {
                if (showResult) {
                    if (expression.endsWith(".")) {
                        expression = expression.substring(0, str_old.length() - 1);
                    }
                    history = expression + "=" + expression;
                    List<String> stringList = DataShare.getSharedPreference("history");
                    history += "&" + System.currentTimeMillis();
                    stringList.add(history);
                    if (stringList.size() >= 50) {
                        int count = stringList.size() - 50;
                        for (int i = 0; i < count; i++) {
                            stringList.remove(0);
                        }
                    }
                    DataShare.setSharedPreference("history", stringList);
                }
                // The preview is capped at the smallest input size, and a final result at the
                // largest. Only a final result becomes mLastResult.
                String showText = "=" + expression;
                float textsize = Tools.getNumberTextSize(resultView, showText, inputWidth);
                if (showResult) {
                    textsize = Math.min(textsize, textSize_1);
                    mLastResult = expression;
                } else {
                    textsize = Math.min(textsize, textSize_12);
                }
                // Speaks the final result 400 ms later, in sound mode 3 only and not during a
                // replay.
                if (showResult && !isBzResult) {
                    if (DataShare.getValue("cal_sound_mode") == 3) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                soundPlayManager.playResultSound(mLastResult);
                            }
                        }, 400);
                    }
                }
                resultView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
                resultView.setText(showText);
                resultView.setVisibility(View.VISIBLE);
                // Runs 50 ms later, once the input has laid out. It scrolls so that the last line
                // is at the bottom when the text is taller than the view, and to the top
                // otherwise. The null layout check covers a view that is not yet measured.
                input.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (input == null || input.getLayout() == null) {
                            return;
                        }
                        int scrollY = input.getLayout().getLineTop(input.getLineCount()) - input.getHeight();
                        if (scrollY > 0) {
                            input.scrollTo(0, scrollY);
                        } else {
                            input.scrollTo(0, 0);
                        }
                    }
                }, 50);
                return;
            }
            // flag becomes -1 for a "-" at the very start or right after "(". Because of the "-1×"
            // rewrite, that sign is applied to the literal 1 instead of being pushed as an
            // operator: "(-1×2)" evaluates to −2.
            for (int i = 0, k = 0, flag = 1; i < str.length(); i++) {
                char ch = str.charAt(i);
                if (i == 0) {
                    if (ch == '-') flag = -1;
                } else {
                    if (str.charAt(i - 1) == '(' && ch == '-')
                        flag = -1;
                }
                // A number literal: the next tokenizer token is pushed, the scan index skips past
                // the literal's characters, and i-- makes up for the loop's own increment. A lone
                // "." token is pushed as 0. The sign flag is applied and reset.
                if ((ch <= '9' && ch >= '0') || ch == '.' || ch == 'E') {
                    String s = commaToknr.nextToken();
                    Log.e("guojs", ch + "--->" + i);
                    char nextStr = str.charAt(i);
                    while ((nextStr <= '9' && nextStr >= '0') || nextStr == '.'
                            || nextStr == 'E') {
                        i++;
                        if (i >= str.length())
                            break;
                        nextStr = str.charAt(i);
                        Log.e("guojs", "i的值为：" + i);
                    }
                    i--;
                    if (s.compareTo(".") == 0) {
                        number[topNum++] = 0;
                    } else {
                        number[topNum++] = Double.parseDouble(s) * flag;
                        flag = 1;
                    }
                }
                // Each bracket level adds 4 to the priority of the operators inside it. That
                // exceeds the gap between the lowest and highest base priorities, so "+" inside
                // one bracket (5) outranks "^" outside (4).
                if (ch == '(') {
                    k = k + 4;
                }
                if (ch == ')') {
                    k = k - 4;
                }
                if (ch == '-' && flag == 1 || ch == '+' || ch == '×'
                        || ch == '÷' || ch == 's' || ch == 'c' || ch == 't'
                        || ch == 'g' || ch == 'l' || ch == '!' || ch == '√'
                        || ch == '^' || ch == '%') {
                    // Base priorities: + and − are 1, × and ÷ are 2, functions, "!" and "%" are 3,
                    // √ and ^ are 4, each plus the bracket level.
                    if (ch == '!' || ch == '%')
                        addnum = k + 3;
                    else if (ch == '+' || ch == '-')
                        addnum = k + 1;
                    else if (ch == 'c' || ch == 'g' || ch == 'l')
                        addnum = k + 3;
                    else if (ch == '×' || ch == '÷')
                        addnum = k + 2;
                    else if (ch == 's' || ch == 't')
                        addnum = k + 3;
                    else
                        addnum = k + 4;
                    // An operator is pushed over a lower priority. Otherwise every stacked
                    // operator with an equal or higher priority is applied first, which makes
                    // equal priorities left-associative. "8÷2×2" computes 8÷2 = 4 before pushing
                    // ×, then 4×2 = 8. Likewise 2^3^2 gives (2^3)^2 = 64.
                    if (topOper == 0 || edge[topOper - 1] < addnum) {
                        edge[topOper] = addnum;
                        operate[topOper++] = ch;
                    } else {
                        for (; topOper > 0 && edge[topOper - 1] >= addnum; topOper--) {
                            switch (operate[topOper - 1]) {
                                case '-':
                                    // Binary results go into the lower operand, and the topNum--
                                    // after the switch pops the upper one. Going through
                                    // BigDecimal with Double.toString avoids binary float error,
                                    // so 0.1+0.2 gives 0.3 and not 0.30000000000000004.
                                    number[topNum - 2] = (new BigDecimal(
                                            Double.toString(number[topNum - 2])))
                                            .subtract(
                                                    new BigDecimal(Double
                                                            .toString(number[topNum - 1])))
                                            .doubleValue();
                                    break;
                                case '+':
                                    number[topNum - 2] = (new BigDecimal(
                                            Double.toString(number[topNum - 2])))
                                            .add(
                                                    new BigDecimal(Double
                                                            .toString(number[topNum - 1])))
                                            .doubleValue();
                                    break;
                                case '×':
                                    number[topNum - 2] = (new BigDecimal(
                                            Double.toString(number[topNum - 2])))
                                            .multiply(
                                                    new BigDecimal(Double
                                                            .toString(number[topNum - 1])))
                                            .doubleValue();
                                    break;
                                case '÷':
                                    // Division by zero shows error 1 and stops. Otherwise the
                                    // quotient is rounded half-up at 20 decimal places.
                                    if (number[topNum - 1] == 0) {
                                        showError(1, str_old);
                                        return;
                                    }
                                    number[topNum - 2] = (new BigDecimal(
                                            Double
                                                    .toString(number[topNum - 2])))
                                            .divide(
                                                    new BigDecimal(
                                                            Double
                                                                    .toString(number[topNum - 1])),
                                                    20,
                                                    BigDecimal.ROUND_HALF_UP)
                                            .doubleValue();
                                    break;
                                case '^':
                                    number[topNum - 2] = Math.pow(
                                            number[topNum - 2], number[topNum - 1]);
                                    break;
                                case '!':
                                    // Unary operators rewrite the top value in place, and topNum++
                                    // cancels the pop after the switch, so the stack depth does
                                    // not change.
                                    if (number[topNum - 1] > 170) {
                                        showError(3, str_old);
                                        return;
                                    }
                                    if (number[topNum - 1] < 0) {
                                        showError(2, str_old);
                                        return;
                                    }
                                    number[topNum - 1] = N(number[topNum - 1]);
                                    topNum++;
                                    break;
                                case '%':
                                    number[topNum - 1] /= 100;
                                    topNum++;
                                    break;
                                case '√':
                                    // x√n computes x to the power 1/n, so "9√2" gives 3. A zero
                                    // degree, or a negative radicand with an even degree, shows
                                    // error 2.
                                    if ((number[topNum - 1] == 0)
                                            || ((number[topNum - 2] < 0) && (number[topNum - 1] % 2 == 0)) // 负数开偶次根号为虚数
                                    ) {
                                        showError(2, str_old);
                                        return;
                                    }
                                    number[topNum - 2] = Math.pow(number[topNum - 2],
                                            1 / (number[topNum - 1]));
                                    break;
                                case 's':
                                    if (drg_flag)
                                        number[topNum - 1] = Math.sin(number[topNum - 1] / 180 * pi);
                                    else
                                        number[topNum - 1] = Math.sin(number[topNum - 1]);
                                    topNum++;
                                    break;
                                case 'c':
                                    if (drg_flag)
                                        number[topNum - 1] = Math.cos(number[topNum - 1] / 180 * pi);
                                    else
                                        number[topNum - 1] = Math.cos(number[topNum - 1]);
                                    topNum++;
                                    break;
                                case 't':
                                    if (drg_flag) {
                                        // In degree mode a tangent is rejected when |x|/90 is an
                                        // odd whole number, such as 90 or 270. In radian mode the
                                        // same test is made against pi/2.
                                        if ((Math.abs(number[topNum - 1]) / 90) % 2 == 1) {
                                            showError(2, str_old);
                                            return;
                                        }
                                        number[topNum - 1] = Math.tan(number[topNum - 1] / 180 * pi);
                                    } else {
                                        if ((Math.abs(number[topNum - 1]) / (pi / 2)) % 2 == 1) {
                                            showError(2, str_old);
                                            return;
                                        }
                                        number[topNum - 1] = Math.tan(number[topNum - 1]);
                                    }
                                    topNum++;
                                    break;
                                case 'g':
                                    // log and ln need a strictly positive argument; zero or below
                                    // shows error 2.
                                    if (number[topNum - 1] <= 0) {
                                        showError(2, str_old);
                                        return;
                                    }
                                    number[topNum - 1] = Math
                                            .log10(number[topNum - 1]);
                                    topNum++;
                                    break;
                                case 'l':
                                    if (number[topNum - 1] <= 0) {
                                        showError(2, str_old);
                                        return;
                                    }
                                    number[topNum - 1] = Math.log(number[topNum - 1]);
                                    topNum++;
                                    break;
                            }
                            topNum--;
                        }
                        edge[topOper] = addnum;
                        operate[topOper++] = ch;
                    }
                }
            }
            // Applies every operator still stacked, from the top down, with the same rules as in
            // the scan. A BigDecimal failure, such as a NaN or infinite operand, falls into the
            // catch blocks.
            for (; topOper > 0; topOper--) {
                switch (operate[topOper - 1]) {
                    case '-':
                        try {
                            number[topNum - 2] = (new BigDecimal(Double
                                    .toString(number[topNum - 2])))
                                    .subtract(
                                            new BigDecimal(Double
                                                    .toString(number[topNum - 1])))
                                    .doubleValue();
                        } catch (Exception e) {
                            // operands stay as they are
                        }
                        break;
                    case '+':
                        try {
                            number[topNum - 2] = (new BigDecimal(Double
                                    .toString(number[topNum - 2])))
                                    .add(
                                            new BigDecimal(Double
                                                    .toString(number[topNum - 1])))
                                    .doubleValue();
                        } catch (Exception e) {
                            // operands stay as they are
                        }
                        break;
                    case '×':
                        try {
                            number[topNum - 2] = (new BigDecimal(Double
                                    .toString(number[topNum - 2])))
                                    .multiply(
                                            new BigDecimal(Double
                                                    .toString(number[topNum - 1])))
                                    .doubleValue();
                            Log.e("999999", "number[topNum - 2]=" + number[topNum - 2]);
                        } catch (Exception e) {
                            // When the multiply fails, the bottom two values are multiplied as
                            // doubles and topNum is set to 2, which the pop after the switch
                            // brings down to 1.
                            number[0] *= number[1];
                            topNum = 2;
                        }
                        break;
                    case '÷':
                        if (number[topNum - 1] == 0) {
                            showError(1, str_old);
                            return;
                        }
                        try {
                            String txt_n = Double.toString(number[topNum - 2]);
                            String txt_p = Double.toString(number[topNum - 1]);
                            BigDecimal bn = new BigDecimal(txt_n);
                            BigDecimal bp = new BigDecimal(txt_p);
                            number[topNum - 2] = bn.divide(bp,
                                    20,
                                    BigDecimal.ROUND_HALF_UP).doubleValue();
                        } catch (Exception e) {
                            // When the division fails, the bottom value becomes 0.
                            number[0] = 0;
                            topNum = 2;
                        }
                        break;
                    case '!':
                        if (number[topNum - 1] > 170) {
                            showError(3, str_old);
                            return;
                        }
                        if (number[topNum - 1] < 0) {
                            showError(2, str_old);
                            return;
                        }
                        number[topNum - 1] = N(number[topNum - 1]);
                        topNum++;
                        break;
                    case '^':
                        number[topNum - 2] = Math.pow(number[topNum - 2],
                                number[topNum - 1]);
                        break;
                    case '%':
                        number[topNum - 1] /= 100;
                        topNum++;
                        break;
                    case '√':
                        if ((number[topNum - 1] == 0)
                                || ((number[topNum - 2] < 0) && (number[topNum - 1] % 2 == 0)) // 负数开偶次根号为虚数
                        ) {
                            showError(2, str_old);
                            return;
                        }
                        number[topNum - 2] = Math.pow(number[topNum - 2],
                                (1 / number[topNum - 1]));
                        break;
                    case 's':
                        if (drg_flag)
                            number[topNum - 1] = Math.sin(number[topNum - 1] / 180 * pi);
                        else
                            number[topNum - 1] = Math.sin(number[topNum - 1]);
                        topNum++;
                        break;
                    case 'c':
                        if (drg_flag)
                            number[topNum - 1] = Math.cos(number[topNum - 1] / 180 * pi);
                        else
                            number[topNum - 1] = Math.cos(number[topNum - 1]);
                        topNum++;
                        break;
                    case 't':
                        if (drg_flag) {
                            if ((Math.abs(number[topNum - 1]) / 90) % 2 == 1) {
                                showError(2, str_old);
                                return;
                            }
                            number[topNum - 1] = Math.tan(number[topNum - 1] / 180 * pi);
                        } else {
                            if ((Math.abs(number[topNum - 1]) / (pi / 2)) % 2 == 1) {
                                showError(2, str_old);
                                return;
                            }
                            number[topNum - 1] = Math.tan(number[topNum - 1]);
                        }
                        topNum++;
                        break;
                    case 'g':
                        if (number[topNum - 1] <= 0) {
                            showError(2, str_old);
                            return;
                        }
                        number[topNum - 1] = Math.log10(number[topNum - 1]);
                        topNum++;
                        break;
                    case 'l':
                        if (number[topNum - 1] <= 0) {
                            showError(2, str_old);
                            return;
                        }
                        number[topNum - 1] = Math.log(number[topNum - 1]);
                        topNum++;
                        break;
                }
                topNum--;
            }
            // A result above 7.3e306 shows error 3 instead of a value.
            if (number[0] > 7.3e306) {
                showError(3, str_old);
                return;
            }
            // After rounding, the plain form without trailing zeros is used if it is shorter than
            // 20 characters ("2.0" becomes "2"). Otherwise Double's text is kept, so 1e25 shows as
            // "1.0E25". A trailing ".0" that survives is then removed.
            total = FP(number[0]);
            String text = String.valueOf(total);
            BigDecimal b = new BigDecimal(text);
            BigDecimal last = b.stripTrailingZeros();
            if (last.toPlainString().length() < 20) {
                text = last.toPlainString();
            }
            if (text.length() >= 2) {
                if (text.substring(text.length() - 2).equals(".0")) {
                    text = text.substring(0, text.length() - 2);
                }
            }
            String showText = "=" + text;
            float textsize = Tools.getNumberTextSize(resultView, showText, inputWidth);
            if (showResult) {
                textsize = Math.min(textsize, textSize_1);
                mLastResult = text;
            } else {
                textsize = Math.min(textsize, textSize_12);
            }
            if (showResult && !isBzResult) {
                if (DataShare.getValue("cal_sound_mode") == 3) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            soundPlayManager.playResultSound(mLastResult);
                        }
                    }, 400);
                }
            }
            resultView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
            resultView.setVisibility(View.VISIBLE);
            resultView.setText(showText);
            // An input that reads "0.0" is shown as "0" at the largest size.
            if (input.getText().toString().equals("0.0")) {
                input.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_1);
                input.setText("0");
            }
            // The memory line shows the displayed expression with the rounded value.
            mem.setText(str_old + "=" + FP(number[0]));
            if (showResult) {
                // The history entry is the shown input plus the "=value" text, followed by "&" and
                // the current time in milliseconds. showHistoryView later strips the wrapping
                // newlines and the time.
                history = input.getText().toString() + resultView.getText().toString();
                List<String> stringList = DataShare.getSharedPreference("history");
                history += "&" + System.currentTimeMillis();
                stringList.add(history);
                DataShare.setSharedPreference("history", stringList);
            }
            input.setSelection(input.getText().toString().length());
        }

        /**
         * Code 1 is division by zero, 2 an invalid function argument and 3 a result too large. Any
         * other code changes nothing.
         */
        public void showError(int eno, String s) {
            String text = "";

            switch (eno) {
                case 1:
                    text = mContext.getResources().getString(R.string.not_divide_zero);
                    break;
                case 2:
                    text = mContext.getResources().getString(R.string.error_function);
                    break;
                case 3:
                    text = mContext.getResources().getString(R.string.cal_max);
                    break;
            }
            if (!TextUtils.isEmpty(text)) {
                resultView.setVisibility(View.VISIBLE);
                resultView.setText(text);
            }
        }
    }

    /**
     * Re-enters an expression by clicking the matching buttons. Everything after the first "=" is
     * cut, so "3+4=7" replays "3+4=". Both brackets click the single bracket key, which chooses
     * "(" or ")" itself. Characters with no button are skipped. isBzResult mutes sounds during the
     * replay.
     */
    private void resulotion(String str) {
        isBzResult = true;
        if (str.indexOf("=") >= 0) {
            str = str.substring(0, str.indexOf("=") + 1);
        }
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (ch >= 48 && ch <= 57) {
                btn[ch - 48].performClick();
            } else if (ch == '+') {
                add.performClick();
            } else if (ch == '-') {
                sub.performClick();
            } else if (ch == '÷') {
                div.performClick();
            } else if (ch == '×') {
                mul.performClick();
            } else if (ch == '%') {
                bai.performClick();
            } else if (ch == '.') {
                dot.performClick();
            } else if (ch == '=') {
                equal.performClick();
            } else if (ch == '(') {
                brackets.performClick();
            } else if (ch == ')') {
                brackets.performClick();
            } else {
                continue;
            }
        }
        isBzResult = false;
    }

    /**
     * True when every character of expression is a digit, operator, bracket, dot, "%", "!", or one
     * of the letters used by function names and exponents. "2×sin30" passes; any other character
     * fails, while "" passes.
     */
    private boolean right(String expression) {
        String oprt_str = input.getText().toString();
        int count = 0;
        for (int i = 0; i < expression.length(); i++) {
            if ((expression.charAt(i) == '0')
                    || (expression.charAt(i) == '1')
                    || (expression.charAt(i) == '2')
                    || (expression.charAt(i) == '3')
                    || (expression.charAt(i) == '4')
                    || (expression.charAt(i) == '5')
                    || (expression.charAt(i) == '6')
                    || (expression.charAt(i) == '7')
                    || (expression.charAt(i) == '8')
                    || (expression.charAt(i) == '9') || (expression.charAt(i) == '.')
                    || (expression.charAt(i) == '-') || (expression.charAt(i) == '+')
                    || (expression.charAt(i) == '×') || (expression.charAt(i) == '÷')
                    || (expression.charAt(i) == '√') || (expression.charAt(i) == '^')
                    || (expression.charAt(i) == 's') || (expression.charAt(i) == 'i')
                    || (expression.charAt(i) == 'n') || (expression.charAt(i) == 'E')
                    || (expression.charAt(i) == 'e') || (expression.charAt(i) == 'c')
                    || (expression.charAt(i) == 'o') || (expression.charAt(i) == 't')
                    || (expression.charAt(i) == 'a') || (expression.charAt(i) == 'l')
                    || (expression.charAt(i) == 'g') || (expression.charAt(i) == '%')
                    || (expression.charAt(i) == '(') || (expression.charAt(i) == ')') || expression.charAt(i) == '!') {
                count++;
            } else {
                break;
            }
        }
        if (count == expression.length())
            return true;
        else
            return false;
    }

    /**
     * Title-bar touches move the window and resize-handle touches resize it. Every touch is
     * reported as consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.float_status_bar) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    convertNumView.setVisibility(View.GONE);
                    resultView.setBackgroundResource(R.color.transparent);
                    convertMenuGroup.setVisibility(View.GONE);

                    // y is stored relative to the area below the status bar. The offset inside the
                    // bar is saved so the window corner keeps its place under the finger.
                    mDownX = event.getRawX();
                    mDownY = event.getRawY() - getStatusBarHeight(mContext);
                    mOnMoveX = event.getRawX();
                    mOnMoveY = event.getRawY() - getStatusBarHeight(mContext);
                    mInViewX = event.getX();
                    mInViewY = event.getY();

                    break;
                case MotionEvent.ACTION_MOVE:
                    mOnMoveX = event.getRawX();
                    mOnMoveY = event.getRawY() - getStatusBarHeight(mContext);

                    upDateFloatBallLocation();
                    break;
            }
        }
        if (v.getId() == R.id.resize_button) {
            switch (event.getAction()) {//MotionEvent类中提供了一个getAction()方法来返回当前事件的动作是什么。根据动作不同完成不同的任务
                case MotionEvent.ACTION_DOWN://开始按下
                    convertNumView.setVisibility(View.GONE);
                    resultView.setBackgroundResource(R.color.transparent);
                    convertMenuGroup.setVisibility(View.GONE);
                    // On press, the outline is shown and the window is stretched to the screen
                    // edge (resizeFloatWindow), so the outline can grow beyond the old bounds
                    // while the finger moves.
                    frameView.setVisibility(View.VISIBLE);
                    mStartX = event.getRawX();//获取相对屏幕的坐标，即以屏幕左上角为原点
                    mStartY = event.getRawY();
                    resizeFloatWindow();
                    break;
                case MotionEvent.ACTION_MOVE://移动状态
                    mLastX = event.getRawX();
                    mLastY = event.getRawY();
                    // The finger is clamped to the screen width, to at least 500 px right of and
                    // 900 px below the window origin, and to above the navigation bar.
                    if (mLastX >= metricsWidth) {
                        mLastX = metricsWidth;
                    }
                    if (mLastX <= wmParams.x + 500) {
                        mLastX = wmParams.x + 500;
                    }
                    if (mLastY <= wmParams.y + 900) {
                        mLastY = wmParams.y + 900;
                    }
                    if (mLastY >= metricsHeight - getStatusBarHeight(mContext) - getNavigationBarHeight(mContext)) {
                        mLastY = metricsHeight - getStatusBarHeight(mContext) - getNavigationBarHeight(mContext);
                    }
                    resizeFrameViewView((int) (mLastX - mStartX), (int) (mLastY - mStartY));
                    break;
                case MotionEvent.ACTION_UP://抬起
                    // On release, the outline is hidden and its size becomes the window size.
                    frameView.setVisibility(View.GONE);
                    resizeCalculatorView();
                    break;
            }
        }

        return true;
    }

    /**
     * 设置浮窗尺寸和位置
     *
     * @param width
     * @param height
     */
    public void setFloatSizeAndLocation(int width, int height, int x, int y) {
        // Only stores the values; they take effect the next time initView builds the window
        // parameters.
        mWidth = width;
        mHeight = height;
        floatCalX = x;
        floatCalY = y;
    }


    private void upDateFloatBallLocation() {
        // The window corner is the finger position minus the offset inside the bar. A finger at
        // (400, 300) that touched the bar at (50, 20) puts the window at (350, 280).
        wmParams.x = (int) (mOnMoveX - mInViewX);
        wmParams.y = (int) (mOnMoveY - mInViewY);
        floatCalX = wmParams.x;
        floatCalY = wmParams.y;
        mWindowManager.updateViewLayout(root, wmParams);
    }

    /**
     * Rebuilds the history panel from stored "expression=value&millis" entries. The time and
     * newlines are removed, entries without "=" are skipped, and each remaining entry becomes the
     * expression, "\r=" and the value, followed by a blank line. The final blank line is trimmed.
     * "3+4=7&123" shows as "3+4" then "=7".
     */
    public void showHistoryView() {
        final String[] his = new String[1];
        List<String> stringList = DataShare.getSharedPreference("history");
        String temp;
        his[0] = "";
        for (int i = 0; i < stringList.size(); i++) {
            temp = stringList.get(i).split("&")[0].replaceAll("\n", "");
            String[] tempArr = temp.split("=");
            if (tempArr.length > 1) {
                his[0] += tempArr[0] + "\r=" + tempArr[1] + "" + "\n\n";
            }
        }
        if (!TextUtils.isEmpty(his[0])) {
            if (his[0].length() > 2) {
                his[0] = his[0].substring(0, his[0].length() - 2);
            }
        }
        historyView.setText(his[0]);
    }

    public String getFloatCalResult() {
        // This is the text as displayed, so it can include wrapping newlines.
        return input.getText().toString();
    }

    /**
     * 设置浮窗对齐方式
     *
     * @param gravity
     */
    public void setFloatGravity(int gravity) {
        // Only stores the value.
        mGravity = gravity;
    }

    /**
     * Builds the window parameters from the stored size and position and records the full screen
     * size. TYPE_ACCESSIBILITY_OVERLAY can only be added from an accessibility service context.
     * FLAG_NOT_FOCUSABLE leaves key input with the windows beneath, and top-left gravity makes x
     * and y offsets from the screen's top-left corner.
     */
    private WindowManager.LayoutParams initFloatBallWindowParams() {
        wmParams = new WindowManager.LayoutParams();
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕尺寸
        mWindowManager.getDefaultDisplay().getRealMetrics(dm);
        metricsWidth = dm.widthPixels;
        metricsHeight = dm.heightPixels;
        wmParams.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
        wmParams.format = PixelFormat.RGBA_8888;//设置允许半透明

        wmParams.width = mWidth;
        wmParams.height = mHeight;
        //设置悬浮球显示位置
        wmParams.x = floatCalX;
        wmParams.y = floatCalY;
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;//设置可以拖拽，并且不获取焦点

        return wmParams;
    }

    /**
     * Before the views exist, the expression is held and replayed by allWigdetListener. Afterwards
     * the input is reset and the expression replayed at once. An empty result changes nothing in
     * that case.
     */
    public void setMainResult(String result) {
        if (input == null) {
            mainResult = result;
        } else {
            if (!TextUtils.isEmpty(result)) {
                clearInput();
                resulotion(result);
            }
        }
    }

    /**
     * Resets the expression and input flags only; the result line and mLastResult are left as they
     * are.
     */
    private void clearInput() {
        input.setText("0");
        vbegin = true;
        tip_i = 0;
        tip_lock = true;
        equals_flag = true;
    }

    /**
     * Builds the window in order: parameters, inflation, sizing of the panel and outline,
     * transparency slider, title bar and buttons, then initWigdet and allWigdetListener, then
     * addView. floatStatusBar is looked up before initWigdet because the theme sets its
     * background.
     */
    private void initView() {
        wmParams = initFloatBallWindowParams();

        root = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.float_calculator_layout, null);
        floatGroup = root.findViewById(R.id.float_group);
        floatContentGroup = root.findViewById(R.id.content_group);
        floatGroupParams = (FrameLayout.LayoutParams) floatGroup.getLayoutParams();
        floatGroupParams.width = mWidth;
        floatGroupParams.height = mHeight;
        floatGroup.setLayoutParams(floatGroupParams);
        frameView = root.findViewById(R.id.frame_view);
        frameViewParams = (FrameLayout.LayoutParams) frameView.getLayoutParams();
        frameViewParams.width = mWidth;
        frameViewParams.height = mHeight;
        frameView.setLayoutParams(frameViewParams);
        FrameLayout transparentButton = root.findViewById(R.id.transparent_button);
        seekBarGroup = root.findViewById(R.id.seek_bar_group);
        final SeekBar seekBar = root.findViewById(R.id.seek_bar);
        int alphaProgress = DataShare.getValue("float_cal_alpha_progress_value", 50);
        seekBar.setProgress(alphaProgress);
        // Opacity falls linearly from 1.0 at progress 0 to 0.85 at progress 100; the default 50
        // gives 0.925.
        floatGroup.setAlpha(1.0f - alphaProgress / 100.0f * 0.15f);
        // touches near the seek bar are forwarded to it so the thin bar is easy to drag
        seekBarGroup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Rect rect = new Rect();
                seekBar.getHitRect(rect);
                // A touch within 800 px above or below the bar is moved to the bar's vertical
                // centre, and its x is clamped into the bar's width, before being passed to the
                // SeekBar.
                if (event.getY() >= rect.top - 800 && event.getY() <= rect.bottom + 800) {
                    float centerY = rect.top + rect.height() / 2;
                    float offsetX = event.getX() - rect.left;
                    float touchX = offsetX < 0 ? 0 : offsetX > rect.width() ? rect.width() : offsetX;
                    MotionEvent seekEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(),
                            event.getAction(), touchX, centerY, event.getMetaState());
                    return seekBar.onTouchEvent(seekEvent);
                }
                return false;
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // The chosen level is stored so the next window opens with the same transparency.
                DataShare.putValue("float_cal_alpha_progress_value", progress);
                floatGroup.setAlpha(1.0f - progress / 100.0f * 0.15f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // While dragging, auto-hide is cancelled; after release it is scheduled again for
                // three seconds later.
                handler.removeCallbacks(runnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                handler.postDelayed(runnable, 3000);
            }
        });
        transparentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the slider. Showing it schedules the three-second auto-hide, and hiding
                // it cancels that.
                if (seekBarGroup.getVisibility() == View.GONE) {
                    seekBarGroup.setVisibility(View.VISIBLE);
                    handler.postDelayed(runnable, 3000);
                } else {
                    seekBarGroup.setVisibility(View.GONE);
                    handler.removeCallbacks(runnable);
                }
            }
        });
        floatStatusBar = root.findViewById(R.id.float_status_bar);
        floatStatusBar.setOnTouchListener(this);
        ((FrameLayout) root.findViewById(R.id.float_cal_close_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeView();
            }
        });
        resizeButton = root.findViewById(R.id.resize_button);
        resizeButton.setOnTouchListener(this);
        ((FrameLayout) root.findViewById(R.id.back_main_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the overlay and then launches the package's launch intent.
                closeView();
                Intent launchIntent = mContext.getPackageManager()
                        .getLaunchIntentForPackage("ej.easyjoy.multicalculator.cn");
                mContext.startActivity(launchIntent);
            }
        });
        initWigdet();
        allWigdetListener();

        mWindowManager.addView(root, wmParams);
    }

    /**
     * Stores the theme, then returns if the window is already attached, so the stored theme is
     * applied only on the next build. Otherwise it takes a full wake lock, held until closeView,
     * gets the sound player and builds the window. isDark and userTheme must be set first because
     * initWigdet reads them.
     */
    @SuppressLint("InvalidWakeLockTag")
    public void startRetract(boolean isDark, int userTheme) {
        this.isDark = isDark;
        this.userTheme = userTheme;
        if (root != null && root.isAttachedToWindow()) {
            return;
        }
        PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "WakeLock");
        }
        if (mWakeLock != null) {
            mWakeLock.acquire();
        }

        soundPlayManager = SoundPlayManager.getInstance();
        initView();
    }

    private PowerManager.WakeLock mWakeLock;

    /**
     * Does nothing when the window is not attached; otherwise removes it and releases the wake
     * lock taken in startRetract.
     */
    public void closeView() {
        if (root != null && root.isAttachedToWindow()) {
            mWindowManager.removeView(root);
            mWakeLock.release();
        }
    }


    /**
     * Commits the outline's size to the window, the panel and mWidth/mHeight, then measures the
     * text sizes again for the new width. When the result text is larger than the input, as after
     * "=", the result is refit up to the largest size and the input set to the smallest. Otherwise
     * the input is refit and a visible preview capped at the smallest size.
     */
    private void resizeCalculatorView() {
        int newWidth = frameViewParams.width;
        int newHeight = frameViewParams.height;
        defaultWidth = newWidth;
        defaultHeight = newHeight;
        wmParams.width = newWidth;
        wmParams.height = newHeight;
        mWindowManager.updateViewLayout(root, wmParams);
        floatGroupParams.width = defaultWidth;
        floatGroupParams.height = defaultHeight;
        floatGroup.setLayoutParams(floatGroupParams);
        mWidth = defaultWidth;
        mHeight = defaultHeight;
        floatGroup.invalidate();
        measureTextSize();
        if (resultView.getVisibility() == View.VISIBLE && resultView.getTextSize() > input.getTextSize()) {
            float textsize = Tools.getNumberTextSize(resultView, resultView.getText().toString(), inputWidth);
            textsize = Math.min(textsize, textSize_1);
            resultView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
            input.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_12);
        } else {
            changeTextSize(input.getText().toString());
            if (resultView.getVisibility() == View.VISIBLE) {
                float textsize = Tools.getNumberTextSize(resultView, resultView.getText().toString(), inputWidth);
                textsize = Math.min(textsize, textSize_12);
                resultView.setTextSize(textsize);
            }
        }
    }

    /**
     * Must run after any width change, because every fitting call reads these sizes. Each size is
     * the largest at which a run of 10, 11 and so on up to 21 'S' glyphs fits inputWidth.
     */
    private void measureTextSize() {
        inputWidth = defaultWidth - input.getPaddingLeft() - input.getPaddingRight() - ViewUtils.INSTANCE.dip2px(mContext, 30);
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
    }

    /**
     * The outline size is the size before the drag plus the finger offset, capped at the screen
     * width minus 20 and at the screen height minus the navigation bar and 100.
     */
    private void resizeFrameViewView(int offsetX, int offsetY) {
        int newWidth = mWidth + offsetX;
        int newHeight = mHeight + offsetY;
        frameViewParams.width = newWidth;
        frameViewParams.height = newHeight;
        if (frameViewParams.width >= metricsWidth - 20) {
            frameViewParams.width = metricsWidth - 20;
        }
        if (frameViewParams.height >= metricsHeight - getNavigationBarHeight(mContext) - 100) {
            frameViewParams.height = metricsHeight - getNavigationBarHeight(mContext) - 100;
        }
        frameView.setLayoutParams(frameViewParams);
        frameView.invalidate();
    }


    private void resizeFloatWindow() {
        // The window is stretched to the right and bottom screen edges; with a 1080 px screen and
        // x = 200 it becomes 880 px wide.
        wmParams.width = (int) (metricsWidth - wmParams.x);
        wmParams.height = (int) (metricsHeight - wmParams.y
                - getNavigationBarHeight(mContext) - getStatusBarHeight(mContext));
        mWindowManager.updateViewLayout(root, wmParams);
    }


    /**
     * Returns the system navigation bar height when the platform declares a
     * config_showNavigationBar resource, and 0 otherwise.
     */
    private int getNavigationBarHeight(Context context) {
        if (context.getResources().getIdentifier("config_showNavigationBar", "bool", "android") != 0) {
            int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Returns the system status bar height, or 0 when the platform does not define that dimension.
     */
    private static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Last history entry built by calc.process, as "expression=value&millis".
     */
    public String history;

    /**
     * Must run after root is inflated and before allWigdetListener. It binds the views, measures
     * the text sizes for the current width, starts the input at the largest size and applies the
     * icons and colours of the chosen theme.
     */
    private void initWigdet() {
        transparentImageView = root.findViewById(R.id.transparent_image_view);
        scaleImageView = root.findViewById(R.id.back_main_image_view);
        closeImageView = root.findViewById(R.id.float_cal_close_image_view);

        input = root.findViewById(R.id.input);
        resultView = root.findViewById(R.id.result_view);
        convertNumView = root.findViewById(R.id.number_convert_view);
        convertNumView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.isEmpty(convertNumView.getText())) {
                    Utils.copyClip(mContext, convertNumView.getText().toString());
                }
                return false;
            }
        });
        input.setMovementMethod(ScrollingMovementMethod.getInstance());
        historyView = root.findViewById(R.id.history_view);
        mem = root.findViewById(R.id.mem);
        tip = root.findViewById(R.id.tip);
        btn[0] = root.findViewById(R.id.zero);
        btn[1] = root.findViewById(R.id.one);
        btn[2] = root.findViewById(R.id.two);
        btn[3] = root.findViewById(R.id.three);
        btn[4] = root.findViewById(R.id.four);
        btn[5] = root.findViewById(R.id.five);
        btn[6] = root.findViewById(R.id.six);
        btn[7] = root.findViewById(R.id.seven);
        btn[8] = root.findViewById(R.id.eight);
        btn[9] = root.findViewById(R.id.nine);
        div = root.findViewById(R.id.divide);
        mul = root.findViewById(R.id.mul);
        sub = root.findViewById(R.id.sub);
        add = root.findViewById(R.id.add);
        equal = root.findViewById(R.id.equal);
        bksp = root.findViewById(R.id.bksp);
        dot = root.findViewById(R.id.dot);
        c = root.findViewById(R.id.c);
        bai = root.findViewById(R.id.bai);
        brackets = root.findViewById(R.id.brackets);

        inputGroup = root.findViewById(R.id.input_group);

        convertMenuGroup = root.findViewById(R.id.convert_menu_group);
        convertButton = root.findViewById(R.id.convert_button);
        copyButton = root.findViewById(R.id.copy_button);
        measureTextSize();
        input.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_1);
        DarkUtils.INSTANCE.setCalModel(1);
        for (CalFloatButton button : btn) {
            DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, button);

        }
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, div);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, mul);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, sub);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, add);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, dot);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, c);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, bai);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, bksp);
        DarkUtils.INSTANCE.setCalButtonIconByTheme(isDark, brackets);

        // The dark palette takes priority over userTheme. Each branch sets the four colour fields
        // that actionPerformed and TipShow use later, as well as the icons and backgrounds.
        if (isDark) {
            resultColor = R.color.cal_result_color_1;
            resultColorDark = R.color.cal_result_color_dark_1;
            resultView.setTextColor(mContext.getResources().getColor(resultColor));
            inputColor = R.color.cal_input_color;
            inputColorDark = R.color.cal_input_color_1;
            input.setTextColor(mContext.getResources().getColor(inputColor));
            transparentImageView.setImageResource(R.drawable.float_cal_transparent_image_dark);
            scaleImageView.setImageResource(R.drawable.float_cal_scale_image_dark);
            closeImageView.setImageResource(R.drawable.float_cal_close_image_dark);
            floatStatusBar.setBackgroundResource(R.drawable.cal_float_top_bg_dark);
            floatContentGroup.setBackgroundResource(R.drawable.cal_float_cal_content_bg_dark);
            convertNumView.setTextColor(mContext.getResources().getColor(R.color.status_bar_color));

            equal.setBackgroundResource(R.drawable.cal_num_button_bg_2_1);

            div.setImageResource(R.drawable.float_cal_num_div_text_icon_1);
            mul.setImageResource(R.drawable.float_cal_num_mul_text_icon_1);
            sub.setImageResource(R.drawable.float_cal_num_sub_text_icon_1);
            add.setImageResource(R.drawable.float_cal_num_add_text_icon_1);
            bksp.setImageResource(R.drawable.float_cal_num_back_text_icon_1);
            c.setImageResource(R.drawable.float_cal_num_clean_text_icon_1);
            brackets.setImageResource(R.drawable.float_cal_num_brackets_text_icon_1);
        } else {
            if (userTheme == 1) {
                resultColor = R.color.cal_result_color_2;
                resultColorDark = R.color.cal_result_color_dark_2;
                resultView.setTextColor(mContext.getResources().getColor(resultColor));
                inputColor = R.color.cal_input_color;
                inputColorDark = R.color.cal_input_color_1;
                input.setTextColor(mContext.getResources().getColor(inputColor));
                transparentImageView.setImageResource(R.drawable.float_cal_transparent_image);
                scaleImageView.setImageResource(R.drawable.float_cal_scale_image);
                closeImageView.setImageResource(R.drawable.float_cal_close_image);
                floatContentGroup.setBackgroundResource(R.drawable.cal_float_cal_content_bg);
                floatStatusBar.setBackgroundResource(R.drawable.cal_float_top_bg_2);
                // Theme 1 also sets the input to black and the result and conversion lines to its
                // own accent colour, overriding the colours set just above.
                input.setTextColor(mContext.getResources().getColor(R.color.black));
                resultView.setTextColor(mContext.getResources().getColor(R.color.status_bar_color_2));
                convertNumView.setTextColor(mContext.getResources().getColor(R.color.status_bar_color_2));
                equal.setBackgroundResource(R.drawable.cal_num_button_bg_2_3);
                div.setImageResource(R.drawable.float_cal_num_div_text_icon_3);
                mul.setImageResource(R.drawable.float_cal_num_mul_text_icon_3);
                sub.setImageResource(R.drawable.float_cal_num_sub_text_icon_3);
                add.setImageResource(R.drawable.float_cal_num_add_text_icon_3);
                bksp.setImageResource(R.drawable.float_cal_num_back_text_icon_3);
                c.setImageResource(R.drawable.float_cal_num_clean_text_icon_3);
                brackets.setImageResource(R.drawable.float_cal_num_brackets_text_icon_3);
            } else if (userTheme == 3) {
                resultColor = R.color.cal_result_color_4;
                resultColorDark = R.color.cal_result_color_dark_4;
                resultView.setTextColor(mContext.getResources().getColor(resultColor));
                inputColor = R.color.cal_input_color;
                inputColorDark = R.color.cal_input_color_1;
                input.setTextColor(mContext.getResources().getColor(inputColor));
                transparentImageView.setImageResource(R.drawable.float_cal_transparent_image);
                scaleImageView.setImageResource(R.drawable.float_cal_scale_image);
                closeImageView.setImageResource(R.drawable.float_cal_close_image);
                floatContentGroup.setBackgroundResource(R.drawable.cal_float_cal_content_bg);
                floatStatusBar.setBackgroundResource(R.drawable.cal_float_top_bg_2);
                convertNumView.setTextColor(mContext.getResources().getColor(R.color.status_bar_color_3));
                equal.setBackgroundResource(R.drawable.cal_num_button_bg_2_4);
                div.setImageResource(R.drawable.float_cal_num_div_text_icon_4);
                mul.setImageResource(R.drawable.float_cal_num_mul_text_icon_4);
                sub.setImageResource(R.drawable.float_cal_num_sub_text_icon_4);
                add.setImageResource(R.drawable.float_cal_num_add_text_icon_4);
                bksp.setImageResource(R.drawable.float_cal_num_back_text_icon_4);
                c.setImageResource(R.drawable.float_cal_num_clean_text_icon_4);
                brackets.setImageResource(R.drawable.float_cal_num_brackets_text_icon_4);
            } else if (userTheme == 2) {
                resultColor = R.color.cal_result_color_2;
                resultColorDark = R.color.cal_result_color_dark_2;
                resultView.setTextColor(mContext.getResources().getColor(resultColor));
                inputColor = R.color.cal_input_color;
                inputColorDark = R.color.cal_input_color_1;
                input.setTextColor(mContext.getResources().getColor(inputColor));
                transparentImageView.setImageResource(R.drawable.float_cal_transparent_image);
                scaleImageView.setImageResource(R.drawable.float_cal_scale_image);
                closeImageView.setImageResource(R.drawable.float_cal_close_image);
                floatContentGroup.setBackgroundResource(R.drawable.cal_float_cal_content_bg);
                floatStatusBar.setBackgroundResource(R.drawable.cal_float_top_bg_1);
                convertNumView.setTextColor(mContext.getResources().getColor(R.color.status_bar_color_1));
                equal.setBackgroundResource(R.drawable.cal_num_button_bg_2_2);
                div.setImageResource(R.drawable.float_cal_num_div_text_icon_2);
                mul.setImageResource(R.drawable.float_cal_num_mul_text_icon_2);
                sub.setImageResource(R.drawable.float_cal_num_sub_text_icon_2);
                add.setImageResource(R.drawable.float_cal_num_add_text_icon_2);
                bksp.setImageResource(R.drawable.float_cal_num_back_text_icon_2);
                c.setImageResource(R.drawable.float_cal_num_clean_text_icon_2);
                brackets.setImageResource(R.drawable.float_cal_num_brackets_text_icon_2);
            } else {
                resultColor = R.color.cal_result_color_1;
                resultColorDark = R.color.cal_result_color_dark_1;
                resultView.setTextColor(mContext.getResources().getColor(resultColor));
                inputColor = R.color.cal_input_color;
                inputColorDark = R.color.cal_input_color_1;
                input.setTextColor(mContext.getResources().getColor(inputColor));
                transparentImageView.setImageResource(R.drawable.float_cal_transparent_image);
                scaleImageView.setImageResource(R.drawable.float_cal_scale_image);
                closeImageView.setImageResource(R.drawable.float_cal_close_image);
                floatContentGroup.setBackgroundResource(R.drawable.cal_float_cal_content_bg);
                floatStatusBar.setBackgroundResource(R.drawable.cal_float_top_bg);
                convertNumView.setTextColor(mContext.getResources().getColor(R.color.status_bar_color));
                equal.setBackgroundResource(R.drawable.cal_num_button_bg_2_1);
                div.setImageResource(R.drawable.float_cal_num_div_text_icon_1);
                mul.setImageResource(R.drawable.float_cal_num_mul_text_icon_1);
                sub.setImageResource(R.drawable.float_cal_num_sub_text_icon_1);
                add.setImageResource(R.drawable.float_cal_num_add_text_icon_1);
                bksp.setImageResource(R.drawable.float_cal_num_back_text_icon_1);
                c.setImageResource(R.drawable.float_cal_num_clean_text_icon_1);
                brackets.setImageResource(R.drawable.float_cal_num_brackets_text_icon_1);
            }
        }
    }

    /**
     * Text of the last final result, or empty after a reset. An operator pressed right after "="
     * starts the new expression from it.
     */
    public String mLastResult;

    /**
     * Returns 28 for strings of 40 or more characters, 36 for 15 to 39, and 48 for shorter ones.
     * It also returns 48 when the input view is missing or empty, so "1234567890123456" gives 36.
     */
    public int getTextsize(String str) {
        if (input != null) {
            if (!TextUtils.isEmpty(input.getText().toString())) {
                if (str.length() >= 40) {
                    return 28;
                } else if (str.length() >= 15) {
                    return 36;
                } else {
                    return 48;
                }
            }
        }
        return 48;
    }

}
