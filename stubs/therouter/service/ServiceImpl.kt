// Stand-in: TheRouter's @ServiceProvider under the name the app's files use.
package service

typealias ServiceImpl = com.therouter.inject.ServiceProvider
