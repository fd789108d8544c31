/*
 * Stateless static helpers; the class cannot be instantiated. Size helpers read display metrics
 * and platform dimension resources, and text helpers measure with a Paint or delegate to
 * TextSizeFitter. number2CNMontrayUnit scales an amount to whole cents and walks its digits from
 * the lowest up, prepending glyphs. The accessibility and network checks query system settings and
 * ConnectivityManager.
 */
package ej.easyjoy.cal.constant;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;


/**
 * Static helpers shared by the calculator screens: sizes, text fitting, the Chinese upper-case money
 * form, accessibility and network checks.
 */
public class Tools {

    private static final String CN_NEGATIVE = "负";
    private static final String CN_ZERO_FULL = "零圆";
    private static final String CN_FULL = "整";
    private static final int MONEY_PRECISION = 2;
    /**
     * Digit glyphs, indexed by the digit's value from 0 to 9.
     */
    private static final String[] CN_UPPER_NUMBER =
            {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    /**
     * Place units indexed by digit position counted from the cent digit: 0 and 1 are the two
     * sub-unit places, 2 the units place, and 6, 10 and 14 the group markers. A nonzero digit at
     * position i is written as its glyph followed by entry i.
     */
    private static final String[] CN_UPPER_MONETRAY_UNIT = {"分", "角", "圆", "拾", "佰",
            "仟", "萬", "拾", "佰", "仟", "亿", "拾", "佰", "仟", "兆", "拾", "佰", "仟"};

    private Tools() {
    }

    public static int dip2px(Context context, int dpValue) {
        return dip2px(context, (float) dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.625 gives
        // 26.25 + 0.5, so 26.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Screen size relative to a 1080 px wide reference screen (short side).
     */
    public static float getScale(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The shorter side makes the result independent of rotation: a 1440 x 3120 screen gives
        // 1440 / 1080 = 1.333 either way.
        return Math.min(dm.widthPixels, dm.heightPixels) / 1080f;
    }

    public static float getStatusBarHeight(Context context) {
        // Reads the platform's own dimension; a missing resource gives id 0 and a height of 0, and
        // the navigation bar lookup below works the same way.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int getNavigationBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name yields the empty string instead of an exception.
            return "";
        }
    }

    /**
     * Name of the asset file holding the unit table named by key ("cd_config", "time_config").
     */
    public static String getConfigFile(Context context, String key) {
        // Appends the extension to the key: "time_config" gives "time_config.txt".
        return key + ".txt";
    }

    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        // Try-with-resources closes the asset stream after decoding; a missing or unreadable file
        // returns null.
        try (InputStream is = context.getAssets().open(fileName)) {
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Largest text size (px) at which text fits into width on one line of textView.
     */
    public static float getNumberTextSize(TextView textView, String text, int width) {
        return TextSizeFitter.fit(textView, text, width);
    }

    /**
     * True when text drawn at textSize (px) in textView's typeface is wider than width.
     */
    public static boolean isTextNumberExceedOneLine(TextView textView, float textSize, String text, int width) {
        // Only the view's typeface and the given size are copied into the fresh Paint.
        Paint paint = new Paint();
        paint.setTypeface(textView.getTypeface());
        paint.setTextSize(textSize);
        // Null text measures as the empty string, width 0.
        return paint.measureText(text == null ? "" : text) > width;
    }

    /**
     * Writes an amount as Chinese upper-case money (rounded half-up to cents), e.g. "1234.5" gives
     * 壹仟贰佰叁拾肆圆伍角. Text that is no number is returned unchanged.
     */
    public static String number2CNMontrayUnit(Context context, String numberText) {
        BigDecimal numberOfMoney;
        try {
            // Grouping commas and surrounding spaces are removed first, so "1,234.50" parses; any
            // parse failure, null text included, returns the input as given.
            numberOfMoney = new BigDecimal(numberText.replace(",", "").trim());
        } catch (Exception e) {
            return numberText;
        }
        StringBuilder sb = new StringBuilder();
        int signum = numberOfMoney.signum();
        // Any zero value, such as "0.00", gives the fixed zero form without walking the digits.
        if (signum == 0) {
            return CN_ZERO_FULL + CN_FULL;
        }
        // Scales to whole cents, rounding half-up, and drops the sign, which signum keeps:
        // "-10.055" becomes 1006.
        long number = numberOfMoney.movePointRight(MONEY_PRECISION)
                .setScale(0, RoundingMode.HALF_UP).abs().longValue();
        long scale = number % 100;
        int numUnit;
        int numIndex = 0;
        boolean getZero = false;
        // With no cents, both sub-unit places are skipped and writing starts at index 2; getZero
        // set to true keeps the trailing zeros from being written.
        if (!(scale > 0)) {
            numIndex = 2;
            number = number / 100;
            getZero = true;
        }
        // Only the lowest digit is zero, as in 1.50, which is 150 cents: writing starts at index
        // 1, so 伍角 comes first and then 壹圆.
        if ((scale > 0) && (!(scale % 10 > 0))) {
            numIndex = 1;
            number = number / 10;
            getZero = true;
        }
        int zeroSize = 0;
        // Prepends each digit's glyph and unit, lowest digit first; getZero suppresses repeated
        // zeros, and zeroSize counts the current run. For example, 10.05 is 1005 cents: the loop
        // writes 伍分, then 零, then 圆 at index 2, then 壹拾, giving 壹拾圆零伍分.
        while (number > 0 && numIndex < CN_UPPER_MONETRAY_UNIT.length) {
            numUnit = (int) (number % 10);
            if (numUnit > 0) {
                // If the three places below this thousands place were all zero, their group marker
                // was skipped, so it is added here: 10000000 gives 壹仟萬圆整.
                if ((numIndex == 9) && (zeroSize >= 3)) {
                    sb.insert(0, CN_UPPER_MONETRAY_UNIT[6]);
                }
                if ((numIndex == 13) && (zeroSize >= 3)) {
                    sb.insert(0, CN_UPPER_MONETRAY_UNIT[10]);
                }
                sb.insert(0, CN_UPPER_MONETRAY_UNIT[numIndex]);
                sb.insert(0, CN_UPPER_NUMBER[numUnit]);
                getZero = false;
                zeroSize = 0;
            } else {
                ++zeroSize;
                // One zero glyph per run of zeros, and only after a nonzero digit lower down.
                if (!getZero) {
                    sb.insert(0, CN_UPPER_NUMBER[numUnit]);
                }
                // The units marker is written even for a zero digit, as long as higher digits
                // remain.
                if (numIndex == 2) {
                    if (number > 0) {
                        sb.insert(0, CN_UPPER_MONETRAY_UNIT[numIndex]);
                    }
                } else if (((numIndex - 2) % 4 == 0) && (number % 1000 > 0)) {
                    sb.insert(0, CN_UPPER_MONETRAY_UNIT[numIndex]);
                }
                getZero = true;
            }
            number = number / 10;
            ++numIndex;
        }
        if (signum == -1) {
            sb.insert(0, CN_NEGATIVE);
        }
        // Whole amounts end with the full mark; amounts with cents do not.
        if (!(scale > 0)) {
            sb.append(CN_FULL);
        }
        return sb.toString();
    }

    /**
     * True when one of this app's accessibility services is switched on.
     */
    public static boolean isAccessibilitySettingsOn(Context context) {
        // Stays 0, so the method answers false, when the setting does not exist.
        int enabled = 0;
        try {
            enabled = Settings.Secure.getInt(context.getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED);
        } catch (Settings.SettingNotFoundException ignored) {
        }
        if (enabled != 1) {
            return false;
        }
        String services = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(services)) {
            return false;
        }
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(services);
        while (splitter.hasNext()) {
            // Entries are package/service component names joined by ':'; matching the package plus
            // '/' stops a package whose name merely starts with this one from counting.
            if (splitter.next().startsWith(context.getPackageName() + "/")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the system accessibility settings, where the user switches the service on.
     */
    public static void jumpToSettingPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        // NEW_TASK lets a non-activity context start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // With no activity for accessibility settings, the general settings page opens; an
            // exception from this second start propagates.
            Intent fallback = new Intent(Settings.ACTION_SETTINGS);
            fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(fallback);
        }
    }

    public static boolean isNetworkAvalible(Context context) {
        NetworkCapabilities caps = activeCapabilities(context);
        // Checks only the INTERNET capability of the active network, not whether that network is
        // validated.
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    private static NetworkCapabilities activeCapabilities(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both give null, which the caller
        // reads as offline.
        if (cm == null || cm.getActiveNetwork() == null) {
            return null;
        }
        return cm.getNetworkCapabilities(cm.getActiveNetwork());
    }
}
