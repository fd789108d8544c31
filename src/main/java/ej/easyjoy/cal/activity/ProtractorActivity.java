/*
 * Shows a protractor sized to the screen and, on request, a live camera preview behind it. The
 * open button toggles a ProtractorCamera view inside the camera FrameLayout, asking for the CAMERA
 * permission first when it is not yet granted. isOpenCamera records whether the preview is wanted;
 * onStop removes the camera view and onStart rebuilds it while that flag stays set. ProtractorView
 * reports each reading through a listener, and the reading is copied into three text views, two of
 * them rotated 90 degrees.
 */
package ej.easyjoy.cal.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import ej.easyjoy.base.BaseModuleActivity;
import ej.easyjoy.cal.view.ProtractorView;
import ej.easyjoy.multiplication.RotateTextView;
import ej.easyjoy.permission.SensitivePermissionsTipsDialogFragment;
import ej.easyjoy.wxpay.cn.R;

import java.util.List;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

public class ProtractorActivity extends BaseModuleActivity {

    /**
     * Set only by onRequestPermissionsResult for request code 1001, and openCloseCamera returns at
     * once while it is false.
     */
    private boolean hasCameraPermission = false;
    /**
     * True while the preview is wanted; onStop leaves it set so onStart can recreate the camera
     * view.
     */
    private boolean isOpenCamera = false;
    private FrameLayout cameraLayout;
    /**
     * A fresh instance is created on every open, and releaseMirror must run before an instance is
     * dropped so the Camera it holds is freed.
     */
    private ProtractorCamera protractorCamera;
    /**
     * Shared by every press animation, so a new touch cancels the previous one before two
     * animators can drive the scale at once.
     */
    private ValueAnimator animator;

    /**
     * Toggles the preview, but only after the permission flag is set. On close the camera is
     * released before its view is removed, so the hardware is freed even though the view object is
     * thrown away.
     */
    private synchronized void openCloseCamera() {
        if (!hasCameraPermission) return;
        if (isOpenCamera) {
            if (protractorCamera != null) {
                protractorCamera.releaseMirror();
            }
            cameraLayout.removeView(protractorCamera);
            isOpenCamera = false;
        } else {
            protractorCamera = new ProtractorCamera(ProtractorActivity.this);
            cameraLayout.addView(protractorCamera);
            isOpenCamera = true;
        }
    }

    /**
     * Press feedback: the view shrinks to 0.85 on ACTION_DOWN and grows back to 1.0 on ACTION_UP,
     * each over 200 ms. Returning false leaves the event to other listeners. If the shrink is
     * still running on ACTION_UP, it is cancelled and the view grows back from its current scale.
     */
    private void setImageAnim(final View image) {
        image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    cancelAnimator();
                    animator = ValueAnimator.ofFloat(1.0f, 0.85f);
                    animator.setDuration(200);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float cVal = (float) animation.getAnimatedValue();
                            image.setScaleX(cVal);
                            image.setScaleY(cVal);
                        }
                    });
                    animator.start();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    float startScale = 0.85f;
                    if (animator != null && animator.isRunning()) {
                        startScale = (float) animator.getAnimatedValue();
                        animator.cancel();
                    }
                    animator = ValueAnimator.ofFloat(startScale, 1.0f);
                    animator.setDuration(200);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float cVal = (float) animation.getAnimatedValue();
                            image.setScaleX(cVal);
                            image.setScaleY(cVal);
                        }
                    });
                    animator.start();
                }
                return false;
            }
        });
    }

    /**
     * Opens the CAMERA explanation dialog under the tag "sensitive_permission_tips".
     */
    private void showPermissionTipsDialog() {
        SensitivePermissionsTipsDialogFragment fragment = new SensitivePermissionsTipsDialogFragment();
        fragment.setPermission(Manifest.permission.CAMERA);
        fragment.show(getSupportFragmentManager(), "sensitive_permission_tips");
    }

    /**
     * Stops a running press animation and leaves the view at whatever scale it had reached.
     */
    public void cancelAnimator() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_protractor, null);
        setModuleContentView(view);
        setModuleTitle(getString(R.string.item_liangjiaoqi));

        cameraLayout = view.findViewById(R.id.camera);
        view.findViewById(R.id.camera_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the preview is off, the camera view is added right away when XXPermissions.isGranted returns
                // true. Otherwise it is added only from the onGranted callback. When the preview
                // is on, it is released and removed.
                if (!isOpenCamera) {
                    // Checked on every click, because the permission can change while the activity
                    // is alive.
                    final boolean granted = XXPermissions.isGranted(ProtractorActivity.this, Manifest.permission.CAMERA);
                    if (!granted) {
                        // The explanation dialog comes first, and the system permission request is
                        // made only from its onRequest callback.
                        SensitivePermissionsTipsDialogFragment.Companion.showPermissionTipsDialog(ProtractorActivity.this,
                                Manifest.permission.CAMERA, null, new SensitivePermissionsTipsDialogFragment.OnPermissionRequest() {
                            @Override
                            public void onRequest() {
                                XXPermissions.with(ProtractorActivity.this)
                                        .permission(Manifest.permission.CAMERA)
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onDenied(List<String> permissions, boolean never) {
                                                // Any denial hands off to
                                                // XXPermissions.startPermissionActivity for CAMERA,
                                                // so the user can grant it there.
                                                XXPermissions.startPermissionActivity(ProtractorActivity.this, Manifest.permission.CAMERA);
                                            }

                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                // The view is added only when all requested
                                                // permissions were granted, and only CAMERA is
                                                // requested here.
                                                if (all) {
                                                    protractorCamera = new ProtractorCamera(ProtractorActivity.this);
                                                    cameraLayout.addView(protractorCamera);
                                                    isOpenCamera = true;
                                                }
                                            }
                                        });
                            }
                        });
                        // Leaves the preview untouched; if it opens at all, that happens later in
                        // onGranted.
                        return;
                    } else {
                        protractorCamera = new ProtractorCamera(ProtractorActivity.this);
                        cameraLayout.addView(protractorCamera);
                        isOpenCamera = true;
                    }
                } else {
                    if (protractorCamera != null) {
                        protractorCamera.releaseMirror();
                    }
                    cameraLayout.removeView(protractorCamera);
                    isOpenCamera = false;
                }
            }
        });

        ProtractorView protractorView = view.findViewById(R.id.protractor_view);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) protractorView.getLayoutParams();
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // Without a window manager this returns early, so both the sizing and the value listener
        // below are skipped.
        if (windowManager == null) return;
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        // Fits a box with a 1:2 width-to-height ratio on the screen. A 1080x1920 screen gives 2160
        // >= 1920, so the box is 960x1920. A 1080x2400 screen gives 2160 < 2400, so the box is
        // 1080x2160.
        if (widthPixels * 2 >= heightPixels) {
            layoutParams.width = heightPixels / 2;
            layoutParams.height = heightPixels;
        } else {
            layoutParams.width = widthPixels;
            layoutParams.height = widthPixels * 2;
        }
        protractorView.setLayoutParams(layoutParams);

        final TextView valueView = findViewById(R.id.value_view);
        final RotateTextView valueView1 = findViewById(R.id.value_view_1);
        // Both copies are turned 90 degrees so the reading stays readable beside the protractor.
        valueView1.setDegrees(90);
        final RotateTextView valueView2 = findViewById(R.id.value_view_2);
        valueView2.setDegrees(90);
        // Each reading string is pushed unchanged to all three views.
        protractorView.setValueUpdateListener(new ProtractorView.ValueUpdateListener() {
            @Override
            public void update(String s) {
                valueView.setText(s);
                valueView1.setText(s);
                valueView2.setText(s);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Brings the preview back if it was open when the activity was stopped.
        if (isOpenCamera) {
            protractorCamera = new ProtractorCamera(ProtractorActivity.this);
            cameraLayout.addView(protractorCamera);
        }
    }

    @Override
    protected void onStop() {
        // Frees the camera while the activity is not visible; isOpenCamera stays set for onStart.
        if (isOpenCamera) {
            if (protractorCamera != null) {
                protractorCamera.releaseMirror();
            }
            cameraLayout.removeView(protractorCamera);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees a camera still held at destroy time; releaseMirror returns early when it has
        // already been released.
        if (protractorCamera != null) {
            protractorCamera.releaseMirror();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reads grantResults[0], the result for the first requested permission. Only request code
        // 1001 sets the flag, and nothing here clears it.
        if (requestCode == 1001 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            hasCameraPermission = true;
        }
    }
}
