/*
 * Reads the app's versionName from the package manager and formats it into the app_version string
 * under an app_name title. The OK button has no listener, so it only closes the dialog.
 */
package com.mivorio.dev24266.app262694;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;

/**
 * Builds dialog 0, the one the options menu's app info item shows.
 */
public final class DialogFactory {

    /**
     * The app's name and version, with an OK button.
     */
    public static Dialog createDialog(Activity activity) {
        // If the lookup fails, version keeps this initial value and the dialog is still built.
        String version = "";
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always installed
        }
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(activity.getString(R.string.app_version, version))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
