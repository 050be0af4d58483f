package com.pellavia.www.company.fzzx.mine

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pellavia.comm.entity.LoginEntity
import com.pellavia.comm.lastClickTime
import com.therouter.TheRouter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.NewsServer
import unnamed.UserSession

/** A user logged in on the server and kept in the session store, as a login does. */
fun logIn(server: NewsServer, phone: String = "13812345678") {
    val m = server.login(server.user("phone:$phone", phone, "用户$phone", null))
    UserSession.instance.userInfo = LoginEntity(m["uid"] as Int, m["token"] as String, phone, m["nickname"] as String, m["img"] as String)
}

/** The activity the app started last, created and shown. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> started(): T {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
}

/** The screen of a route, opened as the app opens it. */
fun <T : Activity> open(path: String): T {
    TheRouter.build(path).navigation()
    return started()
}

fun View.tap() {
    lastClickTime = 0
    performClick()
}

/** Robolectric draws no frames by itself. */
fun View.layOut() = rootView.run {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
}

fun RecyclerView.item(position: Int): View {
    layOut()
    return findViewHolderForAdapterPosition(position)!!.itemView
}

fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

/** The login code the server "sent" last. */
fun NewsServer.code(): String = log().last().split(" ")[1]
