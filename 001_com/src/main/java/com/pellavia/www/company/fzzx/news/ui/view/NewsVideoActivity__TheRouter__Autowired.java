/*
 * Injects route extras into a NewsVideoActivity. Two int values keyed "ID" and "index" and a
 * String keyed "modelid" are parsed by each registered parser in turn and written to columnId,
 * index and modelId.
 */
package com.pellavia.www.company.fzzx.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class NewsVideoActivity__TheRouter__Autowired {
  public final static String TAG="Created by jdoe, and APT Version is 1.1.1.";

  public static final String THEROUTER_APT_VERSION="1.1.1";

  /**
   * The fields are assigned directly, so they must stay visible to this package; with an empty
   * parser list nothing is changed.
   */
  public static void autowiredInject(NewsVideoActivity activity) {
    for (AutowiredParser parser : TheRouter.getParserList()) {
      Integer columnId=(Integer)parser.parse("int",activity,new AutowiredItem("int","ID",0,"","com.pellavia.www.company.fzzx.news.ui.view.NewsVideoActivity","columnId",false,"No desc."));
      if (columnId != null) {
        activity.columnId = columnId;
      }
      // Unlike the other keys, "index" matches the field name exactly.
      Integer index=(Integer)parser.parse("int",activity,new AutowiredItem("int","index",0,"","com.pellavia.www.company.fzzx.news.ui.view.NewsVideoActivity","index",false,"No desc."));
      if (index != null) {
        activity.index = index;
      }
      String modelId=(String)parser.parse("java.lang.String",activity,new AutowiredItem("java.lang.String","modelid",0,"","com.pellavia.www.company.fzzx.news.ui.view.NewsVideoActivity","modelId",false,"No desc."));
      if (modelId != null) {
        activity.modelId = modelId;
      }
    }
  }
}
