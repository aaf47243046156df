/*
 * Opens a group invite with invite code 77 and checks it against the share info reply: member
 * count 4, the name Crew, the introduction, and an enabled join button. Clicking join sends a join
 * request for g9 carrying the code. After the join reply, ChatActivity opens for g9 and the invite
 * page finishes.
 */
package com.solvotec.chat.invite

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding.ScrollProfileBinding
import app.helper.RouterHelper
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.lazyField
import com.solvotec.chat.ChatBackend.Companion.waitFor
import com.solvotec.chat.chat.ChatActivity
import com.solvotec.commonbase.entity.OpenConvInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A group invitation from a chat link: the group from the server shows; joining with the invite code opens the group's chat. */
@RunWith(RobolectricTestRunner::class)
class GroupChatInviteActivityTest {

    /**
     * The share info supplies the group shown, and the join call answers with status 1.
     */
    private val backend = ChatBackend(mapOf(
        "v1.GroupService.ShareInfo" to """{"status":0,"effective_time":0,
            "groupInfo":{"group_number":"g9","name":"Crew","current_member":4,"introduction":"Weekend rides","apply_join_count":0},
            "inviter_user":{"identity":"ola","nick_name":"Ola"},"managers":[{"identity":"ola","nick_name":"Ola"}]}""",
        "v1.GroupService.Join" to """{"status":1}""",
    )).start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun inviteShowsTheGroupAndJoiningOpensItsChat() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.openGroupChatInvite(host, 77)
        val page = Robolectric.buildActivity(GroupChatInviteActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = page.lazyField<ScrollProfileBinding>("binding")
        waitFor { b.iconText.text.toString().takeIf { it == "4" } }
        // The name and introduction are checked as prefixes, so further text after them still
        // passes.
        assertTrue(b.tvGroupName.text.toString(), b.tvGroupName.text.startsWith("Crew"))
        assertTrue(b.tvGroupIntroduce.text.startsWith("Weekend rides"))
        assertEquals(View.VISIBLE, b.tvGroupOperate.visibility)
        assertTrue(b.tvGroupOperate.isEnabled)

        b.tvGroupOperate.performClick()
        val body = backend.request("v1.GroupService.Join").replace("\\\"", "\"")
        // The invite code is passed as the number 77 but must appear in the body as the string
        // "77".
        assertTrue(body, body.contains("\"group_id\":\"g9\"") && body.contains("\"invite_code\":\"77\""))
        // The chat starts only after the join reply, so it is polled.
        val chat = waitFor { shadowOf(page).nextStartedActivity }
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        assertEquals("g9", chat.getParcelableExtra<OpenConvInfo>("open_conv_info")?.convId)
        // The invite page finishes once it has handed off to the chat.
        assertTrue(page.isFinishing)
    }
}
