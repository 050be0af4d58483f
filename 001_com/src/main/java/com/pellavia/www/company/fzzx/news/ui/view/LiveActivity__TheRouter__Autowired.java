/*
 * Fills LiveActivity.url with a String read under key "URL". It iterates over all parsers in
 * TheRouter's list. A null result keeps url's current value, and the last parser returning
 * non-null wins.
 */
package com.pellavia.www.company.fzzx.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class LiveActivity__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.1.";
    public static final String THEROUTER_APT_VERSION = "1.1.1";

    public static void autowiredInject(com.pellavia.www.company.fzzx.news.ui.view.LiveActivity target) {
        for (AutowiredParser m : TheRouter.getParserList()) {
            Object v;
            v = m.parse("java.lang.String", target,
                new AutowiredItem("java.lang.String", "URL", 0, "", "com.pellavia.www.company.fzzx.news.ui.view.LiveActivity", "url", false, "No desc."));
            if (v != null) {
                // A non-null result that is not a String causes a ClassCastException at this cast.
                target.url = (java.lang.String) v;
            }
        }
    }
}
