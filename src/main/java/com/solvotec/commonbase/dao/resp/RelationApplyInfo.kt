/*
 * An application record read by Gson and passed on as a Parcelable: an Int id, the applicant's id
 * string, and Int values from the time and expired keys.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RelationApplyInfo(
    @SerializedName("id")
    val applyId: Int,
    @SerializedName("applyer")
    val applicantId: String,
    @SerializedName("time")
    val applyTime: Int,
    @SerializedName("expired")
    val applyExpired: Int
) : Parcelable
