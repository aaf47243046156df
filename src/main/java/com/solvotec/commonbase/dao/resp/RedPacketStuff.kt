/*
 * One entry of a red packet rain's stuffs list, read by Gson and passed on as a Parcelable;
 * giftId, name and pic may be null, while cat, price and count are Ints.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RedPacketStuff(
    @SerializedName("cat")
    val cat: Int,
    @SerializedName("gift_id")
    val giftId: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("pic")
    val pic: String?,
    @SerializedName("price")
    val price: Int,
    @SerializedName("count")
    val count: Int
) : Parcelable
