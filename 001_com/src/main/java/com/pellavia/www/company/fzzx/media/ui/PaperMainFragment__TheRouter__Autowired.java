/*
 * Fills PaperMainFragment's isColumn, parentId and channelId from the BOOLEAN, DATA and ID keys by
 * querying every TheRouter parser in order. A parser returning null leaves that field unchanged,
 * and a later parser's non-null value replaces an earlier one, so with an empty parser list all
 * three keep their current values.
 */
package com.pellavia.www.company.fzzx.media.ui;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.interceptor.AutowiredParser;
import com.therouter.router.AutowiredItem;

@Keep
public class PaperMainFragment__TheRouter__Autowired  {
    public static final String THEROUTER_APT_VERSION = "1.1.1";
    public static final String TAG = "Created by jdoe, and APT Version is 1.1.1.";
    public static void autowiredInject(PaperMainFragment instance) {
        Object autowiredFieldValue;
        for (AutowiredParser parser: TheRouter.getParserList()) {
            autowiredFieldValue = parser.parse("boolean", instance, new AutowiredItem("boolean", "BOOLEAN", 0, "", "com.pellavia.www.company.fzzx.media.ui.PaperMainFragment", "isColumn", false, "No desc."));
            if (autowiredFieldValue != null) {
                // The boolean cast unboxes the result and needs a Boolean; any other type throws
                // ClassCastException.
                instance.isColumn = (boolean)autowiredFieldValue;
            }
            autowiredFieldValue = parser.parse("int", instance, new AutowiredItem("int", "DATA", 0, "", "com.pellavia.www.company.fzzx.media.ui.PaperMainFragment", "parentId", false, "No desc."));
            if (autowiredFieldValue != null) {
                // parentId and channelId are ints and need Integer results in the same way.
                instance.parentId = (int)autowiredFieldValue;
            }
            autowiredFieldValue = parser.parse("int", instance, new AutowiredItem("int", "ID", 0, "", "com.pellavia.www.company.fzzx.media.ui.PaperMainFragment", "channelId", false, "No desc."));
            if (autowiredFieldValue != null) {
                instance.channelId = (int)autowiredFieldValue;
            }
        }
    }
}
