// Stand-in: TheRouter's entry object under its short name.
package wi

import com.therouter.ExtrasInjector
import com.therouter.TheRouter
import routerservice.RouterServiceProvider

object h_2 {
    class Providers {
        fun privateAddInterceptor(provider: RouterServiceProvider) = TheRouter.addServiceProvider(provider)
    }

    private val providers = Providers()

    @JvmStatic fun k(): List<Hi.a_2> = listOf(ExtrasInjector)
    @JvmStatic fun s(): Boolean = TheRouter.isDebug
    @JvmStatic fun m(): Providers = providers
}
