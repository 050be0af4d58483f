/*
 * Tests the login screen and the mine tab against a server from startServer, covering phone-code
 * login, third-party platform login and their error handlers. Each test starts logged out.
 * setImageCode flips the image-code switch in AppConfig's config by reflection. @After turns it
 * off again, so the next test sees it off.
 */
package com.pellavia.www.company.fzzx.mine

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.pellavia.comm.entity.ConfigSettingEntity
import com.pellavia.comm.skin.SkinHelper
import com.pellavia.comm.utils.Platform
import com.pellavia.www.company.fzzx.mine.ui.AuthErrorAction
import com.pellavia.www.company.fzzx.mine.ui.AuthLoginErrorHandler
import com.pellavia.www.company.fzzx.mine.ui.LoginActivity
import com.pellavia.www.company.fzzx.mine.ui.MineFragment
import com.pellavia.www.company.fzzx.mine.ui.RobotActivity
import com.pellavia.www.company.fzzx.startServer
import com.pellavia.www.company.fzzx.waitFor
import com.therouter.TheRouter
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AppConfig
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val server = startServer()

    @Before
    fun loggedOut() = UserSession.instance.logout()

    @After
    fun stop() {
        setImageCode(false)
        server.stop()
    }

    /**
     * The field is private, so it is made accessible before the boolean is written into the live
     * config object.
     */
    private fun setImageCode(on: Boolean) = ConfigSettingEntity::class.java.getDeclaredField("is_image_code")
        .apply { isAccessible = true }.set(AppConfig.instance.config, on)

    @Test
    fun needLoginRouteOpensLoginThenTheRouteAfterAPhoneLogin() {
        // While logged out, a route ending in needLogin lands on LoginActivity; after the login,
        // the robot screen opens.
        val login = open<LoginActivity>("/mine/robot/needLogin")
        with(login.binding) {
            // Without the image-code switch, the image-code row stays hidden.
            assertFalse(llImageCode.isVisible)
            h.setText("13812345678")
            tvSend.tap()
            waitFor { toast() == "验证码已发送" }
            // The code is read back from the server, so the login succeeds.
            i.setText(server.code())
            llAgreement.tap()
            tvLogin.tap()
        }
        waitFor { login.isFinishing }
        // The session now holds the phone that logged in.
        assertEquals("13812345678", UserSession.instance.userInfo.phone)
        started<RobotActivity>()
    }

    @Test
    fun loginRules() {
        // Checks run in the order the screen applies them: phone, then image code, then agreement,
        // then the code itself.
        setImageCode(true)
        with(open<LoginActivity>("/mine/login").binding) {
            assertTrue(llImageCode.isVisible)
            tvSend.tap()
            assertEquals("请输入手机号", toast())
            h.setText("13812345678")
            tvSend.tap()
            assertEquals("请输入图形验证码", toast())
            f.setText("abcd")
            tvSend.tap()
            waitFor { toast() == "验证码已发送" }
            // 000000 is not the code the server sent, so the login ends with the wrong-code toast
            // and no session.
            i.setText("000000")
            tvLogin.tap()
            assertEquals("请先阅读并同意用户协议", toast())
            // An unchecked agreement stops the login before the server records any user for the
            // phone.
            assertFalse(server.users.containsKey("phone:13812345678"))
            llAgreement.tap()
            tvLogin.tap()
            waitFor { toast() == "验证码错误" }
        }
        assertFalse(UserSession.instance.isLogin)
    }

    @Test
    fun thirdPartyPlatformLogsIn() {
        val login = open<LoginActivity>("/mine/login")
        login.binding.llAgreement.tap()
        // Platform row 0 logs in, and the server records the user under a WEIXIN: key.
        login.binding.rvPlatform.item(0).performClick()
        waitFor { login.isFinishing }
        assertTrue(server.users.keys.any { it.startsWith("WEIXIN:") } && UserSession.instance.isLogin)
        // A null throwable still gives the authorisation-failure toast.
        AuthErrorAction(login).invoke(Platform.WECHAT, null)
        assertEquals("授权失败", toast())
    }

    @Test
    fun mineTabLogsInByPlatformAndShowsUserUnreadCountAndNightMode() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TheRouter.build("/mine/mineIndex").createFragment<MineFragment>()!!
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        with(fragment.binding) {
            assertEquals("点击登录", tvName.text)
            // Row 1 logs in, giving a qq_ name and hiding the login row.
            rvLogin.item(1).performClick()
            waitFor { tvIntegral.text.isNotEmpty() }
            assertTrue(tvName.text.startsWith("qq_") && !rvLogin.isVisible)
            // The failure toast leaves the integral of 100 that the login loaded.
            AuthLoginErrorHandler(fragment).invoke(Platform.QQ, Throwable())
            assertEquals("授权失败", toast())
            assertEquals("积分：100", tvIntegral.text)
            // An unread count of 27 appears on the first option row once its request finishes.
            waitFor { rvOpt.item(0).findViewById<TextView>(R.id.tv_message_count).text == "27" }
            // The night switch leaves SkinHelper reporting dark font.
            swNight.performClick()
            assertTrue(SkinHelper.isDarkFont())
        }
    }
}
