/*
 * Declares two Retrofit form-encoded POSTs that are shared across modules. One reports a share
 * (platform, url, content id), and the other posts an event (type, id, content); each returns a
 * BaseResponse with any payload.
 */
package unnamed

import com.pellavia.comm.entity.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Endpoints every module's service shares.
 */
interface ApiService2 {
    @FormUrlEncoded
    @POST("v5/news/shareReport")
    suspend fun postShare(
        @Field("platform") platform: String,
        @Field("url") url: String,
        @Field("contentid") contentId: String
    ): BaseResponse<Any>

    /**
     * EventReporter calls this on the IO dispatcher.
     */
    @FormUrlEncoded
    @POST("v5/event/post")
    suspend fun postEvent(
        @Field("type") type: String,
        @Field("id") id: String,
        @Field("content") content: String
    ): BaseResponse<Any>
}
