/*
 * Injects a SearchListFragment's type and searchText, read from route extras keyed "TYPE" and
 * "DATA" by every parser TheRouter lists. Each field is set only when its parser result is
 * non-null.
 */
package com.pellavia.www.company.fzzx.news.ui.view;

import androidx.annotation.Keep;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

@Keep
public class SearchListFragment__TheRouter__Autowired {
  public final static String TAG="Created by jdoe, and APT Version is 1.1.1.";

  public static final String THEROUTER_APT_VERSION="1.1.1";

  public static void autowiredInject(SearchListFragment fragment) {
    for (AutowiredParser parser : TheRouter.getParserList()) {
      Integer type=(Integer)parser.parse("int",fragment,new AutowiredItem("int","TYPE",0,"","com.pellavia.www.company.fzzx.news.ui.view.SearchListFragment","type",false,"No desc."));
      if (type != null) {
        fragment.type = type;
      }
      // "DATA" is cast to a String here, so a non-text object under that key, as other screens use
      // it, would throw ClassCastException.
      String searchText=(String)parser.parse("java.lang.String",fragment,new AutowiredItem("java.lang.String","DATA",0,"","com.pellavia.www.company.fzzx.news.ui.view.SearchListFragment","searchText",false,"No desc."));
      if (searchText != null) {
        fragment.searchText = searchText;
      }
    }
  }
}
