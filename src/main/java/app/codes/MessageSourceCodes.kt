/*
 * Names the entry points a message or room visit can come from as string constants, and maps each
 * name to a numeric code through toSourceCode. An instance carries one chosen name in sourceName,
 * which starts as UNDEFINED. The strings are the values to keep stable, and toSourceCode is the
 * one place that turns them into numbers. A new source therefore needs both a constant and a
 * branch in the when below, or it will be reported as 0.
 */
package app.codes

// 入口来源，toSourceCode 转成对应的数字
class MessageSourceCodes {

    companion object MessageSourceCompanion{

        //WEB端
        const val WEB="Web"

        //PUSH
        const val PUSH="Push"

        const val EXTERNAL_SHARE="ExternalShare"


        //Clan
        const val CLAN="Clan"

        //Recommend
        const val RECOMMEND="Recommend"



        const val HOMEPAGE_GIFT_WALL_GIFT_DETAIL="HomepagePrinoLiaGiftDetail"



        const val CHAT_CREATE_GAME_ROOM="ChatCreateGameRoom"


        const val GAME_ROOM_LIST_RANDOMLY_JOIN="GameRoomListRandomlyJoin"


        const val GAME_ROOM_INVITE_NOTICE="GameRoomInviteNotice"

        const val GAME_ROOM_CONVENE_ROOM_MSG="GameRoomConveneRoomMsg"

        const val GAME_ROOM_CONVENE_CHAT_CARD="GameRoomConveneChatCardMsg"

        const val FOLLOWER_GAME_ROOM_OPEN_NOTICE="FollowerGameRoomOpenNotice"

        const val ROOM_HOME_LIST="RoomHomeList"


        const val ROOM_GLOBAL_BROADCAST="RoomGlobalBroadcast"


        const val ROOM_RANK_LIST="RoomRankList"


        const val FOLLOW_USER_NOTICE="FollowUserNotice"


        const val RECOMMEND_ROOM_INNER_NOTICE="RecommendRoomInnerNotice"


        const val LOVE_ROOM_NOTICE="LoveRoomNotice"


        const val C2C_CHAT_IN_ROOM_ANIM="C2CChatInRoomAnim"


        const val CONV_LIST_USER_IN_ROOM_ANIM="ConvListUserInRoomAnim"





        //分享消息
        const val SHARE_MSG="ShareMsg"

        //他人主页
        const val OTHER_HOMEPAGE="OtherHomepage"

        const val HOMEPAGE="Homepage"

        //默认状态
        const val UNDEFINED="Undefined"

        const val RECOMMEND_ROOM_MSG="RecommendRoomMsg"

        const val ROOM_HOME_RECOMMEND_ENTRANCE="RoomHomeRecommendEntrance"



        const val CREATE_FROM_EXIT_ROOM="CreateFromExitRoom"

        const val CREATE_ROOM="CreateRoom"

        const val GROUP_CHAT_ROOM_LIST="GroupChatRoomList"

        /**
         * Matches the whole string exactly and case-sensitively, so toSourceCode("Push") is 15
         * while toSourceCode("push") is 0. The codes follow the order of the branches, not the
         * order of the constants above. The 28 named sources get distinct codes 1 to 28, and the
         * next free code is 29. UNDEFINED has no branch, so it shares 0 with any unknown string.
         * Each constant has a distinct value, so no branch hides another. If two constants ever
         * shared a string, when would stop at the first match and the later branch could not be
         * reached.
         */
        fun toSourceCode(source:String):Int{
            return when(source){
                ROOM_HOME_LIST-> 1
                FOLLOW_USER_NOTICE-> 2
                SHARE_MSG-> 3
                OTHER_HOMEPAGE->4
                HOMEPAGE -> 5
                ROOM_GLOBAL_BROADCAST-> 6
                ROOM_RANK_LIST-> 7
                CREATE_FROM_EXIT_ROOM-> 8
                C2C_CHAT_IN_ROOM_ANIM-> 9
                GROUP_CHAT_ROOM_LIST-> 10
                LOVE_ROOM_NOTICE-> 11
                CONV_LIST_USER_IN_ROOM_ANIM-> 12
                CREATE_ROOM-> 13
                WEB-> 14
                PUSH-> 15
                EXTERNAL_SHARE->16
                CLAN ->17
                RECOMMEND -> 18
                HOMEPAGE_GIFT_WALL_GIFT_DETAIL-> 19
                GAME_ROOM_LIST_RANDOMLY_JOIN->20
                GAME_ROOM_INVITE_NOTICE->21
                GAME_ROOM_CONVENE_ROOM_MSG->22
                FOLLOWER_GAME_ROOM_OPEN_NOTICE->23
                GAME_ROOM_CONVENE_CHAT_CARD->24
                CHAT_CREATE_GAME_ROOM->25
                ROOM_HOME_RECOMMEND_ENTRANCE->26
                RECOMMEND_ROOM_MSG->27
                RECOMMEND_ROOM_INNER_NOTICE->28
                else->0
            }
        }
    }

    /**
     * Holds a plain String, so any value is accepted; only the constants above map to a nonzero
     * code.
     */
    var sourceName=UNDEFINED

    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class MessageSourceMarker
}
