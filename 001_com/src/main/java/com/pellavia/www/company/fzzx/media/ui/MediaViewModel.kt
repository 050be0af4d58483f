/*
 * Declares the Retrofit endpoints of the media section and a view model that publishes each
 * response into its own StateLiveData. Each public method passes launchUI a suspend block and the
 * live data to fill; the block calls one endpoint and keeps only the data of its BaseResponse.
 * Screens such as PaperDetailsActivity observe a live data and its state, then call the method.
 * Calling it again, as a retry does, starts another request into the same live data.
 */
package com.pellavia.www.company.fzzx.media.ui

import com.pellavia.comm.base.ApiClient
import com.pellavia.comm.base.BaseViewModel
import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.entity.BaseResponse
import com.pellavia.comm.entity.MediaEntity
import com.pellavia.www.company.fzzx.media.entity.PaperPageEntity
import com.pellavia.www.company.fzzx.media.entity.MediaListEntity
import com.pellavia.www.company.fzzx.media.entity.MediaTvEntity
import com.pellavia.www.company.fzzx.media.entity.PaperArticleEntity
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Paths are relative and are resolved against the base URL of the client that ApiClient.create
 * builds.
 */
interface MediaService {
    @GET("v5/media/menu")
    suspend fun getMediaMenu(): BaseResponse<List<MediaEntity>>

    @GET("v5/media/tvList")
    suspend fun getMediaTvList(@Query("type") type: Int, @Query("channelId") channelId: Int): BaseResponse<MutableList<MediaTvEntity>>

    @GET("v5/media/list")
    suspend fun getMediaList(@Query("type") type: Int, @Query("channelId") channelId: Int): BaseResponse<MutableList<MediaListEntity>>

    @GET("v5/media/paperCatalog")
    suspend fun getPaperCatalog(@Query("channelId") channelId: Int, @Query("paperId") paperId: Int): BaseResponse<List<PaperPageEntity>>

    @GET("v5/media/paperDetails")
    suspend fun getPaperDetails(@Query("paperId") paperId: Int, @Query("contentId") contentId: Int): BaseResponse<PaperArticleEntity>
}

class MediaViewModel : BaseViewModel() {
    /**
     * The service is built on first use, not when the view model is created.
     */
    private val mApi: MediaService by lazy { ApiClient.create(MediaService::class.java) }

    val menuLiveData = StateLiveData<List<MediaEntity>>()
    val tvListLiveData = StateLiveData<MutableList<MediaTvEntity>>()

    /**
     * FM channels or media-list items of one media entry.
     */
    val listLiveData = StateLiveData<MutableList<MediaListEntity>>()
    val catalogLiveData = StateLiveData<List<PaperPageEntity>>()
    val paperLiveData = StateLiveData<PaperArticleEntity>()

    fun getMediaMenu() = launchUI({ mApi.getMediaMenu().data }, menuLiveData)

    fun getMediaTvList(type: Int, channelId: Int) = launchUI({ mApi.getMediaTvList(type, channelId).data }, tvListLiveData)

    fun getMediaList(type: Int, channelId: Int) = launchUI({ mApi.getMediaList(type, channelId).data }, listLiveData)

    /**
     * The catalog of issue [paperId] of paper [channelId]; 0 is the newest issue.
     */
    fun getPaperCatalog(channelId: Int, paperId: Int) = launchUI({ mApi.getPaperCatalog(channelId, paperId).data }, catalogLiveData)

    /**
     * contentId picks one article within issue paperId.
     */
    fun getPaperDetails(paperId: Int, contentId: Int) = launchUI({ mApi.getPaperDetails(paperId, contentId).data }, paperLiveData)
}
