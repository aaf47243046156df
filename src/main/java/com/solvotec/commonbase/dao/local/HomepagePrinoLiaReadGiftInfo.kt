/*
 * Holds two sets of integer gift ids, normal and set gifts, as a Parcelable with Gson JSON keys.
 */
package com.solvotec.commonbase.dao.local

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomepagePrinoLiaReadGiftInfo(
    @SerializedName("normal_gift_id_set")
    val normalGiftIdSet: HashSet<Int>,
    @SerializedName("set_gift_id_set")
    val setGiftIdSet: HashSet<Int>,
) : Parcelable
