/*
 * Opened by the foreground notification's tap: it cancels notification 10001, asks the router's
 * float service to close the float, and then finishes.
 */
package com.solvotec.room.float_

import app.dorvarel.DorvaRelCallback as FloatRoomService
import android.view.ViewGroup
import android.widget.FrameLayout
import app.helper.RouterHelper
import app.state.LoadConfig
import app.state.StateViewConfig
import app.util2.NotificationHelper
import com.solvotec.commonbase.base.common.CommonMvpActivity
import edge.insets.EdgeToEdgeConfig
import kotlinx.coroutines.delay

class HandleRoomNotificationClickActivity : CommonMvpActivity() {

    override fun init() {
        NotificationHelper.cancelNotification(10001)
        // Nothing is closed if the router returns no service.
        RouterHelper.getService(FloatRoomService::class.java)?.closeFloat()
        runOnCoroutine {
            // 延迟finish
            delay(500)
            finish()
        }
    }

    override fun initUiConfig(): LoadConfig {
        // The content is an empty full-size FrameLayout with edge-to-edge insets.
        return StateViewConfig(FrameLayout(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }).apply {
            transition = EdgeToEdgeConfig.createWithInsets()
        }
    }
}
