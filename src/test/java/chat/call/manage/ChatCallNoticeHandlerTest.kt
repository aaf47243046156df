/*
 * Feeds ChatCallNoticeHandler a batch of cached call notices and checks which events come out and
 * in what order. The batch mixes valid notices with ones the handler must drop. The current user's
 * identity is set first, because one notice is kept only when its receiver list names that user.
 */
package chat.call.manage

import app.chat.call.ChatCallNoticeCacheInfo
import app.chat.call.ChatEvent
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Notices of a running call (hang-up, chat lines, video time sharing) turned into call events, in order, for this user only. */
@RunWith(RobolectricTestRunner::class)
class ChatCallNoticeHandlerTest {

    /**
     * Each notice gets its own seq but the same call id, "call-1".
     */
    private fun notice(seq: Long, json: String) = ChatCallNoticeCacheInfo(seq, "call-1", json)

    @Test
    fun noticesBecomeEventsForThisUser() = runBlocking {
        // "me" is the identity that seq 3's receiver list matches and seq 2's ("someone") does
        // not.
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "me" })
        val text = """{"type":5,"data":{"content":"hello","user":{"nickname":"Ann","head_url":"http://a","identity":"ann","noble_level":3,"vip":true,"in_country":{"flag":"http://flag"}}}}"""

        // Dropped here are seq 2 (other receiver), 4 (not JSON), 5 (no type), 6 (unknown type 99)
        // and 9 (sharing data type 2, whereas seq 8's type 1 gives a guide).
        val events = ChatCallNoticeHandler().handleCacheNotices(listOf(
            notice(1, """{"type":1}"""),
            notice(2, """{"type":2,"data":{"receiver":["someone"]}}"""),
            notice(3, """{"type":2,"data":{"receiver":["me"]}}"""),
            notice(4, "not json"),
            notice(5, """{"data":{}}"""),
            notice(6, """{"type":99}"""),
            notice(7, text),
            notice(8, """{"type":7,"data":{"old_sharer_nickname":"Ben","type":1}}"""),
            notice(9, """{"type":7,"data":{"old_sharer_nickname":"Ben","type":2}}"""),
            notice(10, """{"type":8,"data":{"duration":60}}"""),
        ))

        // The output keeps the input order and each notice's seq.
        assertEquals(listOf(1L, 3L, 7L, 8L, 10L), events.map { it.seq })
        assertEquals(ChatEvent.Refresh(1), events[0])
        assertEquals(ChatEvent.Close(3), events[1])
        // The text event takes the content, identity, nickname, head_url, in_country flag,
        // noble_level and vip from seq 7's JSON.
        assertEquals(ChatEvent.Text(7, "hello", "ann", "Ann", "http://a", "http://flag", 3, true, null), events[2])
        assertEquals(ChatEvent.BecomeVideoDurationSharerGuide(8, "Ben"), events[3])
        assertEquals(ChatEvent.VideoDurationWillLackTip(10, 60), events[4])
    }
}
