/*
 * Holds the identity, nickname, avatar and gift-wall info handed to a fragment, and flattens them
 * to a Parcel and back by hand. writeToParcel and createFromParcel must keep the same field order
 * (three strings, then the nested parcelable), or values land in the wrong fields.
 */
package com.solvotec.user.homepage.gift_wall

import android.os.Parcel
import android.os.Parcelable
import com.solvotec.commonbase.dao.resp.HomepagePrinoLiaInfo

data class HomepagePrinoLiaFragmentState(
    val identity: String?,
    val nickname: String?,
    val avatar: String?,
    val prinoLiaInfo: HomepagePrinoLiaInfo?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identity)
        dest.writeString(nickname)
        dest.writeString(avatar)
        dest.writeParcelable(prinoLiaInfo, flags)
    }

    companion object CREATOR : Parcelable.Creator<HomepagePrinoLiaFragmentState> {
        /**
         * Reads the nested info with this class's class loader. Any of the four fields may come
         * back null.
         */
        override fun createFromParcel(source: Parcel): HomepagePrinoLiaFragmentState =
            HomepagePrinoLiaFragmentState(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readParcelable(HomepagePrinoLiaFragmentState::class.java.classLoader)
            )


        override fun newArray(size: Int): Array<HomepagePrinoLiaFragmentState?> = arrayOfNulls(size)
    }
}
