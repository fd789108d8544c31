/*
 * Lists cameras by facing through Camera.getCameraInfo and measures one camera's largest picture
 * size. The facing queries do not open a camera. getCameraPixels does open one, reads its
 * supported sizes, and releases it in finally so the device is free again. The -1 from
 * HasFrontCamera can be passed straight to getCameraPixels, which answers "" for it.
 */
package ej.easyjoy.phoneinfo;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

/**
 * Which cameras the device has and their largest picture size in megapixels, read through the
 * Camera API (each camera is opened briefly; a camera in use is skipped).
 */
@SuppressWarnings("deprecation")
public class CameraUtils {

    private CameraUtils() {
    }

    public static boolean isHasBackCamera() {
        return !HasBackCamera().isEmpty();
    }

    /** Ids of all back-facing cameras. */
    public static List<Integer> HasBackCamera() {
        List<Integer> ids = new ArrayList<>();
        int count = Camera.getNumberOfCameras();
        // Ids run from 0 to getNumberOfCameras() - 1, so the list is in id order and is empty on a
        // device with no back camera.
        for (int id = 0; id < count; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                ids.add(id);
            }
        }
        return ids;
    }

    public static boolean isHasFrontCamera() {
        return HasFrontCamera() >= 0;
    }

    /** Id of the first front-facing camera, or -1 when there is none. */
    public static int HasFrontCamera() {
        int count = Camera.getNumberOfCameras();
        for (int id = 0; id < count; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return id;
            }
        }
        return -1;
    }

    /**
     * Largest picture size of the camera in megapixels followed by the unit, e.g. "1200万像素"
     * with unit "万像素" for 12 MP (the number is in units of 10,000 pixels); "" when the camera
     * cannot be opened.
     */
    public static String getCameraPixels(int cameraId, String unit) {
        if (cameraId < 0) {
            return "";
        }
        Camera camera = null;
        try {
            camera = Camera.open(cameraId);
            long max = 0;
            List<Camera.Size> sizes = camera.getParameters().getSupportedPictureSizes();
            if (sizes != null) {
                for (Camera.Size size : sizes) {
                    max = Math.max(max, (long) size.width * size.height);
                }
            }
            // For example, a largest size of 3264 x 2448 is 7,990,272 pixels; divided by 10,000
            // that is 799.03, which rounds to 799. With no sizes, max stays 0 and the text is "0"
            // plus the unit.
            return Math.round(max / 10000.0) + unit;
        } catch (RuntimeException e) {
            return "";
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }
}
