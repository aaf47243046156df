// Stand-in for FlutterBoost (not rebuilt here): opens its container pages, but no Dart code runs in them.
package z9

/** The options of one route: page name, arguments, request code and whether the page is opaque. */
class u_2 private constructor(
    private val pageName: String?,
    private val arguments: Map<String, Any?>,
    private val requestCode: Int,
    private val opaque: Boolean,
    private val uniqueId: String?,
) {
    fun a(): Map<String, Any?> = arguments
    fun b(): Boolean = opaque
    fun c(): String? = pageName
    fun d(): Int = requestCode
    fun e(): String? = uniqueId

    class b_2 {
        private var pageName: String? = null
        private var arguments: Map<String, Any?> = HashMap()
        private var requestCode = 0
        private var opaque = true

        fun i(pageName: String): b_2 = apply { this.pageName = pageName }
        fun f(arguments: Map<String, Any?>): b_2 = apply { this.arguments = arguments }
        fun j(requestCode: Int): b_2 = apply { this.requestCode = requestCode }
        fun h(opaque: Boolean): b_2 = apply { this.opaque = opaque }
        fun g(): u_2 = u_2(pageName, arguments, requestCode, opaque, null)
    }
}
