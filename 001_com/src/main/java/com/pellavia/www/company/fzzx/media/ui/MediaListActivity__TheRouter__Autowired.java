/*
 * Sets MediaListActivity's channelId from the ID key and type from the TYPE key by querying every
 * parser in TheRouter's list. Fields whose parser answer is null keep their current value, and a
 * later non-null answer overwrites an earlier one, so an empty list changes nothing.
 */
package com.pellavia.www.company.fzzx.media.ui;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.interceptor.AutowiredParser;
import com.therouter.router.AutowiredItem;

@Keep
public class MediaListActivity__TheRouter__Autowired  {
    public static final String THEROUTER_APT_VERSION = "1.1.1";
    public static final String TAG = "Created by jdoe, and APT Version is 1.1.1.";
    public static void autowiredInject(MediaListActivity instance) {
        Object autowiredFieldValue;
        for (AutowiredParser parser: TheRouter.getParserList()) {
            autowiredFieldValue = parser.parse("int", instance, new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.fzzx.media.ui.MediaListActivity", "channelId", false, "No desc."));
            if (autowiredFieldValue != null) {
                // Unboxing cast: the parsed value has to be an Integer, or this throws
                // ClassCastException.
                instance.channelId = (int)autowiredFieldValue;
            }
            autowiredFieldValue = parser.parse("int", instance, new AutowiredItem("int", "TYPE", 0, "", "com.pellavia.www.company.fzzx.media.ui.MediaListActivity", "type", false, "No desc."));
            if (autowiredFieldValue != null) {
                instance.type = (int)autowiredFieldValue;
            }
        }
    }
}
