package app.flutter

import app.annotation.AutoRegister
import app.config3.AppInitializer
import z9.d_2

/**
 * flutter引擎预热启动
 */
@AutoRegister
class FlutterWarmupStarter : AppInitializer {
    override fun initialize() {
        d_2.l().j().O()
    }
}
