/*
 * Shows one incoming barrage twice: as a floating barrage and as a chat message. Barrages that
 * need no translation are shown as received. Others are translated first, and the reward service
 * is given the result. The translated text then replaces the barrage content, or the
 * newline-stripped original does if the call fails or returns null text. A RoomTextMsg is then
 * built from that text, with its sender marked as owner or host from the room info.
 */
package com.solvotec.room.core

import app.common.flow.ApiResult
import app.model.RoomTextMsg
import app.room.RoomBarrageMsg
import com.solvotec.commonbase.type.TranslateType
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.weight.barrage.BarrageConverter
import netdata.NetData

internal class HandBarrageMsgJob(
    private val barrage: RoomBarrageMsg,
    private val presenter: RoomCorePresenter,
    private val seq: Long,
) {
    suspend fun run() {
        var barrageText = barrage.barrageContent.replace("\n", "")
        val sceneCode = "6"
        val isSelf = barrage.sender.identityValue == UserInfoManager.getIdentity()
        // Your own barrages skip translation even when flagged, and a null flag counts as false.
        // In this branch the floating barrage keeps its newlines, while the chat message below
        // uses the stripped text.
        if (isSelf || barrage.translate != true) {
            (presenter.mView as RoomContract.RoomViewContract?)?.addBarrage(
                BarrageConverter.convertMessage(barrage)
            )
        } else {
            val result = NetData.Translate.translateText(
                text = barrageText,
                translateType = TranslateType.Barrage,
                msgSeq = seq,
                roomId = barrage.roomId,
                userId = barrage.sender.identityValue,
                sceneCode = sceneCode,
            )
            presenter.mTranslateRewardAdService?.handleTranslateResult(result, sceneCode)
            if (result is ApiResult.Success) {
                barrageText = result.data.trimmedText ?: barrageText
            }
            barrage.barrageContent = barrageText
            (presenter.mView as RoomContract.RoomViewContract?)?.addBarrage(
                BarrageConverter.convertMessage(barrage)
            )
        }
        val senderIdentity = barrage.sender.identityValue
        val msg = RoomTextMsg(content = barrageText, sender = barrage.sender).apply {
            msgSeq = seq
            roomId = barrage.roomId ?: ""
        }
        msg.senderMember?.setOwner(presenter.mRoomInfo.ownerId == senderIdentity)
        msg.senderMember?.setRoomHost(presenter.mRoomInfo.getActiveMemberIds().contains(senderIdentity))
        if (barrage.barrageType == 1) msg.showScope = 20
        (presenter.mView as RoomContract.RoomViewContract?)?.addUIMsgV2(
            presenter.mMsgUIStateCreator.createUIState(msg)
        )
    }
}
