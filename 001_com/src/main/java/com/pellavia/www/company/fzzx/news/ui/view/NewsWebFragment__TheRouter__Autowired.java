/*
 * Sets a NewsWebFragment's url from the route extra keyed "URL", asking each registered parser in
 * turn.
 */
package com.pellavia.www.company.fzzx.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class NewsWebFragment__TheRouter__Autowired {
  public final static String TAG="Created by jdoe, and APT Version is 1.1.1.";

  public static final String THEROUTER_APT_VERSION="1.1.1";

  public static void autowiredInject(NewsWebFragment fragment) {
    for (AutowiredParser parser : TheRouter.getParserList()) {
      // A null result keeps the fragment's existing url; when more than one parser returns a
      // value, the last one in the list is kept.
      String url=(String)parser.parse("java.lang.String",fragment,new AutowiredItem("java.lang.String","URL",0,"","com.pellavia.www.company.fzzx.news.ui.view.NewsWebFragment","url",false,"No desc."));
      if (url != null) {
        fragment.url = url;
      }
    }
  }
}
