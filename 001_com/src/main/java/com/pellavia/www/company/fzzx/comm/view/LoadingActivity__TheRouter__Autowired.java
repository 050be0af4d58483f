/*
 * Fills LoadingActivity.pushData from the route's extras. Each registered AutowiredParser is asked
 * for a NewsEntity under the key DATA, and a non-null result is assigned. Later parsers overwrite
 * earlier ones. When none returns a value, the field keeps its default.
 */
package com.pellavia.www.company.fzzx.comm.view;

import androidx.annotation.Keep;

import com.pellavia.comm.entity.NewsEntity;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class LoadingActivity__TheRouter__Autowired {
  public static final String TAG = "Created by jdoe, and APT Version is 1.1.1.";

  public static final String THEROUTER_APT_VERSION = "1.1.1";

  public static void autowiredInject(LoadingActivity activity) {
    for (AutowiredParser parser : TheRouter.getParserList()) {
      NewsEntity pushData = (NewsEntity) parser.parse("com.pellavia.comm.entity.NewsEntity", activity, new AutowiredItem("com.pellavia.comm.entity.NewsEntity", "DATA", 0, "", "com.pellavia.www.company.fzzx.comm.view.LoadingActivity", "pushData", false, "No desc."));
      if (pushData != null) {
        activity.pushData = pushData;
      }
    }
  }
}
