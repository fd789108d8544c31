/*
 * Shows the front camera's live preview in a TextureView through the legacy Camera API and adds
 * controls for brightness, exposure, zoom, torch and face detection. When the surface texture
 * becomes available, initCamera opens the camera, sizes the view to the preview's aspect ratio,
 * starts a 90-degree preview, reapplies the stored brightness and zoom values and schedules a
 * second preview start, while face detection is scheduled separately 1.5 s later. All delayed work
 * is posted on one main-looper handler, so releaseMirror can cancel it when the surface goes away.
 * Detected faces are mapped from camera coordinates into view pixels before they reach the
 * registered FaceListener.
 */
package ej.easyjoy.easymirror.view;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.Toast;

import ej.easyjoy.easymirror.MirrorManager;
import ej.easyjoy.easymirror.R;
import ej.easyjoy.cal.constant.ViewUtils;
import ej.easyjoy.mirror.MirrorInterface;

import java.io.IOException;
import java.util.List;

public class MirrorOne extends TextureView implements TextureView.SurfaceTextureListener, MirrorInterface {

    /**
     * Set on every texture update and cleared on release, so it reports whether a frame has been
     * drawn since the camera was last opened.
     */
    private boolean frameReady = false;
    private Camera mCamera = null;
    /**
     * setFlashLight does nothing while this is false, and startPreView and stopPreView check it so
     * they do not repeat a start or stop.
     */
    private boolean isPreView = false;
    private int mDisplayOrientation = 0;
    /**
     * Every delayed task (the second preview start and face detection) goes through this handler,
     * which lets releaseMirror drop them all with one call.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The preview size is stored swapped (height, width) because the display is rotated 90
     * degrees; a zero in either field makes onMeasure use the full measured size.
     */
    int mRatioWidth = 0;
    int mRatioHeight = 0;

    public MirrorOne(Context context) {
        super(context);
        this.context = context;
        setSurfaceTextureListener(this);
    }

    private Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
        }
    };

    /**
     * 相机自动对焦
     */
    private void autoDuijiao() {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();// 获取camera参数

        List<String> focusModes = parameters.getSupportedFocusModes();// 获取所有支持的聚焦模式
        // 判断当前相机是否支持该聚焦模式
        if (focusModes != null) {
            // Every supported mode is checked, and any mode containing "continuous-video" is
            // selected; if none matches, the parameters are written back unchanged.
            for (String mode : focusModes) {
                if (mode.contains("continuous-video")) { // 判断支持聚焦模式的类型 ：CAF（持续对焦）
                    parameters.setFocusMode("continuous-video"); // 设置parameter的聚焦模式
                }
            }
        }
        mCamera.setParameters(parameters); // 将配置好的parameter设置给camera
    }

    /**
     * 设置生成图片的方向
     */
    private void setPicRotation() {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();// 获取camera参数

        // Writes the raw "rotation" key, which sets the orientation of captured JPEG pictures to
        // 270 degrees; the on-screen preview is not affected.
        parameters.set("rotation", 270);

        mCamera.setParameters(parameters);// 刷新
    }


    /**
     * 获取最接近当前视图的预览尺寸
     */
    protected Camera.Size getCloselyPreSize(int width, int height) {
        // Needs an open camera. The first pass returns a size with the same pixel area, so a
        // 720x1280 view accepts 1280x720. Otherwise it compares the view's width/height with each
        // size's height/width: a 1080x1920 view (0.5625) matches 1920x1080 (1080/1920 = 0.5625)
        // with delta 0. On ties the first size is kept, and an empty list gives null.
        List<Camera.Size> pictureSizeList = mCamera.getParameters().getSupportedPreviewSizes();

        Camera.Size largestPreviewSize = null;
        for (Camera.Size size : pictureSizeList) {
            if (size.width * size.height == width * height) {
                //首先找图像的尺寸和视图的尺寸一样的。
                return size;
            }
        }

        float reqRatio = ((float) width) / height;
        float curRatio, deltaRatio;
        float deltaRatioMin = Float.MAX_VALUE;
        for (Camera.Size size : pictureSizeList) {

            curRatio = ((float) size.height) / size.width;
            deltaRatio = Math.abs(reqRatio - curRatio);

            if (deltaRatio < deltaRatioMin) {
                deltaRatioMin = deltaRatio;
                largestPreviewSize = size;
            }
        }

        return largestPreviewSize;

    }

    /**
     * Zoom progress in percent, kept so that initCamera can reapply it after the camera is
     * reopened.
     */
    private int scaleProgress = 0;

    /**
     * 获取缩放进度
     */
    public int getScaleProgress() {
        return scaleProgress;
    }

    /**
     * Brightness in percent, default 50, reapplied by initCamera to every newly opened camera.
     */
    private int value = 50;

    public int getLightValue() {
        return value;
    }

    /**
     * If a camera is already open it is released first and the method calls itself once; after the
     * release mCamera is null, so the recursion goes no further. Exceptions are printed and not
     * rethrown.
     */
    public void initCamera(SurfaceTexture surface, int width, int height) {
        if (mCamera == null) {
            try {
                mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);

                Camera.Parameters parameters = mCamera.getParameters();
                // The camera's default preview size is used as it stands; requestLayout makes
                // onMeasure take the new ratio.
                Camera.Size previewSize = parameters.getPreviewSize();
                mRatioWidth = previewSize.height;
                mRatioHeight = previewSize.width;
                requestLayout();

                try {
                    mCamera.setPreviewTexture(surface);
                    // NV21 uses 12 bits per pixel, so a 640x480 preview needs 640*480*12/8 =
                    // 460800 bytes; a single buffer is queued.
                    int bufferSize = previewSize.width * previewSize.height
                            * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8;
                    // 添加缓冲区，减少频繁的创建销毁
                    mCamera.addCallbackBuffer(new byte[bufferSize]);
                    mCamera.setPreviewCallbackWithBuffer(previewCallback);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Brightness and zoom are applied after the preview has started and use the stored
                // values, so user settings survive a reopen.
                startPreView90();
                // 设置默认参数
                lightMirror(value);
                scaleMirror(scaleProgress);
                // 延迟后再次开启预览
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mCamera != null) {
                            try {
                                mCamera.startPreview();
                                isPreView = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, 160);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            releaseMirror();
            initCamera(surface, width, height);
        }

    }

    public boolean isFrameReady() {
        return frameReady;
    }


    public boolean isPreView() {
        return isPreView;
    }

    /**
     * Returns false whenever getParameters throws, which includes the case where no camera is
     * open.
     */
    public boolean isSupportZoom() {
        boolean isSupport = true;
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            isSupport = parameters.isZoomSupported();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return isSupport;
    }

    /**
     * 调节亮度
     */
    @Override
    public void lightMirror(int value) {
        this.value = value;
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            int max = parameters.getMaxExposureCompensation();
            int min = parameters.getMinExposureCompensation();
            if (max == 0) {
                return;
            }
            parameters.setExposureCompensation(min + (max - min) * value / 100);
            mCamera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Context context;

    /**
     * Keeps the preview ratio and grows the view until both dimensions are covered, which can
     * exceed the given size. For a 1280x720 preview (ratio 720:1280) and a 1080x1800 spec,
     * 1800*720/1280 = 1012 is below 1080, so the view measures 1080 x 1920.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (0 == mRatioWidth || 0 == mRatioHeight) {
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
        startDetectFace();
    }

    private boolean flashOn = false;

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    /**
     * 销毁之前调用
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        releaseMirror();
        return true;
    }

    /**
     * 更新的时候调用
     */
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        frameReady = true;
    }

    @Override
    public void takePic() {
    }

    @Override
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

    @Override
    public void scaleMirror(int progress) {
        if (mCamera == null) {
            return;
        }
        this.scaleProgress = progress;
        if (isSupportZoom()) {
            try {
                Camera.Parameters parameters = mCamera.getParameters();
                int zoom = parameters.getMaxZoom();
                Log.i("MirrorOne", "MAX:" + zoom);
                if (zoom == 0) {
                    return;
                }
                parameters.setZoom(progress * zoom / 100);
                mCamera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("MirrorOne", "--------the phone not support zoom");
        }
    }

    /**
     * 切换闪光灯（手电筒模式）
     */
    public void setFlashLight() {
        if (mCamera == null) {
            return;
        }
        if (!isPreView) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        if (parameters == null) {
            return;
        }
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashModes == null) {
            Toast toast = Toast.makeText(context, context.getResources().getString(R.string.no_flash_led), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 0, ViewUtils.INSTANCE.getMaxHeight(context) / 4);
            toast.show();
            return;
        }
        // 在关闭和手电筒模式（常亮）之间切换
        try {
            if (flashOn) {
                flashOn = false;
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);// 关闭
                mCamera.setParameters(parameters);
            } else {
                flashOn = true;
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);// 开启
                mCamera.setParameters(parameters);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private FaceListener faceListener;

    /**
     * returnFaces receives faces already mapped into view pixels; returnEyePoint receives the
     * first face's eyes as {x, y} arrays in the same space.
     */
    public interface FaceListener {

        void returnFaces(Camera.Face[] faces);

        void returnEyePoint(float[] src, float[] dst);
    }

    public void setFaceListener(FaceListener faceListener) {
        this.faceListener = faceListener;
    }

    /**
     * Runs 1500 ms later and returns early if the camera is gone or reports no face support. Faces
     * are forwarded only while a listener is set and MirrorManager's face check is enabled. Each
     * call posts a new task.
     */
    private void startDetectFace() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mCamera == null) {
                    return;
                }
                Camera.Parameters parameters = mCamera.getParameters(); //获得Camera的参数
                int numberOfFaceDetected = parameters.getMaxNumDetectedFaces();    //得到最多设备可以检测的最多的人脸数量
                if (numberOfFaceDetected <= 0) {
                    return;
                }
                try {
                    mCamera.setFaceDetectionListener(new Camera.FaceDetectionListener() {
                        @Override
                        public void onFaceDetection(Camera.Face[] faces, Camera camera) {
                            if (faceListener != null && MirrorManager.getInstance(context).isFaceCheck()) {
                                faces = transForm(faces);
                                faceListener.returnFaces(faces);
                            }
                        }
                    });
                    mCamera.startFaceDetection();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1500);
    }

    /**
     * Face coordinates run from -1000 to 1000 on each axis. The matrix mirrors x for the front
     * camera, rotates by the display orientation, scales 2000 units to the view size and moves the
     * origin to the centre. With orientation 90 and width 1080, camera point (1000, 0) becomes
     * (-1000, 0), then (0, -1000), then (0, -height/2), then (540, 0), the top centre. Rectangles
     * are changed in place, and the same array is returned.
     */
    public Camera.Face[] transForm(Camera.Face[] faces) {
        Matrix matrix = new Matrix();
        matrix.setScale(-1, 1);
        matrix.postRotate(mDisplayOrientation);
        matrix.postScale(getWidth() / 2000f, getHeight() / 2000f);
        matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        int index = 0;
        for (Camera.Face face : faces) {
            RectF rectF = new RectF(face.rect);
            RectF dst = new RectF(0, 0, 0, 0);
            matrix.mapRect(dst, rectF);
            face.rect.left = (int) dst.left;
            face.rect.top = (int) dst.top;
            face.rect.right = (int) dst.right;
            face.rect.bottom = (int) dst.bottom;
            // Eye points are reported only for the first face, and only when both eyes are
            // present.
            if (index == 0) {
                Point p1 = face.leftEye;
                Point p2 = face.rightEye;
                if (p1 != null && p2 != null) {
                    float[] leftEyePoint = new float[]{p1.x, p1.y};
                    float[] dstLeft = new float[]{0, 0};
                    float[] rightEyePoint = new float[]{p2.x, p2.y};
                    float[] dstRight = new float[]{0, 0};
                    matrix.mapPoints(dstLeft, leftEyePoint);
                    matrix.mapPoints(dstRight, rightEyePoint);
                    if (faceListener != null) {
                        faceListener.returnEyePoint(dstLeft, dstRight);
                    }
                }
            }
            index++;
        }
        return faces;
    }

    /**
     * 开始预览，需要90度
     */
    private void startPreView90() {
        try {
            mDisplayOrientation = 90;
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
     * Starting the preview also schedules face detection again. isPreView is set true even when no
     * camera is open.
     */
    public void startPreView() {
        if (!isPreView && (mCamera != null)) {
            try {
                mCamera.startPreview();
                startDetectFace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        isPreView = true;
    }

    /**
     * The flag is cleared even when no camera is open, so a later startPreView will try to start
     * again.
     */
    public void stopPreView() {
        if (isPreView && (mCamera != null)) {
            mCamera.stopPreview();
        }
        isPreView = false;
    }

    /**
     * 调节曝光度
     */
    @Override
    public void exposureMirror(int progress) {
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            int max = parameters.getMaxExposureCompensation();
            Log.i("MirrorOne", "MAX:" + max);
            if (max == 0) {
                return;
            }
            parameters.setExposureCompensation(progress * max / 100);
            mCamera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
