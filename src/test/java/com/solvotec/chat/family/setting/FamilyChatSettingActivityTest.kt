/*
 * Opens family f1's settings as the owner and checks what the group info reply drives. Two pending
 * applications show as "2+", the applications entry is visible and the report entry hidden, and
 * permission 1 reads as allowed. Choosing the owner option in the permission picker must send
 * permission 2 for f1, after which the subtitle switches text.
 */
package com.solvotec.chat.family.setting

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding.SettingsScreenBinding
import app.binding.StatsBarBinding
import app.helper.RouterHelper
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.lazyField
import com.solvotec.chat.ChatBackend.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A family's settings as its owner sees them: the pending applications and the room permission; a new permission goes to the server. */
@RunWith(RobolectricTestRunner::class)
class FamilyChatSettingActivityTest {

    /**
     * apply_join_count 2 and create_room_permission 1 drive the badge and the permission subtitle.
     */
    private val backend = ChatBackend(mapOf(
        "v2.GroupService.Info" to """{"member_role":3,"has_read":1,"info":{"group_number":"f1","name":"Lions","owner_id":"me","apply_join_count":2,"create_room_permission":1}}""",
    )).start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun ownerSeesApplicationsAndSetsTheRoomPermission() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.openFamilyChatSetting(host, "f1")
        val page = Robolectric.buildActivity(FamilyChatSettingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = page.lazyField<SettingsScreenBinding>("binding")
        // The count badge is polled since it fills in only after the reply.
        waitFor { b.titleText.text.toString().takeIf { it == "2+" } }
        assertEquals(View.VISIBLE, b.cgApplyMember.visibility)
        assertEquals(View.GONE, b.tvReport.visibility)
        assertEquals(page.getString(app.R.string.common_allow), b.subtitleText.text.toString())

        b.tvCreateRoomPermissionTitle.performClick()
        // The picker lives in a separate binding field, permissionBinding, read after the title
        // click.
        page.lazyField<StatsBarBinding>("permissionBinding").tvCreateRoomPermissionOwner.performClick()
        // Body quotes arrive escaped and are unescaped before matching.
        val body = backend.request("SetCreateRoomPermission").replace("\\\"", "\"")
        assertTrue(body, body.contains("\"group_id\":\"f1\"") && body.contains("\"permission\":2"))
        // After the choice the subtitle must change to the room apply setting text.
        waitFor { b.subtitleText.text.toString().takeIf { it == page.getString(app.R.string.room_apply_setting) } }
    }
}
