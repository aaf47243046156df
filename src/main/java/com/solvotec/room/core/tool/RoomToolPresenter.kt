/*
 * Turns room tool actions (screen share, camera, mini games, play types, interaction pause,
 * privacy) into server calls through NetData.Room and reports the outcome to the attached view.
 * Most methods follow one path: show loading, await the request in a coroutine, hide loading, then
 * branch on ApiResult Failure or Success to show a toast and call a view method. View calls go
 * through mView with safe calls, so they are skipped when no view is attached. The only state
 * shared between calls is the game list kept in RoomHelper by loadGameConfig.
 */
package com.solvotec.room.core.tool

import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.room.R
import app.common.flow.ApiResult
import app.helper.EventReporter
import app.helper.SpHelper
import app.log.LogHelper
import app.log.ToastHelper
import net.NetData
import app.room.video.RoomHelper

class RoomToolPresenter : BasePresenterImp<RoomToolContract.RoomToolView>(), RoomToolContract.RoomToolPresenter {

    /**
     * 切换开启/关闭 屏幕分享
     */
    override fun switchScreenShare(roomId: String, screenShareToken: String?, open: Boolean) {
        LogHelper.logInfo("RoomToolPresenter", "reportScreenShareStatus open $open")
        // An empty room id, or a null or empty token, ends the call after logging, with no
        // request, loading indicator or toast.
        if (roomId.isEmpty()) return
        screenShareToken?.let { streamToken ->
            if (streamToken.isNotEmpty()) { // token非空才可执行该操作
                showLoading()
                doOnCoroutine {
                    // The request gets the inverse of open as its last argument, so open=true
                    // sends false.
                    val result = NetData.Room.setScreenShareStatus(roomId, streamToken, !open)
                    hidLoading()//请求返回后关闭loading
                    when (result) {
                        is ApiResult.Failure -> {//请求失败
                            showToast(result.error.message ?: "")
                            if (!open) RoomHelper.stopScreenShare()//关闭时即使接口失败，也停止屏幕分享
                        }
                        is ApiResult.Success -> {
                            // stopFlag is compared with true, so a null flag counts as false; when
                            // closing, sharing stops whatever the flag says, and when opening it
                            // stops only if the server returns true.
                            val stopFlag = result.data.stopFlag
                            if (!open && stopFlag == true) RoomHelper.stopScreenShare()
                            if (!open || stopFlag == true) RoomHelper.stopScreenShare()
                            // This runs on every success, whether or not sharing was stopped.
                            mView?.hideLoading6()
                        }
                    }
                }
            }
        }
    }

    /**
     * 开启/禁用摄像头
     */
    override fun toggleRoomOpen(roomId: String, open: Boolean) {
        doOnCoroutine {
            showLoading()
            // Only roomId and open vary here; the empty string and true arguments are fixed for
            // every call.
            val result = NetData.Room.bindMikeOrCamera(roomId, "", true, open)
            hidLoading()
            when (result) {
                is ApiResult.Failure -> {
                    // Failure is reported to EventReporter only when enabling; a failed disable
                    // just shows the toast.
                    if (open) {
                        EventReporter.reportRoomCameraEnable("摄像头开启失败：${result.error.message}")
                    }
                    showToast(result.error.message ?: "")
                    // Only codes 16000 and 16005 trigger a further view action; any other code
                    // ends after the toast.
                    when (result.error.code) {
                        16000 -> mView?.showSourceDialog("10")
                        16005 -> mView?.refreshPlayState()
                    }
                }
                is ApiResult.Success -> {
                    if (open) {
                        EventReporter.reportRoomCameraEnable("摄像头开启成功")
                    }
                    showToast(R.string.arg_res_0x7f1201f1)
                    // The view receives the requested state, not a value read from the response.
                    mView?.updateCameraUIState(open, true)
                }
            }
        }
    }

    /**
     * 网络请求游戏配置
     */
    override fun loadGameConfig() {
        doOnCoroutine {
            // A non-empty list held by RoomHelper counts as already loaded, so the request is
            // skipped and the dialog is closed at once.
            val miniGameList = RoomHelper.getRoomSeats()
            if (!miniGameList.isNullOrEmpty()) {//内存中存在数据，直接使用
                mView?.dismissDialog()
                return@doOnCoroutine
            }
            val result = NetData.Room.getGameList()
            // On failure the coroutine ends with no toast, and the dialog stays shown.
            if (result is ApiResult.Failure) return@doOnCoroutine
            val data = result.data
            // Stores the list so that later calls take the early return above.
            RoomHelper.setRoomSeats(data.gameTypeList)
            mView?.dismissDialog()
        }
    }

    /**
     * 游戏入口开关
     */
    override fun toggleMiniGame(type: Int, miniGameOpen: Boolean, miniGameId: String, termType: Int) {
        doOnCoroutine {
            showLoading()
            val result = NetData.Room.switchGame(type, miniGameOpen, miniGameId, termType)
            hidLoading()
            when (result) {
                is ApiResult.Failure -> {
                    val code = result.error.code
                    // Codes 14010 and 16006 are kept out of the generic toast because their
                    // branches show that message themselves below.
                    if(code!=14010 && code!=16006){
                        ToastHelper.showShort(result.error.message ?: "")
                    }
                    // For 16007 with no stored privilege, the generic toast above and the one here
                    // both show the server message; with a stored privilege the view shows it
                    // instead.
                    when (result.error.code) {
                        14010 -> mView?.showToast5(result.error.message ?: "")
                        16000 -> mView?.showSourceDialog("24")
                        16003 -> mView?.onSourceClick("26")
                        16006 -> {
                            showToast(result.error.message ?: "")
                            mView?.showChargeVipDialog("24")
                        }
                        16007 -> {
                            val privilege = SpHelper.getGamingNoblePrivilege()
                            if(privilege == null){
                                showToast(result.error.message ?: "")
                            }else{
                                mView?.showNoblePrivilege(privilege)
                            }

                        }
                    }
                }
                is ApiResult.Success -> {
                    showToast(R.string.arg_res_0x7f120835)
                    // The view gets back the same four values that were sent, not data from the
                    // response.
                    mView?.updateMiniGameState(type, miniGameOpen, miniGameId, termType)
                }
            }
        }
    }

    /**
     * 申请互动开关
     */
    override fun closeRoom(roomId: String?, close: Boolean) {
        // Unlike the other methods, loading is shown before the coroutine starts, and only after
        // the id check passes.
        if (roomId.isNullOrEmpty()) return
        showLoading()
        runOnCoroutine {
            val result = NetData.Room.pauseInteract(roomId, close)
            hidLoading()

            if (result is ApiResult.Failure) {
                showToast(result.error.message ?: "")
                return@runOnCoroutine
            }

            // close=true picks room_action4_toast and false picks room_action3_toast.
            if(close){
                showToast(R.string.room_action4_toast)
            }else{
                showToast(R.string.room_action3_toast)
            }

            // The view receives close itself, so the enabled state mirrors the requested pause
            // flag.
            mView?.setCloseEnabled(close)

        }
    }


    override fun fetchRoomStatus(roomId: String) {
        doOnCoroutine {
            showLoading()
            // endInteract is sent with an empty second argument, and success leads to a user-info
            // refresh in the view.
            val result = NetData.Room.endInteract(roomId, "")
            hidLoading()
            when (result) {
                is ApiResult.Failure -> {
                    showToast(result.error.message ?: "")
                }
                is ApiResult.Success -> {
                    showToast(R.string.arg_res_0x7f1201f1)
                    mView?.refreshUserInfo()
                }
            }
        }
    }

    /**
     * 玩法开关
     */
    override fun togglePlayType(termType: Int, playOpen: Boolean) {
        doOnCoroutine {
            showLoading()

            // This two-argument switchGame call differs from the one in toggleMiniGame, which also
            // passes an id and a type.
            val result = NetData.Room.switchGame(termType, playOpen)
            hidLoading()
            when (result) {
                is ApiResult.Failure -> {
                    val code = result.error.code
                    // Only 14010 goes to showToast5; every other code, 16000 included, falls to
                    // the generic short toast.
                    if(code==14010){
                        mView?.showToast5(result.error.message ?: "")
                    }else{
                        ToastHelper.showShort(result.error.message ?: "")
                    }
                }
                is ApiResult.Success -> {
                    showToast(R.string.arg_res_0x7f120835)
                    mView?.updatePlayState(termType, playOpen)
                }
            }
        }
    }

    /**
     * 房间隐私设置
     */
    override fun updateVisibility(roomId: String, permission: Int) {
        doOnCoroutine {
            showLoading()
            val result = NetData.Room.setRoomPermission(roomId, permission)
            hidLoading()
            when (result) {
                is ApiResult.Failure -> {
                    showToast(result.error.message ?: "")
                }
                is ApiResult.Success -> {
                    // Success shows no toast and calls onStreamEnded, whatever permission value
                    // was sent.
                    mView?.onStreamEnded()
                }
            }

        }
    }

}
