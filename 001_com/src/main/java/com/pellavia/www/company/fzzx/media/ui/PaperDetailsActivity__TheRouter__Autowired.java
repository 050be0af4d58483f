/*
 * Fills PaperDetailsActivity's paperId from the DATA key and contentId from the ID key, asking
 * each TheRouter parser for both. Null results leave a field as it was, and with several parsers
 * the last non-null answer stays.
 */
package com.pellavia.www.company.fzzx.media.ui;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.interceptor.AutowiredParser;
import com.therouter.router.AutowiredItem;

@Keep
public class PaperDetailsActivity__TheRouter__Autowired  {
    public static final String THEROUTER_APT_VERSION = "1.1.1";
    public static final String TAG = "Created by jdoe, and APT Version is 1.1.1.";
    public static void autowiredInject(PaperDetailsActivity instance) {
        Object autowiredFieldValue;
        for (AutowiredParser parser: TheRouter.getParserList()) {
            // Here paperId comes from DATA, and the ID key below feeds contentId.
            autowiredFieldValue = parser.parse("int", instance, new AutowiredItem("int", "DATA", 0, "", "com.pellavia.www.company.fzzx.media.ui.PaperDetailsActivity", "paperId", false, "No desc."));
            if (autowiredFieldValue != null) {
                // The int cast unboxes the result and needs an Integer.
                instance.paperId = (int)autowiredFieldValue;
            }
            autowiredFieldValue = parser.parse("int", instance, new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.fzzx.media.ui.PaperDetailsActivity", "contentId", false, "No desc."));
            if (autowiredFieldValue != null) {
                instance.contentId = (int)autowiredFieldValue;
            }
        }
    }
}
