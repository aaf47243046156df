/*
 * Checks that a PK seat picks up a position emoticon already stored for the member who takes the
 * seat. The emoticon for u2 is added to the shared RoomVoiceInteractPosEmoticonsHelper before the
 * seat exists. The seat is bound to u1 and then to u2. tearDown clears the helper's static store
 * so the entry cannot reach other tests.
 */
package com.solvotec.room.core.pk

import android.view.View
import app.room.RoomInteractPosEmoticonsMsg
import app.room.manage.RoomVoiceInteractPosEmoticonsHelper
import com.solvotec.commonbase.dao.resp.RoomMember
import com.solvotec.room.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A PK seat shows the position emoticon sent by the member who now sits on it. */
@RunWith(RobolectricTestRunner::class)
class RoomPkSeatViewTest {

    @After
    fun tearDown() = RoomVoiceInteractPosEmoticonsHelper.clearEmoticons()

    @Test
    fun newMembersEmoticonShows() {
        // Stored under u2 only, so it must surface when the seat switches from u1 to u2.
        RoomVoiceInteractPosEmoticonsHelper.addEmoticons(RoomInteractPosEmoticonsMsg(1, "https://example.invalid/wave.webp", "u2"))
        val seat = RoomPkSeatView(RuntimeEnvironment.getApplication())
        seat.bindMember(RoomMember(identity = "u1", nickName = "Ann", headUrl = ""))

        seat.bindMember(RoomMember(identity = "u2", nickName = "Bo", headUrl = ""))

        assertEquals(View.VISIBLE, seat.findViewById<View>(R.id.emoticonsView)!!.visibility)
    }
}
