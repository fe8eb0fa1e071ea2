package com.syvefen.ethio_calander.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an advert's address outside the app.
 */
public class BrowserUtil {

    /**
     * Opens the app's store page, or whatever app handles the address.
     */
    public static void openInstallAppIntent(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the address in Chrome, or in any browser when Chrome is not installed.
     */
    public static void openChromeIntent(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage("com.android.chrome");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(intent.setPackage(null));
        }
    }
}
