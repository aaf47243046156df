/*
 * Carries the server's reply to a request to share the screen in a room. Gson builds it from the
 * SerializedName keys, and it passes between Android components as a Parcelable. writeToParcel and
 * ApplyRoomScreenShareResultCreator must use the same field order: success as an int, then the
 * token, then a presence flag, then the sharing user only when one exists.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class ApplyRoomScreenShareResult(
  @SerializedName("success") val isSuccess: Boolean, // 是否申请成功
  @SerializedName("token") val token: String?,
  @SerializedName("user")
  val currentShareUser: RoomScreenSharingUser? // 当前正在共享屏幕的用户信息
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(if (isSuccess) 1 else 0)
    dest.writeString(token)
    // Presence flag is 1 when a sharing user exists and 0 when it is null, and the reader checks
    // it before parsing the nested user.
    dest.writeInt(currentShareUser?.run {
      1
    } ?: 0)
    currentShareUser?.writeToParcel(dest, flags)
  }

  class ApplyRoomScreenShareResultCreator : Parcelable.Creator<ApplyRoomScreenShareResult> {
    override fun createFromParcel(source: Parcel): ApplyRoomScreenShareResult {
      return ApplyRoomScreenShareResult(
        source.readInt() != 0,
        source.readString(),
        source.readInt().run {
          if (this != 0) {
            RoomScreenSharingUser.CREATOR.createFromParcel(source)
          } else {
            null
          }
        })
    }

    override fun newArray(size: Int): Array<ApplyRoomScreenShareResult?> {
      return Array(size) { null }
    }
  }

  override fun toString(): String {
    return "ApplyRoomScreenShareResult(isSuccess=$isSuccess, token=$token, currentShareUser=$currentShareUser)"
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ApplyRoomScreenShareResult> =
      ApplyRoomScreenShareResultCreator()
  }
}
