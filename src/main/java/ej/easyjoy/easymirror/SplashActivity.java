/*
 * Shows a full-screen logo that closes itself one second after creation. A finish runnable is
 * posted from onCreate, and the same runnable is removed in onDestroy. The back press is swallowed
 * so the delay cannot be skipped, and each resume marks MirrorManager as previewing.
 */
package ej.easyjoy.easymirror;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class SplashActivity extends BaseActivity {
    private boolean isClicked = false;
    private Handler handler = new Handler();
    private LinearLayout adLayout;
    /**
     * The one instance is both posted and removed, so removeCallbacks in onDestroy matches the
     * pending post.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };
    private void hide() {
        /******** set the delayed interval for your splash screen *****/
        int delayInterval = 1000;
        handler.postDelayed(runnable, delayInterval);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= 28) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attributes);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mirror_logo);
        hide();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending finish if the activity is destroyed before the delay ends.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onResume() {
        // Set on every resume, before the superclass call.
        MirrorManager.getInstance(this).setPreViewing(true);
        super.onResume();
        if (isClicked) {
            finish();
        }
    }

    private void showLogoAd() {

    }
}
