/*
 * Registered through @AutoRegister as an AppInitializer whose initialize calls j() and then O() on
 * the FlutterBoost instance.
 */
package app.flutter

import app.annotation.AutoRegister
import app.config3.AppInitializer
import com.idlefish.flutterboost.FlutterBoost

/**
 * flutter引擎预热启动
 */
@AutoRegister
class FlutterWarmupStarter : AppInitializer {
    override fun initialize() {
        FlutterBoost.instance().j().O()
    }
}
