/*
 * Reads channelId under key ID and type under key TYPE into a MediaTvActivity, trying each
 * TheRouter parser in list order. A null from a parser means no change to that field, while each
 * non-null result replaces whatever an earlier parser set.
 */
package com.pellavia.www.company.fzzx.media.ui;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.interceptor.AutowiredParser;
import com.therouter.router.AutowiredItem;

@Keep
public class MediaTvActivity__TheRouter__Autowired  {
    public static final String THEROUTER_APT_VERSION = "1.1.1";
    public static final String TAG = "Created by jdoe, and APT Version is 1.1.1.";
    public static void autowiredInject(MediaTvActivity instance) {
        Object autowiredFieldValue;
        for (AutowiredParser parser: TheRouter.getParserList()) {
            autowiredFieldValue = parser.parse("int", instance, new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.fzzx.media.ui.MediaTvActivity", "channelId", false, "No desc."));
            if (autowiredFieldValue != null) {
                // The parser result is cast to int, which needs a boxed Integer and throws
                // ClassCastException for any other type.
                instance.channelId = (int)autowiredFieldValue;
            }
            autowiredFieldValue = parser.parse("int", instance, new AutowiredItem("int", "TYPE", 0, "", "com.pellavia.www.company.fzzx.media.ui.MediaTvActivity", "type", false, "No desc."));
            if (autowiredFieldValue != null) {
                instance.type = (int)autowiredFieldValue;
            }
        }
    }
}
