// Stand-in for FlutterBoost (not rebuilt here): opens its container pages, but no Dart code runs in them.
package z9

/** The app's side of routing: b opens a Flutter page, c a native one. */
interface e_2 {
    fun b(options: u_2?)
    fun c(options: u_2?)
}
