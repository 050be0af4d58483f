/*
 * Fills PlayerActivity's url and title from route parameters URL and TITLE, asking every
 * registered parser in turn.
 */
package com.pellavia.comm.ui;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class PlayerActivity__TheRouter__Autowired {
  public final static String TAG="Created by jdoe, and APT Version is 1.1.1.";

  public static final String THEROUTER_APT_VERSION="1.1.1";

  public static void autowiredInject(PlayerActivity activity) {
    // Each parser is tried; a later parser's non-null result overwrites an earlier one's.
    for (AutowiredParser parser : TheRouter.getParserList()) {
      String url=(String)parser.parse("java.lang.String",activity,new AutowiredItem("java.lang.String","URL",0,"","com.pellavia.comm.ui.PlayerActivity","url",false,"No desc."));
      // A null result leaves the field's default, an empty string, in place.
      if (url != null) {
        activity.url = url;
      }
      String title=(String)parser.parse("java.lang.String",activity,new AutowiredItem("java.lang.String","TITLE",0,"","com.pellavia.comm.ui.PlayerActivity","title",false,"No desc."));
      if (title != null) {
        activity.title = title;
      }
    }
  }
}
