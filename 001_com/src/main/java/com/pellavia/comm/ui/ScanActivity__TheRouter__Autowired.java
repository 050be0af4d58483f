/*
 * Fills ScanActivity's code from the route parameter DATA, read as a string by each registered
 * parser.
 */
package com.pellavia.comm.ui;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class ScanActivity__TheRouter__Autowired {
  public final static String TAG="Created by jdoe, and APT Version is 1.1.1.";

  public static final String THEROUTER_APT_VERSION="1.1.1";

  public static void autowiredInject(ScanActivity activity) {
    for (AutowiredParser parser : TheRouter.getParserList()) {
      String code=(String)parser.parse("java.lang.String",activity,new AutowiredItem("java.lang.String","DATA",0,"","com.pellavia.comm.ui.ScanActivity","code",false,"No desc."));
      // Null keeps the empty default, so initData skips opening; the last non-null parser result
      // wins.
      if (code != null) {
        activity.code = code;
      }
    }
  }
}
