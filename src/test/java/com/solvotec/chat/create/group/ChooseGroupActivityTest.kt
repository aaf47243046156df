/*
 * Follows the choose-group path. The member chooser's group item starts ChooseGroupActivity, which
 * loads groups from the simple group list call and shows them through an adapter read with
 * lazyField. Tapping the first data row must start ChatActivity, whose conversation id is the
 * group's number. Both activities are built from the intents that started them, since Robolectric
 * records launches without performing them.
 */
package com.solvotec.chat.create.group

import androidx.fragment.app.FragmentActivity
import app.binding.CommonToolbarPageBinding
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.lazyField
import com.solvotec.chat.ChatBackend.Companion.waitFor
import com.solvotec.chat.chat.ChatActivity
import com.solvotec.chat.create.ChatMemberChooseActivity
import com.solvotec.commonbase.dao.resp.SupportBindGroupInfo
import com.solvotec.commonbase.entity.OpenConvInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** "Choose a group" on the new-chat page: the user's groups from the server, and the one tapped opens its chat. */
@RunWith(RobolectricTestRunner::class)
class ChooseGroupActivityTest {

    /**
     * One page with is_last 1 holds one group, number g3 named Runners; the name reappears as the
     * row's displayName.
     */
    private val backend = ChatBackend(mapOf(
        "getSimpleGroupList" to """{"is_last":1,"groups":[{"group_number":"g3","name":"Runners","number":4,"members":[],"role":1}]}""",
    )).start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun tappedGroupOpensItsChat() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.openChatMemberChoose(host)
        val choose = Robolectric.buildActivity(ChatMemberChooseActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        choose.lazyField<CommonToolbarPageBinding>("binding").itvChooseGroup.performClick()
        // The group item starts a new page rather than switching tabs, so its intent is checked
        // first.
        val intent = shadowOf(choose).nextStartedActivity
        assertEquals(ChooseGroupActivity::class.java.name, intent.component?.className)

        val page = Robolectric.buildActivity(ChooseGroupActivity::class.java, intent).setup().get()
        val rows = page.lazyField<BaseQuickAdapter<SupportBindGroupInfo, *>>("adapter")
        // Waiting on the name ensures the server reply reached the adapter before the list is
        // touched.
        waitFor { rows.data.firstOrNull { it.displayName == "Runners" } }
        val list = page.lazyField<app.binding.ToolbarRecyclerBinding>("binding").listView
        // Header views come first, so the first group sits at position headerLayoutCount.
        waitFor { list.findViewHolderForAdapterPosition(rows.headerLayoutCount) }.itemView.performClick()
        val chat = shadowOf(page).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        // The conversation id is the group_number from the reply.
        assertEquals("g3", chat.getParcelableExtra<OpenConvInfo>("open_conv_info")?.convId)
    }
}
