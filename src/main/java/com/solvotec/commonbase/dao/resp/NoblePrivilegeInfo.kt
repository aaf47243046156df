/*
 * Describes one privilege with an id, name and icon, plus a mutable havePrivilege flag that
 * defaults to false. Gson fills it from JSON, and a Parcel carries it in the order id, name, icon,
 * flag.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class NoblePrivilegeInfo(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("icon") val icon: String,
        @SerializedName("local_have_privilege") var havePrivilege: Boolean = false
) : Parcelable {
    /**
     * Reads the var each time, so it reflects any later assignment to havePrivilege.
     */
    val isPrivilegeHeld: Boolean get() = havePrivilege


    companion object {
        @JvmField
        final val CREATOR = object : Parcelable.Creator<NoblePrivilegeInfo> {
            override fun createFromParcel(parcel: Parcel): NoblePrivilegeInfo {
                // Order matches writeToParcel. The last Int is nonzero only when havePrivilege was
                // true.
                return NoblePrivilegeInfo(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<NoblePrivilegeInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(id)
            writeString(name)
            writeString(icon)
            // True is written as 1 and false as 0.
            writeInt(if(havePrivilege) 1 else 0)
        }
    }
}
