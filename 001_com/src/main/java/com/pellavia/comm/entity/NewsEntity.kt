/*
 * Passed between screens as Gson JSON, nested lists included, and rebuilt through CREATOR.
 */
package com.pellavia.comm.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A news list item. [contentType] says which screen opens it (the server's codes below), [itemType]
 * which list layout shows it.
 */
class NewsEntity(
    val id: Int? = null,
    val title: String? = null,
    val contentType: Int? = null,
    val itemType: Int? = null,
    val titlePics: List<String>? = null,
    val url: String? = null,
    val addTime: Long? = null,
    val source: String? = null,
    val tips: List<String>? = null,
    val tagTitle: List<String>? = null,
    val falshList: List<NewsEntity>? = null,
    val allmedia: List<NewsMediaEntity>? = null,
    val imageList: List<String>? = null,
    val subCategory: List<ColumnEntity>? = null,
    val subNav: List<NewsMediaEntity>? = null,
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Writes the whole item, falshList and allmedia included, as one string, so its size grows
     * with those lists.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = writeJson(dest)

    companion object {
        // contentType codes 1 to 12; NewsMediaEntity.type uses the same codes.
        const val ARTICLE = 1
        const val ATLAS = 2
        const val LIVE = 3
        const val VIDEO = 4
        const val SPECIAL = 5
        const val LINK = 6
        const val COLUMN = 7
        const val VOLUNTEER = 8
        const val HOURS_24 = 9
        const val SPECIAL_LIST = 10
        const val LEADER = 11
        const val PARTY_NUMBER = 12

        // Static field so Android finds the Creator; it reads back the string written by
        // writeJson.
        @JvmField
        val CREATOR = jsonCreator<NewsEntity>()
    }
}
