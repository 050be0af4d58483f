/*
 * Copies route extras into a NewsListActivity's fields. For each parser TheRouter returns, four
 * values are requested by type name and key and written straight into the activity. A null result
 * leaves the field as it was, so values set earlier survive when a key is absent. When several
 * parsers return values, the last non-null one wins.
 */
package com.pellavia.www.company.fzzx.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class NewsListActivity__TheRouter__Autowired {
  public final static String TAG="Created by jdoe, and APT Version is 1.1.1.";

  public static final String THEROUTER_APT_VERSION="1.1.1";

  public static void autowiredInject(NewsListActivity activity) {
    for (AutowiredParser parser : TheRouter.getParserList()) {
      Integer channelId=(Integer)parser.parse("int",activity,new AutowiredItem("int","ID",0,"","com.pellavia.www.company.fzzx.news.ui.view.NewsListActivity","channelId",false,"No desc."));
      if (channelId != null) {
        activity.channelId = channelId;
      }
      Integer type=(Integer)parser.parse("int",activity,new AutowiredItem("int","TYPE",0,"","com.pellavia.www.company.fzzx.news.ui.view.NewsListActivity","type",false,"No desc."));
      if (type != null) {
        activity.type = type;
      }
      String title=(String)parser.parse("java.lang.String",activity,new AutowiredItem("java.lang.String","TITLE",0,"","com.pellavia.www.company.fzzx.news.ui.view.NewsListActivity","title",false,"No desc."));
      if (title != null) {
        activity.title = title;
      }
      // The key passed here is lower-case "modelid", unlike the upper-case keys above and unlike
      // the field name modelId.
      String modelId=(String)parser.parse("java.lang.String",activity,new AutowiredItem("java.lang.String","modelid",0,"","com.pellavia.www.company.fzzx.news.ui.view.NewsListActivity","modelId",false,"No desc."));
      if (modelId != null) {
        activity.modelId = modelId;
      }
    }
  }
}
