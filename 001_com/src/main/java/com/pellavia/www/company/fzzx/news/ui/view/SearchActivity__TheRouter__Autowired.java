/*
 * Sets a SearchActivity's searchContent from the String route extra keyed "DATA", querying each
 * parser TheRouter returns.
 */
package com.pellavia.www.company.fzzx.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class SearchActivity__TheRouter__Autowired {
  public final static String TAG="Created by jdoe, and APT Version is 1.1.1.";

  public static final String THEROUTER_APT_VERSION="1.1.1";

  public static void autowiredInject(SearchActivity activity) {
    for (AutowiredParser parser : TheRouter.getParserList()) {
      // With no parsers, or when every parser returns null, searchContent keeps whatever value the
      // activity already held before this call.
      String searchContent=(String)parser.parse("java.lang.String",activity,new AutowiredItem("java.lang.String","DATA",0,"","com.pellavia.www.company.fzzx.news.ui.view.SearchActivity","searchContent",false,"No desc."));
      if (searchContent != null) {
        activity.searchContent = searchContent;
      }
    }
  }
}
