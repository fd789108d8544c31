/*
 * Static wrappers over one SharedPreferences file named "data", which every call reopens in
 * multi-process mode. init must run first, since every other method reads the static mContext.
 * Writes go through commit, which writes synchronously and blocks the caller until it finishes.
 * Reads return a fixed default (0, 0f, false or "") unless an overload takes one. String lists are
 * stored as a single '#'-terminated string, and change listeners can be attached to the same file.
 */
package ej.easyjoy.cal.constant;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class DataShare {
    static Context mContext;

    /**
     * Every other method dereferences mContext, so calling any of them before init throws
     * NullPointerException.
     */
    public static void init(Context context) {
        mContext = context;
    }

    public static void putLongValue(String key, long value) {
        SharedPreferences sp = mContext.getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * SharedPreferences throws ClassCastException when the stored type differs. For example,
     * putValue(k, 5) stores an int, and a later getLongValue(k) then throws instead of returning
     * 5.
     */
    public static long getLongValue(String key) {
        SharedPreferences sp = mContext.getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        return sp.getLong(key, 0);
    }

    /**
     * value must be non-null: putFloat takes a primitive float, so a null Float fails on unboxing.
     */
    public static void putFloatValue(String key, Float value) {
        SharedPreferences sp = mContext.getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    /**
     * Returns a boxed Float; a stored 0f and a missing key give the same result.
     */
    public static Float getFloatValue(String key) {
        SharedPreferences sp = mContext.getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        return sp.getFloat(key, 0f);
    }

    public static void putBooleanValue(String key, boolean value) {
        SharedPreferences sp = mContext.getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBooleanValue(String key) {
        SharedPreferences sp = mContext.getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        return sp.getBoolean(key, false);
    }

    public static boolean getBooleanValue(String key, boolean b) {
        SharedPreferences sp = mContext.getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        return sp.getBoolean(key, b);
    }

    public static void putString(String key, String value) {
        SharedPreferences sp = mContext.getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * A missing key and a stored empty string both return "", the same as getString(key).
     */
    public static String getStringValue(String key) {
        SharedPreferences sp = mContext.getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        return sp.getString(key, "");
    }

    /**
     * The putValue overloads are chosen by the argument's static type: putValue(k, 5) stores an
     * int, putValue(k, 5L) a long and putValue(k, true) a boolean, so readers must use the
     * matching getter.
     */
    public static void putValue(String key, String value) {
        SharedPreferences sp = mContext.getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void putValue(String key, long value) {
        SharedPreferences sp = mContext.getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static String getString(String key) {
        SharedPreferences sp = mContext.getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        return sp.getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        SharedPreferences sp = mContext.getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        return sp.getString(key, defaultValue);
    }

    public static String getStringValue(String key, String defaultValue) {
        SharedPreferences sp = mContext.getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        return sp.getString(key, defaultValue);
    }

    public static void putValue(String key, int value) {
        SharedPreferences sp = mContext.getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Returns 0 when the key is absent; an int read of a key written as a long or a boolean throws
     * ClassCastException.
     */
    public static int getValue(String key) {
        SharedPreferences sp = mContext.getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        return sp.getInt(key, 0);
    }

    public static void putValue(String key, boolean value) {
        SharedPreferences sp = mContext.getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getValue(String key, boolean defaultValue) {
        SharedPreferences sp = mContext.getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        return sp.getBoolean(key, defaultValue);
    }

    public static int getValue(String key, int defaultValue) {
        SharedPreferences sp = mContext.getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        return sp.getInt(key, defaultValue);
    }

    public static Float getFloatValue(String key, float defaultValue) {
        SharedPreferences sp = mContext.getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        return sp.getFloat(key, defaultValue);
    }

    public static void unRegisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Each element is followed by '#', so ["a","b"] is stored as "a#b#", and a null or empty list
     * stores "". Elements are not escaped, so an element containing '#' or an empty element does
     * not round-trip: ["a","","b#c"] is stored as "a##b#c#" and read back as ["a","b","c"].
     */
    public static void setSharedPreference(String key, List<String> map) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        String strList = "";
        if (map != null && map.size() > 0) {
            for (String string : map) {
                strList += string;
                strList += "#";
            }
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, strList);
            editor.commit();
        } else {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, "");
            editor.commit();
        }
    }

    public static List<String> getSharedPreference(String key) {
        List<String> stringList = new ArrayList<>();
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        String resultText = sharedPreferences.getString(key, "");
        // split drops trailing empty strings and the isEmpty filter drops inner ones, so "a#b#"
        // gives [a, b] and "" gives an empty list.
        String[] strLists = resultText.split("#");
        for (int i = 0; i < strLists.length; i++) {
            if (!TextUtils.isEmpty(strLists[i])) {
                stringList.add(strLists[i]);
            }
        }
        return stringList;
    }

    /**
     * SharedPreferences keeps only a weak reference to registered listeners, so the caller must
     * hold the listener strongly, or it may stop receiving changes.
     */
    public static void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("data", Context.MODE_MULTI_PROCESS);
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }
}
