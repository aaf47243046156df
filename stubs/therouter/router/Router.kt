// Stand-in: TheRouter's entry object under another name.
package router

import com.therouter.ExtrasInjector
import com.therouter.TheRouter
import com.therouter.router.Navigator

object Router {
    @JvmStatic fun isDebug(): Boolean = TheRouter.isDebug
    @JvmStatic fun setDebug(debug: Boolean) { TheRouter.isDebug = debug }
    @JvmStatic fun setLogger(logger: (String, String) -> Unit) = TheRouter.setLogger(logger)
    @JvmStatic fun getLogger(): (String, String) -> Unit = TheRouter.getLogger()
    @JvmStatic fun getInjectors(): List<injector.AutowiredInjector> = listOf(ExtrasInjector)
    @JvmStatic fun getParsers(): List<parser.AutowiredInjector> = listOf(ExtrasInjector)
    @JvmStatic fun build(path: String): Navigator = TheRouter.build(path)
    @JvmStatic fun <T> getService(clazz: Class<T>, vararg params: Any?): T? = TheRouter.getService(clazz, *params)

    /** Injects an Activity's routed fields. */
    @JvmStatic fun attach(target: Any?) = TheRouter.inject(target)

    /** Injects a Fragment's routed fields. */
    @JvmStatic fun register(target: Any?) = TheRouter.inject(target)
}

/** Marks a field filled from the route's extras. */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
annotation class Autowired(val name: String = "")
