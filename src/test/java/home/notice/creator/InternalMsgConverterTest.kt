package home.notice.creator

import app.helper.TimeFormatHelper
import app.notice.ImMessage
import com.google.gson.Gson
import message.model.CustomMsg
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An in-app notice from an IM custom message: a match call invite counts only while it is at most a minute old. */
@RunWith(RobolectricTestRunner::class)
class InternalMsgConverterTest {

    /** The message as MsgManager.parseCustomMsgData reads it: the payload by Gson, the time and cloud data from the IM message. */
    private fun message(ageSeconds: Long) = Gson().fromJson(
        """{"type":6,"data":{"room_id":"r42","type":1,"display_seconds":8,
            "user":{"identity":"u5","nickname":"Ana","head_url":"h","nation_flag":"f","gender":2,"birthday":"2000-01-01"}}}""",
        CustomMsg::class.java
    ).apply {
        timestamp = TimeFormatHelper.getServerTimeSeconds() - ageSeconds
        cloudCustomData = """{"report":"rep-1"}"""
    }

    @Test
    fun matchCallInviteOnlyWhileFresh() {
        val fresh = InternalMsgConverter().convertNotice(6, message(30)) as ImMessage.MatchCallInvite
        assertEquals("r42", fresh.roomId)
        assertEquals("Ana", fresh.user.nickname)
        assertEquals("rep-1", fresh.reportData)
        assertEquals(8, fresh.displaySeconds)

        assertNull(InternalMsgConverter().convertNotice(6, message(61)))
        assertNull(InternalMsgConverter().convertNotice(6, message(30).apply { timestamp = 0 }))
    }
}
