/*
 * Holds one group record mapped from JSON keys such as group_number and members, and passes it
 * between Android components as a Parcelable. writeToParcel and the private Parcel constructor
 * must keep the same field order. A 0/1 int flag goes before the nullable member list and invite
 * id, and each member is written and read by SupportBindGroupMember's own parcel code.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

@Keep
data class SupportBindGroupInfo(
    @SerializedName("group_number")
    private val groupNumber: String,

    @SerializedName("number")
    private val memberCount: Int,

    @SerializedName("name")
    private val name: String?,

    @SerializedName("members")
    private val memberList: List<SupportBindGroupMember>?,

    @SerializedName("role")
    private val selfRole: Int,

    @SerializedName("invite_id")
    private val inviteId: Int?
) : Parcelable {

    val groupNumberText: String get() = groupNumber
    fun getMemberCountValue(): Int = memberCount
    fun getNameValue(): String? = name
    /**
     * JvmName renames this getter so it does not clash on the JVM with the getDisplayName()
     * function below. Unlike that function, this property falls back to the group number only when
     * name is null, so an empty name is returned as is.
     */
    @get:JvmName("displayNameValue")
    val displayName: String get() = name ?: groupNumber
    /**
     * Renamed for the same JVM clash with getMemberAvatarUrls(); a null member list yields an
     * empty list here.
     */
    @get:JvmName("memberAvatarUrlsValue")
    val memberAvatarUrls: List<String> get() = memberList.orEmpty().map { it.getAvatarUrlValue() }
    fun getMembersList(): List<SupportBindGroupMember>? = memberList
    fun getSelfRoleValue(): Int = selfRole
    fun getInviteIdValue(): Int? = inviteId

    // Uses the group name, else the members' display names, else the group number
    fun getDisplayName(): String {
        // An empty name counts as missing here. For example, name "" with members whose display
        // names are "Ann" and "Bo" gives "Ann,Bo".
        if (name.isNullOrEmpty().not()) return name.orEmpty()
        if (!memberList.isNullOrEmpty()) return memberList.joinToString(",") { it.getDisplayName() }
        return groupNumber
    }

    fun getMemberAvatarUrls(): List<String> {
        // Builds a new ArrayList on every call, and returns an empty ArrayList when the member
        // list is null.
        return memberList?.mapTo(ArrayList()) { it.getAvatarUrlValue() } ?: ArrayList()
    }

    override fun describeContents(): Int = 0

    /**
     * Reads fields in exactly the order writeToParcel writes them; a null group number in the
     * parcel throws here because of the non-null assertion.
     */
    private constructor(parcel: Parcel) : this(
        groupNumber = parcel.readString()!!,
        memberCount = parcel.readInt(),
        name = parcel.readString(),
        memberList = if (parcel.readInt() == 0) null else ArrayList<SupportBindGroupMember>().apply {
            repeat(parcel.readInt()) {
                add(SupportBindGroupMember.CREATOR.createFromParcel(parcel))
            }
        },
        selfRole = parcel.readInt(),
        inviteId = if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupNumber)
        dest.writeInt(memberCount)
        dest.writeString(name)
        // Flag 1 and the size go before the members so the reader knows both presence and how many
        // entries to read. An empty list writes 1 then 0 and comes back empty rather than null.
        memberList?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { member -> member.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
        dest.writeInt(selfRole)
        // writeInt cannot carry null, so a 0/1 flag tells the reader whether an id follows.
        if (inviteId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(inviteId)
        }
    }

    class SupportBindGroupInfoCreator : Parcelable.Creator<SupportBindGroupInfo> {
        override fun createFromParcel(parcel: Parcel): SupportBindGroupInfo = SupportBindGroupInfo(parcel)

        override fun newArray(size: Int): Array<SupportBindGroupInfo?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism
         * requires when rebuilding objects from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SupportBindGroupInfo> = SupportBindGroupInfoCreator()
    }
}
