/*
 * Holds the Android color and drawable resource ids that style a screen with a container, toolbar,
 * switch box, tip text and selectable items. The companion builds exactly two palettes, light and
 * dark, from the same twelve fields. Callers pick one instance and resolve each id through the
 * app's resources. Only ids are stored, so the actual colors and images depend on the resource
 * files.
 */
package app.model2

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 *
 * @param containerBg 容器背景
 * @param textColor 文本颜色
 * @param switchBg 选项框背景
 * @param switchBackDrawable 选项框背景图片
 * @param tipsTextColor 提示文本颜色
 * @param itemBg 选项背景
 * @param itemTextColor 选项文本颜色
 * @param itemSelectedIcon 选项选中图标
 * @param toolBarTitleTextColor 标题栏文本颜色
 * @param toolBarBgColor 标题栏背景颜色
 * @param toolBarIcon 标题栏图标
 * @param toolBarConfirmTextColor 标题栏确认按钮文本颜色
 */
data class DarkModeThemeState(
    @ColorRes val containerBg: Int,
    @ColorRes val textColor: Int,
    @ColorRes val switchBg: Int,
    @DrawableRes val switchBackDrawable: Int,
    @ColorRes val tipsTextColor: Int,
    @ColorRes val itemBg: Int,
    @ColorRes val itemTextColor: Int,
    @DrawableRes val itemSelectedIcon: Int,
    @ColorRes val toolBarTitleTextColor: Int,
    @ColorRes val toolBarBgColor: Int,
    @DrawableRes val toolBarIcon: Int,
    @ColorRes val toolBarConfirmTextColor: Int,
) {
    /**
     * These three getters return their item fields unchanged, so itemBgValue equals itemBg in both
     * palettes (for example, transparent in lightTheme) and adds no mapping of its own.
     */
    val itemBgValue: Int get() = itemBg
    val itemTextColorValue: Int get() = itemTextColor
    val itemSelectedIconValue: Int get() = itemSelectedIcon


    /**
     * Both palettes are shared immutable instances, so a variant should come from copy() with
     * changed fields rather than from a new constant.
     */
    companion object {
        /**
         * In the light palette the switch and item backgrounds are transparent, so the white
         * container shows through behind them.
         */
        val lightTheme = DarkModeThemeState(
            containerBg = R.color.white,
            textColor = R.color.color_252B3A_light,
            switchBg = R.color.transparent,
            switchBackDrawable = R.drawable.bg_corn_4_white_inner_shade,
            tipsTextColor = R.color.color_9EA5B2_light,
            itemBg = R.color.transparent,
            itemTextColor = R.color.color_252B3A_light,
            itemSelectedIcon = R.drawable.icon_select_square,
            toolBarTitleTextColor = R.color.color_161A21_light,
            toolBarBgColor = R.color.transparent,
            toolBarIcon = R.drawable.svg_back_color_1_ffffff_light,
            toolBarConfirmTextColor = R.color.color_1BA5FF_light
        )

        /**
         * The dark palette reuses the light confirm-text color id, so the toolbar confirm button
         * looks the same in both themes.
         */
        val darkTheme = DarkModeThemeState(
            containerBg = R.color.color_1E2229_dark,
            textColor = R.color.white_dark,
            switchBg = R.color.color_29292E_dark,
            switchBackDrawable = R.drawable.bg_corn_4_dark_inner_shade,
            tipsTextColor = R.color.color_E6E7E9_dark,
            itemBg = R.color.color_29292E_dark,
            itemTextColor = R.color.white_dark,
            itemSelectedIcon = R.drawable.icon_select_square_dark,
            toolBarTitleTextColor = R.color.white_dark,
            toolBarBgColor = R.color.color_1E2229_dark,
            toolBarIcon = R.drawable.svg_back_color_1_ffffff_dark,
            toolBarConfirmTextColor = R.color.color_1BA5FF_light
        )
    }

}
