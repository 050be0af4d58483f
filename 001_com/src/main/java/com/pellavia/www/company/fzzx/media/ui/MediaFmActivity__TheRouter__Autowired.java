/*
 * Fills MediaFmActivity's channelId and type from TheRouter's registered parsers, asking each
 * parser for both fields under the keys ID and TYPE. A null result leaves the field untouched, and
 * because the loop runs over every parser, the last parser returning a value wins.
 */
package com.pellavia.www.company.fzzx.media.ui;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.interceptor.AutowiredParser;
import com.therouter.router.AutowiredItem;

@Keep
public class MediaFmActivity__TheRouter__Autowired  {
    public static final String THEROUTER_APT_VERSION = "1.1.1";
    public static final String TAG = "Created by jdoe, and APT Version is 1.1.1.";
    public static void autowiredInject(MediaFmActivity instance) {
        Object autowiredFieldValue;
        for (AutowiredParser parser: TheRouter.getParserList()) {
            autowiredFieldValue = parser.parse("int", instance, new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.fzzx.media.ui.MediaFmActivity", "channelId", false, "No desc."));
            if (autowiredFieldValue != null) {
                // The cast unboxes the parser's result, so it must be an Integer or this throws
                // ClassCastException.
                instance.channelId = (int)autowiredFieldValue;
            }
            autowiredFieldValue = parser.parse("int", instance, new AutowiredItem("int", "TYPE", 0, "", "com.pellavia.www.company.fzzx.media.ui.MediaFmActivity", "type", false, "No desc."));
            if (autowiredFieldValue != null) {
                instance.type = (int)autowiredFieldValue;
            }
        }
    }
}
