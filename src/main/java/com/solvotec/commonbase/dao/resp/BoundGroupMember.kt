/*
 * Holds one member of a bound group with identity, nickname, avatar address and an optional alias.
 * Gson builds it from the server keys, and it is sent as a Parcelable whose writer and creator
 * both use the order identity, nickname, avatar, alisa.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class BoundGroupMember(
  @SerializedName("identity") val identity: String,
  @SerializedName("nick_name") val nickname: String,
  @SerializedName("head_url") val avatar: String,
  @SerializedName("alias")
  var alisa: String?
) : Parcelable {
  /**
   * Falls back to the nickname only when alisa is null, so an empty alias is still returned as the
   * display name.
   */
  val displayName get() = (alisa ?: nickname)

  override fun describeContents(): Int {
    return 0
  }

  override fun toString(): String {
    return "BoundGroupMember(identity=$identity, nickname=$nickname, avatar=$avatar, alisa=$alisa)"
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(identity)
    dest.writeString(nickname)
    dest.writeString(avatar)
    dest.writeString(alisa)
  }

  class BoundGroupMemberCreator : Parcelable.Creator<BoundGroupMember> {
    override fun createFromParcel(source: Parcel): BoundGroupMember {
      return BoundGroupMember(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()
      )
    }

    override fun newArray(size: Int): Array<BoundGroupMember?> {
      return Array(size) { null }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BoundGroupMember> = BoundGroupMemberCreator()
  }
}
