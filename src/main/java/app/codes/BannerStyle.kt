/*
 * Names the style keys a chat-room banner can carry, as four string constants grouped under one
 * lint-checked annotation.
 */
package app.codes

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 聊天室横幅风格
 */
class BannerStyle {
    /**
     * The annotation has source retention, so only lint enforces it: strings other than these four
     * are flagged where the annotation is applied, and nothing is checked at runtime. A new key
     * needs both a const in the companion and an entry here.
     */
    @StringDef(fontColor, leftPicAndroid, rightPicAndroid, fontMentionColor)
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @MustBeDocumented
    annotation class BannerStyleFlag

    companion object{
        const val fontColor = "font_color"  //横幅字体颜色

        const val leftPicAndroid = "left_pic_android"  //左图

        const val rightPicAndroid = "right_pic_android"  //右图

        const val fontMentionColor = "font_mention_color"  //需要跳转的字体颜色
    }
}
