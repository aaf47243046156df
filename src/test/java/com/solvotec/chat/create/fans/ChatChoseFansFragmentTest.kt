/*
 * Checks the fans tab of the member chooser. After the tab is clicked, its fragment lists the two
 * users from the fans call and tags each with the value the stranger call returns for that id. The
 * test reads the private adapter by reflection, clicks the first row and confirms. It expects
 * ChatActivity to open with that first fan.
 */
package com.solvotec.chat.create.fans

import androidx.fragment.app.FragmentActivity
import app.binding.CommonToolbarPageBinding
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.lazyField
import com.solvotec.chat.ChatBackend.Companion.waitFor
import com.solvotec.chat.chat.ChatActivity
import com.solvotec.chat.create.ChatMemberChooseActivity
import com.solvotec.commonbase.dao.FansWithContactInfo
import com.solvotec.commonbase.entity.OpenConvInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starting a chat with a fan: the "fans" tab lists the server's fans, and one picked opens a chat with them. */
@RunWith(RobolectricTestRunner::class)
class ChatChoseFansFragmentTest {

    /**
     * The stranger map gives nia 1 and oto 2; these values reappear as each row's type in the
     * assertion below.
     */
    private val backend = ChatBackend(mapOf(
        "UserService.FansInfo" to """{"users":[{"identity":"nia","nick_name":"Nia","head_url":""},{"identity":"oto","nick_name":"Oto","head_url":""}]}""",
        "GetStranger" to """{"strangers":{"nia":1,"oto":2}}""",
    )).start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun pickedFanOpensTheirChat() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.openChatMemberChoose(host)
        val page = Robolectric.buildActivity(ChatMemberChooseActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = page.lazyField<CommonToolbarPageBinding>("binding")
        // This click brings up the fans fragment that is waited for next.
        b.tvFans.performClick()
        val fans = waitFor { page.supportFragmentManager.fragments.filterIsInstance<ChatChoseFansFragment>().firstOrNull() }
        @Suppress("UNCHECKED_CAST")
        val rows = ChatChoseFansFragment::class.java.getDeclaredField("adapter").apply { isAccessible = true }.get(fans) as BaseQuickAdapter<FansWithContactInfo, *>
        // Both rows must be present before their order and types are compared.
        waitFor { rows.data.takeIf { it.size == 2 } }
        assertEquals(listOf("Nia" to 1, "Oto" to 2), rows.data.map { it.userInfo.nickName to it.type })
        // The recorded stranger request must name oto, showing the fans' ids were sent to it.
        assertTrue(backend.request("GetStranger").contains("oto"))

        // Position headerLayoutCount is the first data row, nia, which the started chat must
        // carry.
        waitFor { fans.binding.recyclerView.findViewHolderForAdapterPosition(rows.headerLayoutCount) }.itemView.performClick()
        waitFor { b.toolbar.getConfirmView().takeIf { it.isEnabled } }.performClick()
        val chat = shadowOf(page).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        assertEquals("nia", chat.getParcelableExtra<OpenConvInfo>("open_conv_info")?.convId)
    }
}
