/*
 * Implements AppInit by logging each step and handing the work to RoomPropResHelper.initPropRes
 * and RoomHelper.releaseOnlineFlag.
 */
package room

import androidx.annotation.Keep
import app.init.AppInit
import app.log.LogHelper
import app.room.gift4.RoomPropResHelper
import app.room.video.RoomHelper

@Keep
class RoomAppInitializer : AppInit {

    override fun initPropRes() {
        LogHelper.instance.logInfo("RoomAppInitImpl", "initPropRes")
        RoomPropResHelper.initPropRes()
    }

    override fun initCoreEngine() {
        LogHelper.instance.logInfo("RoomAppInitImpl", "initCoreEngine")
        RoomHelper.releaseOnlineFlag()
    }
}
