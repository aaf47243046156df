/*
 * Holds a chat call room's state, parsed from JSON through Gson's SerializedName keys and passed
 * between Android components as a Parcelable. Members are kept in three lists: camera banned
 * (audio), camera open (video) and waiting. The count, peer and membership helpers derive from the
 * sizes and contents of these lists and treat a null list as empty. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order and the same flag layout for nullable
 * values, because the parcel carries no field names.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class ChatCallInfo(
    @SerializedName("room_id") val roomId: String,
    @SerializedName("version") val version: Int? = 0,
    @SerializedName("room_status") var status: Int = 0,
    @SerializedName("user") val selfInfo: ChatCallMemberInfo,
    @SerializedName("banned_camera_list") var audioMemberList: MutableList<ChatCallMemberInfo>? = null,
    @SerializedName("open_camera_list") var videoMemberList: MutableList<ChatCallMemberInfo>? = null,
    @SerializedName("waiting_list") var waitingList: MutableList<ChatCallMemberInfo>? = null,
    @SerializedName("permission") val permission: Int = 0,
    @SerializedName("sdk") val supportSdk: Int = 0,
    @SerializedName("avail_video_time") val availableVideoDuration: Long = 0,
    @SerializedName("v_share_user") val shareVideoDurationUserId: String? = null,
    @SerializedName("mode") val mode: Int

) : Parcelable {
    /**
     * These getters expose the same backing lists and values under names that follow the JSON
     * keys, so reading openCameraList returns the live mutable videoMemberList itself.
     */
    val openCameraList: MutableList<ChatCallMemberInfo>? get() = videoMemberList
    val bannedCameraList: MutableList<ChatCallMemberInfo>? get() = audioMemberList
    val openCameraCount: Int get() = videoMemberCount()
    val targetUserId: String get() = peerMemberId
    val bannedCameraCount: Int get() = audioMemberCount()
    val shareVideoUserId: String? get() = shareVideoDurationUserId


    // Prefers another member with video, then another audio member, then self.
    val peerMemberId: String
        get() {
            // The lastOrNull fallbacks run only when no other member is found in either list. For
            // example, video [self] with audio [B] gives B.
            return videoMemberList?.firstOrNull { it.identity != selfInfo.identity }?.identity
                ?: audioMemberList?.firstOrNull { it.identity != selfInfo.identity }?.identity
                ?: videoMemberList?.lastOrNull()?.identity
                ?: audioMemberList?.lastOrNull()?.identity
                ?: selfInfo.identity
        }

    /**
     * A null list counts as 0, so callers never need a null check before comparing sizes.
     */
    fun audioMemberCount(): Int = audioMemberList?.size ?: 0

    fun videoMemberCount(): Int = videoMemberList?.size ?: 0

    fun waitingCount(): Int = waitingList?.size ?: 0

    // Members in the call, waiting members excluded.
    fun memberCount(): Int = audioMemberCount() + videoMemberCount()

    /**
     * Unlike memberCount this includes waiting members; audio 1, video 2 and waiting 1 give 4.
     */
    fun totalCount(): Int = audioMemberCount() + videoMemberCount() + waitingCount()

    /**
     * True when exactly one member is in the call and someone is waiting; audio [self], video null
     * and waiting [B] give true.
     */
    fun hasWaitingWhileAlone(): Boolean = memberCount() == 1 && waitingCount() > 0

    fun hasStatusTwo(): Boolean = status == 2

    /**
     * A group needs at least three in-call members, so a two-person call gives false.
     */
    val isGroupCall: Boolean get() = memberCount() > 2

    /** Members in the call, audio and video; waiting members are not counted. */
    val joinedMemberCount: Int get() = memberCount()

    fun isModeOne(): Boolean = mode == 1

    /**
     * Waiting members are not searched, so an identity found only in waitingList gives false; ==
     * true turns a null list's null result into false.
     */
    fun containsMember(identity: String): Boolean {
        return videoMemberList?.any { it.identity == identity } == true ||
            audioMemberList?.any { it.identity == identity } == true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(roomId)
            // The nullable version is written as a 0/1 presence flag, followed by the value only
            // when present; a null takes one int and a value takes two.
            if (version == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(version)
            }
            writeInt(status)
            // selfInfo is written inline with no flag because its type is non-null, and
            // createFromParcel reads it back at the same position.
            selfInfo.writeToParcel(parcel, flags)
            // Each list is written as a flag, then its size, then each member in order; an empty
            // list writes 1 and 0 and reads back as an empty list rather than null.
            if (audioMemberList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                audioMemberList?.let { list ->
                    writeInt(list.size)
                    list.forEach {
                        it.writeToParcel(parcel, flags)
                    }
                }
            }
            if (videoMemberList == null) {
                writeInt(0)
            } else {
                writeInt(1)

                videoMemberList?.let { list ->
                    writeInt(list.size)
                    list.forEach {
                        it.writeToParcel(parcel, flags)
                    }
                }
            }
            if (waitingList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                waitingList?.let { list ->
                    writeInt(list.size)
                    list.forEach {
                        it.writeToParcel(parcel, flags)
                    }
                }
            }

            writeInt(permission)
            writeInt(supportSdk)
            writeLong(availableVideoDuration)
            // writeString accepts null, so this nullable field needs no presence flag, unlike
            // version.
            writeString(shareVideoDurationUserId)
            writeInt(mode)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatCallInfo> = object : Parcelable.Creator<ChatCallInfo> {
            override fun createFromParcel(parcel: Parcel): ChatCallInfo =
                parcel.run {
                    // The named arguments are evaluated in the order written here, which matches
                    // the write order; reordering them would misread every later field.
                    ChatCallInfo(
                        roomId = readString()!!,
                        version = if (readInt() == 0) null else readInt(),
                        status = readInt(),
                        selfInfo = ChatCallMemberInfo.CREATOR.createFromParcel(this),
                        audioMemberList = if (readInt() == 0) null else readInt().let { count ->
                            ArrayList<ChatCallMemberInfo>(count).apply {
                                for (i in 0 until count) {
                                    // Inside apply, this is the ArrayList, so the Parcel is
                                    // reached through this@run.
                                    add(ChatCallMemberInfo.CREATOR.createFromParcel(this@run))
                                }
                            }
                        },
                        videoMemberList = if (readInt() == 0) null else readInt().let { count ->
                            ArrayList<ChatCallMemberInfo>(count).apply {
                                for (i in 0 until count) {
                                    add(ChatCallMemberInfo.CREATOR.createFromParcel(this@run))
                                }
                            }
                        },
                        waitingList = if (readInt() == 0) null else readInt().let { count ->
                            ArrayList<ChatCallMemberInfo>(count).apply {
                                for (i in 0 until count) {
                                    add(ChatCallMemberInfo.CREATOR.createFromParcel(this@run))
                                }
                            }
                        },
                        permission = readInt(),
                        supportSdk = readInt(),
                        availableVideoDuration = readLong(),
                        shareVideoDurationUserId = readString(),
                        mode = readInt()
                    )
                }

            // The Parcelable contract needs this so Android can build typed arrays of this class.
            override fun newArray(size: Int) = arrayOfNulls<ChatCallInfo>(size)
        }
    }
}
