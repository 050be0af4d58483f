package com.pellavia.www.company.fzzx

import android.app.Application
import applicationCreate
import a.RouterMap__TheRouter__1012135692
import a.RouterMap__TheRouter__1028878605
import a.RouterMap__TheRouter__1190364425
import a.RouterMap__TheRouter__477121469
import a.RouterMap__TheRouter__1232158285
import a.RouterMap__TheRouter__999914892
import a.RouterMap__TheRouter__1967426309
import a.RouterMap__TheRouter__892753944
import a.RouterMap__TheRouter__931271577
import a.RouterMap__TheRouter__1693945903
import a.RouterMap__TheRouter__673789913
import com.blankj.utilcode.util.Utils
import com.facebook.drawee.backends.pipeline.Fresco
import com.pellavia.www.company.fzzx.mine.NeedLoginInterceptor
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import com.therouter.setContext
import com.therouter.router.addRouterReplaceInterceptor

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
        RouterMap__TheRouter__1012135692.addRoute()
        RouterMap__TheRouter__1190364425.addRoute()
        RouterMap__TheRouter__1028878605.addRoute()
        RouterMap__TheRouter__477121469.addRoute()
        RouterMap__TheRouter__1232158285.addRoute()
        RouterMap__TheRouter__999914892.addRoute()
        RouterMap__TheRouter__1967426309.addRoute()
        RouterMap__TheRouter__892753944.addRoute()
        RouterMap__TheRouter__931271577.addRoute()
        RouterMap__TheRouter__1693945903.addRoute()
        RouterMap__TheRouter__673789913.addRoute()
        addRouterReplaceInterceptor(NeedLoginInterceptor)
        applicationCreate()
    }
}
