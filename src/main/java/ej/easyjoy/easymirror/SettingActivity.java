/*
 * All setup happens in onCreate: a full-screen window, the rounded launcher icon, a title bar
 * whose left button finishes the activity, and then one click handler per action. The rate and
 * share actions start external activities inside try/catch, so a failure only prints a stack
 * trace. Each switch first takes its state from Utils, then on toggle writes storage and the
 * MirrorManager flag together.
 */
package ej.easyjoy.easymirror;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ej.easyjoy.easymirror.common.Utils;
import ej.easyjoy.cal.view.SupportUsPopup;
import ej.easyjoy.easymirror.view.CommonTitleBar;
import ej.easyjoy.easymirror.view.SwitchButton;

import java.util.Locale;

/**
 * Settings screen. It holds the rate and share actions and the support popup. Three switches each
 * store a boolean (the same value MirrorActivity and LiveService read) and update the matching
 * MirrorManager flag.
 */
public class SettingActivity extends BaseActivity {
    private RelativeLayout bannerArea;
    /**
     * Bound to the main looper, so the delayed runnable below touches views on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created on the first support click and reused by later clicks.
     */
    private SupportUsPopup supportUsPopup;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The platform requires window features to be requested before any content is set, so this
        // runs before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // layoutInDisplayCutoutMode only exists from API 28, hence the guard; short-edges mode
        // lets the full-screen layout extend into a notch.
        if (Build.VERSION.SDK_INT >= 28) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attributes);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ImageView waitingIcon = findViewById(R.id.mirror_icon);
        waitingIcon.setImageBitmap(Utils.getOvalBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)));
        CommonTitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setTitleTextVisible(View.INVISIBLE);
        titleBar.setTitleLeftBtnListener(R.mipmap.exit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bannerArea = findViewById(R.id.banner_area);
        findViewById(R.id.rate_easynote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri;
                try {
                    // The market scheme needs an installed store app. If none handles it,
                    // startActivity throws, the catch prints the trace, and the tap does nothing.
                    uri = Uri.parse("market://details?id=" + SettingActivity.this.getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // The store opens in its own task rather than on top of the settings stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Plays the shake animation on the support button once, 1150 ms after creation, to draw
        // attention to it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation shakeLeftAndRightAnim = AnimationUtils.loadAnimation(SettingActivity.this, R.anim.shake_anim_v);
                findViewById(R.id.support_us).startAnimation(shakeLeftAndRightAnim);
            }
        }, 1150);
        findViewById(R.id.support_us).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside touches and the back button both dismiss the popup; these are set only
                // once, when it is built.
                if (null == supportUsPopup) {
                    supportUsPopup = new SupportUsPopup(SettingActivity.this);
                    supportUsPopup.setOutsideTouchable(true);
                    supportUsPopup.setBackBtnDismiss();
                    supportUsPopup.setOutSideDismiss();
                }
                // The rotate animation is set again before every show.
                supportUsPopup.setRotateAnim();
                supportUsPopup.showDialogAtCenterWithBackground(R.style.dialog_anim_center);
            }
        });
        findViewById(R.id.share_to_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    Locale locale  = Locale.getDefault();
                    // The language is upper-cased before comparing, so any Chinese locale such as
                    // zh_CN or zh_TW matches "ZH" and gets the first link, and every other
                    // language gets the second.
                    String lan    = locale.getLanguage().toUpperCase();
                    if (lan.equals("ZH")) {
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "http://appstore.huawei.com/app/C100294363");
                    } else {
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google"
                                + ".com/store/apps/details?id=" + "ej.easyjoy.easymirror");
                    }
                    // The chooser uses the app name as its title. If no app can take the text, the
                    // exception is caught like the rate action.
                    startActivity(Intent.createChooser(shareIntent,
                            getResources().getString(R.string.app_name)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        final SwitchButton faceCheckBtn = findViewById(R.id.face_switch);
        // The switch opens showing the stored state, not the MirrorManager field.
        faceCheckBtn.setSwitch(Utils.isFaceCheckOpenON(this));
        faceCheckBtn.setOnCheckedListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void checkedChanged(SwitchButton v, boolean isChecked) {
                if (isChecked) {
                    // Storage is what counts here, because MirrorManager.isFaceCheck reloads it on
                    // every read; the setter call alone would be overwritten.
                    Utils.put(SettingActivity.this, "mirror_face_check_open_state", true);
                    MirrorManager.getInstance(SettingActivity.this).setFaceCheck(true);
                } else {
                    Utils.put(SettingActivity.this, "mirror_face_check_open_state", false);
                    MirrorManager.getInstance(SettingActivity.this).setFaceCheck(false);
                }
            }
        });

        final SwitchButton faceAgeCheckBtn = findViewById(R.id.face_age_switch);
        faceAgeCheckBtn.setSwitch(Utils.isFaceAgeCheckOpenON(this));
        faceAgeCheckBtn.setOnCheckedListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void checkedChanged(SwitchButton v, boolean isChecked) {
                if (isChecked) {
                    // Same pattern as the face switch. isAgeCheck also reloads storage, so the put
                    // is what readers see.
                    Utils.put(SettingActivity.this, "mirror_face_age_check_open_state", true);
                    MirrorManager.getInstance(SettingActivity.this).setAgeCheck(true);
                } else {
                    Utils.put(SettingActivity.this, "mirror_face_age_check_open_state", false);
                    MirrorManager.getInstance(SettingActivity.this).setAgeCheck(false);
                }
            }
        });

        final SwitchButton shakeCheckBtn = findViewById(R.id.shake_switchbtn);
        shakeCheckBtn.setSwitch(Utils.isShakeOpenON(this));
        shakeCheckBtn.setOnCheckedListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void checkedChanged(SwitchButton v, boolean isChecked) {
                if (isChecked) {
                    // MirrorManager.isShakeOn returns its field without reloading, so the setter
                    // updates the running process and the stored value is picked up by the next
                    // instance's constructor.
                    Utils.put(SettingActivity.this, "mirror_shake_check_open_state", true);
                    MirrorManager.getInstance(SettingActivity.this).setIsShakeOn(true);
                } else {
                    Utils.put(SettingActivity.this, "mirror_shake_check_open_state", false);
                    MirrorManager.getInstance(SettingActivity.this).setIsShakeOn(false);
                }
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
