/*
 * Brief summary of an existing room (id, topic, list of CountryInfo and member count), parsed by
 * Gson and passed through Parcel. The nullable list and count are each written behind a 0/1 flag,
 * so null survives the round trip as distinct from an empty list. createFromParcel mirrors
 * writeToParcel step by step and rebuilds the countries with readParcelable and this class's class
 * loader.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.entity.CountryInfo
import ql.g_2

@g_2
data class ExistRoomBriefInfo(
    @SerializedName("room_id")
    val roomId: String? = null,

    @SerializedName("room_topic")
    val roomTopic: String? = null,

    @SerializedName("countrys")
    val nationList: List<CountryInfo>? = null,

    @SerializedName("member_num")
    val memberNum: Int? = null
) : Parcelable {
    /**
     * These getters return the constructor properties unchanged.
     */
    val roomIdValue: String? get() = roomId
    val roomTopicValue: String? get() = roomTopic
    val nationListValue: List<CountryInfo>? get() = nationList
    val memberNumValue: Int? get() = memberNum

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExistRoomBriefInfo> {
            // The list is built as ArrayList<CountryInfo?> because readParcelable returns a
            // nullable value, then cast to List<CountryInfo>. The suppression covers that
            // unchecked cast.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): ExistRoomBriefInfo {
                return ExistRoomBriefInfo(
                    roomId = parcel.readString(),
                    roomTopic = parcel.readString(),
                    nationList = if (parcel.readInt() == 0) null else ArrayList<CountryInfo?>()
                        .also { list ->
                            val size = parcel.readInt()
                            // Each element is read with this class's class loader so the
                            // CountryInfo creator can be resolved. With flag 1 and size 2, two
                            // readParcelable calls follow.
                            repeat(size) {
                                list.add(
                                    parcel.readParcelable(
                                        ExistRoomBriefInfo::class.java.classLoader
                                    )
                                )
                            }
                        } as List<CountryInfo>,
                    memberNum = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ExistRoomBriefInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(roomId)
        dest.writeString(roomTopic)
        // A null list writes only 0. An empty list writes 1 then 0, so the reader gets back an
        // empty list rather than null.
        nationList?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { countryInfo ->
                dest.writeParcelable(countryInfo, flags)
            }
        } ?: run {
            dest.writeInt(0)
        }
        // Uses the same flag scheme as the list: a memberNum of 5 writes 1 then 5, and a null one
        // writes only 0.
        memberNum?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
    }
}
