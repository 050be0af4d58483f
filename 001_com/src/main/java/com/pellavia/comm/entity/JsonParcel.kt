package com.pellavia.comm.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * Entities travel between screens as their JSON, the same form the server sends them in.
 */
fun Parcelable.writeJson(dest: Parcel) = dest.writeString(Gson().toJson(this))

inline fun <reified T> jsonCreator() = object : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = Gson().fromJson(source.readString(), T::class.java)
    override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
}
