/*
 * Shared base for the sound-test screens: at creation it picks a theme and status-bar colour from
 * stored preferences, and on pause and resume it reports to the MobclickAgent analytics and drops
 * pending work. Subclasses must call super.onCreate before setContentView so the theme set there
 * reaches the inflated views. startFunctionActivity and finishWithResult share the code 20010: one
 * uses it as the request code when launching a screen, the other as the result code that screen
 * returns.
 */
package ej.easyjoy.ej.easyjoy.toolsoundtest;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;

import ej.easyjoy.cal.util.AppPrefs;
import ej.easyjoy.cal.util.StatusBarHelper;
import ej.easyjoy.cal.util.ThemeUtil;
import ej.easyjoy.cal.view.PopupView;

public abstract class BaseActivity extends FragmentActivity {
    /**
     * Optional handler for subclasses; when it is set, onPause discards every callback and message
     * still queued on it.
     */
    protected Handler handler;
    private PopupView overlay;

    private void releaseResources() {
        clearResources();
    }

    /**
     * 清理
     */
    private void clearResources() {
    }

    private void pauseTasks() {

    }

    private void resumeTasks() {

    }


    /**
     * Dark mode wins over the colour choice. Otherwise USER_THEME 1 gives green, 2 gives blue, and
     * any other stored value gives the default theme with the red status bar.
     */
    private void applyTheme() {
        int themeId;
        if (isDarkMode()) {
            setStatusBarColor(this, R.color.color_statusbar_dark);
            themeId = R.style.AppTheme_Night;
        } else {
            if (AppPrefs.getInt("USER_THEME") == 1) {
                setStatusBarColor(this, R.color.free_status_color);
                themeId = R.style.AppTheme_Green;
            } else if (AppPrefs.getInt("USER_THEME") == 2) {
                setStatusBarColor(this, R.color.free_status_blue_color);
                themeId = R.style.AppTheme_Blue;
            } else {
                setStatusBarColor(this, R.color.free_status_red_color);
                themeId = R.style.AppTheme;
            }
        }
        // Runs from onCreate right after super.onCreate and before a subclass inflates its layout,
        // because a theme set later would not reach views already created.
        setTheme(themeId);
    }

    protected void finishWithResult() {
        setResult(20010, null);
        finish();
    }

    /**
     * On Lollipop and newer the window stops being translucent, draws its own bar background and
     * uses light-bar icons before the helper paints the colour. On KitKat only the helper runs,
     * and older versions are left as they are.
     */
    public void setStatusBarColor(Activity activity, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            StatusBarHelper.apply(this, colorId);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarHelper.apply(activity, colorId);
        }
    }

    protected void startFunctionActivity(Intent intent) {
        intent.putExtra("use_fun_tag", 1001);
        super.startActivityForResult(intent, 20010);
    }

    protected void dismissOverlay() {
        if (overlay != null) {
            overlay.dismiss();
        }
    }

    public boolean isDarkMode() {
        // True when the user forced dark mode, or chose to follow the system while the system is
        // currently dark.
        return AppPrefs.getInt("user_dark_model") == 1 || (AppPrefs.getInt("system_dark_model") == 1 && ThemeUtil.DarkModeHelper.isSystemDark(this));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTheme();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        dismissOverlay();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        pauseTasks();
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        resumeTasks();
    }

}
