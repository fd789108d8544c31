/*
 * Builds the save location and file-name stamp for mirror photos, and writes a bitmap there as a
 * JPEG. Callers join getPath and getDate into a full path and pass it to saveBmp. saveBmp makes
 * any missing folders before it writes.
 */
package ej.easyjoy.mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Where and how the mirror saves its photos: a folder under the shared pictures directory, a
 * time stamp for the file name, and the JPEG writer.
 */
public class MirrorUtils {

    private static final String TAG = "MirrorUtils";

    private MirrorUtils() {
    }

    /** Folder the photos go to, e.g. /sdcard/Pictures/EasyMirror. */
    public static String getPath() {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return new File(pictures, "EasyMirror").getPath();
    }

    /** Time stamp used in file names, e.g. 20240131_142530. */
    public static String getDate() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
    }

    /** Writes the bitmap as a full-quality JPEG; returns whether the file was written. */
    public static boolean saveBmp(Context context, String path, Bitmap bitmap) {
        File file = new File(path);
        File parent = file.getParentFile();
        // Missing folders are made here, including the EasyMirror folder itself on the first save;
        // a path with no parent skips this step.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // try-with-resources closes the stream on both paths. An IOException, such as one from a
        // folder that could not be made, is logged and reported as false.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return true;
        } catch (IOException e) {
            Log.w(TAG, "Could not save " + path, e);
            return false;
        }
    }
}
