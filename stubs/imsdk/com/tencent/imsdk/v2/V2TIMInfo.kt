// Stand-in for the IM SDK's plain data types (config, user, group member, push, extension).
package com.tencent.imsdk.v2

class V2TIMSDKConfig {
    var logLevel: Int = 0
}

open class V2TIMUserInfo {
    var userID: String? = null
    var nickName: String? = null
    var faceUrl: String? = null
}

class V2TIMUserFullInfo : V2TIMUserInfo() {
    var nickname: String?
        get() = nickName
        set(value) { nickName = value }
    var gender: Int = 0
    var selfSignature: String? = null
}

class V2TIMGroupMemberInfo : V2TIMUserInfo() {
    var nameCard: String? = null
}

class V2TIMOfflinePushConfig(val businessID: Long, val token: String?)

class V2TIMMessageExtension {
    var extensionKey: String? = null
    var extensionValue: String? = null
}

class V2TIMGroupAtInfo {
    var seq: Long = 0
    var atType: Int = 0

    companion object {
        const val TIM_AT_ME = 1
        const val TIM_AT_ALL = 2
        const val TIM_AT_ALL_AT_ME = 3
    }
}

class V2TIMConversationResult(val nextSeq: Long, val isFinished: Boolean, val conversationList: List<V2TIMConversation>)
