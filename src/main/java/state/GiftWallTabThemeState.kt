package state

import app.helper.SizeHelper

/**
 * The look of one gift wall detail tab; the defaults are an unselected tab (selected background
 * hidden). textSize is in sp, the sizes in px.
 */
data class GiftWallTabThemeState(
    val textAlpha: Float = 0.6f,
    val iconAlpha: Float = 0f,
    val textSize: Float = 14f,
    val iconWidth: Int = SizeHelper.dpToPx(155),
    val paddingBottom: Int = SizeHelper.dpToPx(16),
    val marginValue: Int = 0,
)
