/*
 * A FlutterBoost container with the same engine guard and destroy check as
 * FlutterContainerActivity but without background colouring. It is not open, so it cannot be
 * subclassed.
 */
package com.solvotec.flutter_container

import android.os.Bundle
import app.flutter.FlutterEngineManager
import app.log.LogHelper
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostActivity

class FlutterTranslateContainerActivity : FlutterBoostActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Returns before super.onCreate when FlutterBoost has no engine.
        if (FlutterBoost.instance().engine == null) {
            LogHelper.logWarn(TAG, "onCreate FlutterBoost.instance().engine==null")
            finish()
            return
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        FlutterEngineManager.scheduleDestroyCheck()
    }

    companion object {
        private const val TAG = "FlutterTranslateContainerActivity"
    }
}
