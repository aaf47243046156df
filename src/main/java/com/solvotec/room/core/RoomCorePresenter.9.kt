package com.solvotec.room.core

import app.api.AppMemoryCache
import flow.ApiResult
import app.log.JsonHelper
import app.model.RoomTextMsg
import app.msglistener.MsgManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solvotec.commonbase.base.BasePresenterImp
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.type.RoomMsgType
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.asCoroutineDispatcher
import net.NetData

class RoomCorePresenter : BasePresenterImp<RoomCoreContract.RoomViewContract>(), RoomCoreContract.RoomPresenterContract {
    private val mSpeakingUidQueue = ConcurrentLinkedQueue<Int>()
    var mApplyIndex: Int? = null
    lateinit var mRoomInfo: RoomInfo
    override fun sendMsg(text: String, isAdvancedBarrage: Boolean?) {
        // Nothing is sent until mRoomInfo is set.
        if (!this::mRoomInfo.isInitialized) return
        // 高级弹幕
        if (isAdvancedBarrage != null) {
            AppMemoryCache.adjustBadgeCount(false)
            mView?.refreshFreeBarrageCount()
            doOnCoroutine(SendMsg(text, isAdvancedBarrage, this, null))
            return
        }
        // 神秘人身份发消息
        mRoomInfo.userInfo?.takeIf {
            it.hasMysteriousAccess
        }?.also { _ ->
            doOnCoroutine {
                val result = NetData.Room
                    .sendMysteriousRoomMsg(mRoomInfo.roomIdText, text)
                if (result is ApiResult.Failure) {
                    showToast(result.exception.message.orEmpty())
                }
            }
            return
        }

        //使用默认userInfo发消息
        val nickName = mRoomInfo.userInfo?.nickName ?: UserInfoManager.getIdentity()

        //构建发送实体
        var extraInfo = RoomMember(
            UserInfoManager.getIdentity(), nickName = nickName,
            headUrlValue = mRoomInfo.userInfo?.headUrlValue.orEmpty()
        )

        val country = mRoomInfo.userInfo?.country ?: UserInfoManager.getUserInfo()?.inCountry

        with(extraInfo) {
            inCountry = country
            isVip = mRoomInfo.userInfo?.vipLevel ?: UserInfoManager.getAccountStatus()
            nobleLevel = mRoomInfo.userInfo?.nobleLevel ?: 0
            // The copy sets useMysterious to true and leaves the room's own avatarBox unchanged.
            avatarBox = mRoomInfo.userInfo?.avatarBox?.copy(useMysterious = true)
            familyBadgeInfo = mRoomInfo.userInfo?.familyBadge
            medalsList = mRoomInfo.userInfo?.medalsListValue
        }

        val data = RoomTextMsg(text = text, extraInfo = extraInfo)
        val j = JsonObject()

        j.addProperty("type", RoomMsgType.Text.type)
        // The data is parsed back into a JSON tree so it nests as an object, not as an escaped
        // string.
        j.add("data", JsonParser.parseString(JsonHelper.toJson(data)))
        MsgManager.sendGroupCustomMsg(mRoomInfo.roomIdText, j.toString())
    }


    override fun toTargetRoom(roomId: String, source: String) {
        showLoading()
        doOnCoroutine(ToTargetRoomCoroutine(roomId, source, this, null))
    }

    override fun updateRoomMemberSpeaking(uid: Int, userSpeaking: Boolean) {
        // uid 为 0 时表示当前用户自己
        val targetUid = if (uid == 0) mRoomInfo.userInfo?.uid ?: 0 else uid

        mRoomInfo.userInfo?.let {
            if (targetUid == it.uid) {
                refreshActiveStatus(userSpeaking)
            }
        }
        mSpeakingUidQueue.offer(targetUid)
    }

    companion object {
        val roomCoreDispatcher by lazy {
            // SynchronousQueue holds no tasks, so each task with no idle thread free starts a new
            // one. Above the 4 core threads, idle ones end after 60 seconds.
            val executor = ThreadPoolExecutor(
                4, Int.MAX_VALUE,
                60L,
                TimeUnit.SECONDS,
                SynchronousQueue()
            )
            executor.asCoroutineDispatcher()
        }
    }


}
