/*
 * Holds one pet's identity, unlock status, stage and animation resources from JSON, and picks the
 * animation for the current stage by using stage as an index into allPagRes. It travels between
 * components as a Parcelable, so the field order in writeToParcel must match the argument order
 * read in CREATOR.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ql.g_2

@g_2
data class PetInfo(
    @SerializedName("id")
    val id: Int,

    @SerializedName("image")
    val pic: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("resource")
    val resource: String,
    @SerializedName("status")
    val status: Int, //0 已解锁 1 未解锁

    @SerializedName("pet_id")
    val typeId: Int,

    @SerializedName("resource_index")
    val stage: Int,
    @SerializedName("tease_resource")
    val teaseRes: String,                       // 气泡显示
    @SerializedName("rest_resource")
    val restRes: String,                       // 宠物休息
    @SerializedName("all_pag_resource")
    val allPagRes: List<String>,               // 动画资源
) : Parcelable {
    /** The pag animation of the pet's current stage, "" when there is none. */
    val currentPagResource: String get() = allPagRes.getOrNull(stage).orEmpty()

    /**
     * True only when status is exactly 0; any other value, including 1, gives false.
     */
    fun isStatusZero(): Boolean {
        return status == 0
    }

    /**
     * Falls back to "" when getOrNull returns null for this stage.
     */
    fun getResourcePath(): String {
        // Same lookup as currentPagResource: with allPagRes of size 2, stage 1 returns the second
        // entry, while stage 2 or a negative stage returns "".
        return allPagRes.getOrNull(stage) ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(pic)
        dest.writeString(name)
        dest.writeString(resource)
        dest.writeInt(status)
        dest.writeInt(typeId)
        dest.writeInt(stage)
        dest.writeString(teaseRes)
        dest.writeString(restRes)
        // The list goes last. createStringArrayList reads it back, and the !! calls in
        // createFromParcel throw if a null string or list comes out of the parcel.
        dest.writeStringList(allPagRes)
    }

    companion object CREATOR : Parcelable.Creator<PetInfo> {
        override fun createFromParcel(parcel: Parcel): PetInfo {
            // Arguments are read positionally in exactly the order writeToParcel wrote them: id,
            // pic, name, resource, status, typeId, stage, teaseRes, restRes, allPagRes.
            return PetInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<PetInfo?> {
            return arrayOfNulls(size)
        }
    }
}
