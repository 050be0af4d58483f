/*
 * Fills HeaderQrCodeFragment.info with a HeaderEntity read under key "DATA". Every parser in
 * TheRouter's list is asked in order. Null results keep the existing value, and since the loop
 * never breaks, the last parser returning non-null sets the field.
 */
package com.pellavia.www.company.fzzx.news.ui.view;

import androidx.annotation.Keep;

import com.pellavia.www.company.fzzx.news.entity.HeaderEntity;
import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class HeaderQrCodeFragment__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.1.";
    public static final String THEROUTER_APT_VERSION = "1.1.1";

    public static void autowiredInject(com.pellavia.www.company.fzzx.news.ui.view.HeaderQrCodeFragment target) {
        for (AutowiredParser m : TheRouter.getParserList()) {
            Object v;
            v = m.parse("com.pellavia.www.company.fzzx.news.entity.HeaderEntity", target,
                new AutowiredItem("com.pellavia.www.company.fzzx.news.entity.HeaderEntity", "DATA", 0, "", "com.pellavia.www.company.fzzx.news.ui.view.HeaderQrCodeFragment", "info", false, "No desc."));
            if (v != null) {
                // The cast succeeds only for a HeaderEntity; any other non-null result throws a
                // ClassCastException.
                target.info = (HeaderEntity) v;
            }
        }
    }
}
