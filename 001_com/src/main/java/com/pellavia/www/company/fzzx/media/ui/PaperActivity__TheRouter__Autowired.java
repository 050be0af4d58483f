/*
 * Fills PaperActivity's channelId from the ID key by asking every TheRouter parser in turn. A null
 * answer keeps the current value, and a later non-null answer overwrites an earlier one.
 */
package com.pellavia.www.company.fzzx.media.ui;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.interceptor.AutowiredParser;
import com.therouter.router.AutowiredItem;

@Keep
public class PaperActivity__TheRouter__Autowired  {
    public static final String THEROUTER_APT_VERSION = "1.1.1";
    public static final String TAG = "Created by jdoe, and APT Version is 1.1.1.";
    public static void autowiredInject(PaperActivity instance) {
        Object autowiredFieldValue;
        for (AutowiredParser parser: TheRouter.getParserList()) {
            autowiredFieldValue = parser.parse("int", instance, new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.fzzx.media.ui.PaperActivity", "channelId", false, "No desc."));
            if (autowiredFieldValue != null) {
                // Unboxing cast: a result that is not an Integer throws ClassCastException.
                instance.channelId = (int)autowiredFieldValue;
            }
        }
    }
}
