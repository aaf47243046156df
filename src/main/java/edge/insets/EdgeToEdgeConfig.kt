package edge.insets

import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt

data class EdgeToEdgeConfig(
    /**
     * True: Enable Full screen mode
     * False: Disable
     */
    var fullScreen: Boolean = false,

    /**
     * True:  Use light icon for status bar
     * False: Use dark icon for status bar
     * null: Depends on dark mode
     */
    var lightStatusBarIcon: Boolean? = null,

    /**
     * True:  Use light icon for navigation bar
     * False: Use dark icon for navigation bar
     * null: Depends on dark mode
     */
    var lightNavigationBarIcon: Boolean? = null,

    @ColorInt
    var statusBarColor: Int = Color.TRANSPARENT,

    @ColorInt
    var navigationBarColor: Int = Color.TRANSPARENT,

    var statusBarWindInset: View? = null,

    var navigationBarWindInset: View? = null,
) {

    companion object {
        /**
         * Both bars get the same icon choice. A null choice leaves both bars following dark mode.
         */
        fun createWithLightBarIcon(lightBarIcon: Boolean? = null): EdgeToEdgeConfig {
            return EdgeToEdgeConfig().also {
                it.lightStatusBarIcon = lightBarIcon
                it.lightNavigationBarIcon = lightBarIcon
            }
        }

        /**
         * 创建全屏配置，并指定状态栏、导航栏的 insets view
         */
        fun createWithInsets(
            statusBarWindInset: View? = null,
            navigationBarWindInset: View? = null
        ): EdgeToEdgeConfig {
            // Always switches full-screen mode on. The views are stored as given and may both be
            // null; the bar colours stay transparent.
            return EdgeToEdgeConfig().also {
                it.fullScreen = true
                it.statusBarWindInset = statusBarWindInset
                it.navigationBarWindInset = navigationBarWindInset
            }
        }
    
        // The names other screens use for the two configs above: (bottom view, top view) insets,
        // or one light-icon choice for both bars; createDefault follows dark mode.
        fun create(navigationBarWindInset: View?, statusBarWindInset: View?): EdgeToEdgeConfig =
            createWithInsets(statusBarWindInset, navigationBarWindInset)

        fun of(navigationBarWindInset: View?, statusBarWindInset: View?): EdgeToEdgeConfig =
            createWithInsets(statusBarWindInset, navigationBarWindInset)

        fun fromView(statusBarWindInset: View?): EdgeToEdgeConfig = createWithInsets(statusBarWindInset)

        fun create(isStatusBarLightFont: Boolean): EdgeToEdgeConfig = createWithLightBarIcon(isStatusBarLightFont)

        fun of(isStatusBarLightFont: Boolean): EdgeToEdgeConfig = createWithLightBarIcon(isStatusBarLightFont)

        fun baseViewOf(isStatusBarLightFont: Boolean): EdgeToEdgeConfig = createWithLightBarIcon(isStatusBarLightFont)

        fun createDefault(): EdgeToEdgeConfig = createWithLightBarIcon()
    }
}
