/*
 * Presenter that loads the list of voice changers and applies or removes one for a room, then
 * reports the result to its view. Both methods run their request inside doOnCoroutine and branch
 * on ApiResult. A failure shows the exception message as a toast, and a success updates the view
 * through mView, which may be null, in which case the view calls are skipped.
 */
package com.solvotec.room.core.tool.voice_changer

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.room.R
import netdata.NetData
import app.common.flow.ApiResult
import room.voicechanger.RoomVoiceChangerItem

class RoomVoiceChangerPresenter :
    BasePresenterImp<VoiceChangerContract.VoiceChangerView>(),
    VoiceChangerContract.VoiceChangerPresenter {
    /**
     * When roomId is empty, this returns before any request or loading indicator; enable picks
     * between applying and removing, and the success toast follows the same flag.
     */
    override fun setVoiceEnabled(voiceId: String, enable: Boolean, roomId: String) {
        if (roomId.isEmpty()) return
        doOnCoroutine {
            showLoading()
            val response = NetData.Room.selectVoiceChanger(roomId, voiceId, enable)
            // The loading indicator is hidden before the result is checked, so it goes away on
            // both failure and success.
            hidLoading()
            when (response) {
                is ApiResult.Failure -> showToast(response.exception.message)
                is ApiResult.Success -> {
                    showToast(if (enable) R.string.voice_changer_apply_success else R.string.voice_changer_remove_success)
                    // The view is closed only after a successful change; on failure it stays open.
                    mView?.onClose()
                }
            }
        }
    }

    override fun loadVoiceChangers() {
        doOnCoroutine {
            val response = NetData.Room.getVoiceChangerList()
            when (response) {
                is ApiResult.Failure -> {
                    // A failed load marks the view's load state as failed and also shows the same
                    // message as a toast.
                    showLoadFailure(response.exception.message)
                    showToast(response.exception.message)
                }
                is ApiResult.Success -> {
                    val data = response.data
                    val voiceChangers = mutableListOf<RoomVoiceChangerItem>()
                    // A null list yields an empty list that is still reported as a successful
                    // load.
                    data.list?.forEach {
                        // When using is null the item is treated as not in use.
                        val item = RoomVoiceChangerItem(
                            id = it.code,
                            name = it.name,
                            useAble = it.isMeetRequirement,
                            useRequireNobleLevel = it.nobleLevelNeed,
                            voiceChangerImg = it.voiceChangerImg
                        ).apply {
                            using = it.using ?: false
                        }
                        voiceChangers.add(item)
                    }
                    // The load state is set to success before the built list is handed to the
                    // view.
                    showLoadSuccess()
                    mView?.showVoiceChangers(voiceChangers)
                }
            }
        }
    }

}
