/*
 * Fills LocationActivity.modelId with a String read under the lowercase key "modelid", which
 * differs in case from the field name. Every parser TheRouter lists is asked. Null leaves the
 * field untouched, and the last non-null value sticks.
 */
package com.pellavia.www.company.fzzx.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class LocationActivity__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.1.";
    public static final String THEROUTER_APT_VERSION = "1.1.1";

    public static void autowiredInject(com.pellavia.www.company.fzzx.news.ui.view.LocationActivity target) {
        for (AutowiredParser m : TheRouter.getParserList()) {
            Object v;
            v = m.parse("java.lang.String", target,
                new AutowiredItem("java.lang.String", "modelid", 0, "", "com.pellavia.www.company.fzzx.news.ui.view.LocationActivity", "modelId", false, "No desc."));
            if (v != null) {
                // The cast throws a ClassCastException if the parser returns anything other than a
                // String.
                target.modelId = (java.lang.String) v;
            }
        }
    }
}
