/*
 * Maps integer message type codes to named constants and back: each constant holds its code in
 * value, and fromValue turns a received code into a constant. The lookup compares the code against
 * the value of each constant it lists, in turn. When nothing matches, it returns the Undefined
 * constant, so it never throws and never returns null. Constants are grouped by topic rather than
 * by number. Codes from very different ranges (small positives, 1000s, 2000s, 100000s and
 * negatives) sit side by side, so declaration order says nothing about numeric order.
 */
package com.solvotec.im.type

/**
 * 消息类型枚举
 */
enum class MsgType(val value: Int) {
    // 系统消息
    SystemMsgInvalid(0),
    /**
     * SystemMsgInvalid (0) is a real constant that fromValue returns for 0; it is not the fallback
     * for unknown codes, which is Undefined.
     */
    SystemMsg(1),

    // 房间消息
    GroupInvite(2),  // 群组邀请
    RoomShareV1(3),  // 房间分享V1（旧版本）
    RoomCreateNotice(6),  // 房间创建通知
    RefreshRoomList(7),  // 刷新房间列表
    RefreshV2RoomList(8),  // 通知刷新V2房间列表
    RoomShareV2(9),  // 房间分享V2
    RoomPlanShare(10),  // 房间+计划 分享

    // 邀请与通知
    AccostLimit(11),  // 邀约开口上限警告
    /**
     * Codes in this area jump from 11 to 20 and then to 30, so 12 to 19 and 24 to 29 have no
     * constant and fromValue maps them to Undefined.
     */
    CallGuide(20),  // 主动打视频/语聊引导
    OpenCallSwitchGuide(21),  // 打开通话开关引导
    CallRecord(22),  // 通话记录
    Gift(23),  // 礼物推送
    FollowGuide(30),  // 关注引导

    // 用户信息更新消息 (推送)
    UpdateSelfUserInfo(1125),  // 自己的用户信息更新

    /**
     * This starts the 100001-and-up block; CardMsg (100006) and RelationTaskCardMsg (100007),
     * declared further down, continue it, so a new code here must avoid those numbers too.
     */
    UploadLog(100001),  // 自定义消息：上传日志
    LoginExpired(100002),  // 登录过期
    RealNameAuth(100003),  // 实人认证


    // 群组消息
    JoinGroupTip(2000),  // 加入消息
    /**
     * JoinGroupTip through GroupSystemMsg fill the unbroken run 2000 to 2012; other 20xx codes
     * (2021, 2022, 2023) are declared elsewhere in the list.
     */
    RemoveFromGroup(2001),  // 移除消息
    SetAsManager(2002),  // 设为管理员
    RemoveManager(2003),  // 取消管理员
    OpenJoinGroupAudit(2004),  // 开启加群审核
    CloseJoinGroupAudit(2005),  // 关闭加群审核
    CreateGroup(2006),  // 创建小家族
    GroupOwnerChange(2007),  // 家族长变更
    JoinGroupApply(2008),  // 申请加入家族
    ExitGroup(2009),  // 退出家族
    GroupNameChange(2010),  // 家族名称变更
    JoinGroupByRoom(2011),  // 从房间加入家族
    GroupSystemMsg(2012),  // 家族系统消息

    AutoTranslateGuide(2022),//自动翻译开启引导
    SendContentTranslateGuide(2023),// 发送成功引导用户打开自动翻译

    /**
     * The notice codes start at 2500; FamilyBeneFitUpgrade (2504), declared further down, also
     * falls in this range, so a new 25xx code has to be checked against it as well.
     */
    GroupNameChangeNotice(2500),  // 家族名称变更通知
    GroupMemberChangeNotice(2501),  // 家族成员变更通知
    GroupMemberRemovedNotice(2502),  // 成员被踢出家族
    FamilyGroupApplyNotice(2506),  // 家族审核提醒
    GroupInnerDeliverDataToWeb(2507),  // 家族内部透传消息

    // VIP相关消息
    CallNotice(1105),  // 视频通话杂项通知
    CallRenewSuccess(1107),  // 续费成功
    CallRenewFailure(1113),  // 续费失败
    NobleLevelChange(1109),  // vip升级
    BuildRelationInvite(1122),  // 构建关系邀请
    BuildRelationChange(1123),  // 打开通用关系弹框
    RelationChange(1124),  // 更新用户看到的关系列表
    YeeCoinBalanceChange(1128),  // 金币余额变换
    NobleHonorIncreaseUseless(1133),  // VIP荣誉点无法升级
    LoveManorInvite(1134),  // 知己庄园
    LoveManorOpen(1137),  // 知己庄园 打开某个庄园的权限
    LoveManorMoment(1139),  // 用户主动发送的Moment, 或者触发消息需要发到知己庄园里
    NoticeToH5(1140),  // 关系变化时，向 H5 发送系统通知
    RelationDecoratePurchase(1141),  // 用户购买了关系权益
    FreeTranslateNotEnoughTip(1142),// 免费额度用完，弹窗引导用户开通VIP
    NewChatGreetGuide(1143),  // 新用户的聊天打招呼引导弹窗
    FamilyActivityContributeAdvance(1153),  // 家族活动贡献推送
    FamilyActivityContributeNormal(1155),  // 家族活动贡献推送
    CommonActivityMsg(1307),// 系统消息通用
    LoveRoomOpen(1303),  // 知己亲密楼层 打开某个亲密楼层的权限
    CommonActivityNotice(1306), //系统通知通用
    LoveRoomOpenNotice(1304),  // 知己亲密楼层 升级提示

    // h5活动窗口
    H5TopNotice(1309), //H5窗口
    NetDiagnosis(1310),//网络诊断

    // 其他消息
    GroupLocalNotice(-2001),  // 家族本地通知
    SelfRevoke(-20002),  // 自己撤回
    /**
     * Undefined is what fromValue returns for any unmatched code; it has no branch of its own, so
     * fromValue(-2000) reaches the else branch and still yields Undefined.
     */
    Undefined(-2000),

    CardMsg(100006),  // 名片消息

    /**
     * 关系任务进度卡片消息 100007
     */
    RelationTaskCardMsg(100007),
    RelationBuildSuccess(1150),  // 建立了新关系
    FamilyInvite(1149),  // 家族邀请
    FamilyBeneFitUpgrade(2504),  // 家族权益升级

    // 家族入群审核提示
    FamilyAuditNotice(2021),


    // 聊天语音视频通话
    VideoCallMatchSuccess(1206),// 普通语聊通知匹配成功，可继续等待
    BothJoinVideoRoom(1207),  // 双方开始视频通话，加入视频房间弹框
    CallMatch(1212),  // 通知最新等待时长
    CallEnd(1215),  // 拨打方，通话时长、金币变化提示（考虑不要通话时长）
    CallRefused(1216),  // 拨打方，被叫拒接

    Hyperlink(1221),  // 超链接打开 h5
    WinToy(1222),  // 娃娃机

    // Chat Call Messages
    ChatCallInvite(1017), // 聊天语音/视频通话邀请
    ChatCallNotAnswer(1018), // 主动呼一方收到：被叫未接听
    ChatCallEnded(1020), // 聊天语聊/视频通话结束通知
    NotAnswerCausedByCallEnded(1021), // 通话已在其他设备接通

    GreetLimitChargeVipGuide(1160), // vip免费打招呼次数不足，弹窗引导开通vip

    ChargeSuccess(1311), //钻石充值成功
    VpnBlocked(1400),//VPN屏蔽向导

    CallReceive(1210) ,// 语聊邀请，通知接收
    CallTargetCancel(1211) ,// 接收方取消消息，上报取消原因
    InternalMsgNotice(1161),          //内部消息通知
    CommonTip(1162),                 //通用提示
    VipChargeSuccess(1129),          //开通VIP向导类型的推送
    RelationLevelChangeByGame(1226), // 游戏影响关系亲密
    InviteJoinGameNotice(1224),  // 给对方发送游戏邀请特殊文本消息
    FreeGreetChanceDialog(1163), // 免费打招呼次数弹窗
    RoomRecommend(1228),//推荐房间白色泡泡
    /**
     * The semicolon ends the constant list. A new constant goes before it and needs a matching
     * branch in fromValue, because a code without a branch resolves to Undefined.
     */
    RoomRecommendNotice(1227);//房间推荐浮窗通知

    companion object {
        /**
         * 根据值查找类型
         */
        fun fromValue(value: Int): MsgType {
            // Each branch condition reads a constant's value property rather than a literal, so
            // the when checks them one by one from the top and returns the first match. If two
            // constants ever shared a code, the earlier branch would win and the other could never
            // be returned.
            return when (value) {
                // Example: fromValue(0) matches here and returns SystemMsgInvalid, while
                // fromValue(12) matches no branch and returns Undefined.
                SystemMsgInvalid.value -> SystemMsgInvalid
                SystemMsg.value -> SystemMsg
                GroupInvite.value -> GroupInvite
                RoomShareV1.value -> RoomShareV1
                RoomCreateNotice.value -> RoomCreateNotice
                RefreshRoomList.value -> RefreshRoomList
                RefreshV2RoomList.value -> RefreshV2RoomList
                RoomShareV2.value -> RoomShareV2
                RoomPlanShare.value -> RoomPlanShare
                AccostLimit.value -> AccostLimit
                OpenCallSwitchGuide.value -> OpenCallSwitchGuide
                CallGuide.value -> CallGuide
                CallRecord.value -> CallRecord
                Gift.value -> Gift
                FollowGuide.value -> FollowGuide
                CallNotice.value -> CallNotice
                JoinGroupTip.value -> JoinGroupTip
                RemoveFromGroup.value -> RemoveFromGroup
                SetAsManager.value -> SetAsManager
                RemoveManager.value -> RemoveManager
                OpenJoinGroupAudit.value -> OpenJoinGroupAudit
                CloseJoinGroupAudit.value -> CloseJoinGroupAudit
                CreateGroup.value -> CreateGroup
                GroupOwnerChange.value -> GroupOwnerChange
                JoinGroupApply.value -> JoinGroupApply
                ExitGroup.value -> ExitGroup
                GroupNameChange.value -> GroupNameChange
                JoinGroupByRoom.value -> JoinGroupByRoom
                GroupSystemMsg.value -> GroupSystemMsg
                GroupNameChangeNotice.value -> GroupNameChangeNotice
                GroupMemberChangeNotice.value -> GroupMemberChangeNotice
                GroupMemberRemovedNotice.value -> GroupMemberRemovedNotice
                UploadLog.value -> UploadLog
                LoginExpired.value -> LoginExpired
                GroupLocalNotice.value -> GroupLocalNotice
                NobleLevelChange.value -> NobleLevelChange
                SelfRevoke.value -> SelfRevoke
                CallRenewSuccess.value -> CallRenewSuccess
                CallRenewFailure.value -> CallRenewFailure
                BuildRelationInvite.value -> BuildRelationInvite
                BuildRelationChange.value -> BuildRelationChange
                RelationChange.value -> RelationChange
                AutoTranslateGuide.value -> AutoTranslateGuide
                YeeCoinBalanceChange.value -> YeeCoinBalanceChange
                LoveManorInvite.value -> LoveManorInvite
                LoveManorOpen.value -> LoveManorOpen
                LoveRoomOpen.value -> LoveRoomOpen
                LoveRoomOpenNotice.value -> LoveRoomOpenNotice
                LoveManorMoment.value -> LoveManorMoment
                NoticeToH5.value -> NoticeToH5
                CardMsg.value -> CardMsg
                RelationDecoratePurchase.value -> RelationDecoratePurchase
                CommonActivityNotice.value -> CommonActivityNotice
                CommonActivityMsg.value -> CommonActivityMsg
                FreeTranslateNotEnoughTip.value -> FreeTranslateNotEnoughTip
                NewChatGreetGuide.value -> NewChatGreetGuide
                SendContentTranslateGuide.value -> SendContentTranslateGuide
                H5TopNotice.value -> H5TopNotice
                RelationTaskCardMsg.value -> RelationTaskCardMsg
                RelationBuildSuccess.value -> RelationBuildSuccess
                FamilyInvite.value -> FamilyInvite
                FamilyBeneFitUpgrade.value -> FamilyBeneFitUpgrade
                FamilyAuditNotice.value -> FamilyAuditNotice

                //---------------------------聊天语音视频通话-----------------------------
                VideoCallMatchSuccess.value -> VideoCallMatchSuccess
                BothJoinVideoRoom.value -> BothJoinVideoRoom
                CallMatch.value -> CallMatch
                CallEnd.value -> CallEnd
                CallRefused.value -> CallRefused
                FamilyActivityContributeAdvance.value -> FamilyActivityContributeAdvance
                FamilyActivityContributeNormal.value -> FamilyActivityContributeNormal

                Hyperlink.value -> Hyperlink
                WinToy.value -> WinToy
                ChargeSuccess.value -> ChargeSuccess

                //----------------------------聊天语音视频通话-----------------------------------
                ChatCallInvite.value -> ChatCallInvite
                ChatCallNotAnswer.value -> ChatCallNotAnswer
                ChatCallEnded.value -> ChatCallEnded
                NotAnswerCausedByCallEnded.value -> NotAnswerCausedByCallEnded
                GreetLimitChargeVipGuide.value-> GreetLimitChargeVipGuide
                VpnBlocked.value -> VpnBlocked

                CallReceive.value -> CallReceive
                CallTargetCancel.value -> CallTargetCancel
                InternalMsgNotice.value -> InternalMsgNotice
                CommonTip.value -> CommonTip
                VipChargeSuccess.value -> VipChargeSuccess
                RelationLevelChangeByGame.value -> RelationLevelChangeByGame
                InviteJoinGameNotice.value -> InviteJoinGameNotice
                FreeGreetChanceDialog.value -> FreeGreetChanceDialog
                RoomRecommend.value ->  RoomRecommend
                // After this branch, any code not matched so far, negative or very large, falls to
                // the else branch below and yields Undefined.
                RoomRecommendNotice.value ->  RoomRecommendNotice
                else -> Undefined
            }
        }
    }
}
