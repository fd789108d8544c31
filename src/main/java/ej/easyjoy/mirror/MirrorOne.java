/*
 * Shows a live preview from camera id 1 inside a TextureView and offers controls for zoom,
 * exposure brightness, torch and pausing the preview. The surface-available callback drives
 * initCamera. It opens the camera, picks a preview size close to the surface shape and binds the
 * texture. It then starts the preview rotated 90 degrees and reapplies the last stored brightness
 * and zoom. Surface destruction releases the camera. mCamera and isPreView are shared by every
 * method, and the controls reach the hardware only after initCamera has opened a camera; until
 * then they return early or catch the resulting exception.
 */
package ej.easyjoy.mirror;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.TextureView;
import android.widget.Toast;

import ej.easyjoy.wxpay.cn.R;

import java.io.IOException;
import java.util.List;

public class MirrorOne extends TextureView implements TextureView.SurfaceTextureListener, MirrorInterface {

    /**
     * Null whenever no camera is open; releaseMirror resets it so that the next initCamera opens a
     * fresh one.
     */
    private Camera mCamera;
    /**
     * Tracks whether this class started the preview; stopPreView uses it to skip stopping an idle
     * preview, and setFlashLight refuses to act while it is false.
     */
    private boolean isPreView;
    private Handler handler;

    /**
     * Last zoom and brightness percentages, on the 0 to 100 scale used by scaleMirror and
     * lightMirror, reapplied by each initCamera so a reopened camera keeps them; value starts at
     * the midpoint of the exposure range.
     */
    private int scale = 0;
    private int value = 50;

    /**
     * Remembers the torch state because setFlashLight toggles rather than setting an explicit
     * mode.
     */
    private boolean flashOn;
    private Context context;


    public MirrorOne(Context context) {
        super(context);
        setSurfaceTextureListener(this);
        mCamera = null;
        isPreView = false;
        // Bound to the main looper so the delayed preview restart in initCamera runs on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper());
        flashOn = false;
        this.context = context;
    }


    /**
     * TextureView回调接口
     */
    @Override
    public void onSurfaceTextureAvailable(final SurfaceTexture surface, final int width, final int height) {
        // The surface size is passed on so initCamera can choose the preview size closest to it.
        initCamera(surface, width, height);
        Log.i(MirrorOne.class.getSimpleName(), "onSurfaceTextureAvailable");
    }

    /**
     * TextureView回调接口
     */
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Log.i(MirrorOne.class.getSimpleName(), "onSurfaceTextureSizeChanged");
    }

    /**
     * TextureView回调接口
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        releaseMirror();
        Log.i(MirrorOne.class.getSimpleName(), "onSurfaceTextureDestroyed");
        return false;
    }

    /**
     * TextureView回调接口
     */
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        Log.i(MirrorOne.class.getSimpleName(), "onSurfaceTextureUpdated");
    }

    /**
     * 通过对比得到与宽高比最接近的尺寸（如果有相同尺寸，优先选择）
     * @return 得到与原宽高比例最接近的尺寸
     */
    protected Camera.Size getCloselyPreSize(int surfaceWidth, int surfaceHeight) {

        // Needs an open camera. The first pass returns a size with exactly the surface's pixel
        // count; e.g. a 1080x1920 surface matches a 1920x1080 size, both 2073600 pixels, whatever
        // the orientation.
        List<Camera.Size> preSizeList = mCamera.getParameters().getSupportedPreviewSizes();
        for (Camera.Size ppsfv : preSizeList) {
            if (ppsfv.width * ppsfv.height == surfaceWidth * surfaceHeight) {
                return ppsfv;
            }
        }

        // 得到与传入的宽高比最接近的size
        float reqRatio = ((float) surfaceWidth) / surfaceHeight;
        Log.i(MirrorOne.class.getSimpleName(), "----reqRatio = " + reqRatio);
        float curRatio, deltaRatio;
        float deltaRatioMin = Float.MAX_VALUE;
        Camera.Size retSize = null;
        for (Camera.Size size : preSizeList) {
            // The camera size is taken as height over width to compare with the surface's width
            // over height. E.g. surface 1080x1920 gives 0.5625, and size 1280x720 gives 720/1280 =
            // 0.5625, a delta of 0. The strict comparison keeps the first size among ties, and the
            // result is null only for an empty list.
            curRatio = ((float) size.height) / size.width;
            deltaRatio = Math.abs(reqRatio - curRatio);
            if (deltaRatio < deltaRatioMin) {
                deltaRatioMin = deltaRatio;
                retSize = size;
                Log.i(MirrorOne.class.getSimpleName(), "----deltaRatioMin = " + deltaRatioMin);
            }
        }
        return retSize;
    }

    /**
     * 1.初始化摄像头 2.自动对焦 3.设置摄像头参数 4.展示摄像头数据
     */
    public void initCamera(final SurfaceTexture surface, int width, int height) {
        // When a camera is already open the else branch releases it and recurses; release nulls
        // mCamera, so the recursive call takes this branch exactly once.
        if (mCamera == null) {
            // 开启相机
            Camera.getNumberOfCameras();
            try {
                // If opening throws, the outer catch leaves mCamera null and none of the later
                // setup runs.
                mCamera = Camera.open(1);
                Log.i(MirrorOne.class.getSimpleName(), "initCamera");
                // 设置相机内容

                Camera.Size closelyPreSize = getCloselyPreSize(width, height);
                // With no size found, the camera keeps its default preview size.
                if (null != closelyPreSize) {
                    Camera.Parameters params = mCamera.getParameters();
                    // PreviewSize
                    int w = closelyPreSize.width;
                    int h = closelyPreSize.height;
                    params.setPreviewSize(w, h);
                    mCamera.setParameters(params);

                }

                try {
                    // A failure to bind the texture is only logged; setup continues with the
                    // preview start.
                    mCamera.setPreviewTexture(surface);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Brightness and zoom are applied after the preview starts, reusing the stored
                // value and scale.
                startPreView90();

                //调整亮度
                lightMirror(value);
                //调整图片大小
                scaleMirror(scale);

                Log.i("", "--init--");

                // 延迟160毫秒再次开启预览
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The null check covers a camera released during the 160 ms delay, for
                        // example when the surface is destroyed first.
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
            // 先释放相机
            releaseMirror();
            // 重新初始化摄像头
            initCamera(surface, width, height);
        }
    }

    /**
     * 设置90度显示方向、对焦和旋转后开始预览
     */
    private void startPreView90() {

        try {
            // Orientation, focus mode and picture rotation are all set before startPreview; if any
            // step throws, isPreView is left unchanged.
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
     * 停止预览
     */
    public void stopPreView() {
        // The flag is cleared even when no camera is open.
        if (isPreView && mCamera != null) {
            mCamera.stopPreview();
        }
        isPreView = false;
    }

    /**
     * 开始预览
     */
    public void startPreView() {
        // The flag becomes true even when no camera is open or startPreview throws.
        if (!isPreView && mCamera != null) {
            try {
                mCamera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        isPreView = true;
    }

    /**
     * 预览状态
     */
    public boolean isPreView() {
        return isPreView;
    }

    /**
     * 自动对焦
     */
    @SuppressLint("InlinedApi")
    private void autoDuijiao() {
        if (null == mCamera) {
            return;
        }
        Camera.Parameters params = mCamera.getParameters();
        List<String> focusModes = params.getSupportedFocusModes();
        if (focusModes != null) {
            for (String mode : focusModes) {
                mode.contains("continuous-video");
                params.setFocusMode("continuous-video");
            }
        }
        mCamera.setParameters(params);
    }

    /**
     * 旋转图片
     */
    private void setPicRotation() {
        if (null == mCamera) {
            return;
        }
        Camera.Parameters params = mCamera.getParameters();
        // The "rotation" parameter sets the rotation recorded for captured pictures, here 270
        // degrees; it does not turn the preview, which setDisplayOrientation handles.
        params.set("rotation", 270);
        mCamera.setParameters(params);
    }

    //判断镜头是否支持缩放功能
    public boolean isSupportZoom(){
        try {
            // Any exception, including one from an absent camera, is reported as no zoom support.
            return mCamera.getParameters().isZoomSupported();
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    //放大或缩小
    @Override
    public void scaleMirror(int pro) {

        // Returns before storing scale, so a zoom requested with no camera open is not remembered.
        if(mCamera == null){
            return;
        }
        scale = pro;
        //需要判断硬件是否支持缩放
        if(isSupportZoom()){
            try {
                Camera.Parameters parameters = mCamera.getParameters();
                int max = parameters.getMaxZoom();
                Log.i(MirrorOne.class.getSimpleName(), "MAX:" + max);
                // A maximum of 0 means the camera has no zoom steps.
                if (max == 0) {
                    return;
                }
                // Maps the percentage onto zoom steps with integer division, e.g. max 60 and pro
                // 50 give 30, pro 33 gives 19, and pro 100 gives the full 60.
                int setvalue = max * pro / 100;
                parameters.setZoom(setvalue);
                mCamera.setParameters(parameters);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else{
            Log.e(MirrorOne.class.getSimpleName(), "--------the phone not support zoom");
        }
    }

    public int getLightValue() {
        return value;
    }

    public void setFlashLight() {
        if(mCamera == null){
            return;
        }
        if(!isPreView){
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        if(parameters == null){
            return;
        }
        // A null list means the camera reports no flash modes, so the user is told with a toast
        // instead.
        if(parameters.getSupportedFlashModes() == null){
            Log.e(MirrorOne.class.getSimpleName(), "--------------没有前置闪光灯--------------");
            Toast.makeText(context, context.getResources().getString(R.string.no_flash_led), Toast.LENGTH_SHORT).show();
            return;
        }//不支持则不设置
        try {
            // Alternates between "torch", which keeps the light on, and "off"; the flag is flipped
            // before the parameters are written.
            if (flashOn) {
                flashOn = false;
                parameters.setFlashMode("off");
                mCamera.setParameters(parameters);

            } else {
                flashOn = true;
                parameters.setFlashMode("torch");
                mCamera.setParameters(parameters);

            }
        }catch (Exception e){
            Log.e(MirrorOne.class.getSimpleName(), "--------------设置失败--------------");
            e.printStackTrace();
        }
    }

    @Override
    public void takePic() {

    }

    //调整亮度
    @Override
    public void lightMirror(int pro) {
        // Stored before touching the camera so initCamera can reapply it; with no camera open the
        // access throws and is caught after the value is saved.
        value = pro;
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            int max = parameters.getMaxExposureCompensation();
            int min = parameters.getMinExposureCompensation();
            // A maximum of 0 means the camera offers no exposure compensation.
            if (max == 0) {
                return;
            }
            // Maps 0 to 100 onto the whole min to max range, e.g. min -12 and max 12: pro 0 gives
            // -12, pro 50 gives 24*50/100-12 = 0, pro 100 gives 12.
            int setvalue = (max - min) * pro / 100 + min;
            parameters.setExposureCompensation(setvalue);
            mCamera.setParameters(parameters);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void exposureMirror(int pro) {
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            int max = parameters.getMaxExposureCompensation();
            Log.i(MirrorOne.class.getSimpleName(), "MAX:" + max);
            if (max == 0) {
                return;
            }
            // Unlike lightMirror, maps only onto 0 to max and stores nothing, e.g. max 12 and pro
            // 50 give 6, so pro values from 0 to 100 never give a negative compensation.
            int setvalue = max * pro / 100;
            parameters.setExposureCompensation(setvalue);
            mCamera.setParameters(parameters);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 停止预览同时释放Camera资源
     */
    @Override
    public void releaseMirror() {
        // 停止照相机的预览并释放
        if (mCamera != null) {
            // The preview is stopped before release, and nulling the field lets initCamera open
            // again while later controls return early.
            mCamera.stopPreview();
            isPreView = false;
            mCamera.release();
            mCamera = null;
        }
    }

}
