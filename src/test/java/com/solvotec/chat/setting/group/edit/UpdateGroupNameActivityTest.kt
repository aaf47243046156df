/*
 * Opens the rename page with g7 and Hikers, then works the name field. A name at the field's limit
 * is selected and typed over. A blank name must disable confirm, and a valid name must enable it.
 * Confirming must send UpdateGroupInfo with the group id and the new name, after which the page
 * finishes.
 */
package com.solvotec.chat.setting.group.edit

import androidx.fragment.app.FragmentActivity
import app.binding.ToolbarSearchBinding
import app.helper.RouterHelper
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.lazyField
import com.solvotec.chat.ChatBackend.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Renaming a group, as its settings open it: a full name can be typed over, the new name goes to the server and the page closes; a blank name can't be saved. */
@RunWith(RobolectricTestRunner::class)
class UpdateGroupNameActivityTest {

    private val backend = ChatBackend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun newNameIsSaved() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.openUpdateGroupName(host, "g7", "Hikers")
        val page = Robolectric.buildActivity(UpdateGroupNameActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = page.lazyField<ToolbarSearchBinding>("binding")
        val confirm = b.toolbar.binding.confirmText
        assertEquals("Hikers", b.etName.text.toString())

        b.etName.setText("Hikers of the Ridges") // 20 bytes, the field's limit
        // Selecting everything and replacing through the Editable checks that a full field still
        // takes text that replaces its whole content.
        b.etName.selectAll()
        b.etName.text!!.replace(b.etName.selectionStart, b.etName.selectionEnd, "Trail Hikers")
        // "Trail Hikers" is 12 bytes, under the 20-byte limit, so the replacement is kept whole.
        assertEquals("Trail Hikers", b.etName.text.toString())

        // Three spaces count as blank.
        b.etName.setText("   ")
        assertFalse(confirm.isEnabled)
        b.etName.setText("Trail Hikers")
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        // Quotes in the recorded body are escaped; unescaping them lets the group_id and name
        // fragments match as plain JSON.
        val body = backend.request("UpdateGroupInfo").replace("\\\"", "\"")
        assertTrue(body, body.contains("\"group_id\":\"g7\"") && body.contains("\"name\":\"Trail Hikers\""))
        waitFor { page.isFinishing.takeIf { it } }
    }
}
