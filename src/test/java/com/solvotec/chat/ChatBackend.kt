package com.solvotec.chat

import android.os.Looper
import app.conv.ConvDataSource
import app.storage.RoomDbHelper
import com.solvotec.commonbase.entity.UserInfo
import com.solvotec.commonbase.utils.UserInfoManager
import com.solvotec.im.manager.ImManager
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The chat tests' world: user "me" logged in to the app and the IM, and a server that answers each
 * interface named in [replies] (a part of its name -> the reply's data JSON), "{}" for any other.
 */
class ChatBackend(private val replies: Map<String, String> = emptyMap()) {
    private val server = MockWebServer()
    /** The request bodies, in order. */
    val requests = CopyOnWriteArrayList<String>()

    fun start(): ChatBackend {
        // The start's storage check ran before the test gave the device its disk: run it again and wait for it.
        RoomDbHelper.checkStorage()
        val available = RoomDbHelper::class.java.getDeclaredField("roomDbAvailable").apply { isAccessible = true }
        waitFor { (available.get(RoomDbHelper) as Boolean).takeIf { it } }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8().also { requests.add(it) }
                val data = replies.entries.firstOrNull { body.contains(it.key) }?.value ?: "{}"
                return encoded("""{"code":12000,"message":"ok","data":$data}""")
            }
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
        UserInfoManager.putAccessToken("tok")
        UserInfoManager.putUserInfo(UserInfo().apply { identity = "me"; nickName = "Me" })
        UserInfoManager.putImId("sig")
        runBlocking { ImManager.sLogin() }
        return this
    }

    /** A text from [from] reaches "me": sent while [from] is logged in to the IM (call before [start]). */
    fun receive(from: String, text: String): ChatBackend {
        V2TIMManager.getInstance().login(from, "sig", null)
        V2TIMManager.getMessageManager().let { it.sendMessage(it.createTextMessage(text), "me", null, 0, false, null, null) }
        return this
    }

    fun stop() {
        V2TIMManager.getInstance().logout(null)
        ConvDataSource.destroy()
        UserInfoManager.clearUserInfo()
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    /** The first request body that names [api], waiting for it up to 10 s. */
    fun request(api: String): String = waitFor { requests.firstOrNull { it.contains(api) } }

    companion object {
        /** Runs the main looper (and lets background work go on) until [what] gives a value; 10 s at most. */
        fun <T> waitFor(what: () -> T?): T {
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                what()?.let { return it }
                Thread.sleep(20)
            }
            throw AssertionError("timed out")
        }

        /** A screen's private `by lazy` member (its binding, its adapter). */
        inline fun <reified T> Any.lazyField(name: String): T =
            (javaClass.getDeclaredField("$name\$delegate").apply { isAccessible = true }.get(this) as Lazy<*>).value as T

        /** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
        fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
            .setBody(java.util.Base64.getEncoder().encodeToString(
                java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
    }
}
