package app.annotation

/** TheRouter's @ServiceProvider (marks a service the router hands out) under this name. */
typealias ServiceImpl = com.therouter.inject.ServiceProvider
