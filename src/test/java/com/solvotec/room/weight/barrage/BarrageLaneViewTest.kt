package com.solvotec.room.weight.barrage

import android.view.View
import android.widget.TextView
import app.log.JsonHelper
import app.room.RoomBroadcastStyleBarrage
import com.solvotec.room.weight.barrage.common.RoomBroadcastStyleBarrageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Room barrage, broadcast style: a type-90 message's body flies in the lane with its text and the sender's avatar. */
@RunWith(RobolectricTestRunner::class)
class BarrageLaneViewTest {

    @Test
    fun broadcastBarrageShowsItsTextAndSender() {
        val body = JsonHelper.fromJson("""{"content_map":{"en":"Ann lit the stage"},"content_color":"#FFFFFF",
            "user":{"identity":"u1","nickname":"Ann","avatar":"","nation_flag":""}}""", RoomBroadcastStyleBarrage::class.java)!!
        val lane = BarrageLaneView(RuntimeEnvironment.getApplication())

        lane.addBarrage(BarrageConverter.convert(body))

        val view = lane.getChildAt(0) as RoomBroadcastStyleBarrageView
        val texts = (0 until view.childCount).map { view.getChildAt(it) }
        assertEquals("Ann lit the stage", texts.filterIsInstance<TextView>().single().text.toString())
        assertEquals(listOf(View.VISIBLE, View.GONE), texts.filterIsInstance<com.solvotec.commonbase.weight.CommonAvatarView>().map { it.visibility })
    }
}
