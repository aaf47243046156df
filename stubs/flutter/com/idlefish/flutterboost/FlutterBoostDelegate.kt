// Stand-in for FlutterBoost (not rebuilt here): opens its container pages, but no Dart code runs in them.
package com.idlefish.flutterboost

/** The app's side of routing: pushFlutterRoute opens a Flutter page, pushNativeRoute a native one. */
interface FlutterBoostDelegate {
    fun pushFlutterRoute(options: FlutterBoostRouteOptions?)
    fun pushNativeRoute(options: FlutterBoostRouteOptions?)
}
