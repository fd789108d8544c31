/*
 * Copies text to the system clipboard and shows a short toast, and reports the screen width in
 * pixels from the display metrics.
 */
package ej.easyjoy.noise.easyjoy.toolsoundtest;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.Toast;

/**
 * Small helpers shared by the result screens: copying a value to the clipboard (long press on a
 * result) and the screen width used to size share previews.
 */
public class Utils {

    private Utils() {
    }

    /** Copies text to the clipboard and tells the user so. */
    public static void copyClip(Context context, String text) {
        // A null context or a null text does nothing, and no toast is shown.
        if (context == null || text == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service, both the copy and its toast are skipped.
        if (clipboard == null) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
    }

    /** Width of the screen in pixels. */
    public static int getWidth(Context context) {
        // The value comes from the Resources of the given context, so a null context throws here,
        // unlike in copyClip.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
}
