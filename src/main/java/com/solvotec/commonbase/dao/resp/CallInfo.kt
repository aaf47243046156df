/*
 * Models an audio or video call between two members: the room, call type, RTC token and type,
 * start time, version, status, and the caller and called members, built by Gson from the server
 * keys. Derived properties decode the integer status and type codes. They also pick which member
 * is the local user by comparing the identity from UserInfoManager with the caller's identity. The
 * object travels as a Parcelable whose writer and CallInfoCreator share one field order, with both
 * members nested inline.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.utils.UserInfoManager
import ql.g_2

@g_2
data class CallInfo(
  @SerializedName("room_id")
  val roomId: String,  // 房间 ID
  @SerializedName("type")
  val type: Int, // 呼叫房间的类型
  @SerializedName("rtc_token")
  val rtcToken: String,  // rtc 鉴权验证用的 token
  @SerializedName("sdk")
  val rtcType: Int, // rtc 的类型
  @SerializedName("start_time")
  val startTime: Int, // 开始计时时间 timestamp
  @SerializedName("ver")
  val ver: Int, // 当前的版本号
  @SerializedName("status")
  val status: Int, // 当前音视频状态
  @SerializedName("called")
  val called: CallMemberInfo,   // 被呼方
  @SerializedName("calling")
  val caller: CallMemberInfo, // 主动方
  @SerializedName("auto_translate")
  val autoTranslate: Int // 自动翻译
) : Parcelable {
  /**
   * Returns caller when the local identity equals the caller's identity and called otherwise, so
   * an identity matching neither member yields called; otherMember mirrors this choice.
   */
  val currentMember get() = if (UserInfoManager.getIdentity() == caller.identityValue) caller else called
  val otherMember get() = if (UserInfoManager.getIdentity() == caller.identityValue) called else caller
  val validStartTime get() = if (isStatusAccepted) null else startTime.takeIf { it > 0 }
  /**
   * Codes used here: status 1 accepted, 2 ended, 99 missed; type 1 marks a video call, and
   * autoTranslate 1 turns on automatic translation.
   */
  val isStatusAccepted get() = status == 1
  val isAutoTranslateEnabled get() = autoTranslate == 1
  val isStatusEnded get() = status == 2
  val isStatusMissed get() = status == 99
  val isVideoCall get() = type == 1

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(roomId)
    dest.writeInt(type)
    dest.writeString(rtcToken)
    dest.writeInt(rtcType)
    dest.writeInt(startTime)
    dest.writeInt(ver)
    dest.writeInt(status)
    // The members carry no presence flag because both are non-null; called is written before
    // caller to match the order in which the creator reads them.
    dest.also { called.writeToParcel(it, flags) }
    dest.also { caller.writeToParcel(it, flags) }
    dest.writeInt(autoTranslate)
  }

  class CallInfoCreator : Parcelable.Creator<CallInfo> {
    override fun createFromParcel(source: Parcel): CallInfo {
      return CallInfo(
        source.readString()!!,
        source.readInt(),
        source.readString()!!,
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        CallMemberInfo.CREATOR.createFromParcel(source),
        CallMemberInfo.CREATOR.createFromParcel(source),
        source.readInt()
      )
    }

    override fun newArray(size: Int): Array<CallInfo?> {
      return Array(size) { null }
    }
  }

  override fun toString(): String {
    val roomId = "\"room_id\":\"" + roomId + "\","
    val type = "\"type\":\"" + type + "\","
    val rtcToken = "\"rtc_token\":\"" + rtcToken + "\","
    val rtcType = "\"sdk\":\"" + rtcType + "\","
    val startTime = "\"start_time\":" + startTime + ","
    val ver = "\"ver\":" + ver + ","
    val status = "\"status\":" + status + ","
    val called = "\"called\":" + called + ","
    val caller = "\"caller\":" + caller
    return "{$roomId$type$rtcToken$rtcType$startTime$ver$status$called$caller}"
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CallInfo> = CallInfoCreator()
  }
}
