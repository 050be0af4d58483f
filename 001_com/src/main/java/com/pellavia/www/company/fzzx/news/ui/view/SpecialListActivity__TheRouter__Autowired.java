/*
 * Sets a SpecialListActivity's columnId from the int route extra keyed "ID", asking each
 * registered parser in turn.
 */
package com.pellavia.www.company.fzzx.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class SpecialListActivity__TheRouter__Autowired {
  public final static String TAG="Created by jdoe, and APT Version is 1.1.1.";

  public static final String THEROUTER_APT_VERSION="1.1.1";

  public static void autowiredInject(SpecialListActivity activity) {
    for (AutowiredParser parser : TheRouter.getParserList()) {
      // A null result leaves columnId unchanged; a value of any other type under "ID" would fail
      // the Integer cast.
      Integer columnId=(Integer)parser.parse("int",activity,new AutowiredItem("int","ID",0,"","com.pellavia.www.company.fzzx.news.ui.view.SpecialListActivity","columnId",false,"No desc."));
      if (columnId != null) {
        activity.columnId = columnId;
      }
    }
  }
}
