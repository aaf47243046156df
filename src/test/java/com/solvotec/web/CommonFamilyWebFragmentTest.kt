/*
 * Opens the family chat through the router and waits for its hall fragment to have a view. It then
 * checks that the fragment's one WebView loaded the family hall URL, and that a balance-change
 * event posted on EventBus makes the page run its refresh function. A ChatBackend with a canned
 * group-info reply serves the chat's requests and is stopped after each test.
 */
package com.solvotec.web

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.api.AppConfig
import app.event.YeeCoinBalanceChangeEvent
import app.helper.RouterHelper
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.waitFor
import com.solvotec.chat.family.FamilyChatActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A family's hall, the first page of its chat: a web page that loads the family hall and is told when my coin balance changes. */
@RunWith(RobolectricTestRunner::class)
class CommonFamilyWebFragmentTest {

    /**
     * Answers "v2.GroupService.Info" for group "f1", the same group the test opens. start() runs
     * at construction, so the backend is up before the test body.
     */
    private val backend = ChatBackend(mapOf(
        "v2.GroupService.Info" to """{"member_role":1,"has_read":1,"info":{"group_number":"f1","name":"Lions","current_member":3,"max_member_count":50,"owner_id":"u9","apply_join_count":0}}""",
    )).start()

    @After
    fun tearDown() = backend.stop()

    private fun webViewsIn(root: android.view.View): List<WebView> = when (root) {
        is WebView -> listOf(root)
        is android.view.ViewGroup -> (0 until root.childCount).flatMap { webViewsIn(root.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun hallLoadsAndHearsTheBalance() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.openCommunityChat(host, "f1", "Lions", "test")
        val page = Robolectric.buildActivity(FamilyChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // waitFor retries until the fragment exists and its view has been created; the WebView
        // lives in that view.
        val hall = waitFor { page.supportFragmentManager.fragments.filterIsInstance<CommonFamilyWebFragment>().firstOrNull()?.takeIf { it.view != null } }
        val web = shadowOf(webViewsIn(hall.requireView()).single())
        // startsWith allows the fragment to append to the hall URL.
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.startsWith(AppConfig.familyHallUrl))

        EventBus.getDefault().post(YeeCoinBalanceChangeEvent())
        // Checked right after posting, with no looper idling in between.
        assertEquals("javascript:refreshYeeCoinBalance()", web.lastEvaluatedJavascript)
    }
}
