/*
 * Keeps the subscribe screen's channel lists and category menu in step with the columnDao table,
 * where columnGroup 1 marks subscribed rows and 3 the others. getColumns must run first because it
 * rebuilds addedChannels, unAddedChannels, unAddedItems and menus from the database. addUser and
 * deleteUser move one entity between the lists at once and rewrite its row in the background.
 * updateUserChannel rewrites the whole of group 1. Each write sets a flagBlock entry to false and
 * back to true when it ends, and exit waits for all of them before posting the final list.
 */
package com.pellavia.www.company.yxrm.news.ui.vm

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.db.AppDatabase
import com.pellavia.comm.entity.ColumnCatEntity
import com.pellavia.comm.entity.ColumnEntity
import com.pellavia.comm.entity.ColumnList
import com.pellavia.www.company.fzzx.news.base.BaseNewsViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppConfig
import unnamed.LogUtil

class SubscribeViewModel : BaseNewsViewModel() {

    /**
     * Subscribed channels, stored with columnGroup 1; getColumns replaces this list with a
     * filtered copy at its end.
     */
    var addedChannels = arrayListOf<ColumnEntity>()
    /**
     * Channels that are not subscribed, stored with columnGroup 3, across all categories.
     */
    var unAddedChannels = arrayListOf<ColumnEntity>()
    var unAddedItems = arrayListOf<ColumnCatEntity>()
    /**
     * Index 0 is the local "我的频道" header, so a category's menu index is its index in unAddedItems
     * plus one.
     */
    val menus = arrayListOf<ColumnCatEntity>()
    val getColumnsLiveData = StateLiveData<List<Int>>()
    /**
     * Carries [menuPosition, count] from addUser, or null when menuPosition falls outside menus.
     */
    val addUserLiveData = StateLiveData<IntArray>()

    private fun checkColumn(item: ColumnEntity): Boolean {
        // Elvis binds tighter than >=, so a null type counts as 0 and passes; only a blank
        // channelName or a negative type fails.
        return !TextUtils.isEmpty(item.channelName) && item.type ?: 0 >= 0
    }

    private fun checkColumns(columns: List<ColumnEntity>): ArrayList<ColumnEntity> {
        return arrayListOf<ColumnEntity>().apply {
            columns.forEach {
                if (checkColumn(it)) add(it)
            }
        }
    }

    companion object {
        private const val ADD_USER_FLAG = "addUser"
        private const val DELETE_USER_FLAG = "deleteUser"
        private const val UPDATE_USER_FLAG = "updateUser"
    }

    /**
     * Maps each kind of write to false while its database work runs and to true once it ends,
     * whether it succeeded or not.
     */
    val flagBlock = hashMapOf<String, Boolean>()

    /**
     * The group is set on the shared entity first, so the list item matches the database. The row
     * is then deleted by channelId and a copy with id cleared is inserted. runCatching swallows
     * any error, including a null channelId, yet the flag still turns true.
     */
    private fun updateGroup(entity: ColumnEntity, group: Int, flag: String) {
        entity.columnGroup = group
        viewModelScope.launch {
            runCatching {
                AppDatabase.db.columnDao.delete(entity.channelId!!)
                AppDatabase.db.columnDao.insert(entity.copy(id = null))
            }
        }.invokeOnCompletion {
            flagBlock[flag] = true
        }
    }

    /**
     * 添加用户订阅
     */
    fun addUser(modelId: String, groupPosition: Int, position: Int) {
        flagBlock[ADD_USER_FLAG] = false
        // The entity leaves unAddedChannels before any database work, so position must index that
        // list as it currently stands.
        val entity = unAddedChannels.removeAt(position)
        // Shifted past the header at menus[0]; for example, groupPosition 0 picks menus[1], the
        // first category added by getColumns.
        val menuPosition = groupPosition + 1
        val columnDao = AppDatabase.db.columnDao
        // A newly added entity is inserted and added to addedChannels inside the block. The result
        // pairs menuPosition with the group 3 count from getNewByModelAndGroupsAndCatCount for
        // that category, and the move to group 1 follows in doOnComplete.
        if (entity.newAdded) {
            entity.newAdded = false
            launchUI(block = {
                LogUtil.d("插入用户订阅", columnDao.insert(entity))
                addedChannels.add(entity)
                if (menuPosition < 0 || menuPosition > menus.size - 1) null else intArrayOf(
                    menuPosition,
                    columnDao.getNewByModelAndGroupsAndCatCount(
                        modelId,
                        menus[menuPosition].catId ?: -1,
                        3
                    ).toInt()
                )
            }, doOnComplete = { updateGroup(entity, 1, ADD_USER_FLAG) }, liveData = addUserLiveData)
        } else {
            addedChannels.add(entity)
            // Same bound as the null check above; when it is out of range, nothing is posted and
            // only the group change runs.
            if (menuPosition >= 0 && menuPosition <= menus.size - 1) {
                launchUI(block = {
                    intArrayOf(
                        menuPosition,
                        columnDao.getNewByModelAndGroupsAndCatCount(
                            modelId,
                            menus[menuPosition].catId ?: -1,
                            3
                        ).toInt()
                    )
                }, doOnComplete = { updateGroup(entity, 1, ADD_USER_FLAG) }, liveData = addUserLiveData)
            } else updateGroup(entity, 1, ADD_USER_FLAG)
        }
    }

    /**
     * 删除用户订阅
     */
    fun deleteUser(position: Int) {
        flagBlock[DELETE_USER_FLAG] = false
        val entity = addedChannels.removeAt(position)
        unAddedChannels.add(entity)
        // Removing a channel of type 5 also clears AppConfig.city.
        if (entity.type == 5) {
            AppConfig.city = ""
        }
        updateGroup(entity, 3, DELETE_USER_FLAG)
    }

    fun getColumns(modelId: String) {
        // All four lists are cleared before reloading, so repeated calls don't duplicate entries.
        launchUI(block = {
            addedChannels.clear()
            unAddedChannels.clear()
            unAddedItems.clear()
            menus.clear()
            val columnDao = AppDatabase.db.columnDao
            val subColumnDao = AppDatabase.db.subColumnDao
            val userColumns = columnDao.getAllByModelAndGroups(modelId, 1) ?: emptyList()
            val subColumns = subColumnDao.getAll() ?: emptyList()
            val localPosition = arrayListOf<Int>()
            userColumns.forEach { channel ->
                val data = subColumnDao.getById(channel.catId ?: -1)
                // A channel whose catId has no row in subColumnDao is filed under "推荐频道" with
                // catId 0.
                if (data != null) {
                    channel.category = data.catName
                    channel.catId = data.catId
                } else {
                    channel.category = "推荐频道"
                    channel.catId = 0
                }
                // For example, with one valid and one invalid channel already added, a valid top
                // channel gets index 1, which is its place after filtering.
                if (channel.top == 1 && checkColumn(channel)) {
                    // Indices refer to positions in the list that checkColumns leaves.
                    localPosition.add(addedChannels.count { checkColumn(it) })
                }
                addedChannels.add(channel)
            }
            subColumns.forEach { column ->
                val channels = columnDao.getAllByModelAndGroupsAndCat(
                    modelId,
                    column.catId ?: -1,
                    3
                ) ?: emptyList()
                channels.forEach { it.category = column.catName }
                // Each category's group 3 channels go both into the flat list and onto the
                // category as chanelItems.
                unAddedChannels.addAll(channels)
                column.chanelItems = channels
                unAddedItems.add(column)
            }
            addedChannels = checkColumns(addedChannels)
            unAddedChannels = checkColumns(unAddedChannels)

            menus.add(
                ColumnCatEntity(
                    catName = "我的频道",
                    localTitle = true
                )
            )
            unAddedItems.forEach { column ->
                column.data.forEach {
                    // A category is marked new if any of its data entries has newAdded set.
                    if (it.newAdded) column.new = true
                }
                menus.add(column)
            }
            localPosition
        }, liveData = getColumnsLiveData)
    }

    /**
     * 是否还有未完成的频道更新
     */
    private fun isDelay() = flagBlock.filter { !it.value }.isNotEmpty()

    val exitLiveData = StateLiveData<ColumnList>()

    /**
     * 更新用户频道
     */
    fun updateUserChannel() {
        flagBlock[UPDATE_USER_FLAG] = false
        viewModelScope.launch {
            runCatching {
                // Group 1 is emptied before the insert, so it ends up holding exactly
                // addedChannels in list order. Ids are cleared and groups are set on the list's
                // own entities.
                AppDatabase.db.columnDao.deleteAll(1)
                AppDatabase.db.columnDao.insertAll(addedChannels.apply {
                    forEach {
                        it.id = null
                        it.columnGroup = 1
                    }
                })
            }
        }.invokeOnCompletion {
            flagBlock[UPDATE_USER_FLAG] = true
        }
    }

    fun exit(column: ColumnEntity? = null) {
        // Polls every 100 ms until no flagBlock entry is false. The third ColumnList argument is
        // true once any add, delete or update has been started.
        launchUI(
            block = {
                while (isDelay()) delay(100)
                ColumnList(addedChannels, column, flagBlock.isNotEmpty())
            }, liveData = exitLiveData
        )
    }

}
