/*
 * Fills LeaderDetailsActivity.leaderId from the value under key "ID". It asks every parser
 * TheRouter lists. A null reply leaves leaderId alone, and the last non-null reply is the one
 * kept.
 */
package com.pellavia.www.company.fzzx.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class LeaderDetailsActivity__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.1.";
    public static final String THEROUTER_APT_VERSION = "1.1.1";

    public static void autowiredInject(com.pellavia.www.company.fzzx.news.ui.view.LeaderDetailsActivity target) {
        for (AutowiredParser m : TheRouter.getParserList()) {
            Object v;
            v = m.parse("int", target,
                new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.fzzx.news.ui.view.LeaderDetailsActivity", "leaderId", false, "No desc."));
            if (v != null) {
                // Unboxing needs an Integer; a result of another type throws a ClassCastException.
                target.leaderId = (int) v;
            }
        }
    }
}
