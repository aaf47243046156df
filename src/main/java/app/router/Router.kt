package app.router

import com.therouter.TheRouter

/** The router's settings, as SdkApplication and BrickRepository use them. */
object Router {

    @JvmStatic
    fun setDebug(debug: Boolean) {
        TheRouter.isDebug = debug
    }

    @JvmStatic
    fun setLogger(logger: (String, String) -> Unit) = TheRouter.setLogger(logger)

    @JvmStatic
    fun getLogger(): (String, String) -> Unit = TheRouter.getLogger()
}
