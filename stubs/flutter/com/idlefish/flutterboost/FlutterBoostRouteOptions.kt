// Stand-in for FlutterBoost (not rebuilt here): opens its container pages, but no Dart code runs in them.
package com.idlefish.flutterboost

/** The options of one route: page name, arguments, request code and whether the page is opaque. */
class FlutterBoostRouteOptions private constructor(
    private val pageName: String?,
    private val arguments: Map<String, Any?>,
    private val requestCode: Int,
    private val opaque: Boolean,
    private val uniqueId: String?,
) {
    fun arguments(): Map<String, Any?> = arguments
    fun opaque(): Boolean = opaque
    fun pageName(): String? = pageName
    fun requestCode(): Int = requestCode
    fun uniqueId(): String? = uniqueId

    class Builder {
        private var pageName: String? = null
        private var arguments: Map<String, Any?> = HashMap()
        private var requestCode = 0
        private var opaque = true

        fun pageName(pageName: String): Builder = apply { this.pageName = pageName }
        fun arguments(arguments: Map<String, Any?>): Builder = apply { this.arguments = arguments }
        fun requestCode(requestCode: Int): Builder = apply { this.requestCode = requestCode }
        fun opaque(opaque: Boolean): Builder = apply { this.opaque = opaque }
        fun build(): FlutterBoostRouteOptions = FlutterBoostRouteOptions(pageName, arguments, requestCode, opaque, null)
    }
}
