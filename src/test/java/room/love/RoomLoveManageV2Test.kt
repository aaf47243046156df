/*
 * Renders a love-game room (play = 4) into an inflated room layout and checks the lover seats and
 * their click callback. The two voice members are given out of seat order: u2 on seat 2 comes
 * first and u1 on seat 1 second. The assertions expect Ann (seat 1) on the left and Ben (seat 2)
 * on the right, so seats follow interactIndex, not list order. The lover seats view is read as the
 * first child of frameThree, and tapping the right seat must report u2.
 */
package room.love

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.binding5.LoverSeatsBinding
import app.binding5.RoomLayoutBinding2
import com.solvotec.commonbase.dao.resp.RoomInfo
import com.solvotec.commonbase.dao.resp.RoomMember
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The love game room: the first two members on the mics take the lover seats, and tapping a lover seat opens that member. */
@RunWith(RobolectricTestRunner::class)
class RoomLoveManageV2Test {

    /**
     * Builds a member with an empty head URL and the same interactionStatus; only the identity,
     * nickname and seat index differ between members.
     */
    private fun member(id: String, nick: String, seat: Int) =
        RoomMember(identity = id, nickName = nick, headUrl = "", interactIndex = seat, interactionStatus = 3)

    @Test
    fun loverSeatsShowTheFirstPair() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(com.solvotec.palpal.R.style.AppTheme)
        val room = RoomLayoutBinding2.inflate(LayoutInflater.from(host))
        host.setContentView(room.root)
        // Records identities in tap order; the test expects exactly one entry after its one tap.
        val clicked = mutableListOf<String?>()
        val manage = RoomLoveManageV2(room)
        manage.setCallback(object : RoomLoveListener {
            override fun apply(index: Int) {}
            override fun onMemberClick(memberInfo: RoomMember?) { clicked.add(memberInfo?.identity) }
        })
        manage.renderRoom(RoomInfo(
            roomId = "r5", roomTopic = "", user = null, ownerId = "o1",
            voiceInteractList = listOf(member("u2", "Ben", 2), member("u1", "Ann", 1)), videoInteractList = null,
            dismissTime = 0, closeTime = 0, redPacketRainId = null, ownerShowIdentity = null, roomRank = null,
            roomAnnouncement = null, background = null, pkId = null, play = 4, cpddInfo = null, singer = null, loveRoomInfo = null,
        ))
        // Runs any work that renderRoom posted to the main looper before the views are read.
        shadowOf(Looper.getMainLooper()).idle()

        val love = LoverSeatsBinding.bind(room.frameThree.getChildAt(0))
        assertEquals(true, shows(love.loverSeatLeft, "Ann"))
        assertEquals(true, shows(love.loverSeatRight, "Ben"))
        love.loverSeatRight.performClick()
        assertEquals(listOf<String?>("u2"), clicked)
    }

    /**
     * True if any TextView in the tree shows exactly the given text.
     */
    private fun shows(v: View, text: String): Boolean = when (v) {
        is TextView -> v.text.toString() == text
        is ViewGroup -> (0 until v.childCount).any { shows(v.getChildAt(it), text) }
        else -> false
    }
}
