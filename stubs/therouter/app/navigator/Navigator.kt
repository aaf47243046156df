// Stand-in: TheRouter navigator under another name.
package app.navigator

typealias Navigator = com.therouter.router.Navigator
typealias NavigatorAction = com.therouter.router.NavigatorAction
