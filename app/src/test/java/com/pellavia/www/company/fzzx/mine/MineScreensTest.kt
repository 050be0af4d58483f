/*
 * Runs the logged-in mine screens against a server from startServer: messages, system message
 * paging, account and phone binding, news tips, the robot, feedback and settings. logIn signs in
 * before each test. open starts a route and returns its activity, and started picks up the next
 * one. The server's users and stored records are read to check what the screens sent.
 */
package com.pellavia.www.company.fzzx.mine

import android.net.Uri
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.pellavia.comm.getMmkv
import com.pellavia.www.company.fzzx.mine.entity.RobotDataBean
import com.pellavia.www.company.fzzx.mine.entity.SystemMsgEntity
import com.pellavia.www.company.fzzx.mine.ui.*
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
import org.robolectric.RuntimeEnvironment
import unnamed.UserSession
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MineScreensTest {
    private val server = startServer()

    @Before
    fun loggedIn() = logIn(server)

    @After
    fun stop() = server.stop()

    /**
     * A null-safe row count, so waits can start before the fragment or adapter exists.
     */
    private val BaseQuickAdapter<*, *>?.size get() = this?.data?.size

    @Test
    fun messagesOpenOnPushTabAndSwitchByTitle() {
        val messages = open<MineMsgActivity>("/mine/message/needLogin")
        // The push list is looked up by the tag f0 on every call, since that fragment only appears
        // after the pager lays out.
        val push = { (messages.supportFragmentManager.findFragmentByTag("f0") as MessageListFragment?)?.binding?.recyclerView }
        waitFor { messages.binding.viewPager.layOut(); (push()?.adapter as BaseQuickAdapter<*, *>?).size == 4 }
        assertEquals("【突发】市区部分路段今晚起实施交通管制", push()!!.item(0).findViewById<TextView>(R.id.tv_comment).text)
        (messages.binding.magicIndicator.getChildAt(0) as ViewGroup).getChildAt(2).performClick()
        assertEquals(2, messages.binding.viewPager.currentItem)
    }

    @Test
    fun systemMessagesComeInPagesUntilTheLast() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The list is created from its route with TYPE 4 and hosted in an empty activity.
        val fragment = TheRouter.build("/mine/messageList").withInt("TYPE", 4).createFragment<MessageListFragment>()!!
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val adapter = fragment.binding.recyclerView.adapter as BaseQuickAdapter<*, *>
        // Pages of ten: 10, then 20, then a last page of 3 makes 23, after which loading ends.
        for (size in listOf(10, 20, 23)) {
            // The first page loads on its own; each later page is started by forcing load-more.
            if (size > 10) adapter.loadMoreModule.loadMoreToLoading()
            waitFor { adapter.size == size }
        }
        waitFor { adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        // Index 21 carries 22 in its title, so numbering in titles starts at 1 in server order.
        assertEquals("系统升级通知（22）", (adapter.data[21] as SystemMsgEntity).title)
    }

    @Test
    fun accountShowsTheMaskedPhoneAndFollowsProfileAndPhoneChanges() {
        val account = open<AccountSecurityActivity>("/mine/accountSecurity/needLogin")
        // The phone is masked to its first three and last four digits: 13812345678 becomes
        // 138****5678.
        assertEquals("138****5678", account.binding.tvPhone.text)
        account.binding.llEditUserInfo.performClick()
        val edit = started<EditUserActivity>()
        edit.binding.etFirst.setText("城南老李")
        edit.binding.tvSubmit.tap()
        // The edit screen submits and closes before the bind-phone steps begin.
        waitFor { edit.isFinishing }
        account.binding.llBindPhone.performClick()
        with(started<BindPhoneActivity>().binding) {
            // Bind phone checks the phone field before the code field, then sends and uses the
            // server's code.
            tvSubmit.tap()
            assertEquals("请输入手机号", toast())
            etFirst.setText("13900001111")
            tvSubmit.tap()
            assertEquals("请输入验证码", toast())
            tvSend.tap()
            waitFor { toast() == "验证码已发送" }
            etSecond.setText(server.code())
            tvSubmit.tap()
        }
        // The account screen updates its masked phone once binding finishes.
        waitFor { account.binding.tvPhone.text == "139****1111" }
        val user = server.users["phone:13812345678"]!!
        // The nickname reaches both the server's record and the local session, and the record
        // stays keyed by the original phone.
        assertEquals("城南老李 13900001111 城南老李", "${user.nickname} ${user.phone} ${UserSession.instance.userInfo.nickname}")
    }

    @Test
    fun newsTipUploadsTextAndPickedFiles() {
        val publish = open<PublishNewsActivity>("/mine/publishNews/needLogin")
        // A 64-byte file in the app's files dir is added straight to the picker adapter as a
        // photo.
        val photo = File(RuntimeEnvironment.getApplication().filesDir, "tip.jpg").apply { writeBytes(ByteArray(64)) }
        publish.mAdapter.addData(Uri.fromFile(photo))
        publish.binding.etContent.setText("路灯坏了")
        publish.binding.tvSubmit.tap()
        waitFor { publish.isFinishing }
        val tip = server.stored("newsBroke").single() as Map<*, *>
        // The server keeps the tip's text together with the uploaded file's name.
        assertEquals("路灯坏了 tip.jpg", "${tip["content"]} ${tip["files"]}")
    }

    @Test
    fun robotAnswersTheQuestion() {
        val robot = open<RobotActivity>("/mine/robot/needLogin")
        robot.binding.etQuestion.setText("明天天气怎么样")
        robot.binding.tvSend.tap()
        val adapter = robot.binding.recyclerView.adapter as BaseQuickAdapter<*, *>
        // The answer is read from the third row, index 2.
        waitFor { adapter.size == 3 }
        assertTrue((adapter.data[2] as RobotDataBean).answer!!.startsWith("今天多云转晴"))
    }

    @Test
    fun otherMineRoutes() {
        val feedback = open<FeedbackActivity>("/mine/feedback/needLogin")
        feedback.binding.etFirst.setText("希望增加夜间模式")
        feedback.binding.tvSubmit.tap()
        waitFor { feedback.isFinishing }
        // The feedback text reaches the server as the single stored record.
        assertEquals("希望增加夜间模式", (server.stored("feedback").single() as Map<*, *>)["content"])

        val sbm = open<SbmActivity>("/mine/updateSbm/needLogin")
        waitFor { (sbm.binding.recyclerView.adapter as BaseQuickAdapter<*, *>).size == 5 }
        // Picking row 1 of the five rows sets the user's code on the server to 1902 and closes the
        // screen.
        sbm.binding.recyclerView.item(1).performClick()
        waitFor { sbm.isFinishing }
        assertEquals("1902", server.users["phone:13812345678"]!!.code)

        (open<FontSizeActivity>("/mine/fontSize").binding.rgSize.getChildAt(2) as RadioButton).performClick()
        // Radio button 2 stores font size 2 in MMKV under FONT_SIZE; 1 is only the default for an
        // unset key.
        assertEquals(2, getMmkv().decodeInt(FontSizeActivity.FONT_SIZE, 1))
        assertTrue(open<AboutActivity>("/mine/about").binding.tvVersion.text.startsWith("版本"))

        val setting = open<SettingActivity>("/mine/setting")
        assertEquals(2, setting.binding.recyclerView.adapter!!.itemCount)
        // Logging out clears the session, and a freshly opened settings screen then hides the
        // logout button.
        setting.binding.tvSubmit.tap()
        assertFalse(UserSession.instance.isLogin || open<SettingActivity>("/mine/setting").binding.tvSubmit.isVisible)
    }
}
