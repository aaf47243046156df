package com.solvotec.room.mystic

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.binding5.ProfileCardBinding
import app.room.voice.RoomPageHost
import com.solvotec.room.entity.RoomMysticAppearMsg
import java.lang.ref.WeakReference
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Mystic appearance in a room: queued appearances show one at a time, in arrival order, each with the member's name. */
@RunWith(RobolectricTestRunner::class)
class RoomMysticAppearFragmentTest {

    /** The room page's state the manager reads: no other full-screen animation or admission notice is playing. */
    private class QuietRoom(override val roomContext: Context?) : RoomPageHost {
        override val isMysticAppearShowing = false
        override val isFullAnimShowing = false
        override val isAdmissionNoticePendingPlay = false
        override val isAdmissionNoticePlaying = false
        override val roomIno get() = TODO()
        override val fragmentSuspendAbility get() = TODO()
        override val roomContentBinding get() = TODO()
        override val pageBinding get() = TODO()
        override fun showMember(userId: String, isMysterious: Boolean) = TODO()
        override fun handleApplyAction() = TODO()
    }

    @Test
    fun appearancesShowInTurn() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(com.solvotec.palpal.R.style.AppTheme)
        val fm = host.supportFragmentManager
        val manager = RoomMysticAppearManager(WeakReference(host), WeakReference(fm), QuietRoom(host))
        // Each dialog as it shows: the name it shows and how many dialogs are open with it.
        val shown = mutableListOf<Pair<String, Int>>()
        fm.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f !is RoomMysticAppearFragment) return
                val open = fm.fragments.count { it is RoomMysticAppearFragment }
                shown += ProfileCardBinding.bind(v).gradientText.text.toString() to open
                assertTrue(manager.hasPending())
            }
        }, false)
        manager.enqueue(RoomMysticAppearMsg(identity = "u7", nickName = "Ann", mysteryManName = "Mask 1", showType = 1))
        manager.enqueue(RoomMysticAppearMsg(identity = "u8", nickName = "Ben", mysteryManName = "Mask 2", showType = 1))
        manager.tryShowNext()
        // Each dialog closes itself when its animation ends, which shows the next; the dialog's
        // 300 ms wait before playing runs on the coroutines' own clock, so real time passes too.
        repeat(100) {
            if (manager.hasPending()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(50) }
        }

        assertEquals(listOf("Ann" to 1, "Ben" to 1), shown)
        assertTrue(fm.fragments.none { it is RoomMysticAppearFragment })
        assertFalse(manager.hasPending())
    }
}
