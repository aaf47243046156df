/*
 * Groups the list of noble tiers with the list of privilege descriptions and parcels them as two
 * length-prefixed sequences. Each element writes itself through its own writeToParcel and is
 * restored by its type's creator, so the nested formats of Noble and NoblePrivilegeInfo decide how
 * many values each entry uses. The noble list is written and read first. Swapping the order would
 * make the privilege count be read from noble data.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class NobleDescData(
    @SerializedName("noble")
    val nobleList: List<Noble>,
    @SerializedName("privilege")
    val privilegeList: List<NoblePrivilegeInfo>
) : Parcelable {
    /**
     * Returns the same list instance the property holds, not a copy.
     */
    fun getNobleListValue(): List<Noble> = nobleList

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(nobleList.size)
        nobleList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(privilegeList.size)
        privilegeList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NobleDescData> {
        override fun createFromParcel(parcel: Parcel): NobleDescData {
            return NobleDescData(
                parcel.let {
                    val nobleList = mutableListOf<Noble>()
                    val size = it.readInt()
                    for (i in 0 until size) {
                        // Noble.createFromParcel resolves to the companion named CREATOR, so this
                        // is the same call as Noble.CREATOR.createFromParcel.
                        nobleList.add(Noble.createFromParcel(it))
                    }
                    nobleList
                },
                parcel.let {
                    val privilegeList = mutableListOf<NoblePrivilegeInfo>()
                    val size = it.readInt()
                    for (i in 0 until size) {
                        privilegeList.add(NoblePrivilegeInfo.CREATOR.createFromParcel(it))
                    }
                    privilegeList
                }
            )
        }

        override fun newArray(size: Int): Array<NobleDescData?> {
            return arrayOfNulls(size)
        }
    }
}
