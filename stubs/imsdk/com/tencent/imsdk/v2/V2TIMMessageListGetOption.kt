// Stand-in for the IM SDK history query: a conversation, a direction and where to start.
package com.tencent.imsdk.v2

class V2TIMMessageListGetOption {
    var getType: Int = V2TIM_GET_LOCAL_OLDER_MSG
    var userID: String? = null
    var groupID: String? = null
    var count: Int = 20
    var lastMsg: V2TIMMessage? = null
    var lastMsgSeq: Long = 0
    /** Seconds; with getTimePeriod, only messages in [getTimeBegin, getTimeBegin + getTimePeriod]. */
    var getTimeBegin: Long = 0
    var getTimePeriod: Long = 0
    var messageTypeList: List<Int>? = null

    companion object {
        const val V2TIM_GET_CLOUD_OLDER_MSG = 1
        const val V2TIM_GET_CLOUD_NEWER_MSG = 2
        const val V2TIM_GET_LOCAL_OLDER_MSG = 3
        const val V2TIM_GET_LOCAL_NEWER_MSG = 4
    }
}
