package app.boot

import app.base.BaseApplication
import com.therouter.TheRouter

/**
 * Starts the router once the modules are up: its route and service tables are loaded from the
 * generated RouterMap and ServiceProvider classes, and their flow tasks are added.
 */
object Bootstrap {

    @JvmStatic
    fun run() {
        TheRouter.init(BaseApplication.getInstance())
    }
}
