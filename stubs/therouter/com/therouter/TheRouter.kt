// Stand-in for TheRouter (not served): route table from the app's RouterMap classes, service table from its
// ServiceProvider classes, Intent navigation and extras injection into annotated fields.
package com.therouter

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.therouter.inject.RouterInject
import com.therouter.router.Navigator
import com.therouter.router.RouteItem
import com.therouter.router.interceptor.AutowiredParser
import routerservice.RouterServiceProvider
import taskflow.TaskFlow

object TheRouter {

    @JvmStatic
    var isDebug = false

    private var logger: ((String, String) -> Unit)? = null

    @JvmStatic
    var applicationContext: Context? = null
        private set

    private val routes = LinkedHashMap<String, RouteItem>()
    private val providers = ArrayList<RouterServiceProvider>()
    private val services = HashMap<Class<*>, Any>()
    val taskFlow = TaskFlow()
    private val routerInject = RouterInject()

    @Volatile
    private var inited = false

    private const val GENERATED = "a.TheRouterServiceProvideInjecter"

    fun log(tag: String, msg: String) {
        logger?.invoke(tag, msg)
    }

    fun setLogger(l: (String, String) -> Unit) {
        logger = l
    }

    fun getLogger(): (String, String) -> Unit = logger ?: { _, _ -> }

    private fun callGenerated(name: String, vararg args: Any?) {
        try {
            val cls = Class.forName(GENERATED)
            cls.methods.firstOrNull { it.name == name && it.parameterTypes.size == args.size }?.invoke(null, *args)
        } catch (e: Throwable) {
            log("TheRouter", "$name failed: $e")
        }
    }

    private var callbacksOn: Application? = null

    /** As the library does, every Activity's routed fields are filled as it is created (on the app that init was given). */
    private val injectCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = inject(activity)
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /** Loads the route and service tables once, from the app's generated classes. */
    @JvmStatic
    @Synchronized
    fun init(context: Context?) {
        val app = (context?.applicationContext ?: context) as? Application
        if (app != null && app !== callbacksOn) {
            callbacksOn?.unregisterActivityLifecycleCallbacks(injectCallbacks)
            app.registerActivityLifecycleCallbacks(injectCallbacks)
            callbacksOn = app
            applicationContext = app
        }
        if (context != null && applicationContext == null) applicationContext = context.applicationContext ?: context
        if (inited) return
        inited = true
        callGenerated("c")
        callGenerated("d")
        // Start-up tasks are only handed to taskFlow and wait for runTask, while the library's
        // init also starts its flow tasks itself in dependency order.
        callGenerated("a", applicationContext, taskFlow)
    }

    private fun ensureInit() {
        if (!inited) init(null)
    }

    private fun normalize(path: String): String = path.trim().trimEnd('/').replace(Regex("/{2,}"), "/")

    @JvmStatic
    fun addRoute(item: RouteItem) {
        routes[normalize(item.path)] = item
    }

    fun findRoute(path: String): RouteItem? {
        ensureInit()
        // Anything after '?' is cut off for the lookup and never reaches the extras, while the
        // library's navigator turns URL query parameters into extras.
        return routes[normalize(path.substringBefore('?'))]
    }

    @JvmStatic
    fun addServiceProvider(provider: RouterServiceProvider) {
        synchronized(providers) { providers.add(provider) }
    }

    /** Where the generated TheRouterServiceProvideInjecter registers the app's service providers. */
    @JvmStatic
    fun getRouterInject(): RouterInject = routerInject

    /** The injectors the generated __TheRouter__Autowired classes fill routed fields with. */
    @JvmStatic
    fun getParserList(): List<AutowiredParser> = listOf(ExtrasInjector)

    @JvmStatic
    fun <T> getService(clazz: Class<T>, vararg params: Any?): T? {
        ensureInit()
        if (params.isEmpty()) {
            synchronized(services) { services[clazz]?.let { @Suppress("UNCHECKED_CAST") return it as T } }
        }
        val list = synchronized(providers) { providers.toList() }
        for (p in list) {
            val service = try {
                p.interception(clazz, *params)
            } catch (e: Exception) {
                log("TheRouter", "service ${clazz.name} failed: $e")
                null
            }
            if (service != null) {
                if (params.isEmpty()) synchronized(services) { services[clazz] = service }
                return service
            }
        }
        return null
    }

    @JvmStatic
    fun build(path: String): Navigator {
        ensureInit()
        return Navigator(path)
    }

    @JvmStatic
    fun runTask(taskName: String) {
        ensureInit()
        if (!taskFlow.run(taskName)) log("TheRouter", "no task $taskName")
    }

    /**
     * Fills the target's routed fields from its Intent or arguments: each class of the target's hierarchy that has a
     * generated <Class>__TheRouter__Autowired injector is filled by it, base classes first.
     */
    @JvmStatic
    fun inject(target: Any?) {
        when (target) {
            is Activity -> init(target.applicationContext)
            is Fragment -> init(target.context)
        }
        if (target == null) return
        val classes = generateSequence<Class<*>>(target.javaClass) { it.superclass }.toList().asReversed()
        for (cls in classes) {
            val injector = try {
                Class.forName(cls.name + "__TheRouter__Autowired", true, cls.classLoader)
            } catch (e: ClassNotFoundException) {
                continue
            }
            try {
                injector.getMethod("autowiredInject", Any::class.java).invoke(null, target)
            } catch (e: Exception) {
                log("TheRouter", "inject ${cls.name} failed: $e")
            }
        }
    }

    /** The extras a routed Activity or Fragment was opened with. */
    fun extrasOf(target: Any?): Bundle? = when (target) {
        is Activity -> target.intent?.extras
        is Fragment -> target.arguments
        else -> null
    }
}
