/*
 * Declares the news API as a Retrofit interface and gives every news view model one instance of
 * it. Each function is a suspend call returning a BaseResponse around its payload. The
 * @FormUrlEncoded POSTs send their map as form fields. The GETs with @QueryMap add each map entry
 * as a query parameter. BaseNewsViewModel builds the service through ApiClient on first use of
 * mApi. Subclasses share it only through that property.
 */
package com.pellavia.www.company.fzzx.news.base

import com.pellavia.comm.base.ApiClient
import com.pellavia.comm.base.BaseViewModel
import com.pellavia.comm.entity.BaseResponse
import com.pellavia.comm.entity.ColumnCatEntity
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.fzzx.news.entity.HeaderEntity
import com.pellavia.www.company.fzzx.news.entity.LeaderDetailsEntity
import com.pellavia.www.company.fzzx.news.entity.LeaderEntity
import com.pellavia.www.company.fzzx.news.entity.PersonInfoEntity
import com.pellavia.www.company.fzzx.news.entity.NewsDetailsEntity
import com.pellavia.www.company.fzzx.news.entity.SpecialEntity
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The paths have no leading slash, so Retrofit resolves them under the base URL's path rather than
 * at the host root.
 */
interface NewsService {
    @FormUrlEncoded
    @POST("v5/header/add")
    suspend fun addHeader(@FieldMap map: Map<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST("v5/header/remove")
    suspend fun disHeader(@FieldMap map: Map<String, String>): BaseResponse<Any>

    /**
     * The header calls send no fixed keys; whatever the caller puts in the map is the whole query.
     */
    @GET("v5/header/channels")
    suspend fun getHeaderChannel(@QueryMap map: Map<String, String>): BaseResponse<List<HeaderEntity>>

    @GET("v5/header/news")
    suspend fun getHeaderNews(@QueryMap map: Map<String, String>): BaseResponse<List<NewsEntity>>

    @GET("v5/header/mine")
    suspend fun getMyHeader(@QueryMap map: Map<String, String>): BaseResponse<List<HeaderEntity>>

    @GET("v5/header/search")
    suspend fun searchHeader(@QueryMap map: Map<String, String>): BaseResponse<List<HeaderEntity>>

    @GET("v5/news/topicRecord")
    suspend fun getTopicRecord(@QueryMap map: Map<String, String>): BaseResponse<List<NewsEntity>>

    @GET("v5/news/record")
    suspend fun getNewsRecord(@QueryMap map: Map<String, String>): BaseResponse<List<NewsEntity>>

    @GET("v5/news/search")
    suspend fun getSearchNews(@QueryMap map: Map<String, String>): BaseResponse<List<NewsEntity>>

    @GET("v5/news/specialDetails")
    suspend fun getSpecialDetails(@QueryMap map: Map<String, String>): BaseResponse<SpecialEntity>

    @GET("v5/news/specialList")
    suspend fun getSpecialList(@QueryMap map: Map<String, String>): BaseResponse<List<NewsEntity>>

    /**
     * The comment call and the other Any? calls only report success or failure; their data may be
     * null.
     */
    @FormUrlEncoded
    @POST("v5/news/comment")
    suspend fun sendComment(@FieldMap map: Map<String, String>): BaseResponse<Any?>

    @GET("v5/news/columns")
    suspend fun getColumns(@QueryMap map: Map<String, String>): BaseResponse<List<ColumnEntity>>

    /**
     * Takes no parameters, as does getSearchHots.
     */
    @GET("v5/news/columnCats")
    suspend fun getColumnCats(): BaseResponse<List<ColumnCatEntity>>

    @GET("v5/news/header")
    suspend fun getNewsHeader(@QueryMap map: Map<String, String>): BaseResponse<NewsEntity>

    @GET("v5/news/list")
    suspend fun getNewsList(@QueryMap map: Map<String, String>): BaseResponse<List<NewsEntity>>

    @GET("v5/news/hours24")
    suspend fun getHours24List(@QueryMap map: Map<String, String>): BaseResponse<List<NewsEntity>>

    @GET("v5/news/collect")
    suspend fun getCollectList(@QueryMap map: Map<String, String>): BaseResponse<List<NewsEntity>>

    @FormUrlEncoded
    @POST("v5/news/collectCancel")
    suspend fun cancelCollect(@FieldMap map: Map<String, String>): BaseResponse<Any?>

    @GET("v5/news/searchHots")
    suspend fun getSearchHots(): BaseResponse<List<String>>

    @GET("v5/news/cities")
    suspend fun getCityColumnList(@Query("modelId") modelId: String): BaseResponse<List<ColumnEntity>>

    // the name of the model's city nearest to the point
    @GET("v5/news/locationCity")
    suspend fun getLocationCity(@Query("modelId") modelId: String, @Query("latitude") latitude: Double, @Query("longitude") longitude: Double): BaseResponse<String>

    /**
     * Returns the column that replaces the current city column.
     */
    @GET("v5/news/switchCity")
    suspend fun switchCity(@Query("modelId") modelId: String, @Query("channelId") channelId: Int): BaseResponse<ColumnEntity>

    /**
     * page and pageSize are passed through unchanged; this interface sets no numbering base.
     */
    @GET("v5/leader/list")
    suspend fun getOfficePersonList(@Query("page") page: Int, @Query("pageSize") pageSize: Int): BaseResponse<List<LeaderEntity>>

    @GET("v5/leader/info")
    suspend fun getPersonInfo(@Query("id") id: Int): BaseResponse<PersonInfoEntity>

    /**
     * Combines a leader's details with one page of that leader's news.
     */
    @GET("v5/leader/details")
    suspend fun getOfficePersonInfo(@Query("id") id: Int, @Query("page") page: Int, @Query("pageSize") pageSize: Int): BaseResponse<LeaderDetailsEntity>

    @GET("v5/news/details")
    suspend fun getNewsDetails(@QueryMap map: Map<String, String>): BaseResponse<NewsDetailsEntity>

    /**
     * The report call sends its map as form fields.
     */
    @FormUrlEncoded
    @POST("v5/news/report")
    suspend fun report(@FieldMap map: Map<String, String>): BaseResponse<Any?>
}

/**
 * Subclasses inherit the service through mApi.
 */
abstract class BaseNewsViewModel : BaseViewModel() {
    /**
     * Kotlin's default lazy is synchronized, so the service is created once, on first access, even
     * across threads.
     */
    val mApi: NewsService by lazy { ApiClient.create(NewsService::class.java) }
}
