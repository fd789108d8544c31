package ej.easyjoy.user

import android.Manifest
import android.view.View

import d.c.a.d_2
import d.c.a.j

import ej.easyjoy.permission.SensitivePermissionsTipsDialogFragment

internal class HeadImageClickListener(private val activity: UserInfoActivity) :
    View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        // When j.a returns false, the tips dialog is shown first and the j.b request runs from its
        // onRequest callback.
        if (!j.a(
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
                        j.b(activity).a(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).a(object : d_2 {
                            override fun onGranted(permissions: List<String>, all: Boolean) {
                                // The head image changes only when every requested permission was
                                // granted.
                                if (all) {
                                    activity?.changeHead()
                                }
                            }

                            override fun onDenied(permissions: List<String>, never: Boolean) {
                                // Only a denial with never set calls j.a again. Otherwise nothing
                                // happens and the head stays unchanged.
                                if (never) {
                                    j.a(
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
            activity?.changeHead()
        }
    }
}
