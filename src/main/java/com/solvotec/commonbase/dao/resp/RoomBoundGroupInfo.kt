/*
 * Represents a group bound to a room, with its id, optional name, optional member list, count and
 * the caller's role, and copies it through an Android Parcel. The member list is written as a
 * presence flag, then a size, then each member written by that member's own writeToParcel.
 * getDisplayName picks the best label from name, then members, then id.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RoomBoundGroupInfo(
    @SerializedName("number")
    val groupId: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("members")
    val memberList: MutableList<BoundGroupMember>?,
    @SerializedName("count")
    val count: String?,
    @SerializedName("role")
    val selfRole: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RoomBoundGroupInfo> {
        override fun createFromParcel(parcel: Parcel): RoomBoundGroupInfo {
            // Reads fields in the same order writeToParcel writes them: id, name, member block,
            // count, role.
            val groupId = parcel.readString()!!
            val name = parcel.readString()
            // 0 marks a null list, otherwise the size and the members follow
            val memberList = if (parcel.readInt() == 0) {
                null
            } else {
                // This size comes right after the flag, and the reader needs it to know how many
                // members to decode.
                val size = parcel.readInt()
                ArrayList<BoundGroupMember>(size).apply {
                    for (i in 0 until size) {
                        // Each member is decoded by BoundGroupMember's creator, so it must read
                        // exactly what BoundGroupMember.writeToParcel writes, or every later field
                        // is misaligned.
                        add(BoundGroupMember.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val count = parcel.readString()
            val selfRole = parcel.readInt()
            return RoomBoundGroupInfo(groupId, name, memberList, count, selfRole)
        }

        override fun newArray(size: Int): Array<RoomBoundGroupInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * When name is null and the members have display names A and B, the result is "A,B". When name
     * and members are both null or empty, groupId is returned.
     */
    fun getDisplayName(): String {
        return if (!name.isNullOrEmpty()) {
            name
        } else if (!memberList.isNullOrEmpty()) {
            StringBuilder().apply {
                memberList.forEachIndexed { index, boundGroupMember ->
                    if (index > 0) {
                        append(",")
                    }

                    append(boundGroupMember.displayName)
                }
            }.toString()
        } else groupId
    }

    /**
     * Collects each member's avatar value in list order. The result is an empty list when
     * memberList is null.
     */
    fun getMemberNames() = ArrayList<String>().apply {
        memberList?.forEach {
            add(it.avatar)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupId)
        dest.writeString(name)
        // A 0 flag stands for a null list and a 1 flag for a present one, so an empty list writes
        // 1 followed by size 0 and reads back as an empty list, not null.
        if (memberList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(memberList.size)
            memberList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(count)
        dest.writeInt(selfRole)
    }

    override fun describeContents(): Int {
        return 0
    }
}
