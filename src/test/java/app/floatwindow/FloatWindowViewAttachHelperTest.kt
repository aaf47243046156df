/*
 * Starts a chat-call float window on one screen, then checks that opening a second screen moves
 * that same view into the second screen's content frame. It also checks that reset detaches the
 * view. The window helper finds the float container among the direct children of a screen's
 * content frame.
 */
package app.floatwindow

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import chat.call.manage.ChatCallFloatWindowManage
import com.solvotec.chat.call.view.ChatCallFloatWindowContainer
import com.solvotec.commonbase.dao.resp.ChatCallInfo
import com.solvotec.commonbase.dao.resp.ChatCallMemberInfo
import com.solvotec.user.log.SubmitLogActivity
import java.time.Duration
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The floating call window: it shows over the screen on top and moves onto each screen the user opens next. */
@RunWith(RobolectricTestRunner::class)
class FloatWindowViewAttachHelperTest {

    /**
     * Looks only at direct children of the content frame, and returns null when none of them is a
     * ChatCallFloatWindowContainer.
     */
    private fun window(screen: android.app.Activity): View? =
        screen.findViewById<ViewGroup>(android.R.id.content)!!.let { c -> (0 until c.childCount).map { c.getChildAt(it) } }
            .firstOrNull { it is ChatCallFloatWindowContainer }

    @Test
    fun floatWindowFollowsTheScreenOnTop() {
        // The screens are tracked for this app, as the app's start does (SdkApplication).
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
        val first = Robolectric.buildActivity(SubmitLogActivity::class.java).setup().get()
        // A call that carries only the caller's own info, with joinTime left null.
        val call = ChatCallInfo(roomId = "r1", selfInfo = ChatCallMemberInfo(identity = "u1", nickName = "Ann", headUrl = "", joinTime = null), mode = 1)
        val manage = ChatCallFloatWindowManage()
        manage.start(call)
        // The window is attached from the main looper, so the looper is idled before looking for
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        val floating = window(first)!!

        val second = Robolectric.buildActivity(SubmitLogActivity::class.java).setup().get()
        // Gives the move 300 ms of looper time after the second screen is set up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // assertSame proves that the view itself moved, rather than a new window being built for
        // the second screen.
        assertSame(second.findViewById<ViewGroup>(android.R.id.content), floating.parent)
        assertNull(window(first))

        manage.reset()
        // After reset, the view has no parent on any screen.
        assertNull(floating.parent)
    }
}
