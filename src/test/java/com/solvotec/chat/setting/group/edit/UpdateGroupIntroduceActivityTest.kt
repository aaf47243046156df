/*
 * Opens the introduction editor through the router with g7 and its current text, then edits the
 * text field directly. A whitespace-only entry must leave confirm disabled, and a real entry
 * updates the counter. Confirming must send UpdateGroupInfo with the group id and the new
 * introduction, after which the page finishes. The ChatBackend stub is built here with no reply
 * map.
 */
package com.solvotec.chat.setting.group.edit

import androidx.fragment.app.FragmentActivity
import app.binding.UpdateGroupIntroduceBinding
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

/** An admin edits the group's introduction, as the group settings open it: the new text goes to the server as the introduction and the page closes. */
@RunWith(RobolectricTestRunner::class)
class UpdateGroupIntroduceActivityTest {

    private val backend = ChatBackend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun newIntroductionIsSaved() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.openUpdateGroupIntroduce(host, "g7", "We hike")
        val page = Robolectric.buildActivity(UpdateGroupIntroduceActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = page.lazyField<UpdateGroupIntroduceBinding>("binding")
        assertEquals("We hike", b.etIntroduce.text.toString())

        // Two spaces count as blank, so confirm must stay disabled.
        b.etIntroduce.setText("  ")
        assertFalse(b.toolbar.binding.confirmText.isEnabled)
        b.etIntroduce.setText("We hike on Sundays")
        // "We hike on Sundays" is 18 characters, so the counter reads 18 against the limit of 200.
        assertEquals("18/200", b.tvCount.text.toString())
        b.toolbar.binding.confirmText.performClick()
        // Quotes in the recorded body are escaped; unescaping them lets the plain JSON fragments
        // below match.
        val body = backend.request("UpdateGroupInfo").replace("\\\"", "\"")
        assertTrue(body, body.contains("\"group_id\":\"g7\"") && body.contains("\"introduction\":\"We hike on Sundays\""))
        // The page is expected to finish only after the save, so finishing is polled rather than
        // checked once.
        waitFor { page.isFinishing.takeIf { it } }
    }
}
