package ej.easyjoy.cal.constant;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Limits how many digits a decimal field may hold before and after the dot.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private Pattern mPattern;

    public DecimalDigitsInputFilter(int n, int m) {
        int w = n - 1;
        StringBuilder regex = new StringBuilder();
        // For n=5, m=3 this accepts up to four integer digits, then optionally a dot followed by
        // up to two decimals.
        regex.append("[0-9]{0," + w + "}+((\\.[0-9]{0,"+ (m - 1) +"})?)||(\\.)?");
        mPattern = Pattern.compile(regex.toString());
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // This tests dest, the text before the edit. Returning "" drops the inserted text;
        // returning null keeps it unchanged.
        Matcher matcher = mPattern.matcher(dest);
        if (!matcher.matches()) {
            return "";
        }
        return null;
    }
}
