/*
 * Starts an activity and, 600 ms later on a Handler, checks whether the recorded class name
 * appears in the top-activity string from CustomActivityManager; if it does not, it calls
 * CalApplication.Companion.getInstance2(). One lazily created instance holds the handler, the
 * single pending runnable and the last class name. A new start therefore cancels any pending
 * check, and only the latest class is verified.
 */
package ej.easyjoy.cal.constant;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import ej.easyjoy.cal.CalApplication;

/**
 * 启动 Activity 后延迟检查其是否位于栈顶
 */
public class ActivityStartCheckUtils {

    private Handler mHhandler;
    private String mClassName;
    private IBinder mToken;
    private boolean mPostDelayIsRunning;
    private static ActivityStartCheckUtils sInstance;
    private Runnable mRunnable;
    private static final int TIME_DELAY = 600;

    private ActivityStartCheckUtils() {
        // Handler() binds to the looper of the thread that runs the first getInstance, so that
        // first call needs a thread with a looper.
        mHhandler = new Handler();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                mPostDelayIsRunning = false;
                if (!isActivityOnTop()) {
                    CalApplication.Companion.getInstance2();
                }
            }
        };
    }

    public static ActivityStartCheckUtils getInstance() {
        if (sInstance == null) {
            synchronized (ActivityStartCheckUtils.class) {
                if (sInstance == null) {
                    sInstance = new ActivityStartCheckUtils();
                }
            }
        }
        return sInstance;
    }

    private boolean isActivityOnTop() {
        String topActivity = CustomActivityManager.getTopActivity();
        // This is a substring match: any top-activity string containing mClassName counts, so a
        // short className such as "Main" matches "MainActivity".
        if (!TextUtils.isEmpty(topActivity) && topActivity.contains(mClassName)) {
            return true;
        }
        return false;
    }

    public void startActivity(Context context, Intent intent, String className, IBinder binder) {
        if (context == null || intent == null || TextUtils.isEmpty(className)) {
            return;
        }

        context.startActivity(intent);

        mToken = binder;
        mClassName = className;
        if (mPostDelayIsRunning) {
            mHhandler.removeCallbacks(mRunnable);
        }
        mPostDelayIsRunning = true;
        mHhandler.postDelayed(mRunnable, TIME_DELAY);
    }

}
