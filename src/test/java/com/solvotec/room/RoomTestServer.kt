package com.solvotec.room

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.room.voice.RoomCheckHelper
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.room.core.RoomActivity
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The room tests' server: answers each interface by name (its data JSON, first match), others with an empty success; records what was posted. */
class RoomTestServer(private val replies: Map<String, String>) {
    private val server = MockWebServer()
    val posted = CopyOnWriteArrayList<String>()

    fun start(): RoomTestServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                posted += body
                // A key "Interface|text" answers that interface only when the request also holds the text.
                val data = replies.entries.firstOrNull { e -> e.key.split("|").let { body.contains("\"${it[0]}\"") && body.contains(it.getOrElse(1) { "" }) } }?.value ?: "null"
                return encoded("""{"code":12000,"message":"ok","data":$data}""")
            }
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
        return this
    }

    fun stop() {
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    fun postedTo(name: String) = posted.filter { it.contains("\"$name\"") }

    companion object {
        /** The room r7 "Tea time" of owner o1, with the user u1 ("Me") on mic seat 2. */
        const val ROOM = """{"room":{"room_id":"r7","room_status":1,"room_topic":"Tea time","member_num":3,"owner_identity":"o1",
            "user":{"identity":"u1","nick_name":"Me","head_url":"","interact_number":2,"interaction_status":3},
            "banned_camera_list":[{"identity":"u1","nick_name":"Me","head_url":"","interact_number":2,"interaction_status":3}]},
            "token":"tk","uid":11}"""

        /** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
        fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
            .setBody(java.util.Base64.getEncoder().encodeToString(
                java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))

        /** Lets the main looper and the app's threads run until [done] holds (at most 10 s). */
        fun idleUntil(done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            return done()
        }

        fun login(user: String = "u1") {
            UserInfoManager.putAccessToken("tok")
            UserInfoManager.putUserInfo(UserInfo().apply { identity = user })
            UserInfoManager.putImId("sig")
            kotlinx.coroutines.runBlocking { com.solvotec.im.manager.ImManager.sLogin() }
        }

        /** Enters room r7 from the room list's join call, as a logged-in user, and opens the room page it leads to. */
        fun enterRoom(user: String = "u1"): RoomActivity {
            login(user)
            Robolectric.buildActivity(Activity::class.java).setup()
            RoomCheckHelper.enterRoom("r7", source = "list")
            var next: Intent? = null
            idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
            val activity = Robolectric.buildActivity(RoomActivity::class.java, next!!).setup().get()
            idleUntil { texts(activity.window.decorView).contains("Tea time") }
            return activity
        }

        /** The first fragment of [cls] with a view, anywhere under [activity]'s fragments (waits up to 10 s). */
        fun <T : androidx.fragment.app.Fragment> shown(activity: androidx.fragment.app.FragmentActivity, cls: Class<T>): T? {
            fun all(fs: List<androidx.fragment.app.Fragment>): List<androidx.fragment.app.Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }
            var found: T? = null
            idleUntil { all(activity.supportFragmentManager.fragments).filterIsInstance(cls).firstOrNull { it.view != null }.also { found = it } != null }
            return found
        }

        /** The texts of the visible text views under [view]. */
        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** Leaves the room and logs out, so the next test starts clean. */
        fun leave() {
            app.room.video.RoomHelper.leaveRoom()
            com.tencent.imsdk.v2.V2TIMManager.getInstance().logout(null)
            UserInfoManager.clearUserInfo()
        }
    }
}
