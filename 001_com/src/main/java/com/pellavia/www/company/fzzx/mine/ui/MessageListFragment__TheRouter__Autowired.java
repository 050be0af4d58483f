/*
 * Sets MessageListFragment.type from the TYPE route parameter by asking each registered TheRouter
 * parser for an int.
 */
package com.pellavia.www.company.fzzx.mine.ui;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.interceptor.AutowiredParser;
import com.therouter.router.AutowiredItem;

@Keep
public class MessageListFragment__TheRouter__Autowired  {
    public static final String THEROUTER_APT_VERSION = "1.1.1";
    public static final String TAG = "Created by jdoe, and APT Version is 1.1.1.";
    public static void autowiredInject(MessageListFragment instance) {
        Object autowiredFieldValue;
        // Each non-null parse overwrites the field, so the last parser that returns a value wins;
        // if none does, type keeps its current value.
        for (AutowiredParser parser: TheRouter.getParserList()) {
            autowiredFieldValue = parser.parse("int", instance, new AutowiredItem("int", "TYPE", 0, "", "com.pellavia.www.company.fzzx.mine.ui.MessageListFragment", "type", false, "No desc."));
            if (autowiredFieldValue != null) {
                instance.type = (int)autowiredFieldValue;
            }
        }
    }
}
