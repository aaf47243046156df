/*
 * Starts a stubbed backend that answers User.CTCInfo with a peer whose nickname is "Peer Ann". It
 * then opens a one-to-one chat through the router under the stale nickname "ann". The test checks
 * that the chat screen's header comes to show the server's nickname, and that the screen asked the
 * server for that user's config. The backend is started for each test instance and stopped after
 * each test.
 */
package com.solvotec.chat.chat.container

import androidx.fragment.app.FragmentActivity
import app.binding.ProfileCardBinding
import app.helper.RouterHelper
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.lazyField
import com.solvotec.chat.ChatBackend.Companion.waitFor
import com.solvotec.chat.chat.ChatActivity
import com.solvotec.commonbase.entity.UserInfo
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A one-to-one chat's header shows the peer as the server's chat config for that user gives it. */
@RunWith(RobolectricTestRunner::class)
class ChatContainerPresenterTest {

    private val backend = ChatBackend(mapOf(
        "User.CTCInfo" to """{"user_info":{"user":{"identity":"ann","nick_name":"Peer Ann"}},"is_butler":false}""",
    )).start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun headerShowsThePeerFromTheServersChatConfig() {
        // A bare host activity exists only so the router has something to start from; the intent
        // it starts is then replayed into a real ChatActivity.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Opened under an old name: the header follows the server.
        RouterHelper.openC2CChatWithUser(host, UserInfo().apply { identity = "ann"; nickName = "ann" }, "test")
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val header = chat.lazyField<ProfileCardBinding>("mBinding")
        // The takeIf yields null until the nickname reads "Peer Ann", so this step ends only once
        // the server's value has replaced the "ann" passed in.
        waitFor { header.tvNickname.text.toString().takeIf { it == "Peer Ann" } }
        assertTrue(backend.request("User.CTCInfo").contains("ann"))
    }
}
