/*
 * Describes an avatar frame sent by the server: its resource and image addresses, whether it may
 * be cached, and the flags that choose between SVGA and picture display. It moves between Android
 * components as a Parcelable. writeToParcel and AvatarBoxCreator use one fixed field order, so a
 * field added to one must go at the same place in the other.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

// 头像框信息
@g_2
data class AvatarBox(
  @SerializedName("dress_id") val dressId: Int, // 头像框 id
  @SerializedName("resource") val resource: String, // 当前头像框的资源地址
  @SerializedName("cacheable") val cacheable: Int? = 0, // 是否可以缓存本地
  @SerializedName("pure_pic") val pic: String?, // 当前头像框的图片资源地址
  @SerializedName("svga_first") var svgaFirst: Boolean = false, //头像展示优先显示SVGA
  @SerializedName("pic_first") var picFirst: Boolean = true, //头像展示优先显示图片
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(dressId)
    dest.writeString(resource)
    // 非空时先写入标记 1，再写入值；为空时只写入 0
    dest.writeInt(cacheable?.run {
      dest.writeInt(1)
      this
    } ?: 0)
    dest.writeString(pic)
    dest.writeInt(if (svgaFirst) 1 else 0)
    dest.writeInt(if (picFirst) 1 else 0)
  }

  class AvatarBoxCreator : Parcelable.Creator<AvatarBox> {
    override fun createFromParcel(source: Parcel): AvatarBox {
      return AvatarBox(
        source.readInt(),
        source.readString()!!,
        source.readInt().run {
          if (this != 0) source.readInt() else null
        },
        source.readString(),
        source.readInt() != 0,
        source.readInt() != 0,
      )
    }

    override fun newArray(size: Int): Array<AvatarBox?> {
      return Array(size) { null }
    }
  }

  override fun toString(): String {
    return "AvatarBox(dressId=$dressId, resource=$resource, cacheable=$cacheable, pic=$pic, svgaFirst=$svgaFirst, picFirst=$picFirst)"
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AvatarBox> = AvatarBoxCreator()
  }
}
