/*
 * Application subclass that stores the application context in a static field during onCreate, so
 * code without its own Context, such as the managers, can reach system services, resources and
 * package info through static getters.
 */
package com.synerex.mobiledex.v1.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class DexMobileApplication extends Application {
    private static Context sApplicationContext;

    /**
     * Returns null until onCreate has run; the other getters would then throw a
     * NullPointerException on the null field.
     */
    public static Context getContext() {
        return sApplicationContext;
    }

    public static String getApplicationPackage() {
        return sApplicationContext.getPackageName();
    }

    public static int getApplicationVersionCode() {
        int result = -1;

        try {
            PackageInfo packageInfo =
                    sApplicationContext.getPackageManager().getPackageInfo(sApplicationContext.getPackageName(), 0);
            // Stays -1, just as the version name below stays null, when the package manager cannot
            // find this package.
            result = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return result;
    }

    public static String getApplicationVersionName() {
        String result = null;

        try {
            PackageInfo packageInfo =
                    sApplicationContext.getPackageManager().getPackageInfo(sApplicationContext.getPackageName(), 0);
            result = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return result;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        sApplicationContext = getApplicationContext();
    }

}
