package com.solvotec.room.rain

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.helper.RouterHelper
import app.helper.TimeFormatHelper
import com.solvotec.commonbase.dao.resp.RedPacketRainDetail
import com.solvotec.commonbase.dao.resp.RedPacketRainMaterial
import com.solvotec.room.RoomTestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Red packet rain, as the room opens it before a rain: the countdown runs, and giving up closes the screen; the room's rain icon opens the prize preview, even with no prizes. */
@RunWith(RobolectricTestRunner::class)
class RedPacketRainDialogTest {

    private var server: RoomTestServer? = null

    @After
    fun tearDown() {
        server?.let { RoomTestServer.leave(); it.stop() }
    }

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

    @Test
    fun rainWithNoCodesStartsWithoutCrashing() {
        // A rain the server sends without any codes: the app must not crash when it starts.
        var crash: Throwable? = null
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        main.setUncaughtExceptionHandler { _, e -> crash = e }
        try {
            val start = TimeFormatHelper.serverTimeSeconds.toInt() + 30
            val detail = RedPacketRainDetail("rain2", start, 10, emptyList(),
                RedPacketRainMaterial("", "", "", "", "", "#FFEEC3", 5, null), emptyList())
            val room = Robolectric.buildActivity(Activity::class.java).setup().get()
            RouterHelper.openRedPacketRain(room, detail)
            val rain = Robolectric.buildActivity(RedPacketRainDialog::class.java, shadowOf(room).nextStartedActivity).setup().get()
            val count = rain.findViewById<android.widget.TextView>(R.id.text_three_0ca4)!!
            assertTrue(RoomTestServer.idleUntil { count.text.toString().toIntOrNull() in 1..30 })
            // The countdown runs out and the rain starts: its time left shows.
            val left = rain.findViewById<android.widget.TextView>(R.id.text_two_0a74)!!
            repeat(31) { if (!left.text.endsWith("s")) shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) }
            assertTrue(left.text.endsWith("s"))
        } finally {
            main.uncaughtExceptionHandler = handler
        }
        assertEquals(null, crash)
    }

    private fun rainIcon(view: View): View? = when {
        view.id == R.id.image_0569 && (view.parent as? View)?.findViewById<View>(R.id.progress_0767) != null -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rainIcon(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun rainWithNoPrizesOpensItsPreviewFromTheRoom() {
        // The room r7 has a rain ahead whose prize list is empty.
        val start = TimeFormatHelper.serverTimeSeconds.toInt() + 60
        server = RoomTestServer(mapOf(
            "v2.RoomService.JoinRoom" to RoomTestServer.ROOM.replace("\"room_status\":1", "\"room_status\":1,\"rain_id\":\"rain1\""),
            "Rain.Info" to """{"start_time":$start,"duration":10,"codes":["c1"],"material":{"show":"","raindrop":"","hit":"","miss":"",
                "progress_bar":"","countdown_color":"#FFEEC3","speed":5},"stuffs":[]}""")).start()
        val activity = RoomTestServer.enterRoom()
        // The rain's icon (with its countdown ring) shows once the room has the rain's detail.
        var icon: View? = null
        assertTrue(RoomTestServer.idleUntil { icon = rainIcon(activity.window.decorView); icon?.isShown == true })
        assertTrue(icon!!.isEnabled)
        icon!!.performClick()
        val preview = org.robolectric.shadows.ShadowDialog.getLatestDialog()!!
        assertTrue(preview.isShowing)
        assertTrue(preview.findViewById<View>(R.id.list_0828)!!.isShown)
    }
}
