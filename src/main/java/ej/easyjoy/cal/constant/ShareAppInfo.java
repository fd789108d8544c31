/*
 * Holds an app's display name, package name, launcher class name and icon, filled through setters
 * and read through getters with no checks, so any field may stay null.
 */
package ej.easyjoy.cal.constant;

import android.graphics.drawable.Drawable;

public class ShareAppInfo {

    private String appName;
    private String pkgName;
    private String appLauncherClassName;
    private Drawable appIcon;

    public Drawable getAppIcon() {
        return appIcon;
    }

    public String getAppLauncherClassName() {
        return appLauncherClassName;
    }

    public String getAppName() {
        return appName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public void setAppLauncherClassName(String appLauncherClassName) {
        this.appLauncherClassName = appLauncherClassName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    @Override
    public String toString() {
        // Joins name, package and launcher class with commas; a null field appears as the text
        // null.
        return "" + appName + "," + pkgName + "," + appLauncherClassName;
    }
}
