/*
 * Binds a relationship effect, lays the view out at 300 by 200, and checks its first child's
 * position.
 */
package com.solvotec.room.weight

import android.view.View
import app.log.JsonHelper
import com.solvotec.commonbase.dao.resp.RoomMemberVoiceConnectEffectInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A seat's connect effect: the relationship badge sits centred across the seat, 30% down its free height. */
@RunWith(RobolectricTestRunner::class)
class RoomMemberConnectEffectViewTest {

    @Test
    fun relationshipBadgeIsCentredOnTheSeat() {
        val view = RoomMemberConnectEffectView(RuntimeEnvironment.getApplication())
        view.bind(JsonHelper.fromJson("""{"type":1,"lv":1,"effect":{"identity":"u1","relationship_id":1}}""", RoomMemberVoiceConnectEffectInfo::class.java)!!, 100)

        // Layout, not measure, sets child positions.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 300, 200)

        val badge = view.getChildAt(0)
        // The expected values fit a 100-pixel-square badge: (300 − 100) / 2 = 100 across, and 30%
        // of the 200 − 100 free height is 30 down.
        assertEquals(listOf(100, 30), listOf(badge.left, badge.top))
    }
}
