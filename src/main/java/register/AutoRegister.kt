package register

/** TheRouter's @ServiceProvider (marks a service the router hands out) under this name. */
typealias AutoRegister = com.therouter.inject.ServiceProvider
