/*
 * Runs at app start through the Initializable hook. It exempts both Flutter container activities
 * from AutoSize adaptation and sets up Flutter routing. Only when the stored flag says Flutter is
 * set up on app start does it schedule FlutterEngineManager.destroyFlutter on the main scope.
 */
package app.flutter

import kotlinx.coroutines.delay
import app.helper.AppScopeHelper
import app.helper.AutoSizeHelper
import app.helper.SpHelper
import app.log.AppLogger
import app.version.callback.Initializable
import com.solvotec.flutter_container.FlutterContainerActivity
import com.solvotec.flutter_container.FlutterTranslateContainerActivity
import register.AutoRegister

@AutoRegister
class FlutterContainerAppInitProvider : Initializable {

    companion object {
        const val TAG = "FlutterContainerAppInitProvider"
    }

    override fun init() {
        AppLogger.instance.logInfo(TAG, "init")
        AutoSizeHelper.instance.apply {
            cancelAdaptForActivity(FlutterContainerActivity::class.java)
            cancelAdaptForActivity(FlutterTranslateContainerActivity::class.java)
        }
        FlutterEngineManager.initFlutterRouter()
        if (!SpHelper.isFlutterSetUpOnAppStart()) {
            return
        }
        AppScopeHelper.instance.launchOnMain {
            // delay suspends the coroutine for 10,000 ms without blocking the main thread, so the
            // destroy runs about ten seconds after init.
            delay(10_000)
            FlutterEngineManager.destroyFlutter()
        }
    }
}
