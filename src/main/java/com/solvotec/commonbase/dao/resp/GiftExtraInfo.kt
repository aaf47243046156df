/*
 * Carries optional display and action data for a gift, mapped from JSON keys by Gson and made
 * Parcelable by Parcelize.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so callers must allow any key to be absent; several Kotlin names differ
 * from their keys, such as button_url to useBtnActionUrl.
 */
@Parcelize
data class GiftExtraInfo constructor(
    @SerializedName("background_image")
    val bgExtraInfo: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("desc_url")
    val descUrl: String?,
    @SerializedName("button_url")
    val useBtnActionUrl: String?,
    @SerializedName("btn_text")
    val useBtnText: String?,
    @SerializedName("type")
    val type: Int?,
) : Parcelable
