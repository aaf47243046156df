/*
 * Holds the string keys that name card style resources, mostly images plus a few font colours, as
 * compile-time constants, with one mutable selection that starts at the thumbnail key.
 */
package app.codes

class CardStyleKeys {
    @JvmField
    var selectedKey: String = thumbnailPic

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @MustBeDocumented
    annotation class Allowed

    companion object {
        /** 缩略图图片 */
        const val thumbnailPic = "thumbnail_pic"

        /** 字体颜色 */
        const val fontColor = "font_color"

        /** 背景图片 */
        const val bgPic = "bg_pic"

        /** 卡片图片 */
        const val cardPic = "card_pic"

        /** 礼物背景 */
        const val giftBgPic = "gift_bg_pic"

        /** 进度条背景 */
        const val progressBgPic = "progress_bg_pic"

        /** 进度条图片 */
        const val progressBarPic = "progress_bar_pic"

        /** 互动字体颜色 */
        const val interactFontColor = "interact_font_color"

        /** 关系字体颜色 */
        const val relationshipFontColor = "relationship_font_color"
    }


}
