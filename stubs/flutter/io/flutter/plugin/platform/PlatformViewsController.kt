// Stand-in for the Flutter engine (not rebuilt here): no Dart code runs, so channels carry nothing.
package io.flutter.plugin.platform

class PlatformViewsController {
    /** Factories by view type; the Dart side would create views through them. */
    class Registry {
        private val factories = HashMap<String, PlatformViewFactory>()

        fun registerViewFactory(viewTypeId: String, factory: PlatformViewFactory): Boolean {
            if (factories.containsKey(viewTypeId)) return false
            factories[viewTypeId] = factory
            return true
        }
    }

    val registry = Registry()
}
