/*
 * Holds a bonus PK reward: a contribution and a count read from the "yee_bean" key.
 */
package app.room

import com.google.gson.annotations.SerializedName

data class RoomBonusPkRewardedNotice(
    @SerializedName("contribution")
    val contribution: Int,
    @SerializedName("yee_bean")
    val yeeBeanCount: Int,
)
