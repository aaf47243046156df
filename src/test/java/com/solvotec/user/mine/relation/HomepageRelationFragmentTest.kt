/*
 * Opens the signed-in user's own homepage and checks the relations tab for two slot cases. The
 * dispatcher from setUp records each body. It answers User.MyPanel with a panel for u1 and
 * Relationship.List with one relation between u1 and u5 and one available slot. The second test
 * wraps that dispatcher so that only the Relationship.List reply changes. Each test polls until
 * the tab, found among child fragments, holds at least two cards, then checks what kind of card
 * comes second. The first test also checks the relation card and which homepage clicking it opens.
 */
package com.solvotec.user.mine.relation

import android.app.Activity
import android.os.Looper
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.user.mine.HomepageActivity
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** My homepage's relations tab: it lists my relations with an invite slot, and a relation card leads to that user's homepage. */
@RunWith(RobolectricTestRunner::class)
class HomepageRelationFragmentTest {

    private val server = MockWebServer()
    /**
     * Every request body seen, in a copy-on-write list because the server thread writes it while
     * the test thread reads it.
     */
    private val asked = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        // Answered by interface: the app's own start may post its requests here as well.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.clone().readUtf8().also { asked += it }
                return encoded(when {
                    body.contains("User.MyPanel") -> """{"code":12000,"message":"ok","data":{"balance":{},"noble_info":{},"show_tab":2,
                        "user_info":{"user":{"identity":"u1","nick_name":"Ann","medals":[],"celeb_medals":[],"in_country":{"id":34}},"visit_new_user_head_url":[]}}}"""
                    // The slot has available 1 and rest 0. With one free slot, the card after the
                    // relation must be the invite slot.
                    body.contains("Relationship.List") -> """{"code":12000,"message":"ok","data":{"slot":{"available":1,"rest":0},
                        "relationships":[{"id":7,"relationship_id":1,"title_id":1,"related_title_id":2,"ranking":3,"ring":"","able_open_manor":false,
                        "user":{"identity":"u1","nickname":"Ann","head_url":"","nation_flag":""},"related_user":{"identity":"u5","nickname":"Eve","head_url":"","nation_flag":""}}]}}"""
                    else -> """{"code":12000,"message":"ok","data":null}"""
                })
            }
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun listsMyRelations() {
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann" })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openOtherHomepage(host, "u1", "test")
        val activity = Robolectric.buildActivity(HomepageActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        var tab: HomepageRelationFragment? = null
        // Empty until the tab and its adapter exist. The loop needs two cards, the relation and
        // the slot after it.
        fun cards() = (tab?.mainBinding?.list?.adapter as? BaseQuickAdapter<*, *>)?.data.orEmpty()
        val end = System.currentTimeMillis() + 10_000
        while (cards().size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<HomepageRelationFragment>().firstOrNull()
        }
        // The relation list must be requested for u1, the homepage owner.
        assertTrue(asked.any { it.contains("Relationship.List") && it.contains("u1") })
        // The card shows the other side of the relation; an invite slot follows.
        val card = cards()[0] as RelationCardState.RelationCardItemState
        // The card shows related_user Eve, not u1 Ann, and ranking 3 reads as LV.3.
        assertEquals(listOf("Eve", "LV.3"), listOf(card.readNickname(), card.readRelationLevel()))
        assertTrue(cards()[1] is RelationCardState.InviteSlotState)

        val adapter = tab!!.mainBinding.list.adapter as BaseQuickAdapter<*, *>
        // Clicking the relation card at position 0 must open the related user's homepage, so the
        // identity extra is u5.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, tab!!.mainBinding.list, 0)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.solvotec.user.homepage.OtherHomepageActivityV2", next?.component?.className)
        assertEquals("u5", next?.getStringExtra("identity"))
    }

    @Test
    fun listsMyRelationsWhenNoSlotIsFree() {
        // No free slot, two still to unlock: the relation is followed by the locked slot, not the invite slot.
        val base = server.dispatcher
        // Set before the activity is built, so the first relation request already gets this reply.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (!request.body.clone().readUtf8().contains("Relationship.List")) base.dispatch(request)
                else encoded("""{"code":12000,"message":"ok","data":{"slot":{"available":0,"rest":2},
                    "relationships":[{"id":7,"relationship_id":1,"title_id":1,"related_title_id":2,"ranking":3,"ring":"","able_open_manor":false,
                    "user":{"identity":"u1","nickname":"Ann","head_url":"","nation_flag":""},"related_user":{"identity":"u5","nickname":"Eve","head_url":"","nation_flag":""}}]}}""")
        }
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "u1"; nickName = "Ann" })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openOtherHomepage(host, "u1", "test")
        val activity = Robolectric.buildActivity(HomepageActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        var tab: HomepageRelationFragment? = null
        fun cards() = (tab?.mainBinding?.list?.adapter as? BaseQuickAdapter<*, *>)?.data.orEmpty()
        val end = System.currentTimeMillis() + 10_000
        while (cards().size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<HomepageRelationFragment>().firstOrNull()
        }
        // Exactly two cards, the relation and one locked slot, even though two slots remain to
        // unlock.
        assertEquals(2, cards().size)
        assertTrue(cards()[1] is RelationCardState.LockedSlotState)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
