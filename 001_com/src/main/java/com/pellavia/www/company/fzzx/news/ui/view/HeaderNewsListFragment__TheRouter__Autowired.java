/*
 * Fills HeaderNewsListFragment.headerId from the value under key "ID". Each parser in TheRouter's
 * list is tried. Null means no change, and a later non-null value replaces an earlier one.
 */
package com.pellavia.www.company.fzzx.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class HeaderNewsListFragment__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.1.";
    public static final String THEROUTER_APT_VERSION = "1.1.1";

    public static void autowiredInject(com.pellavia.www.company.fzzx.news.ui.view.HeaderNewsListFragment target) {
        for (AutowiredParser m : TheRouter.getParserList()) {
            Object v;
            v = m.parse("int", target,
                new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.fzzx.news.ui.view.HeaderNewsListFragment", "headerId", false, "No desc."));
            if (v != null) {
                // The result must be an Integer to unbox; any other type raises a
                // ClassCastException.
                target.headerId = (int) v;
            }
        }
    }
}
