package com.solvotec.room.record

import android.content.Intent
import android.view.View
import com.solvotec.room.R
import com.solvotec.room.RoomTestServer
import com.solvotec.room.RoomTestServer.Companion.texts
import com.solvotec.room.core.RoomCoreFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A finished room recording, shown in the room as its recorder does: its length shows and the system share sends the video. */
@RunWith(RobolectricTestRunner::class)
class RoomRecordDialogTest {

    private val server = RoomTestServer(mapOf("v2.RoomService.JoinRoom" to RoomTestServer.ROOM)).start()

    @After
    fun tearDown() {
        RoomTestServer.leave()
        server.stop()
    }

    @Test
    fun recordingShowsAndShares() {
        val activity = RoomTestServer.enterRoom()
        val core = RoomTestServer.shown(activity, RoomCoreFragment::class.java)!!
        // A real, non-empty file on disk, so the dialog is given a path that exists.
        val video = File.createTempFile("record", ".mp4").apply { writeBytes(ByteArray(16)) }
        RoomRecordDialog.newInstance(video.path, 7).display(core.childFragmentManager, RoomRecordDialog::class.java)
        val dialog = RoomTestServer.shown(activity, RoomRecordDialog::class.java)!!
        assertTrue(texts(dialog.requireView()).contains("00:07"))

        dialog.requireView().findViewById<View>(R.id.ivSystemShare)!!.performClick()
        var chooser: Intent? = null
        // Takes the first activity start seen, which must be the chooser.
        RoomTestServer.idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { chooser = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The chooser carries the actual share intent as EXTRA_INTENT.
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("video/*", send.type)
    }
}
