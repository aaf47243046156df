package app.message.utils

import com.tencent.imsdk.v2.V2TIMConversation

/**
 * Returns null for a non-group conversation, or when no entry in the list matches.
 */
fun V2TIMConversation.findAtSeq(): Long? {
    // Only group conversations carry @ info
    if (this.type != 2) {
        return null
    }
    // The first matching entry in list order wins, and its seq is returned.
    this.groupAtInfoList?.forEach {
        // @all, @me, or @all including me
        if (it.atType == 2
            || it.atType == 1
            || it.atType == 3
        ) {
            return it.seq
        }
    }
    return null
}
