/*
 * Builds barrage messages that differ only in type, noble level and system flag, and checks which
 * BarrageMessage subtype convertMessage returns.
 */
package com.solvotec.room.weight.barrage

import app.room.RoomBarrageMsg
import com.solvotec.commonbase.dao.resp.RoomMember
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Room barrage: which style a barrage flies in, by the sender's noble level (6 and up) and the barrage type. */
class BarrageConverterTest {

    /**
     * fromSystem stays null except in the last case.
     */
    private fun barrage(type: Int, noble: Int, system: Boolean? = null) = RoomBarrageMsg(
        barrageType = type, barrageContent = "hi", roomId = "r1", fromSystem = system,
        sender = RoomMember(identity = "u1", nickName = "Ann", headUrl = "", nobleLevel = noble),
    )

    @Test
    fun styleFollowsNobleLevelAndType() {
        // Levels 5 and 6 straddle the noble cut-off for type 0; type 1 checks 5 against 9.
        assertTrue(BarrageConverter.convertMessage(barrage(0, 5)) is BarrageMessage.Normal)
        assertTrue(BarrageConverter.convertMessage(barrage(0, 6)) is BarrageMessage.NobleNormal)
        assertTrue(BarrageConverter.convertMessage(barrage(1, 5)) is BarrageMessage.Advance)
        assertTrue(BarrageConverter.convertMessage(barrage(1, 9)) is BarrageMessage.NobleAdvance)
        // The cast throws if a system barrage comes back as anything but Normal.
        val system = BarrageConverter.convertMessage(barrage(0, 0, system = true)) as BarrageMessage.Normal
        assertTrue(system.isFromSystem)
        assertEquals("hi", system.content)
    }
}
