/*
 * Defines integer notice types 0 to 11 and turns a type into a lowercase name through nameOf.
 */
package app.codes

// 通知类型，nameOf 给出对应的名称
class NoticeType {

    companion object NoticeTypeCompanion{
        const val NOTICE_0=0

        const val NOTICE_1=1

        const val NOTICE_2=2

        const val NOTICE_3=3

        const val NOTICE_4=4

        const val NOTICE_5=5

        const val NOTICE_6=6

        const val NOTICE_7=7

        const val NOTICE_8=8

        const val NOTICE_9=9

        const val NOTICE_10=10

        const val NOTICE_11=11

        /**
         * Types 1 to 11 each have a fixed name. NOTICE_0 has no branch, so it falls to the else
         * case with any other value. The else case puts the number into the text, so nameOf(0)
         * gives "unknown_0", nameOf(12) gives "unknown_12" and nameOf(-1) gives "unknown_-1".
         * Different unknown types therefore stay apart.
         */
        fun nameOf(type:Int):String=when(type){
            NOTICE_1-> "room_open"
            NOTICE_2-> "love_room_open"
            NOTICE_3-> "common_act"
            NOTICE_4->"h5_top"
            NOTICE_5-> "chat_call"
            NOTICE_6-> "match_call"
            NOTICE_7-> "msg_notice"
            NOTICE_8->"canceled_chat_call"
            NOTICE_9->"canceled_match_call"
            NOTICE_10->"invite_join_game_notice"
            NOTICE_11->"room_recommend_notice"
            else-> "unknown_$type"
        }

    }

    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class NoticeTypeMarker

}
