/*
 * Holds one key and value pair for bubble dress text. Gson reads it from the key and value fields,
 * and it passes between Android components as a Parcelable that writes and reads key before value.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class BubbleDressKeyValue(
  @SerializedName("key")
  val key: String,
  @SerializedName("value")
  val value: String
) : Parcelable {
  fun getKeyText(): String = key
  fun getValueText(): String = value

  override fun describeContents(): Int {
    return 0
  }

  override fun toString(): String {
    return "BubbleDressKeyValue(key=$key, value=$value)"
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(key)
    dest.writeString(value)
  }

  class BubbleDressKeyValueCreator : Parcelable.Creator<BubbleDressKeyValue> {
    override fun createFromParcel(source: Parcel): BubbleDressKeyValue {
      // Both values are written as non-null strings, so these assertions throw only on a parcel
      // laid out differently from writeToParcel.
      return BubbleDressKeyValue(source.readString()!!, source.readString()!!)
    }

    override fun newArray(size: Int): Array<BubbleDressKeyValue?> {
      return Array(size) { null }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BubbleDressKeyValue> = BubbleDressKeyValueCreator()
  }
}
