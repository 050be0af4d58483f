/*
 * A Room row holding only catId, catName and localTitle; the columns list and new flag live in
 * memory.
 */
package com.pellavia.comm.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A category of columns on the subscription screen.
 */
@Entity(tableName = "columncatentity")
class ColumnCatEntity(
    @PrimaryKey var catId: Int = 0,
    var catName: String? = null,
    var localTitle: Boolean = false,
) {
    @Ignore
    var chanelItems: List<ColumnEntity>? = null

    @Ignore
    var new: Boolean = false

    /**
     * Never null: empty when chanelItems is unset.
     */
    val data: List<ColumnEntity>
        get() = chanelItems ?: emptyList()
}
