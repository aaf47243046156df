/*
 * Shows an admin notice in the room, translating it first when the app language is not Chinese.
 * The translated text, or the original when translation is skipped, is stored on the notice. Each
 * entry in the message's styles array then picks where it appears: 10 adds a system chat message
 * and 40 adds a room notice. Other values are ignored, and a repeated value shows the notice
 * again.
 */
package com.solvotec.room.core

import app.common.flow.ApiResult
import app.log.AppLangHelper
import app.room.RoomAdminNotice
import app.room.RoomParsedMsg
import app.room.RoomSystemMsg
import com.solvotec.commonbase.type.TranslateType
import netdata.NetData

internal class HandleAdminNoticeJob(
    private val parsedMsg: RoomParsedMsg,
    private val presenter: RoomCorePresenter,
) {
    suspend fun run() {
        val adminNotice = parsedMsg.extInfoValue as RoomAdminNotice
        val content = adminNotice.content ?: ""
        var translatedContent = content

        // If translation fails, the original content is kept.
        if (!AppLangHelper.isChineseLang()) {
            val result = NetData.Translate.translateText(
                text = content,
                translateType = TranslateType.AdminNotice,
                msgSeq = parsedMsg.seq,
                sceneCode = "11",
            )
            presenter.mTranslateRewardAdService?.handleTranslateResult(result, "11")
            if (result is ApiResult.Success) {
                translatedContent = result.data.trimmedText
            }
        }
        adminNotice.translatedContent = translatedContent

        // A null styles value means the notice is shown nowhere.
        parsedMsg.stylesValue?.asJsonArray?.forEach {
            when (it.asInt) {
                10 -> {
                    (presenter.mView as RoomContract.RoomViewContract?)?.addUIMsgV2(
                        presenter.mMsgUIStateCreator.createUIState(RoomSystemMsg(translatedContent))
                    )
                }

                40 -> {
                    (presenter.mView as RoomContract.RoomViewContract?)?.addNotice(
                        adminNotice.translatedContent ?: content
                    )
                }
            }
        }
    }
}
