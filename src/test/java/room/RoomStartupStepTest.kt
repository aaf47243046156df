package room

import app.base.BaseApplication
import app.rtc.AgoraHelper
import com.solvotec.room.RoomTestServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The room part's startup work: the app's start runs RoomStartupStep, which makes the voice engine ready before any room opens. */
@RunWith(RobolectricTestRunner::class)
class RoomStartupStepTest {

    @Test
    fun appStartRunsTheRoomStartup() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        assertTrue(app.modules.any { it is RoomStartupStep })
        // The engine is made on a background thread of the start.
        assertTrue(RoomTestServer.idleUntil { AgoraHelper.isEngineInitialized() })
    }
}
