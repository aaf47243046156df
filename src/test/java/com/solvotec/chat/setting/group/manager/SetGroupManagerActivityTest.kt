/*
 * Opens the managers page for g7 against a stub whose Managers reply lists one manager, Rae. The
 * page's memberAdapter field is read by reflection and polled until Rae appears. The toolbar's
 * more button must then start AddGroupManagerActivity with the same group id.
 */
package com.solvotec.chat.setting.group.manager

import androidx.fragment.app.FragmentActivity
import app.binding.ToolbarListBinding
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.lazyField
import com.solvotec.chat.ChatBackend.Companion.waitFor
import com.solvotec.commonbase.entity.GroupMemberInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A group's managers, as its settings open them: listed from the server, with the way on to add one. */
@RunWith(RobolectricTestRunner::class)
class SetGroupManagerActivityTest {

    private val backend = ChatBackend(mapOf(
        "v1.GroupService.Managers" to """{"user_num":1,"member_list":[{"role":2,"user_info":{"identity":"rae","nick_name":"Rae"}}]}""",
    )).start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun managersAreListedAndMoreCanBeAdded() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.setGroupManager(host, "g7")
        val page = Robolectric.buildActivity(SetGroupManagerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The cast is unchecked because the reflected field carries no generic type at runtime;
        // only userInfo is read from its rows.
        @Suppress("UNCHECKED_CAST")
        val rows = SetGroupManagerActivity::class.java.getDeclaredField("memberAdapter").apply { isAccessible = true }.get(page) as BaseQuickAdapter<GroupMemberInfo, *>
        waitFor { rows.data.firstOrNull { it.userInfo.nickName == "Rae" } }

        page.lazyField<ToolbarListBinding>("binding").toolbar.getMoreView().performClick()
        val add = shadowOf(page).nextStartedActivity
        assertEquals(AddGroupManagerActivity::class.java.name, add.component?.className)
        // The add page must get the group id that this page was opened with.
        assertEquals("g7", add.getStringExtra("group_id"))
    }
}
