package com.solvotec.commonbase.net.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The newest app version the server offers. updateType 0 may be skipped for the day, 1 must be
 * installed, 2 is installed through the store's in-app update.
 */
@Parcelize
data class AppVersionInfo(
    @SerializedName("version_name") val versionName: String = "",
    @SerializedName("version_code") val versionCode: Int = 0,
    @SerializedName("update_content") val updateContent: String = "",
    @SerializedName("url") val url: String = "",
    @SerializedName("need_check") val check: Boolean = false,
    @SerializedName("update_type") val updateType: Int = 0,
    @SerializedName("md5") val md5: String = "",
) : Parcelable {
    fun isInAppUpdate() = updateType == 2

    fun canIgnore() = updateType == 0

    fun isNormal() = canIgnore()

    val content: String get() = updateContent

    fun needCheck() = check
}
