/*
 * Fills LeaderInfoActivity.leaderId from the value stored under key "ID". Each parser in
 * TheRouter's list is consulted in turn. Null leaves the field unchanged, and later non-null
 * results overwrite earlier ones.
 */
package com.pellavia.www.company.fzzx.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class LeaderInfoActivity__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.1.";
    public static final String THEROUTER_APT_VERSION = "1.1.1";

    public static void autowiredInject(com.pellavia.www.company.fzzx.news.ui.view.LeaderInfoActivity target) {
        for (AutowiredParser m : TheRouter.getParserList()) {
            Object v;
            v = m.parse("int", target,
                new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.fzzx.news.ui.view.LeaderInfoActivity", "leaderId", false, "No desc."));
            if (v != null) {
                // The parser must return an Integer here, or the unboxing cast throws a
                // ClassCastException.
                target.leaderId = (int) v;
            }
        }
    }
}
