package com.pellavia.www.company.fzzx

import android.app.Application
import applicationCreate
import com.blankj.utilcode.util.Utils
import com.facebook.drawee.backends.pipeline.Fresco
import com.pellavia.www.company.fzzx.mine.NeedLoginInterceptor
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import com.therouter.setContext
import com.therouter.router.addRouterReplaceInterceptor
import unnamed.RouterBootstrap

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // The libraries' own start-up providers do not run everywhere, so each is started here.
        Utils.init(this)
        MMKV.initialize(this)
        Fresco.initialize(this)
        // TheRouter takes the application from its content provider, which Robolectric does not start.
        setContext(this)
        TheRouter.init(this)
        RouterBootstrap.initDefaultRouteMap()
        addRouterReplaceInterceptor(NeedLoginInterceptor)
        applicationCreate()
    }
}
