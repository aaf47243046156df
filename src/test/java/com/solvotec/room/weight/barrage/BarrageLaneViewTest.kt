package com.solvotec.room.weight.barrage

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.log.JsonHelper
import app.room.RoomBroadcastStyleBarrage
import callback.ContainerAbility
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.room.weight.barrage.common.RoomBroadcastStyleBarrageView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Room barrage, broadcast style: a type-90 message's body flies in the lane with its text and the sender's avatar, and its view flies again for the next one. */
@RunWith(RobolectricTestRunner::class)
class BarrageLaneViewTest {

    private val body = JsonHelper.fromJson("""{"content_map":{"en":"Ann lit the stage"},"content_color":"#FFFFFF",
        "user":{"identity":"u1","nickname":"Ann","avatar":"","nation_flag":""}}""", RoomBroadcastStyleBarrage::class.java)!!

    @Test
    fun broadcastBarrageShowsItsTextAndSender() {
        val lane = BarrageLaneView(RuntimeEnvironment.getApplication())

        lane.addBarrage(BarrageConverter.convert(body))

        val view = lane.getChildAt(0) as RoomBroadcastStyleBarrageView
        val texts = (0 until view.childCount).map { view.getChildAt(it) }
        assertEquals("Ann lit the stage", texts.filterIsInstance<TextView>().single().text.toString())
        assertEquals(listOf(View.VISIBLE, View.GONE), texts.filterIsInstance<com.solvotec.commonbase.weight.CommonAvatarView>().map { it.visibility })
    }

    @Test
    fun aViewReusedAsItsBarrageEndsStaysInTheLane() {
        val lane = BarrageLaneView(RuntimeEnvironment.getApplication())
        // The room queues its next barrage when one finishes; it gets the view just pooled.
        lane.setContainerAbility(object : ContainerAbility {
            var queued = 1
            override fun onBarrageFinished() { if (queued-- > 0) lane.addBarrage(BarrageConverter.convert(body)) }
            override fun onLinkClick(link: String) = Unit
            override fun onUserClick(memberId: String) = Unit
            override fun onAvatarClick(member: RoomMember, roomId: String) = Unit
        })
        val removedAt = mutableListOf<Long>()
        lane.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) = Unit
            override fun onChildViewRemoved(parent: View?, child: View?) { removedAt += SystemClock.uptimeMillis() }
        })
        lane.addBarrage(BarrageConverter.convert(body))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))

        // Each 10 s flight ends with one removal; the second is not cut short as it starts.
        assertEquals(2, removedAt.size)
        assertTrue(removedAt.toString(), removedAt[1] - removedAt[0] >= 10_000)
    }
}
