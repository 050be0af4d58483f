/*
 * Holds the requests of the mine tab and its small screens. Each method hands a suspend block to
 * launchUI from BaseMineViewModel and names the StateLiveData that takes the result. Screens watch
 * both the value and that live data's state stream for loading and errors. Most blocks unwrap the
 * response with .data. publishNews, addUserFeedback and updateCode deliver the whole response, so
 * their observers can only react to success.
 */
package com.pellavia.www.company.fzzx.mine.ui

import android.net.Uri
import com.blankj.utilcode.util.Utils
import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.entity.StreetEntity
import com.pellavia.www.company.fzzx.mine.base.BaseMineViewModel
import com.pellavia.www.company.fzzx.mine.entity.RobotDataEntity
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.UserSession

/**
 * The mine tab's counts and the requests of the small mine screens (profile, news tips, robot,
 * feedback, community code).
 */
class MineViewModel : BaseMineViewModel() {
    val messageCountLiveData = StateLiveData<Int>()
    val integralLiveData = StateLiveData<Int>()
    val userLiveData = StateLiveData<String>()
    val publishLiveData = StateLiveData<Any>()
    val robotLiveData = StateLiveData<RobotDataEntity>()
    val feedbackLiveData = StateLiveData<Any>()
    /**
     * Filled by getUserCode with the list of streets to pick from; codeLiveData gets the result of
     * updateCode.
     */
    val streetLiveData = StateLiveData<List<StreetEntity>>()
    val codeLiveData = StateLiveData<Any>()

    fun getMessageCount() = launchUI({ mApi.getMessageCount().data }, messageCountLiveData)

    fun getIntegral() = launchUI({ mApi.getIntegral().data }, integralLiveData)

    /** The new nickname goes to the server, then to the session store. */
    fun updateUserInfo(nickname: String) = launchUI({
        // The nickname is sent as a single multipart form field. The server's returned data is
        // then written into the session inside the request block, before userLiveData sees it.
        // Reassigning userInfo instead of only changing it makes UserSession's property setter
        // run.
        mApi.updateUserInfo(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("nickname", nickname).build())
            .data.also { UserSession.instance.run { userInfo = userInfo.apply { this.nickname = it } } }
    }, userLiveData)

    /** The text and the picked files (images or videos) in one multipart form. */
    fun publishNews(content: String, files: List<Uri>) = launchUI({
        // The text goes first as the "content" field. Each file is then appended under the
        // repeated part name "files".
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("content", content)
        val resolver = Utils.getApp().contentResolver
        files.forEachIndexed { i, uri ->
            val type = resolver.getType(uri) ?: "application/octet-stream"
            // Each whole file is read into memory before sending. A null stream throws
            // NullPointerException inside the request block.
            val bytes = resolver.openInputStream(uri)!!.use { it.readBytes() }
            // With no last path segment the part is named by index: file0, file1, and so on.
            body.addFormDataPart("files", uri.lastPathSegment ?: "file$i", bytes.toRequestBody(type.toMediaTypeOrNull()))
        }
        // No .data here, so observers get the whole response.
        mApi.publishNews(body.build())
    }, publishLiveData)

    fun sendRobot(question: String) = launchUI({ mApi.sendRobot(question).data }, robotLiveData)

    /**
     * The feedback is sent as a two-entry map; the whole response goes to feedbackLiveData.
     */
    fun addUserFeedback(content: String, contact: String) =
        launchUI({ mApi.addUserFeedback(mapOf("content" to content, "contact" to contact)) }, feedbackLiveData)

    fun getUserCode() = launchUI({ mApi.getUserCode().data }, streetLiveData)

    /**
     * The chosen street id is sent as the code; the whole response goes to codeLiveData.
     */
    fun updateCode(identiCode: String) = launchUI({ mApi.updateCode(identiCode) }, codeLiveData)
}
