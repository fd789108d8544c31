/*
 * Shows a bubble level: it listens to the accelerometer and magnetometer, turns their latest
 * readings into pitch and roll in degrees, and sends them to three places. The two text views show
 * the angles to one decimal, the round LevelView draws a bubble offset by both angles, and four
 * ImageView cursors slide along two horizontal and two vertical tracks. A tilt within ±0.5° on an
 * axis swaps the cursor image for that axis, and within ±0.5° on both axes marks the round view as
 * centred. Sensor listeners, view bitmaps and the banner ad are set up in onCreate and released in
 * onDestroy.
 */
package ej.easyjoy.gradienter;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.base.BaseModuleActivity;
import ej.easyjoy.cal.constant.Tools;
import ej.easyjoy.cal.constant.ViewUtils;
import ej.easyjoy.common.newAd.AdListener;
import ej.easyjoy.common.newAd.AdManager;
import ej.easyjoy.common.newAd.BannerAd;
import ej.easyjoy.wxpay.cn.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class LevelActivity extends BaseModuleActivity implements SensorEventListener {

    private TextView levelTextX;
    private TextView levelTextY;
    private SensorManager sensorManager;
    /**
     * Locale.US fixes '.' as the decimal separator, so the strings it makes can be parsed back
     * with Float.valueOf in onSensorChanged.
     */
    private DecimalFormat ddf1 = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
    private LevelView levelView;
    private ImageView cursorW, cursorH, cursorWTwo, cursorHTwo;
    private int mMarginTop = 0;
    private int mMarginLeft = 0;
    private BannerAd mBannerAd = null;

    /**
     * Both arrays hold zeros until their sensor's first event, after which each event replaces the
     * whole array with a copy.
     */
    float[] accValues = new float[3];   //加速度传感器数据
    float[] magValues = new float[3]; //地磁传感器数据
    float[] rotationMatrix = new float[9];
    float[] orientation = new float[3]; //返回值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHideMainBanner(true);
        super.onCreate(savedInstanceState);
        setModuleContentView(LayoutInflater.from(this).inflate(R.layout.activity_level, null));
        setModuleTitle(getString(R.string.level_instrument));
        levelTextX = findViewById(R.id.level_text_x);
        levelTextY = findViewById(R.id.level_text_y);
        levelView = findViewById(R.id.level_view);

        FrameLayout wLayout = findViewById(R.id.cursor_move_w_layout);
        FrameLayout hLayout = findViewById(R.id.cursor_move_h_layout);
        FrameLayout wLayoutTwo = findViewById(R.id.cursor_move_w_layout_two);
        FrameLayout hLayoutTwo = findViewById(R.id.cursor_move_h_layout_two);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) levelView.getLayoutParams();
        // The round view is made square, two thirds of the width that ViewUtils reports.
        layoutParams.height = layoutParams.width = ViewUtils.INSTANCE.getMaxWidth(this) * 2 / 3;
        levelView.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams wLayoutParams = (LinearLayout.LayoutParams) wLayout.getLayoutParams();
        // This width must equal LevelView's cursorMoveLong, which uses the same formula, because
        // moveWCursor maps tilt onto that length.
        wLayoutParams.width = ViewUtils.INSTANCE.getMaxWidth(this) - Tools.dip2px(this, 50);
        wLayout.setLayoutParams(wLayoutParams);

        LinearLayout.LayoutParams wLayoutTwoParams = (LinearLayout.LayoutParams) wLayoutTwo.getLayoutParams();
        wLayoutTwoParams.width = ViewUtils.INSTANCE.getMaxWidth(this) - Tools.dip2px(this, 50);
        wLayoutTwo.setLayoutParams(wLayoutTwoParams);

        FrameLayout.LayoutParams hLayoutParams = (FrameLayout.LayoutParams) hLayout.getLayoutParams();
        // This height must equal LevelView's cursorYMoveLong, the length moveHCursor maps tilt
        // onto.
        hLayoutParams.height = ViewUtils.INSTANCE.getMaxHeight(this) - Tools.dip2px(this, 200);
        hLayout.setLayoutParams(hLayoutParams);

        FrameLayout.LayoutParams hLayoutTwoParams = (FrameLayout.LayoutParams) hLayoutTwo.getLayoutParams();
        hLayoutTwoParams.height = ViewUtils.INSTANCE.getMaxHeight(this) - Tools.dip2px(this, 200);
        hLayoutTwo.setLayoutParams(hLayoutTwoParams);

        cursorW = new ImageView(this);
        cursorW.setImageResource(R.drawable.level_cursor);
        // Each cursor is a square of side 2 * cursorR, so subtracting cursorR from a margin
        // centres it on a point.
        FrameLayout.LayoutParams wCursorParams = new FrameLayout.LayoutParams(levelView.getCursorR() * 2, levelView.getCursorR() * 2);
        wCursorParams.gravity = Gravity.CENTER_VERTICAL;
        cursorW.setLayoutParams(wCursorParams);
        wLayout.addView(cursorW);

        cursorWTwo = new ImageView(this);
        cursorWTwo.setImageResource(R.drawable.level_cursor);
        FrameLayout.LayoutParams wCursorTwoParams = new FrameLayout.LayoutParams(levelView.getCursorR() * 2, levelView.getCursorR() * 2);
        wCursorTwoParams.gravity = Gravity.CENTER_VERTICAL;
        cursorWTwo.setLayoutParams(wCursorTwoParams);
        wLayoutTwo.addView(cursorWTwo);

        cursorH = new ImageView(this);
        cursorH.setImageResource(R.drawable.level_cursor);
        FrameLayout.LayoutParams hCursorParams = new FrameLayout.LayoutParams(levelView.getCursorR() * 2, levelView.getCursorR() * 2);
        hCursorParams.gravity = Gravity.CENTER_HORIZONTAL;
        cursorH.setLayoutParams(hCursorParams);
        hLayout.addView(cursorH);

        cursorHTwo = new ImageView(this);
        cursorHTwo.setImageResource(R.drawable.level_cursor);
        FrameLayout.LayoutParams hCursorTwoParams = new FrameLayout.LayoutParams(levelView.getCursorR() * 2, levelView.getCursorR() * 2);
        hCursorTwoParams.gravity = Gravity.CENTER_HORIZONTAL;
        cursorHTwo.setLayoutParams(hCursorTwoParams);
        hLayoutTwo.addView(cursorHTwo);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Log.e("333333", "sensorManager=" + sensorManager);
        // With no sensor service the method ends here, so no listener is registered and the banner
        // ad is never requested.
        if (sensorManager == null) {
            return;
        }

    /*
     * TYPE_GRAVITY + TYPE_GEOMAGNETIC_FIELD 或 TYPE_ACCELEROMETER +
     * TYPE_GEOMAGNETIC_FILED能够测算出旋转矩阵
     */
        //由加速度传感器估算设备方向
        Sensor accSensor = sensorManager
                .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        //注册事件
        sensorManager.registerListener(this, accSensor,
                SensorManager.SENSOR_DELAY_UI);
        //由地磁场传感器估算设备方向
        Sensor magSensor = sensorManager
                .getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        //注册事件
        sensorManager.registerListener(this, magSensor,
                SensorManager.SENSOR_DELAY_UI);

        // The listener hides the whole banner container when the ad is closed or fails, so it
        // takes no space.
        LinearLayout bannerGroup = findViewById(R.id.banner_group);
        mBannerAd = AdManager.Companion.getInstance().showQQBannerAd(this, bannerGroup, "YOUR_BANNER_POS_ID", new AdListener() {
            @Override
            public void adClose() {
                super.adClose();
                bannerGroup.setVisibility(View.GONE);
            }

            @Override
            public void adError(String msg) {
                super.adError(msg);
                bannerGroup.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops sensor callbacks before release() recycles the bitmaps that onDraw
        // uses.
        sensorManager.unregisterListener(this);
        levelView.release();
        if (mBannerAd != null) {
            mBannerAd.releaseAd();
            mBannerAd = null;
        }
    }

    /**
     * Required by SensorEventListener; accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each event updates only its own sensor's array; the other keeps its last value, so both
        // are combined below.
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                accValues = event.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                magValues = event.values.clone();
                break;
        }

        // The boolean result is not checked; before both sensors have reported, one input is still
        // all zeros.
        SensorManager.getRotationMatrix(rotationMatrix, null, accValues, magValues);
        SensorManager.getOrientation(rotationMatrix, orientation);
        // orientation[1] is rotation about the device x axis and orientation[2] about the y axis,
        // in radians; each is rounded to 0.1° by formatting and parsing back, so 3.14159° becomes
        // 3.1.
        float a1 = Float.valueOf(ddf1.format(Math.toDegrees(orientation[1])));
        float a2 = Float.valueOf(ddf1.format(Math.toDegrees(orientation[2])));
        String a3 = ddf1.format(-a2);
        String a4 = ddf1.format(-a1);
        // A reading such as -0.04 rounds to -0.0 and negating 0.0 gives -0.0, both formatted as
        // "-0.0"; this shows them as "0.0".
        if (a3.equals("-0.0")) a3 = "0.0";
        if (a4.equals("-0.0")) a4 = "0.0";
        levelTextX.setText(a3 + "°");
        levelTextY.setText(a4 + "°");
        // The round view counts as centred only when both axes lie strictly inside ±0.5°.
        if (a2 > -0.5 && a2 < 0.5 && a1 > -0.5 && a1 < 0.5) {
            levelView.setIsInMiddle(true);
        } else {
            levelView.setIsInMiddle(false);
        }
        // Both angles are negated so bubble and cursors move opposite to the raw orientation
        // signs, matching the negated values in the text views.
        levelView.setXY(-a2, -a1);
        moveWCursor(-a2, a2 > -0.5 && a2 < 0.5);
        moveHCursor(-a1, a1 > -0.5 && a1 < 0.5);


    }

    private void moveHCursor(float x, boolean isMiddle) {
        // The cast applies before /180, so the division is integer: with x = 18 and a track of
        // 1000 px, moveLong = 18000 / 180 = 100.
        int moveLong = (int) (x * levelView.getYCursorMoveLong()) / 180;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cursorH.getLayoutParams();
        // Half the track minus cursorR centres the cursor at zero tilt; a positive x lowers
        // topMargin and moves the cursor up. No clamp is applied, so large tilts can place it past
        // the track ends.
        layoutParams.topMargin = levelView.getYCursorMoveLong() / 2 - moveLong - levelView.getCursorR();
        cursorH.setLayoutParams(layoutParams);
        if (isMiddle) {
            cursorH.setImageResource(R.drawable.level_cursor);
        } else {
            cursorH.setImageResource(R.drawable.level_cursor_n);
        }

        FrameLayout.LayoutParams layoutParamsTwo = (FrameLayout.LayoutParams) cursorHTwo.getLayoutParams();
        layoutParamsTwo.topMargin = levelView.getYCursorMoveLong() / 2 - moveLong - levelView.getCursorR();
        cursorHTwo.setLayoutParams(layoutParamsTwo);
        if (isMiddle) {
            cursorHTwo.setImageResource(R.drawable.level_cursor);
        } else {
            cursorHTwo.setImageResource(R.drawable.level_cursor_n);
        }
    }

    private void moveWCursor(float x, boolean isMiddle) {
        // Same mapping as moveHCursor: x = 18 on a 1000 px track gives 100, so leftMargin = 500 +
        // 100 - cursorR and a positive x moves right.
        int moveLong = (int) (x * levelView.getCursorMoveLong()) / 180;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cursorW.getLayoutParams();
        layoutParams.leftMargin = levelView.getCursorMoveLong() / 2 + moveLong - levelView.getCursorR();
        // leftMargin is kept within 0 and the track length minus the bubble bitmap width, so the
        // cursor stays on the track.
        if (layoutParams.leftMargin < 0) {
            layoutParams.leftMargin = 0;
        }
        if (layoutParams.leftMargin > levelView.getCursorMoveLong() - levelView.getCircleBpR() * 2) {
            layoutParams.leftMargin = levelView.getCursorMoveLong() - levelView.getCircleBpR() * 2;
        }

        cursorW.setLayoutParams(layoutParams);
        if (isMiddle) {
            cursorW.setImageResource(R.drawable.level_cursor);
        } else {
            cursorW.setImageResource(R.drawable.level_cursor_n);
        }

        FrameLayout.LayoutParams layoutParamsTwo = (FrameLayout.LayoutParams) cursorWTwo.getLayoutParams();
        // Same value as the first horizontal cursor with the terms reordered, so both horizontal
        // cursors always sit at the same offset.
        layoutParamsTwo.leftMargin = moveLong + levelView.getCursorMoveLong() / 2 - levelView.getCursorR();
        if (layoutParamsTwo.leftMargin < 0) {
            layoutParamsTwo.leftMargin = 0;
        }
        if (layoutParamsTwo.leftMargin > levelView.getCursorMoveLong() - levelView.getCircleBpR() * 2) {
            layoutParamsTwo.leftMargin = levelView.getCursorMoveLong() - levelView.getCircleBpR() * 2;
        }
        cursorWTwo.setLayoutParams(layoutParamsTwo);
        if (isMiddle) {
            cursorWTwo.setImageResource(R.drawable.level_cursor);
        } else {
            cursorWTwo.setImageResource(R.drawable.level_cursor_n);
        }


    }

}
