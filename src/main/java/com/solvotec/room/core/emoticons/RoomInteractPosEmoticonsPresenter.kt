/*
 * Loads the emoticon list from the network, turns each entry into UI state for the view, and sends
 * a chosen emoticon to a room. Successful sends are at least five seconds apart. Both operations
 * run inside doOnCoroutine. lastUseTime is set only after a successful send, so a failed send does
 * not start the cooldown.
 */
package com.solvotec.room.core.emoticons

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.utils.UserInfoManager
import room.interact.emoticon.RoomInteractPosEmoticonsItemUIState as EmoticonUiState
import app.common.flow.ApiResult
import app.log.ToastHelper
import net.NetData

const val EMOTICONS_USE_LIMIT_TIME = 5 * 1000L

class RoomInteractPosEmoticonsPresenter :
    BasePresenterImp<RoomInteractPosEmoticonsContract.EmoticonsView>(),
    RoomInteractPosEmoticonsContract.EmoticonsPresenter {

    /**
     * Starts at 0, so the first send always passes the check. Example: after a send at t=10000, a
     * tap at t=13000 gives 3000 < 5000 and is refused.
     */
    private var lastUseTime: Long = 0     // 上次发送表情时间 ms

    override fun useEmoticon(roomId: String, id: Int) {
        // 不可连击检测

        if (System.currentTimeMillis() - lastUseTime < EMOTICONS_USE_LIMIT_TIME) {
            ToastHelper.showShortRes(R.string.room_interact_emoticons_use_limit_time)
            return
        }
        doOnCoroutine {
            showLoading()
            val result = NetData.Room.launchMicEmoji(roomId, id)
            // Loading is hidden before the result is checked, so it closes on both success and
            // failure.
            hidLoading()
            when (result) {
                is ApiResult.Failure -> showToast(result.exception.message)
                is ApiResult.Success -> {
                    lastUseTime = System.currentTimeMillis()
                }
            }
        }
    }

    override fun getData() {
        doOnCoroutine {
            when (val result = NetData.Room.getMicEmojiList()) {
                is ApiResult.Failure -> showLoadFailure(result.exception.message)
                is ApiResult.Success -> {
                    showLoadSuccess()
                    val uiStateList = mutableListOf<EmoticonUiState>()
                    UserInfoManager.getUserLevel()
                    for (emoticon in result.data.emoticons) {
                        uiStateList.add(
                            EmoticonUiState(
                                id = emoticon.idValue,
                                pic = emoticon.getUrlValue(),
                                name = emoticon.getNameValue(),
                                usable = emoticon.isUseAbleFlag()
                            )
                        )
                    }
                    // mView may be null if the view detached before the request finished; the list
                    // is then dropped.
                    mView?.showEmoticons(uiStateList)
                }
            }
        }
    }
}
