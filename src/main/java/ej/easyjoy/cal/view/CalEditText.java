/*
 * EditText for number entry that checks every text change against an allowed character set and
 * against limits on integer and decimal length. A violation is removed by setting the text again,
 * which calls the watcher once more. Limits default to 10 integer and 0 decimal characters and
 * change through setIntegerMaxBit and setDecimalMaxBit. Only the attribute-set constructor
 * installs the watcher.
 */
package ej.easyjoy.cal.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class CalEditText extends EditText {
    private String mAllowChars;
    private int mBaseSize;

    private boolean bDecimal = false;

    private int INTEGER_COUNT = 10;//整数字符数
    private int DECIMAL_COUNT = 0;//小数字符数

    public CalEditText(Context context) {
        super(context);
    }

    void setSelection()
    {
    }

    public CalEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public void setDecimalMaxBit(int bit){
        DECIMAL_COUNT = bit;
    }

    public void setIntegerMaxBit(int bit){
        INTEGER_COUNT=bit;
    }

    private void init()
    {
        mBaseSize = (int) getTextSize();
        this.addTextChangedListener(new TextWatcher(){

            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                if (TextUtils.isEmpty(arg0))
                    return;

                String s = arg0.toString();
                if (!TextUtils.isEmpty(mAllowChars)) {
                    for(int i = 0; i < arg0.length(); i++) {
                        // Only the first disallowed character is removed here; the setText call
                        // re-enters the watcher, which then deals with the next one.
                        if (mAllowChars.indexOf(arg0.charAt(i)) < 0) {
                            setText(deletePosStr(s, i));
                            break;
                        }
                    }
                }

                //自定义总字符数和小数字符数
                int i=s.indexOf('.');
                // i > 0 only when a dot follows at least one character; text with no dot, or with
                // a leading dot, goes to the else branch and is counted as a whole.
                if (i>0){
                    //整数超过限制
                    String integer=s.substring(0,i);
                    if (integer.length()>INTEGER_COUNT) {
                        // arg1 is where the change began, so the character just typed is the one
                        // deleted, and the cursor goes back to that spot.
                        setText(deletePosStr(s, arg1));
                        setSelection(arg1);
                        return;
                    }
                    //最后一位是.
                    if (i==(s.length()-1))
                        return;
                    //小数超过限制
                    String decimal=s.substring(s.indexOf(".")+1);
                    // With DECIMAL_COUNT 2, typing "1" at index 4 of "3.14" gives decimal "141",
                    // length 3, so index 4 is deleted and the text is back to "3.14".
                    if (decimal.length()>DECIMAL_COUNT) {
                        setText(deletePosStr(s, arg1));
                        setSelection(arg1);
                        return;
                    }
                }else {
                    // With the default limit 10, typing at index 10 of "1234567890" makes 11
                    // characters, so index 10 is removed again.
                    if (s.length()>INTEGER_COUNT) {
                        setText(deletePosStr(s, arg1));
                        setSelection(arg1);
                    }
                }
            }});
    }

    /**
     * Returns a copy of s without the character at nPos; any nPos outside 0 to length-1 returns s
     * unchanged.
     */
    private String deletePosStr(String s, int nPos) {
        String str = "";
        for (int i = 0; i < s.length(); i++)
            if (i != nPos)
                str += s.charAt(i);
        return str;
    }

    public void setAllowChar(String s) {
        mAllowChars = s;
    }

    public void setDecimal(boolean bParam) {
        bDecimal = bParam;
    }

}
