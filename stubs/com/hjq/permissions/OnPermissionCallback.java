// Stand-in for com.hjq.permissions.OnPermissionCallback (XXPermissions, not on the Maven registry).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** permissions: the granted ones; all: every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions: the denied ones; never: at least one of them was denied for good. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
