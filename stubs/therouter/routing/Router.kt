// Stand-in: TheRouter's entry object under another name.
package routing

import com.therouter.ExtrasInjector
import com.therouter.TheRouter
import com.therouter.router.Navigator
import injection.AutowiredInjector

object Router {
    @JvmStatic fun build(path: String): Navigator = TheRouter.build(path)
    @JvmStatic fun <T> getService(clazz: Class<T>, vararg params: Any?): T? = TheRouter.getService(clazz, *params)
    @JvmStatic fun runTask(taskName: String) = TheRouter.runTask(taskName)
    @JvmStatic fun isDebug(): Boolean = TheRouter.isDebug
    @JvmStatic fun getInjectors(): List<AutowiredInjector> = listOf(ExtrasInjector)
    @JvmStatic fun inject(target: Any?) = TheRouter.inject(target)
}
