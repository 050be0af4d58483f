/*
 * Stored in Room, which assigns the id when it is null, and passed between screens as JSON.
 */
package com.pellavia.comm.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A news column of a model. columnGroup: 1 subscribed, 2 city, 3 not subscribed; type 5 is a city.
 */
@Entity(tableName = "columnentity")
data class ColumnEntity(
    @PrimaryKey(autoGenerate = true) var id: Int? = null,
    val channelId: Int? = null,
    val channelName: String? = null,
    val modelId: String = "",
    var columnGroup: Int = 1,
    var catId: Int? = null,
    var newAdded: Boolean = false,
    val type: Int? = null,
    val top: Int? = null,
    var category: String? = null,
    val initial: String? = null,
) : Parcelable {
    /**
     * Not stored by Room and outside data-class equality, but Gson still writes it, so a selection
     * survives parceling.
     */
    @Ignore
    var isSelected: Boolean = false

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = writeJson(dest)

    companion object {
        // Static field, as Parcelable requires; it rebuilds the entity from the JSON string.
        @JvmField
        val CREATOR = jsonCreator<ColumnEntity>()
    }
}
