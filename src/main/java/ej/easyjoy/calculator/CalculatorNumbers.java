package ej.easyjoy.calculator;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Number rules shared by the standard and scientific calculators (BzFragment.calc,
 * KxFragment.calc) and by the spoken result (SoundPlayManager).
 *
 * Error codes, as shown by the calculators' showError: 1 division by zero, 2 argument outside a
 * function's domain, 3 value too large, 4 outside the definition range, 5 expression error.
 */
public final class CalculatorNumbers {

    public static final int NO_ERROR = 0;
    public static final int ERROR_DIVIDE_ZERO = 1;
    public static final int ERROR_DOMAIN = 2;
    public static final int ERROR_TOO_LARGE = 3;
    public static final int ERROR_EXPRESSION = 5;

    /** Largest result shown; 170! (about 7.26e306) is just below it. */
    public static final double MAX_RESULT = 7.3e306;

    private static final BigInteger MAX_SPOKEN_INTEGER = BigInteger.valueOf(Integer.MAX_VALUE);

    private CalculatorNumbers() {
    }

    /**
     * Keeps at most 13 fraction digits, e.g. 0.1234567890123456 gives 0.1234567890123. NaN and
     * infinities are returned as they are (resultError reports them).
     */
    public static double round(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        DecimalFormat format = new DecimalFormat("0.#############", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.parseDouble(format.format(value));
    }

    /**
     * n! by multiplying 1 up to n; a fractional argument is truncated (3.5 gives 6), 0 gives 1.
     */
    public static double factorial(double n) {
        double result = 1.0;
        for (int i = 1; i <= n; i++) {
            result *= i;
        }
        return result;
    }

    /**
     * Checked before each reduction of the operator stack: with no operand left the expression is
     * malformed (a dangling operator); a NaN operand is a domain error and an infinite one is too
     * large.
     */
    public static int stackError(double[] stack, int count) {
        if (stack == null || count <= 0 || count > stack.length) {
            return ERROR_EXPRESSION;
        }
        for (int i = Math.max(0, count - 2); i < count; i++) {
            if (Double.isNaN(stack[i])) {
                return ERROR_DOMAIN;
            }
            if (Double.isInfinite(stack[i])) {
                return ERROR_TOO_LARGE;
            }
        }
        return NO_ERROR;
    }

    /**
     * Checks the final value before it is shown.
     */
    public static int resultError(double result) {
        if (Double.isNaN(result)) {
            return ERROR_DOMAIN;
        }
        if (Double.isInfinite(result) || Math.abs(result) > MAX_RESULT) {
            return ERROR_TOO_LARGE;
        }
        return NO_ERROR;
    }

    /**
     * Turns a shown result ("=1,234.50", "1.0E5", "-0.25") into the plain decimal text the voice
     * reads ("1234.5", "100000", "-0.25"). Returns null for what cannot be read aloud: no number
     * (an error text), or an integer part beyond the spoken range.
     */
    public static String speechText(String result) {
        if (result == null) {
            return null;
        }
        String text = result.trim().replace(",", "").replace(" ", "");
        if (text.startsWith("=")) {
            text = text.substring(1);
        }
        if (text.isEmpty()) {
            return null;
        }
        BigDecimal number;
        try {
            number = new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
        if (number.abs().toBigInteger().compareTo(MAX_SPOKEN_INTEGER) > 0) {
            return null;
        }
        if (number.signum() == 0) {
            return "0";
        }
        return number.stripTrailingZeros().toPlainString();
    }
}
