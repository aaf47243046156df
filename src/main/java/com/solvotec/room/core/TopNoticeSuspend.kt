/*
 * Builds a top notice's display text and shows it according to the message's styles. Non-Chinese
 * languages get a translation request, whose result is always reported to the optional reward-ad
 * service. A failed translation falls back to the original text. The chosen text is saved on the
 * notice; style 10 adds it as a system message and style 40 shows it as the top notice.
 */
package com.solvotec.room.core

import app.common.flow.ApiResult
import app.log.AppLangHelper
import app.model.TextInfo
import app.room.RoomParsedMsg
import app.room.RoomSystemMsg
import app.room.RoomTopNotice
import com.solvotec.commonbase.type.TranslateType
import netdata.NetData

class TopNoticeSuspend(
    private val topNotice: RoomTopNotice,
    private val roomPresenter: RoomCorePresenter,
    private val msg: RoomParsedMsg,
) {
    suspend operator fun invoke() {
        // A null notice content becomes an empty string before any translation.
        val originContent = topNotice.content ?: ""
        val content = if (AppLangHelper.isChineseLang()) {
            originContent
        } else {
            val result = NetData.Translate.translateText(
                content = originContent,
                type = TranslateType.AdminNotice,
                seq = msg.seq,
                ownerIdentity = roomPresenter.mRoomInfo.ownerId,
                from = "5"
            )
            // This runs for both success and failure, before the fallback text is chosen.
            roomPresenter.mTranslateRewardAdService?.onTranslateResult(result, "5")
            if (result is ApiResult.Failure) {
                originContent
            } else {
                (result as ApiResult.Success<TextInfo>).data.trimmedText
            }
        }
        // This is set before the style loop so the style-40 branch reads the same chosen text.
        topNotice.translatedContent = content

        // Each style is handled on its own, so a message with both 10 and 40 shows the text twice.
        // Other style values and a null style list do nothing.
        msg.stylesValue?.forEach { style ->
            when (style.asInt) {
                // 系统消息
                10 -> {
                    roomPresenter.mView?.addUIMsgV2(
                        roomPresenter.mMsgUIStateCreator.createUIState(RoomSystemMsg(content))
                    )
                }

                // 顶部公告
                40 -> roomPresenter.mView?.addNotice(
                    topNotice.translatedContent ?: originContent
                )
            }
        }
    }
}
