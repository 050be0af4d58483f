/*
 * Fetches and changes numbered subscriptions through mApi and publishes each result through one of
 * six StateLiveData fields. Each public method builds a string-keyed parameter map inside a block,
 * then passes that block and its target LiveData to launchUI, or to launchUIPage with the page
 * number for paged lists. Add and cancel publish the whole BaseResponse, while list calls unwrap
 * its data.
 */
package com.pellavia.www.company.fzzx.news.ui.vm

import android.text.TextUtils
import com.pellavia.comm.PAGE_SIZE
import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.entity.BaseResponse
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.fzzx.news.base.BaseNewsViewModel
import com.pellavia.www.company.fzzx.news.entity.HeaderEntity
import unnamed.UserInfo

class PartyNumberViewModel : BaseNewsViewModel() {
    /**
     * 我的订号 LiveData
     */
    val getMyHeaderListLiveData = StateLiveData<List<HeaderEntity>>()

    /**
     * 搜索订号 LiveData
     */
    val getSearchHeaderListLiveData = StateLiveData<List<HeaderEntity>>()

    /**
     * 订号列表 LiveData
     */
    val getHeaderListLiveData = StateLiveData<List<HeaderEntity>>()

    /**
     * 添加订号 LiveData
     */
    val addHeaderLiveData = StateLiveData<BaseResponse<Any>>()

    /**
     * 取消订号 LiveData
     */
    val disHeaderLiveData = StateLiveData<BaseResponse<Any>>()

    /**
     * 订号新闻 LiveData
     */
    val getHeaderNewsLiveData = StateLiveData<List<NewsEntity>>()

    /**
     * 添加订号接口调用
     * @param id Int
     */
    fun addHeader(id: Int) {
        // The map is built inside the block, so the uid is read when the block runs, not when
        // addHeader is called; id is sent as the "dingid" string.
        launchUI(block = {
            val map = mutableMapOf("uid" to UserInfo.instance.uid.toString(), "dingid" to id.toString())
            mApi.addHeader(map)
        }, liveData = addHeaderLiveData)
    }

    /**
     * 取消订号接口调用
     * @param id Int
     */
    fun disHeader(id: Int) {
        // Sends the same uid and "dingid" pair as addHeader, so the two differ only in endpoint
        // and target LiveData.
        launchUI(block = {
            val map = mutableMapOf("uid" to UserInfo.instance.uid.toString(), "dingid" to id.toString())
            mApi.disHeader(map)
        }, liveData = disHeaderLiveData)
    }

    /**
     * 获取订号列表
     */
    fun getHeaderList() {
        // The !! throws a NullPointerException inside the block whenever the response carries null
        // data.
        launchUI(block = {
            val map = mutableMapOf("uid" to UserInfo.instance.uid.toString())
            mApi.getHeaderChannel(map).data!!
        }, liveData = getHeaderListLiveData)
    }

    /**
     * 获取订号新闻
     */
    fun getHeaderNews(page: Int, id: Int) {
        // Unlike the other list calls, this request sends no uid; news are selected by "ddhId",
        // page and PAGE_SIZE.
        launchUIPage(page, block = {
            val map = mutableMapOf("page" to page.toString(), "pageSize" to "$PAGE_SIZE", "ddhId" to id.toString())
            mApi.getHeaderNews(map).data!!
        }, liveData = getHeaderNewsLiveData)
    }

    /**
     * 获取我的订号
     * @param page Int
     */
    fun getMyHeaderList(page: Int) {
        launchUIPage(page, block = {
            val map = mutableMapOf("uid" to UserInfo.instance.uid.toString(), "page" to page.toString(), "pageSize" to "$PAGE_SIZE")
            mApi.getMyHeader(map).data!!
        }, liveData = getMyHeaderListLiveData)
    }

    /**
     * 获取搜索订号
     * @param page Int
     */
    fun getSearchHeaderList(page: Int, search: String) {
        launchUIPage(page, block = {
            val map = mutableMapOf("uid" to UserInfo.instance.uid.toString(), "page" to page.toString(), "pageSize" to "$PAGE_SIZE")
            if (!TextUtils.isEmpty(search)) {
                // An empty search adds no "keyword", so the request carries only uid and paging.
                map["keyword"] = search
            }
            mApi.searchHeader(map).data!!
        }, liveData = getSearchHeaderListLiveData)
    }
}
