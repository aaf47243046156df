// Stand-in for the Flutter engine (not rebuilt here): no Dart code runs, so channels carry nothing.
package io.flutter.plugin.platform

import android.view.View

interface PlatformView {
    fun getView(): View?
    fun onFlutterViewAttached(flutterView: View) {}
    fun onFlutterViewDetached() {}
    fun dispose()
}
