// Stand-in for the Flutter engine (not rebuilt here): no Dart code runs, so channels carry nothing.
package io.flutter.embedding.android

import android.app.Activity

open class FlutterActivity : Activity()
