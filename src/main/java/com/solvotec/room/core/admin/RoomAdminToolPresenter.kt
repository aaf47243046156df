/*
 * Runs room admin actions for a View2. Each method calls a NetData.Admin endpoint inside
 * runOnCoroutine and turns the ApiResult into view callbacks or toasts. The mutating actions
 * (close, permission, announcement, name, warning, heat clear) share one sequence: showLoading
 * before launch, hidLoading in both branches, then a success toast plus closeDialog, or a toast of
 * the error message. Shortcut reasons are cached per type in shortcutCache, so later requests for
 * a type can skip the network. mView is read when the result arrives, so a null view drops the
 * update.
 */
package com.solvotec.room.core.admin

import app.common.flow.ApiResult
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.room.R
import netdata.NetData

class RoomAdminToolPresenter : BasePresenterImp<RoomAdminManageMemberContract.View2>(),
    RoomAdminManageMemberContract.Presenter {

    // Shortcut reasons per type, filled by getShortcuts
    private val shortcutCache = mutableMapOf<Int, List<String>>()

    /**
     * Shows no loading indicator. A successful rain list goes straight to showRainList, and a
     * failure only produces a toast.
     */
    override fun getRedRains() {
        runOnCoroutine {
            when (val result = NetData.Admin.getRains()) {
                is ApiResult.OK -> {
                    mView?.showRainList(result.data)
                }
                is ApiResult.Error -> {
                    showToast(result.error.message)
                }
            }
        }
    }

    /**
     * showLoading runs before the coroutine starts, so the indicator covers the whole request. The
     * success toast is a fixed literal rather than a string resource.
     */
    override fun triggerRedPacketRain(roomId: String, ownerId: String, rainId: Int) {
        showLoading()
        runOnCoroutine {
            when (val result = NetData.Admin.triggerRain(roomId, ownerId, rainId)) {
                is ApiResult.OK -> {
                    hidLoading()
                    showToast("添加成功，1分钟后将会触发")
                    hidLoading()
                }
                is ApiResult.Error -> {
                    hidLoading()
                    showToast(result.error.message)
                    hidLoading()
                }
            }
        }
    }

    /**
     * With isInit false, a non-empty cached list is shown at once and no request is made;
     * otherwise loading is shown and the server is asked. With isInit true, the request always
     * runs, the cache is refreshed, and nothing is shown to the view. Errors are not toasted in
     * that mode either.
     */
    override fun getShortcuts(type: Int, isInit: Boolean) {
        val cacheReasons = shortcutCache[type]
        if (!isInit) {
            // An empty cached list counts as missing. A type whose server list is empty is
            // therefore refetched on every non-init call.
            if (!cacheReasons.isNullOrEmpty()) {
                mView?.showShortcuts(type, cacheReasons)
                return
            }
            showLoading()
        }
        runOnCoroutine {
            when (val result = NetData.Admin.getBriefReasonDetail(type)) {
                is ApiResult.OK -> {
                    hidLoading()
                    val reasons = result.data.reasonList
                    // The cache is written in both modes. A silent isInit fetch thus fills the
                    // list that a later non-init call shows without a request.
                    shortcutCache[type] = reasons
                    if (isInit.not()) {
                        mView?.showShortcuts(type, reasons)
                    }
                }
                is ApiResult.Error -> {
                    hidLoading()
                    if (isInit.not()) {
                        showToast(result.error.message)
                    }
                }
            }
        }
    }

    /**
     * Each of the five types goes through getShortcuts separately. Cached types reach
     * showShortcuts immediately, while each uncached type starts its own request and loading
     * indicator. Results arrive per type, tagged with that type.
     */
    override fun loadAllShortcuts() {
        listOf(10, 11, 12, 13, 14).forEach {
            getShortcuts(it, isInit = false)
        }
    }

    /**
     * The content text is sent along with the room id. On success the dialog is closed.
     */
    override fun closeRoom(roomId: String, content: String) {
        showLoading()
        runOnCoroutine {
            when (val result = NetData.Admin.closeRoom(roomId, content)) {
                is ApiResult.OK -> {
                    hidLoading()
                    showToast(R.string.client_genrerator_text_success)
                    mView?.closeDialog()
                }
                is ApiResult.Error -> {
                    hidLoading()
                    showToast(result.error.message)
                }
            }
        }
    }

    /**
     * isFans is forwarded unchanged to setRoomPermission together with the content text.
     */
    override fun modifyRoomType(roomId: String, content: String, isFans: Boolean) {
        showLoading()
        runOnCoroutine {
            when (val result = NetData.Admin.setRoomPermission(roomId, content, isFans)) {
                is ApiResult.OK -> {
                    hidLoading()
                    showToast(R.string.client_genrerator_text_success)
                    mView?.closeDialog()
                }
                is ApiResult.Error -> {
                    hidLoading()
                    showToast(result.error.message)
                }
            }
        }
    }

    override fun resetRoomAnnouncement(roomId: String, content: String) {
        showLoading()
        runOnCoroutine {
            when (val result = NetData.Admin.resetRoomAnnouncement(roomId, content)) {
                is ApiResult.OK -> {
                    hidLoading()
                    showToast(R.string.client_genrerator_text_success)
                    mView?.closeDialog()
                }
                is ApiResult.Error -> {
                    hidLoading()
                    showToast(result.error.message)
                }
            }
        }
    }

    override fun resetRoomName(roomId: String, content: String) {
        showLoading()
        runOnCoroutine {
            when (val result = NetData.Admin.resetRoomTopic(roomId, content)) {
                is ApiResult.OK -> {
                    hidLoading()
                    showToast(R.string.client_genrerator_text_success)
                    mView?.closeDialog()
                }
                is ApiResult.Error -> {
                    hidLoading()
                    showToast(result.error.message)
                }
            }
        }
    }

    /**
     * notAll is forwarded as is to sendRoomAlarm. Success and failure are handled the same way as
     * the other admin actions.
     */
    override fun sendRoomWarn(roomId: String, text: String, notAll: Boolean) {
        showLoading()
        runOnCoroutine {
            when (val result = NetData.Admin.sendRoomAlarm(roomId, text, notAll)) {
                is ApiResult.OK -> {
                    hidLoading()
                    showToast(R.string.client_genrerator_text_success)
                    mView?.closeDialog()
                }
                is ApiResult.Error -> {
                    hidLoading()
                    showToast(result.error.message)
                }
            }
        }
    }

    /**
     * Clears the room level by calling the clearRoomHeat endpoint, passing the content text with
     * the room id.
     */
    override fun clearRoomLevel(roomId: String, content: String) {
        showLoading()
        runOnCoroutine {
            when (val result = NetData.Admin.clearRoomHeat(roomId, content)) {
                is ApiResult.OK -> {
                    hidLoading()
                    showToast(R.string.client_genrerator_text_success)
                    mView?.closeDialog()
                }
                is ApiResult.Error -> {
                    hidLoading()
                    showToast(result.error.message)
                }
            }
        }
    }
}
