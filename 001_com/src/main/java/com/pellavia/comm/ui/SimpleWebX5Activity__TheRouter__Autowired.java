/*
 * Fills SimpleWebX5Activity's url, title and isShowShare from route parameters URL, TITLE and
 * BOOLEAN through every registered parser.
 */
package com.pellavia.comm.ui;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class SimpleWebX5Activity__TheRouter__Autowired {
  public final static String TAG="Created by jdoe, and APT Version is 1.1.1.";

  public static final String THEROUTER_APT_VERSION="1.1.1";

  public static void autowiredInject(SimpleWebX5Activity activity) {
    for (AutowiredParser parser : TheRouter.getParserList()) {
      String url=(String)parser.parse("java.lang.String",activity,new AutowiredItem("java.lang.String","URL",0,"","com.pellavia.comm.ui.SimpleWebX5Activity","url",false,"No desc."));
      if (url != null) {
        activity.url = url;
      }
      String title=(String)parser.parse("java.lang.String",activity,new AutowiredItem("java.lang.String","TITLE",0,"","com.pellavia.comm.ui.SimpleWebX5Activity","title",false,"No desc."));
      // Absent parameters leave the defaults: an empty title, so setWebTitle falls back to page
      // titles, and the share image shown.
      if (title != null) {
        activity.title = title;
      }
      Boolean isShowShare=(Boolean)parser.parse("boolean",activity,new AutowiredItem("boolean","BOOLEAN",0,"","com.pellavia.comm.ui.SimpleWebX5Activity","isShowShare",false,"No desc."));
      // The null check matters: isShowShare is a primitive boolean, and unboxing null would throw
      // NullPointerException.
      if (isShowShare != null) {
        activity.isShowShare = isShowShare;
      }
    }
  }
}
