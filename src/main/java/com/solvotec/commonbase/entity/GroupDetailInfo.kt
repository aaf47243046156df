/*
 * Holds a group's details mapped from JSON keys through Gson's @SerializedName and carries them
 * between Android components as a Parcelable. Helper methods derive display data from memberList
 * or test integer flag fields against fixed codes. writeToParcel and CREATOR.createFromParcel form
 * one binary layout, writing and reading every field in the same fixed order with presence flags
 * ahead of nullable values, so any added or reordered field must change both sides together.
 */
package com.solvotec.commonbase.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

/**
 * name and createRoomPermission are var and both feed equals and hashCode, so changing either
 * while the object sits in a hash-based set or map breaks lookup.
 */
@g_2
data class GroupDetailInfo(
    @SerializedName("group_number")
    val groupNumber: String,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("status")
    val status: Int = 0,

    @SerializedName("introduction")
    val introduction: String? = null,

    @SerializedName("current_member")
    val currentMember: Int = 0,

    @SerializedName("max_member_count")
    val maxMemberNum: Int = 0,

    @SerializedName("face_url")
    val faceUrl: String? = null,

    @SerializedName("join_type")
    val joinType: Int = 0,

    /**
     * 群主或管理员审核
     */
    @SerializedName("manager_ratify")
    val managerRatify: Int = 0,

    @SerializedName("name_changed")
    val nameChanged: Int? = 0,

    @SerializedName("owner_id")
    val ownerId: String? = null,

    @SerializedName("member_list")
    val memberList: List<GroupMemberInfo>? = null,

    @SerializedName("is_name_empty")
    val groupNameIsEmpty: Int? = 0,


    /*
     创建房间的权限，默认0
     */
    @SerializedName("create_room_permission")
    var createRoomPermission: Int = 0,


    @SerializedName("apply_join_count")
    val applyJoinCount: Int
) : Parcelable {
    /**
     * Puts "、" before the display name of each member that has a userInfo and skips members
     * without one; a null or empty memberList yields "". For members A and B the loop builds
     * "、A、B".
     */
    fun joinMemberNames(): String {
        var names = ""
        memberList?.let {
            for (memberInfo in it) {
                val userInfo = memberInfo.userInfo ?: continue
                names += "、${userInfo.getDisplayName()}"
            }
        }
        if (names.endsWith("、")) {
            names = names.replace("、", "")
        }
        return names
    }

    /**
     * Collects each member's head URL rather than a display name; a missing userInfo or URL adds
     * "", so the list has one entry per member and is empty when memberList is null.
     */
    fun getMemberNameList(): List<String> {
        val memberNameList = arrayListOf<String>()
        memberList?.let {
            for (memberInfo in it) {
                val headUrl = memberInfo.userInfo?.getHeadUrl() ?: ""
                memberNameList.add(headUrl)
            }
        }
        return memberNameList
    }

    /**
     * True for any non-null, non-zero value such as 1 or 2; null and 0 both give false.
     */
    fun isGroupNameEmpty(): Boolean {
        return groupNameIsEmpty != 0 && groupNameIsEmpty != null
    }

    /**
     * joinType and managerRatify count as set only when exactly 1; any other value gives false.
     */
    fun isJoinTypeOne(): Boolean {
        return joinType == 1
    }

    fun isManagerRatified(): Boolean {
        return managerRatify == 1
    }

    /**
     * The three createRoomPermission checks test 0, 1 and 2 separately; any other value makes all
     * three false.
     */
    fun isCreateRoomPermissionOne(): Boolean {
        return createRoomPermission == 1
    }

    fun isCreateRoomPermissionZero(): Boolean {
        return createRoomPermission == 0
    }

    fun isCreateRoomPermissionTwo(): Boolean {
        return createRoomPermission == 2
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all fifteen constructor properties; memberList uses List equality, element by
     * element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupDetailInfo) return false

        if (groupNumber != other.groupNumber) return false
        if (name != other.name) return false
        if (status != other.status) return false
        if (introduction != other.introduction) return false
        if (currentMember != other.currentMember) return false
        if (maxMemberNum != other.maxMemberNum) return false
        if (faceUrl != other.faceUrl) return false
        if (joinType != other.joinType) return false
        if (managerRatify != other.managerRatify) return false
        if (nameChanged != other.nameChanged) return false
        if (ownerId != other.ownerId) return false
        if (memberList != other.memberList) return false
        if (groupNameIsEmpty != other.groupNameIsEmpty) return false
        if (createRoomPermission != other.createRoomPermission) return false
        return applyJoinCount == other.applyJoinCount
    }

    /**
     * Folds the same fields as equals with multiplier 31, null counting as 0, so equal objects
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = groupNumber.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + (introduction?.hashCode() ?: 0)
        result = 31 * result + currentMember.hashCode()
        result = 31 * result + maxMemberNum.hashCode()
        result = 31 * result + (faceUrl?.hashCode() ?: 0)
        result = 31 * result + joinType.hashCode()
        result = 31 * result + managerRatify.hashCode()
        result = 31 * result + (nameChanged?.hashCode() ?: 0)
        result = 31 * result + (ownerId?.hashCode() ?: 0)
        result = 31 * result + (memberList?.hashCode() ?: 0)
        result = 31 * result + (groupNameIsEmpty?.hashCode() ?: 0)
        result = 31 * result + createRoomPermission.hashCode()
        result = 31 * result + applyJoinCount.hashCode()
        return result
    }

    /**
     * Nullable Strings go straight to writeString, which accepts null; nullable Ints and
     * memberList are preceded by 1 if present or 0 if null, since writeInt has no null form.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupNumber)
        parcel.writeString(name)
        parcel.writeInt(status)
        parcel.writeString(introduction)
        parcel.writeInt(currentMember)
        parcel.writeInt(maxMemberNum)
        parcel.writeString(faceUrl)
        parcel.writeInt(joinType)
        parcel.writeInt(managerRatify)
        nameChanged?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(ownerId)
        // Two members give 1, 2, member, member; null gives just 0.
        memberList?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (member in it) {
                parcel.writeParcelable(member, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        groupNameIsEmpty?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeInt(createRoomPermission)
        parcel.writeInt(applyJoinCount)
    }

    /**
     * Named CREATOR so the class exposes the static CREATOR field Android looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<GroupDetailInfo> {
        override fun createFromParcel(parcel: Parcel): GroupDetailInfo {
            // Reads must follow writeToParcel's order exactly; groupNumber is written non-null, so
            // !! fails only on a parcel not written by writeToParcel.
            val groupNumber = parcel.readString()!!
            val name = parcel.readString()
            val status = parcel.readInt()
            val introduction = parcel.readString()
            val currentMember = parcel.readInt()
            val maxMemberNum = parcel.readInt()
            val faceUrl = parcel.readString()
            val joinType = parcel.readInt()
            val managerRatify = parcel.readInt()
            // A 0 flag means null was written and no value follows; otherwise the next int is the
            // value.
            val nameChanged = if (parcel.readInt() == 0) null else parcel
                .readInt()
            val ownerId = parcel.readString()
            val memberList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val members = arrayListOf<GroupMemberInfo>()
                for (i in 0 until size) {
                    // Each member is read with this class's loader; a null element makes !! throw
                    // and aborts the whole read.
                    val memberInfo = parcel
                        .readParcelable<GroupMemberInfo>(GroupDetailInfo::class.java.classLoader)
                    members.add(memberInfo!!)
                }
                members
            }
            val groupNameIsEmpty = if (parcel.readInt() == 0) null else parcel
                .readInt()
            val createRoomPermission = parcel.readInt()
            val applyJoinCount = parcel.readInt()
            // Arguments are positional, so their order must match the constructor.
            return GroupDetailInfo(
                groupNumber, name, status,
                introduction, currentMember, maxMemberNum,
                faceUrl, joinType, managerRatify,
                nameChanged, ownerId, memberList,
                groupNameIsEmpty, createRoomPermission, applyJoinCount
            )
        }

        override fun newArray(size: Int): Array<GroupDetailInfo?> {
            return arrayOfNulls(size)
        }
    }
}
