package com.solvotec.room.rain

import android.app.Activity
import android.view.View
import app.helper.RouterHelper
import app.helper.TimeFormatHelper
import com.solvotec.commonbase.dao.resp.RedPacketRainDetail
import com.solvotec.commonbase.dao.resp.RedPacketRainMaterial
import com.solvotec.room.RoomTestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Red packet rain, as the room opens it before a rain: the countdown runs, and giving up closes the screen. */
@RunWith(RobolectricTestRunner::class)
class RedPacketRainDialogTest {

    @Test
    fun countdownShowsAndGiveUpCloses() {
        // The server clock is real time: the start is far enough ahead for a slow host to open the screen first.
        val start = TimeFormatHelper.serverTimeSeconds.toInt() + 30
        val detail = RedPacketRainDetail("rain1", start, 10, listOf("c1", "c2"),
            RedPacketRainMaterial("", "", "", "", "", "#FFEEC3", 5, null), emptyList())
        val room = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openRedPacketRain(room, detail)
        val intent = shadowOf(room).nextStartedActivity
        assertEquals(RedPacketRainDialog::class.java.name, intent.component?.className)

        val rain = Robolectric.buildActivity(RedPacketRainDialog::class.java, intent).setup().get()
        val count = rain.findViewById<android.widget.TextView>(R.id.text_three_0ca4)!!
        assertTrue(RoomTestServer.idleUntil { count.text.toString().toIntOrNull() in 1..30 })
        assertFalse(rain.isFinishing)
        // Back presses are held while the rain is on.
        rain.onBackPressedDispatcher.onBackPressed()
        assertFalse(rain.isFinishing)
        rain.findViewById<View>(R.id.back)!!.performClick()
        assertTrue(rain.isFinishing)
    }
}
