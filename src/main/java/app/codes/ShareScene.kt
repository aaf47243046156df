/*
 * Names the two share destinations as the integer constants 1 and 2.
 */
package app.codes

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 分享场景
 */
class ShareScene {
    /**
     * Lint accepts only 1 and 2. There is no 0 value, so a default Int is flagged at annotated
     * sites.
     */
    @IntDef(sceneChat, sceneMoment)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class ShareSceneFlag

    companion object{
        const val sceneChat = 1 //会话

        const val sceneMoment = 2 //朋友圈
    }
}
