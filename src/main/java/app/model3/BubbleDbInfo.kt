/*
 * Bubble style record with resources, colors and a picture; dressId defaults to 1.
 */
package app.model3

data class BubbleDbInfo(
    val dressId: Int? = 1,
    val resource: List<String>?,
    val fontColor: String?,
    val pic: String?,
    val fontMentionColor: String?,
) {
    /**
     * Both getters return their backing field unchanged.
     */
    val picValue: String? get() = pic
    val fontColorValue: String? get() = fontColor
}
