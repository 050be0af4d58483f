package com.pellavia.www.company.fzzx.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

/**
 * Kept from code shrinking. topicId on the activity must stay visible to this package.
 */
@Keep
public class SpecialActivity__TheRouter__Autowired {
  public final static String TAG="Created by jdoe, and APT Version is 1.1.1.";

  public static final String THEROUTER_APT_VERSION="1.1.1";

  public static void autowiredInject(SpecialActivity activity) {
    for (AutowiredParser parser : TheRouter.getParserList()) {
      Integer id=(Integer)parser.parse("int",activity,new AutowiredItem("int","ID",0,"","com.pellavia.www.company.fzzx.news.ui.view.SpecialActivity","id",false,"No desc."));
      // Null leaves topicId unchanged.
      if (id != null) {
        activity.topicId = id;
      }
    }
  }
}
