// Stand-in for the Flutter engine (not rebuilt here): no Dart code runs, so channels carry nothing.
package io.flutter.embedding.android

class FlutterActivityLaunchConfigs {
    enum class BackgroundMode { opaque, transparent }
}
