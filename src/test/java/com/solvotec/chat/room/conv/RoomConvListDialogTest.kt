package com.solvotec.chat.room.conv

import android.app.Activity
import android.os.Looper
import app.chat.call2.C2cActionListener
import app.helper.RouterHelper
import com.solvotec.commonbase.entity.OpenConvInfo
import com.solvotec.commonbase.type.ConvType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The room's message list: it holds the conversation list, and a picked conversation opens as a chat inside the room. */
@RunWith(RobolectricTestRunner::class)
class RoomConvListDialogTest {

    /** The listener the dialog gave its conversation list, as the list's rows call it. */
    private fun rows(list: androidx.fragment.app.Fragment) = generateSequence<Class<*>>(list.javaClass) { it.superclass }
        .flatMap { it.declaredFields.asSequence() }.first { C2cActionListener::class.java.isAssignableFrom(it.type) }
        .apply { isAccessible = true }.get(list) as C2cActionListener

    @Test
    fun pickedConversationsOpenInTheRoom() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // As the room's message button opens it.
        RouterHelper.openRoomConvList(host, "r1", true)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(RoomConvListDialog::class.java.name, intent.component?.className)
        val dialog = Robolectric.buildActivity(RoomConvListDialog::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = dialog.supportFragmentManager.findFragmentById(app.binding.R.id.frame_layout)!!
        val listener = rows(list)

        listener.toC2c("u5", "Zed", "", "")
        val chat = shadowOf(dialog).nextStartedActivity
        assertEquals(RoomChatDialog::class.java.name, chat.component?.className)
        assertEquals("r1", chat.getStringExtra("room_id"))
        assertTrue(chat.getBooleanExtra("have_room_invite_power", false))
        assertEquals(OpenConvInfo("u5", ConvType.C2C, "Zed"), chat.getParcelableExtra<OpenConvInfo>("open_conv_info"))

        // A family (community) row opens that family's chat.
        listener.toCommunity("f3", "Club")
        val family = shadowOf(dialog).nextStartedActivity
        assertEquals("f3", family?.getParcelableExtra<OpenConvInfo>("open_conv_info")?.convId)

        // The greet row leads to the room's greet list.
        listener.onStop()
        val greet = shadowOf(dialog).nextStartedActivity
        assertEquals(RoomGreetListDialog::class.java.name, greet.component?.className)
        assertEquals("r1", greet.getStringExtra("room_id"))
    }
}
