// Stand-in for TheRouter's route table entry point, called by the app's RouterMap classes.
package routing

import com.therouter.TheRouter
import com.therouter.router.RouteItem

object RouteRegistry {
    @JvmStatic
    fun register(item: RouteItem) = TheRouter.addRoute(item)
}

interface RouterInitializer {
    fun init()
}
