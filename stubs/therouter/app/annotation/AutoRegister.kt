// Stand-in: TheRouter's @ServiceProvider under the name the app's files use.
package app.annotation

typealias AutoRegister = com.therouter.inject.ServiceProvider
