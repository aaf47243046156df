package com.solvotec.room.mystic

import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.binding5.ProfileCardBinding
import app.room.voice.RoomPageHost
import com.solvotec.palpal.AppStart
import com.solvotec.room.entity.RoomMysticAppearMsg
import java.lang.ref.WeakReference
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
        AppStart.hostStorage()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(com.solvotec.palpal.R.style.AppTheme)
        val fm = host.supportFragmentManager
        val manager = RoomMysticAppearManager(WeakReference(host), WeakReference(fm), QuietRoom(host))
        manager.enqueue(RoomMysticAppearMsg(identity = "u7", nickName = "Ann", mysteryManName = "Mask 1", showType = 1))
        manager.enqueue(RoomMysticAppearMsg(identity = "u8", nickName = "Ben", mysteryManName = "Mask 2", showType = 1))
        manager.tryShowNext()
        shadowOf(Looper.getMainLooper()).idle()

        val first = fm.fragments.filterIsInstance<RoomMysticAppearFragment>().single()
        assertEquals("Ann", ProfileCardBinding.bind(first.requireView()).gradientText.text.toString())
        assertTrue(manager.hasPending())
        first.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        val second = fm.fragments.filterIsInstance<RoomMysticAppearFragment>().single()
        assertEquals("Ben", ProfileCardBinding.bind(second.requireView()).gradientText.text.toString())
        second.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(manager.hasPending())
    }
}
