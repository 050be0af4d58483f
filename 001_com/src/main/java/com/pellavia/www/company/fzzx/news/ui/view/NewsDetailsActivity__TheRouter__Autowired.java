/*
 * Fills NewsDetailsActivity.isVideo from key "BOOLEAN" and contentId from key "ID". For each
 * parser in TheRouter's list, both lookups run in that order. A null result keeps that field's
 * current value, while a later parser's non-null result replaces an earlier one.
 */
package com.pellavia.www.company.fzzx.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class NewsDetailsActivity__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.1.";
    public static final String THEROUTER_APT_VERSION = "1.1.1";

    public static void autowiredInject(com.pellavia.www.company.fzzx.news.ui.view.NewsDetailsActivity target) {
        for (AutowiredParser m : TheRouter.getParserList()) {
            Object v;
            v = m.parse("boolean", target,
                new AutowiredItem("boolean", "BOOLEAN", 0, "", "com.pellavia.www.company.fzzx.news.ui.view.NewsDetailsActivity", "isVideo", false, "No desc."));
            if (v != null) {
                // The result must be a Boolean to unbox; any other type throws a
                // ClassCastException.
                target.isVideo = (boolean) v;
            }
            // This runs whether or not the boolean lookup returned null, because the two fields
            // are resolved independently.
            v = m.parse("int", target,
                new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.fzzx.news.ui.view.NewsDetailsActivity", "contentId", false, "No desc."));
            if (v != null) {
                target.contentId = (int) v;
            }
        }
    }
}
