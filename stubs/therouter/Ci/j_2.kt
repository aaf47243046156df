// Stand-in: TheRouter's @ServiceProvider under the name the app's files use.
package Ci

typealias j_2 = com.therouter.inject.ServiceProvider
