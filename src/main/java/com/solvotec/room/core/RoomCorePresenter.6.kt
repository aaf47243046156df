package com.solvotec.room.core

import app.common.flow.ApiResult
import app.helper.AppScopeHelper
import app.helper.SpHelper
import app.im.GroupMessageListener
import app.im.NewMessageListener
import app.log.LogHelper
import app.log.ToastHelper
import app.msglistener.MsgListenerManager
import app.room.RoomCacheMsg
import app.room.gift4.RoomPropResHelper
import app.room.manage.RoomVoiceInteractPosEmoticonsHelper
import app.room.video.RoomHelper
import app.storage.UserAliasHelper
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.manage.ad.AdRefreshType
import com.solvotec.im.type.MsgType
import com.solvotec.room.core.RoomCoreContract.RoomPresenterContract
import com.solvotec.room.core.RoomCoreContract.RoomViewContract
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import message.model.CustomMsg
import netdata.NetData
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArraySet

class RoomCorePresenter : BasePresenterImp<RoomViewContract>(), RoomPresenterContract {

    companion object {
        private const val TAG = "RoomCorePresenter"

        /**
         * PUBLICATION mode lets several first callers each run the initializer at once; only the
         * first result is kept, so an extra executor may be created and then dropped.
         */
        val roomCoreDispatcher: CoroutineDispatcher by lazy(LazyThreadSafetyMode.PUBLICATION) {
            AppScopeHelper.createExecutor("RoomCore", 0, 2)
        }
    }

    private val mOfficialMsgListener = object : NewMessageListener {
        override fun onNewMsg(msg: CustomMsg) {
            val type = msg.typeValue
            // Only a noble level change forces a recount of free barrages; other official messages
            // are ignored.
            if (type == MsgType.NobleLevelChange.value) {
                checkFreeBarrageCount(force = true)
            }
        }
    }

    private var mOldRefreshRoomEventId: Long? = null

    private lateinit var mRoomInfo: RoomInfo
    private var mRoomRefreshJob: Job? = null
    private var mClosed: Boolean = false
    var mApplyIndex: Int? = null

    private var mRoomMsgListener: GroupMessageListener? = null

    private var mNetInteractIdSet = CopyOnWriteArraySet<String?>()
    private var mCacheMsgQueue = ConcurrentLinkedQueue<RoomCacheMsg>()

    private var mRefreshJoinRoomEventId: Long = 0
    private var mRefreshMemberEventId: Long = 0

    private fun refreshAd() {
        mView?.run {
            adManage?.fetchAdData(AdRefreshType.FORCE)
        }
    }

    private fun refreshJoinRoomData() {
        mRefreshJoinRoomEventId = System.currentTimeMillis()
    }

    private fun refreshMemberData() {
        mRefreshMemberEventId = System.currentTimeMillis()
    }

    private fun refreshMiniGames() {
        doOnCoroutine {
            NetData.Room.getMiniGameList()
        }
    }

    private fun refreshRoomConfig() {
        doOnCoroutine {
            NetData.Room.getRoomSetImg()
        }
    }

    /**
     * A null id keeps the previous value.
     */
    private fun updateOldRefreshEventId(refreshRoomEventId: Long?) {
        if (refreshRoomEventId == null) {
            return
        }
        LogHelper.logInfo(
            TAG,
            "updateOldRefreshEventId old $mOldRefreshRoomEventId new $refreshRoomEventId"
        )
        mOldRefreshRoomEventId = refreshRoomEventId
    }

    /**
     * Fills in member aliases, screen sharing and new interaction flags, then shows the room info.
     */
    private fun updateRoomInfo(
        roomInfo: RoomInfo?,
        newInteractIdSet: CopyOnWriteArraySet<String?>? = null
    ) {
        // Identities from both lists are collected first so aliases are fetched in one batch.
        val identityList = mutableListOf<String>()
        roomInfo?.videoInteractList?.forEach {
            identityList.add(it.identityValue)
        }
        roomInfo?.voiceInteractList?.forEach {
            it.avatarBox?.svgaFirst = true
            identityList.add(it.identityValue)
        }
        val aliasMap = UserAliasHelper.getAliases(identityList)

        roomInfo?.videoInteractList?.forEach {
            it.localAlias = aliasMap?.get(it.identityValue)
            it.isScreenSharing = it.identityValue == roomInfo.screenSharingIdentity
            LogHelper.logWarn("RoomCorePresenter", "roomMember.isScreenSharing ${it.isScreenSharing}")
        }
        val interactIdSet: MutableSet<String> = mutableSetOf<String>()
        roomInfo?.voiceInteractList?.forEach {
            interactIdSet.add(it.identityValue)
            it.localAlias = aliasMap?.get(it.identityValue)
            it.isScreenSharing = it.identityValue == roomInfo.screenSharingIdentity
            // Only identities in newInteractIdSet get the noble exhibit and speaking titles; with
            // a null set, no member gets them.
            if (newInteractIdSet?.contains(it.identityValue) == true) {
                it.showNobleExhibit = true
                it.showSpeakingTitles = true
            }
        }
        // Passes only the identities now on voice seats; this is empty when roomInfo or its voice
        // list is null.
        RoomVoiceInteractPosEmoticonsHelper.keepEmoticons(interactIdSet)
        interactIdSet.clear()
        // Cleared on every update, even when roomInfo is null, so identities added through
        // addToNetInteractSet only affect the next call that receives them.
        mNetInteractIdSet.clear()
        // A null roomInfo still resets the emoticon and interaction state above, but nothing is
        // shown.
        if (roomInfo == null) {
            return
        }
        roomInfo.refreshOwnerSpeakingFlag()
        mView?.showRoomInfo(roomInfo)
        checkMiniGameLoad(roomInfo.roomIdText, roomInfo.miniGameJoinConfig)
    }

    override fun addToNetInteractSet(identity: String?) {
        mNetInteractIdSet.add(identity)
    }

    override fun checkRedPacketResult(goodLuckToken: String?) {
        if (goodLuckToken.isNullOrEmpty()) {
            return
        }
        doOnCoroutine {
            showLoading()
            val redPacketRainResult = NetData.Room.getRainResult(goodLuckToken)
            // Loading is hidden before the result is checked, so both branches end with it hidden.
            hidLoading()

            if (redPacketRainResult is ApiResult.Failure) {
                showToast(redPacketRainResult.throwable.message)
                return@doOnCoroutine
            }
            // Reaching here means the result was not a Failure, so the cast assumes Success is the
            // only other case.
            val rainResult = (redPacketRainResult as ApiResult.Success).data
            // The token is stored as the rain id so the result dialog refers to the same rain.
            rainResult.rainId = goodLuckToken
            mView?.redPacketRainManage?.showRedPacketRainResultDialog(rainResult)
        }
    }

    override fun closeRoom() {
        // mRoomInfo is lateinit, so calling closeRoom before it is assigned throws
        // UninitializedPropertyAccessException.
        LogHelper.logInfo(TAG, "closeRoom mRoomInfo ${mRoomInfo.roomIdText} closed $mClosed")
        // The mClosed guard makes repeated calls, such as a close followed by detachView, do
        // nothing.
        if (mClosed) {
            return
        }
        mClosed = true
        MsgListenerManager.removeSendListener(mMsgSenderListener)
        RoomPropResHelper.clearDownloadCallbacks()
        MsgListenerManager.removeOfficialMsgListener(mOfficialMsgListener)
        mRoomMsgListener?.run {
            MsgListenerManager.removeAVChatRoomListener(this)
        }
        mRoomRefreshJob?.cancel()
        mRoomRefreshJob = null
        mCacheMsgQueue.clear()
    }

    fun closeScreenShare(roomId: String?) {
        if (roomId.isNullOrEmpty()) {
            return
        }
        val token = RoomHelper.getScreenShareToken()
        if (token.isNullOrEmpty()) {
            return
        }
        doOnCoroutine {
            NetData.Room.closeScreenShare(roomId, token)
        }
    }

    override fun detachView() {
        LogHelper.logInfo(TAG, "detachView")
        // Listeners are removed and the refresh job is cancelled before the base class detaches
        // the view.
        closeRoom()
        super.detachView()
    }

    override fun followOwner(ownerId: String?) {
        if (ownerId.isNullOrEmpty()) {
            return
        }
        doOnCoroutine {
            val result = NetData.User.followUser(ownerId)
            if (result is ApiResult.Success) {
                mView?.followOwnerSuccess(ownerId)
            }
        }
    }

    override fun getDiscountPackageData() {
        // In teen mode the discount package is never requested.
        if (SpHelper.isTeenMode) return
        doOnCoroutine {
            NetData.Vip.getDiscountPackage()
        }
    }

    override fun getFaceIdAuthInfo() {
        doOnCoroutine {
            showLoading()
            val result = NetData.User.getRealnameFaceRecognition()
            hidLoading()
            if (result is ApiResult.Failure) {
                ToastHelper.showShort(result.throwable.message)
                return@doOnCoroutine
            }
            val faceIdAuthInfo = (result as ApiResult.Success).data
            val url = faceIdAuthInfo.urlValue
            // A null or empty URL skips navigation without showing any message.
            if (!url.isNullOrEmpty()) {
                mView?.toFaceIdAuth(url)
            }
        }
    }

}
