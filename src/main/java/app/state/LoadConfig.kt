/*
 * Holds mutable load-state settings for a screen; the defaults turn loading, error, empty states,
 * swipe, retry and state retention on, and start with content hidden.
 */
package app.state

import edge.insets.EdgeToEdgeConfig

open class LoadConfig {

    // 初始内容可见
    var contentVisible = false

    // loading开启
    var loadingEnabled = true

    // 可否点击
    var clickable = false

    var errorEnabled = true
    var errorImageRes: Int? = null

    var emptyEnabled = true

    var animateLayout = false
    var loadingLayoutRes: Int? = null
    var emptyLayoutRes: Int? = null

    var swipeEnabled: Boolean = true


    var transition = EdgeToEdgeConfig.createWithLightBarIcon()
    var autoRetry = true

    /**
     * The default policy blocks one listed type and allows every other.
     */
    var typePolicy: VisibilityPolicy = VisibilityPolicy.BlockOnly(setOf(7))

    var retainState = true

}
