/*
 * Requests news lists, details, comments and reports, keeps each model's columns in Room, and
 * tracks the chosen city in nowCityName. getColumns and switchCityColumn both write to columnDao
 * and then answer through userColumns. userColumns reads the group-1 columns and swaps in the
 * group-2 city column whose name matches nowCityName, while cityLabelLiveData gets the label. By
 * this code, group 1 holds the columns read as the user's, group 2 the city column, and group 3
 * columns added later and marked new. Both setLocation overloads set nowCityName, which later
 * column lookups depend on.
 */
package com.pellavia.www.company.fzzx.news.ui.vm

import androidx.lifecycle.MutableLiveData
import com.baidu.location.BDLocation
import com.pellavia.comm.PAGE_SIZE
import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.db.AppDatabase
import com.pellavia.comm.entity.BaseResponse
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.entity.NewsEntity
import com.pellavia.www.company.fzzx.news.base.BaseNewsViewModel
import com.pellavia.www.company.fzzx.news.entity.NewsDetailsEntity
import com.pellavia.www.company.fzzx.news.entity.SpecialEntity
import unnamed.AppConfig
import unnamed.LocationHelper

/**
 * News columns (kept in Room) and the news lists of a column, the 24 hours, topics, records,
 * collections and search; the city to choose.
 */
class NewsViewModel : BaseNewsViewModel() {

    // the chosen city's name, "" when none
    var nowCityName: String = ""

    val columnsLiveData = StateLiveData<List<ColumnEntity>>()
    val cityLabelLiveData = MutableLiveData<String>()
    val headerLiveData = StateLiveData<NewsEntity>()
    val newsListLiveData = StateLiveData<List<NewsEntity>>()
    val getHours24ListLiveData = StateLiveData<List<NewsEntity>>()
    val getRecordListLiveData = StateLiveData<List<NewsEntity>>()
    val getSpecialListLiveData = StateLiveData<List<NewsEntity>>()
    val collectListLiveData = StateLiveData<List<NewsEntity>>()
    val cancelCollectLiveData = StateLiveData<NewsEntity>()
    val getSearchHotsLiveData = StateLiveData<List<String>>()
    val getSearchListLiveData = StateLiveData<List<NewsEntity>>()
    val locationLiveData = StateLiveData<BDLocation>()
    val setLocationListLiveData = StateLiveData<String>()
    val switchCityLiveData = StateLiveData<ColumnEntity?>()
    val getCityColumnListLiveData = StateLiveData<List<ColumnEntity>>()

    // of the model's stored city columns, the chosen city's is the current one
    fun setLocation(list: MutableList<ColumnEntity>) {
        // Stays "" when no stored column is named AppConfig.city.
        nowCityName = list.firstOrNull { it.channelName == AppConfig.city }?.channelName ?: ""
    }

    /**
     * The model's columns from the server into Room: all the first time (subscribed as the server
     * says), later only the new ones, not subscribed and marked new. Answers the subscribed ones.
     */
    fun getColumns(modelId: String) = launchUI({
        val dao = AppDatabase.db.columnDao
        // Column categories are fetched and stored on every call, before the columns themselves.
        AppDatabase.db.subColumnDao.insertAll(mApi.getColumnCats().data.orEmpty())
        // Whether any columns are already stored for this model decides between a first fill and a
        // later update.
        val known = dao.getAllByModel(modelId).orEmpty()
        // Skips server columns whose channelId is already stored. With stored ids {1, 2} and
        // server ids {1, 2, 7}, only 7 is inserted, as group 3 and newAdded. On the first run
        // every column keeps the group the server gave it.
        dao.insertAll(mApi.getColumns(mapOf("modelId" to modelId)).data.orEmpty()
            .filter { column -> known.none { it.channelId == column.channelId } }
            .map { if (known.isEmpty()) it.copy(modelId = modelId) else it.copy(modelId = modelId, columnGroup = 3, newAdded = true) })
        userColumns(modelId)
    }, columnsLiveData)

    // [column] becomes the model's city column (group 2)
    fun switchCityColumn(modelId: String, column: ColumnEntity) = launchUI({
        // Calls deleteAll for group 2 of this model before inserting the new city column.
        AppDatabase.db.columnDao.deleteAll(modelId, 2)
        // The id is set to null so the inserted copy is not tied to the source column's id.
        AppDatabase.db.columnDao.insert(column.copy(id = null, modelId = modelId, columnGroup = 2))
        userColumns(modelId)
    }, columnsLiveData)

    // the city column (type 5) shows the chosen city's news under its name
    private suspend fun userColumns(modelId: String): List<ColumnEntity> {
        val label = loadLocation(modelId)
        // postValue is used because this runs inside the launched block.
        cityLabelLiveData.postValue(label)
        // Null when nowCityName is "" or no stored group-2 column has that name.
        val city = AppDatabase.db.columnDao.getAllByModelAndGroups(modelId, 2)?.firstOrNull { it.channelName == nowCityName }
        return AppDatabase.db.columnDao.getAllByModelAndGroups(modelId, 1).orEmpty().map {
            // The type-5 column takes the city column's channelId and the location label as its
            // name; without a city column it is returned unchanged.
            if (it.type == 5 && city != null) it.copy(channelId = city.channelId, channelName = label) else it
        }
    }

    fun getHeader(modelId: String) = launchUI({ mApi.getNewsHeader(mapOf("modelId" to modelId)).data }, headerLiveData)

    fun getNewsList(page: Int, channelId: Int, subColumnId: Int?) = launchUIPage(page, {
        val map = pageMap(page) + ("channelId" to "$channelId")
        // subColumnId is sent only when it is not null.
        mApi.getNewsList(if (subColumnId == null) map else map + ("subColumnId" to "$subColumnId")).data!!
    }, newsListLiveData)

    fun getHours24List(page: Int) = launchUIPage(page, { mApi.getHours24List(pageMap(page)).data!! }, getHours24ListLiveData)

    fun getRecordNews(page: Int, type: Int) = launchUIPage(page, { loadRecordNews(type, page) }, getRecordListLiveData)

    fun getSpecialList(page: Int, columnId: Int) = launchUIPage(page, { loadSpecialList(page, columnId) }, getSpecialListLiveData)

    fun getCollectList(page: Int, type: Int) =
        launchUIPage(page, { mApi.getCollectList(pageMap(page) + ("type" to "$type")).data!! }, collectListLiveData)

    fun cancelCollect(item: NewsEntity) = launchUI({
        // The response body is ignored; the item itself is returned so the observer knows which
        // entry was cancelled.
        mApi.cancelCollect(mapOf("id" to "${item.id}"))
        item
    }, cancelCollectLiveData)

    fun getSearchHots() = launchUI({ mApi.getSearchHots().data }, getSearchHotsLiveData)

    fun getSearchList(page: Int, keyword: String, type: Int) =
        launchUIPage(page, { loadSearchNews(keyword, type, page) }, getSearchListLiveData)

    fun getCityColumnList(modelId: String) = launchUI({ mApi.getCityColumnList(modelId).data }, getCityColumnListLiveData)

    // the model's city nearest to the last location fix becomes the current one
    fun setLocation(modelId: String) = launchUI({
        val location = LocationHelper.getLocation()
        // nowCityName changes only when the server names a city; the posted value is that name or
        // null.
        mApi.getLocationCity(modelId, location.latitude, location.longitude).data?.also { nowCityName = it }
    }, setLocationListLiveData)

    fun switchCity(modelId: String, column: ColumnEntity) =
        launchUI({ mApi.switchCity(modelId, column.channelId ?: 0).data }, switchCityLiveData)

    val detailsLiveData = StateLiveData<NewsDetailsEntity>()
    val specialDetailsLiveData = StateLiveData<SpecialEntity>()
    val sendCommentLiveData = StateLiveData<BaseResponse<Any?>>()
    val reportLiveData = StateLiveData<BaseResponse<Any?>>()

    fun getNewsDetails(id: Int) = launchUI({ mApi.getNewsDetails(mapOf("id" to "$id")).data }, detailsLiveData)

    fun getSpecialDetails(page: Int, id: Int, subId: Int?) = launchUI({ loadSpecialDetails(page, id, subId) }, specialDetailsLiveData)

    // a comment on item [id]; a sent one is reported as an event
    fun sendComment(channelId: Int, id: Int, content: String) =
        launchUI({ sendCommentRequest(channelId, id, content, 0).also { SendCommentCallback(id, content)() } }, sendCommentLiveData)

    fun report(id: Int, content: String) = launchUI({ mApi.report(mapOf("contentid" to "$id", "content" to content)) }, reportLiveData)

    /**
     * Page and page size go as strings, because every request map here is String to String.
     */
    private fun pageMap(page: Int) = mapOf("page" to "$page", "pageSize" to "$PAGE_SIZE")
}
