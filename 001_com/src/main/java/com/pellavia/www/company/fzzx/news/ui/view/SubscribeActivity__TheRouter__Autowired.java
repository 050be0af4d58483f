/*
 * Sets a SubscribeActivity's modelId from the String route extra keyed "modelid", trying every
 * parser TheRouter returns.
 */
package com.pellavia.www.company.fzzx.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class SubscribeActivity__TheRouter__Autowired {
  public final static String TAG="Created by jdoe, and APT Version is 1.1.1.";

  public static final String THEROUTER_APT_VERSION="1.1.1";

  public static void autowiredInject(SubscribeActivity activity) {
    for (AutowiredParser parser : TheRouter.getParserList()) {
      // The key passed is "modelid", spelled differently from the field modelId; a null result
      // leaves the field as it was.
      String modelId=(String)parser.parse("java.lang.String",activity,new AutowiredItem("java.lang.String","modelid",0,"","com.pellavia.www.company.fzzx.news.ui.view.SubscribeActivity","modelId",false,"No desc."));
      if (modelId != null) {
        activity.modelId = modelId;
      }
    }
  }
}
