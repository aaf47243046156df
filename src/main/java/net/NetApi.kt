/*
 * Turns the calls the screens make into a service name, an interface name from ApiNames and a
 * params map, and sends each one through NetData.request. Most calls pass the reply type D through
 * inline reified helpers (user, group, wallet, the objects' call, and the file-level serviceCall),
 * so each method's declared return type decides how the reply is read. NetApi is an open class
 * whose capitalised properties lead to stateless request objects grouped by service, and several
 * of those names lead to the same object. Uploads are the exception: they build an OkHttp
 * multipart form and go through uploadFileCall with a fresh id from describe().
 */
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
import app.model.RoomMiniGameInfo
import app.model.ReportScreenShareResult
import app.model.AcquaintanceList
import app.model.FamilyPlayInfo
import app.model.RoomListDataV2
import app.model.OperationAdData
import app.model.InteractRoomRecommendInfo
import app.model.OperateDialogConfig
import com.solvotec.commonbase.dao.resp.CallInfo
import app.model.CallMatchData
import app.model.GreetStatisticsInfo
import app.model.MyDressList
import app.model.AdminOperateOptionData
import app.model.AdminOperateShortcutsData
import app.model.CallFinishData
import app.model.CallMatchInfo
import app.model.ConvUserList
import app.model.GroupConvExtData
import app.model.HobbiesResponse
import app.model.LoveManorInviteStatusData
import app.model.LoveManorMomentTemplateData
import app.model.MutualFollowsInfo
import app.model.PushNotificationInfo
import app.model.RewardAdGrantResult
import app.model.VoteOptionsResponse
import com.solvotec.commonbase.entity.RegionData
import app.model.AliPayOrderData
import app.model.DiscountPackageEntrance
import app.model.LotteryStatusData
import app.model.VipChargeInfo
import app.model.VipPrivilegeTableInfo
import app.model.WxPayParams
import com.solvotec.commonbase.dao.resp.DiscountPackageData
import com.solvotec.commonbase.dao.resp.ChatCallData
import app.model.RejectCallInfo
import app.model.CallInviteDetailInfo
import app.model.TextInfo
import com.solvotec.commonbase.type.TranslateType
import app.model.AllBuiltRelationData
import app.model.HomepageMomentListData
import app.model.MomentData
import app.model.MomentListResponse
import app.model.RelationCheckInviteResult
import app.model.RelationInfoData
import app.model.RelationShipRankingInfo
import app.model.RelationshipDesc
import app.model.RelationshipList
import app.model2.CommentPage
import app.model2.CountInfo
import app.model2.IdHolder
import app.model2.MomentPage
import app.model.CountResponse
import app.model.NoblePrivilegeDetail
import app.model.RoomGiftSendResult
import app.model.UserRankingEntranceData
import app.model2.GroupApplyInfo
import app.model2.MemberPage
import com.solvotec.commonbase.dao.resp.NobleDescData
import com.solvotec.commonbase.dao.resp.NobleInfo
import netdata.netCostReportCall
import app.model.OnlineStatusResponse
import app.model.FamilyInviteStatus
import app.model.GroupDetailResponse
import app.model.ShareInfo
import app.model.StatusResponse
import app.model2.ApplyPage
import app.model2.GroupMembers
import app.model.AlipayUserCertifyLink
import app.model.AlipayUserCertifyResult
import app.model.BindPaypalResult
import app.model.SubmitYeeBeanResult
import app.model.WalletBalance
import app.model.WithdrawFunctionStatus
import app.model.WithdrawRecordData
import app.model.YeeBeanRateTip
import app.model.YeeCoinChargeProducts
import app.model.YeeCoinOder
import com.solvotec.commonbase.dao.resp.ConfirmWithdrawInfoResult
import com.solvotec.commonbase.dao.resp.WithdrawSummary
import app.model.CreateRoomRealNameCheck
import app.model.MemberResponse
import app.model.MiniGameList
import app.model.PropUseResult
import app.model.RandomJoinRoomInfo
import app.model.RedPacketRainOpenResult
import app.model.RedPacketRainResult
import app.model.RoomInteractPostEmoticonsData
import app.model.RoomKaraokeQueueData
import app.model.RoomMysticCuriousNumInfo
import app.model.RoomRandomTopicInfo
import app.model.RoomRankingList
import app.model.RoomScreenShareInfo
import app.model.RoomStatsResponse
import app.model.RoomTopicData
import app.model.RoomTypeWithTagInfo
import app.model.SelfRedPacketRainResult
import app.model.SupportBindGroupData
import com.solvotec.commonbase.dao.resp.PropsInfo
import com.solvotec.commonbase.dao.resp.RelationPropDetail
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.dao.resp.RoomPkInfo
import app.model.AccountInfo
import app.model.CelebrityIdentityCardInfo
import app.model.ChargeLimitData
import app.model.FaceIdAuthInfo
import app.model.GiftCollectionGiftDetail
import app.model.GiftCollectionGiftList
import app.model.GiftCollectionGiftSetList
import app.model.GiftCollectionSingleGiftRank
import app.model.HasSetTeenModePwdResult
import app.model.HistoryAvatarResult
import app.model.ModifyUserDataLimit
import app.model.NobleIdentityCardInfo
import app.model.NobleMysticEntrancePageInfo
import app.model.PreventHarassData
import app.model.PrinoLiaDetailInfo
import app.model.PropsData
import app.model.RegisteredAccountInfo
import app.model.RoomHomepageInfo
import app.model.UnderageStatusData
import app.model2.BatchUserOnlineStatusResult
import app.model2.UserListHolder
import app.model2.UserVisitorsData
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
private typealias WalletNames = ApiNames.WalletApi
/**
 * A file-private short name, so the group calls read GroupNames.join instead of the full ApiNames
 * path. WalletNames above does the same for the wallet calls.
 */
private typealias GroupNames = ApiNames.GroupApi

/**
 * Open so BaseData can extend it, which gives BaseData's subclasses every call and accessor below.
 * It holds no fields; each property is a getter.
 */
open class NetApi {

    /**
     * Every accessor is a getter returning an object, so reading one allocates nothing and all
     * instances share the same objects. Config and Config2 both reach ConfigRequests.
     */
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
    /**
     * The only accessor that leads outside this file, to app.api.WalletApi, not to one of the
     * request objects here.
     */
    val WalletApi get() = app.api.WalletApi
    val Translate get() = TranslateRequests
    val VipApi get() = VipRequests
    /**
     * Vip and VipApi both reach VipRequests, so either name can be used at call sites.
     */
    val Vip get() = VipRequests
    val DiscountPackage get() = DiscountPackageRequests
    val Lottery get() = LotteryRequests
    /**
     * Account, User and PrinoLiaApi all reach UserRequests.
     */
    val Account get() = UserRequests
    /**
     * CallApi, Call and NetService all reach CallRequests, which is separate from
     * ChatCallRequests.
     */
    val CallApi get() = CallRequests
    val NetService get() = CallRequests
    val Dress get() = DressRequests
    val Group get() = GroupRequests
    val Report get() = ReportRequests
    /**
     * Chat, RewardApi and SayHi all reach ChatRequests.
     */
    val RewardApi get() = ChatRequests
    val SayHi get() = ChatRequests
    val PrinoLiaApi get() = UserRequests
    val Relation get() = RelationshipRequests

    /**
     * The caller's map is sent as it is, with no keys added or dropped.
     */
    suspend fun login(params: Map<String, Any?>): ApiResult<LoginResult> =
        NetData.request(ApiNames.ServiceNames.user, ApiNames.UserApi.login, params)

    /**
     * It sends no params, so request's default empty map goes out. UserRequests.callInitBlackList
     * calls this through NetData.
     */
    suspend fun getBlackList(): ApiResult<BlackListData> =
        NetData.request(ApiNames.ServiceNames.user, ApiNames.UserApi.blackList)

    /**
     * inline is needed for reified, and reified carries D into NetData.request at compile time.
     * mapOf(*params) keeps null values. With no pairs the map is empty, and if a key repeats, the
     * last pair wins.
     */
    private suspend inline fun <reified D> user(name: String, vararg params: Pair<String, Any?>): ApiResult<D> =
        NetData.request(ApiNames.ServiceNames.user, name, mapOf(*params))

    suspend fun updateInfo(params: Map<String, Any?>): ApiResult<Any?> =
        NetData.request(ApiNames.ServiceNames.user, ApiNames.UserApi.updateInfo, params)

    /**
     * setLearnLanguages and setSkilledLanguages differ only in the interface name. Both send the
     * list under "languages".
     */
    suspend fun setLearnLanguages(languages: List<Any?>): ApiResult<Any?> =
        user(ApiNames.UserApi.setLearnLanguage, "languages" to languages)

    suspend fun setSkilledLanguages(languages: List<Any?>): ApiResult<Any?> =
        user(ApiNames.UserApi.setSkilledLanguage, "languages" to languages)

    /**
     * Sends no params, only the interface name.
     */
    suspend fun refreshToken(): ApiResult<Any?> = user(ApiNames.UserApi.refreshToken)

    suspend fun sendHeartbeat(enabled: Any?): ApiResult<Any?> = user(ApiNames.UserApi.heart, "enabled" to enabled)

    /**
     * Sends the two coordinates as separate keys. updateLocation below posts to the same interface
     * with one "location" key.
     */
    suspend fun saveLocation(latitude: Any?, longitude: Any?): ApiResult<Any?> =
        user(ApiNames.UserApi.justSaveLocation, "latitude" to latitude, "longitude" to longitude)

    /**
     * Goes to the unifyEntry service with a StickerApi name, not to the user service.
     */
    suspend fun setStickerCount(count: Any?): ApiResult<Any?> =
        NetData.request(ApiNames.ServiceNames.unifyEntry, ApiNames.StickerApi.setCount, mapOf("count" to count))

    /**
     * Sent to the group service directly, not through the group helper, with the same effect.
     */
    suspend fun noticeRead(groupId: Any?): ApiResult<Any?> =
        NetData.request(ApiNames.ServiceNames.group, ApiNames.GroupApi.noticeRead, mapOf("group_id" to groupId))

    /**
     * Trades a file's md5 for the key its upload is filed under.
     */
    suspend fun checkFileMd5(md5: String): ApiResult<String> = NetData.describe().let { NetData.safeCallUploadKey(it, md5, it) }

    /**
     * Uploads a picture under the key from checkFileMd5, with its size.
     */
    // The wallet calls the screens make on NetData directly.
    suspend fun getWalletBalance(): ApiResult<WalletBalance> = wallet(WalletNames.balance)
    /**
     * Creating and submitting an order take the same product_id, time and price keys. Submitting
     * also takes an order_id.
     */
    suspend fun createYeebeanOrder(productId: Any?, time: Any?, price: Any?): ApiResult<YeeCoinOder> =
        wallet(WalletNames.createYeebeanOrder, "product_id" to productId, "time" to time, "price" to price)
    suspend fun submitYeebeanOrder(orderId: Any?, productId: Any?, time: Any?, price: Any?): ApiResult<SubmitYeeBeanResult> =
        wallet(WalletNames.submitYeebeanOrder, "order_id" to orderId, "product_id" to productId, "time" to time, "price" to price)
    /**
     * The wallet calls from here down have no params and differ only in the WalletApi name.
     */
    suspend fun fetchPropRate(): ApiResult<YeeBeanRateTip> = wallet(WalletNames.propRate)
    suspend fun fetchWithdrawStatus(): ApiResult<WithdrawFunctionStatus> = wallet(WalletNames.withdrawSwitchV2)
    suspend fun fetchYeecoinTopupProducts(payType: Any?): ApiResult<YeeCoinChargeProducts> =
        wallet(WalletNames.yeecoinTopupProductV2, "pay_type" to payType)
    suspend fun fetchWithdrawSummary(): ApiResult<WithdrawSummary> = wallet(WalletNames.withdrawSummaryV2)
    /**
     * The amount is sent under "amount" as the caller passes it, with no conversion.
     */
    suspend fun confirmWithdraw(amount: Any?): ApiResult<ConfirmWithdrawInfoResult> =
        wallet(WalletNames.withdrawConfirmV2, "amount" to amount)
    /**
     * The withdrawal is applied with only a token.
     */
    suspend fun applyWithdraw(token: Any?): ApiResult<Any?> = wallet(WalletNames.withdrawApplyV2, "token" to token)
    suspend fun getWithdrawLog(page: Any?): ApiResult<WithdrawRecordData> = wallet(WalletNames.withdrawLog, "page" to page)
    suspend fun bindAlipayAccount(account: Any?): ApiResult<Any?> = wallet(WalletNames.alipayAccountBind, "account" to account)
    suspend fun bindPaypalAccount(account: Any?): ApiResult<BindPaypalResult> = wallet(WalletNames.paypalAccountBind, "account" to account)
    /**
     * The name and id card number are sent as given.
     */
    suspend fun certifyAlipayUser(name: Any?, idCard: Any?): ApiResult<AlipayUserCertifyLink> =
        wallet(WalletNames.alipayUserCertify, "name" to name, "id_card" to idCard)
    suspend fun getAlipayCertifyResult(certifyId: Any?): ApiResult<AlipayUserCertifyResult> =
        wallet(WalletNames.alipayUserCertifyResult, "certify_id" to certifyId)
    /**
     * All three keys are always present; a null argument is sent as a null value.
     */
    suspend fun getWalletProps(cat: Any?, roomId: Any?, type: Any?): ApiResult<PropsData> =
        wallet(WalletNames.propV2, "cat" to cat, "room_id" to roomId, "type" to type)

    // The group calls the chat screens make on NetData directly.
    suspend fun getGroupShare(groupNumber: Any?): ApiResult<ShareInfo> = group(GroupNames.getShare, "group_id" to groupNumber)
    /**
     * Looked up by share code, unlike getGroupShare, which takes the group number under
     * "group_id".
     */
    suspend fun getShareStatus(shareCode: Any?): ApiResult<FamilyInviteStatus> = group(GroupNames.shareStatus, "share_code" to shareCode)
    /**
     * The id list goes under "group_ids" unchanged.
     */
    suspend fun getSimpleGroupList(groupIds: List<String>): ApiResult<SupportBindGroupData> =
        group(GroupNames.getSimpleGroupList, "group_ids" to groupIds)
    // Online and stranger state of users, as a group's member pickers and the contact list show it.
    suspend fun queryGroups(userIds: List<String>): ApiResult<OnlineStatusResponse> =
        group(GroupNames.getStranger, "identities" to userIds)
    /**
     * This posts to the same interface as queryGroups and adds "group_id". queryGroups sends only
     * the identities.
     */
    suspend fun getStrangers(identities: List<String>, groupId: Any?): ApiResult<OnlineStatusResponse> =
        group(GroupNames.getStranger, "identities" to identities, "group_id" to groupId)
    suspend fun shareToGroup(groupId: Any?, targetGroupId: Any?): ApiResult<Any?> =
        group(GroupNames.shareToGroup, "group_id" to groupId, "target_group_id" to targetGroupId)
    /**
     * The identities list goes under "identities"; an empty list is sent as it is.
     */
    suspend fun createGroup(userIds: List<String>): ApiResult<GroupDetailResponse> = group(GroupNames.create, "identities" to userIds)
    suspend fun getCreatePower(): ApiResult<StatusResponse> = group(GroupNames.getCreatePower)
    /**
     * The parameter is named groupNumber but is sent under "group_id", as in getGroupShare.
     */
    suspend fun joinGroup(groupNumber: Any?, inviteCode: Any?): ApiResult<StatusResponse> =
        group(GroupNames.join, "group_id" to groupNumber, "invite_code" to inviteCode)
    /**
     * This uses inviteeNewMember. inviteMember and addGroupMembers below post to the managers
     * interface instead.
     */
    suspend fun inviteMembers(groupId: Any?, identities: List<String>): ApiResult<Any?> =
        group(GroupNames.inviteeNewMember, "group_id" to groupId, "identities" to identities)
    /**
     * The managers interface serves inviteMember, addGroupMembers and getGroupInfo. They differ
     * only in which keys they send: this one adds a single "identity" and "invite" set to true.
     */
    suspend fun inviteMember(groupId: Any?, identity: Any?): ApiResult<Any?> =
        group(GroupNames.managers, "group_id" to groupId, "identity" to identity, "invite" to true)
    /**
     * The whole list goes under "identities" with no invite flag.
     */
    suspend fun addGroupMembers(groupId: Any?, identities: List<String>): ApiResult<Any?> =
        group(GroupNames.managers, "group_id" to groupId, "identities" to identities)
    suspend fun removeMembers(groupId: Any?, identities: List<String>): ApiResult<Any?> =
        group(GroupNames.removeMember, "group_id" to groupId, "identities" to identities)
    /**
     * The page is sent as given, and the reply is read as an ApplyPage.
     */
    suspend fun getApplyList(groupId: Any?, page: Any?): ApiResult<ApplyPage> = group(GroupNames.applyList, "group_id" to groupId, "page" to page)
    suspend fun agreeApply(applyId: Any?): ApiResult<Any?> = group(GroupNames.agree, "apply_id" to applyId)
    /**
     * Both the single "apply_id" and the plural "apply_ids" are sent, even when one of them is
     * null.
     */
    suspend fun deleteGroupApply(applyId: Any?, applyIds: Any?): ApiResult<Any?> =
        group(GroupNames.deleteApply, "apply_id" to applyId, "apply_ids" to applyIds)
    suspend fun setGroupManagerRatify(groupId: Any?, enabled: Any?): ApiResult<Any?> =
        group(GroupNames.setManagerRatify, "group_id" to groupId, "enabled" to enabled)
    /**
     * The managers interface again, now with only the group id, and the reply is read as
     * GroupMembers.
     */
    suspend fun getGroupInfo(groupId: Any?): ApiResult<GroupMembers> = group(GroupNames.managers, "group_id" to groupId)
    /**
     * getGroupMembers and getGroupMemberList share memberList. The second one also sends a
     * "search" key, which may be null.
     */
    suspend fun getGroupMembers(groupId: Any?, page: Any?): ApiResult<GroupMembers> =
        group(GroupNames.memberList, "group_id" to groupId, "page" to page)
    suspend fun getGroupMemberList(groupId: Any?, page: Any?, search: Any?): ApiResult<GroupMembers> =
        group(GroupNames.memberList, "group_id" to groupId, "page" to page, "search" to search)
    suspend fun setMemberRole(groupId: Any?, identities: List<String>): ApiResult<Any?> =
        group(GroupNames.setMemberRole, "group_id" to groupId, "identities" to identities)
    /**
     * A single identity is wrapped in a one-element list, and the fixed value 2 is added under
     * "role". setMemberRole sends no role key.
     */
    suspend fun setSenderRole(groupId: Any?, identity: Any?): ApiResult<Any?> =
        group(GroupNames.setMemberRole, "group_id" to groupId, "identities" to listOf(identity), "role" to 2)
    /**
     * updateGroupName and updateGroupIntroduce share updateGroupInfo. Each sends only its own
     * field, so one call leaves the other field out.
     */
    suspend fun updateGroupName(groupId: Any?, name: Any?): ApiResult<Any?> =
        group(GroupNames.updateGroupInfo, "group_id" to groupId, "name" to name)
    suspend fun updateGroupIntroduce(groupId: Any?, introduce: Any?): ApiResult<Any?> =
        group(GroupNames.updateGroupInfo, "group_id" to groupId, "introduction" to introduce)
    /**
     * The notice goes to its own interface, updateNoticeContent.
     */
    suspend fun updateGroupNotice(groupId: Any?, notice: Any?): ApiResult<Any?> =
        group(GroupNames.updateNoticeContent, "group_id" to groupId, "notice" to notice)

    /**
     * The same pattern as the user helper, fixed to the group service.
     */
    private suspend inline fun <reified D> group(name: String, vararg params: Pair<String, Any?>): ApiResult<D> =
        NetData.request(ApiNames.ServiceNames.group, name, mapOf(*params))

    // Noble, gift and misc calls the screens make on NetData directly.
    suspend fun getMyNoble(): ApiResult<NobleInfo> = wallet(WalletNames.myNoble)
    /**
     * The noble and ranking calls go through the wallet helper, so they reach the unifyEntry
     * service.
     */
    suspend fun getNobleSpec(): ApiResult<NobleDescData> = wallet(WalletNames.nobleSpec)
    suspend fun getPrivilegeSpec(nobleLevel: Any?): ApiResult<NoblePrivilegeDetail> =
        wallet(WalletNames.noblePrivilegeSpec, "noble_level" to nobleLevel)
    /**
     * The hide flag is sent under "hide".
     */
    suspend fun setRankingHidden(hide: Any?): ApiResult<Any?> = wallet(WalletNames.nobelHideRanking, "hide" to hide)
    suspend fun unlockPackage(): ApiResult<Any?> = wallet(WalletNames.nobelUnlockPackage)
    suspend fun getRankingList(): ApiResult<UserRankingEntranceData> = wallet(WalletNames.rankingListEntry)
    suspend fun getFreeBarrageCount(): ApiResult<CountResponse> = wallet(WalletNames.barrageFreeCount)
    /**
     * Content, a gift flag and the room id all go to sendBarrage.
     */
    suspend fun sendBarrage(content: Any?, isGift: Any?, roomId: Any?): ApiResult<Any?> =
        wallet(WalletNames.sendBarrage, "content" to content, "is_gift" to isGift, "room_id" to roomId)
    /**
     * Nine fields go to sendGift. receivers is passed through as the caller built it.
     */
    suspend fun sendBatterGift(
        roomId: Any?, batterId: Any?, batterCount: Any?, displayName: Any?, nickname: Any?,
        giftId: Any?, receivers: Any?, count: Any?, isBackpack: Any?
    ): ApiResult<RoomGiftSendResult> = wallet(
        WalletNames.sendGift, "room_id" to roomId, "batter_id" to batterId, "batter_count" to batterCount,
        "display_name" to displayName, "nickname" to nickname, "gift_id" to giftId, "receivers" to receivers,
        "count" to count, "is_backpack" to isBackpack
    )
    /**
     * This uses the same interface as sendBatterGift, but with a single target wrapped in a
     * one-element list under "receivers", and it adds "background" and "locale".
     */
    suspend fun sendGift(backgroundUrl: Any?, locale: Any?, propsId: Any?, targetUid: Any?): ApiResult<Any?> =
        wallet(WalletNames.sendGift, "background" to backgroundUrl, "locale" to locale, "gift_id" to propsId, "receivers" to listOf(targetUid))
    /**
     * This posts to the user service directly with three keys, and the reply is read as a
     * MemberPage.
     */
    suspend fun searchUsers(page: Any?, factors: Any?, source: Any?): ApiResult<MemberPage> =
        NetData.request(ApiNames.ServiceNames.user, ApiNames.UserApi.search, mapOf("page" to page, "factors" to factors, "source" to source))
    /**
     * Only "id" is sent. getCoverMetaData posts to the same interface with "type" and "check" set
     * to true.
     */
    suspend fun useCover(id: Any?): ApiResult<Any?> =
        NetData.request(ApiNames.ServiceNames.user, ApiNames.UserApi.useCover, mapOf("id" to id))
    suspend fun updateLocation(location: Any?): ApiResult<Any?> =
        NetData.request(ApiNames.ServiceNames.user, ApiNames.UserApi.justSaveLocation, mapOf("location" to location))
    /**
     * The reply type is nullable, so a success may carry no data.
     */
    suspend fun clanPlayInfo(): ApiResult<FamilyPlayInfo?> = group(GroupNames.clanPlayInfo)
    /**
     * An invite code is sent under "invite_code" to the shareInfo interface.
     */
    suspend fun fetchShareInfo(inviteCode: Any?): ApiResult<GroupApplyInfo> = group(GroupNames.shareInfo, "invite_code" to inviteCode)

    /** Sends the queued net cost records (the api report path). */
    suspend fun submitEntries(entries: List<*>): ApiResult<String?> =
        netdata.NetData.run { netCostReportCall(describe(), entries) }

    /** Sends the queued behavior events (the behavior report path). */
    suspend fun submitMaps(events: List<Map<String, Any?>>): ApiResult<String> = NetData.safeCallString(NetData.describe(), events)

    /** Uploads a video under the key from checkFileMd5, with its size and length. */
    suspend fun uploadVideo(key: String, file: File, width: Int, height: Int, duration: Any?): ApiResult<PhotoInfo> {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("key", key)
            .addFormDataPart("width", width.toString())
            .addFormDataPart("height", height.toString())
            .addFormDataPart("duration", duration.toString())
            .addFormDataPart("file", file.name, file.asRequestBody("video/*".toMediaTypeOrNull()))
            .build()
        // Each upload takes a new random UUID from describe() and the file's own name.
        return uploadFileCall(NetData.describe(), body, file.name)
    }

    /** Uploads a zipped log file under the key from checkFileMd5. */
    suspend fun uploadLog(key: String, file: File, type: String): ApiResult<PhotoInfo> {
        // Same shape as the video upload, but with a "type" field, no size fields, and the
        // application/zip media type.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("key", key)
            .addFormDataPart("type", type)
            .addFormDataPart("file", file.name, file.asRequestBody("application/zip".toMediaTypeOrNull()))
            .build()
        return uploadFileCall(NetData.describe(), body, file.name)
    }

    /** The server's time in seconds, from the gateway's timestamp path. */
    suspend fun fetchBalance(): ApiResult<Double> = NetData.describe().let { netdata.refreshServiceTime(it, it) }

    /**
     * Fixed to the unifyEntry service. Every WalletNames call above goes through here.
     */
    private suspend inline fun <reified D> wallet(name: String, vararg params: Pair<String, Any?>): ApiResult<D> =
        NetData.request(ApiNames.ServiceNames.unifyEntry, name, mapOf(*params))

    suspend fun uploadPicture(key: String, file: File, width: Int, height: Int): ApiResult<PhotoInfo> {
        // Width and height go as text parts before the file part, in the order the form is built.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("key", key)
            .addFormDataPart("width", width.toString())
            .addFormDataPart("height", height.toString())
            .addFormDataPart("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
            .build()
        return uploadFileCall(NetData.describe(), body, file.name)
    }
}

/**
 * ConfigRequests mixes NetData.request and serviceCall. Both send the same service, interface name
 * and map, so the two forms behave alike.
 */
object ConfigRequests {
    private const val SERVICE = ApiNames.ServiceNames.config

    suspend fun getCountryCode(): ApiResult<RegionCodeBean> =
        NetData.request(SERVICE, ApiNames.ConfigApi.countryCode)

    /**
     * type is sent even when it is null.
     */
    suspend fun getCountry(type: Any?): ApiResult<RegionData> = serviceCall(SERVICE, ApiNames.ConfigApi.country, "type" to type)

    suspend fun getHobby(): ApiResult<HobbiesResponse> = NetData.request(SERVICE, ApiNames.ConfigApi.hobby)

    suspend fun getAppConfig(): ApiResult<app.model.AppConfig> =
        NetData.request(SERVICE, ApiNames.ConfigApi.appConfig)

    /**
     * The only config call with a required String parameter. The key is sent under "key".
     */
    suspend fun getClientConfig(key: String): ApiResult<ClientConfigData> =
        NetData.request(SERVICE, ApiNames.ConfigApi.clientConfig, mapOf("key" to key))

    suspend fun getAliAppToken(): ApiResult<AliTokenConfigInfo> =
        NetData.request(SERVICE, ApiNames.ConfigApi.aliAppToken)

    suspend fun getAppVersion(): ApiResult<AppVersionInfo> =
        NetData.request(SERVICE, ApiNames.ConfigApi.getAppVersion)

    suspend fun getLanguage(): ApiResult<LanguageListResponse> = NetData.request(SERVICE, ApiNames.ConfigApi.language)

    suspend fun getClientDefaultTab(): ApiResult<TabResponse> = NetData.request(SERVICE, ApiNames.ConfigApi.getClientDefaultTab)

    suspend fun getMoreSettingConfig(): ApiResult<MoreSettingConfigData> = NetData.request(SERVICE, ApiNames.ConfigApi.moreUrl)

    /**
     * The opened flag is posted under "opened" to the config service.
     */
    suspend fun updatePushStatus(opened: Any?): ApiResult<Any?> =
        serviceCall(SERVICE, ApiNames.ConfigApi.pushStatus, "opened" to opened)

    suspend fun getSplashList(): ApiResult<OperateDialogConfig> = NetData.request(SERVICE, ApiNames.ConfigApi.listSplash)

    /**
     * The scene is sent as given under "scene".
     */
    suspend fun getAdvertiseList(scene: Any?): ApiResult<OperationAdData> =
        serviceCall(SERVICE, ApiNames.ConfigApi.advertiseList, "scene" to scene)
}

/**
 * Holds the group-service calls that screens reach through NetApi.Group and Group2.
 */
object GroupRequests {
    private const val SERVICE = ApiNames.ServiceNames.group
    /**
     * Kept as a val, not const, because it holds the ApiNames.GroupApi object so the calls read
     * API.info.
     */
    private val API = ApiNames.GroupApi

    suspend fun getGroupInfo(groupId: Any?): ApiResult<GroupInfo> = serviceCall(SERVICE, API.info, "group_id" to groupId)
    suspend fun getNoticeInfo(groupId: Any?): ApiResult<GroupNoticeInfo> = serviceCall(SERVICE, API.getNoticeInfo, "group_id" to groupId)
    suspend fun getRoomList(groupId: Any?): ApiResult<GroupRoomList> = serviceCall(SERVICE, API.groupRoomList, "group_id" to groupId)
    suspend fun quitGroup(groupId: Any?): ApiResult<Any?> = serviceCall(SERVICE, API.quit, "group_id" to groupId)
    suspend fun setCreateRoomPermission(groupId: Any?, permission: Any?): ApiResult<Any?> =
        serviceCall(SERVICE, API.setCreateRoomPermission, "group_id" to groupId, "permission" to permission)
    /**
     * The ids are sent as the caller passes them, typed Any? here but List<String> in
     * getGroupListExtendInfo.
     */
    suspend fun batchGroupInfo(groupIds: Any?): ApiResult<app.model.BatchGroupInfo> = serviceCall(SERVICE, API.batchGroupInfo, "group_ids" to groupIds)
    suspend fun getGroupListExtendInfo(groupIds: List<String>): ApiResult<GroupConvExtData> =
        serviceCall(SERVICE, API.groupListExtendInfo, "group_ids" to groupIds)
    /**
     * The whole request object goes under the single key "req", so the caller builds the nested
     * body.
     */
    suspend fun createRoomFromGroup(req: Any?): ApiResult<RoomData> = serviceCall(SERVICE, API.createRoom, "req" to req)
}

/**
 * These calls are fixed to the im service.
 */
object ChatRequests {
    private const val SERVICE = ApiNames.ServiceNames.im

    /**
     * getUserSig and getTempSig differ only in the interface name. Both send no params and are
     * read as SignInfo.
     */
    suspend fun getUserSig(): ApiResult<SignInfo> = NetData.request(SERVICE, ApiNames.ImApi.getUserSig)

    suspend fun getTempSig(): ApiResult<SignInfo> = NetData.request(SERVICE, ApiNames.ImApi.getTempSig)

    suspend fun createPrivateGameRoom(userId: Any?): ApiResult<RoomData> = serviceCall(SERVICE, ApiNames.ImApi.createPrivateRoom, "user_id" to userId)
    suspend fun getGameRoomInfo(userId: Any?): ApiResult<app.model.GameOperateStatusInfo> = serviceCall(SERVICE, ApiNames.ImApi.ctcGameRoomInfo, "user_id" to userId)
    /**
     * The only call here that goes through netdata.realCallC2cChatUserConfig instead of
     * NetData.request.
     */
    suspend fun getC2cChatUserConfig(userId: Any?): ApiResult<app.model.C2cChatUserConfig> =
        netdata.realCallC2cChatUserConfig(SERVICE, ApiNames.ImApi.userCtcInfo, mapOf("user_id" to userId))
    suspend fun greetRelation(id: Any?): ApiResult<Any?> = serviceCall(SERVICE, ApiNames.ImApi.relationGuideGreet, "id" to id)
    suspend fun sayHello(convId: Any?): ApiResult<Any?> = serviceCall(SERVICE, ApiNames.ImApi.translateHello, "conv_id" to convId)
    suspend fun sendClient(): ApiResult<Any?> = serviceCall(SERVICE, ApiNames.ImApi.clientSend)
    /**
     * This posts to privateChatReject with only "room_id". ChatCallRequests.refuseInvite posts to
     * the same interface with "invite_id" as well.
     */
    suspend fun leaveRoom(roomId: Any?): ApiResult<Any?> = serviceCall(SERVICE, ApiNames.ImApi.privateChatReject, "room_id" to roomId)
    /**
     * getRoomUserCallDetail and getRoomDetail share one interface. One sends "call_id" and the
     * other sends room_id, version and is_event, and their replies are read as different types.
     */
    suspend fun getRoomUserCallDetail(callId: Any?): ApiResult<app.model.ChatCallRecordInfo> =
        serviceCall(SERVICE, ApiNames.ImApi.privateChatRoomUserCallDetail, "call_id" to callId)
    suspend fun acquaintance(): ApiResult<AcquaintanceList> = serviceCall(SERVICE, ApiNames.ImApi.acquaintance)
    suspend fun getSayhiStat(): ApiResult<GreetStatisticsInfo> = serviceCall(SERVICE, ApiNames.ImApi.sayhiStat)
    suspend fun fetchBatchUsers(userIdList: List<String>): ApiResult<ConvUserList> =
        serviceCall(SERVICE, ApiNames.ImApi.batchUser, "identities" to userIdList)
    suspend fun getMutualFollows(page: Any?, size: Any?): ApiResult<MutualFollowsInfo> =
        serviceCall(SERVICE, ApiNames.ImApi.privateChatMutualFollowsInfo, "page" to page, "size" to size)
    suspend fun grantRewardAd(type: Any?): ApiResult<RewardAdGrantResult> = serviceCall(SERVICE, ApiNames.ImApi.rewardAdGrant, "type" to type)
    /**
     * This uses a PrivateChatApi interface name while sending to the im service.
     */
    suspend fun changeMediaStatus(roomId: Any?, identity: Any?, mike: Any?, close: Any?): ApiResult<app.model.ChatCallMediaStatusChangeResult> =
        serviceCall(SERVICE, ApiNames.PrivateChatApi.turnOffDurationSharing, "room_id" to roomId, "identity" to identity,
            "mike" to mike, "close" to close)
    suspend fun getRoomDetail(roomId: Any?, version: Any?, isEvent: Any?): ApiResult<ChatCallData> =
        serviceCall(SERVICE, ApiNames.ImApi.privateChatRoomUserCallDetail, "room_id" to roomId, "version" to version, "is_event" to isEvent)
    /**
     * "invite" is fixed to true. ChatCallRequests.getInviteDetail posts to the same interface with
     * an invite_id instead.
     */
    suspend fun inviteJoinRoom(roomId: Any?, identities: Any?): ApiResult<Any?> =
        serviceCall(SERVICE, ApiNames.ImApi.privateChatRoomInviteInfo, "room_id" to roomId, "identities" to identities, "invite" to true)
}

/**
 * instance returns the object itself, for call sites that expect an instance accessor.
 */
object SmsRequests {
    val instance: SmsRequests get() = this

    /**
     * mobile and areaCode default to null and are still sent as keys with null values. flag has no
     * default, so every caller must choose one.
     */
    suspend fun sendCode(mobile: String? = null, areaCode: String? = null, flag: Int): ApiResult<Any?> =
        NetData.request(
            ApiNames.ServiceNames.sms, ApiNames.SmsApi.sendCode,
            mapOf("mobile" to mobile, "area_code" to areaCode, "flag" to flag)
        )
}

/**
 * The one charge call, sent to the unifyEntry service.
 */
object ChargeRequests {
    suspend fun getFirstChargeRecord(): ApiResult<FirstChargeRecordInfo> =
        NetData.request(ApiNames.ServiceNames.unifyEntry, ApiNames.WalletPropApi.isFirst)
}

/**
 * Every call in RoomRequests goes to the roomV2 service except sendMysteriousRoomMsg.
 */
object RoomRequests {
    private const val SERVICE = ApiNames.ServiceNames.roomV2
    private val API = ApiNames.RoomApi

    /**
     * A private copy of serviceCall fixed to the room service.
     */
    private suspend inline fun <reified D> call(name: String, vararg params: Pair<String, Any?>): ApiResult<D> =
        NetData.request(SERVICE, name, mapOf(*params))

    /**
     * getRoomConfig and getRoomSetImg post to the same config interface with no params.
     */
    suspend fun getRoomConfig(): ApiResult<RoomConfigInfo> = call(API.config)
    /**
     * join defaults to true and password to "", so an ordinary join sends an empty password
     * string.
     */
    suspend fun getRoomData(roomId: Any?, join: Any? = true, password: Any? = ""): ApiResult<RoomData> =
        call(API.joinRoom, "room_id" to roomId, "join" to join, "password" to password)
    /**
     * The roomDetail interface is shared by six methods. They differ only in which keys they send;
     * here join defaults to false.
     */
    suspend fun getRoomDetail(roomId: Any?, join: Any? = false): ApiResult<RoomData> =
        call(API.roomDetail, "room_id" to roomId, "join" to join)
    suspend fun batchGetRoomInfo(roomIds: List<String>): ApiResult<app.model.RoomListResponse> = call(API.batchGetRoomInfo, "room_ids" to roomIds)
    suspend fun leaveRoom(roomId: Any?): ApiResult<Any?> = call(API.leaveRoom, "room_id" to roomId)
    suspend fun dismissRoom(roomId: Any?): ApiResult<Any?> = call(API.dismissRoom, "room_id" to roomId)
    suspend fun checkExistRoom(): ApiResult<com.solvotec.commonbase.dao.resp.ExistRoomBriefInfo> = call(API.existRoom)
    suspend fun createRoom(req: Any?): ApiResult<RoomData> = call(API.createRoom, "req" to req)
    /**
     * applyIndex defaults to null and is still sent as a null value under "apply_index".
     */
    suspend fun applyInteract(roomId: Any?, isApply: Any?, flag: Any?, applyIndex: Any? = null): ApiResult<Any?> =
        call(API.applyInteract, "room_id" to roomId, "is_apply" to isApply, "flag" to flag, "apply_index" to applyIndex)
    suspend fun agreeInteract(roomId: Any?, identityValue: Any?): ApiResult<Any?> =
        call(API.agreeInteract, "room_id" to roomId, "identity" to identityValue)
    /**
     * Four keys, with microPermission sent under "micro_permission".
     */
    suspend fun confirmInteract(roomId: Any?, agree: Any?, microPermission: Any?, applyIndex: Any?): ApiResult<Any?> =
        call(API.confirmInteract, "room_id" to roomId, "agree" to agree, "micro_permission" to microPermission, "apply_index" to applyIndex)
    suspend fun inviteInteract(roomId: Any?, identityValue: Any?): ApiResult<Any?> =
        call(API.inviteInteract, "room_id" to roomId, "identity" to identityValue)
    suspend fun endInteract(roomId: Any?, identityValue: Any?): ApiResult<Any?> =
        call(API.endInteract, "room_id" to roomId, "identity" to identityValue)
    suspend fun pauseInteract(roomId: Any?, close: Any?): ApiResult<Any?> =
        call(API.pauseInteract, "room_id" to roomId, "close" to close)
    suspend fun kickOut(roomId: Any?, identityValue: Any?): ApiResult<Any?> =
        call(API.kickOut, "room_id" to roomId, "identity" to identityValue)
    /**
     * The host flag goes under "is_host".
     */
    suspend fun setHost(roomId: Any?, identity: Any?, isHost: Any?): ApiResult<Any?> =
        call(API.setHost, "room_id" to roomId, "identity" to identity, "is_host" to isHost)
    suspend fun bindMikeOrCamera(roomId: Any?, identity: Any?, isCamera: Any?, bind: Any?): ApiResult<Any?> =
        call(API.bindMikeOrCamera, "room_id" to roomId, "identity" to identity, "is_camera" to isCamera, "bind" to bind)
    /**
     * The seat is sent under "num", and the seat comes before the room id in the parameter list.
     */
    suspend fun changeSeat(seat: Any?, roomId: Any?): ApiResult<Any?> = call(API.changeNum, "num" to seat, "room_id" to roomId)
    suspend fun setRoomPermission(roomId: Any?, permission: Any?): ApiResult<Any?> =
        call(API.setPermission, "room_id" to roomId, "permission" to permission)
    suspend fun attachGroup(roomId: Any?, groupId: Any?): ApiResult<Any?> =
        call(API.attachGroup, "room_id" to roomId, "group_id" to groupId)
    suspend fun detachGroup(roomId: Any?): ApiResult<Any?> = call(API.detachGroup, "room_id" to roomId)
    /**
     * The flag is sent under "video_and_audio".
     */
    suspend fun applyScreenShare(roomId: Any?, isVideoAndAudio: Any?): ApiResult<com.solvotec.commonbase.dao.resp.ApplyRoomScreenShareResult> =
        call(API.applyScreenShare, "room_id" to roomId, "video_and_audio" to isVideoAndAudio)
    /**
     * The status call sends the token and a close flag.
     */
    suspend fun setScreenShareStatus(roomId: Any?, token: Any?, close: Any?): ApiResult<ReportScreenShareResult> =
        call(API.screenShareStatus, "room_id" to roomId, "token" to token, "close" to close)
    /**
     * stopScreenShare and closeScreenShare post to the same interface. Only closeScreenShare adds
     * "token".
     */
    suspend fun stopScreenShare(roomId: Any?): ApiResult<Any?> = call(API.stopScreenShare, "room_id" to roomId)
    suspend fun closeScreenShare(roomId: Any?, token: Any?): ApiResult<Any?> =
        call(API.stopScreenShare, "room_id" to roomId, "token" to token)
    suspend fun launchMicEmoji(roomId: Any?, id: Any?): ApiResult<Any?> = call(API.launchMicEmoji, "room_id" to roomId, "id" to id)
    /**
     * The voice id and an enable flag go together to voiceChangerSelect.
     */
    suspend fun selectVoiceChanger(roomId: Any?, voiceId: Any?, enable: Any?): ApiResult<Any?> =
        call(API.voiceChangerSelect, "room_id" to roomId, "voice_id" to voiceId, "enable" to enable)
    suspend fun getVoiceChangerList(): ApiResult<RoomVoiceChangerList> = call(API.voiceChangerList)
    /**
     * The caller's isAccept is sent under "accept".
     */
    suspend fun respondRoomPk(roomId: Any?, isAccept: Any?): ApiResult<Any?> =
        call(API.pkResponse, "room_id" to roomId, "accept" to isAccept)
    /**
     * endPk, restartPk, applySing and endSing send no params at all, not even a room id.
     */
    suspend fun endPk(): ApiResult<Any?> = call(API.pkEnd)
    suspend fun restartPk(): ApiResult<Any?> = call(API.pkRestart)
    suspend fun applySing(): ApiResult<Any?> = call(API.applySing)
    suspend fun endSing(): ApiResult<Any?> = call(API.endSing)
    /**
     * Singer calls use "user_id" where most room calls use "identity".
     */
    suspend fun removeSinger(userId: Any?): ApiResult<Any?> = call(API.removeSinger, "user_id" to userId)
    suspend fun getTopSinger(userId: Any?): ApiResult<Any?> = call(API.topSinger, "user_id" to userId)
    suspend fun loadGame(gameId: Any?, roomId: Any?): ApiResult<Any?> = call(API.loadGame, "game_id" to gameId, "room_id" to roomId)
    /**
     * The game type is sent under "game_type" along with the room id.
     */
    suspend fun notifyLoadSucceed(roomId: Any?, gameType: Any?): ApiResult<Any?> =
        call(API.loadSucceed, "room_id" to roomId, "game_type" to gameType)
    suspend fun setInterestTag(tagId: Any?): ApiResult<Any?> = call(API.setInterestTag, "tag_id" to tagId)
    suspend fun showMysteryMan(roomId: Any?): ApiResult<Any?> = call(API.mysteryShow, "room_id" to roomId)
    suspend fun summon(roomId: Any?): ApiResult<Any?> = call(API.summon, "room_id" to roomId)
    suspend fun summonPrivateInvite(roomId: Any?, identity: Any?): ApiResult<Any?> =
        call(API.summonPrivateInvite, "room_id" to roomId, "identity" to identity)
    /**
     * The summon details come back as CaldeRiaConveneNetInfo.
     */
    suspend fun getSummonInfo(roomId: Any?): ApiResult<CaldeRiaConveneNetInfo> = call(API.summonInfo, "room_id" to roomId)
    suspend fun joinRain(rainId: Any?): ApiResult<Any?> = call(API.rainJoin, "rain_id" to rainId)
    /**
     * The reply is read as RoomTopicData.
     */
    suspend fun editRoomTopic(roomId: Any?, topic: Any?): ApiResult<RoomTopicData> =
        call(API.editRoomTopic, "room_id" to roomId, "topic" to topic)
    /**
     * The defaults mean fetchRoomData(id) sends is_event false with null version and
     * last_update_time.
     */
    suspend fun fetchRoomData(roomId: Any?, isEvent: Any? = false, version: Any? = null, lastUpdateTime: Any? = null): ApiResult<RoomData> =
        call(API.roomDetail, "room_id" to roomId, "is_event" to isEvent, "version" to version, "last_update_time" to lastUpdateTime)
    /**
     * The same roomDetail interface, adding "recent_active" and "play".
     */
    suspend fun getRoomDetailByVersion(roomId: Any?, isEvent: Any?, version: Any?, recentActive: Any?, play: Any?): ApiResult<RoomData> =
        call(API.roomDetail, "room_id" to roomId, "is_event" to isEvent, "version" to version, "recent_active" to recentActive, "play" to play)
    /**
     * The V5 list sends the ids already shown under "room_ids" together with a direction.
     */
    suspend fun getRoomList(roomType: Any?, direction: Any?, roomIds: List<String>): ApiResult<RoomListDataV2> =
        call(API.roomListV5, "room_type" to roomType, "direction" to direction, "room_ids" to roomIds)
    /**
     * The caller's list goes under "rooms" without any change.
     */
    suspend fun getRoomListInfo(roomVersions: List<Any>): ApiResult<RoomListDataV2> =
        call(API.roomListInfoV5, "rooms" to roomVersions)
    /**
     * The reply type is nullable, so success can carry no data.
     */
    suspend fun getInteractRoomRecommend(): ApiResult<InteractRoomRecommendInfo?> = call(API.interactRoomRecommend)
    /**
     * getNewJoinMember and getRoomMemberList post the same request to memberListV2.
     */
    suspend fun getNewJoinMember(roomId: Any?): ApiResult<RoomNewJoinMemberData> = call(API.memberListV2, "room_id" to roomId)
    suspend fun getMiniGameList(): ApiResult<MiniGameList> = call(API.gameList)
    suspend fun getRoomSetImg(): ApiResult<RoomConfigInfo> = call(API.config)
    suspend fun getRoomDetailByType(roomId: Any?, from: Any?): ApiResult<RoomData> =
        call(API.roomDetail, "room_id" to roomId, "from" to from)
    suspend fun getRoomInfo(roomId: Any?): ApiResult<RoomData> = call(API.roomDetail, "room_id" to roomId)
    suspend fun getCuriousList(): ApiResult<RoomMysticCuriousNumInfo> = call(API.curiousList)
    /**
     * identity defaults to null and is sent as a null value.
     */
    suspend fun getMysteryCurious(roomId: Any?, identity: Any? = null): ApiResult<RoomMysticCuriousNumInfo> =
        call(API.curious, "room_id" to roomId, "identity" to identity)
    suspend fun getGameList(): ApiResult<MiniGameList> = call(API.gameList)
    suspend fun getGameInfo(roomId: Any?): ApiResult<RoomMiniGameInfo> = call(API.gameInfo, "room_id" to roomId)
    /**
     * seatNo is the one typed param (Int?) and defaults to null.
     */
    suspend fun joinGame(roomId: Any?, seatNo: Int? = null): ApiResult<Any?> = call(API.joinGame, "room_id" to roomId, "seat_no" to seatNo)
    suspend fun exitGame(roomId: Any?): ApiResult<Any?> = call(API.exitGame, "room_id" to roomId)
    /**
     * The user id is sent under "identity".
     */
    suspend fun removeGameUser(roomId: Any?, userId: Any?): ApiResult<Any?> =
        call(API.removeGameUser, "room_id" to roomId, "identity" to userId)
    suspend fun startGame(roomId: Any?): ApiResult<RoomMiniGameInfo> = call(API.startGame, "room_id" to roomId)
    suspend fun getGroupList(roomId: Any?, groupIds: List<String>): ApiResult<SupportBindGroupData> =
        call(API.groupList, "room_id" to roomId, "group_ids" to groupIds)
    /**
     * The room id and identity go to memberDetail, and the reply is read as a MemberResponse.
     */
    suspend fun getMemberDetail(roomId: Any?, identity: Any?): ApiResult<MemberResponse> =
        call(API.memberDetail, "room_id" to roomId, "identity" to identity)
    /**
     * Only the page and the size are sent, with no room id.
     */
    suspend fun getMemberList(pageIndex: Any?, size: Any?): ApiResult<RoomStatsResponse> =
        call(API.memberList, "page" to pageIndex, "size" to size)
    suspend fun getMicEmojiList(): ApiResult<RoomInteractPostEmoticonsData> = call(API.micEmoji)
    suspend fun getMusicQueue(version: Any?): ApiResult<RoomKaraokeQueueData> = call(API.musicQueue, "version" to version)
    suspend fun getNewUserRecommend(): ApiResult<RoomInfo?> = call(API.newUserRecommend)
    /**
     * The user id is sent under "identity", the prop id under "prop_id".
     */
    suspend fun getPropNextExpire(uid: Any?, propId: Any?): ApiResult<PropsInfo> =
        call(API.propGiftNextExpire, "identity" to uid, "prop_id" to propId)
    suspend fun getRainIncome(rainId: Any?): ApiResult<SelfRedPacketRainResult> = call(API.rainIncome, "rain_id" to rainId)
    suspend fun getRainResult(rainId: Any?): ApiResult<RedPacketRainResult> = call(API.rainResult, "rain_id" to rainId)
    /**
     * Opening a rain sends the rain id with a code.
     */
    suspend fun openRain(rainId: Any?, code: Any?): ApiResult<RedPacketRainOpenResult> =
        call(API.rainOpen, "rain_id" to rainId, "code" to code)
    suspend fun getRandomRoom(code: Any?): ApiResult<RandomJoinRoomInfo> = call(API.randomRoom, "code" to code)
    /**
     * The reply type is also the one the model package names RealNameCheckResult.
     */
    suspend fun getRealnameAuth(): ApiResult<CreateRoomRealNameCheck> = call(API.realnameAuth)
    suspend fun getRelationPropInfo(propId: Any?): ApiResult<RelationPropDetail> = call(API.relationPropInfo, "prop_id" to propId)
    suspend fun getRoomRankings(): ApiResult<RoomRankingList> = call(API.rankings)
    /**
     * The model package names these replies RoomTopicResult and RoomTypesResult.
     */
    suspend fun getRoomTopic(): ApiResult<RoomRandomTopicInfo> = call(API.roomTopic)
    suspend fun getRoomTypeList(): ApiResult<RoomTypeWithTagInfo> = call(API.roomTypeList)
    suspend fun getScreenShareInfo(roomId: Any?): ApiResult<RoomScreenShareInfo> = call(API.screenShareInfo, "room_id" to roomId)
    /**
     * The id is sent under "pk_id".
     */
    suspend fun getRoomPkInfo(id: Any?, version: Any?): ApiResult<RoomPkInfo> = call(API.pkInfo, "pk_id" to id, "version" to version)
    /**
     * Giving posts to propGiftGive. usePropCard and usePropGift both post to propGiftUse.
     */
    suspend fun givePropGift(userId: Any?, propId: Any?, num: Any?): ApiResult<PropUseResult> =
        call(API.propGiftGive, "identity" to userId, "prop_id" to propId, "num" to num)
    suspend fun usePropCard(identity: Any?, propId: Any?): ApiResult<PropUseResult> =
        call(API.propGiftUse, "identity" to identity, "prop_id" to propId)
    /**
     * The same interface as usePropCard, adding a related identity, a relationship id and a count.
     */
    suspend fun usePropGift(userId: Any?, propId: Any?, relatedUserId: Any?, relationshipId: Any?, count: Any?): ApiResult<PropUseResult> =
        call(API.propGiftUse, "identity" to userId, "prop_id" to propId, "related_identity" to relatedUserId,
            "relationship_id" to relationshipId, "count" to count)
    /**
     * isGroup is sent under "is_group" with the target id.
     */
    suspend fun inviteJoinRoom(roomId: Any?, targetId: Any?, isGroup: Any?): ApiResult<Any?> =
        call(API.inviteJoinRoom, "room_id" to roomId, "target_id" to targetId, "is_group" to isGroup)
    /**
     * requestUserInteractingRoom and getInteractingRoom post the same request.
     */
    suspend fun requestUserInteractingRoom(userId: Any?): ApiResult<InteractingRoomData> = call(API.interactingRoom, "user_id" to userId)
    // One interface for both: the play-type toggle and the mini game switch with its game.
    suspend fun switchGame(type: Any?, open: Any?, miniGameId: Any? = null, termType: Any? = null): ApiResult<Any?> =
        call(API.gameSwitch, "type" to type, "open" to open, "mini_game_id" to miniGameId, "term_type" to termType)
    suspend fun getRainInfo(rainId: Any?): ApiResult<RedPacketRainDetail> = call(API.rainInfo, "rain_id" to rainId)
    /**
     * The reply type is nullable, so there may be no announcement.
     */
    suspend fun getRoomAnnouncement(): ApiResult<RoomAnnouncementData?> = call(API.roomAnnouncementGet)
    suspend fun submitRoomAnnouncement(content: Any?): ApiResult<Any?> = call(API.roomAnnouncementSubmit, "content" to content)
    suspend fun getRoomMemberList(roomId: Any?): ApiResult<RoomNewJoinMemberData> = call(API.memberListV2, "room_id" to roomId)
    suspend fun getInteractingRoom(userId: Any?): ApiResult<InteractingRoomData> = call(API.interactingRoom, "user_id" to userId)
    /**
     * The snapshot and the history calls each send only the room id.
     */
    suspend fun getRoomSnapshot(roomId: Any?): ApiResult<RoomSnapShot> = call(API.roomSnapShot, "room_id" to roomId)
    suspend fun getRoomHistoryMsg(roomId: Any?): ApiResult<RoomHistoryMsgData> = call(API.historyMsg, "room_id" to roomId)
    suspend fun getInteractRoomPopup(): ApiResult<Any?> = call(API.interactRoomPopup)
    /**
     * The reply is read as RoomHomeTagConfig.
     */
    suspend fun getRoomTags(): ApiResult<app.model.RoomHomeTagConfig> = call(API.roomTag)
    /**
     * Only the room id is sent, to deleteRoomFromFlow.
     */
    suspend fun deleteRoomFromFlow(roomId: Any?): ApiResult<Any?> = call(API.deleteRoomFromFlow, "room_id" to roomId)
    // Sent under the user's mystery-man identity.
    suspend fun sendMysteriousRoomMsg(roomId: Any?, text: Any?): ApiResult<Any?> =
        serviceCall(ApiNames.ServiceNames.im, API.mysteriousRoomMsg, "room_id" to roomId, "text" to text)
}

/**
 * The user-service calls reached as User, Account and PrinoLiaApi.
 */
object UserRequests {
    private const val SERVICE = ApiNames.ServiceNames.user
    private val API = ApiNames.UserApi

    /**
     * The same inline reified pattern as RoomRequests.call, fixed to the user service.
     */
    private suspend inline fun <reified D> call(name: String, vararg params: Pair<String, Any?>): ApiResult<D> =
        NetData.request(SERVICE, name, mapOf(*params))

    /**
     * The aliases list takes no params. Saving and deleting an alias send the user under
     * "identity".
     */
    suspend fun getAliases(): ApiResult<UserAliasesData> = call(API.aliases)
    suspend fun saveAlias(userId: Any?, alias: Any?): ApiResult<Any?> = call(API.saveAlias, "identity" to userId, "alias" to alias)
    suspend fun deleteAlias(userId: Any?): ApiResult<Any?> = call(API.deleteAlias, "identity" to userId)
    /**
     * A WalletApi interface name sent to the user service.
     */
    suspend fun getUserInfo(identity: Any?): ApiResult<VisitorInfo> = call(ApiNames.WalletApi.userGetInfoV4, "identity" to identity)
    suspend fun getMyPanel(): ApiResult<SelfHomepageInfoV2> = call(API.myPanelV4)
    /**
     * follow sends the caller's flag and source. followUser fixes "follow" to true and sends no
     * source key.
     */
    suspend fun follow(followId: Any?, flag: Any?, source: Any?): ApiResult<Any?> =
        call(API.follow, "identity" to followId, "follow" to flag, "source" to source)
    suspend fun followUser(identity: Any?): ApiResult<Any?> = call(API.follow, "identity" to identity, "follow" to true)
    /**
     * blockUser and addBlacklist use different interfaces but the same two keys.
     */
    suspend fun blockUser(identity: Any?, isBlock: Any?): ApiResult<Any?> =
        call(API.black, "identity" to identity, "is_black" to isBlock)
    suspend fun addBlacklist(friendId: Any?, isBlock: Any?): ApiResult<Any?> =
        call(API.addBlacklistMoment, "identity" to friendId, "is_black" to isBlock)
    suspend fun recordVisit(userId: Any?, type: Any?): ApiResult<Any?> = call(API.visit, "identity" to userId, "type" to type)
    suspend fun clearUserInfo(type: Any?): ApiResult<Any?> = call(API.clearUserInfo, "type" to type)
    /**
     * The reason is sent under "reason".
     */
    suspend fun deleteAccount(reason: Any?): ApiResult<Any?> = call(API.deleteAccount, "reason" to reason)
    suspend fun deleteHeadByHistory(id: Any?): ApiResult<Any?> = call(API.deleteHeadByHistory, "id" to id)
    suspend fun updateHeadByHistory(avatar: Any?): ApiResult<Any?> = call(API.updateHeadByHistory, "avatar" to avatar)
    suspend fun setHideStatus(hidden: Any?): ApiResult<Any?> = call(API.setHide, "hide" to hidden)
    suspend fun setLearnLanguage(languages: Any?): ApiResult<Any?> = call(API.setLearnLanguage, "languages" to languages)
    suspend fun setTranslateLanguage(langId: Any?): ApiResult<Any?> = call(API.setTranslateLanguage, "lang_id" to langId)
    /**
     * Three switches are sent together in one call.
     */
    suspend fun setPreventHarass(open: Any?, directMessage: Any?, moment: Any?): ApiResult<Any?> =
        call(API.setPreventHarass, "open" to open, "direct_message" to directMessage, "moment" to moment)
    /**
     * The verification code is sent under "code".
     */
    suspend fun unbindMobile(code: Any?): ApiResult<app.model.PhoneChangeBindToken> = call(API.unbindMobile, "code" to code)
    suspend fun unbindThirdAccount(accountType: Any?): ApiResult<Any?> = call(API.unBindThirdAccount, "type" to accountType)
    suspend fun bindThirdAccount(type: Any?, userToken: Any?, userId: Any?): ApiResult<Any?> =
        call(API.bindThirdAccount, "type" to type, "token" to userToken, "user_id" to userId)
    /**
     * The code is sent under "verification_code", which is not the same key as in unbindMobile.
     */
    suspend fun bindMobile(areaCode: Any?, mobile: Any?, code: Any?, token: Any?): ApiResult<app.model.BindMobileResult> =
        call(API.bindMobileV2, "area_code" to areaCode, "mobile" to mobile, "verification_code" to code, "token" to token)
    suspend fun updateDarkColor(dark: Any?): ApiResult<Any?> = call(API.updateDarkColor, "dark" to dark)
    suspend fun getRealnameStatus(): ApiResult<RealNameStatus> = call(API.realnameStatus)
    suspend fun getTranslateLanguage(): ApiResult<app.model.LanguageIdRequest> = call(API.translateLanguage)
    suspend fun getBindTipSuccess(): ApiResult<Any?> = call(API.bindTipSuccess)
    /**
     * getOtherInfo and getOthersPanel post the same request.
     */
    suspend fun getOtherInfo(identity: Any?): ApiResult<app.model.OtherHomepageInfoV2> = call(API.othersPanelV5, "identity" to identity)
    /**
     * The id number goes under "id_num".
     */
    suspend fun authRealname(name: Any?, idNum: Any?): ApiResult<Any?> =
        call(API.realnameAuth, "name" to name, "id_num" to idNum)
    suspend fun getAwakenList(userId: Any?): ApiResult<PrinoLiaDetailInfo> = call(API.prinoLiaAwakenList, "identity" to userId)
    suspend fun getBlacklist(page: Any?): ApiResult<UserListHolder> = call(API.getBlacklistMoment, "page" to page)
    suspend fun getCelebCardInfo(userId: Any?): ApiResult<CelebrityIdentityCardInfo> = call(API.celebCardInfo, "identity" to userId)
    /**
     * The next three methods share prinoLiaCollectList. This one sends no by_cat key,
     * getGiftCollectList sends the caller's flag, and getGiftCollectByCat fixes it to true and
     * reads the reply as a set list.
     */
    suspend fun getCollectedPrinoLia(userId: Any?): ApiResult<GiftCollectionGiftList> =
        call(API.prinoLiaCollectList, "identity" to userId)
    /**
     * The same interface as NetApi.useCover with "check" set to true, and the reply is read as
     * ModifyUserDataLimit.
     */
    suspend fun getCoverMetaData(type: Any?): ApiResult<ModifyUserDataLimit> = call(API.useCover, "type" to type, "check" to true)
    suspend fun getDeviceAccounts(): ApiResult<RegisteredAccountInfo> = call(API.deviceAccounts)
    /**
     * getFansInfo and getFollowsInfo take the same two keys.
     */
    suspend fun getFansInfo(page: Any?, identity: Any?): ApiResult<UserListHolder> =
        call(API.fansInfo, "page" to page, "identity" to identity)
    suspend fun getFollowsInfo(page: Any?, identity: Any?): ApiResult<UserListHolder> =
        call(API.followsInfo, "page" to page, "identity" to identity)
    suspend fun getGiftCollectList(byCat: Boolean, userId: Any?): ApiResult<GiftCollectionGiftList> =
        call(API.prinoLiaCollectList, "identity" to userId, "by_cat" to byCat)
    suspend fun getGiftCollectByCat(userId: Any?): ApiResult<GiftCollectionGiftSetList> =
        call(API.prinoLiaCollectList, "identity" to userId, "by_cat" to true)
    suspend fun getGiftInfo(userId: Any?, giftId: Any?): ApiResult<GiftCollectionGiftDetail> =
        call(API.prinoLiaGiftInfo, "identity" to userId, "gift_id" to giftId)
    suspend fun getGiftRank(userId: Any?, giftId: Any?): ApiResult<GiftCollectionSingleGiftRank> =
        call(API.prinoLiaGiftRank, "identity" to userId, "gift_id" to giftId)
    suspend fun getHistoryHeadList(): ApiResult<HistoryAvatarResult> = call(API.getHistoryHeadListV2)
    /**
     * getModifyUserDataLimit adds "check" true, while updateMsgSettings posts to the same
     * interface without it.
     */
    suspend fun getModifyUserDataLimit(type: Any?): ApiResult<ModifyUserDataLimit> = call(API.updateMsg, "type" to type, "check" to true)
    suspend fun getMysteryManPageInit(): ApiResult<NobleMysticEntrancePageInfo> = call(API.mysteryPageInit)
    suspend fun toggleMysteryMan(): ApiResult<Any?> = call(API.mysteryToggle)
    suspend fun getNobleIdentityCard(userId: Any?): ApiResult<NobleIdentityCardInfo> = call(API.nobleIdentityCard, "identity" to userId)
    /**
     * The list goes under "identities".
     */
    suspend fun getOnlineStatus(userIdList: List<String>): ApiResult<BatchUserOnlineStatusResult> =
        call(API.onlineStatus, "identities" to userIdList)
    suspend fun getOthersPanel(userId: Any?): ApiResult<app.model.OtherHomepageInfoV2> = call(API.othersPanelV5, "identity" to userId)
    suspend fun getRoomOthersPanel(identity: Any?): ApiResult<RoomHomepageInfo> = call(API.roomOthersPanel, "identity" to identity)
    suspend fun getPreventHarassSettings(): ApiResult<PreventHarassData> = call(API.preventHarass)
    /**
     * The backpack is fetched by type.
     */
    suspend fun getProps(type: Any?): ApiResult<PropsData> = call(API.backpack, "type" to type)
    suspend fun getRealnameFaceRecognition(): ApiResult<FaceIdAuthInfo> = call(API.realnameFaceRecognition)
    suspend fun getRechargeYeeCoinStatus(): ApiResult<ChargeLimitData> = call(API.rechargeYeeCoinStatus)
    suspend fun getUnderageStatus(): ApiResult<UnderageStatusData> = call(API.underageStatus)
    suspend fun getUserAccount(): ApiResult<AccountInfo> = call(API.getUserAccount)
    suspend fun getUserBlacklist(page: Any?): ApiResult<UserListHolder> = call(API.getUserBlack, "page" to page)
    /**
     * The page size is sent under "page_size". getMemberList uses "size" instead.
     */
    suspend fun getVisitStats(pageIndex: Any?, pageSize: Any?): ApiResult<UserVisitorsData> =
        call(API.visitStats, "page" to pageIndex, "page_size" to pageSize)
    /**
     * The three teen-mode password calls use WalletApi names while sending to the user service.
     */
    suspend fun hasAdolescentPwd(): ApiResult<HasSetTeenModePwdResult> = call(ApiNames.WalletApi.adolescentHasPwd)
    suspend fun savePassword(oldPwd: Any?, newPwd: Any?): ApiResult<Any?> =
        call(ApiNames.WalletApi.adolescentSavePwd, "old_pwd" to oldPwd, "new_pwd" to newPwd)
    suspend fun verifyPwd(pwd: Any?): ApiResult<app.model.VerifyTeenModePwdResult> = call(ApiNames.WalletApi.adolescentVerifyPwd, "pwd" to pwd)
    suspend fun updateMsgSettings(type: Any?): ApiResult<ModifyUserDataLimit> = call(API.updateMsg, "type" to type)

    // Takes the server's block list as the one the app checks.
    suspend fun callInitBlackList() {
        // The list is handed over inside onSuccess, so a failed reply does not reach
        // BlackListHelper.setBlackList.
        NetData.getBlackList().onSuccess { app.helper.BlackListHelper.setBlackList(it.list) }
    }
}

// Shared by the request objects below: one call to a service's interface with named params.
internal suspend inline fun <reified D> serviceCall(
    service: String, name: String, vararg params: Pair<String, Any?>
): ApiResult<D> = NetData.request(service, name, mapOf(*params))

/**
 * The admin calls all go to the unifyEntry service.
 */
object AdminRequests {
    private const val SERVICE = ApiNames.ServiceNames.unifyEntry
    private val API = ApiNames.AdminApi

    // A ban carries the text, a day count and an alert flag.
    suspend fun banAccount(userId: Any?, content: Any?, day: Any?, sendAlert: Any?): ApiResult<Any?> =
        serviceCall(SERVICE, API.banAccount, "user_id" to userId, "content" to content, "day" to day, "send_alert" to sendAlert)
    // The forbid calls all send user_id, content and day, and differ only in the interface name.
    suspend fun forbidEnterRoom(userId: Any?, content: Any?, day: Any?): ApiResult<Any?> =
        serviceCall(SERVICE, API.forbidEnterRoom, "user_id" to userId, "content" to content, "day" to day)
    suspend fun forbidSayHi(userId: Any?, content: Any?, day: Any?): ApiResult<Any?> =
        serviceCall(SERVICE, API.forbidSayHi, "user_id" to userId, "content" to content, "day" to day)
    suspend fun forbidCreateRoom(userId: Any?, content: Any?, day: Any?): ApiResult<Any?> =
        serviceCall(SERVICE, API.forbidCreateRoom, "user_id" to userId, "content" to content, "day" to day)
    // Kicking someone out sends the room, the user and the content.
    suspend fun kickoutRoom(roomId: Any?, userId: Any?, content: Any?): ApiResult<Any?> =
        serviceCall(SERVICE, API.kickoutRoom, "room_id" to roomId, "user_id" to userId, "content" to content)
    suspend fun clearRoomHeat(roomId: Any?, content: Any?): ApiResult<Any?> =
        serviceCall(SERVICE, API.clearRoomHeat, "room_id" to roomId, "content" to content)
    suspend fun closeRoom(roomId: Any?, content: Any?): ApiResult<Any?> =
        serviceCall(SERVICE, API.closeRoom, "room_id" to roomId, "content" to content)
    suspend fun resetRoomAnnouncement(roomId: Any?, content: Any?): ApiResult<Any?> =
        serviceCall(SERVICE, API.resetRoomAnnouncement, "room_id" to roomId, "content" to content)
    suspend fun resetRoomTopic(roomId: Any?, content: Any?): ApiResult<Any?> =
        serviceCall(SERVICE, API.resetRoomTopic, "room_id" to roomId, "content" to content)
    // The flag is sent under "not_all".
    suspend fun sendRoomAlarm(roomId: Any?, text: Any?, notAll: Any?): ApiResult<Any?> =
        serviceCall(SERVICE, API.roomAlarm, "room_id" to roomId, "text" to text, "not_all" to notAll)
    // isFans is sent under "is_fans" along with the content.
    suspend fun setRoomPermission(roomId: Any?, content: Any?, isFans: Any?): ApiResult<Any?> =
        serviceCall(SERVICE, API.setRoomPermission, "room_id" to roomId, "content" to content, "is_fans" to isFans)
    // deleteMoment and deleteComment take the same keys against different interfaces.
    suspend fun deleteMoment(id: Any?, isDelete: Any?, reason: Any?): ApiResult<Any?> =
        serviceCall(SERVICE, API.adminDeleteMoment, "id" to id, "is_delete" to isDelete, "reason" to reason)
    suspend fun deleteComment(id: Any?, isDelete: Any?, reason: Any?): ApiResult<Any?> =
        serviceCall(SERVICE, API.adminDeleteComment, "id" to id, "is_delete" to isDelete, "reason" to reason)
    // The room, owner and rain ids go together under their own keys.
    suspend fun triggerRain(roomId: Any?, ownerId: Any?, rainId: Any?): ApiResult<Any?> =
        serviceCall(SERVICE, API.rainTrigger, "room_id" to roomId, "owner_id" to ownerId, "rain_id" to rainId)
    // The reply type is nullable.
    suspend fun getRains(): ApiResult<RedPacketRainList?> = serviceCall(SERVICE, API.rains)
    suspend fun getBriefReason(type: Any?): ApiResult<AdminOperateOptionData> = serviceCall(SERVICE, API.briefReason, "type" to type)
    // The alias interface is posted with "detail" fixed to true, and the reply is read as
    // shortcuts data.
    suspend fun getBriefReasonDetail(type: Any?): ApiResult<AdminOperateShortcutsData> =
        serviceCall(SERVICE, API.briefReasonAlias, "type" to type, "detail" to true)
}

/**
 * The call and match calls of VideoRoomApi, sent to unifyEntry.
 */
object CallRequests {
    private const val SERVICE = ApiNames.ServiceNames.unifyEntry
    private val API = ApiNames.VideoRoomApi

    suspend fun answerCall(roomId: Any?, accept: Any?): ApiResult<Any?> = serviceCall(SERVICE, API.answer, "room_id" to roomId, "accept" to accept)
    /**
     * The call id is sent under "room_id".
     */
    suspend fun appraiseCall(callId: Any?, grade: Any?): ApiResult<Any?> = serviceCall(SERVICE, API.appraise, "room_id" to callId, "grade" to grade)
    /**
     * cancelMatch and cancelMatching post the same request.
     */
    suspend fun cancelMatch(): ApiResult<Any?> = serviceCall(SERVICE, API.cancelMatch)
    suspend fun endCall(roomId: Any?): ApiResult<Any?> = serviceCall(SERVICE, API.end, "room_id" to roomId)
    suspend fun joinCall(roomId: Any?): ApiResult<CallInfo> = serviceCall(SERVICE, API.joinRoom, "room_id" to roomId)
    suspend fun setCallingSwitch(receive: Any?): ApiResult<Any?> = serviceCall(SERVICE, API.callingSwitch, "receive" to receive)
    suspend fun getCallDetail(roomId: Any?): ApiResult<Any?> = serviceCall(SERVICE, API.detail, "room_id" to roomId)
    suspend fun createCallByChat(targetUserId: Any?): ApiResult<app.model.ChatCallInviteData> = serviceCall(SERVICE, API.createByChat, "target_id" to targetUserId)
    suspend fun getEndInfo(roomId: Any?): ApiResult<CallFinishData> = serviceCall(SERVICE, API.endInfo, "room_id" to roomId)
    suspend fun callMatching(): ApiResult<CallMatchData> = serviceCall(SERVICE, API.matching)
    suspend fun cancelMatching(): ApiResult<Any?> = serviceCall(SERVICE, API.cancelMatch)
    /**
     * getCallMatchInfo and matchIndex post the same request.
     */
    suspend fun getCallMatchInfo(): ApiResult<CallMatchInfo> = serviceCall(SERVICE, API.matchIndex)
    suspend fun matchIndex(): ApiResult<CallMatchInfo> = serviceCall(SERVICE, API.matchIndex)
    suspend fun receiveFreeCard(): ApiResult<app.model.CallReceiveCardData> = serviceCall(SERVICE, API.freeCard)
    /**
     * Sends no params, only the interface name.
     */
    suspend fun callMatchHeart(): ApiResult<Any?> = serviceCall(SERVICE, API.matchHeartbeat)
}

/**
 * Mixes PrivateChatApi, ImApi and RoomApi names, all sent to the unifyEntry service.
 */
object ChatCallRequests {
    private const val SERVICE = ApiNames.ServiceNames.unifyEntry
    private val API = ApiNames.PrivateChatApi

    /**
     * instance returns the object itself.
     */
    val instance: ChatCallRequests get() = this

    suspend fun notUseVideoRequest(roomId: Any?): ApiResult<Any?> = serviceCall(SERVICE, API.endTransitionToAudio, "room_id" to roomId)
    suspend fun useSelfDurationRequest(roomId: Any?): ApiResult<Any?> = serviceCall(SERVICE, API.endTransitionToContinue, "room_id" to roomId)
    /**
     * The video flag, the invite, the room, and the camera and mic states are sent under their own
     * keys.
     */
    suspend fun acceptCall(isVideoCall: Any?, inviteId: Any?, roomId: Any?, flagCameraOff: Any?, flagMicOff: Any?): ApiResult<ChatCallData> =
        serviceCall(SERVICE, ApiNames.ImApi.privateChatJoin, "is_video" to isVideoCall, "invite_id" to inviteId, "room_id" to roomId,
            "camera_off" to flagCameraOff, "mic_off" to flagMicOff)
    /**
     * The invite id and the room id go together to privateChatReject.
     */
    suspend fun refuseInvite(inviteId: Any?, roomId: Any?): ApiResult<RejectCallInfo> =
        serviceCall(SERVICE, ApiNames.ImApi.privateChatReject, "invite_id" to inviteId, "room_id" to roomId)
    /**
     * The target user is sent under "target_identity".
     */
    suspend fun updateDoNotDisturb(action: Any?, targetUserId: Any?): ApiResult<Any?> =
        serviceCall(SERVICE, ApiNames.RoomApi.updateUserDoNotDisturb, "action" to action, "target_identity" to targetUserId)
    /**
     * The whole request goes under "req", as in RoomRequests.createRoom.
     */
    suspend fun createRoom(request: Any?): ApiResult<ChatCallData> = serviceCall(SERVICE, ApiNames.RoomApi.privateChatCreateRoom, "req" to request)
    /**
     * The operation id and the agree flag go with the room id.
     */
    suspend fun replySharingContinue(roomId: Any?, operateId: Any?, agree: Any?): ApiResult<Any?> =
        serviceCall(SERVICE, API.agreeContinueSharing, "room_id" to roomId, "operate_id" to operateId, "agree" to agree)
    suspend fun getInviteDetail(inviteId: Any?): ApiResult<CallInviteDetailInfo> =
        serviceCall(SERVICE, ApiNames.ImApi.privateChatRoomInviteInfo, "invite_id" to inviteId)
}

/**
 * The moment calls, all sent to the moment service.
 */
object MomentRequests {
    private const val SERVICE = ApiNames.ServiceNames.moment
    private val API = ApiNames.MomentApi

    suspend fun deleteMoment(momentId: Any?): ApiResult<Any?> = serviceCall(SERVICE, API.deleteMoment, "moment_id" to momentId)
    suspend fun deleteLoveMoment(momentId: Any?): ApiResult<Any?> = serviceCall(SERVICE, API.loveMomentDelete, "moment_id" to momentId)
    /**
     * The reply is read as a CountResponse.
     */
    suspend fun deleteComment(commentId: Any?): ApiResult<CountResponse> = serviceCall(SERVICE, API.deleteComment, "comment_id" to commentId)
    /**
     * The post payload goes under "moment", beside type, text and extra.
     */
    suspend fun publishMoment(type: Any?, text: Any?, momentInfo: Any?, extra: Any?): ApiResult<Any?> =
        serviceCall(SERVICE, API.publishMoment, "type" to type, "text" to text, "moment" to momentInfo, "extra" to extra)
    suspend fun likeContent(id: Any?, like: Any?): ApiResult<Any?> = serviceCall(SERVICE, API.contentLike, "id" to id, "like" to like)
    /**
     * All four keys are always sent; a null argument stays in the map as a null value.
     */
    suspend fun getCommentList(momentId: Any?, lastCommentId: Any?, rootId: Any?, specifyCommentId: Any?): ApiResult<CommentPage> =
        serviceCall(SERVICE, API.getCommentList, "moment_id" to momentId, "last_comment_id" to lastCommentId,
            "root_id" to rootId, "specify_comment_id" to specifyCommentId)
    suspend fun getMomentDetail(momentId: Any?): ApiResult<MomentData> = serviceCall(SERVICE, API.getMomentDetail, "moment_id" to momentId)
    suspend fun getMomentCard(convId: Any?): ApiResult<MomentData> = serviceCall(SERVICE, API.getMomentCard, "conv_id" to convId)
    /**
     * The flow calls differ in the interface name and in whether they send identity and size.
     */
    suspend fun getMomentFlow(page: Any?): ApiResult<MomentPage> = serviceCall(SERVICE, API.momentFlow, "page" to page)
    suspend fun getMixedMomentFlow(identity: Any?, page: Any?): ApiResult<HomepageMomentListData> =
        serviceCall(SERVICE, API.mixedMomentFlow, "identity" to identity, "page" to page)
    suspend fun getMixedMomentFlowPaged(identity: Any?, page: Any?, size: Any?): ApiResult<MomentListResponse> =
        serviceCall(SERVICE, API.mixedMomentFlowV3, "identity" to identity, "page" to page, "size" to size)
    suspend fun getUnreadNotify(): ApiResult<CountInfo> = serviceCall(SERVICE, API.getUnreadNotify)
    suspend fun getInteract(page: Any?): ApiResult<app.model2.InteractPage> = serviceCall(SERVICE, API.getInteract, "page" to page)
    /**
     * The moment id goes under "id".
     */
    suspend fun getMomentLikes(momentId: Any?, page: Any?): ApiResult<UserListHolder> =
        serviceCall(SERVICE, API.getContentLikes, "id" to momentId, "page" to page)
    /**
     * The built comment goes under "comment", and the reply is read as an IdHolder.
     */
    suspend fun publishComment(comment: Any?): ApiResult<IdHolder> = serviceCall(SERVICE, API.publishComment, "comment" to comment)
}

/**
 * The relationship calls, sent to unifyEntry.
 */
object RelationshipRequests {
    private const val SERVICE = ApiNames.ServiceNames.unifyEntry
    private val API = ApiNames.RelationshipApi

    suspend fun confirmEnd(userRelationId: Any?): ApiResult<Any?> = serviceCall(SERVICE, API.endConfirm, "id" to userRelationId)
    /**
     * isApply is sent under "is_apply".
     */
    suspend fun endRelation(userRelationId: Any?, isApply: Any?): ApiResult<Any?> =
        serviceCall(SERVICE, API.end, "id" to userRelationId, "is_apply" to isApply)
    suspend fun unlockSlot(): ApiResult<Any?> = serviceCall(SERVICE, API.unlockSlot)
    suspend fun checkInvite(identity: Any?): ApiResult<RelationCheckInviteResult> = serviceCall(SERVICE, API.checkInvite, "identity" to identity)
    /**
     * targetUserId has a default but comes before the required id, so callers that skip it must
     * name id.
     */
    suspend fun getRelationInfo(targetUserId: Any? = null, id: Any?): ApiResult<RelationInfoData> =
        serviceCall(SERVICE, API.info, "identity" to targetUserId, "id" to id)
    suspend fun getRelationList(identity: Any?): ApiResult<RelationshipList> = serviceCall(SERVICE, API.list, "identity" to identity)
    /**
     * The only call here whose reply is read as a List.
     */
    suspend fun getRelations(): ApiResult<List<RelationshipDesc>> = serviceCall(SERVICE, API.relationship)
    suspend fun getSimpleInfo(targetId: Any?): ApiResult<RelationShipRankingInfo> = serviceCall(SERVICE, API.simpleInfo, "identity" to targetId)
    suspend fun getSimpleList(): ApiResult<AllBuiltRelationData> = serviceCall(SERVICE, API.simpleList)
}

/**
 * The report calls, sent to the report service.
 */
object ReportRequests {
    private const val SERVICE = ApiNames.ServiceNames.report

    suspend fun getReportOptions(type: Any?): ApiResult<VoteOptionsResponse> =
        serviceCall(SERVICE, ApiNames.ReportApi.reportOptions, "type" to type)

    /**
     * The remark is sent as given, null included.
     */
    suspend fun report(targetId: Any?, type: Any?, reasonId: Any?, remark: Any?): ApiResult<Any?> =
        serviceCall(SERVICE, ApiNames.ReportApi.report, "target_id" to targetId, "type" to type, "reason_id" to reasonId, "remark" to remark)
}

/**
 * blockUser just forwards to UserRequests.blockUser, so both reach the same interface.
 */
object UserApiRequests {
    suspend fun getNoticeConfig(): ApiResult<PushNotificationInfo> =
        serviceCall(ApiNames.ServiceNames.user, ApiNames.UserApi.getNoticeConfig)
    suspend fun blockUser(identity: Any?, isBlock: Any?): ApiResult<Any?> = UserRequests.blockUser(identity, isBlock)
    /**
     * Status and config go under their own keys.
     */
    suspend fun setNoticeConfig(status: Any?, config: Any?): ApiResult<Any?> =
        serviceCall(ApiNames.ServiceNames.user, ApiNames.UserApi.setNoticeConfig, "status" to status, "config" to config)
}

object LoveManorRequests {
    /**
     * The love manor calls all go to unifyEntry.
     */
    suspend fun checkInvite(inviteId: Any?): ApiResult<LoveManorInviteStatusData> =
        serviceCall(ApiNames.ServiceNames.unifyEntry, ApiNames.LoveManorApi.checkInvite, "invite_id" to inviteId)
    suspend fun getLoveMomentTemplate(templateId: Any?): ApiResult<LoveManorMomentTemplateData> =
        serviceCall(ApiNames.ServiceNames.unifyEntry, ApiNames.LoveManorApi.loveMomentTemplate, "template_id" to templateId)
    suspend fun getInviteWaitTime(): ApiResult<app.model.LoveManorInviteRecordData> = serviceCall(ApiNames.ServiceNames.unifyEntry, ApiNames.LoveManorApi.inviteWaitTime)
}

/**
 * The translate calls. The screens name the same fields in several ways (content or text, type or
 * translateType, seq or msgSeq ...), so each form is taken and sent under one key.
 */
object TranslateRequests {
    /**
     * Fixed to the translate service.
     */
    private const val SERVICE = ApiNames.ServiceNames.translate
    private val API = ApiNames.TranslateApi

    /**
     * instance returns the object itself.
     */
    val instance: TranslateRequests get() = this

    /**
     * Every parameter is optional, so a call may name only the fields it has.
     */
    suspend fun translateText(
        content: String? = null, type: TranslateType? = null, seq: Any? = null, auto: Any? = null,
        roomId: Any? = null, extra: Any? = null, scene: Any? = null,
        identity: Any? = null, docType: Any? = null, sender: Any? = null, from: Any? = null,
        secondScene: Any? = null, text: String? = null, translateType: TranslateType? = null,
        msgSeq: Any? = null, sceneCode: Any? = null, userId: Any? = null, ownerIdentity: Any? = null,
        contentOwnerId: Any? = null, groupType: Any? = null, translateEntrance: Any? = null,
        source: Any? = null, intro: Any? = null, refId: Any? = null, hasAd: Any? = null,
        nickName: Any? = null, originalText: Any? = null, resourceName: Any? = null,
        relatedId: Any? = null, toUserId: Any? = null, thirdParty: Any? = null,
        translateTargetUserId: Any? = null, translateAdPosition: Any? = null,
    ): ApiResult<TextInfo> {
        // Each pair of alternative names is merged with ?:, so the first form wins. For example,
        // content "hi" with text "bye" sends "text" = "hi". type ?: translateType is read through
        // .type, which gives null when both are null. linkedMapOf keeps this key order.
        val params = linkedMapOf<String, Any?>(
            "text" to (content ?: text), "type" to (type ?: translateType)?.type, "seq" to (seq ?: msgSeq),
            "auto" to auto, "room_id" to roomId, "extra" to extra, "scene" to (scene ?: sceneCode),
            "second_scene" to secondScene, "identity" to (identity ?: userId), "doc_type" to docType,
            "sender" to sender, "from" to from, "owner_identity" to ownerIdentity,
            "content_owner_id" to contentOwnerId, "group_type" to groupType,
            "translate_entrance" to translateEntrance, "source" to source, "intro" to intro,
            "ref_id" to refId, "has_ad" to hasAd, "nickname" to nickName, "original_text" to originalText,
            "resource_name" to resourceName, "related_id" to relatedId, "to_user_id" to toUserId,
            "third_party" to thirdParty, "target_identity" to translateTargetUserId,
            "ad_position" to translateAdPosition,
        )
        // Null values are dropped before sending, which the other objects do not do. For example,
        // translateText(content = "hi") sends only {"text": "hi"}.
        return NetData.request(SERVICE, API.textTranslate, params.filterValues { it != null })
    }

    /**
     * content is required. The other keys are dropped when null, as in translateText.
     */
    suspend fun translateUniversal(
        content: String, originalLangId: Any? = null, targetLangId: Any? = null, source: Any? = null,
        sourceType: Any? = null, targetUserNativeLangId: Any? = null, scene: Any? = null,
    ): ApiResult<TextInfo> = NetData.request(
        SERVICE, API.universalTextTranslate, mapOf(
            "text" to content, "original_lang_id" to originalLangId, "target_lang_id" to targetLangId,
            "source" to source, "source_type" to sourceType, "target_native_lang_id" to targetUserNativeLangId,
            "scene" to scene,
        ).filterValues { it != null }
    )

    /**
     * No filtering here, so a null langId or from is sent as a null value.
     */
    suspend fun translateUnify(content: String, langId: Any?, from: Any?): ApiResult<TextInfo> =
        NetData.request(SERVICE, API.universalTextTranslateV2, mapOf("text" to content, "lang_id" to langId, "from" to from))
}

/**
 * The VIP product and order calls, sent to the vip service.
 */
object VipRequests {
    private const val SERVICE = ApiNames.ServiceNames.vip
    private val API = ApiNames.VipApi

    suspend fun getProductList(): ApiResult<VipChargeInfo> = serviceCall(SERVICE, API.productList)
    suspend fun getProductYeeList(): ApiResult<VipChargeInfo> = serviceCall(SERVICE, API.productYeeList)
    suspend fun getVipPrivilegeList(): ApiResult<VipPrivilegeTableInfo> = serviceCall(SERVICE, API.vipPrivilegeList)
    /**
     * The optional keys are still sent as null values.
     */
    suspend fun createAlipayOrder(productId: Any?, expectAmount: Any? = null, activityId: Any? = null): ApiResult<AliPayOrderData> =
        serviceCall(SERVICE, API.createAlipayOrder, "product_id" to productId, "expect_amount" to expectAmount, "activity_id" to activityId)
    suspend fun createWechatOrder(productId: Any?, expectAmount: Any? = null): ApiResult<WxPayParams> =
        serviceCall(SERVICE, API.createWechatOrder, "product_id" to productId, "expect_amount" to expectAmount)
    suspend fun aliPaySignFinish(data: Any?): ApiResult<Any?> = serviceCall(SERVICE, API.aliPaySignFinish, "data" to data)
    /**
     * Forwards with fromRoom fixed to true.
     */
    suspend fun getDiscountPackage(): ApiResult<DiscountPackageData> = DiscountPackageRequests.getDiscountPackages(true)
}

/**
 * The recharge-package calls, sent to unifyEntry.
 */
object DiscountPackageRequests {
    private const val SERVICE = ApiNames.ServiceNames.unifyEntry
    private val API = ApiNames.RechargeApi

    suspend fun getDiscountPackages(fromRoom: Any?): ApiResult<DiscountPackageData> = serviceCall(SERVICE, API.list, "from_room" to fromRoom)
    suspend fun getRechargeEntrance(): ApiResult<DiscountPackageEntrance> = serviceCall(SERVICE, API.entrance)
    // Orders a package: the Alipay order (takeOrder) or the WeChat pay params (takeOrderDetail).
    suspend fun takeOrder(productId: Any?, type: Any?, channel: Any?): ApiResult<AliPayOrderData> =
        serviceCall(SERVICE, API.takeOrder, "product_id" to productId, "type" to type, "channel" to channel)
    /**
     * The same request as takeOrder; only the declared reply type differs.
     */
    suspend fun takeOrderDetail(productId: Any?, type: Any?, channel: Any?): ApiResult<WxPayParams> =
        serviceCall(SERVICE, API.takeOrder, "product_id" to productId, "type" to type, "channel" to channel)
}

/**
 * The treasure status call, also reached as getLotteryStatus.
 */
object LotteryRequests {
    suspend fun getTreasureStatus(): ApiResult<LotteryStatusData> =
        serviceCall(ApiNames.ServiceNames.unifyEntry, ApiNames.TreasureApi.status)
    /**
     * Only forwards, so both names send the same request.
     */
    suspend fun getLotteryStatus(): ApiResult<LotteryStatusData> = getTreasureStatus()
}

object DressRequests {
    /**
     * Sends no params, and the reply is read as MyDressList.
     */
    suspend fun getMyDresses(): ApiResult<MyDressList> = serviceCall(ApiNames.ServiceNames.unifyEntry, ApiNames.DressApi.myList)
}
