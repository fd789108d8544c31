/*
 * Shows a full-screen live mirror from a MirrorOne view and lets the user change brightness and
 * scale, pause the preview, toggle a flash light and save a snapshot to the gallery. A new
 * MirrorOne is created and added to the frame in every onResume and removed in onPause, so all
 * controls act on the instance made by the last resume. A single tap, recognised through
 * MirrorOnGestureListener, slides the top and bottom controls out or back in. Camera and storage
 * permissions are requested on create, and a permanent denial opens a tips dialog.
 */
package ej.easyjoy.mirror;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import ej.easyjoy.base.BaseModuleActivity;
import ej.easyjoy.cal.constant.Utils;
import ej.easyjoy.permission.SensitivePermissionsTipsDialogFragment;
import ej.easyjoy.utils.AnimUtils;
import ej.easyjoy.wxpay.cn.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public class MirrorActivity extends BaseModuleActivity {
    private FrameLayout frameLayout;
    private MirrorOne mirrorOne;
    /**
     * True while the controls are hidden; a single tap flips it before hideButton applies it.
     */
    private boolean isHideButton = false;
    private GestureDetector mGestureDetector;
    private ImageView pauseStartPre;
    /**
     * Full path of the last snapshot file, set by savePicture.
     */
    private String path = "";

    /**
     * Applies isHideButton. When true, the bottom area, capture button and top area slide out
     * toward their edges and become invisible; when false, they slide back in and become visible.
     */
    private void hideButton() {
        if (isHideButton) {
            findViewById(R.id.bottom_area).setVisibility(View.INVISIBLE);
            findViewById(R.id.take_pic).setVisibility(View.INVISIBLE);
            findViewById(R.id.bottom_area).setAnimation(AnimUtils.moveToViewBottom());
            findViewById(R.id.take_pic).setAnimation(AnimUtils.moveToViewBottom());
            findViewById(R.id.top_area).setVisibility(View.INVISIBLE);
            findViewById(R.id.top_area).setAnimation(AnimUtils.moveToViewTop());

        } else {
            findViewById(R.id.bottom_area).setVisibility(View.VISIBLE);
            findViewById(R.id.take_pic).setVisibility(View.VISIBLE);
            findViewById(R.id.bottom_area).setAnimation(AnimUtils.moveToViewInBottom());
            findViewById(R.id.take_pic).setAnimation(AnimUtils.moveToViewInBottom());
            findViewById(R.id.top_area).setVisibility(View.VISIBLE);
            findViewById(R.id.top_area).setAnimation(AnimUtils.moveToViewInTop());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 28 and later the window gets a translucent status bar and may draw into the
        // display cutout along the short edges. These flags are set before super.onCreate.
        if (Build.VERSION.SDK_INT >= 28) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mirror_activity_mirror);
        // Permissions are requested only when either one is missing. onGranted does nothing,
        // because the mirror view is built in onResume regardless.
        if (!XXPermissions.isGranted(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            XXPermissions.with(this)
                    .permission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {

                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // The tips dialog opens only for a permanent denial with a non-empty
                            // list of denied permissions.
                            if (never && permissions != null && permissions.size() > 0) {
                                showPermissionTipsDialog(permissions);
                            }
                        }
                    });
        }
        frameLayout = findViewById(R.id.mirror_layout);
        pauseStartPre = findViewById(R.id.preview_pause_start);
        findViewById(R.id.flash_light).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mirrorOne is assigned in onResume, so this acts on whichever instance the last
                // resume created.
                mirrorOne.setFlashLight();
            }
        });
        findViewById(R.id.mirror_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MirrorActivity.this.finish();
            }
        });
        TakPicView takPicView = findViewById(R.id.take_pic);
        takPicView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savePicture();
            }
        });
        SeekBar seekBarLight = findViewById(R.id.seekbar_light);
        seekBarLight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // The bar value is forwarded unchanged, and only once a mirror view exists.
                if (null != mirrorOne) {
                    mirrorOne.lightMirror(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        SeekBar seekBarDistance = findViewById(R.id.seekbar_distance);
        seekBarDistance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (null != mirrorOne) {
                    mirrorOne.scaleMirror(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        pauseStartPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the preview and shows the icon for the opposite action: the start icon
                // while paused, the pause icon while running.
                if (mirrorOne.isPreView()) {
                    mirrorOne.stopPreView();
                    pauseStartPre.setImageResource(R.drawable.mirror_preview_start);
                } else {
                    mirrorOne.startPreView();
                    pauseStartPre.setImageResource(R.drawable.mirror_preview_pause);
                }

            }
        });

        LinearLayout bottomArea = findViewById(R.id.bottom_area);
        // With on-screen navigation keys, the bottom area is padded by the bar height, and the
        // capture button is raised by the bar height minus half the side padding. For example, a
        // 96 px bar with 40 px padding adds 76 px to its bottom margin.
        if (Utils.navigationBarExist2(this)) {  //判断是否有虚拟按键
            int padding = (int) getResources().getDimension(ej.easyjoy.common.R.dimen.padding_20);
            int daoHangHeight = Utils.getDaoHangHeight(this);//获取虚拟按键的高度
            bottomArea.setPadding(padding, 0, padding, daoHangHeight);
            ViewGroup.LayoutParams layoutParams = takPicView.getLayoutParams();
            FrameLayout.LayoutParams lvp = (FrameLayout.LayoutParams) layoutParams;
            lvp.bottomMargin = lvp.bottomMargin + daoHangHeight - padding / 2;
            takPicView.setLayoutParams(lvp);
        }

        // Only single taps have an effect: each confirmed tap flips isHideButton and reapplies it,
        // while double taps and flings do nothing.
        mGestureDetector = new GestureDetector(this, new MirrorOnGestureListener(new MirrorOnGestureListener.MirrorTouchCallBack() {
            @Override
            public void oneClick() {
                if (isHideButton) {
                    isHideButton = false;
                    hideButton();
                } else {
                    isHideButton = true;
                    hideButton();
                }
            }

            @Override
            public void doubleClick() {

            }

            @Override
            public void slideFrame(boolean isLeft) {

            }
        })

        );

    }

    /**
     * Hands the denied permissions to the tips dialog fragment and shows it under the tag
     * sensitive_permission_tips.
     */
    private void showPermissionTipsDialog(List<String> permissions) {
        SensitivePermissionsTipsDialogFragment sensitivePermissionsTipsDialogFragment = new SensitivePermissionsTipsDialogFragment();
        sensitivePermissionsTipsDialogFragment.setPermissions(permissions);
        sensitivePermissionsTipsDialogFragment.show(getSupportFragmentManager(), "sensitive_permission_tips");
    }

    @Override
    protected void onResume() {
        // A fresh MirrorOne fills the frame on each resume and keeps the screen on while attached.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        );
        mirrorOne = new MirrorOne(this);
        mirrorOne.setKeepScreenOn(true);
        frameLayout.addView(mirrorOne, layoutParams);
        // Every touch on the mirror goes to the gesture detector. Returning true claims the whole
        // touch sequence, so the detector also receives the up events it needs to recognise taps.
        mirrorOne.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mGestureDetector.onTouchEvent(motionEvent);
                return true;
            }
        });
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Removing the view here pairs with the add in onResume, so the frame holds one mirror at
        // a time. mirrorOne still points at the detached view until the next resume.
        mirrorOne.setKeepScreenOn(false);
        frameLayout.removeView(mirrorOne);
        super.onPause();
    }

    /**
     * Saves the current frame as a JPEG under MirrorUtils.getPath(), creating the folder if
     * needed, and then registers the file with the media store.
     */
    private void savePicture() {
        String filePath = MirrorUtils.getPath();
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();// 创建父路径
        }
        String fileName = "EasyMirror " + MirrorUtils.getDate() + ".jpeg";
        path = file + "/" + fileName;//文件路径
        Bitmap bitmap = mirrorOne.getBitmap();
        // With no frame available nothing is written, although the folder may already have been
        // created.
        if (bitmap == null) {
            return;
        }

        MirrorUtils.saveBmp(this, path, bitmap);
        // The bitmap is recycled after saving and must not be used again.
        bitmap.recycle();

        try {
            // insertImage adds a copy to the media store. A FileNotFoundException is only logged,
            // and the toast below still appears.
            MediaStore.Images.Media.insertImage(getContentResolver(),
                    path, fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + path)));
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.saved), Toast.LENGTH_SHORT).show();
    }


    @Override
    public void finish() {
        // Clears the fullscreen flag before the activity finishes.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.finish();
    }
}
