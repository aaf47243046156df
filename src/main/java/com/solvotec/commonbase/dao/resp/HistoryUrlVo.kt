/*
 * Gson fills this head image URL and id from JSON; Parcelize lets it travel between Android
 * components.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryUrlVo(
    @SerializedName("head_url")
    val headUrl: String,
    @SerializedName("id")
    val id: Int
) : Parcelable {
    val headUrlAlias: String get() = headUrl
}
