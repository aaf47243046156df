/*
 * Enters a sing room (play 3) in which the user is owner and singer, and whose camera is banned,
 * then opens screen share from badge_3. It picks the sound share, clicks through the community
 * rules dialog, and waits for two posts. The first is the apply, and the second is a status report
 * carrying the token that the apply returned.
 */
package com.solvotec.room.core.screen_share

import android.Manifest
import android.view.View
import com.solvotec.room.R
import com.solvotec.room.RoomTestServer
import com.solvotec.room.RoomTestServer.Companion.texts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Screen share in a sing room: the singer taps the stage, agrees to the rules and applies for a sound share. */
@RunWith(RobolectricTestRunner::class)
class RoomScreenShareDialogTest {

    /**
     * The same member is the user, the singer and the only banned-camera entry, on mic seat 1 with
     * interaction_status 3.
     */
    private val me = """{"identity":"u1","uid":11,"nick_name":"Me","head_url":"","interact_number":1,"interaction_status":3}"""
    private val server = RoomTestServer(mapOf(
        "v2.RoomService.JoinRoom" to """{"room":{"room_id":"r7","room_status":1,"room_topic":"Tea time","owner_identity":"u1","play":3,
            "user":$me,"singer":$me,"banned_camera_list":[$me],"open_camera_list":[]},"token":"tk","uid":11}""",
        "Room.Apply.ScreenShare" to """{"success":true,"token":"share-tk"}""",
    )).start()

    @After
    fun tearDown() {
        RoomTestServer.leave()
        server.stop()
    }

    @Test
    fun singerAppliesForASoundShare() {
        // RECORD_AUDIO is granted before entering the room, so the sound share path runs with it
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = RoomTestServer.enterRoom()
        activity.findViewById<View>(R.id.badge_3)!!.performClick()
        val dialog = RoomTestServer.shown(activity, RoomScreenShareDialog::class.java)!!
        dialog.requireView().findViewById<View>(R.id.rbtv_sound_share)!!.performClick()
        // The community rules come first; agreeing goes on to the apply.
        val rules = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(texts(rules.window!!.decorView).any { it.contains(activity.getString(R.string.dialog_my_community_rule)) })
        // shadowSecond is the agree action; the apply must only be sent after it.
        rules.findViewById<View>(R.id.shadowSecond)!!.performClick()
        // The posted body holds escaped quotes, so the match includes the backslash;
        // video_and_audio false is the sound-only choice.
        assertTrue(RoomTestServer.idleUntil { server.postedTo("Room.Apply.ScreenShare").any { it.contains("video_and_audio\\\":false") } })
        // The server's token is reported back with the share's state.
        assertTrue(RoomTestServer.idleUntil { server.postedTo("Room.ScreenShare.Status").any { it.contains("share-tk") } })
    }
}
