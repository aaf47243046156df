/*
 * Describes one room visibility option: a numeric permission, plus an optional multilingual
 * description, title and selection toast, filled by Gson and passed between components as a
 * Parcelable. Each optional field goes into the parcel as an int marker, 0 for null, or 1 followed
 * by that object's own parcel data. The creator reads each marker to decide whether to rebuild a
 * MultipleLangStrParcelInfo through its CREATOR. Both sides handle permission, desc, title and
 * selectedToast in the same order, so reordering either side misaligns every later read.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.entity.MultipleLangStrParcelInfo
import ql.g_2

/**
 * Gson accepts the title from either the key title or the key titile; the other fields each map to
 * a single key.
 */
@g_2
data class RoomVisibilityConfigInfo(
        @SerializedName("permission")
        val permission: Int,
        @SerializedName("desc")
        val desc: MultipleLangStrParcelInfo? = null,
        @SerializedName(value = "title", alternate = ["titile"])
        val title: MultipleLangStrParcelInfo? = null,
        @SerializedName("selected_toast")
        val selectedToast: MultipleLangStrParcelInfo? = null
) : Parcelable {
        /**
         * These read-only aliases return the constructor values unchanged, and desc has no such
         * alias.
         */
        val permission2: Int get() = permission
        val title2: MultipleLangStrParcelInfo? get() = title
        val selectedToast2: MultipleLangStrParcelInfo? get() = selectedToast

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<RoomVisibilityConfigInfo> =
                        RoomVisibilityConfigInfoCreator()
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(permission)
                // For example, a null desc writes only 0, while a present desc writes 1 followed
                // by its fields, which the creator's first marker check then reads.
                if (desc == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        desc.writeToParcel(dest, flags)
                }
                if (title == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        title.writeToParcel(dest, flags)
                }
                if (selectedToast == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        selectedToast.writeToParcel(dest, flags)
                }
        }

        class RoomVisibilityConfigInfoCreator :
                Parcelable.Creator<RoomVisibilityConfigInfo> {
                override fun createFromParcel(source: Parcel): RoomVisibilityConfigInfo {
                        val permission = source.readInt()
                        // A 0 marker gives null and reads nothing more. Any other value counts as
                        // present, so the object's data must come next in the parcel.
                        val desc = if (source.readInt() == 0) null else {
                                MultipleLangStrParcelInfo.CREATOR.createFromParcel(source)
                        }
                        val title = if (source.readInt() == 0) null else {
                                MultipleLangStrParcelInfo.CREATOR.createFromParcel(source)
                        }
                        val selectedToast = if (source.readInt() == 0) null else {
                                MultipleLangStrParcelInfo.CREATOR.createFromParcel(source)
                        }
                        // The reads happen in the same order as the writes, so each local holds
                        // the field written in that position.
                        return RoomVisibilityConfigInfo(permission, desc, title, selectedToast)
                }

                override fun newArray(size: Int): Array<RoomVisibilityConfigInfo?> {
                        return arrayOfNulls(size)
                }

        }
}
