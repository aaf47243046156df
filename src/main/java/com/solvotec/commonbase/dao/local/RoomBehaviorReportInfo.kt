/*
 * Carries an exposure report made of an exposure id, optional report text, a source and a
 * position. It travels between components as a Parcelable and can also render itself as a JSON
 * object string.
 */
package com.solvotec.commonbase.dao.local

import android.os.Parcel
import android.os.Parcelable
import ql.g_2

@g_2
data class RoomBehaviorReportInfo(
    val exposureId: String?,
    val reportInfo: String? = null,
    val source: String,
    val pos: Int,
) : Parcelable {

    fun toJson(): String {
        // Builds the JSON by concatenation, inserting values verbatim. pos stays an unquoted
        // number, while a null exposureId or reportInfo appears as the text null inside quotes,
        // for example "report_info":"null".
        return "{" +
                "\"exposure_id\":\"" + exposureId + "\"," +
                "\"report_info\":\"" + reportInfo + "\"," +
                "\"pos\":" + pos + "," +
                "\"source\":\"" + source + "\"" +
                "}"
    }

    override fun toString(): String {
        return "exposureId: " + exposureId + ", reportInfo: " + reportInfo + ", pos: " + pos + ", source: " + source
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(exposureId)
        dest.writeString(reportInfo)
        dest.writeString(source)
        dest.writeInt(pos)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomBehaviorReportInfo> {
        override fun createFromParcel(parcel: Parcel): RoomBehaviorReportInfo {
            // Reads the fields in the same order writeToParcel writes them. source is asserted
            // non-null because its property type guarantees the writer stored a value.
            return RoomBehaviorReportInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RoomBehaviorReportInfo?> {
            return arrayOfNulls(size)
        }
    }

}
