/*
 * Fills three NewsFragment fields: needSubscribe from key "BOOLEAN", currentIndex from key
 * "index", and modelId from key "ID". Each parser in TheRouter's list handles all three lookups in
 * that order. Null results leave a field unchanged. When several parsers return values, the last
 * non-null one per field is kept.
 */
package com.pellavia.www.company.fzzx.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class NewsFragment__TheRouter__Autowired {

    public static final String TAG = "Created by routerdev, and APT Version is 1.1.1.";
    public static final String THEROUTER_APT_VERSION = "1.1.1";

    public static void autowiredInject(com.pellavia.www.company.fzzx.news.ui.view.NewsFragment target) {
        for (AutowiredParser m : TheRouter.getParserList()) {
            Object v;
            v = m.parse("boolean", target,
                new AutowiredItem("boolean", "BOOLEAN", 0, "", "com.pellavia.www.company.fzzx.news.ui.view.NewsFragment", "needSubscribe", false, "No desc."));
            if (v != null) {
                // Unboxing needs a Boolean result; any other type throws a ClassCastException.
                target.needSubscribe = (boolean) v;
            }
            v = m.parse("int", target,
                new AutowiredItem("int", "index", 0, "", "com.pellavia.www.company.fzzx.news.ui.view.NewsFragment", "currentIndex", false, "No desc."));
            if (v != null) {
                // An Integer is required here, or the cast throws a ClassCastException.
                target.currentIndex = (int) v;
            }
            // The "ID" key is read as a String in this class, so the parser must return a String
            // for modelId or this cast throws.
            v = m.parse("java.lang.String", target,
                new AutowiredItem("java.lang.String", "ID", 0, "", "com.pellavia.www.company.fzzx.news.ui.view.NewsFragment", "modelId", false, "No desc."));
            if (v != null) {
                target.modelId = (java.lang.String) v;
            }
        }
    }
}
