/*
 * Drives the chat-game flows for a ChatRoomGameOperateManager: each public method launches a
 * coroutine through doOnCoroutine, calls one NetData endpoint or the permission helper, and maps
 * the result onto manager callbacks or toasts. Each network call shows the shared loading dialog
 * just before the request and dismisses it right after the response, so the dialog is gone before
 * any branch runs. The presenter keeps no state beyond the manager it was given, and the caller
 * decides which method runs and in what order.
 */
package app.chat.game

import android.content.Context
import app.common.flow.ApiResult
import app.model.GameOperateStatusInfo
import com.solvotec.commonbase.dao.resp.RoomData
import app.helper.EventReporter
import app.helper.LoadingDialogHelper
import app.helper.SpHelper
import app.log.LogHelper
import app.log.ToastHelper
import app.permission.PermissionHelper
import com.solvotec.chat.game.ChatRoomGameOperateManager
import com.solvotec.commonbase.base.BasicPresenter
import netdata.NetData

/**
 * 聊天游戏Presenter
 */
class ChatGameOperatePresenter(
    private val mManager: ChatRoomGameOperateManager
): BasicPresenter() {

    companion object {
        private const val TAG  = "ChatGameOperatePresenter"
    }

    /**
     * 检查实名认证状态
     */
    fun checkRealNameAuthStatus() {
        // Reads the real-name status, and a Failure only toasts the error message. On Success,
        // isPassed() true leads to showRealNameTip and false leads to onRealNameCheckSuccess.
        doOnCoroutine {
            //显示loading
            LoadingDialogHelper.instance.show()
            val data = NetData.Room.getRealnameAuth()
            //隐藏loading
            LoadingDialogHelper.instance.dismiss()
            when (data) {
                is ApiResult.Failure -> {
                    ToastHelper.instance.showShort(data.error.message)
                }
                is ApiResult.Success -> {
                    if (data.data.isPassed()) {
                        mManager.showRealNameTip()
                    } else{
                        // 开启房间（进入游戏交互库）
                        mManager.onRealNameCheckSuccess()
                    }
                }
            }
        }
    }

    /**
     * 发送创建聊天版游戏房间请求
     */
    fun createChatGameRoom(userId: String) {
        doOnCoroutine {
            //显示loading
            LoadingDialogHelper.instance.show()
            val data = NetData.Chat.createPrivateGameRoom(userId)
            //隐藏loading
            LoadingDialogHelper.instance.dismiss()
            when (data) {
                is ApiResult.Failure -> {
                    // Inside with(data.error), bare message refers to the error's message, and
                    // only the 14010 branch replaces a null message with an empty string before
                    // passing it on.
                    with(data.error){
                        val code = data.error.code
                        when (code) {
                            14010 -> {
                                mManager.showErrorDialog(message ?: "")
                            }
                            16001 -> {// 贵族等级不足
                                ToastHelper.instance.showShort(message)
                                mManager.showChargeVipDialog("14")
                            }
                            16006 -> {//未购vip，导致开房失败
                                ToastHelper.instance.showShort(message)
                                mManager.showChargeVipDialog("24")
                            }
                            18005 -> {//用户未认证
                                ToastHelper.instance.showShort(message)
                                mManager.showFaceIdAuthDialog()
                            }
                            16007 -> {//开房贵族特权达到个数上限
                                // When no privilege value is stored, the code falls back to a
                                // plain toast instead of the limit dialog.
                                val privilege = SpHelper.getGamingNoblePrivilege()
                                if (privilege == null) {
                                    ToastHelper.instance.showShort(message)
                                }else{
                                    mManager.showGamingRoomNobleLimitDialog(privilege)
                                }
                            }
                            else -> {
                                ToastHelper.instance.showShort(message)
                            }
                        }
                    }
                }
                is ApiResult.Success -> {
                    // Typed once NetData.Chat.createPrivateGameRoom returns ApiResult<RoomData>.
                    (data.data as? RoomData)?.let { mManager.checkJoinRoom(it) }
                }
            }
        }
    }

    /**
     * 检查麦克风权限
     */
    fun  requestMikePermission( context: Context?){
        // A null context stops here with a warning, so no permission request is made and no
        // callback fires.
        if (context == null) {
            LogHelper.instance.logWarn(TAG, "requestMikePermission: context is null")
            return
        }
        doOnCoroutine {
            //请求麦克风权限
            val data = PermissionHelper.requestPermission(context, 6)
            // isNever is compared with true, so a null value is treated like false and leads to
            // the toast rather than the never-ask dialog.
            if (data.isSuccess) {
                mManager.onPermissionRequestSuccess()
            } else {
                //录音权限二次提示
                if (data.isNever == true) {// 不再提示
                    mManager.showPermissionNeverDialog()
                } else {
                    ToastHelper.instance.showShortRes(R.string.audio_permission_tips)
                }
            }
        }
    }

    fun getFaceIdAuthInfo() {
        doOnCoroutine {
            //显示loading
            LoadingDialogHelper.instance.show()
            val data = NetData.User.getRealnameFaceRecognition()
            //隐藏loading
            LoadingDialogHelper.instance.dismiss()

            when (data) {
                is ApiResult.Failure -> {
                    ToastHelper.instance.showShort(data.error.message)
                }
                is ApiResult.Success -> {
                    val url = data.data.urlValue
                    // A null or empty URL ends the flow silently, with no toast and no manager
                    // call.
                    if (!url.isNullOrEmpty()) {
                        mManager.toFaceIdAuth(url)
                    }
                }
            }
        }
    }

    /**
     * 发送查询互动状态数据接口进行检测
     * @param userId 用户ID
     * @param isClickGameEntrance  true 点击游戏入口
     */
    fun checkGameOperateStatus(userId: String, isClickGameEntrance: Boolean) {
        // The check event is reported before the coroutine starts, so it is sent even if the
        // request later fails.
        EventReporter.reportChatGameRoomCreateCheck()
        doOnCoroutine {
            //显示loading
            LoadingDialogHelper.instance.show()
            val data = NetData.Chat.getGameRoomInfo(userId)
            //隐藏loading
            LoadingDialogHelper.instance.dismiss()
            when (data) {
                is ApiResult.Failure -> {
                    ToastHelper.instance.showShort(data.error.message)
                    return@doOnCoroutine
                }
                is ApiResult.Success -> {
                }
            }
            // Only Success reaches this cast, because Failure returned above. A payload that is
            // not a GameOperateStatusInfo ends the flow with no feedback.
            val resp = (data as ApiResult.Success).data as? GameOperateStatusInfo ?: return@doOnCoroutine
            val supported = resp.supported
            if (!supported) {//不支持展示游戏入口
                ToastHelper.instance.showShortRes(R.string.chat_game_not_open)
                mManager.notifyEntranceStatus(0)
                return@doOnCoroutine
            }

            // The order matters here. With a relationship, a click on the entrance goes on to
            // checkEntryConditions, while any other trigger only shows a toast, and neither path
            // calls notifyEntranceStatus.
            val hasRelationship = resp.hasRelationShip
            if (hasRelationship && isClickGameEntrance) {
                //已有CP
                EventReporter.reportChatGameRoomRelationCheck()
                //进入房间
                mManager.checkEntryConditions()
                return@doOnCoroutine
            }

            if (hasRelationship) {
                //不能重复支持
                ToastHelper.instance.showShortRes(R.string.you_can_only_support_one_person)
                return@doOnCoroutine
            }

            // For example, unlocked false with unlockRoundCount 3 and currentRoundCount 1 calls
            // showGameUnlockSchedule(3, 1) and then notifyEntranceStatus(2).
            val unlocked = resp.unlocked
            if (!unlocked) {//已完成支持次数未解锁
                val unlockCount = resp.unlockRoundCount
                val currentCount = resp.currentRoundCount
                //查看解锁进度
                mManager.showGameUnlockSchedule(unlockCount, currentCount)
                mManager.notifyEntranceStatus(2)
                return@doOnCoroutine
            }
            //展示游戏框
            mManager.inviteTargetUserToGame(resp.interaction)
            mManager.notifyEntranceStatus(1)
        }
    }

}
