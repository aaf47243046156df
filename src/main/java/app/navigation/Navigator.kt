package app.navigation

/** TheRouter's Navigator under the name the route entries import. */
typealias Navigator = com.therouter.router.Navigator
