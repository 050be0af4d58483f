package com.pellavia.www.company.fzzx.mine

import com.therouter.router.RouteItem
import com.therouter.router.interceptor.RouterReplaceInterceptor
import com.therouter.router.matchRouteMap
import unnamed.UserSession

/**
 * Routes ending in /needLogin open the login screen first when nobody is logged in; it carries the
 * route (PATH) and its extras, and opens it after the login.
 */
object NeedLoginInterceptor : RouterReplaceInterceptor() {
    const val PATH = "PATH"

    override fun replace(routeItem: RouteItem?): RouteItem? {
        if (routeItem == null || !routeItem.path.endsWith("/needLogin") || UserSession.instance.isLogin) return routeItem
        return matchRouteMap("/mine/login")?.apply {
            getExtras().putAll(routeItem.getExtras())
            getExtras().putString(PATH, routeItem.path)
        } ?: routeItem
    }
}
