/*
 * Fills a NewsListFragment from its route extras, asking every registered parser for a boolean, a
 * ColumnEntity and a String and assigning each non-null result directly to the fragment's field.
 */
package com.pellavia.www.company.fzzx.news.ui.view;

import androidx.annotation.Keep;

import com.pellavia.comm.entity.ColumnEntity;
import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class NewsListFragment__TheRouter__Autowired {
  public final static String TAG="Created by jdoe, and APT Version is 1.1.1.";

  public static final String THEROUTER_APT_VERSION="1.1.1";

  public static void autowiredInject(NewsListFragment fragment) {
    for (AutowiredParser parser : TheRouter.getParserList()) {
      // A missing flag gives null, which leaves isVideo at its current value rather than forcing
      // false.
      Boolean isVideo=(Boolean)parser.parse("boolean",fragment,new AutowiredItem("boolean","BOOLEAN",0,"","com.pellavia.www.company.fzzx.news.ui.view.NewsListFragment","isVideo",false,"No desc."));
      if (isVideo != null) {
        fragment.isVideo = isVideo;
      }
      // The key "DATA" here carries a whole ColumnEntity; the cast throws ClassCastException if a
      // parser returns some other object for that key.
      ColumnEntity column=(ColumnEntity)parser.parse("com.pellavia.comm.entity.ColumnEntity",fragment,new AutowiredItem("com.pellavia.comm.entity.ColumnEntity","DATA",0,"","com.pellavia.www.company.fzzx.news.ui.view.NewsListFragment","column",false,"No desc."));
      if (column != null) {
        fragment.column = column;
      }
      String modelId=(String)parser.parse("java.lang.String",fragment,new AutowiredItem("java.lang.String","modelid",0,"","com.pellavia.www.company.fzzx.news.ui.view.NewsListFragment","modelId",false,"No desc."));
      if (modelId != null) {
        fragment.modelId = modelId;
      }
    }
  }
}
