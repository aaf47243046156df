/*
 * Defines 42 source codes as the decimal strings "0" to "41", restricts Marker-annotated Strings
 * to them through lint, and maps each code to an English source name. The constants, the StringDef
 * list and the when in sourceName all list the same codes in the same order. A new code therefore
 * needs an entry in all three places, and a code missing from sourceName reads as "Undefined".
 */
package app.codes

import androidx.annotation.StringDef

class MessageConstants {

    /**
     * Source retention keeps this check in lint only, so at runtime sourceName and any
     * Marker-annotated field accept any String.
     */
    @StringDef(
        code0,
        code1,
        code2,
        code3,
        code4,
        code5,
        code6,
        code7,
        code8,
        code9,
        code10,
        code11,
        code12,
        code13,
        code14,
        code15,
        code16,
        code17,
        code18,
        code19,
        code20,
        code21,
        code22,
        code23,
        code24,
        code25,
        code26,
        code27,
        code28,
        code29,
        code30,
        code31,
        code32,
        code33,
        code34,
        code35,
        code36,
        code37,
        code38,
        code39,
        code40,
        code41
    )
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD
    )
    @MustBeDocumented
    annotation class Marker


    /**
     * The codes are strings rather than Ints, so the when below compares them by content, and "07"
     * or " 7" matches no branch.
     */
    companion object {
        /**
         * code0 and any unknown value both map to "Undefined", so the name alone cannot tell them
         * apart.
         */
        const val code0 = "0" // 未定义
        /**
         * Codes without a note here still have an English name in sourceName; for example, code1
         * is "Accost".
         */
        const val code1 = "1"
        const val code2 = "2" // 匹配过滤条件
        const val code3 = "3"
        const val code4 = "4"
        const val code5 = "5"
        const val code6 = "6"
        const val code7 = "7" // 隐藏在线状态
        const val code8 = "8"
        const val code9 = "9"
        const val code10 = "10" // 房间打开摄像头
        const val code11 = "11" // 首页
        const val code12 = "12" // 自动翻译
        const val code13 = "13" // 翻译额度
        const val code14 = "14" // 创建房间
        /**
         * code15, code16 and code17 each name a custom face limit for a different place, and
         * sourceName keeps them apart as VipCustomFace, ManagerCustomFace and MessageCustomFace.
         */
        const val code15 = "15" // vip自定义表情表情最大限制
        const val code16 = "16" // 运营后台自定义表情表情最大限制
        const val code17 = "17" // 会话页自定义表情表情最大限制
        const val code18 = "18" // 编辑资料首页封面
        const val code19 = "19" // 谁偷看我
        const val code20 = "20" // 推荐页个性气泡
        const val code21 = "21"
        const val code22 = "22" // 聊天自动翻译
        const val code23 = "23" // 翻译免费额度用完提示
        const val code24 = "24" // 打开小游戏
        const val code25 = "25" // 加入小游戏
        const val code26 = "26"
        const val code27 = "27" // 修改头像
        const val code28 = "28" // 修改昵称
        const val code29 = "29" // 通话创建消耗（视频）
        const val code30 = "30"
        const val code31 = "31"
        const val code32 = "32" // vip特权表格
        const val code33 = "33" // 多麦位提升
        const val code34 = "34" // 音频共享时长
        const val code35 = "35"
        const val code36 = "36" // 每日免费招呼限制
        const val code37 = "37" // 创建游戏房间
        const val code38 = "38" // 访客广告点击vip引导
        const val code39 = "39"
        const val code40 = "40" // 招呼广告点击vip引导
        const val code41 = "41" // 招呼权限检测

        /**
         * Looks up an exact match through when with early returns. For example, sourceName("29")
         * walks down to code29 and returns "ChatCallCreateByVideo", while sourceName("42") matches
         * no branch and falls through to the final return.
         */
        fun sourceName(source: String): String {
            when (source) {
                code0 -> return "Undefined"
                code1 -> return "Accost"
                code2 -> return "MatchFilter"
                code3 -> return "FilterNative"
                code4 -> return "FilterNativeExpired"
                code5 -> return "FilterInterest"
                code6 -> return "FilterInterestExpired"
                code7 -> return "HideOnline"
                code8 -> return "ModifyInterestLang"
                code9 -> return "ModifyInterestLangServer"
                code10 -> return "RoomOpenCamera"
                code11 -> return "Homepage"
                code12 -> return "AutoTranslate"
                code13 -> return "TranslateLimit"
                code14 -> return "CreateRoom"
                code15 -> return "VipCustomFace"
                code16 -> return "ManagerCustomFace"
                code17 -> return "MessageCustomFace"
                code18 -> return "HomepageCover"
                code19 -> return "Visitors"
                code20 -> return "Bubble"
                code21 -> return "Web"
                code22 -> return "ChatAutoTranslate"
                code23 -> return "ChatFreeTranslateNotEnoughTip"
                code24 -> return "OpenMiniGame"
                code25 -> return "JoinMiniGame"
                code26 -> return "LoadMiniGame"
                code27 -> return "ChangeAvatar"
                code28 -> return "ChangeNickname"
                code29 -> return "ChatCallCreateByVideo"
                code30 -> return "ChatCallDiscuss"
                code31 -> return "ChatCallVideo"
                code32 -> return "VipPrivilegeTable"
                code33 -> return "RoomMoreSeat"
                code34 -> return "RoomSoundShare"
                code35 -> return "RoomVideoShare"
                code36 -> return "MatchFreeGreetingLimited"
                code37 -> return "CreateGameRoom"
                code38 -> return "VisitorRewardAdClickVip"
                code39 -> return "TranslateRewardAdClickVip"
                code40 -> return "GreetRewardAdClickVip"
                code41 -> return "GreetPermissionCheck"
            }
            // Reached for any string other than code0 to code41, such as "42" or "-1".
            return "Undefined"
        }

    }


}
