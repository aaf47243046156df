/*
 * Reads a conversation's stored draft and parses it from JSON into ConvDraftInfo, returning null
 * when the fetch throws, no draft exists, or parsing fails.
 */
package com.solvotec.chat.family.container

import app.conv.ConvManagerV2
import app.log.JsonHelper
import app.message.ConvDraftInfo
import com.solvotec.commonbase.entity.OpenConvInfo
import com.solvotec.commonbase.type.ConvType

// 会话的草稿数据
suspend fun loadConvDraftInfo(convInfo: OpenConvInfo) : ConvDraftInfo? {
    val draft = try {
        // The second argument is true for every conversation type except C2C.
        ConvManagerV2.getDraft(convInfo.convId, convInfo.type != ConvType.C2C)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
    try {
        if (draft == null) {
            return null
        }
        return JsonHelper.fromJson(
            draft, ConvDraftInfo::class.java
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}
