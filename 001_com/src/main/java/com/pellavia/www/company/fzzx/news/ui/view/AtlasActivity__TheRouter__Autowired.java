/*
 * Fills AtlasActivity.contentId from the value stored under key "ID". It asks each parser in
 * TheRouter's list in turn. A null answer leaves the field as it was, and a later non-null answer
 * overwrites an earlier one.
 */
package com.pellavia.www.company.fzzx.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class AtlasActivity__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.1.";
    public static final String THEROUTER_APT_VERSION = "1.1.1";

    public static void autowiredInject(com.pellavia.www.company.fzzx.news.ui.view.AtlasActivity target) {
        for (AutowiredParser m : TheRouter.getParserList()) {
            Object v;
            v = m.parse("int", target,
                new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.fzzx.news.ui.view.AtlasActivity", "contentId", false, "No desc."));
            if (v != null) {
                // The cast unboxes an Integer; any other non-null result throws a
                // ClassCastException.
                target.contentId = (int) v;
            }
        }
    }
}
