/*
 * Holds a user's profile fields as a data class whose properties map to JSON keys through Gson's
 * SerializedName, and passes them between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep, because both walk the fields in constructor
 * order. Adding, removing or reordering a field therefore means changing both methods the same
 * way. Nullable numbers and lists are preceded by an int presence flag, 1 for present and 0 for
 * null, and booleans travel as ints.
 */
package com.solvotec.commonbase.dao.local

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.entity.LanguageInfo
import ql.g_2

@g_2
data class LocalUserInfo(
    @SerializedName("identity") val identity: String = "",
    @SerializedName("token") val token: String? = "",
    @SerializedName("nickname") val nickname: String? = "",
    @SerializedName("avatar") val avatar: String? = "",
    @SerializedName("nation_flag") val nationFlag: String? = "",
    @SerializedName("gender") val gender: Int? = null,
    @SerializedName("skilled_language") val nativeLangInfoList: List<LanguageInfo>? = null,
    @SerializedName("learn_language") val interestLangInfoList: List<LanguageInfo>? = null,
    @SerializedName("register_time") val registerTime: Long = 0L,
    @SerializedName("noble_level") val nobleLevel: Int? = 0,
    @SerializedName("mobile") val mobile: String? = "",
    @SerializedName("ip_belong_mainland") val ipBelongMainland: Boolean = false,
    @SerializedName("supper_manager") val supperManager: Boolean = false,
    @SerializedName("vip") val vip: Boolean = false,
    @SerializedName("lover_identity") val loverIdentity: String?=null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings go straight in, because Parcel.writeString records a null itself, so nullable
        // strings need no extra flag.
        dest.writeString(identity)
        dest.writeString(token)
        dest.writeString(nickname)
        dest.writeString(avatar)
        dest.writeString(nationFlag)
        // Flag then value: a gender of 2 writes 1, 2, while null writes only 0. The reader relies
        // on this flag to know whether a second int follows.
        if (gender != null) {
            dest.writeInt(1)
            dest.writeInt(gender)
        } else {
            dest.writeInt(0)
        }

        // A list is written as a flag, then its size, then each element. A two-item list writes 1,
        // 2, item, item. An empty list writes 1, 0 and reads back as empty, not null.
        if (nativeLangInfoList != null) {
            dest.writeInt(1)
            dest.writeInt(nativeLangInfoList.size)
            for (i in nativeLangInfoList) {
                dest.writeParcelable(i, flags)
            }
        } else {
            dest.writeInt(0)
        }

        if (interestLangInfoList != null) {
            dest.writeInt(1)
            dest.writeInt(interestLangInfoList.size)
            for (i in interestLangInfoList) {
                dest.writeParcelable(i, flags)
            }
        } else {
            dest.writeInt(0)
        }

        dest.writeLong(registerTime)

        if (nobleLevel != null) {
            dest.writeInt(1)
            dest.writeInt(nobleLevel)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(mobile)
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (ipBelongMainland) 1 else 0)
        dest.writeInt(if (supperManager) 1 else 0)
        dest.writeInt(if (vip) 1 else 0)
        dest.writeString(loverIdentity)
    }

    /**
     * 0 declares that the flattened data holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<LocalUserInfo> {
        override fun createFromParcel(parcel: Parcel): LocalUserInfo {
            // identity is a non-null property, so the writer never stores null here, and the !! at
            // construction depends on that.
            val identity = parcel.readString()
            val token = parcel.readString()
            val nickname = parcel.readString()
            val avatar = parcel.readString()
            val nationFlag = parcel.readString()
            // This first int is the presence flag, not the gender itself. Only when it is non-zero
            // is the real value read from the next int.
            var gender: Int? = parcel.readInt()
            if (gender == 0) {
                gender = null
            }
            else{
                gender = parcel.readInt()
            }

            val anyC = parcel.readInt()
            var nativeLangInfoList: ArrayList<LanguageInfo?>? = null
            if (anyC == 0) {
                nativeLangInfoList = null
            } else {
                val size = parcel.readInt()
                nativeLangInfoList = ArrayList(size)
                for (i in 0 until size) {
                    // Elements are read with this class's class loader. Each may come back null,
                    // which is why the temporary list has a nullable element type.
                    val language = parcel.readParcelable<LanguageInfo>(LocalUserInfo::class.java.classLoader)
                    nativeLangInfoList.add(language)
                }
            }
            val anyInterest = parcel.readInt()
            var interestLangInfoList: ArrayList<LanguageInfo?>? = null
            if (anyInterest == 0) {
                interestLangInfoList = null
            } else {
                val size = parcel.readInt()
                interestLangInfoList = ArrayList(size)
                for (i in 0 until size) {
                    val language = parcel.readParcelable<LanguageInfo>(LocalUserInfo::class.java.classLoader)
                    interestLangInfoList.add(language)
                }
            }

            val registerTime = parcel.readLong()

            // This follows the same flag-then-value pattern as gender, so a written nobleLevel of
            // 0 arrives as flag 1 followed by value 0 and comes back as 0. Only a 0 flag yields
            // null.
            var nobleLevel: Int? = parcel.readInt()
            if (nobleLevel == 0) {
                nobleLevel = null
            }else{
                nobleLevel = parcel.readInt()
            }

            val mobile = parcel.readString()

            val ipBelongMainland = parcel.readInt() != 0
            val supperManager = parcel.readInt() != 0
            val vip = parcel.readInt() != 0

            val loverIdentity = parcel.readString()

            // list elements are passed on unchecked, null entries included
            return LocalUserInfo(identity!!, token, nickname, avatar, nationFlag, gender,
            nativeLangInfoList as List<LanguageInfo>?, interestLangInfoList as List<LanguageInfo>?, registerTime, nobleLevel,
            mobile, ipBelongMainland, supperManager, vip, loverIdentity)
        }

        override fun newArray(size: Int): Array<out LocalUserInfo?> {
            // Supplies a null-filled array of the requested size, as Parcelable.Creator requires.
            return arrayOfNulls(size)
        }

    }
}
