package ej.easyjoy.easymirror.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import java.io.FileNotFoundException;

import ej.easyjoy.cal.constant.ShareAppInfo;

/**
 * The mirror's settings and screen helpers. The switches are the booleans that MirrorActivity and
 * LiveService keep through DataShare (same "data" preferences file), so every reader sees one value.
 */
public class Utils {
    public static final String SHAKE_OPEN_KEY = "mirror_shake_check_open_state";
    public static final String FACE_CHECK_OPEN_KEY = "mirror_face_check_open_state";
    public static final String FACE_AGE_CHECK_OPEN_KEY = "mirror_face_age_check_open_state";
    public static final String WATER_MARK_OPEN_KEY = "mirror_screen_water_state";

    private static final String FILE_NAME = "data";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isShakeOpenON(Context context) {
        return prefs(context).getBoolean(SHAKE_OPEN_KEY, false);
    }

    public static boolean isFaceCheckOpenON(Context context) {
        return prefs(context).getBoolean(FACE_CHECK_OPEN_KEY, false);
    }

    public static boolean isFaceAgeCheckOpenON(Context context) {
        return prefs(context).getBoolean(FACE_AGE_CHECK_OPEN_KEY, false);
    }

    public static boolean isWaterMarkOpenON(Context context) {
        return prefs(context).getBoolean(WATER_MARK_OPEN_KEY, false);
    }

    /**
     * Stores a String, Integer, Boolean, Float or Long under key; anything else is stored as its
     * string form.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    /**
     * Reads key with the type of defaultObject, which is returned when the key is missing.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = prefs(context);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }

    public static int getWidth(Context context) {
        return ej.easyjoy.cal.constant.Utils.getWidth(context);
    }

    public static int getHeight(Context context) {
        return ej.easyjoy.cal.constant.Utils.getHeight(context);
    }

    public static void sharePicToApp(Context context, String path, ShareAppInfo shareAppInfo)
            throws FileNotFoundException {
        ej.easyjoy.cal.constant.Utils.sharePicToApp(context, path, shareAppInfo);
    }

    /** A copy of bitmap cut to the oval that fills its bounds; outside the oval is transparent. */
    public static Bitmap getOvalBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }
}
