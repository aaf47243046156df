/*
 * Defines fixed string identifiers as compile-time constants, grouped into nested internal objects
 * such as admin, room, group, user, wallet and VIP. Nothing here computes or keeps state. Other
 * code reads a value as ApiNames.GroupName.constant. Most values take a dotted form such as
 * "Service.Method" or "vN.Service.Method", while a few are slash paths or single words. A const
 * val string is inlined where it is used, so a changed value reaches each use site once that code
 * is recompiled, and internal limits visibility to this module.
 */
package app.api

/**
 * ApiNames declares no members of its own. Its nested objects are not inner, so they are reached
 * through the class name without creating an ApiNames instance.
 */
class ApiNames {
    /**
     * AdminApi mixes values under the "Admin." prefix with three values under "v1.UserService.".
     * The object a value sits in does not follow from the value's prefix.
     */
    internal object AdminApi {
        const val briefReason = "Admin.BriefReason";
        /**
         * This value and the next two share the "v1.UserService.Admin" prefix and differ only in
         * the trailing action.
         */
        const val adminRemakeInfo="v1.UserService.AdminRemakeInfo"
        const val adminDeleteMoment="v1.UserService.AdminDeleteMoment"
        const val adminDeleteComment="v1.UserService.AdminDeleteComment"


        /**
         * A const val may be initialised from another const val, so this is inlined as the same
         * string as briefReason, and comparing the two by value cannot tell them apart. Qualifying
         * through ApiNames.AdminApi is equivalent to writing briefReason directly here.
         */
        const val briefReasonAlias = ApiNames.AdminApi.briefReason;
        const val roomAlarm = "Admin.RoomAlarm";
        const val setRoomPermission = "Admin.SetRoomPermission";
        const val clearRoomHeat = "Admin.ClearRoomHeat";
        const val resetRoomTopic = "Admin.ResetRoomTopic";
        const val closeRoom = "Admin.CloseRoom";
        const val kickoutRoom = "Admin.KickoutRoom";
        const val forbidEnterRoom = "Admin.ForbidEnterRoom";
        const val forbidCreateRoom = "Admin.ForbidCreateRoom";
        const val banAccount = "Admin.BanAccount";
        const val forbidSayHi = "Admin.ForbidSayHi";
        const val resetRoomAnnouncement = "Admin.ResetRoomAnnouncement";
        const val rains = "Admin.Rains";
        const val rainTrigger = "Admin.RainTrigger";
    }

    /**
     * ServiceNames values are bare service names with no version prefix and no dot. Several equal
     * the middle segment of values elsewhere: for example, roomV2 matches the middle of
     * "v2.RoomServiceV2.VoiceChangerList", and user matches the middle of "v1.UserService.Follow".
     */
    internal object ServiceNames {

        const val sms = "SmsService";
        const val config = "ConfigService";
        const val translate = "TranslateService";
        const val im = "ImService";
        const val report = "ReportService";
        const val user = "UserService";
        const val group = "GroupService";
        const val roomV2 = "RoomServiceV2";
        /**
         * Kotlin string equality is case-sensitive. MomentApi values use "momentService" with a
         * lowercase m, so this value does not equal that segment exactly. The same holds for im
         * against "imService" and translate against "translateService".
         */
        const val moment = "MomentService";
        const val vip = "VipService";
        const val unifyEntry = "UnifyEntry"

    }

    /**
     * Every value here is "VideoRoom." followed by a method part that starts in lowercase, unlike
     * the capitalised method parts in the "Admin." values above.
     */
    internal object VideoRoomApi {
        const val matching = "VideoRoom.matching";
        const val cancelMatch = "VideoRoom.cancelMatch";
        const val joinRoom = "VideoRoom.joinRoom";
        const val end = "VideoRoom.end";
        const val detail = "VideoRoom.detail";
        const val matchHeartbeat = "VideoRoom.matchHeartbeat";
        const val matchIndex = "VideoRoom.matchIndex";
        const val openCamera = "VideoRoom.openCamera";
        const val endInfo = "VideoRoom.endInfo";
        const val appraise = "VideoRoom.appraise";
        const val freeCard = "VideoRoom.freeCard";
        const val createByChat = "VideoRoom.createByChat";
        const val answer = "VideoRoom.answer";
        const val callingSwitch = "VideoRoom.callingSwitch";
        const val cancelCalling = "VideoRoom.cancelCalling";
    }

    /**
     * These values share the "V1.PrivateChatRoom." prefix with a capital V, as do the private chat
     * values in ImApi and two values in RoomApi. A lowercase "v1." form would be a different
     * string.
     */
    internal object PrivateChatApi {
        const val turnOffDurationSharing= "V1.PrivateChatRoom.TurnOffDurationSharing"
        const val endTransitionToContinue= "V1.PrivateChatRoom.EndTransitionToContinue"
        const val endTransitionToAudio= "V1.PrivateChatRoom.EndTransitionToAudio"
        const val agreeContinueSharing= "V1.PrivateChatRoom.AgreeContinueSharing"
        /**
         * Holds exactly the same string as turnOffDurationSharing, so a comparison against either
         * constant matches the same value.
         */
        const val turnOffDurationSharing2 ="V1.PrivateChatRoom.TurnOffDurationSharing"
    }

    /**
     * ConfigApi values range from "v1.ConfigService." and "v2.ConfigService." forms to other
     * prefixes such as "System." and "Advertise.", and to single words like "ClientConfig". The
     * version is part of each string and is not shared across the group.
     */
    internal object ConfigApi {
        //兴趣标签
        const val hobby= "v1.ConfigService.Hobby"
        const val getClientDefaultTab= "v1.ConfigService.GetClientDefaultTab"
        //地区选择
        const val country = "v1.ConfigService.Country";
        const val language= "v1.ConfigService.Language"
        const val countryCode = "v1.ConfigService.CountryCode"
        // 获取更新弹
        const val getAppVersion = "v2.ConfigService.GetAppVersion"
        const val advertiseList = "Advertise.List"
        const val clientConfig= "ClientConfig"
        const val pushStatus = "System.PushStatus"
        const val moreUrl = "v1.ConfigService.MoreUrl"

        //splash广告
        const val listSplash = "listSplash";

        const val appConfig = "v1.ConfigService.AppConfig"



        /**
         * Unlike the other versioned values in this object, this one has only a version and a
         * single name, with no service segment.
         */
        const val aliAppToken= "v1.AliAppToken"
    }


    /**
     * Holds a single value. A read of a const val is inlined at the call site, so it does not
     * initialise this object.
     */
    internal object StickerApi {
        const val setCount = "Sticker.SetCount"
    }

    internal object DressApi {
        const val myList = "Dress.MyList"
    }

    /**
     * GroupApi mixes unversioned "GroupService." values, whose method part is often lowercase,
     * with "v1." and "v2." forms. It also holds a few other prefixes, such as "v1.clan." and
     * "AppFunc.".
     */
    internal object GroupApi {
        const val updateNoticeContent = "GroupService.updateNoticeContent"
        const val getNoticeInfo = "GroupService.getNoticeInfo"
        const val noticeRead = "GroupService.noticeRead"
        const val getSimpleGroupList = "GroupService.getSimpleGroupList"
        const val shareToGroup = "v1.GroupService.shareToGroup" //转发给群
        /**
         * The leading slash is part of this string, unlike the other GroupApi values. Any text
         * built by joining this value with another piece keeps that slash.
         */
        const val shareStatus = "/v1.GroupService.ShareStatus"
        const val groupListExtendInfo = "GroupService.groupListExtendInfo"
        const val clanPlayInfo = "v1.clan.playInfo" //部落玩法的信息
        const val appFuncPermission = "AppFunc.permission"
        /**
         * info and memberList use "v2.", while the other versioned GroupService values in this
         * object use "v1.". The version must be copied per constant, not assumed for the group.
         */
        const val info = "v2.GroupService.Info"
        const val join = "v1.GroupService.Join"
        const val batchGroupInfo = "v1.GroupService.BatchGroupInfo"
        const val getCreatePower = "v1.GroupService.GetCreatePower"
        const val getStranger = "v1.GroupService.GetStranger"
        const val create = "v1.GroupService.Create"
        const val inviteeNewMember = "v1.GroupService.InviteeNewMember"
        const val getShare= "v1.GroupService.GetShare"
        const val quit= "v1.GroupService.Quit"

        const val shareInfo= "v1.GroupService.ShareInfo"
        const val managers = "v1.GroupService.Managers"

        const val updateGroupInfo = "v1.GroupService.UpdateGroupInfo";
        const val setMemberRole = "v1.GroupService.SetMemberRole";
        const val memberList = "v2.GroupService.MemberList";
        const val removeMember = "v1.GroupService.RemoveMember";
        const val applyList = "v1.GroupService.ApplyList";
        const val setManagerRatify = "v1.GroupService.SetManagerRatify";
        const val agree = "v1.GroupService.Agree";
        const val deleteApply = "v1.GroupService.DeleteApply";
        const val getActiveRooms = "GroupService.getActiveRooms";
        const val getReadInfoList = "GroupService.getReadInfoList";
        const val setCreateRoomPermission = "GroupService.SetCreateRoomPermission";
        const val groupRoomList = "GroupService.RoomList";
        const val createRoom = "GroupService.CreateRoom";
        const val getAtMemberList = "GroupService.getAtMemberList";
    }

    /**
     * ImApi draws on several prefixes, including "v1.imService.", "im.", "User.",
     * "V1.PrivateChatRoom." and "RewardAd.". Sitting in this object does not imply a common
     * prefix.
     */
    internal object ImApi {
        const val getUserSig= "v1.imService.GetUserSig"
        const val getTempSig = "v1.imService.GetTempSig"
        const val clientSend = "v1.imService.ClientSend"

        const val acquaintance = "im.Acquaintance"
        const val batchUser = "im.BatchUser"
        const val sayhiStat = "im.SayhiStat"
        const val createPrivateRoom = "im.CreatePrivateRoom"
        const val userCtcInfo = "User.CTCInfo"
        const val translateHello = "v1.translateService.Hello"
        // 拒绝私聊
        const val privateChatReject = "V1.PrivateChatRoom.Reject"
        const val privateChatJoin = "V1.PrivateChatRoom.Join"
        const val privateChatRoomInviteInfo = "V1.PrivateChatRoom.RoomInviteInfo"
        const val privateChatMutualFollowsInfo = "V1.PrivateChatRoom.MutualFollowsInfo"
        const val privateChatRoomUserCallDetail = "V1.PrivateChatRoom.RoomUserCallDetail"
        // "问候语功能"
        const val relationGuideGreet =  "v1.imService.RelationGuide.Greet"
        const val ctcMessageCheck =  "User.CTCMessageCheck"

            const val ctcGameRoomInfo =  "User.CTCGameRoomInfo"


        //领取广告奖励
        const val rewardAdGrant= "RewardAd.Grant"
    }

    internal object TreasureApi {
        const val status = "Treasure.Status"
    }

    /**
     * Two values here are slash paths rather than dotted names. MomentApi.loveMomentDelete follows
     * the same "/loveMoment/" form.
     */
    internal object LoveManorApi {
        /**
         * Shares the simple name checkInvite with RelationshipApi.checkInvite but holds a
         * different string, so the qualifying object decides which value a caller gets.
         */
        const val checkInvite = "UserLoveManor.CheckInvite"
        const val loveMomentTemplate = "/loveMoment/template"
        const val loveMomentPush = "/loveMoment/push"
        const val getCtcUserManorInfo = "UserLoveManor.getCTCUserManorInfo"
        const val inviteWaitTime  = "UserLoveManor.InviteWaitTime"
    }

    /**
     * The versioned values here use "momentService" with a lowercase m, and the version varies by
     * method across v1, v2 and v3. Each value has to be copied exactly rather than assembled from
     * a shared prefix.
     */
    internal object MomentApi {
        const val deleteMoment= "v1.momentService.DeleteMoment"
        const val contentLike= "v1.momentService.ContentLike"
        const val getUnreadNotify= "v1.momentService.GetUnreadNotify"
        const val momentFlow = "v2.momentService.MomentFlow"
        const val mixedMomentFlow = "v2.momentService.MixedMomentFlow"
        const val getContentLikes = "v2.momentService.GetContentLikes"
        const val getInteract = "v1.momentService.GetInteract"
        const val getCommentList = "v2.momentService.GetCommentList"
        const val publishComment = "v1.momentService.PublishComment"
        const val publishMoment = "v1.momentService.PublishMoment"
        const val deleteComment = "v2.momentService.DeleteComment"
        const val getMomentDetail = "v1.momentService.GetMomentDetail"
        const val getMomentCard = "v1.momentService.GetMomentCard"
        const val loveMomentDelete = "/loveMoment/delete"
         /**
          * Differs from mixedMomentFlow only in the "v3." prefix, so both strings coexist and a
          * caller picks one by constant name.
          */
         const val mixedMomentFlowV3 = "v3.momentService.MixedMomentFlow"
    }

    /**
     * entrance and list share "RechargePackage.", while takeOrder uses a separate "Purchase."
     * prefix.
     */
    internal  object  RechargeApi {
        const val entrance = "RechargePackage.Entrance" // 充值package入口
        const val list = "RechargePackage.List"
        const val takeOrder ="Purchase.TakeOrder"
    }

    /**
     * relationship is the bare "Relationship" prefix of each other value in this object, so a
     * prefix test against it matches all of them.
     */
    internal object RelationshipApi {
        const val relationship = "Relationship" // 亲密关系
        const val checkInvite = "Relationship.CheckInvite"
        const val list = "Relationship.List"
        const val unlockSlot = "Relationship.UnlockSlot"
        const val simpleList = "Relationship.SimpleList"  // 获取基本list
        const val info = "Relationship.Info" // 获取某一个relationship信息
        const val end = "Relationship.End" // 解除亲密关系
        /**
         * This string starts with the value of end, so a startsWith check for "Relationship.End"
         * matches both constants. Exact equality keeps them apart.
         */
        const val endConfirm = "Relationship.End.Confirm" // 解除亲密关系
        const val simpleInfo = "Relationship.SimpleInfo" // 获取亲密关系简单信息
    }

    /**
     * Both values share "v1.ReportService.", whose middle segment equals ServiceNames.report.
     */
    internal object ReportApi {
        const val report = "v1.ReportService.Report"
        const val reportOptions = "v1.ReportService.ReportOptions"
    }

    /**
     * RoomApi spans many prefixes, including "v1.RoomService.", "v2.RoomService.",
     * "v2.RoomServiceV2.", "RoomService.", "Room.", "RoomMusicService.", "RoomPKService.",
     * "Rain.", "GameService." and "propGift.". Definitions are not ordered by prefix, so searching
     * by value is the way to find whether a string already exists.
     */
    internal object RoomApi {
        const val existRoom = "v2.RoomService.ExistRoom"
        /**
         * Values from other prefixes also sit in this object, such as "v1.imService." here and
         * "v1.mysteryMan." below, so the object's name does not predict a value's prefix.
         */
        const val mysteriousRoomMsg = "v1.imService.MysteriousRoomMsg"
        //人气榜入口
        const val rankings = "Room.Rankings"
        const val mysteryShow = "v1.mysteryMan.show"
        //暂停互动
        const val pauseInteract = "Room.PauseInteract"
        const val curiousList = "v1.mysteryMan.curiousList"
        // 房间列表
        const val roomListV5 = "V5.Room.List"
        //获取音色列表
        const val voiceChangerList = "v2.RoomServiceV2.VoiceChangerList"
        const val roomListInfoV5 = "V5.Room.ListInfo"
        const val voiceChangerSelect = "v2.RoomServiceV2.VoiceChangerSelect"

        const val historyMsg  = "Room.HistoryMsg"
        // 私密房
        const val privateChatCreateRoom  = "V1.PrivateChatRoom.CreateRoom"
        const val attachGroup  = "Room.AttachGroup"
        const val updateUserDoNotDisturb  = "V1.PrivateChatRoom.UpdateUserDoNotDisturb"
        const val detachGroup  = "Room.DetachGroup"
        const val summonInfo  = "GameService.SummonInfo"
        const val groupList  = "RoomService.groupList"
        const val summon  = "GameService.Summon"
        /**
         * Shares the name realnameAuth with UserApi.realnameAuth, but this value starts with
         * "Room." and that one with "User.". The qualifying object decides which string is used.
         */
        const val realnameAuth  = "Room.Realname.Auth"
        const val summonPrivateInvite  = "GameService.SummonPrivateInvite"
        const val setPermission  = "Room.SetPermission"
        const val createPrivateGameRoom  = "RoomService.CreatePrivateGameRoom"
        const val applyScreenShare  = "Room.Apply.ScreenShare" // 申请共享屏幕
        const val randomRoom  = "RoomService.RandomRoom"
        const val screenShareStatus  = "Room.ScreenShare.Status" // 请求共享屏幕状态
        const val interactRoomRecommend  = "v1.RoomService.InteractRoomRecommend"
        const val stopScreenShare  = "Room.Stop.ScreenShare" // 断开共享屏幕
        const val interactRoomPopup  = "v1.RoomService.InteractRoomPopup"
        // 房间共享信息
        const val screenShareInfo  = "Room.ScreenShareInfo"
        const val rainInfo  = "Rain.Info"
        const val rainOpen  = "Rain.Open"
        const val rainIncome  = "Rain.Income"
        //置顶公告
        const val roomAnnouncementGet  = "RoomAnnouncement.Get"
        const val roomAnnouncementSubmit  = "RoomAnnouncement.Submit"
        const val setInterestTag = "Room.SetInterestTag"
        const val pkInfo = "RoomPKService.Info"
        const val pkResponse = "RoomPKService.Response"
        const val pkEnd = "RoomPKService.EndPk"
        const val pkRestart = "RoomPKService.Restart"

        const val gameSwitch = "RoomService.GameSwitch"

        // 点歌
        @Deprecated("业务废弃")
        const val applySing = "RoomMusicService.ApplySing"
        const val roomTag = "Room.tag"

        // 点歌列表
        const val musicQueue  = "RoomMusicService.Queue"
        const val config = "v1.RoomService.Config"
        const val topSinger  = "RoomMusicService.TopSinger"
        const val createRoom  = "v2.RoomService.CreateRoom"
        const val removeSinger  = "RoomMusicService.RemoveSinger"
        const val leaveRoom  = "v2.RoomService.LeaveRoom" // 离开房间
        const val endSing  = "RoomMusicService.EndSing"
        const val joinRoom  = "v2.RoomService.JoinRoom"
        const val propGiftUse  = "propGift.use"
        const val dismissRoom  = "v2.RoomService.DismissRoom"
        const val propGiftNextExpire  = "propGift.nextExpire"
        // 同意互动
        const val agreeInteract  = "v2.RoomService.AgreeInteract"
        // 赠送道具
        const val propGiftGive  = "propGift.give"
        // 申请连麦
        const val applyInteract  = "v2.RoomService.ApplyInteract"
        const val changeNum  = "v2.RoomService.ChangeNum"
        const val confirmInteract  = "v2.RoomService.ConfirmInteract" // 确认互动
        const val relationPropInfo  = "gift.getRelationPropInfo"
        // 结束互动
        const val endInteract  = "v2.RoomService.EndInteract"
        const val gameList  = "RoomService.GameList"
        const val inviteInteract  = "v2.RoomService.InviteInteract" // 邀请互动
        const val gameInfo  = "RoomService.gameInfo"
        // 踢人
        const val kickOut  = "v2.RoomService.KickOut"
        const val joinGame  = "RoomService.joinGame"
        /**
         * memberList ("v2.RoomService.MemberList") and memberListV2
         * ("v2.RoomServiceV2.MemberList") differ only in the service segment. Both carry the same
         * "v2." version prefix despite the V2 suffix on one name.
         */
        const val memberList  = "v2.RoomService.MemberList"
        const val exitGame  = "RoomService.exitGame"
        const val roomDetail   = "v2.RoomService.RoomDetail"
        const val startGame  = "RoomService.startGame"
        /**
         * Values under "v2.RoomServiceV2." have ServiceNames.roomV2 as their middle segment. The
         * "v2.RoomService." values do not equal any ServiceNames entry exactly.
         */
        const val batchGetRoomInfo   = "v2.RoomServiceV2.BatchGetRoomInfo"
        const val removeGameUser   = "RoomService.removeGameUser"
        //  编辑房间主题
        const val editRoomTopic   = "v2.RoomService.EditRoomTopic"
        const val loadGame   = "RoomService.loadGame"
        const val bindMikeOrCamera   = "v2.RoomService.BindMikeOrCamera"
        const val loadSucceed   = "RoomService.loadSucceed"
        const val setHost  = "v2.RoomServiceV2.SetHost"
        const val rainResult  = "Rain.Result"
        const val memberDetail  = "v2.RoomServiceV2.MemberDetail"
        const val rainJoin  = "Rain.Join"
        const val roomSnapShot  = "v2.RoomService.RoomSnapShot"
        const val micEmoji  = "v1.RoomService.micEmoji"
        //获取标签列表
        const val interestTagList  = "v2.RoomServiceV2.InterestTagList"
        const val launchMicEmoji  = "v1.RoomService.launchMicEmoji"
        // 房间type列表
        const val roomTypeList  = "v2.RoomServiceV2.RoomTypeList"
        const val memberListV2  = "v2.RoomServiceV2.MemberList"
        const val deleteRoomFromFlow  = "v2.RoomServiceV2.DeleteRoomFromFlow"
        const val roomTopic  = "v1.Room.Topic"
        const val inviteJoinRoom  = "v2.RoomServiceV2.InviteJoinRoom"
        // 新人引导房间
        const val newUserRecommend  = "Room.NewUser.Recommend"
        //  正在互动的房间
        const val interactingRoom  = "v2.RoomServiceV2.InteractingRoom"
        const val curious  = "v1.mysteryMan.curious"


    }

    /**
     * Both values are versioned but name different services, "SmsService" and "emailService", and
     * sendCode uses "v3." rather than "v1.".
     */
    internal object SmsApi {
        const val sendCode= "v3.SmsService.SendCode"
        const val emailSendVerifyCode= "v1.emailService.sendVerifyCode"
    }

    internal object TranslateApi {
        const val textTranslate= "v1.translateService.TextTranslate"
        const val universalTextTranslate= "v1.translateService.UniversalTextTranslate"
        /**
         * universalTextTranslate and universalTextTranslateV2 differ only in "v1." versus "v2.",
         * so the version prefix is the sole thing that separates them.
         */
        const val universalTextTranslateV2= "v2.translateService.UniversalTextTranslate"
    }

    /**
     * WalletApi also holds values with "User.", "v4.User.", "Adolescent.", "Send.", "Barrage.",
     * "Ranking." and "My." prefixes, so a value's object here does not determine its prefix.
     */
    internal object WalletApi {
        const val nobleSpec= "Noble.Spec"
        const val noblePrivilegeSpec = "Noble.Privilege.Spec"
        const val nobelHideRanking = "Nobel.HideRanking"
        const val nobelUnlockPackage = "Nobel.UnlockPackage"
        const val balance= "Wallet.Balance"
        const val yeecoinTopupProductV2= "Wallet.YeecoinTopupProductV2"
        const val createYeebeanOrder= "Wallet.CreateYeebeanOrder"
        const val submitYeebeanOrder= "Wallet.SubmitYeebeanOrder"
        const val propV2= "Wallet.Prop.V2"
        const val sendGift= "Wallet.SendGift"
        const val alipayUserCertify= "User.AlipayUserCertify"
        const val alipayUserCertifyResult= "User.AlipayUserCertifyResult"
        const val alipayAccountBind= "User.AlipayAccountBind"
        /**
         * Some values here put the version at the end, as ".v2" or ".V2", with differing case. The
         * version is not always a leading "vN." prefix.
         */
        const val withdrawSwitchV2= "Wallet.WithdrawSwitch.v2"
        const val paypalAccountBind= "User.PaypalAccountBind"
        const val withdrawLog= "Wallet.WithdrawLog"
        const val withdrawSummaryV2= "Wallet.WithdrawSummary.V2"
        const val withdrawConfirmV2= "Wallet.WithdrawConfirm.V2"
        const val withdrawApplyV2= "Wallet.WithdrawApply.V2"
        const val propRate= "Wallet.PropRate"
        /**
         * userGetInfoV4 and userFuzzySearchV4 put the version first, as "v4.User.", unlike the
         * trailing versions in the withdraw values above.
         */
        const val userGetInfoV4= "v4.User.GetInfo"
        const val userFuzzySearchV4= "v4.User.FuzzySearch"
        const val adolescentHasPwd= "Adolescent.HasPwd"
        const val adolescentSavePwd= "Adolescent.SavePwd"
        const val adolescentVerifyPwd= "Adolescent.VerifyPwd"

        const val sendBarrage= "Send.Barrage"
        const val barrageFreeCount = "Barrage.FreeCount"

        const val rankingListEntry= "Ranking.List.Entry"
        const val myNoble= "My.Noble"
    }

    /**
     * UserApi mixes "User." values with UserService and User forms versioned from "v1." to "v5.".
     * It also holds "PrinoLia.", "Celebrity.", "Noble.", "v1.mysteryMan." and "v1.momentService."
     * values.
     */
    internal object UserApi {
        const val saveAlias = "User.SaveAlias" // 保存备注名称

        const val preventHarass  = "User.PreventHarass"
        const val setPreventHarass  = "User.SetPreventHarass"

        const val underageStatus  = "User.Underage.Status"

        /**
         * realnameStatus and realnameAuth share "User.Realname.", and realnameFaceRecognition
         * further down extends the same prefix with a lowercase method part.
         */
        const val realnameStatus  = "User.Realname.Status"
        const val realnameAuth  = "User.Realname.Auth"


        const val getNoticeConfig = "User.GetNoticeConfig"
        const val setNoticeConfig = "User.SetNoticeConfig"
        const val unbindMobile = "User.UnbindMobile"
        const val updateMsg = "User.UpdateMsg"
        const val clearUserInfo = "User.ClearUserInfo"
        const val getHistoryHeadListV2 = "User.GetHistoryHeadList.V2"
        const val updateHeadByHistory= "User.UpdateHeadByHistory"
        const val useCover= "User.UseCover"
        const val visit= "User.Visit"
        const val deleteHeadByHistory= "User.DeleteHeadByHistory"
        const val myPanelV4= "v4.User.MyPanel"
        /**
         * The panel values carry versions per method: "v4." for myPanelV4 and "v5." for
         * othersPanelV5. roomOthersPanel uses "v1.Room." instead.
         */
        const val othersPanelV5= "v5.User.OthersPanel"
        const val roomOthersPanel= "v1.Room.OthersPanel"
        const val rechargeYeeCoinStatus= "User.Recharge.YeeCoin.Status"
        const val prinoLiaCollectList= "PrinoLia.CollectList"
        const val prinoLiaGiftInfo= "PrinoLia.giftInfo"
        const val prinoLiaGiftRank= "PrinoLia.giftRank"
        const val prinoLiaSaveShow= "PrinoLia.SaveShow"
         const val realnameFaceRecognition= "User.Realname.faceRecognition"


        /**
         * Both blacklist values use the "v1.momentService." prefix even though they sit in
         * UserApi. blackList and getUserBlack below are separate strings.
         */
        const val getBlacklistMoment= "v1.momentService.GetBlacklist"
        const val addBlacklistMoment= "v1.momentService.AddBlacklist"
        /**
         * Among the versioned UserService values here, login and setHide use "v3.", while search,
         * deleteAccount and justSaveLocation use "v2.". The rest use "v1.", so the version cannot
         * be inferred from the service name.
         */
        const val login= "v3.UserService.Login"
        const val blackList= "User.BlackList"
        const val heart= "v1.UserService.Heart"
        const val updateDarkColor= "User.UpdateDarkColor"
        const val refreshToken= "v1.UserService.RefreshToken"
        const val celebCardInfo = "Celebrity.CelebCardInfo"
        const val follow = "v1.UserService.Follow"

        const val nobleIdentityCard = "Noble.IdentityCard"
        const val search = "v2.UserService.Search"
        const val mysteryPageInit = "v1.mysteryMan.pageInit"
        const val updateInfo = "v1.UserService.UpdateInfo" // 更新用户信息
        const val mysteryToggle = "v1.mysteryMan.toggle"
        const val black = "v1.UserService.Black"
        const val prinoLiaAwakenList = "PrinoLia.AwakenList"

        const val fansInfo = "v1.UserService.FansInfo"
        const val visitStats = "User.VisitStats" // 访客
        // 查TA的关注列表
        const val followsInfo = "v1.UserService.FollowsInfo"
        const val bindTipSuccess = "User.BindTipSuccess"

        /**
         * The constant is named translateLanguage, but its value ends in "GetTranslateLanguage".
         * Searching by value finds the uses of that method part.
         */
        const val translateLanguage = "v1.UserService.GetTranslateLanguage"
        const val deviceAccounts = "User.DeviceAccounts"
        const val setHide = "v3.UserService.SetHide"
        const val setLearnLanguage = "v1.UserService.SetLearnLanguage"
        const val unBindThirdAccount = "v1.UserService.UnBindThirdAccount"
        const val bindThirdAccount = "v1.UserService.BindThirdAccount"
        const val getUserAccount = "v1.UserService.GetUserAccount"
        const val deleteAccount = "v2.UserService.DeleteAccount"
        const val getUserBlack = "v1.UserService.GetUserBlack"
        const val setSkilledLanguage = "v1.UserService.SetSkilledLanguage"
        const val setTranslateLanguage = "v1.UserService.SetTranslateLanguage"
        const val justSaveLocation = "v2.UserService.JustSaveLocation"

        const val bindMobileV2= "User.BindMobileV2"
        const val onlineStatus = "User.OnlineStatus"
        //背包
        const val backpack = "User.Backpack"

        const val aliases = "User.Aliases"
        const val deleteAlias = "User.DeleteAlias"
    }


    /**
     * Every VipApi value shares the "v1.VipService." prefix, whose middle segment equals
     * ServiceNames.vip.
     */
    internal object VipApi {
        //vip价目表
        const val productList = "v1.VipService.ProductList"
        //vip 微信订单生成
        const val createWechatOrder = "v1.VipService.CreateWechatOrder"
        //vip 支付寶訂單生成
        const val createAlipayOrder = "v1.VipService.CreateAlipayOrder"
        const val googlePayConfirm = "v1.VipService.GooglePayConfirm"
        const val productYeeList = "v1.VipService.ProductYeeList"
        const val aliPaySignFinish = "v1.VipService.AliPaySignFinish"//支付宝签署结束
        const val vipPrivilegeList = "v1.VipService.VipPrivilegeList"
    }


    /**
     * WalletPropApi values vary in casing and form: "Wallet." versus lowercase "wallet.", the
     * single word "PurchaseFail", and "getPropGift.use.status" with a lowercase first segment.
     * Each must be matched exactly as written.
     */
    internal object WalletPropApi {
        // 拉取道具
        const val propResourceV2 = "Wallet.PropResourceV2";
        const val purchaseFail = "PurchaseFail";
        const val yeecoinTopupPage = "Wallet.YeecoinTopup.Page";
        const val propGiftUseStatus = "getPropGift.use.status";
        const val isFirst = "wallet.IsFirst";
    }

}
