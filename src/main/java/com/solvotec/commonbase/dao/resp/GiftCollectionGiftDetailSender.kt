/*
 * Holds one sender's entry in a gift collection detail response, read from JSON through Gson's
 * SerializedName keys and passed between Android components as a Parcelize-generated Parcelable.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * count is the only numeric field, and showIdentity is the only nullable one.
 */
@Parcelize
data class GiftCollectionGiftDetailSender(
    @SerializedName("count")
    val count: Int,
    @SerializedName("head_url")
    val headUrl: String,
    @SerializedName("nick_name")
    val nickname: String,
    @SerializedName("nation_flag")
    val nationFlag: String,
    @SerializedName("identity")
    val identity: String,
    @SerializedName("show_identity")
    val showIdentity: String?
) : Parcelable
