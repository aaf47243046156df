/*
 * Carries an ad code id and a reward count from JSON; both default to null, so either may be
 * absent.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GreetRewardAdConfig(
    @SerializedName("code_id")
    val codeId: String? = null,
    @SerializedName("reward_count")
    val rewardCount: Int? = null,
) : Parcelable
