/*
 * Follows a group chat's settings button into GroupChatSettingActivity. A ChatBackend stub answers
 * GroupService.Info with group g7 named Hikers, with owner_id me and member_role 3. The page
 * applies that reply asynchronously, so the name is polled before any other view is read. After
 * that, the set-manager entry must be visible. Tapping the name and the members entry must each
 * start the matching activity, carrying the group's name or id as an extra.
 */
package com.solvotec.chat.setting.group

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding.ProfileCardBinding
import app.binding.ProfileSettingsBinding
import app.helper.RouterHelper
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.lazyField
import com.solvotec.chat.ChatBackend.Companion.waitFor
import com.solvotec.chat.chat.ChatActivity
import com.solvotec.chat.setting.group.edit.UpdateGroupNameActivity
import com.solvotec.chat.setting.group.member.GroupMemberActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A group chat's settings, from the chat's settings button: the server's group shown to its owner, who can rename it and see its members. */
@RunWith(RobolectricTestRunner::class)
class GroupChatSettingActivityTest {

    /**
     * GroupService.Info is the only stubbed reply; the visible set-manager entry checked below
     * rests on owner_id and member_role here.
     */
    private val backend = ChatBackend(mapOf(
        "v2.GroupService.Info" to """{"member_role":3,"has_read":1,"info":{"group_number":"g7","name":"Hikers","current_member":3,"owner_id":"me","apply_join_count":0}}""",
    )).start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun ownerSeesTheGroupAndItsEntries() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.openGroupChat(host, "g7", "Hikers", "test")
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // lazyField reads the chat's private binding by its field name, so renaming mBinding
        // breaks this line.
        chat.lazyField<ProfileCardBinding>("mBinding").ivSetting.performClick()
        val intent = shadowOf(chat).nextStartedActivity
        assertEquals(GroupChatSettingActivity::class.java.name, intent.component?.className)

        val page = Robolectric.buildActivity(GroupChatSettingActivity::class.java, intent).setup().get()
        val b = page.lazyField<ProfileSettingsBinding>("binding")
        // Seeing the server's name shows the reply has been applied; checking visibility before
        // this could read the page in its unloaded state.
        waitFor { b.tvGroupName.text.toString().takeIf { it == "Hikers" } }
        assertEquals(View.VISIBLE, b.itvSetManager.visibility)

        b.tvGroupName.performClick()
        // Each click starts one activity, and popping nextStartedActivity right after it pairs
        // that intent with its click.
        val rename = shadowOf(page).nextStartedActivity
        assertEquals(UpdateGroupNameActivity::class.java.name, rename.component?.className)
        assertEquals("Hikers", rename.getStringExtra("group_name"))
        // The members intent must carry the group id g7 taken from the opening intent.
        b.tvSeeMember.performClick()
        val members = shadowOf(page).nextStartedActivity
        assertEquals(GroupMemberActivity::class.java.name, members.component?.className)
        assertEquals("g7", members.getStringExtra("group_id"))
    }
}
