// Stand-in: TheRouter's @ServiceProvider under the name the app's files use.
package register

typealias AutoRegister = com.therouter.inject.ServiceProvider
