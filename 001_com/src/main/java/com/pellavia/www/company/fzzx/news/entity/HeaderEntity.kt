/*
 * Subscription account passed between screens as a Parcelable. Parceling goes through the shared
 * helpers writeJson and jsonCreator, not field-by-field writes.
 */
package com.pellavia.www.company.fzzx.news.entity

import android.os.Parcel
import android.os.Parcelable
import com.pellavia.comm.entity.jsonCreator
import com.pellavia.comm.entity.writeJson

/**
 * A subscription account (订号).
 */
class HeaderEntity(
    val id: Int? = null,
    val name: String? = null,
    val logo: String? = null,
    val description: String? = null,
    val qrcode: String? = null,
    var subscribed: Boolean = false,
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Whatever writeJson puts in the parcel must be what jsonCreator reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = writeJson(dest)

    companion object {
        // @JvmField makes CREATOR a static Java field, which is where Android looks it up.
        @JvmField
        val CREATOR = jsonCreator<HeaderEntity>()
    }
}
