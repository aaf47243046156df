/*
 * Holds one text in several languages, mapped from JSON keys by Gson and passed between Android
 * components as a Parcelable. localizedStr picks the text for the app's current language through
 * getStrByLang. writeToParcel and createFromParcel move the nine strings in one fixed order, which
 * must also match the constructor because the reader passes them positionally.
 */
package com.solvotec.commonbase.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.log.AppLangHelper
import ql.g_2

@g_2
data class MultipleLangStrParcelInfo(
    @SerializedName("zh")
    val strZh: String?,
    @SerializedName("en")
    val strEn: String?,
    @SerializedName(value = "hj", alternate = ["th"])
    val strTh: String?,
    @SerializedName("vi")
    val strVi: String?,
    @SerializedName("id")
    val strId: String?,
    @SerializedName(value = "ja", alternate = ["jp"])
    val strJa: String?,
    @SerializedName(value = "ko", alternate = ["kr"])
    val strKo: String?,
    @SerializedName("ar")
    val strAr: String?,
    @SerializedName("es")
    val strEs: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultipleLangStrParcelInfo) return false
        if (strZh != other.strZh) return false
        if (strEn != other.strEn) return false
        if (strTh != other.strTh) return false
        if (strVi != other.strVi) return false
        if (strId != other.strId) return false
        if (strJa != other.strJa) return false
        if (strKo != other.strKo) return false
        if (strAr != other.strAr) return false
        if (strEs != other.strEs) return false
        return true
    }

    /**
     * Combines the nine fields with multiplier 31, null counting as 0, matching equals.
     */
    override fun hashCode(): Int {
        var result = strZh?.hashCode() ?: 0
        result = 31 * result + (strEn?.hashCode() ?: 0)
        result = 31 * result + (strTh?.hashCode() ?: 0)
        result = 31 * result + (strVi?.hashCode() ?: 0)
        result = 31 * result + (strId?.hashCode() ?: 0)
        result = 31 * result + (strJa?.hashCode() ?: 0)
        result = 31 * result + (strKo?.hashCode() ?: 0)
        result = 31 * result + (strAr?.hashCode() ?: 0)
        result = 31 * result + (strEs?.hashCode() ?: 0)
        return result
    }

    /**
     * Recomputed on each read, so it follows language changes; returns "" when both the chosen
     * text and strEn are null. As a body property it is left out of equals, hashCode and
     * parcelling.
     */
    val localizedStr: String
        get() {
        val lang = AppLangHelper.currentLang
        return getStrByLang(lang) ?: ""
    }

    // Falls back to English for unknown languages or missing translations
    fun getStrByLang(lang: String): String? {
        // Codes match exactly and differ from the JSON keys: "in" selects strId, while "zh-CN" or
        // "EN" take the else branch. The result is null only when strEn is null too.
        return when (lang) {
            "zh" -> strZh
            "en" -> strEn
            "in" -> strId
            "ja" -> strJa
            "ko" -> strKo
            "th" -> strTh
            "vi" -> strVi
            "ar" -> strAr
            "es" -> strEs
            else -> strEn
        } ?: strEn
    }

    /**
     * writeString accepts null, so no presence flags are needed.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(strZh)
        parcel.writeString(strEn)
        parcel.writeString(strTh)
        parcel.writeString(strVi)
        parcel.writeString(strId)
        parcel.writeString(strJa)
        parcel.writeString(strKo)
        parcel.writeString(strAr)
        parcel.writeString(strEs)
    }

    companion object CREATOR : Parcelable.Creator<MultipleLangStrParcelInfo> {
        override fun createFromParcel(parcel: Parcel): MultipleLangStrParcelInfo {
            return MultipleLangStrParcelInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MultipleLangStrParcelInfo?> {
            return arrayOfNulls(size)
        }
    }
}
