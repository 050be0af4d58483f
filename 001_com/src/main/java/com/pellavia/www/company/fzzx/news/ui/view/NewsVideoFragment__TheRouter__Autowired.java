/*
 * Injects a NewsVideoFragment's route extras: a NewsEntity under "DATA", an int under "ID" and a
 * String under "modelid". Each is parsed by every parser TheRouter lists and stored when non-null.
 */
package com.pellavia.www.company.fzzx.news.ui.view;

import androidx.annotation.Keep;

import com.pellavia.comm.entity.NewsEntity;
import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class NewsVideoFragment__TheRouter__Autowired {
  public final static String TAG="Created by jdoe, and APT Version is 1.1.1.";

  public static final String THEROUTER_APT_VERSION="1.1.1";

  public static void autowiredInject(NewsVideoFragment fragment) {
    for (AutowiredParser parser : TheRouter.getParserList()) {
      // The parsed object is cast to NewsEntity; a different type under "DATA" makes this throw
      // ClassCastException before the later fields are read.
      NewsEntity entity=(NewsEntity)parser.parse("com.pellavia.comm.entity.NewsEntity",fragment,new AutowiredItem("com.pellavia.comm.entity.NewsEntity","DATA",0,"","com.pellavia.www.company.fzzx.news.ui.view.NewsVideoFragment","entity",false,"No desc."));
      if (entity != null) {
        fragment.entity = entity;
      }
      // Here "ID" feeds columnId, while NewsListActivity maps the same key to channelId.
      Integer columnId=(Integer)parser.parse("int",fragment,new AutowiredItem("int","ID",0,"","com.pellavia.www.company.fzzx.news.ui.view.NewsVideoFragment","columnId",false,"No desc."));
      if (columnId != null) {
        fragment.columnId = columnId;
      }
      String modelId=(String)parser.parse("java.lang.String",fragment,new AutowiredItem("java.lang.String","modelid",0,"","com.pellavia.www.company.fzzx.news.ui.view.NewsVideoFragment","modelId",false,"No desc."));
      if (modelId != null) {
        fragment.modelId = modelId;
      }
    }
  }
}
