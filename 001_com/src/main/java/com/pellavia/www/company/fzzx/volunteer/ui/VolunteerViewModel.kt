/*
 * Holds the screen state for the volunteer features. Each public fetch hands a block that calls
 * `mApi` to `launchUI` or `launchUIPage`, which publish the result into the matching
 * `StateLiveData` field. `volunteerPunch` builds its request from `AppSession` login fields and
 * location, plus a `cm` value from a double MD5 of four of those values. The companion supplies
 * the hex encoding and an hours/minutes/seconds duration formatter.
 */
package com.pellavia.www.company.fzzx.volunteer.ui

import com.baidu.location.BDLocation
import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.entity.VolunteerUserEntity
import com.pellavia.www.company.fzzx.volunteer.base.BaseVolunteerViewModel
import com.pellavia.www.company.fzzx.volunteer.entity.VolunteerProjectEntity
import com.pellavia.www.company.fzzx.volunteer.entity.VolunteerPunchEntity
import com.pellavia.www.company.fzzx.volunteer.entity.VolunteerUserItemEntity
import java.security.MessageDigest
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.AppSession

class VolunteerViewModel : BaseVolunteerViewModel() {

    fun getVolunteerInfo(uid: Int) = launchUI(block = {
        mApi.getVolunteerInfo(uid).data!!
    }, liveData = getVolunteerUserInfoLiveData)

    val getVolunteerProjectLiveData = StateLiveData<List<VolunteerProjectEntity>>()
    fun getVolunteerProject(page: Int = 1, pageSize: Int = 10) = launchUIPage(page, block = {
        val map = mutableMapOf<String, String>(
            "page" to page.toString(),
            "pagesize" to pageSize.toString()
        )
        AppSession.loginInfo.thirdUid?.let {
            map["uid"] = it.toInt().toString()
        }
        mApi.getVolunteerProject(map).data!!
    }, liveData = getVolunteerProjectLiveData)

    val getVolunteerProjectDetailsLiveData = StateLiveData<VolunteerProjectEntity>()
    fun getVolunteerProjectDetails(pid: Int) = launchUI(block = {
        mApi.getVolunteerProjectDetails(pid).data!!
    }, liveData = getVolunteerProjectDetailsLiveData)

    val getVolunteerUserInfoLiveData = StateLiveData<VolunteerUserEntity>()

    val getVolunteerUserListLiveData = StateLiveData<List<VolunteerUserItemEntity>>()
    fun getVolunteerUserList(uid: Int) = launchUI(block = {
        mApi.getVolunteerUserList(uid).data!!
    }, liveData = getVolunteerUserListLiveData)

    val locationLiveData = StateLiveData<BDLocation>()

    /**
     * Joins the four values with '+' in argument order, e.g. "3+12+5+1", then takes the MD5 hex of
     * that string's MD5 hex. Swapping arguments changes the result.
     */
    private fun getCm(pid: String, uid: String, zid: String, bj: String): String {
        return getMessageDigest(getMessageDigest("$pid+$uid+$zid+$bj"))
    }

    val punchLiveData = StateLiveData<VolunteerPunchEntity>()
    /**
     * A null `thirdUid` is interpolated as the text "null". `zid`, `cid` and `aid` are asserted
     * with `!!`, so a missing one throws inside the block before any request is sent. The same uid
     * string goes into both the map and `getCm`.
     */
    fun volunteerPunch(pid: String, bj: String) = launchUI(block = {
        val loginInfo = AppSession.loginInfo
        val location = AppSession.location
        val uid = loginInfo.thirdUid
        val zid = loginInfo.z_id
        val aid = loginInfo.a_id
        val cid = loginInfo.c_id
        val map = mutableMapOf(
            "pid" to pid,
            "uid" to "$uid",
            "lat" to "${location.latitude}",
            "lng" to "${location.longitude}",
            "zid" to zid!!,
            "cid" to cid!!,
            "bj" to bj,
            "aid" to aid!!,
            "cm" to getCm(pid, "$uid", zid, bj)
        )
        mApi.volunteerPunch(map)
    }, liveData = punchLiveData)

    companion object {
        private fun bytesToHexString(bytes: ByteArray): String {
            val sb = StringBuilder()
            for (i in bytes.indices) {
                // Masking with 0xFF undoes sign extension, so byte -1 gives "ff" rather than a
                // negative value. Byte 10 gives "a", padded to "0a", so every byte yields two
                // characters.
                val hex = Integer.toHexString(0xFF and bytes[i].toInt())
                if (hex.length == 1) {
                    sb.append('0')
                }
                sb.append(hex)
            }
            return sb.toString()
        }

        // 获取MD5加密方式
        private fun getMessageDigest(s: String): String {
            // On success this returns 32 hex characters. If any exception is caught, the trace is
            // printed and the empty string is returned instead.
            try {
                val instance: MessageDigest = MessageDigest.getInstance("MD5")
                instance.update(s.toByteArray())
                return bytesToHexString(instance.digest())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * 计算两个日期之间的间隔数
         */
        fun getDistanceTime(startTime: String, endTime: String): String {
            // The span is reported in whole units, truncated. For example, 90,061,000 ms gives 25
            // hours, then 1501 - 1500 = 1 minute, then 90061 - 90000 - 60 = 1 second. If either
            // string fails to parse, all three stay 0. An end before the start yields negative
            // parts.
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            var hour: Long = 0
            var min: Long = 0
            var sec: Long = 0
            try {
                val one = df.parse(startTime)
                val two = df.parse(endTime)
                val diff = two.time - one.time
                // Days are not split off, so the hours hold the whole span
                val day = 0L
                hour = diff / (60 * 60 * 1000) - day * 24
                min = diff / (60 * 1000) - day * 24 * 60 - hour * 60
                sec = diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return "$hour" + "小时" + min + "分" + sec + "秒"
        }
    }
}
