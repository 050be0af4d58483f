/*
 * Opens the text as a route when it starts with a slash. Otherwise it opens the web screen with
 * the text as its URL. Null or empty text does nothing.
 */
package com.pribevan.mvp.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.therouter.TheRouter;

/**
 * Opens a route ("/module/name") or a web url.
 */
public final class JumpUtils {
    private JumpUtils() {
    }

    public static void activityJump(Context context, String url) {
        if (TextUtils.isEmpty(url)) return;
        if (url.startsWith("/")) {
            TheRouter.build(url).navigation(context);
        } else {
            TheRouter.build("/comm/web").withString("URL", url).navigation(context);
        }
    }

    public static void activityJump(Context context, @StringRes int path) {
        // The string resource is treated the same way, as either a route or a url.
        activityJump(context, context.getString(path));
    }
}
