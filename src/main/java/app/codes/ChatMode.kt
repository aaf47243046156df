/*
 * Defines the two chat input modes as integer constants, with an annotation that restricts
 * annotated values to them.
 */
package app.codes

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 聊天模式
 */
class ChatMode {
    /**
     * Only lint checks this at compile time, and 0 and 1 are the whole allowed set.
     */
    @IntDef(modeText, modeVoice)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class ChatModeFlag

    companion object{
        const val modeText = 0 //文字

        const val modeVoice = 1 //语音
    }
}
