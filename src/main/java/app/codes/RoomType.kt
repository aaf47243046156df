/*
 * Holds a room type as an integer that starts at roomNone, with constants for none, voice and
 * video.
 */
package app.codes

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 房间类型
 */
class RoomType {
    /**
     * This starts at 0, the value of roomNone, until a caller sets it.
     */
    var type = roomNone

    /**
     * The allowed set is 0, 1 and 9. Values from 2 to 8 are flagged by lint even though they lie
     * between allowed ones.
     */
    @IntDef(roomNone, roomVoice, roomVideo)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class RoomTypeFlag

    companion object{
        const val roomNone = 0 //未知

        const val roomVoice = 1 //语音

        const val roomVideo = 9 //视频
    }
}
