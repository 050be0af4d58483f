/*
 * Sets a RecordListFragment's type from the int route extra keyed "TYPE", trying every registered
 * parser.
 */
package com.pellavia.www.company.fzzx.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class RecordListFragment__TheRouter__Autowired {
  public final static String TAG="Created by jdoe, and APT Version is 1.1.1.";

  public static final String THEROUTER_APT_VERSION="1.1.1";

  public static void autowiredInject(RecordListFragment fragment) {
    for (AutowiredParser parser : TheRouter.getParserList()) {
      // The result is cast to Integer, and only a non-null value is assigned, so a missing key
      // neither throws nor resets type.
      Integer type=(Integer)parser.parse("int",fragment,new AutowiredItem("int","TYPE",0,"","com.pellavia.www.company.fzzx.news.ui.view.RecordListFragment","type",false,"No desc."));
      if (type != null) {
        fragment.type = type;
      }
    }
  }
}
