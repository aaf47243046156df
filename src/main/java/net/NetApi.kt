package net

import app.api.ApiNames
import app.common.flow.ApiResult
import app.model.AliTokenConfigInfo
import app.model.CaldeRiaConveneNetInfo
import app.model.InteractingRoomData
import app.model.RoomAnnouncementData
import app.model.RealNameStatus
import app.model.RedPacketRainList
import app.model.SelfHomepageInfoV2
import app.model2.VisitorInfo
import app.model.RoomHistoryMsgData
import app.model.RoomNewJoinMemberData
import app.model.RoomSnapShot
import app.model.RoomVoiceChangerList
import com.solvotec.commonbase.dao.resp.RedPacketRainDetail
import com.solvotec.commonbase.dao.resp.RoomData
import app.model.BlackListData
import app.model.ClientConfigData
import app.model.FirstChargeRecordInfo
import app.model.GroupInfo
import app.model.GroupNoticeInfo
import app.model.GroupRoomList
import app.model.LanguageListResponse
import app.model.TabResponse
import com.solvotec.commonbase.dao.resp.MoreSettingConfigData
import app.model.LoginResult
import app.model.RoomConfigInfo
import app.model.UserAliasesData
import app.model2.PhotoInfo
import app.model2.SignInfo
import java.io.File
import netdata.uploadFileCall
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import com.solvotec.commonbase.dao.resp.RegionCodeBean
import com.solvotec.commonbase.net.response.AppVersionInfo

/**
 * The server calls by the names the screens use. Each one posts its service and interface name
 * (kept in ApiNames) through NetData.request, the path every call takes.
 */
open class NetApi {

    val Config get() = ConfigRequests
    val Config2 get() = ConfigRequests
    val Chat get() = ChatRequests
    val Sms get() = SmsRequests
    val Charge get() = ChargeRequests
    val Room get() = RoomRequests
    val User get() = UserRequests
    val Group2 get() = GroupRequests
    val Admin get() = AdminRequests
    val Call get() = CallRequests
    val ChatCall get() = ChatCallRequests
    val Moment get() = MomentRequests
    val Relationship get() = RelationshipRequests
    val ReportApi get() = ReportRequests
    val UserApi get() = UserApiRequests
    val LoveManor get() = LoveManorRequests

    suspend fun login(params: Map<String, Any?>): ApiResult<LoginResult> =
        NetData.request(ApiNames.ServiceNames.user, ApiNames.UserApi.login, params)

    suspend fun getBlackList(): ApiResult<BlackListData> =
        NetData.request(ApiNames.ServiceNames.user, ApiNames.UserApi.blackList)

    private suspend inline fun <reified D> user(name: String, vararg params: Pair<String, Any?>): ApiResult<D> =
        NetData.request(ApiNames.ServiceNames.user, name, mapOf(*params))

    suspend fun updateInfo(params: Map<String, Any?>): ApiResult<Any?> =
        NetData.request(ApiNames.ServiceNames.user, ApiNames.UserApi.updateInfo, params)

    suspend fun setLearnLanguages(languages: List<Any?>): ApiResult<Any?> =
        user(ApiNames.UserApi.setLearnLanguage, "languages" to languages)

    suspend fun setSkilledLanguages(languages: List<Any?>): ApiResult<Any?> =
        user(ApiNames.UserApi.setSkilledLanguage, "languages" to languages)

    suspend fun refreshToken(): ApiResult<Any?> = user(ApiNames.UserApi.refreshToken)

    suspend fun sendHeartbeat(enabled: Any?): ApiResult<Any?> = user(ApiNames.UserApi.heart, "enabled" to enabled)

    suspend fun saveLocation(latitude: Any?, longitude: Any?): ApiResult<Any?> =
        user(ApiNames.UserApi.justSaveLocation, "latitude" to latitude, "longitude" to longitude)

    suspend fun setStickerCount(count: Any?): ApiResult<Any?> =
        NetData.request(ApiNames.ServiceNames.unifyEntry, ApiNames.StickerApi.setCount, mapOf("count" to count))

    suspend fun noticeRead(groupId: Any?): ApiResult<Any?> =
        NetData.request(ApiNames.ServiceNames.group, ApiNames.GroupApi.noticeRead, mapOf("group_id" to groupId))

    /**
     * Trades a file's md5 for the key its upload is filed under.
     */
    suspend fun checkFileMd5(md5: String): ApiResult<String> = NetData.describe().let { NetData.safeCallUploadKey(it, md5, it) }

    /**
     * Uploads a picture under the key from checkFileMd5, with its size.
     */
    suspend fun uploadPicture(key: String, file: File, width: Int, height: Int): ApiResult<PhotoInfo> {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("key", key)
            .addFormDataPart("width", width.toString())
            .addFormDataPart("height", height.toString())
            .addFormDataPart("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
            .build()
        return uploadFileCall(NetData.describe(), body, file.name)
    }
}

object ConfigRequests {
    private const val SERVICE = ApiNames.ServiceNames.config

    suspend fun getCountryCode(): ApiResult<RegionCodeBean> =
        NetData.request(SERVICE, ApiNames.ConfigApi.countryCode)

    suspend fun getAppConfig(): ApiResult<app.model.AppConfig> =
        NetData.request(SERVICE, ApiNames.ConfigApi.appConfig)

    suspend fun getClientConfig(key: String): ApiResult<ClientConfigData> =
        NetData.request(SERVICE, ApiNames.ConfigApi.clientConfig, mapOf("key" to key))

    suspend fun getAliAppToken(): ApiResult<AliTokenConfigInfo> =
        NetData.request(SERVICE, ApiNames.ConfigApi.aliAppToken)

    suspend fun getAppVersion(): ApiResult<AppVersionInfo> =
        NetData.request(SERVICE, ApiNames.ConfigApi.getAppVersion)

    suspend fun getLanguage(): ApiResult<LanguageListResponse> = NetData.request(SERVICE, ApiNames.ConfigApi.language)

    suspend fun getClientDefaultTab(): ApiResult<TabResponse> = NetData.request(SERVICE, ApiNames.ConfigApi.getClientDefaultTab)

    suspend fun getMoreSettingConfig(): ApiResult<MoreSettingConfigData> = NetData.request(SERVICE, ApiNames.ConfigApi.moreUrl)

    suspend fun updatePushStatus(opened: Any?): ApiResult<Any?> =
        serviceCall(SERVICE, ApiNames.ConfigApi.pushStatus, "opened" to opened)

    suspend fun getSplashList(): ApiResult<Any?> = NetData.request(SERVICE, ApiNames.ConfigApi.listSplash)

    suspend fun getAdvertiseList(scene: Any?): ApiResult<Any?> =
        serviceCall(SERVICE, ApiNames.ConfigApi.advertiseList, "scene" to scene)
}

object GroupRequests {
    private const val S = ApiNames.ServiceNames.group
    private val A = ApiNames.GroupApi

    suspend fun getGroupInfo(groupId: Any?): ApiResult<GroupInfo> = serviceCall(S, A.info, "group_id" to groupId)
    suspend fun getNoticeInfo(groupId: Any?): ApiResult<GroupNoticeInfo> = serviceCall(S, A.getNoticeInfo, "group_id" to groupId)
    suspend fun getRoomList(groupId: Any?): ApiResult<GroupRoomList> = serviceCall(S, A.groupRoomList, "group_id" to groupId)
    suspend fun quitGroup(groupId: Any?): ApiResult<Any?> = serviceCall(S, A.quit, "group_id" to groupId)
    suspend fun setCreateRoomPermission(groupId: Any?, permission: Any?): ApiResult<Any?> =
        serviceCall(S, A.setCreateRoomPermission, "group_id" to groupId, "permission" to permission)
    suspend fun batchGroupInfo(groupIds: Any?): ApiResult<Any?> = serviceCall(S, A.batchGroupInfo, "group_ids" to groupIds)
}

object ChatRequests {
    private const val SERVICE = ApiNames.ServiceNames.im

    suspend fun getUserSig(): ApiResult<SignInfo> = NetData.request(SERVICE, ApiNames.ImApi.getUserSig)

    suspend fun getTempSig(): ApiResult<SignInfo> = NetData.request(SERVICE, ApiNames.ImApi.getTempSig)

    suspend fun createPrivateGameRoom(userId: Any?): ApiResult<Any?> = serviceCall(SERVICE, ApiNames.ImApi.createPrivateRoom, "user_id" to userId)
    suspend fun getGameRoomInfo(userId: Any?): ApiResult<Any?> = serviceCall(SERVICE, ApiNames.ImApi.ctcGameRoomInfo, "user_id" to userId)
    suspend fun greetRelation(id: Any?): ApiResult<Any?> = serviceCall(SERVICE, ApiNames.ImApi.relationGuideGreet, "id" to id)
    suspend fun sayHello(convId: Any?): ApiResult<Any?> = serviceCall(SERVICE, ApiNames.ImApi.translateHello, "conv_id" to convId)
    suspend fun sendClient(): ApiResult<Any?> = serviceCall(SERVICE, ApiNames.ImApi.clientSend)
    suspend fun leaveRoom(roomId: Any?): ApiResult<Any?> = serviceCall(SERVICE, ApiNames.ImApi.privateChatReject, "room_id" to roomId)
    suspend fun getRoomUserCallDetail(callId: Any?): ApiResult<Any?> =
        serviceCall(SERVICE, ApiNames.ImApi.privateChatRoomUserCallDetail, "call_id" to callId)
}

object SmsRequests {
    suspend fun sendCode(mobile: String? = null, areaCode: String? = null, flag: Int): ApiResult<Any?> =
        NetData.request(
            ApiNames.ServiceNames.sms, ApiNames.SmsApi.sendCode,
            mapOf("mobile" to mobile, "area_code" to areaCode, "flag" to flag)
        )
}

object ChargeRequests {
    suspend fun getFirstChargeRecord(): ApiResult<FirstChargeRecordInfo> =
        NetData.request(ApiNames.ServiceNames.unifyEntry, ApiNames.WalletPropApi.isFirst)
}

object RoomRequests {
    private const val SERVICE = ApiNames.ServiceNames.roomV2
    private val A = ApiNames.RoomApi

    private suspend inline fun <reified D> call(name: String, vararg params: Pair<String, Any?>): ApiResult<D> =
        NetData.request(SERVICE, name, mapOf(*params))

    suspend fun getRoomConfig(): ApiResult<RoomConfigInfo> = call(A.config)
    suspend fun getRoomData(roomId: Any?, join: Any? = true, password: Any? = ""): ApiResult<RoomData> =
        call(A.joinRoom, "room_id" to roomId, "join" to join, "password" to password)
    suspend fun getRoomDetail(roomId: Any?, join: Any? = false): ApiResult<RoomData> =
        call(A.roomDetail, "room_id" to roomId, "join" to join)
    suspend fun batchGetRoomInfo(roomIds: List<String>): ApiResult<Any?> = call(A.batchGetRoomInfo, "room_ids" to roomIds)
    suspend fun leaveRoom(roomId: Any?): ApiResult<Any?> = call(A.leaveRoom, "room_id" to roomId)
    suspend fun dismissRoom(roomId: Any?): ApiResult<Any?> = call(A.dismissRoom, "room_id" to roomId)
    suspend fun checkExistRoom(): ApiResult<Any?> = call(A.existRoom)
    suspend fun createRoom(req: Any?): ApiResult<Any?> = call(A.createRoom, "req" to req)
    suspend fun applyInteract(roomId: Any?, isApply: Any?, flag: Any?, applyIndex: Any? = null): ApiResult<Any?> =
        call(A.applyInteract, "room_id" to roomId, "is_apply" to isApply, "flag" to flag, "apply_index" to applyIndex)
    suspend fun agreeInteract(roomId: Any?, identityValue: Any?): ApiResult<Any?> =
        call(A.agreeInteract, "room_id" to roomId, "identity" to identityValue)
    suspend fun confirmInteract(roomId: Any?, agree: Any?, microPermission: Any?, applyIndex: Any?): ApiResult<Any?> =
        call(A.confirmInteract, "room_id" to roomId, "agree" to agree, "micro_permission" to microPermission, "apply_index" to applyIndex)
    suspend fun inviteInteract(roomId: Any?, identityValue: Any?): ApiResult<Any?> =
        call(A.inviteInteract, "room_id" to roomId, "identity" to identityValue)
    suspend fun endInteract(roomId: Any?, identityValue: Any?): ApiResult<Any?> =
        call(A.endInteract, "room_id" to roomId, "identity" to identityValue)
    suspend fun pauseInteract(roomId: Any?, close: Any?): ApiResult<Any?> =
        call(A.pauseInteract, "room_id" to roomId, "close" to close)
    suspend fun kickOut(roomId: Any?, identityValue: Any?): ApiResult<Any?> =
        call(A.kickOut, "room_id" to roomId, "identity" to identityValue)
    suspend fun setHost(roomId: Any?, identity: Any?, isHost: Any?): ApiResult<Any?> =
        call(A.setHost, "room_id" to roomId, "identity" to identity, "is_host" to isHost)
    suspend fun bindMikeOrCamera(roomId: Any?, identity: Any?, isCamera: Any?, bind: Any?): ApiResult<Any?> =
        call(A.bindMikeOrCamera, "room_id" to roomId, "identity" to identity, "is_camera" to isCamera, "bind" to bind)
    suspend fun changeSeat(seat: Any?, roomId: Any?): ApiResult<Any?> = call(A.changeNum, "num" to seat, "room_id" to roomId)
    suspend fun setRoomPermission(roomId: Any?, permission: Any?): ApiResult<Any?> =
        call(A.setPermission, "room_id" to roomId, "permission" to permission)
    suspend fun attachGroup(roomId: Any?, groupId: Any?): ApiResult<Any?> =
        call(A.attachGroup, "room_id" to roomId, "group_id" to groupId)
    suspend fun detachGroup(roomId: Any?): ApiResult<Any?> = call(A.detachGroup, "room_id" to roomId)
    suspend fun applyScreenShare(roomId: Any?, isVideoAndAudio: Any?): ApiResult<Any?> =
        call(A.applyScreenShare, "room_id" to roomId, "video_and_audio" to isVideoAndAudio)
    suspend fun setScreenShareStatus(roomId: Any?, token: Any?, close: Any?): ApiResult<Any?> =
        call(A.screenShareStatus, "room_id" to roomId, "token" to token, "close" to close)
    suspend fun stopScreenShare(roomId: Any?): ApiResult<Any?> = call(A.stopScreenShare, "room_id" to roomId)
    suspend fun closeScreenShare(roomId: Any?, token: Any?): ApiResult<Any?> =
        call(A.stopScreenShare, "room_id" to roomId, "token" to token)
    suspend fun launchMicEmoji(roomId: Any?, id: Any?): ApiResult<Any?> = call(A.launchMicEmoji, "room_id" to roomId, "id" to id)
    suspend fun selectVoiceChanger(roomId: Any?, voiceId: Any?, enable: Any?): ApiResult<Any?> =
        call(A.voiceChangerSelect, "room_id" to roomId, "voice_id" to voiceId, "enable" to enable)
    suspend fun getVoiceChangerList(): ApiResult<RoomVoiceChangerList> = call(A.voiceChangerList)
    suspend fun respondRoomPk(roomId: Any?, isAccept: Any?): ApiResult<Any?> =
        call(A.pkResponse, "room_id" to roomId, "accept" to isAccept)
    suspend fun endPk(): ApiResult<Any?> = call(A.pkEnd)
    suspend fun restartPk(): ApiResult<Any?> = call(A.pkRestart)
    suspend fun applySing(): ApiResult<Any?> = call(A.applySing)
    suspend fun endSing(): ApiResult<Any?> = call(A.endSing)
    suspend fun removeSinger(userId: Any?): ApiResult<Any?> = call(A.removeSinger, "user_id" to userId)
    suspend fun getTopSinger(userId: Any?): ApiResult<Any?> = call(A.topSinger, "user_id" to userId)
    suspend fun loadGame(gameId: Any?, roomId: Any?): ApiResult<Any?> = call(A.loadGame, "game_id" to gameId, "room_id" to roomId)
    suspend fun notifyLoadSucceed(roomId: Any?, gameType: Any?): ApiResult<Any?> =
        call(A.loadSucceed, "room_id" to roomId, "game_type" to gameType)
    suspend fun setInterestTag(tagId: Any?): ApiResult<Any?> = call(A.setInterestTag, "tag_id" to tagId)
    suspend fun showMysteryMan(roomId: Any?): ApiResult<Any?> = call(A.mysteryShow, "room_id" to roomId)
    suspend fun summon(roomId: Any?): ApiResult<Any?> = call(A.summon, "room_id" to roomId)
    suspend fun summonPrivateInvite(roomId: Any?, identity: Any?): ApiResult<Any?> =
        call(A.summonPrivateInvite, "room_id" to roomId, "identity" to identity)
    suspend fun getSummonInfo(roomId: Any?): ApiResult<CaldeRiaConveneNetInfo> = call(A.summonInfo, "room_id" to roomId)
    suspend fun joinRain(rainId: Any?): ApiResult<Any?> = call(A.rainJoin, "rain_id" to rainId)
    suspend fun getRainInfo(rainId: Any?): ApiResult<RedPacketRainDetail> = call(A.rainInfo, "rain_id" to rainId)
    suspend fun getRoomAnnouncement(): ApiResult<RoomAnnouncementData?> = call(A.roomAnnouncementGet)
    suspend fun getRoomMemberList(roomId: Any?): ApiResult<RoomNewJoinMemberData> = call(A.memberListV2, "room_id" to roomId)
    suspend fun getInteractingRoom(userId: Any?): ApiResult<InteractingRoomData> = call(A.interactingRoom, "user_id" to userId)
    suspend fun getRoomSnapshot(roomId: Any?): ApiResult<RoomSnapShot> = call(A.roomSnapShot, "room_id" to roomId)
    suspend fun getRoomHistoryMsg(roomId: Any?): ApiResult<RoomHistoryMsgData> = call(A.historyMsg, "room_id" to roomId)
    suspend fun getInteractRoomPopup(): ApiResult<Any?> = call(A.interactRoomPopup)
    suspend fun getRoomTags(): ApiResult<Any?> = call(A.roomTag)
}

object UserRequests {
    private const val SERVICE = ApiNames.ServiceNames.user
    private val A = ApiNames.UserApi

    private suspend inline fun <reified D> call(name: String, vararg params: Pair<String, Any?>): ApiResult<D> =
        NetData.request(SERVICE, name, mapOf(*params))

    suspend fun getAliases(): ApiResult<UserAliasesData> = call(A.aliases)
    suspend fun saveAlias(userId: Any?, alias: Any?): ApiResult<Any?> = call(A.saveAlias, "identity" to userId, "alias" to alias)
    suspend fun deleteAlias(userId: Any?): ApiResult<Any?> = call(A.deleteAlias, "identity" to userId)
    suspend fun getUserInfo(identity: Any?): ApiResult<VisitorInfo> = call(A.userGetInfoV4, "identity" to identity)
    suspend fun getMyPanel(): ApiResult<SelfHomepageInfoV2> = call(A.myPanelV4)
    suspend fun follow(followId: Any?, flag: Any?, source: Any?): ApiResult<Any?> =
        call(A.follow, "identity" to followId, "follow" to flag, "source" to source)
    suspend fun followUser(identity: Any?): ApiResult<Any?> = call(A.follow, "identity" to identity, "follow" to true)
    suspend fun blockUser(identity: Any?, isBlock: Any?): ApiResult<Any?> =
        call(A.black, "identity" to identity, "is_black" to isBlock)
    suspend fun addBlacklist(friendId: Any?, isBlock: Any?): ApiResult<Any?> =
        call(A.black, "identity" to friendId, "is_black" to isBlock)
    suspend fun recordVisit(userId: Any?, type: Any?): ApiResult<Any?> = call(A.visit, "identity" to userId, "type" to type)
    suspend fun clearUserInfo(type: Any?): ApiResult<Any?> = call(A.clearUserInfo, "type" to type)
    suspend fun deleteAccount(reason: Any?): ApiResult<Any?> = call(A.deleteAccount, "reason" to reason)
    suspend fun deleteHeadByHistory(id: Any?): ApiResult<Any?> = call(A.deleteHeadByHistory, "id" to id)
    suspend fun updateHeadByHistory(avatar: Any?): ApiResult<Any?> = call(A.updateHeadByHistory, "avatar" to avatar)
    suspend fun setHideStatus(hidden: Any?): ApiResult<Any?> = call(A.setHide, "hide" to hidden)
    suspend fun setLearnLanguage(languages: Any?): ApiResult<Any?> = call(A.setLearnLanguage, "languages" to languages)
    suspend fun setTranslateLanguage(langId: Any?): ApiResult<Any?> = call(A.setTranslateLanguage, "lang_id" to langId)
    suspend fun setPreventHarass(open: Any?, directMessage: Any?, moment: Any?): ApiResult<Any?> =
        call(A.setPreventHarass, "open" to open, "direct_message" to directMessage, "moment" to moment)
    suspend fun unbindMobile(code: Any?): ApiResult<Any?> = call(A.unbindMobile, "code" to code)
    suspend fun unbindThirdAccount(accountType: Any?): ApiResult<Any?> = call(A.unBindThirdAccount, "type" to accountType)
    suspend fun bindThirdAccount(type: Any?, userToken: Any?, userId: Any?): ApiResult<Any?> =
        call(A.bindThirdAccount, "type" to type, "token" to userToken, "user_id" to userId)
    suspend fun bindMobile(areaCode: Any?, mobile: Any?, code: Any?, token: Any?): ApiResult<Any?> =
        call(A.bindMobileV2, "area_code" to areaCode, "mobile" to mobile, "verification_code" to code, "token" to token)
    suspend fun updateDarkColor(dark: Any?): ApiResult<Any?> = call(A.updateDarkColor, "dark" to dark)
    suspend fun getRealnameStatus(): ApiResult<RealNameStatus> = call(A.realnameStatus)
    suspend fun getTranslateLanguage(): ApiResult<Any?> = call(A.translateLanguage)
    suspend fun getBindTipSuccess(): ApiResult<Any?> = call(A.bindTipSuccess)

    // Takes the server's block list as the one the app checks.
    suspend fun callInitBlackList() {
        NetData.getBlackList().onSuccess { app.helper.BlackListHelper.setBlackList(it.list) }
    }
}

// Shared by the request objects below: one call to a service's interface with named params.
internal suspend inline fun <reified D> serviceCall(
    service: String, name: String, vararg params: Pair<String, Any?>
): ApiResult<D> = NetData.request(service, name, mapOf(*params))

object AdminRequests {
    private const val S = ApiNames.ServiceNames.unifyEntry
    private val A = ApiNames.AdminApi

    suspend fun banAccount(userId: Any?, content: Any?, day: Any?, sendAlert: Any?): ApiResult<Any?> =
        serviceCall(S, A.banAccount, "user_id" to userId, "content" to content, "day" to day, "send_alert" to sendAlert)
    suspend fun forbidEnterRoom(userId: Any?, content: Any?, day: Any?): ApiResult<Any?> =
        serviceCall(S, A.forbidEnterRoom, "user_id" to userId, "content" to content, "day" to day)
    suspend fun forbidSayHi(userId: Any?, content: Any?, day: Any?): ApiResult<Any?> =
        serviceCall(S, A.forbidSayHi, "user_id" to userId, "content" to content, "day" to day)
    suspend fun clearRoomHeat(roomId: Any?, content: Any?): ApiResult<Any?> =
        serviceCall(S, A.clearRoomHeat, "room_id" to roomId, "content" to content)
    suspend fun closeRoom(roomId: Any?, content: Any?): ApiResult<Any?> =
        serviceCall(S, A.closeRoom, "room_id" to roomId, "content" to content)
    suspend fun resetRoomAnnouncement(roomId: Any?, content: Any?): ApiResult<Any?> =
        serviceCall(S, A.resetRoomAnnouncement, "room_id" to roomId, "content" to content)
    suspend fun resetRoomTopic(roomId: Any?, content: Any?): ApiResult<Any?> =
        serviceCall(S, A.resetRoomTopic, "room_id" to roomId, "content" to content)
    suspend fun sendRoomAlarm(roomId: Any?, text: Any?, notAll: Any?): ApiResult<Any?> =
        serviceCall(S, A.roomAlarm, "room_id" to roomId, "text" to text, "not_all" to notAll)
    suspend fun setRoomPermission(roomId: Any?, content: Any?, isFans: Any?): ApiResult<Any?> =
        serviceCall(S, A.setRoomPermission, "room_id" to roomId, "content" to content, "is_fans" to isFans)
    suspend fun deleteMoment(id: Any?, isDelete: Any?, reason: Any?): ApiResult<Any?> =
        serviceCall(S, A.adminDeleteMoment, "id" to id, "is_delete" to isDelete, "reason" to reason)
    suspend fun deleteComment(id: Any?, isDelete: Any?, reason: Any?): ApiResult<Any?> =
        serviceCall(S, A.adminDeleteComment, "id" to id, "is_delete" to isDelete, "reason" to reason)
    suspend fun triggerRain(roomId: Any?, ownerId: Any?, rainId: Any?): ApiResult<Any?> =
        serviceCall(S, A.rainTrigger, "room_id" to roomId, "owner_id" to ownerId, "rain_id" to rainId)
    suspend fun getRains(): ApiResult<RedPacketRainList?> = serviceCall(S, A.rains)
}

object CallRequests {
    private const val S = ApiNames.ServiceNames.unifyEntry
    private val A = ApiNames.VideoRoomApi

    suspend fun answerCall(roomId: Any?, accept: Any?): ApiResult<Any?> = serviceCall(S, A.answer, "room_id" to roomId, "accept" to accept)
    suspend fun appraiseCall(callId: Any?, grade: Any?): ApiResult<Any?> = serviceCall(S, A.appraise, "room_id" to callId, "grade" to grade)
    suspend fun cancelMatch(): ApiResult<Any?> = serviceCall(S, A.cancelMatch)
    suspend fun endCall(roomId: Any?): ApiResult<Any?> = serviceCall(S, A.end, "room_id" to roomId)
    suspend fun joinCall(roomId: Any?): ApiResult<Any?> = serviceCall(S, A.joinRoom, "room_id" to roomId)
    suspend fun setCallingSwitch(receive: Any?): ApiResult<Any?> = serviceCall(S, A.callingSwitch, "receive" to receive)
    suspend fun getCallDetail(roomId: Any?): ApiResult<Any?> = serviceCall(S, A.detail, "room_id" to roomId)
    suspend fun createCallByChat(targetUserId: Any?): ApiResult<Any?> = serviceCall(S, A.createByChat, "target_id" to targetUserId)
}

object ChatCallRequests {
    private const val S = ApiNames.ServiceNames.unifyEntry
    private val A = ApiNames.PrivateChatApi

    suspend fun notUseVideoRequest(roomId: Any?): ApiResult<Any?> = serviceCall(S, A.endTransitionToAudio, "room_id" to roomId)
    suspend fun useSelfDurationRequest(roomId: Any?): ApiResult<Any?> = serviceCall(S, A.endTransitionToContinue, "room_id" to roomId)
}

object MomentRequests {
    private const val S = ApiNames.ServiceNames.moment
    private val A = ApiNames.MomentApi

    suspend fun deleteMoment(momentId: Any?): ApiResult<Any?> = serviceCall(S, A.deleteMoment, "moment_id" to momentId)
    suspend fun deleteLoveMoment(momentId: Any?): ApiResult<Any?> = serviceCall(S, A.loveMomentDelete, "moment_id" to momentId)
    suspend fun deleteComment(commentId: Any?): ApiResult<Any?> = serviceCall(S, A.deleteComment, "comment_id" to commentId)
    suspend fun likeContent(id: Any?, like: Any?): ApiResult<Any?> = serviceCall(S, A.contentLike, "id" to id, "like" to like)
}

object RelationshipRequests {
    private const val S = ApiNames.ServiceNames.unifyEntry
    private val A = ApiNames.RelationshipApi

    suspend fun confirmEnd(userRelationId: Any?): ApiResult<Any?> = serviceCall(S, A.endConfirm, "id" to userRelationId)
    suspend fun endRelation(userRelationId: Any?, isApply: Any?): ApiResult<Any?> =
        serviceCall(S, A.end, "id" to userRelationId, "is_apply" to isApply)
    suspend fun unlockSlot(): ApiResult<Any?> = serviceCall(S, A.unlockSlot)
}

object ReportRequests {
    private const val S = ApiNames.ServiceNames.report

    suspend fun report(targetId: Any?, type: Any?, reasonId: Any?, remark: Any?): ApiResult<Any?> =
        serviceCall(S, ApiNames.ReportApi.report, "target_id" to targetId, "type" to type, "reason_id" to reasonId, "remark" to remark)
}

object UserApiRequests {
    suspend fun blockUser(identity: Any?, isBlock: Any?): ApiResult<Any?> = UserRequests.blockUser(identity, isBlock)
    suspend fun setNoticeConfig(status: Any?, config: Any?): ApiResult<Any?> =
        serviceCall(ApiNames.ServiceNames.user, ApiNames.UserApi.setNoticeConfig, "status" to status, "config" to config)
}

object LoveManorRequests {
    suspend fun getInviteWaitTime(): ApiResult<Any?> = serviceCall(ApiNames.ServiceNames.unifyEntry, ApiNames.LoveManorApi.inviteWaitTime)
}
