/*
 * Robolectric tests of the callbacks that WeChat and DingTalk deliver: payment, login and
 * mini-program answers, messages opened from WeChat, and DingTalk's code. fromWeChat sends a
 * message as the WeChat SDK does, takes back the intent this recorded, resolves its entry name
 * through the manifest and runs that activity. A PayUtils listener is added when each test
 * instance is built and removed after its test; it collects the result and state pairs, which the
 * tests check alongside toasts, broadcasts and started intents.
 */
package com.pellavia.www.company.yxrm.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.pellavia.www.company.fzzx.comm.view.MainActivity
import com.pellavia.www.company.fzzx.receiver.RouteProbe
import com.pellavia.www.company.fzzx.receiver.probeRoute
import com.pellavia.www.company.yxrm.ddshare.DDShareActivity
import com.pribevan.umeng_tools.oauth.listener.DingCallBack2
import com.pribevan.xsb_main.PayUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WeChatCallbackTest {
    private val app = RuntimeEnvironment.getApplication()
    private val results = mutableListOf<Pair<String?, String?>>()
    /**
     * Records every call in order, so a test can check both which calls came and which did not.
     */
    private val listener = PayUtils.ResultListener { result, state -> results += result to state }

    init {
        PayUtils.addListener(listener)
    }

    /**
     * Removing the listener keeps a finished test's list from collecting later tests' calls.
     */
    @After
    fun stop() = PayUtils.removeListener(listener)

    // WeChat's part: its SDK sends the message to the name WeChat calls, with WeChat's token.
    private fun fromWeChat(entry: String, message: Bundle): Activity {
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = entry
            content = "weixin://sendresp"
            flags = MMessageActV2.Args.INVALID_FLAGS
            bundle = message
        })
        // Robolectric only records the intent the SDK started; this takes it back so it can be
        // delivered.
        val intent = shadowOf(app).nextStartedActivity
            .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        // An entry name can be an alias in the manifest; targetActivity then names the class to
        // build, else the name itself is that class.
        val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(info.targetActivity ?: info.name) as Class<Activity>, intent).setup().get()
    }

    /**
     * toBundle writes the fields into a Bundle, the form in which the SDK carries them.
     */
    private fun BaseResp.bundle() = Bundle().also { toBundle(it) }

    private fun BaseReq.bundle() = Bundle().also { toBundle(it) }

    private fun lastBroadcast() = shadowOf(app).broadcastIntents.last()

    @Test
    fun payResponseToastsBroadcastsPassesTheResultOnAndCloses() {
        val paid = fromWeChat("${app.packageName}.wxapi.WXPayEntryActivity", PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK }.bundle())
        assertTrue(paid is WXPayEntryActivity && paid.isFinishing)
        assertEquals("付款成功", ShadowToast.getTextOfLatestToast())
        assertEquals("afterWXPaySuccess", lastBroadcast().action)
        assertEquals(app.packageName, lastBroadcast().`package`)
        // A success reaches the listener twice, first as the success call and then as the general
        // one, both with a null state.
        assertEquals(listOf("onRespWXPayEntryActivity_success" to null, "onRespWXPayEntryActivity" to null), results)

        // Cleared so the list below holds only the cancelled payment's calls.
        results.clear()
        val cancelled = PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL; errStr = "取消" }
        // The second entry class gets the cancelled payment; it toasts a failure and broadcasts
        // WeChat's error text.
        val failed = fromWeChat(com.share.callback.WXPayEntryActivity::class.java.name, cancelled.bundle())
        assertTrue(failed.isFinishing)
        assertEquals("微信支付失败，请重试", ShadowToast.getTextOfLatestToast())
        assertEquals("afterWXPayFail", lastBroadcast().action)
        assertEquals("取消", lastBroadcast().getStringExtra("errStr"))
        assertEquals(app.packageName, lastBroadcast().`package`)
        // A failed payment passes on only the general call.
        assertEquals(listOf("onRespWXPayEntryActivity" to null), results)
    }

    @Test
    fun authAndMiniProgramResponsesArePassedOn() {
        val auth = fromWeChat("${app.packageName}.wxapi.WXEntryActivity", SendAuth.Resp().apply { code = "c1"; state = "s1" }.bundle())
        // The auth code and state arrive as the result and state pair.
        assertEquals(listOf("c1" to "s1"), results)
        assertTrue(shadowOf(app).broadcastIntents.none { it.action == "CompetitonShare" })
        assertTrue(auth.isFinishing)

        // A mini-program answer whose extMsg is payment-success is broadcast as wechatPay.
        fromWeChat("${app.packageName}.wxapi.WXEntryActivity", WXLaunchMiniProgram.Resp().apply { extMsg = "payment-success" }.bundle())
        assertEquals("wechatPay", lastBroadcast().action)

        // DingTalk's entry is an alias under the package's ddshare name that resolves to
        // DDShareActivity, which keeps the code in DingCallBack2 and finishes.
        val ding = Intent().setClassName(app, "${app.packageName}.ddshare.DDShareActivity").putExtra("code", "d1")
        val info = app.packageManager.resolveActivity(ding, 0)!!.activityInfo
        assertTrue(Robolectric.buildActivity(DDShareActivity::class.java, ding).setup().get().isFinishing)
        assertEquals(DDShareActivity::class.java.name, info.targetActivity)
        assertEquals("d1", DingCallBack2.result.value?.getString("code"))
    }

    @Test
    fun messageFromWeChatOpensItsUrlItsArticleOrHome() {
        // Both routes a message can open are registered as probes, so the web route's intent names
        // RouteProbe.
        probeRoute("/comm/web")
        probeRoute("/news/details")
        fun show(ext: String): Intent {
            val req = ShowMessageFromWX.Req().apply { message = WXMediaMessage().apply { messageExt = ext } }
            assertTrue(fromWeChat("${app.packageName}.wxapi.WXEntryActivity", req.bundle()).isFinishing)
            // Runs what was posted to the main looper within one second, so the navigation the
            // message caused has happened before the next started intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            return shadowOf(app).nextStartedActivity
        }
        // A JSON text with a url opens that url, a ttnews link opens the article of its id, and
        // any other text opens the home screen.
        val web = show("""{"url":"https://example.com/a"}""")
        assertEquals(RouteProbe::class.java.name, web.component?.className)
        assertEquals("https://example.com/a", web.getStringExtra("URL"))
        assertEquals(7, show("tt://ttnews/WQJxhDetailViewController?id=7").getIntExtra("ID", 0))
        assertEquals(MainActivity::class.java.name, show("hello").component?.className)
    }
}
