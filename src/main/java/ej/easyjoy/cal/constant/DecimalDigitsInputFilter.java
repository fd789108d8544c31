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
        StringBuilder regex = new StringBuilder();
        // For n=5, m=2 this accepts up to five integer digits, then optionally a dot followed by
        // up to two decimals.
        regex.append("[0-9]{0," + n + "}+((\\.[0-9]{0,"+ m +"})?)||(\\.)?");
        mPattern = Pattern.compile(regex.toString());
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // This tests the text as it would read after the edit. Returning "" drops the inserted text;
        // returning null keeps it unchanged.
        String result = new StringBuilder(dest)
                .replace(dstart, dend, source.subSequence(start, end).toString()).toString();
        Matcher matcher = mPattern.matcher(result);
        if (!matcher.matches()) {
            return "";
        }
        return null;
    }
}
