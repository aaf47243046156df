package chat

import app.helper.SpHelper
import app.helper.TimeFormatHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The "translate what you sent" guide of a chat: at most five a day, an hour apart, the last five times kept. */
@RunWith(RobolectricTestRunner::class)
class ChatTranslateHelperTest {

    private fun due(vararg times: Int): MutableList<Int>? {
        SpHelper.setChatSendMsgTranslateGuideTimeRecord(times.joinToString(","))
        return runBlocking { ChatTranslateHelper.loadTimeRecord() }
    }

    @Test
    fun sendGuideComesAtMostFiveADayAndAnHourApart() {
        val now = TimeFormatHelper.getServerTimeSeconds().toInt()
        val first = due()!!
        assertTrue(first.toString(), first.size == 1 && first[0] >= now)
        ChatTranslateHelper.saveTimeRecord(first)
        assertEquals(first, SpHelper.getChatSendMsgTranslateGuideTimeRecord())

        assertNull(due(now - 1800))
        assertEquals(listOf(now - 7200), due(now - 7200)!!.dropLast(1))
        // Five shown and the first of them today: no more today.
        assertNull(due(now, now, now, now, now))
        // Five shown, the first on an earlier day: due again, and the oldest is dropped.
        val old = now - 3 * 86400
        assertEquals(listOf(old + 1, old + 2, old + 3, old + 4), due(old, old + 1, old + 2, old + 3, old + 4)!!.dropLast(1))
    }
}
