// Stand-in: TheRouter navigator under another name.
package navigation

typealias Navigator = com.therouter.router.Navigator
