/*
 * Holds mutable search filter choices, passed between Android components as a Parcelable and
 * mapped to JSON by Gson. The is-default checks compare fields to the constructor defaults, and
 * isDefault combines them. reset restores every default, while resetInterestLang restores only the
 * interest language and its level range.
 */
package com.solvotec.commonbase.dao.local

import android.os.Parcelable
import app.log.getString
import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.R
import com.solvotec.commonbase.entity.LanguageInfo
import com.solvotec.commonbase.entity.RegionData
import com.solvotec.commonbase.type.FilterGenderType
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterFactor(
    @SerializedName("native_lang") var nativeLang: LanguageInfo? = null,
    @SerializedName("interest_lang")
    var interestLang: LanguageInfo = LanguageInfo(0, getString(R.string.advance_filter_interest_lang_all), "All"),
    @SerializedName("interest_lang_min") var interestLangMin: Float = 1f,
    @SerializedName("interest_lang_max") var interestLangMax: Float = 5f,
    @SerializedName("is_online_first") var isOnlineFirst: Boolean = false,
    @SerializedName("region") var region: RegionData.RegionLetter.Region? = null,
    @SerializedName("gender_type") var genderType: FilterGenderType = FilterGenderType.All,
    @SerializedName("age_min") var ageMin: Float = 12f,
    @SerializedName("age_max") var ageMax: Float = 60f,
    @SerializedName("is_nearby")
    var isNearby: Boolean = false
) : Parcelable {

    /**
     * Exact float equality against 12 and 60, so these literals must stay in step with the
     * constructor and reset.
     */
    fun isAgeDefault() = ageMin == 12f && ageMax == 60f

    fun isGenderDefault() = genderType == FilterGenderType.All

    /**
     * Only the id is compared, so the localized label does not matter; id 0 marks the
     * all-languages choice.
     */
    fun isInterestLangDefault() = interestLang.id == 0

    fun isInterestLangRangeDefault() = interestLangMin == 1f && interestLangMax == 5f

    /**
     * A null native language and one with id 0 both count as default.
     */
    fun isNativeLangDefault() = (nativeLang?.id ?: 0) == 0

    fun updateGenderType(type: FilterGenderType) {
        genderType = type
    }

    fun isRegionDefault() = (region?.id ?: 0) == 0

    /**
     * True only when every field matches its default; setting just isNearby to true makes it
     * false.
     */
    fun isDefault() = isNativeLangDefault()
            && isInterestLangDefault()
            && isInterestLangRangeDefault()
            && !isOnlineFirst
            && isRegionDefault()
            && isGenderDefault()
            && isAgeDefault()
            && !isNearby

    fun reset() {
        nativeLang = null
        interestLang = LanguageInfo(0, getString(R.string.advance_filter_interest_lang_all), "All")
        interestLangMin = 1f
        interestLangMax = 5f
        isOnlineFirst = false
        region = null
        genderType = FilterGenderType.All
        ageMin = 12f
        ageMax = 60f
        isNearby = false
    }

    /**
     * Leaves native language, region, gender, age and the other flags untouched.
     */
    fun resetInterestLang() {
        interestLang = LanguageInfo(0, getString(R.string.advance_filter_interest_lang_all), "All")
        interestLangMin = 1f
        interestLangMax = 5f
    }

}
