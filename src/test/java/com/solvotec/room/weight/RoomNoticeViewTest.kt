package com.solvotec.room.weight

import android.os.Looper
import android.view.View
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Room notices: cancelling while one shows and another waits hides the bar, and the waiting one never plays. */
@RunWith(RobolectricTestRunner::class)
class RoomNoticeViewTest {

    @Test
    fun cancelStopsTheQueuedNotices() {
        val view = RoomNoticeView(RuntimeEnvironment.getApplication(), null)
        view.showNotice("first")
        view.showNotice("second")

        view.cancelNotices()

        assertEquals(View.GONE, view.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(false, view.text.toString().contains("second"))
    }
}
