package app.boot

import app.base.BaseApplication

/**
 * Binds the application where the app's code reaches it (BaseApplication.getInstance()), so that
 * code running before Application.onCreate finds it too.
 */
object ContextBinder {

    @JvmStatic
    fun attach(application: BaseApplication) {
        BaseApplication.instance = application
    }
}
