/*
 * Fills CollectionListFragment.type from the value under key "TYPE". Every parser in TheRouter's
 * list is consulted. Null results keep the field's current value, and the last parser returning
 * non-null decides it.
 */
package com.pellavia.www.company.fzzx.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class CollectionListFragment__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.1.";
    public static final String THEROUTER_APT_VERSION = "1.1.1";

    public static void autowiredInject(com.pellavia.www.company.fzzx.news.ui.view.CollectionListFragment target) {
        for (AutowiredParser m : TheRouter.getParserList()) {
            Object v;
            v = m.parse("int", target,
                new AutowiredItem("int", "TYPE", 0, "", "com.pellavia.www.company.fzzx.news.ui.view.CollectionListFragment", "type", false, "No desc."));
            if (v != null) {
                // Unboxing requires the parser to return an Integer; any other type throws a
                // ClassCastException here.
                target.type = (int) v;
            }
        }
    }
}
