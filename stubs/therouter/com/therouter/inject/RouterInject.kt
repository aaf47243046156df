// Stand-in: TheRouter's service provider registry, as the generated TheRouterServiceProvideInjecter calls it.
package com.therouter.inject

import com.therouter.TheRouter
import routerservice.RouterServiceProvider

class RouterInject {
    fun privateAddInterceptor(provider: RouterServiceProvider) = TheRouter.addServiceProvider(provider)
}
