/*
 * Fills a SearchListActivity's searchText from the String route extra keyed "DATA", with each
 * registered parser tried in list order.
 */
package com.pellavia.www.company.fzzx.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class SearchListActivity__TheRouter__Autowired {
  public final static String TAG="Created by jdoe, and APT Version is 1.1.1.";

  public static final String THEROUTER_APT_VERSION="1.1.1";

  public static void autowiredInject(SearchListActivity activity) {
    for (AutowiredParser parser : TheRouter.getParserList()) {
      // Each non-null result overwrites the previous one, so the last parser in the list that
      // yields a value decides searchText.
      String searchText=(String)parser.parse("java.lang.String",activity,new AutowiredItem("java.lang.String","DATA",0,"","com.pellavia.www.company.fzzx.news.ui.view.SearchListActivity","searchText",false,"No desc."));
      if (searchText != null) {
        activity.searchText = searchText;
      }
    }
  }
}
