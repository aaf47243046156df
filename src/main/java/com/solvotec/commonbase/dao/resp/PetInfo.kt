package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import o8.c_2
import ql.g_2

@g_2
data class PetInfo(
    @c_2("id")
    val id: Int,

    @c_2("image")
    val pic: String,
    @c_2("name")
    val name: String,
    @c_2("resource")
    val resource: String,
    @c_2("status")
    val status: Int, //0 已解锁 1 未解锁

    @c_2("pet_id")
    val typeId: Int,

    @c_2("resource_index")
    val stage: Int,
    @c_2("tease_resource")
    val teaseRes: String,                       // 气泡显示
    @c_2("rest_resource")
    val restRes: String,                       // 宠物休息
    @c_2("all_pag_resource")
    val allPagRes: List<String>,               // 动画资源
) : Parcelable {
    /**
     * By the field comment, 0 means unlocked and 1 locked.
     */
    /** The pag animation of the pet's current stage, "" when there is none. */
    val currentPagResource: String get() = allPagRes.getOrNull(stage).orEmpty()

    fun isStatusZero(): Boolean {
        return status == 0
    }

    /**
     * Falls back to "" when getOrNull returns null for this stage.
     */
    fun getResourcePath(): String {
        return allPagRes.getOrNull(stage) ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every field is non-null, so no presence flags are written. The reader's !! calls depend on
     * this.
     */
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
        dest.writeStringList(allPagRes)
    }

    companion object CREATOR : Parcelable.Creator<PetInfo> {
        override fun createFromParcel(parcel: Parcel): PetInfo {
            // The arguments are positional and must stay in the same order as writeToParcel.
            // Reordering constructor parameters without changing both sides silently swaps values
            // of the same type.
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
