/*
 * Sound level meter screen: a SoundLevelMonitor reports levels through a callback, which formats
 * each one and posts it to a main-looper handler that turns the needle and, while a test runs,
 * stores the value. Start clears old samples and runs a one-second Timer whose ticks bump the
 * seconds counter and ask the handler to redraw the elapsed time. Stop calls showResult, which
 * averages the samples and opens TestResultActivity. The recorder exists only once record-audio
 * permission is granted, survives a pause only while a test runs, and is dropped on destroy.
 */
package ej.easyjoy.ej.easyjoy.toolsoundtest;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ej.easyjoy.cal.view.TitleBarView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class SoundTestActivity extends BaseActivity {
    /**
     * Set by the start click and cleared by showResult; incoming levels are kept in samples only
     * while it is true.
     */
    private boolean recording = false;
    private ImageView pointer;
    private TextView actionButton;
    private TextView elapsedText;
    /**
     * 采样的分贝值
     */
    private List<Float> samples = new ArrayList<>();

    private SoundLevelMonitor recorder;
    /**
     * What 1 carries a formatted level string from the recorder callback; what 2 is a timer tick
     * asking for the elapsed time to be redrawn.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String str = (String) msg.obj;
                    try {
                        Float a = Float.valueOf(str);
                        // Two degrees per dB, offset by -120: 0 dB gives -120, 60 dB gives 0
                        // (straight up), and 120 dB gives +120.
                        float angle = a * 240 / 120;
                        if (recording) {
                            try {
                                samples.add(a);
                            } catch (Exception e) {
                                e.printStackTrace();
                                showResult();
                            }

                        }
                        pointer.setRotation(angle + (-120));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 2:
                    elapsedText.setText(ScreenUtil.formatSeconds(seconds));
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * US symbols keep the decimal separator a '.', so strings sent to the handler and to
     * TestResultActivity parse back with Float.valueOf in any device locale; for example, 63.27
     * becomes "63.3".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
    private boolean hasPermission = false;
    private FrameLayout container;

    private void exitPage() {
        finish();
    }

    private void initRecorder() {
        if (recorder == null) {
            recorder = new SoundLevelMonitor();
            // The callback only formats the level and sends a message, so all view updates happen
            // on the handler's main looper.
            recorder.setLevelCallback(new SoundLevelMonitor.LevelCallback() {
                @Override
                public void onLevel(double db) {
                    Log.d("RecordService", "分贝值--:" + db);
                    String format = decimalFormat.format(db);
                    Message msg = uiHandler.obtainMessage();
                    msg.what = 1;
                    msg.obj = format;
                    uiHandler.sendMessage(msg);
                }
            });
        }
    }


    /**
     * A cancelled java.util.Timer cannot accept new tasks, so each test gets a fresh Timer after
     * the old one is cancelled.
     */
    private void resetTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
    }

    private void startTimerTask() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                seconds++;
                uiHandler.sendEmptyMessage(2);
            }
        };

        if (timer != null) {
            // The first tick comes one second after start, then one per second. seconds is bumped
            // on the timer thread, and the text is redrawn on the main thread through message 2.
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    /**
     * Ends a test: stops the clock, resets the button background and elapsed text, and sends the
     * average, minimum and maximum to TestResultActivity.
     */
    private void showResult() {
        recording = false;
        stopTimer();
        seconds = 0;
        elapsedText.setText(ScreenUtil.formatSeconds(seconds));
        actionButton.setBackgroundResource(R.drawable.background_sound_btn_start);
        // These starting values are what gets reported for min and max when no sample was stored.
        float max = 0;
        float min = 200;
        double sum = 0;
        for (float sample : samples) {
            sum += sample;
            if (sample > max) {
                max = sample;
            }
            if (sample < min) {
                min = sample;
            }
        }

        // The average uses the same one-decimal US format, so samples 50, 60 and 70 give "60.0",
        // which is also passed as result_ave. Min and max go in as plain float text.
        String s = decimalFormat.format(sum / samples.size());
        
        String result_data_one = getResources().getString(R.string.str_sound_test_arg)+" "+s+"dB";
        String result_data_two = getResources().getString(R.string.str_sound_min)+" "+min+"dB  "+getResources().getString(R.string.str_sound_max)+" "+max+"dB";

        Intent intent = new Intent(SoundTestActivity.this, TestResultActivity.class);
        intent.putExtra("result_data_one", result_data_one);
        intent.putExtra("result_data_two", result_data_two);
        intent.putExtra("result_ave", s);
        startFunctionActivity(intent);
        recording = false;
        samples.clear();

    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    private int seconds = 0;
    private Timer timer;

    public void release() {

    }

    @Override
    public void onBackPressed() {
        exitPage();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        } else {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1001);
        }

        container = (FrameLayout) findViewById(R.id.bg_mic_frame);
        TitleBarView view = (TitleBarView) findViewById(R.id.titleLayout);
        view.setTitle(getString(R.string.str_function_sound_test));
        pointer = findViewById(R.id.mic_pointer);
        pointer.setVisibility(View.VISIBLE);
        actionButton = (TextView) findViewById(R.id.tv_action_start);
        elapsedText = (TextView) findViewById(R.id.tv_elapsed_time);
        //调整start按钮和语音背景位置
        int hasNavigationBar = 0;
        if (ScreenUtil.hasNavigationBar(this)) {
            hasNavigationBar = ScreenUtil.getNavigationBarHeight(this);
        }

        // Height left for content once the status bar, any navigation bar and the toolbar are
        // taken off the screen height.
        int height = ScreenUtil.getScreenHeight(this) - ScreenUtil.getStatusBarHeight(this) - hasNavigationBar - (int) getResources().getDimension(R.dimen.toolbar_hegiht);
        FrameLayout.LayoutParams frame_lp = (FrameLayout.LayoutParams) findViewById(R.id.mic_bg_layout).getLayoutParams();
        int maxSize = ScreenUtil.getScreenWidth(this) - 40;
        // The dial frame is made square. With a height of 1600 and a width of 1080, maxSize is
        // 1040; 800 is not above 1040, so the side is 1600 / 2 = 800. Only when half the height
        // exceeds maxSize is the side maxSize / 2.
        frame_lp.height = frame_lp.width = (height / 2 > maxSize ? maxSize : height) / 2;
        findViewById(R.id.mic_bg_layout).setLayoutParams(frame_lp);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.background_sound_btn);
        // The button image is decoded only to read its height; a fifth of it becomes the start
        // button's top margin, and the bitmap is recycled at once.
        int i = bitmap.getHeight() / 5;
        bitmap.recycle();

        //计算topMargin
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) actionButton.getLayoutParams();
        lp.topMargin = i;
        actionButton.setLayoutParams(lp);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without record-audio permission a click only shows a toast; with it, the click
                // either starts a fresh test or ends the current one.
                if (hasPermission) {
                    if (!recording) {//start
                        samples.clear();
                        seconds = 0;
                        elapsedText.setText(ScreenUtil.formatSeconds(seconds));
                        recording = true;
                        resetTimer();
                        startTimerTask();
                        actionButton.setText(getResources().getString(R.string.str_sound_test_stop));
                    } else {//stop
                        showResult();
                        actionButton.setText(getResources().getString(R.string.str_sound_test_begin));
                    }
                } else {
                    Toast.makeText(SoundTestActivity.this, getString(R.string.str_sound_no_permission), Toast.LENGTH_SHORT).show();
                }
            }
        });
        pointer.setRotation(-120);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unlike onPause, this stops the timer, drops queued messages and stops the recorder
        // whether or not a test is running.
        stopTimer();
        uiHandler.removeCallbacksAndMessages(null);
        if (samples != null) {
            samples.clear();
        }
        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }
        release();
        System.gc();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While a test runs, the recorder and samples are kept so the test goes on across a pause.
        // Otherwise the recorder is stopped and nulled, and onResume builds a new one.
        if (!recording) {
            uiHandler.removeCallbacksAndMessages(null);
            if (samples != null) {
                samples.clear();
            }
            if (recorder != null) {
                recorder.stop();
                recorder = null;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1001 is the request code used in onCreate. A grant sets hasPermission, so the button
        // starts working, and builds the recorder at once.
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                hasPermission = true;
                initRecorder();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen; initRecorder does nothing when a recorder already
        // exists.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            initRecorder();
        }
    }

}
