package com.solvotec.room.core.self_game.convene

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.api.Routes
import app.helper.RouterHelper
import java.time.Duration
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

/** Convening players for the room's game, opened by its route: the remaining convene count from the server shows, and convening posts it and counts down. */
@RunWith(RobolectricTestRunner::class)
class CaldeRiaConveneDialogTest {

    private val server = MockWebServer()
    private val convened = mutableListOf<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                return when {
                    SUMMON_INFO in body -> encoded("""{"global_limit":5,"global_remaining":3,"private_invited_identities":["u9"]}""")
                    SUMMON in body -> { synchronized(convened) { convened.add(body) }; encoded("{}") }
                    else -> encoded("{}")
                }
            }
        }
        server.start()
        System.setProperty("app.api.host", server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty("app.api.host")
        server.shutdown()
    }

    @Test
    fun conveneCountsDown() {
        // An in-app link to the convene page (a banner, a chat link, a deep link) opens it by its route.
        RouterHelper.handleScheme(RuntimeEnvironment.getApplication(), "palpal://app" + Routes.RoomRoutes.SELF_GAME_CONVENE_FRIEND + "?room_id=r1")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CaldeRiaConveneDialog::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(CaldeRiaConveneDialog::class.java, intent).setup().get()
        val button = screen.binding.tvGlobalConveneBtn
        waitFor { button.text.endsWith("3/5") }
        assertTrue(button.isEnabled)
        // The load states stand over the loading target, in the frame they wrap it in.
        assertTrue(screen.findViewById<View>(com.solvotec.room.R.id.v_load_target)?.parent is FrameLayout)

        button.performClick()
        waitFor { button.text.endsWith("2/5") }
        assertTrue(synchronized(convened) { convened.single() }.contains("r1"))
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(done())
    }
}

private const val SUMMON_INFO = "GameService.SummonInfo"
private const val SUMMON = "\"GameService.Summon\""

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(data: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write("""{"code":12000,"message":"ok","data":$data}""".toByteArray()) } }.toByteArray()))
