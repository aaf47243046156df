/*
 * Opens a group's notice page as unread, for a member without manager power, against a stub whose
 * TextTranslate reply is the translated text. Creating the page alone must send
 * GroupService.noticeRead for g7: that request is read right after setup, with no click before it.
 * Tapping translate sends the notice text. Once the translated result shows, the translate button
 * must be gone.
 */
package com.solvotec.chat.setting.group.introduce

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.helper.RouterHelper
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A member reads a group's notice: it shows, is marked read on the server, and its translation shows on a tap. */
@RunWith(RobolectricTestRunner::class)
class GroupIntroduceActivityTest {

    private val backend = ChatBackend(mapOf(
        "TextTranslate" to """{"text":"Wir wandern sonntags"}""",
    )).start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun noticeShowsIsMarkedReadAndTranslates() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Named arguments keep the two boolean flags and the group id from being passed in the
        // wrong order.
        RouterHelper.openGroupIntroducePage(host, "We hike on Sundays", isGroupNoticeRead = false, haveManagerPower = false, groupId = "g7")
        val page = Robolectric.buildActivity(GroupIntroduceActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = page.binding
        assertEquals("We hike on Sundays", b.titleText.text.toString())
        // No view is touched before this line, so the read report has to come from opening the
        // page.
        val read = backend.request("GroupService.noticeRead").replace("\\\"", "\"")
        assertTrue(read, read.contains("\"group_id\":\"g7\""))

        b.tvTranslate.performClick()
        assertTrue(backend.request("TextTranslate").contains("We hike on Sundays"))
        // The translation arrives asynchronously, so the result text is polled before the button's
        // visibility is checked.
        waitFor { b.tvTranslatedResult.text.toString().takeIf { it == "Wir wandern sonntags" } }
        assertEquals(View.GONE, b.tvTranslate.visibility)
    }
}
