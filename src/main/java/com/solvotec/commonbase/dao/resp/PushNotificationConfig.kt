package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName



@Keep
data class PushNotificationConfig(
//     PM
    @SerializedName("dm")
    var dm: Int,
//    创建房间
    @SerializedName("create_room")
    var createRoom: Int,
//    点赞
    @SerializedName("moment_like")
    var momentLike: Int,
//    评论
    @SerializedName("comment_and_reply")
    var commentAndReplay: Int,
//    发布moment
    @SerializedName("post_moment")
    var postMoment: Int,
//    关注
    @SerializedName("followed")
    var followed: Int
) : Parcelable {

    /**
     * Only the value 1 counts as enabled. A 0 or any other value reads as disabled.
     */
    fun isCreateRoomEnabled(): Boolean = createRoom == 1

    fun isPostMomentEnabled(): Boolean = postMoment == 1

    fun isFollowedEnabled(): Boolean = followed == 1

    val isCreateRoom: Boolean get() = createRoom == 1
    val isPostMoment: Boolean get() = postMoment == 1
    val isFollowed: Boolean get() = followed == 1

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushNotificationConfig> =
            object : Parcelable.Creator<PushNotificationConfig> {
                override fun createFromParcel(parcel: Parcel) = PushNotificationConfig(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )

                override fun newArray(size: Int) = arrayOfNulls<PushNotificationConfig>(size)
            }
    }

    override fun describeContents() = 0

    /**
     * The six ints are written in constructor order. createFromParcel reads them positionally, so
     * adding or reordering a field means changing both places together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(dm)
        writeInt(createRoom)
        writeInt(momentLike)
        writeInt(commentAndReplay)
        writeInt(postMoment)
        writeInt(followed)
    }
}
