/*
 * Robolectric tests of the volunteer screens and API. Each test instance starts its own local
 * server and stops it after its test. login puts a server-issued uid and token into UserSession
 * and, when asked, swaps in the volunteer login that the API returns. The tests navigate by
 * NewsMediaNavigator or TheRouter, and started then builds the activity that navigation asked for.
 * The checks read both the screens' bindings and what the server stored.
 */
package com.pellavia.www.company.fzzx.volunteer

import android.Manifest
import android.app.Activity
import android.app.Application
import android.location.Location
import android.location.LocationManager
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.pellavia.comm.entity.LoginEntity
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.comm.weight.StateView
import com.pellavia.www.company.fzzx.startServer
import com.pellavia.www.company.fzzx.volunteer.ui.VolunteerMainActivity
import com.pellavia.www.company.fzzx.volunteer.ui.VolunteerProjectAdapter
import com.pellavia.www.company.fzzx.volunteer.ui.VolunteerProjectDetailsActivity
import com.pellavia.www.company.fzzx.volunteer.ui.VolunteerPunchActivity
import com.pellavia.www.company.fzzx.volunteer.ui.VolunteerUserInfoActivity
import com.pellavia.www.company.fzzx.volunteer.ui.VolunteerViewModel
import com.pellavia.www.company.fzzx.waitFor
import com.therouter.TheRouter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppSession
import unnamed.NewsMediaNavigator
import unnamed.UserSession
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class VolunteerTest {
    private val server = startServer()
    private val app: Application = RuntimeEnvironment.getApplication()
    private val api = VolunteerViewModel().mApi

    @After
    fun stop() = server.stop()

    /** An app user logged in; with [volunteer] also the volunteer ids the server issues. */
    private fun login(volunteer: Boolean) {
        // The key names the phone account; the nickname is the text the user info test waits for.
        val user = server.login(server.user("phone:13900000001", "13900000001", "志愿者小王", null))
        UserSession.instance.userInfo = LoginEntity(user["uid"] as Int, user["token"] as String)
        // The volunteer login answer replaces the plain one; !! fails the test when the server
        // sends no data.
        if (volunteer) UserSession.instance.userInfo = runBlocking { api.getVolunteerLogin().data!! }
    }

    /**
     * Robolectric records a started activity's intent instead of starting it; this takes the
     * newest one not yet taken and runs the activity up to resumed with it.
     */
    private inline fun <reified A : Activity> started(): A =
        Robolectric.buildActivity(A::class.java, shadowOf(app).nextStartedActivity).setup().get()

    /**
     * Lowercase hex, two digits per byte; %02x prints a negative byte unsigned, so -1 gives ff.
     */
    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    @Test
    fun mainLoadsTheVolunteerLoginAndPagesProjects() {
        // Only the app login here, so the main screen has to get the volunteer ids itself before
        // the thirdUid check below can pass.
        login(false)
        NewsMediaNavigator.start(NewsEntity(contentType = NewsEntity.VOLUNTEER))
        val main = started<VolunteerMainActivity>()
        val projects = main.binding.rvProject.adapter as VolunteerProjectAdapter
        waitFor { projects.data.size == 10 }
        assertEquals(2, main.binding.rvMenu.adapter!!.itemCount)
        // The expected volunteer id is the app uid plus 8000, e.g. uid 1001 gives "9001".
        assertEquals("${8000 + UserSession.instance.userInfo.uid!!}", AppSession.loginInfo.thirdUid)
        projects.loadMoreModule.loadMoreToLoading()
        // Waiting for End rather than for a size lets the second page, two items here, finish
        // before the count is checked.
        waitFor { projects.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        assertEquals(12, projects.data.size)
        assertEquals("助残出行陪护", projects.data.last().project_name)
    }

    @Test
    fun projectDetailsShowTheProjectAndAnUnknownOneFails() {
        TheRouter.build("/volunteer/projectDetails").withInt("ID", 3).navigation()
        val details = started<VolunteerProjectDetailsActivity>()
        waitFor { details.binding.tvProjectName.text.toString() == "文明交通劝导" }
        assertEquals("项目类型：交通", details.binding.tvProjectType.text.toString())
        // The server has no project under this ID, so the screen must end in its error state.
        TheRouter.build("/volunteer/projectDetails").withInt("ID", 99).navigation()
        val unknown = started<VolunteerProjectDetailsActivity>()
        waitFor { unknown.binding.stateView.viewState == StateView.ERROR }
    }

    @Test
    fun punchSignsInThenOutWithTheServiceTime() {
        login(true)
        // Both permissions and a last known GPS fix let the punch screen read a position; the
        // latitude comes back in the stored record below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 27.95; longitude = 116.36 })
        TheRouter.build("/volunteer/punch").withInt("ID", 2).navigation()
        val punch = started<VolunteerPunchActivity>()
        punch.binding.tvTypeOne.performClick()
        waitFor { punch.binding.tvResult.text.startsWith("签到成功") }
        punch.binding.tvTypeTwo.performClick()
        waitFor { punch.binding.tvResult.text.startsWith("签退成功") }
        // Both punches fall within the same minute, so the service time reads zero.
        assertTrue(punch.binding.tvResult.text.contains("服务时长：0小时0分"))
        val records = server.stored("punch").map { it as Map<*, *> }
        // bj "1" is the sign-in and "2" the sign-out, stored in that order; pid is the route's ID.
        assertEquals(listOf("1", "2"), records.map { it["bj"] })
        assertEquals(listOf("2", "27.95"), listOf(records[0]["pid"], records[0]["lat"]))
    }

    @Test
    fun punchIsRefusedForAWrongSignatureOrIdsNotIssued() {
        login(true)
        val info = AppSession.loginInfo
        fun punch(zid: String, cm: String) = runBlocking {
            api.volunteerPunch(mapOf("pid" to "1", "uid" to info.thirdUid!!, "lat" to "0", "lng" to "0", "zid" to zid,
                "cid" to info.c_id!!, "aid" to info.a_id!!, "bj" to "1", "cm" to cm))
        }
        // The signature is md5 of md5 of pid+uid+zid+bj, here with pid 1 and bj 1 as in the map,
        // in lowercase hex.
        val signed = md5(md5("1+${info.thirdUid}+${info.z_id}+1"))
        // The same digest in uppercase is refused with code 1, so the comparison is case
        // sensitive.
        assertEquals(1, punch(info.z_id!!, signed.uppercase()).code)
        // A correct signature over a zid the login never issued is refused with code 2.
        assertEquals(2, punch("9999", md5(md5("1+${info.thirdUid}+9999+1"))).code)
        // Neither refusal stored a punch; this has to be checked before the accepted punch below.
        assertTrue(server.stored("punch").isEmpty())
        assertEquals("签到成功", punch(info.z_id!!, signed).msg)
    }

    @Test
    fun userInfoShowsTheVolunteerAndTheTeam() {
        login(true)
        TheRouter.build("/volunteer/userInfo").withInt("ID", AppSession.loginInfo.thirdUid!!.toInt()).navigation()
        val user = started<VolunteerUserInfoActivity>()
        waitFor { user.binding.nameTv.text.toString() == "志愿者小王" && user.binding.rvTeam.adapter!!.itemCount > 0 }
        assertTrue(user.binding.tvTeam.text.startsWith("所属团队："))
        // No punch was made in this test, so the hours read 0.0.
        assertEquals("服务时长：0.0小时", user.binding.tvHours.text.toString())
    }

    @Test
    fun durationTextCountsWholeHoursPastADay() {
        // From 08:00:00 to 09:30:15 the next day is 25 h 30 min 15 s; whole days stay in the
        // hours.
        assertEquals("25小时30分15秒", VolunteerViewModel.getDistanceTime("2024-05-01 08:00:00", "2024-05-02 09:30:15"))
        // An empty start time gives all zeros rather than failing.
        assertEquals("0小时0分0秒", VolunteerViewModel.getDistanceTime("", "2024-05-02 09:30:15"))
    }
}
