/*
 * String keys for four voice options. The VoiceType annotation is source-only and can mark
 * functions, fields and parameters.
 */
package app.voice

class VoiceTypes {
    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.FUNCTION, AnnotationTarget.FIELD,
        AnnotationTarget.VALUE_PARAMETER
    )
    annotation class VoiceType

    companion object {
        const val maleVoice = "male_voice"
        const val femaleVoice = "female_voice"
        const val youngsterVoice = "youngster"
        const val funVoice = "fun_voice"
    }
}
