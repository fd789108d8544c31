/*
 * Watches screen on/off through ScreenListener and, once the screen has been off and comes back
 * on, loads a splash ad into a container with an overlay on top. Views come from bindViews; until
 * it is called overlayLayout is null and screen events leave the views alone. Every close path
 * (error, timeout, ad click, skip button, SDK skip, screen off and the 3-second timer) hides the
 * overlay and skip button and removes the pending tasks from countdownHandler. Showing an ad
 * starts countdownTask, which rewrites the skip text each second, and hideOverlayTask, which
 * closes everything after 3000 ms.
 */
package ej.easyjoy.cal.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.qq.e.ads.splash.SplashAD;

import ej.easyjoy.cal.CalApplication;
import ej.easyjoy.cal.analytics.Analytics;
import ej.easyjoy.cal.constant.ScreenListener;

import java.util.Random;

/**
 * 检测屏幕打开关闭，如果是打开，显示开屏广告
 */
public class ScreenOnOffAd extends BaseActivity {
    private ScreenListener screenMonitor;
    private TTAdNative adNative;
    private SplashAD splashAd;
    private LinearLayout splashContainer;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs both countdownTask and hideOverlayTask, so removing callbacks here cancels the whole
     * countdown.
     */
    private Handler countdownHandler = new Handler(Looper.getMainLooper()); // 伪倒计时 Handler

    private LinearLayout overlayLayout;
    private TextView skipButton;
    /**
     * Decremented by countdownTask and reset to 3 at the start of every load.
     */
    private int countdownSeconds = 3; // 倒计时秒数
    /**
     * Only set, never cleared, so after the first screen-off every later screen-on passes this
     * gate.
     */
    private boolean screenWasOff = false; // 记录屏幕是否曾经关闭

    /**
     * On Android 6.0 and above all four permissions must be granted; a single missing one blocks
     * the ad.
     */
    private boolean hasRequiredPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Android 6.0 以上
            int readStorage = ContextCompat.checkSelfPermission(getApplication(),
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            int writeStorage = ContextCompat.checkSelfPermission(getApplication(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readPhoneState = ContextCompat.checkSelfPermission(getApplication(),
                    Manifest.permission.READ_PHONE_STATE);
            int accessFineLocation = ContextCompat.checkSelfPermission(getApplication(),
                    Manifest.permission.ACCESS_FINE_LOCATION);

            return readStorage == PackageManager.PERMISSION_GRANTED
                    && writeStorage == PackageManager.PERMISSION_GRANTED
                    && readPhoneState == PackageManager.PERMISSION_GRANTED
                    && accessFineLocation == PackageManager.PERMISSION_GRANTED;
        } else {
            // Android 6.0 以下直接返回 true
            return true;
        }
    }

    /**
     * Must be called before the first screen event for anything to show, since the listener and
     * tasks do nothing while overlayLayout is null.
     */
    public void bindViews(LinearLayout overlay, LinearLayout container, TextView skipBtn) {
        this.overlayLayout = overlay;
        this.splashContainer = container;
        this.skipButton = skipBtn;
    }

    /**
     * No active network returns false; otherwise the result is NetworkInfo.isAvailable(), which is
     * also logged.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null){
            Log.e("ScreenOnOffAd", "isNetworkConnected="+info.isAvailable());
            return info.isAvailable();
        } else
            return false;
    }

    /**
     * Registered in onCreate via screenMonitor.begin; screen-on only loads an ad when views are
     * bound.
     */
    private ScreenListener.ScreenStateListener screenListener = new ScreenListener.ScreenStateListener() {
        @Override
        public void onScreenOn() {
            if (overlayLayout != null) {
                Log.e("ScreenOnOffAd", "onScreenOn");
                loadSplashAd();
            }
        }

        @Override
        public void onScreenOff() {
            Log.e("ScreenOnOffAd", "onScreenOff");
            screenWasOff = true; // 标记屏幕已经关闭
            // Screen off hides the overlay and cancels both pending tasks, so a countdown never
            // resumes when the screen comes back on.
            if (overlayLayout != null) {
                overlayLayout.setVisibility(View.GONE);
                skipButton.setVisibility(View.GONE);
                countdownHandler.removeCallbacks(hideOverlayTask); // 清除定时任务
                countdownHandler.removeCallbacks(countdownTask); // 清除定时任务
                splashAd = null;
            }
        }

        @Override
        public void onUserPresent() {

        }

    };

    /**
     * Each gate returns early in this order: vip member, screen never turned off, missing
     * permissions, no network. Only when all pass is the overlay shown before the ad loads, so it
     * stays up until a callback or the timer hides it.
     */
    public void loadSplashAd() {
        // 如果是vip，直接不显示广告
        if ("vip".equals(CalApplication.member)) {
            return;
        }
        // 只有屏幕曾经关闭过才显示广告
        if (!screenWasOff) {
            return;
        }
        if(!hasRequiredPermissions()){
            return;
        }
        if (!isNetworkConnected()){
            return;
        }
        overlayLayout.setVisibility(View.VISIBLE);
        countdownSeconds = 3; // 重置倒计时秒数
        adNative = TTAdSdk.getAdManager().createAdNative(this);
        // Requests creatives at 1080 x 1920 pixels with deep links allowed.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID") // 替换为实际的开屏广告 ID
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920) // 屏幕尺寸
                .build();
        // The trailing 3000 is the load timeout in milliseconds; when it expires onTimeout closes
        // the overlay.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                Log.e("ScreenOnOffAd","onError="+message);
                countdownHandler.removeCallbacks(countdownTask); // 移除倒计时任务
                countdownHandler.removeCallbacks(hideOverlayTask); // 清除定时任务
                overlayLayout.setVisibility(View.GONE);
                skipButton.setVisibility(View.GONE);
            }

            @MainThread
            @Override
            public void onTimeout() {
                countdownHandler.removeCallbacks(countdownTask); // 移除倒计时任务
                countdownHandler.removeCallbacks(hideOverlayTask); // 清除定时任务
                overlayLayout.setVisibility(View.GONE);
                skipButton.setVisibility(View.GONE);
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A null ad returns without hiding the overlay.
                if (ad == null) {
                    return;
                }
                // 获取开屏广告视图并添加到容器
                View view = ad.getSplashView();
                // Clears the container first so ads from earlier screen-ons do not pile up.
                splashContainer.removeAllViews();
                splashContainer.addView(view);

                //设置不开启开屏广告倒计时功能以及不显示跳过按钮,如果这么设置，您需要自定义倒计时逻辑
                ad.setNotAllowSdkCountdown();

                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.e("ScreenOnOffAd", "onAdClicked");
                        // 广告被点击时的处理
                        countdownHandler.removeCallbacks(countdownTask); // 移除倒计时任务
                        countdownHandler.removeCallbacks(hideOverlayTask); // 清除定时任务
                        overlayLayout.setVisibility(View.GONE);
                        skipButton.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.e("ScreenOnOffAd", "onAdShow");
                        // 监听广告展示
                        skipButton.setVisibility(View.VISIBLE);
                        // 设置回调
                        skipButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                countdownHandler.removeCallbacks(countdownTask); // 移除倒计时任务
                                countdownHandler.removeCallbacks(hideOverlayTask); // 清除定时任务
                                overlayLayout.setVisibility(View.GONE);
                                skipButton.setVisibility(View.GONE);
                            }
                        });
                        // Runs at once, so the texts "3", "2" and "1" appear at 0, 1000 and 2000
                        // ms, and hideOverlayTask closes the overlay at 3000 ms.
                        countdownHandler.post(countdownTask); // 启动倒计时任务

                        // 如果 3 秒内没点击，自动关闭
                        countdownHandler.postDelayed(hideOverlayTask, 3000);
                    }

                    @Override
                    public void onAdSkip() {
                        countdownHandler.removeCallbacks(countdownTask); // 移除倒计时任务
                        countdownHandler.removeCallbacks(hideOverlayTask); // 清除定时任务
                        overlayLayout.setVisibility(View.GONE);
                        skipButton.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdTimeOver() {
                        // Only logs, since the SDK's own countdown is switched off and the timing
                        // comes from countdownTask and hideOverlayTask.
                        Log.e("ScreenOnOffAd", "onAdTimeOver");
                    }
                });
            }
        }, 3000);
    }

    // 隐藏 overlay 的任务
    private Runnable hideOverlayTask = new Runnable() {
        @Override
        public void run() {
            // Also removes countdownTask in case a countdown step is still pending when the timer
            // fires.
            if (overlayLayout != null) {
                overlayLayout.setVisibility(View.GONE);
                skipButton.setVisibility(View.GONE);
                countdownHandler.removeCallbacks(countdownTask); // 清除倒计时任务
            }
        }
    };

    // 伪倒计时任务
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (overlayLayout != null) {
                // Starting from 3, the text shows 3 and the counter drops to 2, then 2 and 1, then
                // 1 and 0; at 0 no further step is posted, so three texts are shown.
                skipButton.setText(countdownSeconds + " | 跳过");
                countdownSeconds--;
                if (countdownSeconds == 0) {
                    return;
                }
                countdownHandler.postDelayed(this, 1000); // 每秒更新
            }
        }
    };


    /**
     * Starts screen monitoring once at creation, so ads are tied to this activity's lifetime.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.init(this);
        screenMonitor = new ScreenListener(this);
        screenMonitor.begin(screenListener);
        Random random = new Random();
        int value = random.nextInt(100);
        value = value % 2;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();

    }

    /**
     * Unregisters the screen listener and nulls it so no screen events reach this activity after
     * destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mainHandler.removeCallbacksAndMessages(null); // 清理 Handler
        if (screenMonitor != null) {
            screenMonitor.unregisterListener();
            screenMonitor = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
