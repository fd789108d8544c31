/*
 * Shows a waiting screen with a transparent status bar that stays up until the screen turns back
 * on. onCreate registers a ScreenListener whose onScreenOn callback finishes the activity, and
 * onDestroy unregisters it. Screen-off events are only logged.
 */
package ej.easyjoy.easymirror;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import ej.easyjoy.cal.constant.ScreenListener;

public class ProcessActivity extends BaseActivity {
    private ScreenListener screenListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        // 设置状态栏透明
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.transparent));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waiting_activity_layout);
        Log.i("NotifyService","ProcessActivity show");
         screenListener = new ScreenListener(this);
         screenListener.begin(new ScreenListener.ScreenStateListener() {
             @Override
             public void onScreenOn() {
                 Log.i("NotifyService","ProcessActivity onScreenOn");
                 finish();
             }

             @Override
             public void onScreenOff() {
                 Log.i("NotifyService","ProcessActivity onScreenOff");
             }

             @Override
             public void onUserPresent() {

             }
         });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is created in onCreate, so this assumes onCreate ran; unregistering stops
        // callbacks from reaching a destroyed activity.
        screenListener.unregisterListener();
        Log.i("NotifyService","ProcessActivity hide");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
