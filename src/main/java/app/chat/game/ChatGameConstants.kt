/*
 * Holds the shared integer game state codes (0, 1, 2) and a source-retained marker annotation for
 * fields, functions and parameters.
 */
package app.chat.game

class ChatGameConstants{
    companion object{
        /**
         * 空闲状态
         */
        const val STATE_IDLE = 0
        /**
         * 活动中状态
         */
        const val STATE_ACTIVE = 1
        /**
         * 完成
         */
        const val STATE_DONE = 2

    }

    @Target(
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER
    )
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class GameOperateTarget()

}
