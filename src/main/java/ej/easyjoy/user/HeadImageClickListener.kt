/*
 * Handles taps on the head image by making sure WRITE_EXTERNAL_STORAGE is granted before calling
 * activity.changeHead. If the permission is already granted, changeHead runs straight away.
 * Otherwise a tips dialog is shown, and its onRequest callback asks XXPermissions for the
 * permission. A full grant calls changeHead, and a permanent denial opens the settings screen.
 */
package ej.easyjoy.user

import android.Manifest
import android.view.View

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

import ej.easyjoy.permission.SensitivePermissionsTipsDialogFragment

internal class HeadImageClickListener(private val activity: UserInfoActivity) :
    View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        // Without the permission, the tips dialog is shown first and the request runs from its
        // onRequest callback.
        if (!XXPermissions.isGranted(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            SensitivePermissionsTipsDialogFragment.showPermissionTipsDialog(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                callback = object :
                    SensitivePermissionsTipsDialogFragment.OnPermissionRequest {
                    override fun onRequest() {
                        XXPermissions.with(activity).permission(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).request(object : OnPermissionCallback {
                            override fun onGranted(permissions: List<String>, all: Boolean) {
                                // all is true only when every requested permission was granted.
                                // With this single permission, that means it was granted.
                                if (all) {
                                    activity?.changeHead()
                                }
                            }

                            override fun onDenied(permissions: List<String>, never: Boolean) {
                                // Only a permanent denial opens the app's permission settings.
                                // Otherwise nothing happens and the head stays unchanged.
                                if (never) {
                                    // The settings screen's result is not handled here, so the
                                    // user must tap the head image again after returning.
                                    XXPermissions.startPermissionActivity(
                                        activity,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    )
                                }
                            }

                        })
                    }
                }
            )
        } else {
            // Already granted: change the head without showing the tips dialog.
            activity?.changeHead()
        }
    }
}
