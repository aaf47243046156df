/*
 * Opens the greet list dialog the way the room's message list does. A plain activity calls the
 * router, and the intent it starts is replayed into the dialog. The main looper is then drained so
 * the list fragment is attached. The fragment's C2cActionListener field is read by reflection and
 * called as a row would call it. The checks cover the chat intent's extras and that the listener's
 * onStart callback finishes the dialog.
 */
package com.solvotec.chat.room.conv

import android.app.Activity
import android.os.Looper
import app.chat.call2.C2cActionListener
import app.helper.RouterHelper
import com.solvotec.commonbase.entity.OpenConvInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The room's greet list: it holds the greetings, a picked one opens as a chat in the room, and the list closes when emptied. */
@RunWith(RobolectricTestRunner::class)
class RoomGreetListDialogTest {

    @Test
    fun pickedGreetingOpensInTheRoom() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // As the room's message list opens it from its greet row.
        RouterHelper.openGreetList(host, "r1", false)
        // The router only starts an activity; nextStartedActivity pops that intent off the host's
        // shadow so the real dialog can be built from it.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(RoomGreetListDialog::class.java.name, intent.component?.className)
        val dialog = Robolectric.buildActivity(RoomGreetListDialog::class.java, intent).setup().get()
        // Idling runs the posted fragment transaction; before it the fragment manager may still be
        // empty and single() below would throw.
        shadowOf(Looper.getMainLooper()).idle()
        // single() also asserts that the dialog hosts exactly one fragment.
        val list = dialog.supportFragmentManager.fragments.single()
        assertNotNull(list.view?.parent)
        // Walks the class and its superclasses because the listener field may be declared on a
        // base fragment; first() fails if no field of that type exists.
        val listener = generateSequence<Class<*>>(list.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .first { C2cActionListener::class.java.isAssignableFrom(it.type) }.apply { isAccessible = true }.get(list) as C2cActionListener

        // The fifth argument must come back unchanged as the user_source_data extra of the chat
        // intent.
        listener.toC2c("u6", "Yui", "", "", "src")
        val chat = shadowOf(dialog).nextStartedActivity
        assertEquals(RoomChatDialog::class.java.name, chat.component?.className)
        assertEquals("r1", chat.getStringExtra("room_id"))
        assertEquals("u6", chat.getParcelableExtra<OpenConvInfo>("open_conv_info")?.convId)
        assertEquals("src", chat.getStringExtra("user_source_data"))

        listener.onStart()
        assertTrue(dialog.isFinishing)
    }
}
