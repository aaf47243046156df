/*
 * Carries an account's identity, avatar, flag, nickname and login methods across a Parcel. All
 * four strings are non-null, so they are written plainly without presence flags. The method list
 * reuses the item type's own parcel format.
 */
package com.solvotec.login.account

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RegisteredAccountLoginTypeState(
    val identity: String,
    val avatar: String,
    val nationalFlag: String,
    val nickname: String,
    val loginTypes: List<RegisteredAccountLoginTypeItemState>,
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identity)
        dest.writeString(avatar)
        dest.writeString(nationalFlag)
        dest.writeString(nickname)
        // The count goes first, then each item, so the creator can size and fill the list; an
        // empty list writes just 0.
        dest.writeInt(loginTypes.size)
        for (methodItem in loginTypes) {
            methodItem.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisteredAccountLoginTypeState> =
            RegisteredAccountLoginTypeCreator()
    }

    class RegisteredAccountLoginTypeCreator : Parcelable.Creator<RegisteredAccountLoginTypeState> {
        /**
         * Reads mirror the write order, and any of the four strings coming back null throws
         * NullPointerException through !!.
         */
        override fun createFromParcel(src: Parcel): RegisteredAccountLoginTypeState {
            return RegisteredAccountLoginTypeState(
                src.readString()!!,
                src.readString()!!,
                src.readString()!!,
                src.readString()!!,
                src.readInt().let { count ->
                    ArrayList<RegisteredAccountLoginTypeItemState>(
                        count
                    ).apply {
                        // Exactly count items are read, and each one consumes its own pic flag,
                        // optional pic, name, type and info.
                        for (i in 0 until count) {
                            add(RegisteredAccountLoginTypeItemState.CREATOR.createFromParcel(src))
                        }
                    }
                }
            )
        }
        override fun newArray(size: Int): Array<RegisteredAccountLoginTypeState?> = arrayOfNulls(size)
    }
}
