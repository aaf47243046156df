/*
 * Plain unit tests of RoomGiftPanelItemUIState. createFromPropsInfo maps a server PropsInfo to a
 * panel item, and a backpack item's remaining time is measured against TimeFormatHelper's server
 * clock offset. The offset is global state, so tearDown resets it to 0 after each test.
 */
package com.solvotec.room.core.gift

import app.helper.TimeFormatHelper
import com.solvotec.commonbase.dao.resp.GiftExtraInfo
import com.solvotec.commonbase.dao.resp.PropsInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Gift panel items built from the server's gifts, and the time left on a backpack gift by the server's clock. */
class RoomGiftPanelItemUIStateTest {

    @After
    fun tearDown() = TimeFormatHelper.setTimeOffset(0.0)

    /**
     * Always builds gift 3 "Rose" at price 99; each case varies only multiSend, isBlindBox and
     * giftExtraInfo.
     */
    private fun props(multiSend: Int = 0, blindBox: Boolean? = false, extra: GiftExtraInfo? = null) = PropsInfo(
        id = 3, name = "Rose", picUrl = "http://p/rose", price = 99, multiSend = multiSend, isBlindBox = blindBox, tag = "hot",
        propInfo = null, giftExtraInfo = extra, jumpUrl = null, upgradeProps = null,
    )

    @Test
    fun panelItemFromTheServersGift() {
        val item = RoomGiftPanelItemUIState.createFromPropsInfo(
            props(multiSend = 1, blindBox = true, extra = GiftExtraInfo("bg", null, "http://desc", null, null, 1)))
        assertTrue(item.isPanel())
        assertEquals(listOf(3, 99), listOf(item.id, item.price))
        assertEquals("Rose", item.name)
        assertTrue(item.supportChooseNum)
        assertTrue(item.bindBoxGift)
        val extend = item.extendState!!
        // desc comes out empty and picUrl is the gift's own picture, while bgPic and jumpUrl come
        // from the GiftExtraInfo.
        assertEquals(listOf("", "bg", "http://p/rose", "http://desc"), listOf(extend.desc, extend.bgPic, extend.picUrl, extend.jumpUrl))
        // A panel gift carries no prop: it can't be given on from the backpack.
        assertFalse(item.isEnableGive())

        // With multiSend 0, isBlindBox null and no extra info, the item offers no count choice, is
        // not a blind box and has no extendState.
        val single = RoomGiftPanelItemUIState.createFromPropsInfo(props(blindBox = null))
        assertFalse(single.supportChooseNum)
        assertFalse(single.bindBoxGift)
        assertNull(single.extendState)
    }

    @Test
    fun backpackTimeLeftFollowsTheServerClock() {
        // The server runs 100 s ahead of this phone.
        TimeFormatHelper.setTimeOffset(100.0)
        val localNow = System.currentTimeMillis() / 1000
        val item = RoomGiftPanelItemUIState(id = 1, uiType = RoomGiftPanelItemUIType.Backpack, name = "Card", pic = "", price = 0)

        // Worked numbers: with an offset of 100 and expiry at localNow+160, the server's now is
        // about localNow+100, so about 60 s remain. The 58,000–60,000 ms range allows for time
        // passing and rounding to whole seconds.
        item.time = (localNow + 160).toInt()
        assertTrue(item.getRemainingMillis() in 58_000L..60_000L)
        assertTrue(item.hasRemainingTime())

        // Expiry at localNow+50 is already 50 s behind the server clock, so the remaining time
        // clamps to 0 instead of going negative.
        item.time = (localNow + 50).toInt()
        assertEquals(0L, item.getRemainingMillis())
        assertFalse(item.hasRemainingTime())

        // An item with no expiry time also reads as 0 ms remaining.
        item.time = null
        assertEquals(0L, item.getRemainingMillis())
    }
}
