/*
 * Declares the user-related HTTP calls as Retrofit suspend functions: login, verification codes,
 * unread counts, paged message lists, profile and phone updates, feedback, news posting, robot
 * chat and a site's user codes. Each call resolves its relative path against the configured base
 * URL and returns a BaseResponse wrapping the parsed payload. The companion object builds the
 * captcha image address separately, for use outside Retrofit.
 */
package unnamed

import com.pellavia.comm.PAGE_SIZE
import com.pellavia.comm.entity.BaseResponse
import com.pellavia.comm.entity.LoginEntity
import com.pellavia.comm.entity.StreetEntity
import com.pellavia.www.company.fzzx.mine.entity.CommentMsgEntity
import com.pellavia.www.company.fzzx.mine.entity.NewActivityEntity
import com.pellavia.www.company.fzzx.mine.entity.PushMsgEntity
import com.pellavia.www.company.fzzx.mine.entity.ReplyMsgEntity
import com.pellavia.www.company.fzzx.mine.entity.RobotDataEntity
import com.pellavia.www.company.fzzx.mine.entity.SystemMsgEntity
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface UserService : ApiService2 {

    /**
     * drop(1) strips the leading slash of the encoded path, so the base URL must end with a slash.
     * For example, a base URL ending in "/" yields base + "smapp/captcha?temp=<millis>".
     */
    companion object {

        /**
         * The captcha's path on the server is this URL's; its host is the base URL of the settings
         * (AppConfig), like every other request.
         */
        private const val IMAGE_CODE_URL = "http://www.portal.example/smapp/captcha"

        // Appends a timestamp so each request fetches a fresh captcha image
        fun getImageCodeUrl(): String =
            "${AppConfig.instance.config.baseUrl}${IMAGE_CODE_URL.toHttpUrl().encodedPath.drop(1)}?temp=${System.currentTimeMillis()}"

    }
    /**
     * Each map entry becomes one form-encoded field. The same pattern is used by authLogin,
     * addUserFeedback and updateUserPhone.
     */
    @FormUrlEncoded
    @POST("v5/user/login")
    suspend fun login(@FieldMap fields: Map<String, String>): BaseResponse<LoginEntity>

    /**
     * Each map entry becomes one query parameter. The result is typed Any, so callers only read
     * the response's status fields.
     */
    @GET("v5/user/sendVerificationCode")
    suspend fun getBindPhoneCode(@QueryMap query: Map<String, String>): BaseResponse<Any>

    @GET("v5/user/sendLoginCode")
    suspend fun getCode(@QueryMap query: Map<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST("v5/user/otherPlateformLogin")
    suspend fun authLogin(@FieldMap fields: Map<String, String>): BaseResponse<LoginEntity>

    @GET("v5/user/getIntegral")
    suspend fun getIntegral(): BaseResponse<Int>

    @GET("v5/user/unreadMessage")
    suspend fun getMessageCount(): BaseResponse<Int>

    /**
     * Sends a single identiCode form field to the updateNickName endpoint.
     */
    @FormUrlEncoded
    @POST("v5/user/updateNickName")
    suspend fun updateCode(@Field("identiCode") identiCode: String): BaseResponse<Any>

    /**
     * The four paged lists share one shape: callers pass only page, and pageSize falls back to
     * PAGE_SIZE.
     */
    @GET("v5/user/getReCommentList")
    suspend fun getReCommentList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int = PAGE_SIZE
    ): BaseResponse<List<ReplyMsgEntity>>

    @GET("v5/user/getMfCommentList")
    suspend fun getMfCommentList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int = PAGE_SIZE
    ): BaseResponse<List<CommentMsgEntity>>

    @GET("v5/user/getMfMessageList")
    suspend fun getMfMessageList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int = PAGE_SIZE
    ): BaseResponse<List<SystemMsgEntity>>

    @GET("v5/user/getPushMessageList")
    suspend fun getPushMessageList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int = PAGE_SIZE
    ): BaseResponse<List<PushMsgEntity>>

    /**
     * The body is sent as built by the caller, with no form encoding. updateUserInfo takes its
     * body the same way.
     */
    @POST("v5/user/newsBroke")
    suspend fun publishNews(@Body body: RequestBody): BaseResponse<*>

    @GET("v5/user/getNewestActivity")
    suspend fun getNewActivity(): BaseResponse<NewActivityEntity>

    @FormUrlEncoded
    @POST("v5/user/addUserFeedback")
    suspend fun addUserFeedback(@FieldMap fields: Map<String, String>): BaseResponse<*>

    @POST("v5/user/updateInfo")
    suspend fun updateUserInfo(@Body body: RequestBody): BaseResponse<String>

    @FormUrlEncoded
    @POST("v5/user/updateUserPhone")
    suspend fun updateUserPhone(@FieldMap fields: Map<String, String>): BaseResponse<Any>

    /**
     * This path has no v5 prefix, so it resolves directly under the base URL.
     */
    @FormUrlEncoded
    @POST("robot/robotchat")
    suspend fun sendRobot(@Field("question") question: String): BaseResponse<RobotDataEntity>

    /**
     * The siteid value is fixed in the path's query string, so every call sends siteid=19.
     */
    @GET("v5/user/getUserCode?siteid=19")
    suspend fun getUserCode(): BaseResponse<List<StreetEntity>>

}
