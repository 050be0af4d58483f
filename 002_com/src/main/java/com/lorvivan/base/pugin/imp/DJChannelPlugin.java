/*
 * Opens the article details route for a content id, starting from the given activity.
 */
package com.lorvivan.base.pugin.imp;

import android.app.Activity;

import com.therouter.TheRouter;

/**
 * Opens a channel's article.
 */
public class DJChannelPlugin {
    public void openDetail(Activity activity, int contentId) {
        TheRouter.build("/news/details").withInt("ID", contentId).navigation(activity);
    }
}
