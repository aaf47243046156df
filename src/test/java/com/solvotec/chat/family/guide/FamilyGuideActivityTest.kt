/*
 * Walks through the family guide with an empty backend. The first family chat launch starts the
 * guide, whose four step groups begin with only A shown. Tapping action one shows B, four seconds
 * of main-looper time shows C, and actions three and four finish the guide. Building the chat
 * again from the same intent must not start the guide a second time.
 */
package com.solvotec.chat.family.guide

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.binding.GuideOverlayBinding
import app.helper.RouterHelper
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.lazyField
import com.solvotec.chat.family.FamilyChatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The first visit to a family chat opens its guide: the steps follow by tap or countdown, the last closes it, and it isn't opened again. */
@RunWith(RobolectricTestRunner::class)
class FamilyGuideActivityTest {

    private val backend = ChatBackend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun guideStepsOnceOnTheFirstVisit() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.openCommunityChat(host, "f1", "Lions", "test")
        val chatIntent = shadowOf(host).nextStartedActivity
        val chat = Robolectric.buildActivity(FamilyChatActivity::class.java, chatIntent).setup().get()
        // The guide must be the first activity the chat starts.
        val guideIntent = shadowOf(chat).nextStartedActivity
        assertEquals(FamilyGuideActivity::class.java.name, guideIntent.component?.className)
        val guide = Robolectric.buildActivity(FamilyGuideActivity::class.java, guideIntent).setup().get()
        val b = guide.lazyField<GuideOverlayBinding>("binding")
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE), listOf(b.groupA, b.groupB, b.groupC, b.groupD).map { it.visibility })

        b.actionOne.performClick()
        assertEquals(View.VISIBLE, b.groupB.visibility)
        assertEquals(View.GONE, b.groupA.visibility)
        // Advancing the paused main looper by four seconds fires the pending countdown, which
        // moves from step B to C without a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(View.VISIBLE, b.groupC.visibility)
        b.actionThree.performClick()
        // Action four, on the last step, finishes the guide.
        b.actionFour.performClick()
        assertTrue(guide.isFinishing)

        val again = Robolectric.buildActivity(FamilyChatActivity::class.java, chatIntent).setup().get()
        // nextStartedActivity may be null here, hence the safe calls.
        assertNotEquals(FamilyGuideActivity::class.java.name, shadowOf(again).nextStartedActivity?.component?.className)
    }
}
