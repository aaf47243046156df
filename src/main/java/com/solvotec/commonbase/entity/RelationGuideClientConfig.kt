/*
 * Parcelable settings for relation guide prompts, read through Gson from snake_case keys:
 * intervals, a refusal threshold and a block duration.
 */
package com.solvotec.commonbase.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
@Parcelize
data class RelationGuideClientConfig(
    @SerializedName("guide_interval")
    val guideInterval: Int = 86400, //推荐时间间隔
    @SerializedName("refuse_block_duration")
    val refuseBlockDuration: Int = 1296000, //拒绝次数触发后屏蔽时间
    @SerializedName("refuse_count_threshold")
    val refuseCountThreshold: Int = 3, //拒绝次数触发限制次数
    @SerializedName("send_msg_to_guide_interval")
    val sendMsgToGuideInterval: Int = 300 //发送消息给助手间隔
) : Parcelable
