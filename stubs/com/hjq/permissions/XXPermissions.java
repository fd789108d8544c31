// Stand-in for com.hjq.permissions.XXPermissions (not served by the Maven registry): checks and
// requests real Android permissions. Runtime permissions go through a headless fragment of the
// calling FragmentActivity; the special ones (overlay, notifications, write settings, install
// packages, all-files access) are read from their own settings and requested by opening that
// settings page.
package com.hjq.permissions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class XXPermissions {

    private static final int REQUEST_CODE = 0x7E11;
    private static final int SETTINGS_REQUEST_CODE = 0x7E12;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String... names) {
        if (names != null) {
            for (String name : names) {
                if (name != null && !permissions.contains(name)) {
                    permissions.add(name);
                }
            }
        }
        return this;
    }

    public XXPermissions permission(String[]... groups) {
        if (groups != null) {
            for (String[] group : groups) {
                permission(group);
            }
        }
        return this;
    }

    public XXPermissions permission(List<String> names) {
        if (names != null) {
            permission(names.toArray(new String[0]));
        }
        return this;
    }

    /**
     * Answers at once when everything is granted; otherwise asks the system (or opens the
     * special permission's settings page) and answers from the result.
     */
    public void request(OnPermissionCallback callback) {
        if (permissions.isEmpty()) {
            throw new IllegalArgumentException("No permission was named");
        }
        // Nothing here checks that the requested names are declared in the manifest. XXPermissions
        // runs that check in debug mode and throws when a name is missing.
        List<String> requested = new ArrayList<>(permissions);
        if (isGranted(context, requested)) {
            if (callback != null) {
                callback.onGranted(requested, true);
            }
            return;
        }
        FragmentActivity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            // Without an activity nothing can be asked: report the missing ones as denied.
            if (callback != null) {
                deliver(null, requested, callback);
            }
            return;
        }
        PermissionFragment.launch(activity, requested, callback);
    }

    // ---- checks ----

    public static boolean isGranted(Context context, String... names) {
        if (names == null || names.length == 0) {
            return false;
        }
        return isGranted(context, Arrays.asList(names));
    }

    public static boolean isGranted(Context context, String[]... groups) {
        List<String> all = new ArrayList<>();
        for (String[] group : groups) {
            all.addAll(Arrays.asList(group));
        }
        return isGranted(context, all);
    }

    public static boolean isGranted(Context context, List<String> names) {
        if (names == null || names.isEmpty()) {
            return false;
        }
        for (String name : names) {
            if (!isGrantedOne(context, name)) {
                return false;
            }
        }
        return true;
    }

    public static List<String> getDenied(Context context, List<String> names) {
        List<String> denied = new ArrayList<>();
        for (String name : names) {
            if (!isGrantedOne(context, name)) {
                denied.add(name);
            }
        }
        return denied;
    }

    public static List<String> getDenied(Context context, String... names) {
        return getDenied(context, Arrays.asList(names));
    }

    public static boolean isSpecial(String name) {
        return Permission.SYSTEM_ALERT_WINDOW.equals(name)
                || Permission.NOTIFICATION_SERVICE.equals(name)
                || Permission.WRITE_SETTINGS.equals(name)
                || Permission.REQUEST_INSTALL_PACKAGES.equals(name)
                || Permission.MANAGE_EXTERNAL_STORAGE.equals(name);
    }

    /** Denied and the system will no longer show its dialog for it. */
    public static boolean isPermanentDenied(Activity activity, String... names) {
        return isPermanentDenied(activity, Arrays.asList(names));
    }

    public static boolean isPermanentDenied(Activity activity, List<String> names) {
        for (String name : names) {
            if (isSpecial(name)) {
                continue;
            }
            if (!isGrantedOne(activity, name)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, name)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isGrantedOne(Context context, String name) {
        switch (name) {
            case Permission.SYSTEM_ALERT_WINDOW:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
            case Permission.NOTIFICATION_SERVICE:
                return NotificationManagerCompat.from(context).areNotificationsEnabled();
            case Permission.WRITE_SETTINGS:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context);
            case Permission.REQUEST_INSTALL_PACKAGES:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                        || context.getPackageManager().canRequestPackageInstalls();
            case Permission.MANAGE_EXTERNAL_STORAGE:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                        ? ContextCompat.checkSelfPermission(context, Permission.WRITE_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED
                        : Environment.isExternalStorageManager();
            default:
                // This stub checks names added in later Android releases as they stand, with no
                // mapping to an older equivalent. So on an older release, POST_NOTIFICATIONS,
                // READ_MEDIA_IMAGES or BLUETOOTH_CONNECT count as denied. XXPermissions adapts
                // such names to the release it runs on.
                return ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
        }
    }

    // ---- settings pages ----

    public static void startPermissionActivity(Context context) {
        startPermissionActivity(context, Collections.<String>emptyList());
    }

    public static void startPermissionActivity(Context context, String... names) {
        startPermissionActivity(context, Arrays.asList(names));
    }

    public static void startPermissionActivity(Context context, List<String> names) {
        Intent intent = settingsIntent(context, names);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent details = appDetailsIntent(context);
            if (!(context instanceof Activity)) {
                details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(details);
        }
    }

    static Intent settingsIntent(Context context, List<String> names) {
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        if (names != null && names.size() == 1) {
            String name = names.get(0);
            if (Permission.SYSTEM_ALERT_WINDOW.equals(name) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
            }
            if (Permission.WRITE_SETTINGS.equals(name) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, uri);
            }
            if (Permission.REQUEST_INSTALL_PACKAGES.equals(name) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
            }
            if (Permission.MANAGE_EXTERNAL_STORAGE.equals(name) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
            }
            if (Permission.NOTIFICATION_SERVICE.equals(name) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            }
        }
        return appDetailsIntent(context);
    }

    private static Intent appDetailsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }

    // ---- plumbing ----

    @Nullable
    static FragmentActivity findActivity(Context context) {
        Context current = context;
        while (current != null) {
            if (current instanceof FragmentActivity) {
                return (FragmentActivity) current;
            }
            if (!(current instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == current) {
                return null;
            }
            current = base;
        }
        return null;
    }

    /** Splits the requested names into granted and denied and calls back. */
    static void deliver(@Nullable Activity activity, List<String> requested, OnPermissionCallback callback) {
        Context context = activity;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String name : requested) {
            if (context != null && isGrantedOne(context, name)) {
                granted.add(name);
            } else {
                denied.add(name);
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            boolean never = activity == null || isPermanentDenied(activity, denied);
            callback.onDenied(denied, never);
        }
    }

    /** Headless fragment that asks once and removes itself. */
    public static final class PermissionFragment extends Fragment {
        private static final String TAG = "com.hjq.permissions.PermissionFragment";
        private List<String> requested = new ArrayList<>();
        private OnPermissionCallback callback;
        private boolean asked;

        static void launch(FragmentActivity activity, List<String> names, OnPermissionCallback callback) {
            PermissionFragment fragment = new PermissionFragment();
            fragment.requested = names;
            fragment.callback = callback;
            FragmentManager manager = activity.getSupportFragmentManager();
            manager.beginTransaction().add(fragment, TAG + System.identityHashCode(fragment)).commitAllowingStateLoss();
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Re-created after a process death without its callback: nothing to answer.
                finish();
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            if (asked || callback == null) {
                return;
            }
            asked = true;
            List<String> special = new ArrayList<>();
            List<String> runtime = new ArrayList<>();
            for (String name : requested) {
                if (isGrantedOne(requireContext(), name)) {
                    continue;
                }
                if (isSpecial(name)) {
                    special.add(name);
                } else {
                    runtime.add(name);
                }
            }
            if (!runtime.isEmpty()) {
                //noinspection deprecation
                requestPermissions(runtime.toArray(new String[0]), REQUEST_CODE);
            } else if (!special.isEmpty()) {
                //noinspection deprecation
                startActivityForResult(settingsIntent(requireContext(), special), SETTINGS_REQUEST_CODE);
            } else {
                answer();
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            super.onRequestPermissionsResult(requestCode, names, results);
            if (requestCode != REQUEST_CODE || getActivity() == null) {
                return;
            }
            // Special permissions asked together come next, through their settings page.
            List<String> special = new ArrayList<>();
            for (String name : requested) {
                if (isSpecial(name) && !isGrantedOne(requireContext(), name)) {
                    special.add(name);
                }
            }
            if (special.isEmpty()) {
                answer();
            } else {
                startActivityForResult(settingsIntent(requireContext(), special), SETTINGS_REQUEST_CODE);
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == SETTINGS_REQUEST_CODE) {
                answer();
            }
        }

        private void answer() {
            OnPermissionCallback target = callback;
            callback = null;
            if (target != null && getActivity() != null) {
                deliver(getActivity(), requested, target);
            }
            finish();
        }

        private void finish() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
