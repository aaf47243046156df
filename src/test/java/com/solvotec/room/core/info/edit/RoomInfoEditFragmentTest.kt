/*
 * Checks that the room info button opens an editor for the owner and a read-only dialog for a
 * guest. room builds the JoinRoom reply with owner u1 and the joining user's identity given by
 * self, so the two tests differ only in that identity. Each test starts its own RoomTestServer
 * from the shared replies plus that JoinRoom reply. It then edits or reads through the dialogs and
 * checks both the screen and the posted requests.
 */
package com.solvotec.room.core.info.edit

import android.view.View
import android.widget.EditText
import com.solvotec.room.R
import com.solvotec.room.RoomTestServer
import com.solvotec.room.RoomTestServer.Companion.texts
import com.solvotec.room.core.info.edit.announcement.EditRoomAnnouncementDialogFragment
import com.solvotec.room.core.info.edit.topic.EditRoomTopicDialogFragment
import com.solvotec.room.core.info.read.RoomInfoOnlyReadDialog
import com.solvotec.room.tag.RoomInterestTagDialog
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Room info from the room's info button: the owner edits topic, announcement and tag; a guest only reads. */
@RunWith(RobolectricTestRunner::class)
class RoomInfoEditFragmentTest {

    /**
     * owner_identity is fixed at u1, so passing u1 makes the user the owner and any other identity
     * a guest.
     */
    private fun room(self: String) = """{"room":{"room_id":"r7","room_status":1,"room_topic":"Tea time","owner_identity":"u1",
        "announcement":"Welcome all","room_type_id":3,"room_type":"Chat","interest_tag_id":31,"interest_tag":"Tea",
        "user":{"identity":"$self","uid":11,"nick_name":"Me","head_url":""}},"token":"tk","uid":11}"""
    /**
     * Shared canned replies keyed by the called method, to which each test adds its own JoinRoom.
     */
    private val replies = mapOf(
        "RoomAnnouncement.Get" to """{"announcement":"Welcome all","status":1}""",
        "v2.RoomService.EditRoomTopic" to """{"topic":"Night owls"}""",
        "v2.RoomServiceV2.RoomTypeList" to """{"list":[{"id":3,"name":"Chat","tag_list":[{"id":31,"tag":"Tea"},{"id":32,"tag":"Games"}]}]}""",
    )
    /**
     * Nullable because each test builds its own server. tearDown uses ?. so a test that failed
     * before starting one still cleans up.
     */
    private var server: RoomTestServer? = null

    @After
    fun tearDown() {
        RoomTestServer.leave()
        server?.stop()
    }

    @Test
    fun ownerEditsTopicAndTag() {
        server = RoomTestServer(replies + ("v2.RoomService.JoinRoom" to room("u1"))).start()
        val activity = RoomTestServer.enterRoom("u1")
        activity.findViewById<View>(R.id.llRoomInfo)!!.performClick()
        val edit = RoomTestServer.shown(activity, RoomInfoEditFragment::class.java)!!
        // Both the topic and the announcement come from the replies, JoinRoom and
        // RoomAnnouncement.Get.
        assertTrue(RoomTestServer.idleUntil { texts(edit.requireView()).containsAll(listOf("Tea time", "Welcome all")) })

        // text_eighth opens the topic editor.
        edit.requireView().findViewById<View>(R.id.text_eighth)!!.performClick()
        val topic = RoomTestServer.shown(activity, EditRoomTopicDialogFragment::class.java)!!
        topic.requireView().findViewById<EditText>(R.id.edit_text_input)!!.setText("Night owls")
        topic.requireView().findViewById<View>(R.id.commit_text)!!.performClick()
        // The EditRoomTopic reply returns the new topic, which the edit view is expected to show.
        assertTrue(RoomTestServer.idleUntil { texts(edit.requireView()).contains("Night owls") })
        // single also checks that the topic was posted exactly once.
        assertTrue(server!!.postedTo("v2.RoomService.EditRoomTopic").single().contains("Night owls"))

        edit.requireView().findViewById<View>(R.id.tv_announcement_content)!!.performClick()
        val notice = RoomTestServer.shown(activity, EditRoomAnnouncementDialogFragment::class.java)!!
        notice.requireView().findViewById<EditText>(R.id.edit_text)!!.setText("Quiet after ten")
        notice.requireView().findViewById<View>(R.id.tv_operate)!!.performClick()
        // Only the posted announcement is checked, not the screen.
        assertTrue(RoomTestServer.idleUntil { server!!.postedTo("RoomAnnouncement.Submit").any { it.contains("Quiet after ten") } })

        // The tag dialog opens on the room's type and tag; confirming sends that tag.
        edit.requireView().findViewById<View>(R.id.itv_tag_content)!!.performClick()
        val tags = RoomTestServer.shown(activity, RoomInterestTagDialog::class.java)!!
        // Waits for the type's tags to load before confirming, and its result is not asserted.
        RoomTestServer.idleUntil { texts(tags.requireView()).contains("Games") }
        tags.requireView().findViewById<View>(R.id.ctv_confirm)!!.performClick()
        // No tag is tapped, so confirm sends the room's current tag 31 of type 3. Tag 32, Games,
        // only shows that the list loaded.
        assertTrue(RoomTestServer.idleUntil { server!!.postedTo("Room.SetInterestTag").any { it.contains("31") } })
    }

    @Test
    fun guestReadsTheRoomInfo() {
        // g2 is not the owner u1, so the info button opens the read-only dialog.
        server = RoomTestServer(replies + ("v2.RoomService.JoinRoom" to room("g2"))).start()
        val activity = RoomTestServer.enterRoom("g2")
        activity.findViewById<View>(R.id.llRoomInfo)!!.performClick()
        val read = RoomTestServer.shown(activity, RoomInfoOnlyReadDialog::class.java)!!
        // Matched with contains, so the announcement may appear inside longer text.
        assertTrue(RoomTestServer.idleUntil { texts(read.requireView()).any { it.contains("Welcome all") } })
    }
}
