/*
 * Carries a profile record (country, avatar, ring, pet, nickname, ranking and star counts) that
 * Gson fills from the JSON keys given by SerializedName, and passes it between Android components
 * as a Parcelable. writeToParcel flattens the fields in declaration order, and the Parcel
 * constructor reads them back in that same order, so the two must change together. Android calls
 * the CREATOR companion to rebuild instances.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.entity.CountryInfo

/**
 * Description 恋爱庄园基本信息
 */
@Keep
data class HomepageLoveManorInfo(
    @SerializedName("in_country")
    val countryInfo: CountryInfo,
    @SerializedName("head_url")
    val headUrl: String,
    @SerializedName("avatar_box")
    val avatarBox: AvatarBox?,
    @SerializedName("ring_info")
    val ringInfo: RingInfo?,
    @SerializedName("pet")
    val petInfo: PetInfo?,
    @SerializedName("name")
    val nickName: String,
    @SerializedName("ranking")
    val level: Int?,
    @SerializedName("rank_name")
    val manorName: String = "",
    @SerializedName("start_num")
    val starNum: Int = 0,
    @SerializedName("total_star_num")
    val totalStarNum: Int = 0,
    @SerializedName("user_relationship_id")
    val userRelationshipId: Int = 0,
    @SerializedName("manor_name")
    val manorOnlyName: String,
    @SerializedName("relate_identity")
    val manorPartnerIdentity: String? = null
) : Parcelable {
    /**
     * ring, avatar and ranking are read-only aliases that return ringInfo, headUrl and level
     * unchanged, and they are never written to the parcel.
     */
    val ring: RingInfo? get() = ringInfo

    val avatar: String get() = headUrl
    val ranking: Int? get() = level
    /**
     * Each !! throws NullPointerException if the parcel holds null where the property is non-null,
     * for example a missing countryInfo.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(HomepageLoveManorInfo::class.java.classLoader)!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else AvatarBox.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else RingInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PetInfo.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(countryInfo, flags)
        parcel.writeString(headUrl)
        // Nested objects are written inline with their own writeToParcel after a presence int and
        // with no class name, so the reader has to call the matching CREATOR directly instead of
        // readParcelable.
        if (null == avatarBox) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            avatarBox.writeToParcel(parcel, flags)
        }
        if (null == ringInfo) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ringInfo.writeToParcel(parcel, flags)
        }
        if (null == petInfo) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            petInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(nickName)
        // A null level writes only 0, while level 7 writes 1 and then 7; the reader takes the
        // second int only after it sees a nonzero flag.
        if (null == level) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(level)
        }
        parcel.writeString(manorName)
        parcel.writeInt(starNum)
        parcel.writeInt(totalStarNum)
        parcel.writeInt(userRelationshipId)
        parcel.writeString(manorOnlyName)
        parcel.writeString(manorPartnerIdentity)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Kotlin exposes it as the static CREATOR field that
     * Android looks up when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<HomepageLoveManorInfo> {
        override fun createFromParcel(parcel: Parcel): HomepageLoveManorInfo {
            return HomepageLoveManorInfo(parcel)
        }

        override fun newArray(size: Int): Array<HomepageLoveManorInfo?> {
            return arrayOfNulls(size)
        }
    }
}
