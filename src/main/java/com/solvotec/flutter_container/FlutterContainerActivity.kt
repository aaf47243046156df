/*
 * Hosts a FlutterBoost page and finishes at once when no engine exists. It colours the window
 * background dark or light from the "is_dark" url parameter, and after destroy it asks
 * FlutterEngineManager to schedule a destroy check.
 */
package com.solvotec.flutter_container

import android.os.Bundle
import app.flutter.FlutterEngineManager
import app.log.LogHelper
import app.log.getColor
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostActivity

open class FlutterContainerActivity : FlutterBoostActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Checked before super.onCreate, so the container never sets up without an engine.
        if (FlutterBoost.instance().engine == null) {
            LogHelper.logWarn(TAG,
                "onCreate FlutterBoost.instance().engine==null")
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        // A missing or non-Boolean value falls back to the light background.
        val isDarkMode = urlParams?.get("is_dark") as? Boolean ?: false
        window.decorView.setBackgroundColor(if (isDarkMode) R.color.black_121214.getColor() else R.color.white.getColor())
    }

    override fun onDestroy() {
        super.onDestroy()
        FlutterEngineManager.scheduleDestroyCheck()
    }

    companion object {
        private const val TAG = "FlutterContainerActivity"
    }
}
