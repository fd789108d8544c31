/*
 * Runs the calculator's settings screen. onCreate binds the views and wires their click and switch
 * listeners, and onResume refreshes the membership rows, the two dark-mode switches and the theme
 * label from stored values. Dark-mode state lives in DataShare under user_dark_model and
 * system_dark_model. Each switch persists its flag, unchecks the other switch, repaints through
 * updateViewForDark and broadcasts action_user_dark_model. The theme picker and the start-page
 * dialog read and write the USER_THEME and defaultLunch keys. A banner ad is attached in onCreate
 * and released in onDestroy, and goToMarket opens a store page chosen by device brand.
 */
package ej.easyjoy.cal.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.account.AccountManager;
import ej.easyjoy.cal.CalApplication;
import ej.easyjoy.base.BaseSlideFinishActivity;
import ej.easyjoy.cal.adapter.QiDongAdapter;
import ej.easyjoy.cal.constant.DarkUtils;
import ej.easyjoy.cal.constant.DataShare;
import ej.easyjoy.cal.constant.Tools;
import ej.easyjoy.cal.fragment.ThemeSettingsDialogFragment;
import ej.easyjoy.cal.view.RechargeDialog;
import ej.easyjoy.cal.view.RecycleViewDivider;
import ej.easyjoy.cal.view.SupportUsPopup;
import ej.easyjoy.common.newAd.AdListener;
import ej.easyjoy.common.newAd.AdManager;
import ej.easyjoy.common.newAd.BannerAd;
import ej.easyjoy.titlebar.CustomTitleBar;
import ej.easyjoy.wxpay.cn.R;

import java.util.ArrayList;
import java.util.List;

import app.support.NmAppSupport;

/**
 * Keeps a field for every view that changes colour, so updateViewForDark can swap the light and
 * dark resources in a single pass.
 */
public class SettingActivity extends BaseSlideFinishActivity {

    private CustomTitleBar titleBar;

    private LinearLayout mSupportUs, mOpinion, mQidong, mAboutUs, mShare;

    private SupportUsPopup supportUsPopup;

    private Switch userDarkButton, systemDarkButton;

    private TextView renewalsView;

    private LinearLayout root;

    private LinearLayout feedBackView;
    private ImageView feedBackIcon;
    private TextView feedBackText;

    private FrameLayout contentGroup;

    private TextView darkModelTitle;
    private LinearLayout darkModelGroup;
    private ImageView userDarkIcon, systemDarkIcon;
    private TextView userDarkText, systemDarkText;

    private LinearLayout changeThemeGroup;
    private TextView changeThemeTitle;
    private ImageView changeThemeIcon;
    private TextView changeThemeText;

    private TextView startSettingText;

    private LinearLayout moreSettingGroup;
    private TextView moreSettingTitle;
    private ImageView removeAdIcon_1, removeAdIcon_2, removeAdIcon_3, rateIcon, aboutUsIcon;
    private TextView removeAdText_1, removeAdText_2, removeAdText_3, rateText, aboutUsText;

    private boolean isDark = false;

    private LinearLayout rechargeTextView;

    /**
     * Handle returned by AdManager in onCreate; onDestroy releases it and sets it to null, so a
     * second release is skipped.
     */
    private BannerAd mBannerAd = null;

    private boolean bAction;

    private int showTimes;

    /**
     * 判断系统是否处于夜间模式
     */
    private boolean getDarkModeStatus(Context context) {
        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits, dropping the UI type
        // bits stored in the same int.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Only UI_MODE_NIGHT_YES counts as dark; UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED both
        // give false.
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Gate for doShow: cleared when a call is accepted and set back to true by a delayed runnable
     * ten seconds later.
     */
    private boolean bCanShow = true;

    public void doShow() {

        // Calls that arrive while the gate is closed return at once. For example, with support
        // clicks at 0 s, 4 s and 11 s, the calls at 0 s and 11 s pass and the one at 4 s is
        // dropped.
        if (!bCanShow) return;

        bCanShow = false;

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 2000);

        // Reopens the gate 10 * 1000 = 10000 ms after the accepted call, on the handler's thread,
        // so it cannot race with the click handler that calls doShow.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bCanShow = true;
            }
        }, 10 * 1000);

    }

    private void showSuccess(String money, String day) {
        // The message is the warning string followed by money, a dash and day. For example, "30"
        // and "90" produce the warning text followed by "30-90". The single button only dismisses
        // the dialog.
        new RechargeDialog.Builder(this).setTitle(getString(R.string.permission_title_new))
                .setMessage(getString(R.string.recharge_success_warn) + money + "-" + day)
                .setPositiveButton(getString(R.string.recharge_success_button), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_layout);
        // Sets the light-screen status bar colour before the views exist; onResume later calls
        // updateViewForDark, which replaces it with white or black.
        setWindowStatusBarColor(this, R.color.setting_status_bar_bg);
        root = findViewById(R.id.root);
        titleBar = findViewById(R.id.custom_titleBar);
        titleBar.setTitleText("设置");
        titleBar.setLeftButtonResource(R.drawable.back_icon);
        titleBar.setLeftButtonOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes the screen the same way a slide-to-finish gesture would.
                finish();
            }
        });

        mSupportUs = findViewById(R.id.support_us_layout);
        mOpinion = findViewById(R.id.high_opinion_layout);
        mAboutUs = findViewById(R.id.about_us_layout);

        feedBackView = findViewById(R.id.feed_back_view);
        feedBackIcon = findViewById(R.id.feed_back_icon);
        feedBackText = findViewById(R.id.feed_back_text);

        contentGroup = findViewById(R.id.content_group);

        darkModelTitle = findViewById(R.id.dark_model_title);

        darkModelGroup = findViewById(R.id.dark_model_group);
        userDarkIcon = findViewById(R.id.user_dark_icon);
        systemDarkIcon = findViewById(R.id.system_dark_icon);
        userDarkText = findViewById(R.id.user_dark_text);
        systemDarkText = findViewById(R.id.system_dark_text);

        changeThemeGroup = findViewById(R.id.change_theme_group);
        changeThemeTitle = findViewById(R.id.change_theme_title);
        changeThemeIcon = findViewById(R.id.change_theme_icon);
        changeThemeText = findViewById(R.id.change_theme_text);

        moreSettingGroup = findViewById(R.id.more_setting_group);
        moreSettingTitle = findViewById(R.id.more_setting_title);
        removeAdIcon_1 = findViewById(R.id.remove_ad_icon_1);
        removeAdIcon_2 = findViewById(R.id.remove_ad_icon_2);
        removeAdIcon_3 = findViewById(R.id.remove_ad_icon_3);
        rateIcon = findViewById(R.id.rate_icon);
        aboutUsIcon = findViewById(R.id.about_us_icon);
        removeAdText_1 = findViewById(R.id.remove_ad_text_1);
        removeAdText_2 = findViewById(R.id.remove_ad_text_2);
        removeAdText_3 = findViewById(R.id.remove_ad_text_3);
        rateText = findViewById(R.id.rate_text);
        aboutUsText = findViewById(R.id.about_us_text);


        userDarkButton = findViewById(R.id.user_dark_model_button);
        systemDarkButton = findViewById(R.id.system_dark_model_button);

        // Reset on every creation, so a recreated activity starts with these counters cleared.
        bAction = false;
        showTimes = 0;

        rechargeTextView = findViewById(R.id.remove_ad_text_view);

        // Both recharge entries open the same RechargeDialog with no positive button text.
        rechargeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RechargeDialog.Builder(SettingActivity.this).setPositiveButton(null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                    }
                }).create().show();
            }
        });

        renewalsView = findViewById(R.id.renewals_view);

        renewalsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RechargeDialog.Builder(SettingActivity.this).setPositiveButton(null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                    }
                }).create().show();
            }
        });

        mOpinion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this app's own package name, so the store opens this app's listing.
                goToMarket(SettingActivity.this, getPackageName());
            }
        });

        feedBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NmAppSupport.showFeedback(SettingActivity.this);
            }
        });

        mAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent aboutUsIntent = new Intent(SettingActivity.this, AboutUsActivity.class);
                startActivity(aboutUsIntent);
            }
        });

        mSupportUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built and configured on the first click only and reused afterwards.
                // The rotate animation is reapplied before each show, and doShow then starts its
                // ten-second gate.
                if (supportUsPopup == null) {
                    supportUsPopup = new SupportUsPopup(SettingActivity.this);
                    supportUsPopup.setOutsideTouchable(true);
                    supportUsPopup.setBackBtnDismiss();
                    supportUsPopup.setOutSideDismiss();
                }
                supportUsPopup.setRotateAnim();
                supportUsPopup.showDialog();
                doShow();
            }
        });
        // The support row shakes once, 1250 ms after creation; recreating the activity plays it
        // again.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation shake = AnimationUtils.loadAnimation(SettingActivity.this, R.anim.shake_anim_v);//加载动画资源文件
                mSupportUs.startAnimation(shake);
            }
        }, 1250);

        // The user switch forces dark mode on or off. It persists 1 or 0, repaints the screen and
        // broadcasts the choice as the boolean extra user_dark_key.
        userDarkButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Intent intent = new Intent();
                intent.setAction("action_user_dark_model");
                if (isChecked) {
                    DataShare.putValue("user_dark_model", 1);
                    // If the system switch was checked, this call fires its listener first, which
                    // stores 0, repaints light and broadcasts false. The lines below then run, so
                    // the final look is dark and the last broadcast carries true.
                    systemDarkButton.setChecked(false);
                    updateViewForDark(true);
                    intent.putExtra("user_dark_key", true);
                } else {
                    DataShare.putValue("user_dark_model", 0);
                    updateViewForDark(false);
                    intent.putExtra("user_dark_key", false);
                }
                sendBroadcast(intent);
            }
        });

        // The system switch follows the device night setting. Checking it stores 1, and unchecking
        // stores 0, repaints light and broadcasts false.
        systemDarkButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Intent intent = new Intent();
                intent.setAction("action_user_dark_model");
                if (isChecked) {
                    DataShare.putValue("system_dark_model", 1);
                    // If the user switch was checked, this fires its listener, which stores
                    // user_dark_model 0, repaints light and broadcasts false before the check
                    // below runs.
                    userDarkButton.setChecked(false);

                    // The screen is repainted dark only when the device is in night mode.
                    // Otherwise nothing is repainted here, and the broadcast goes out without a
                    // user_dark_key extra.
                    if (getDarkModeStatus(SettingActivity.this)) {
                        intent.putExtra("user_dark_key", true);
                        updateViewForDark(true);
                    }
                } else {
                    DataShare.putValue("system_dark_model", 0);
                    intent.putExtra("user_dark_key", false);
                    updateViewForDark(false);
                }
                sendBroadcast(intent);
            }
        });

        changeThemeGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is refused while dark mode is on, which is why onChange below can
                // always repaint with false.
                if (isDark()) {
                    Toast.makeText(SettingActivity.this, "请关闭夜晚模式", Toast.LENGTH_SHORT).show();
                    return;
                }
                ThemeSettingsDialogFragment themeSettingsDialogFragment = new ThemeSettingsDialogFragment();
                // Themes 1 and 3 are for members only.
                themeSettingsDialogFragment.setVip(AccountManager.INSTANCE.isVip());
                themeSettingsDialogFragment.setOnThemeChangeListener(new ThemeSettingsDialogFragment.OnThemeChangeListener() {
                    @Override
                    public void onChange() {
                        // USER_THEME 1 shows title_3, 2 shows title_2, and any other value,
                        // including 0, shows title_1. onResume uses the same mapping.
                        if (DataShare.getValue("USER_THEME") == 1) {
                            changeThemeText.setText("当前主题：" + getResources().getString(R.string.main_bg_theme_title_3));
                        } else if (DataShare.getValue("USER_THEME") == 2) {
                            changeThemeText.setText("当前主题：" + getResources().getString(R.string.main_bg_theme_title_2));
                        } else {
                            changeThemeText.setText("当前主题：" + getResources().getString(R.string.main_bg_theme_title_1));
                        }
                        // Repaints the light look, so the status bar and title bar follow the
                        // newly chosen theme value.
                        updateViewForDark(false);
                    }
                });
                // Shown with an empty tag, so the fragment cannot be found later by tag.
                themeSettingsDialogFragment.show(getSupportFragmentManager(), "");
            }
        });

        // Declared final so that the anonymous ad listener below can hide this group.
        final LinearLayout bannerGroup = findViewById(R.id.banner_group);

        mBannerAd = AdManager.Companion.getInstance().showQQBannerAd(this, bannerGroup, "YOUR_BANNER_POS_ID", new AdListener() {

            @Override
            public void adClick() {
                super.adClick();
                // A click on the ad or a load error both collapse the banner area, so no empty
                // space remains on the screen.
                bannerGroup.setVisibility(View.GONE);
            }

            @Override
            public void adError(String message) {
                super.adError(message);
                bannerGroup.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check, together with the reset below, makes this release run only once per ad.
        if (null != mBannerAd) {
            mBannerAd.releaseAd();
            mBannerAd = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The membership WXPayEntryActivity records: "vip" or "normal", with the paid period.
        String loginState = CalApplication.member;
        // Membership details are read from static fields on CalApplication each time the screen
        // resumes, so changes made elsewhere show up on return.
        String memberType = CalApplication.rechargeTime;
        String lastDay = CalApplication.nextTime;
        final LinearLayout removeAdTimeView = findViewById(R.id.remove_ad_time_view);
        final LinearLayout rechargeView = findViewById(R.id.recharge_view);
        TextView timeView = findViewById(R.id.time_view);
        // "vip" shows the paid period as memberType-lastDay, "normal" shows the recharge view, and
        // any other value, including null, shows the recharge entry.
        if ("vip".equals(loginState)) {
            removeAdTimeView.setVisibility(View.VISIBLE);
            timeView.setText(memberType + "-" + lastDay);
            rechargeTextView.setVisibility(View.GONE);
            rechargeView.setVisibility(View.GONE);
        } else if ("normal".equals(loginState)) {
            removeAdTimeView.setVisibility(View.GONE);
            rechargeTextView.setVisibility(View.GONE);
            rechargeView.setVisibility(View.VISIBLE);
        } else {
            removeAdTimeView.setVisibility(View.GONE);
            rechargeTextView.setVisibility(View.VISIBLE);
            rechargeView.setVisibility(View.GONE);
        }
        // These three calls run after the branch above, so whatever the membership state, all
        // three views end up hidden when onResume finishes.
        removeAdTimeView.setVisibility(View.GONE);
        rechargeTextView.setVisibility(View.GONE);
        rechargeView.setVisibility(View.GONE);

        //暗黑模式
        boolean darkMode;
        // A stored 0 means off, and any other value means on.
        if (DataShare.getValue("user_dark_model") == 0) {
            // setChecked fires the listeners above only when the state actually changes. Such a
            // change can rewrite the stored flags and send a broadcast before the next value is
            // read.
            userDarkButton.setChecked(false);
            darkMode = false;
        } else {
            userDarkButton.setChecked(true);
            darkMode = true;
        }

        // The system flag makes darkMode true only while the device is also in night mode. This
        // check uses DarkUtils rather than getDarkModeStatus.
        if (DataShare.getValue("system_dark_model") == 0) {
            systemDarkButton.setChecked(false);
        } else {
            systemDarkButton.setChecked(true);
            if (DarkUtils.INSTANCE.getDarkModeStatus(SettingActivity.this)) {
                darkMode = true;
            }
        }

        if (DataShare.getValue("USER_THEME") == 1) {
            changeThemeText.setText("当前主题：" + getResources().getString(R.string.main_bg_theme_title_3));
        } else if (DataShare.getValue("USER_THEME") == 2) {
            changeThemeText.setText("当前主题：" + getResources().getString(R.string.main_bg_theme_title_2));
        } else {
            changeThemeText.setText("当前主题：" + getResources().getString(R.string.main_bg_theme_title_1));
        }
        // Repaints once from the combined flag. For example, user 0, system 1 and the device in
        // night mode gives dark, while the same flags with the device in day mode give light.
        updateViewForDark(darkMode);
        removeAdTimeView.setVisibility(View.GONE);
    }

    /**
     * Applies a whole look in one pass. true sets black bars and the dark item backgrounds, text
     * colours and icons, and false restores the light resources with a theme-dependent status bar
     * and title bar.
     */
    private void updateViewForDark(boolean isDark) {
        if (isDark) {
            setWindowStatusBarColor(this, R.color.black);
            root.setBackgroundResource(R.color.main_bg_color_dark);
            titleBar.setRootBackgroundResource(R.color.black);
            titleBar.setTitleTextColor(R.color.white);
            titleBar.setLeftButtonResource(R.drawable.main_back_light_icon);
            contentGroup.setBackgroundResource(R.color.main_bg_color_dark);
            darkModelGroup.setBackgroundResource(R.drawable.setting_item_dark_bg);
            darkModelTitle.setTextColor(getResources().getColor(R.color.setting_dark_text_color));
            userDarkIcon.setBackgroundResource(R.drawable.user_model_dark_icon);
            systemDarkIcon.setBackgroundResource(R.drawable.system_model_dark_icon);
            feedBackIcon.setBackgroundResource(R.drawable.feed_back_us_dark_icon);
            feedBackText.setTextColor(getResources().getColor(R.color.setting_dark_text_color));
            userDarkText.setTextColor(getResources().getColor(R.color.setting_dark_text_color));
            systemDarkText.setTextColor(getResources().getColor(R.color.setting_dark_text_color));
            changeThemeGroup.setBackgroundResource(R.drawable.setting_item_dark_bg);
            changeThemeTitle.setTextColor(getResources().getColor(R.color.setting_dark_text_color));
            changeThemeIcon.setBackgroundResource(R.drawable.theme_dark_icon);
            changeThemeText.setTextColor(getResources().getColor(R.color.setting_dark_text_color));
            moreSettingGroup.setBackgroundResource(R.drawable.setting_item_dark_bg);
            moreSettingTitle.setTextColor(getResources().getColor(R.color.setting_dark_text_color));
            removeAdIcon_1.setBackgroundResource(R.drawable.remove_ad_dark_icon);
            removeAdIcon_2.setBackgroundResource(R.drawable.remove_ad_dark_icon);
            removeAdIcon_3.setBackgroundResource(R.drawable.remove_ad_dark_icon);
            rateIcon.setBackgroundResource(R.drawable.rate_dark_icon);
            aboutUsIcon.setBackgroundResource(R.drawable.about_dark_icon);
            removeAdText_1.setTextColor(getResources().getColor(R.color.setting_dark_text_color));
            removeAdText_2.setTextColor(getResources().getColor(R.color.setting_dark_text_color));
            removeAdText_3.setTextColor(getResources().getColor(R.color.setting_dark_text_color));
            rateText.setTextColor(getResources().getColor(R.color.setting_dark_text_color));
            aboutUsText.setTextColor(getResources().getColor(R.color.setting_dark_text_color));
        } else {
            // Every USER_THEME value currently leads to a white status bar and a white title bar.
            if (DataShare.getValue("USER_THEME") == 1) {
                setWindowStatusBarColor(this, R.color.white);
                titleBar.setRootBackgroundResource(R.color.white);
            } else if (DataShare.getValue("USER_THEME") == 2) {
                setWindowStatusBarColor(this, R.color.white);
                titleBar.setRootBackgroundResource(R.color.white);
            } else {
                setWindowStatusBarColor(this, R.color.white);
                titleBar.setRootBackgroundResource(R.color.white);
            }
            titleBar.setLeftButtonResource(R.drawable.main_back_icon);
            titleBar.setTitleTextColor(R.color.main_text_light_color);
            root.setBackgroundResource(R.color.statubarColor);
            contentGroup.setBackgroundResource(R.color.statubarColor);
            darkModelGroup.setBackgroundResource(R.drawable.setting_item_bg);
            darkModelTitle.setTextColor(getResources().getColor(R.color.black));
            userDarkIcon.setBackgroundResource(R.drawable.user_model_light_icon);
            systemDarkIcon.setBackgroundResource(R.drawable.system_model_light_icon);
            userDarkText.setTextColor(getResources().getColor(R.color.black));
            systemDarkText.setTextColor(getResources().getColor(R.color.black));
            changeThemeGroup.setBackgroundResource(R.drawable.setting_item_bg);
            changeThemeTitle.setTextColor(getResources().getColor(R.color.black));
            changeThemeIcon.setBackgroundResource(R.drawable.theme_light_icon);
            feedBackIcon.setBackgroundResource(R.drawable.feed_back_us_light_icon);
            feedBackText.setTextColor(getResources().getColor(R.color.black));
            changeThemeText.setTextColor(getResources().getColor(R.color.black));
            moreSettingGroup.setBackgroundResource(R.drawable.setting_item_bg);
            moreSettingTitle.setTextColor(getResources().getColor(R.color.black));
            removeAdIcon_1.setBackgroundResource(R.drawable.remove_ad_icon);
            removeAdIcon_2.setBackgroundResource(R.drawable.remove_ad_icon);
            removeAdIcon_3.setBackgroundResource(R.drawable.remove_ad_icon);
            rateIcon.setBackgroundResource(R.drawable.rate_light_icon);
            aboutUsIcon.setBackgroundResource(R.drawable.about_light_icon);
            removeAdText_1.setTextColor(getResources().getColor(R.color.black));
            removeAdText_2.setTextColor(getResources().getColor(R.color.black));
            removeAdText_3.setTextColor(getResources().getColor(R.color.black));
            rateText.setTextColor(getResources().getColor(R.color.black));
            aboutUsText.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Builds and shows the start-page picker with two rows, the calculator and the all-tools page,
     * with the current choice preselected.
     */
    public void showQDDlg() {
        View conentView = getLayoutInflater().inflate(R.layout.qidong_dialog, null);
        final View view = conentView.findViewById(R.id.layout);
        RecyclerView itemRV = conentView.findViewById(R.id.item_list);
        int[] item = new int[]{R.string.item_jsq, R.string.all_g};
        List<QiDongAdapter.Data> qidongItemList = new ArrayList<>();
        // defaultLunch 1 preselects the first row, and any other stored value preselects the
        // second.
        int defaultHome = DataShare.getValue("defaultLunch");
        for (int i = 0; i < item.length; i++) {
            QiDongAdapter.Data datas = new QiDongAdapter.Data(getResources().getString(item[i]));
            if (defaultHome == 1) {
                if (i == 0) {
                    datas.setSelected(true);
                } else {
                    datas.setSelected(false);
                }
            } else {
                if (i == 1) {
                    datas.setSelected(true);
                } else {
                    datas.setSelected(false);
                }
            }
            qidongItemList.add(datas);
        }
        final QiDongAdapter adapter = new QiDongAdapter(SettingActivity.this, qidongItemList);
        itemRV.setLayoutManager(new LinearLayoutManager(SettingActivity.this));
        itemRV.setAdapter(adapter);
        itemRV.addItemDecoration(new RecycleViewDivider(SettingActivity.this, LinearLayoutManager.HORIZONTAL, R.drawable.divider_bg));
        final Dialog dlg = new Dialog(SettingActivity.this, R.style.dialog_Transparent);
        // The adapter receives the dialog it is shown in.
        adapter.setDialog(dlg);
        TextView confirm = conentView.findViewById(R.id.confirm);
        // The confirm text colour and the panel background follow the current dark state, matching
        // the rest of the screen.
        if (isDark()) {
            confirm.setTextColor(getResources().getColor(R.color.main_text_color_dark));
            view.setBackgroundResource(R.drawable.exit_dialog_background_d);
        } else {
            confirm.setTextColor(getResources().getColor(R.color.main_text_color_light));
            view.setBackgroundResource(R.drawable.exit_dialog_background_l);
        }
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first selected row is used: index 0 stores 1 and any other index stores
                // 2, and the loop stops after that row.
                List<QiDongAdapter.Data> datas = adapter.getData();
                for (int i = 0; i < datas.size(); i++) {
                    if (!datas.get(i).isSelected()) {
                        continue;
                    }
                    if (i == 0) {
                        DataShare.putValue("defaultLunch", 1);
                        startSettingText.setText("当前首页：" + getResources().getString(R.string.item_jsq));
                    } else {
                        DataShare.putValue("defaultLunch", 2);
                        startSettingText.setText("当前首页：" + getResources().getString(R.string.all_g));
                    }
                    Toast.makeText(SettingActivity.this, getString(R.string.szcg), Toast.LENGTH_SHORT).show();
                    break;
                }
                // The dialog closes even when no row is selected, and in that case nothing is
                // stored.
                dlg.dismiss();
            }
        });
        //使得点击对话框外部消失对话框
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(conentView);
        Window w = dlg.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // The dialog is 80 percent of the screen width, and the cast truncates the result. For
        // example, 1080 px gives 864 px and 1079 px gives 863 px.
        lp.width = (int) (Tools.getScreenWidth(SettingActivity.this) * 0.8); //宽度
        dlg.getWindow().setAttributes(lp);
        // A transparent window background means only the layout's own background drawable is
        // visible.
        dlg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dlg.show();
    }

    /**
     * Picks a store by Build.BRAND. Each branch builds a details URI from packageName and starts
     * an activity to view it.
     */
    public void goToMarket(Context context, String packageName) {
        Log.e("999999", "setting packageName1=" + packageName);
        try {
            String brand = Build.BRAND;
            // The && short-circuits, so the vivo store is only queried on vivo devices. If that
            // store is missing, getPackageInfo throws NameNotFoundException, which is caught below
            // and nothing opens. On vivo with a store version below 5020, the brand is not
            // samsung, so control reaches the generic market branch.
            if (brand.equals("vivo") && getPackageManager().getPackageInfo("com.bbk.appstore", 16384).versionCode >= 5020) {
                Uri uri = Uri.parse("market://details?id=" + packageName + "&th_name=need_comment");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Setting the package sends the intent to the vivo store only, rather than
                // offering a chooser.
                intent.setPackage("com.bbk.appstore");
                startActivity(intent);
            } else if (brand.equals("samsung")) {
                Log.e("999999", "setting packageName2=" + packageName);
                Uri uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + packageName);
                Intent intent = new Intent();
                // An explicit component starts the Samsung store directly with the query URI as
                // its data.
                intent.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main");
                intent.setData(uri);
                startActivity(intent);
            } else {
                Uri uri = Uri.parse("market://details?id=" + packageName);
                try {
                    // This branch uses the passed context rather than the activity. If no app
                    // handles the market scheme, ActivityNotFoundException is logged and nothing
                    // opens.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }
}
