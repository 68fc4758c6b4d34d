/*
 * Plain holder pairing an app's display name, package name and icon, stored as given by the
 * constructor with no checks.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.AppUtils;

import android.graphics.drawable.Drawable;

public class AppInfo {
    public String name;
    public String packageName;
    public Drawable icon;

    public AppInfo(String app_name, String packageName, Drawable application_icon) {
        this.name = app_name;
        this.packageName = packageName;
        this.icon = application_icon;
    }
}
