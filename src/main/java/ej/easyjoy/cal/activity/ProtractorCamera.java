/*
 * A TextureView that opens camera 0 through the android.hardware.Camera API once its surface
 * exists, and streams the preview into it rotated 90 degrees. The surface callbacks drive its
 * lifecycle: availability opens and starts the camera, destruction calls releaseMirror, and every
 * drawn frame sets frameReady. The camera's preview size, with width and height swapped, supplies
 * the aspect ratio that onMeasure keeps.
 */
package ej.easyjoy.cal.activity;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.Toast;

import ej.easyjoy.cal.constant.ViewUtils;

import java.io.IOException;
import java.util.List;

public class ProtractorCamera extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * Set by the first drawn frame and cleared again by releaseMirror.
     */
    private boolean frameReady = false;
    private Camera mCamera = null;

    private boolean isPreView = false;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private boolean flashOn = false;
    /**
     * Preview aspect ratio with width and height swapped to match the 90-degree display; while
     * either value is 0, onMeasure keeps the size it is given.
     */
    private int mRatioWidth = 0;
    private int mRatioHeight = 0;

    public ProtractorCamera(Context context) {
        super(context);
        this.context = context;
        setSurfaceTextureListener(this);
    }

    /**
     * Sets continuous-video focus whenever the camera reports a list of focus modes, then commits
     * the parameters.
     */
    private void autoDuijiao() {
        if (null == mCamera) {
            return;
        }
        Camera.Parameters param = mCamera.getParameters();
        List<String> focusModes = param.getSupportedFocusModes();
        if (focusModes != null) {
            for (String mode : focusModes) {
                mode.contains("continuous-video");
                param.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
        }
        mCamera.setParameters(param);
    }

    /**
     * Sets the "rotation" parameter to 270 degrees; this affects captured pictures, not the
     * on-screen preview.
     */
    private void setPicRotation() {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.set("rotation", 90 + 180);
        mCamera.setParameters(parameters);
    }

    /**
     * Exceptions are printed and swallowed, so isPreView stays false when startPreview throws.
     */
    private void startPreView90() {
        try {
            mCamera.setDisplayOrientation(90);
            autoDuijiao();
            setPicRotation();
            mCamera.startPreview();
            isPreView = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过对比得到与宽高比最接近的尺寸（如果有相同尺寸，优先选择）
     *
     * @param surfaceWidth      需要被进行对比的原宽
     * @param surfaceHeight 需要被进行对比的原高
     * @return 得到与原宽高比例最接近的尺寸
     */
    protected Camera.Size getCloselyPreSize(int surfaceWidth, int surfaceHeight) {
        // An equal pixel count wins at once. It compares area only, so a 1920x1080 size matches a
        // 1080x1920 surface.
        List<Camera.Size> supportedList = mCamera.getParameters().getSupportedPreviewSizes();
        for (Camera.Size size : supportedList) {
            if (size.width * size.height == surfaceWidth * surfaceHeight) {
                return size;
            }
        }
        // 需要宽高比例
        float reqRatio = ((float) surfaceWidth) / surfaceHeight;

        float curRatio;
        float deltaRatio;
        float deltaRatioMin = Float.MAX_VALUE;
        Camera.Size retSize = null;
        for (Camera.Size size : supportedList) {
            // Compares size height over width against surface width over height, matching
            // landscape camera sizes to a portrait surface. For example, a 720x1280 surface gives
            // 0.5625, and a 1920x1080 size also gives 0.5625, a delta of 0.
            curRatio = (float) (size.height) / (float) (size.width);
            deltaRatio = Math.abs(reqRatio - curRatio);
            // The strict less-than keeps the first size among sizes with equal deltas.
            if (deltaRatio < deltaRatioMin) {
                deltaRatioMin = deltaRatio;
                retSize = size;
                Log.i("MirrorOne", "----deltaRatioMin = " + deltaRatioMin);
            }
        }
        Log.e("555555", "preSize=" + retSize.width + "x" + retSize.height);
        return retSize;
    }

    /**
     * Opens camera 0 when none is held. Otherwise it releases the current camera and calls itself
     * once more, now with mCamera null. The width and height arguments are not used.
     */
    public void initCamera(SurfaceTexture texture, int width, int height) {
        if (mCamera == null) {
            int count = Camera.getNumberOfCameras();
            try {
                mCamera = Camera.open(0);
                // The swapped preview size becomes the ratio, and requestLayout makes onMeasure
                // apply it.
                Camera.Size size = mCamera.getParameters().getPreviewSize();
                mRatioWidth = size.height;
                mRatioHeight = size.width;
                requestLayout();
                try {
                    mCamera.setPreviewTexture(texture);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                startPreView90();
                Log.i("", "--init--");
                // Calls startPreview again 160 ms later if a camera is still held; releaseMirror
                // removes this pending callback.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mCamera != null) {
                            mCamera.startPreview();
                            isPreView = true;
                        }
                    }
                }, 160);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            releaseMirror();
            initCamera(texture, width, height);
        }
    }

    public boolean isFrameReady() {
        return frameReady;
    }

    public boolean isPreView() {
        return isPreView;
    }

    /**
     * Grows the view to keep the preview ratio while covering the given box. With a 1080x1920 box
     * and ratio 1080:1440, the test 1080 > 1920*1080/1440 = 1440 fails, so the size becomes
     * 1440x1920.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (mRatioWidth == 0 || mRatioHeight == 0) {
            setMeasuredDimension(width, height);
        } else {
            if (width > height * mRatioWidth / mRatioHeight) {
                setMeasuredDimension(width, width * mRatioHeight / mRatioWidth);
            } else {
                setMeasuredDimension(height * mRatioWidth / mRatioHeight, height);
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        initCamera(surface, width, height);
        Log.i("MirrorOne", "onSurfaceTextureAvailable");
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        releaseMirror();
        Log.i("MirrorOne", "onSurfaceTextureDestroyed");
        // Returning true lets TextureView release the SurfaceTexture itself, since the camera has
        // already let go of it.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Log.i("MirrorOne", "onSurfaceTextureSizeChanged");
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        frameReady = true;
        Log.i("MirrorOne", "onSurfaceTextureUpdated");
    }

    /**
     * Clears mCamera before touching the camera, so a repeated call returns early. It also cancels
     * the pending delayed restart, and release runs in finally even when stopPreview throws.
     */
    public void releaseMirror() {
        frameReady = false;
        isPreView = false;
        handler.removeCallbacksAndMessages(null);
        Camera temp = mCamera;
        mCamera = null;
        if (temp == null) {
            return;
        }
        try {
            temp.stopPreview();
        } catch (RuntimeException e) {
            Log.w("CameraPreview", "Unable to stop preview", e);
        } finally {
            try {
                temp.release();
            } catch (RuntimeException e) {
                Log.w("CameraPreview", "Unable to release camera", e);
            }
        }
    }

    /**
     * Switches between torch and off, but only while a camera is held and marked as previewing. A
     * device that reports no flash modes gets a toast instead. flashOn flips before setParameters
     * is attempted.
     */
    public void setFlashLight() {
        if (mCamera == null) {
            return;
        }
        if (!isPreView) {
            return;
        }

        Camera.Parameters mParameters;
        mParameters = mCamera.getParameters();
        if (mParameters == null) {
            return;
        }
        List<String> flashModes = mParameters.getSupportedFlashModes();
        if (flashModes == null) {
            Toast toast = Toast.makeText(context, "您的手机没有闪光灯", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.TOP, 0, ViewUtils.INSTANCE.getMaxHeight(context) / 4);
            toast.show();
            return;
        }
        try {
            if (flashOn) {
                flashOn = false;
                mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                mCamera.setParameters(mParameters);
            } else {
                flashOn = true;
                mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                mCamera.setParameters(mParameters);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startPreView() {
        if (!isPreView) {
            if (mCamera != null) {
                try {
                    mCamera.startPreview();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            isPreView = true;
        }
    }

    /**
     * Stops the camera only when the preview is marked as running, then clears the mark.
     */
    public void stopPreView() {
        if (isPreView) {
            if (mCamera != null) {
                mCamera.stopPreview();
            }
            isPreView = false;
        }
    }
}
