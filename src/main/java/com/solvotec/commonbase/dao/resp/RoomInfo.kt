/*
 * Holds one live room's state, filled from JSON by Gson through the listed keys, and carries it
 * between Android components as a hand-written Parcelable. Most helpers work on the two seat
 * lists, voice and video: they merge them, filter members by their flags, sort them by interact
 * index, or search them for the current user, the owner or the screen sharer. Other helpers turn
 * raw codes such as play, permission, status, msgDense and tamingState into booleans.
 * writeToParcel and ParcelCreator.createFromParcel must walk the fields in the same order, with
 * each nullable object or Int preceded by a 0/1 marker, and refreshOwnerSpeakingFlag is the only
 * helper that derives roomOwnerIsMystic.
 */
package com.solvotec.commonbase.dao.resp

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.helper.TimeFormatHelper
import app.log.LogHelper
import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.entity.CountryInfo
import com.solvotec.commonbase.type.RoomVisibilityType
import ql.g_2

/**
 * Every field except roomOwnerIsMystic has an explicit JSON key. The fields with no default value,
 * redPacketRainId through loveRoomInfo, must be passed by any Kotlin caller, and ParcelCreator
 * passes every field by name.
 */
@g_2
data class RoomInfo(
    @SerializedName("room_id")
    val roomId: String = "", // 房间号
    @SerializedName("room_status")
    var status: Int = 0, // 直播房间状态
    @SerializedName("room_topic")
    val roomTopic: String? = "", // 直播房间题目
    @SerializedName("member_num")
    var memberNum: Int = 0, // 成员数量
    @SerializedName("watching_num")
    val watchingNum: Int = 0, // 正在观看房间的人数
    @SerializedName("interact_num")
    val interactNum: Int = 0, // 正在互动的用户人数
    @SerializedName("apply_interact_num")
    var applyInteractNum: Int = 0, // 正在申请互动的用户人数
    @SerializedName("user")
    var user: RoomMember? = null, // 当前用户信息
    @SerializedName("owner_identity")
    val ownerId: String? = null, // 房主id
    @SerializedName("banned_camera_list")
    var voiceInteractList: List<RoomMember>? = null, // 关闭摄像头的语音连麦
    @SerializedName("open_camera_list")
    var videoInteractList: List<RoomMember>? = null, // 开启摄像头的视频连麦
    @SerializedName("permission")
    val permission: Int = 0, // 房间属性
    @SerializedName("share_url")
    val shareUrl: String? = null,
    @SerializedName("close_time")
    val closeTime: Int = 0, // 房间关闭时间
    @SerializedName("dismiss_time")
    val dismissTime: Int = 0, // 房间过期时间
    @SerializedName("dismiss_tip")
    val deadlineTip: String? = null, // 房间过期提示
    @SerializedName("is_vip")
    val isVip: Int = 0, // 房间是否是vip
    @SerializedName("dismiss_tip_vip")
    var dismissTipVip: Int = 0, // 房间是否显示结束预警
    @SerializedName("sdk")
    val supportSdk: Int = 0, // 调用的 sdk
    @SerializedName("ranking")
    var ranking: Int = 0, //排位信息
    @SerializedName("level")
    val level: Int = 0, //房间等级
    @SerializedName("pause_status")
    val interactApplyStatus: Int = 0, // 申请互动按钮状态
    @SerializedName("advanced_card")
    var isAdvancedRanking: Boolean = false,//高级牌位
    @SerializedName("energy_holding")
    var isRankingEnergyHolding: Boolean = false, //能量保持状态
    @SerializedName("energy_holding_time")
    val rankingEnergyHoldingStartTime: Int = 0, //能量保持开始时间
    @SerializedName("group")
    var boundGroupInfo: SupportBindGroupInfo? = null, // 绑定的家族
    @SerializedName("version")
    val version: Int? = 0, // 房间版本：如果未返回,固定值为 0
    @SerializedName("share_identity")
    val screenSharingUserId: String? = null, // 分享者Id
    @SerializedName("countrys")
    val countryList: List<CountryInfo>? = mutableListOf(), // 国家标识
    @SerializedName("interest_tag")
    var interestTag: String? = null, // 兴趣标签名称
    @SerializedName("interest_tag_id")
    var interestTagId: Int? = null, // 兴趣标签id
    @SerializedName("room_type")
    var roomType: String? = null, // 房间类型名称
    @SerializedName("room_type_id")
    var roomTypeId: Int? = null, // 房间类型id
    @SerializedName("local_translated_topic")
    var translatedTopic: String? = null,
    @SerializedName("rain_id")
    val redPacketRainId: String?, // 红包雨活动id
    @SerializedName("owner_show_identity")
    var ownerShowIdentity: String?, // 房主展示的id, 非空时展示, 为空则展示owner_identity的
    @SerializedName("room_rank")
    var roomRank: RoomRank?, // 房间排名
    @SerializedName("announcement")
    var roomAnnouncement: String?, // 房间公告
    @SerializedName("background")
    var background: RoomBackground?, // 房间背景
    @SerializedName("pk_id")
    val pkId: String?, // 房间的 pk id
    @SerializedName("play")
    val play: Int?, // 房间玩法的类型
    @SerializedName("cpdd_info")
    val cpddInfo: RoomCpInfo?, // 房间cp支持信息
    @SerializedName("singer")
    val singer: RoomMember?, // 唱歌房歌手信息
    @SerializedName("love_room_info")
    var loveRoomInfo: RoomLoveInfo?, // 情缘房信息
    @SerializedName("ad_url")
    var h5AdUrl: String? = null, // 直播间内嵌广告地址
    @SerializedName("pet")
    val petInfo: PetInfo? = null, // 直播间宠物的配置信息
    @SerializedName("game_info")
    val miniGameJoinConfig: RoomMiniGameJoinConfig? = null,
    @SerializedName("celeb_rank")
    val fameInfo: RoomFameHallInfo? = null, //人气信息
    var roomOwnerIsMystic: Boolean = false,
    @SerializedName("msg_dense")
    var msgDense: Int? = null, //公屏密集开关
    @SerializedName("taming_status")
    val tamingState: Int? = null, // 驯服状态：1 驯服中 2 已过期 3 已取消 4 已驯服
) : Parcelable {
    // 玩法为8或5且小游戏配置开启预加载
    fun isMiniGameRoom(): Boolean {
        // Only play codes 8 and 5 qualify, and a null miniGameJoinConfig counts as false.
        // isMiniGameType below drops the eager-load check, while statusCode and
        // isOwnerMysticMiniGameOnly apply the same check to code 8 alone and to code 5 alone.
        return (play == 8 || play == 5) && miniGameJoinConfig?.isEagerLoad() == true
    }
    // 检查玩法是否为8或5
    val isMiniGameType: Boolean get() = play == 8 || play == 5
    // 玩法为5且小游戏配置开启预加载
    fun isOwnerMysticMiniGameOnly(): Boolean = (play == 5) && miniGameJoinConfig?.isEagerLoad() == true
    // 获取连麦列表中特权成员的id
    fun getActiveMemberIds(): Set<String> {
        // Voice members are added before video members, and mutableSetOf keeps insertion order, so
        // iteration yields voice ids first. An id that appears in both lists is kept once.
        val result = mutableSetOf<String>()
        this.voiceInteractList?.filter { it.isPrivileged() }?.forEach { result.add(it.identityValue) }
        this.videoInteractList?.filter { it.isPrivileged() }?.forEach { result.add(it.identityValue) }
        return result
    }
    // 先视频后语音连麦列表中特权成员的id
    fun getPrivilegedMemberIdSet(): HashSet<String> {
        // Holds the same ids as getActiveMemberIds, but in a HashSet, which keeps no insertion
        // order, so the video-then-voice visiting order here does not reach callers.
        val result = HashSet<String>()
        this.videoInteractList?.forEach {
            if (it.isPrivileged()) {
                result.add(it.identityValue)
            }
        }
        this.voiceInteractList?.forEach {
            if (it.isPrivileged()) {
                result.add(it.identityValue)
            }
        }
        return result
    }
    // A null user gives false, because null == true is false.
    fun isUserInteracting(): Boolean = user?.isInteractionStatusZero() == true
    // 检查房间属性是否为2
    val isPermissionPrivate: Boolean get() = permission == 2
    // 检查房间状态是否为2
    fun isStatusPlaying(): Boolean = status == 2

    // 获取按互动位排序的互动用户
    fun getSortedInteractData(): List<RoomMember> {
        // Video members go in first, so before sorting, video seats come ahead of voice seats.
        // sortWith is stable, so members whose indexes compare equal keep that order.
        val list = mutableListOf<RoomMember>()
        list.addAll(videoInteractList ?: listOf())
        list.addAll(voiceInteractList ?: listOf())
        // Any exception thrown while sorting is logged and swallowed. The list is then returned in
        // whatever order it had reached, and no exception reaches the caller.
        try {
            // compareMemberValue sorts by interactIndexValue in ascending order, e.g. indexes 3,
            // 1, 2 become 1, 2, 3.
            list.sortWith(Comparator { p1, p2 ->  compareMemberValue(p1, p2) } )
        } catch (e: Exception) {
            LogHelper.instance.logError("RoomInfo", "getSortedInteractData failure ${e.message}")
        }
        return list
    }
    // 玩法为4时检查当前用户是否在前两个互动位
    fun hasPairInteraction(): Boolean {
        // Voice members are collected before video ones here, the reverse of
        // getSortedInteractData. That order only matters among members whose indexes tie.
        val list = mutableListOf<RoomMember>()
        voiceInteractList?.forEach { list.add(it) }
        videoInteractList?.forEach { list.add(it) }
        // A list of 0 or 1 members is left as it is, since there is nothing to order.
        if (list.size > 1) {
            list.sortWith(compareBy<RoomMember> { it.interactIndexValue })
        }
        var res = false
        // Any play other than 4 gives false, whatever the seats hold. With seats sorted to indexes
        // 1, 2, 5, the user counts as paired only when its identityValue matches the member at
        // index 1 or 2.
        if (play == 4) {
            if (list.getOrNull(0)?.identityValue == user?.identityValue || list.getOrNull(
                    1
                )?.identityValue == user?.identityValue
            ) {
                res = true
            }
        }
        // The list is local, so clearing it does not touch voiceInteractList or videoInteractList.
        list.clear()
        return res
    }
    // 统计互动状态满足条件的成员数
    fun countEnabledMembers(): Int {
        // Both lists are scanned separately, so a member listed in each is counted twice. For
        // example, two matching video members and one matching voice member give 3.
        var count = 0
        videoInteractList?.forEach {
            if (it.isInteractionStatusThree()) {
                count ++
            }
        }
        voiceInteractList?.forEach {
            if (it.isInteractionStatusThree()) {
                count ++
            }
        }
        return count
    }
    // 查找屏幕共享用户
    fun getScreenSharingUser() : RoomScreenSharingUser? {
        // A missing list is skipped. Video members are searched before voice members, and the
        // first identity equal to screenSharingUserId wins.
        videoInteractList?.forEach {
            // The raw identity and interactIndex go into RoomScreenSharingUser, not the
            // identityValue and interactIndexValue forms that the other helpers compare.
            val identity = it.identity
            val name = it.nickNameValue
            val interactIndex = it.interactIndex
            // TextUtils.equals treats two nulls as equal. If screenSharingUserId is null, a member
            // whose identity is null matches.
            if (TextUtils.equals(identity, screenSharingUserId)) {
               return RoomScreenSharingUser(identity, name, interactIndex)
            }
        }
        voiceInteractList?.forEach {
            val identity = it.identity
            val name = it.nickNameValue
            val interactIndex = it.interactIndex
            if (TextUtils.equals(identity, screenSharingUserId)) {
                return RoomScreenSharingUser(identity, name, interactIndex)
            }
        }
        // Reached when no seat member matches, including when both lists are null.
        return null
    }
    // 根据连麦列表中的房主更新房主神秘人标志
    fun refreshOwnerSpeakingFlag() {
        // The video list is searched only when the voice list held no owner, so an owner found in
        // voice is read from the voice entry.
        var ownerUser: RoomMember? = null
        this.voiceInteractList?.let { members ->
            // 查找房主
            ownerUser = members.find { it.isRoomOwner() }
        }
        if(ownerUser==null) {
            this.videoInteractList?.let { members ->
                // 查找房主
                ownerUser = members.find { it.isRoomOwner() }
            }
        }
        // With no owner on any seat, the flag is reset to false rather than keeping its previous
        // value.
        this.roomOwnerIsMystic = ownerUser?.hasMysteriousAccess() ?: false
    }
    // 任一连麦列表成员数大于1
    fun hasMultipleMembers(): Boolean {
        // The elvis operator binds tighter than >, so a null list counts as size 0. For example,
        // voice size 1 and video size 2 give true, and both lists at size 1 give false.
        if (voiceInteractList?.size ?: 0 > 1 || videoInteractList?.size ?: 0 > 1) {
            return true
        }
        return false
    }
    fun hasActiveParticipant(): Boolean {
        // Looks for a privileged seat member whose uid differs from the current user's, checking
        // voice members first. Because of &&, user is only dereferenced once a privileged member
        // is found, and at that point it must be non-null for the !! to pass.
        val voiceIt = this.voiceInteractList ?: return false
        for (member in voiceIt) {
            val memberUid = member.uid
            if (member.isPrivileged() && memberUid != this.user!!.uid) {
                return true
            }
        }
        val videoIt = this.videoInteractList ?: return false
        for (member in videoIt) {
            val memberUid2 = member.uid
            if (member.isPrivileged() && memberUid2 != this.user!!.uid) {
                return true
            }
        }
        return false
    }
    //拼接连麦成员的名称
    fun getOwnerNames(): String {
        // Each member adds its localAlias when that is non-empty, otherwise its nickNameField,
        // then the 、 separator. For example, video [alias empty, nick Bob] and voice [alias Cat]
        // build Bob、Cat、 before trimming.
        val sb = StringBuilder()
        videoInteractList?.forEach {
            sb.append(
                if (!it.localAlias.isNullOrEmpty()) {
                    it.localAlias
                } else {
                    it.nickNameField
                }
            ).append("、")
        }
        voiceInteractList?.forEach {
            sb.append(
                if (!it.localAlias.isNullOrEmpty()){
                    it.localAlias
                } else {
                    it.nickNameField
                }
            ).append("、")
        }
        var res = sb.toString()
        // Only the single trailing separator is removed. With no members at all the result is an
        // empty string.
        if (res.endsWith("、")) {
            res = res.substring(0, res.length-1)
        }
        return res
    }
    /**
     * 玩法为8且小游戏配置开启预加载
     */
    val statusCode: Boolean
        get() = (play == 8) && miniGameJoinConfig?.isEagerLoad() == true
    //当前用户是否具有特权
    fun hasActiveUser(): Boolean {
        // A null user gives false.
        return user?.isPrivileged()==true
    }
    //标记房间状态为2
    fun markPlaying() {
        status = 2
    }
    fun isOwnerOnline(): Boolean {
        // Reads the current user's isInteractionStatusThree(), not a seat member's. A null user
        // gives false.
        return user?.isInteractionStatusThree() == true
    }
    fun isUserInteractionFlagged(): Boolean {
        // A null user gives false.
        return user?.isInteractionFlagged() == true
    }
    //当前用户是否为房主
    fun isUserRoomOwner(): Boolean {
        return user?.isRoomOwner() == true
    }
    fun containsOwner(): Boolean {
        // Compares each seat member's identityValue with the current user's, voice list first. No
        // isRoomOwner() check is made here.
        this.voiceInteractList?.let {
            for (item in it) {
                if (item.identityValue == this.user?.identityValue) {
                    return true
                }
            }
        }
        this.videoInteractList?.let {
            for (item in it) {
                if (item.identityValue == this.user?.identityValue) {
                    return true
                }
            }
        }
        return false
    }
    //获取房间显示名称
    fun getDisplayName(): String {
        // isNullOrEmpty smart-casts roomTopic to non-null in the else branch. With a blank topic,
        // the seat member names are used instead.
        return if (roomTopic.isNullOrEmpty()) {
            getOwnerNames()
        } else {
            roomTopic
        }
    }
    //房主展示id，为空时使用房主id
    fun getShowOwnerId(): String? {
        // A null or empty ownerShowIdentity falls back to ownerId.
        return if (ownerShowIdentity.isNullOrEmpty()) ownerId else ownerShowIdentity
    }
    // Callers get an empty list instead of null.
    val countryListOrEmpty: List<CountryInfo> get() = countryList ?: listOf()
    //房间过期时间与当前时间的差值
    fun getDismissRemainTime(): Long {
        // The Int dismissTime is combined with the Long clock reading, giving a Long. For example,
        // dismissTime 1000 with currentTime() 940 gives 60, and a time already past gives a
        // negative value. Both values must be in the same unit for the difference to hold.
        return dismissTime - TimeFormatHelper.instance.currentTime()
    }
    // 房间已关闭：有关闭时间
    fun isClosed(): Boolean = closeTime > 0

    // 房间已解散：过期时间已到
    fun isDismissed(): Boolean = dismissTime > 0 && getDismissRemainTime() <= 0

    // Any non-null tamingState counts as a taming room, even a code outside 1 to 4.
    // getTamingStatus maps null to 0, and the three checks below each match one exact code.
    fun isTamingRoom(): Boolean = tamingState != null

    fun getTamingStatus(): Int = tamingState ?: 0

    fun isTamed(): Boolean = tamingState == 4

    fun isTamingExpired(): Boolean = tamingState == 2

    fun isTamingCancelled(): Boolean = tamingState == 3

    //判断玩法是否为1
    fun isPlayTypeOne(): Boolean {
        return play == 1
    }
    /**
     * 房间状态是否为1
     */
    fun isStatusOne(): Boolean = status == 1

    /**
     * 房间是否仅限邀请
     */
    fun isPermissionInviteOnly(): Boolean {
        // Compared against RoomVisibilityType.OnlyInvite.type instead of a literal, unlike the
        // other permission checks.
        return permission == RoomVisibilityType.OnlyInvite.type
    }
    /**
     * 房间属性是否为3
     */
    val isPermissionThree: Boolean get() = permission == 3

    //房间属性是否为1
    val isPermissionOne: Boolean get() = permission == 1

    //申请互动按钮状态是否为1
    fun isInteractApplyPaused(): Boolean {
        return interactApplyStatus == 1
    }

    // Values the room screens derive from the fields above.
    // The apply pause switch is on: its readers hide the apply slot while it is (applies paused).
    val isInteractApplyEnabled: Boolean get() = isInteractApplyPaused()
    // A null topic becomes an empty string.
    val topicText: String get() = roomTopic.orEmpty()
    /** Members on a seat: the voice list, then the video list. */
    val seatMembers: List<RoomMember>? get() = (voiceInteractList.orEmpty() + videoInteractList.orEmpty()).takeIf { voiceInteractList != null || videoInteractList != null }

    //公屏密集开关是否开启
    fun isMsgDenseOpen(): Boolean {
        // A null msgDense, or any code other than 1, counts as off.
        return msgDense == 1
    }

    //能量保持状态
    val isEnergyHoldingFlag: Boolean get() = isRankingEnergyHolding

    //是否不显示结束预警
    fun isNoDismissTip(): Boolean {
        // Only 0 returns true. Any other value, 1 or not, returns false.
        return dismissTipVip == 0
    }

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int = 0

    // Writes the fields in exactly the order createFromParcel reads them. Nullable objects and
    // Ints are written as a lone 0, or as a 1 followed by the value. Nullable Strings go through
    // writeString, which records null itself.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(roomId)
        dest.writeInt(status)
        dest.writeString(roomTopic)
        dest.writeInt(memberNum)
        dest.writeInt(watchingNum)
        dest.writeInt(interactNum)
        dest.writeInt(applyInteractNum)
        // A null user writes just 0. Otherwise 1 is written, followed by the member's own fields
        // through its writeToParcel.
        if (user == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            user!!.writeToParcel(dest, flags)
        }
        dest.writeString(ownerId)
        // Lists are written as marker, size, then each member in order. A voice list of two writes
        // 1, 2, member, member; null writes 0; an empty list writes 1, 0 and so comes back empty
        // rather than null.
        if (voiceInteractList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(voiceInteractList!!.size)
            voiceInteractList!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (videoInteractList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(videoInteractList!!.size)
            videoInteractList!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(permission)
        dest.writeString(shareUrl)
        dest.writeInt(closeTime)
        dest.writeInt(dismissTime)
        dest.writeString(deadlineTip)
        dest.writeInt(isVip)
        dest.writeInt(dismissTipVip)
        dest.writeInt(supportSdk)
        dest.writeInt(ranking)
        dest.writeInt(level)
        dest.writeInt(interactApplyStatus)
        // Booleans are written as 1 or 0 and read back as != 0.
        dest.writeInt(if (isAdvancedRanking) 1 else 0)
        dest.writeInt(if (isRankingEnergyHolding) 1 else 0)
        dest.writeInt(rankingEnergyHoldingStartTime)
        if (boundGroupInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            boundGroupInfo!!.writeToParcel(dest, flags)
        }
        if (version == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(version)
        }
        dest.writeString(screenSharingUserId)
        // Countries go through writeParcelable, which also records each item's class. Members, by
        // contrast, are written straight through writeToParcel and rebuilt by a fixed CREATOR.
        if (countryList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(countryList.size)
            countryList.forEach {
                dest.writeParcelable(it, flags)
            }
        }
        dest.writeString(interestTag)
        if (interestTagId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(interestTagId!!)
        }
        dest.writeString(roomType)
        if (roomTypeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(roomTypeId!!)
        }
        dest.writeString(translatedTopic)
        dest.writeString(redPacketRainId)
        dest.writeString(ownerShowIdentity)
        if (roomRank == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            roomRank!!.writeToParcel(dest, flags)
        }
        dest.writeString(roomAnnouncement)
        if (background == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            background!!.writeToParcel(dest, flags)
        }
        dest.writeString(pkId)
        if (play == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(play)
        }
        if (cpddInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cpddInfo.writeToParcel(dest, flags)
        }
        if (singer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            singer.writeToParcel(dest, flags)
        }
        if (loveRoomInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            loveRoomInfo!!.writeToParcel(dest, flags)
        }
        dest.writeString(h5AdUrl)
        if (petInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            petInfo.writeToParcel(dest, flags)
        }
        if (miniGameJoinConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            miniGameJoinConfig.writeToParcel(dest, flags)
        }
        if (fameInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fameInfo.writeToParcel(dest, flags)
        }
        // roomOwnerIsMystic has no JSON key but is parcelled, so a value set by
        // refreshOwnerSpeakingFlag survives the round trip.
        dest.writeInt(if (roomOwnerIsMystic) 1 else 0)
        if (msgDense == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(msgDense!!)
        }
        if (tamingState == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tamingState)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomInfo> = ParcelCreator()
        /**
         * Equal interactIndexValue gives 0. Otherwise a null member or index counts as 0, so p1 at
         * 2 against p2 at 5 gives -1, and 5 against 2 gives 1.
         */
        fun compareMemberValue(p1: RoomMember?, p2: RoomMember?): Int {
            if (p1?.interactIndexValue == p2?.interactIndexValue) {
                return 0
            }
            if((p1?.interactIndexValue ?: 0) >= (p2?.interactIndexValue ?: 0)) {
                return 1
            }
            return -1
        }
    }

    // Rebuilds a RoomInfo by reading values in writeToParcel's order. A read added, dropped or
    // moved on one side shifts every later value.
    class ParcelCreator : Parcelable.Creator<RoomInfo> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): RoomInfo {
            // writeToParcel always writes roomId from a non-null String, so the !! relies on the
            // parcel having come from that method.
            val roomId = parcel.readString()!!
            val status = parcel.readInt()
            val roomTopic = parcel.readString()
            val memberNum = parcel.readInt()
            val watchingNum = parcel.readInt()
            val interactNum = parcel.readInt()
            val applyInteractNum = parcel.readInt()
            val user = if (parcel.readInt() == 0) {
                null
            } else {
                RoomMember.CREATOR.createFromParcel(parcel)
            }
            val ownerId = parcel.readString()
            // The marker is read first, and only a 1 is followed by a size and that many members.
            // The ArrayList is created at its final capacity.
            val voiceInteractList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<RoomMember>(size)
                for (i in 0 until size) {
                    list.add(RoomMember.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val videoInteractList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<RoomMember>(size)
                for (i in 0 until size) {
                    list.add(RoomMember.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val permission = parcel.readInt()
            val shareUrl = parcel.readString()
            val closeTime = parcel.readInt()
            val dismissTime = parcel.readInt()
            val deadlineTip = parcel.readString()
            val isVip = parcel.readInt()
            // The locals showDismissTip and shareId are passed below as dismissTipVip and
            // screenSharingUserId.
            val showDismissTip = parcel.readInt()
            val supportSdk = parcel.readInt()
            val ranking = parcel.readInt()
            val level = parcel.readInt()
            val interactApplyStatus = parcel.readInt()
            val isAdvancedRanking = parcel.readInt() != 0
            val isRankingEnergyHolding = parcel.readInt() != 0
            val rankingEnergyHoldingStartTime = parcel.readInt()
            val boundGroupInfo = if (parcel.readInt() == 0) {
                null
            } else {
                SupportBindGroupInfo.CREATOR.createFromParcel(parcel)
            }
            val version = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val shareId = parcel.readString()
            val countryList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Items are read with RoomInfo's class loader into a list of nullable CountryInfo.
                // That list is cast to List<CountryInfo>? when the room is built, and the
                // unchecked cast is why the suppression sits on this method.
                val list = ArrayList<CountryInfo?>(size)
                for (i in 0 until size) {
                    list.add(parcel.readParcelable<CountryInfo>(RoomInfo::class.java.classLoader))
                }
                list
            }
            val interestTag = parcel.readString()
            val interestTagId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val roomType = parcel.readString()
            val roomTypeId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val localTranslatedTopic = parcel.readString()
            val redPacketRainId = parcel.readString()
            val ownerShowIdentity = parcel.readString()
            val roomRank = if (parcel.readInt() == 0) {
                null
            } else {
                RoomRank.CREATOR.createFromParcel(parcel)
            }
            val roomAnnouncement = parcel.readString()
            val background = if (parcel.readInt() == 0) {
                null
            } else {
                RoomBackground.CREATOR.createFromParcel(parcel)
            }
            val pkId = parcel.readString()
            val play = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val cpddInfo =  if (parcel.readInt() == 0) {
                null
            } else {
                RoomCpInfo.CREATOR.createFromParcel(parcel)
            }
            val singer =  if (parcel.readInt() == 0) {
                null
            } else {
                RoomMember.CREATOR.createFromParcel(parcel)
            }
            val loveRoomInfo =  if (parcel.readInt() == 0) {
                null
            } else {
                RoomLoveInfo.CREATOR.createFromParcel(parcel)
            }
            val h5AdUrl = parcel.readString()
            val petsInfo =  if (parcel.readInt() == 0) {
                null
            } else {
                PetInfo.CREATOR.createFromParcel(parcel)
            }
            val gameInfo =  if (parcel.readInt() == 0) {
                null
            } else {
                RoomMiniGameJoinConfig.CREATOR.createFromParcel(parcel)
            }
            val celebRank =  if (parcel.readInt() == 0) {
                null
            } else {
                RoomFameHallInfo.CREATOR.createFromParcel(parcel)
            }
            val roomOwnerIsMystic = parcel.readInt() != 0
            // tamingState is the last field. New fields are added after it in both methods.
            val msgDense = if (parcel.readInt() == 0) null else parcel.readInt()
            val tamingState = if (parcel.readInt() == 0) null else parcel.readInt()
            // Every argument is named, so the constructor's parameter order does not matter, and
            // no field is left to its default value.
            return RoomInfo(
                roomId = roomId,
                status = status,
                roomTopic = roomTopic,
                memberNum = memberNum,
                watchingNum = watchingNum,
                interactNum = interactNum,
                applyInteractNum = applyInteractNum,
                user = user,
                ownerId = ownerId,
                voiceInteractList = voiceInteractList,
                videoInteractList = videoInteractList,
                permission = permission,
                shareUrl = shareUrl,
                closeTime = closeTime,
                dismissTime = dismissTime,
                deadlineTip = deadlineTip,
                isVip = isVip,
                dismissTipVip = showDismissTip,
                supportSdk = supportSdk,
                ranking = ranking,
                level = level,
                interactApplyStatus = interactApplyStatus,
                isAdvancedRanking = isAdvancedRanking,
                isRankingEnergyHolding = isRankingEnergyHolding,
                rankingEnergyHoldingStartTime = rankingEnergyHoldingStartTime,
                boundGroupInfo = boundGroupInfo,
                version = version,
                screenSharingUserId = shareId,
                countryList = countryList as List<CountryInfo>?,
                interestTag = interestTag,
                interestTagId = interestTagId,
                roomType = roomType,
                roomTypeId = roomTypeId,
                translatedTopic = localTranslatedTopic,
                redPacketRainId = redPacketRainId,
                ownerShowIdentity = ownerShowIdentity,
                roomRank = roomRank,
                roomAnnouncement = roomAnnouncement,
                background = background,
                pkId = pkId,
                play = play,
                cpddInfo = cpddInfo,
                singer = singer,
                loveRoomInfo = loveRoomInfo,
                h5AdUrl = h5AdUrl,
                petInfo = petsInfo,
                miniGameJoinConfig = gameInfo,
                fameInfo = celebRank,
                roomOwnerIsMystic = roomOwnerIsMystic,
                msgDense = msgDense,
                tamingState = tamingState
            )
        }

        /**
         * Slots start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<RoomInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 获取用户权限
     */
    fun findUserPermission(userId: String): Int {
        // Returns the roleLevel of the first member whose identityValue equals userId, voice list
        // first, so a user on both lists gets the voice entry's level. With no match, or with both
        // lists null, the result is 1.
        voiceInteractList?.forEach {
            if (it.identityValue == userId) {
                return it.roleLevel
            }
        }
        videoInteractList?.forEach {
            if (it.identityValue == userId) {
                return it.roleLevel
            }
        }
        return 1
    }
}
