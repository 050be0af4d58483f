/*
 * Routes to the /comm/web path with URL and TITLE string extras, and does nothing when the url is
 * null or empty.
 */
package com.pribevan.xsb_main;

import android.app.Activity;
import android.text.TextUtils;

import com.therouter.TheRouter;

/**
 * Opens a url in the app's web screen.
 */
public final class UriOpenActivity {
    private UriOpenActivity() {
    }

    public static void jump(String url, Activity activity, String title) {
        if (TextUtils.isEmpty(url)) return;
        TheRouter.build("/comm/web").withString("URL", url).withString("TITLE", title).navigation(activity);
    }
}
