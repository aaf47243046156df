/*
 * String keys for a style mapping, mostly images plus font and name colours; thumbnailPic,
 * fontColor and bgPic hold the same strings as in CardStyleKeys, so keys from either class compare
 * equal.
 */
package app.codes

/**
 * 样式映射的键
 */
class StyleKeys {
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
        /**
         * Has its own string, distinct from bgPic, so the two keys can sit side by side in one
         * mapping.
         */
        const val bgPicNew = "bg_pic_new"

        /** 新图片 */
        const val newPic = "new_pic"

        /** 文字背景 */
        const val textBackground = "text_background"

        /** 外层资源 */
        const val outerLayerResource = "outer_layer_resource"

        /** 名称颜色 */
        const val nameColor = "name_color"
    }
}
