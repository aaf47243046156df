/*
 * Holds one login method of an account and writes it to and reads it from a Parcel in the order
 * pic, name, type, info.
 */
package com.solvotec.login.account

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RegisteredAccountLoginTypeItemState(
    val pic: Int?,       //图标
    val loginTypeName: String,             //登录方式名称
    val loginType: Int,                    //登录方式
    val loginInfo: String) : Parcelable {  //登录信息

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The nullable pic uses a presence flag: the inner writeInt(1) runs first, so pic 5 writes
        // 1, 5 while null writes only 0.
        dest.writeInt(if (pic == null) {
            0
        } else {
            dest.writeInt(1)
            pic
        })
        dest.writeString(loginTypeName)
        dest.writeInt(loginType)
        dest.writeString(loginInfo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisteredAccountLoginTypeItemState> =
            RegisteredAccountLoginTypeItemCreator()
    }

    class RegisteredAccountLoginTypeItemCreator : Parcelable.Creator<RegisteredAccountLoginTypeItemState> {
        override fun createFromParcel(source: Parcel): RegisteredAccountLoginTypeItemState {
            // Kotlin evaluates arguments left to right, so the reads follow the written order; the
            // flag decides whether a second int is read for pic, and a null string throws on !!.
            return RegisteredAccountLoginTypeItemState(
                if (source.readInt() == 0) null else source.readInt(),
                source.readString()!!,
                source.readInt(),
                source.readString()!!
            )
        }
        override fun newArray(size: Int): Array<RegisteredAccountLoginTypeItemState?> = arrayOfNulls(size)
    }
}
