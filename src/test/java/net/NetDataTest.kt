/*
 * Runs real calls through NetData against a MockWebServer on this machine. Each test queues
 * replies, encoded as the interceptor expects, before making a call. The dispatcher hands them out
 * in order to Wallet.Balance requests only, and records each such request so the test can check
 * its path and body. Failure cases cover an empty body, a body that is not JSON, a business error
 * code and a refused connection, each read from ApiResult.Error.
 */
package net

import app.common.flow.ApiResult
import app.net.ServerException
import app.R
import java.io.ByteArrayOutputStream
import java.net.ServerSocket
import java.util.Base64
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.runBlocking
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** One service call through NetData, Retrofit and OkHttp to a server on this machine, and its failure branches. */
@RunWith(RobolectricTestRunner::class)
class NetDataTest {

    private val server = MockWebServer()
    /**
     * Filled by reply before each call and drained by the dispatcher. When it is empty, a
     * Wallet.Balance call gets a 500.
     */
    private val replies = java.util.concurrent.LinkedBlockingQueue<MockResponse>()
    /**
     * A blocking queue, so the test can wait up to five seconds for the server thread to record
     * the request.
     */
    private val walletRequests = java.util.concurrent.LinkedBlockingQueue<RecordedRequest>()

    @Before
    fun setUp() {
        // Answered by interface: the app's own start may post its requests here as well.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Requests for other interfaces get 404 and leave the queued replies untouched.
                if (!request.body.clone().readUtf8().contains("Wallet.Balance")) return MockResponse().setResponseCode(404)
                walletRequests.add(request)
                return replies.poll() ?: MockResponse().setResponseCode(500)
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

    /** The server's reply as the app's interceptor reads it: gzipped, then Base64. */
    private fun reply(body: String) {
        val zipped = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(body.toByteArray()) } }
        replies.add(
            MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
                .setBody(if (body.isEmpty()) "" else Base64.getEncoder().encodeToString(zipped.toByteArray()))
        )
    }

    /**
     * Throws ClassCastException if the call succeeded, which fails the test.
     */
    private fun failure(result: ApiResult<*>) = (result as ApiResult.Error).exception

    @Test
    fun walletBalanceComesBackFromTheServer() = runBlocking {
        reply("""{"code":12000,"message":"ok","data":{"yeecoin":12,"yeebean":34}}""")

        val result = NetData.getWalletBalance()

        // The wait only covers the hand-off from the server thread to the test.
        val request = walletRequests.poll(5, TimeUnit.SECONDS)!!
        assertEquals("/gateway/v4/service", request.path)
        // Reads the recorded body, which the dispatcher left unread by reading a clone.
        val sent = request.body.readUtf8()
        assertTrue(sent, sent.contains("Wallet.Balance"))
        assertEquals(12, result.data.yeeCoinNum)
        assertEquals(34, result.data.yeeBeanNum)
    }

    @Test
    fun failuresOfThePathBecomeErrors() = runBlocking {
        reply("")
        // Each reply is consumed by one call, in the order it was queued.
        assertEquals("Response is null", failure(NetData.getWalletBalance()).message)

        reply("not json")
        assertEquals("data error", failure(NetData.getWalletBalance()).message)

        reply("""{"code":13001,"message":"balance locked","data":null}""")
        val business = failure(NetData.getWalletBalance())
        assertTrue(business is ServerException)
        // 13001 is not the success code 12000, so the server's code and message come back in a
        // ServerException.
        assertEquals(13001, business.code)
        assertEquals("balance locked", business.message)

        // A port on this machine that nothing listens on: the connection is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("app.api.host", "http://localhost:$closedPort/")
        val network = failure(NetData.getWalletBalance())
        // A refused connection maps to the app's D_0011 string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.D_0011), network.message)
    }

    @Test
    fun aDirectCallGivesItsDataAsTheAskedClass() = runBlocking {
        val json = """{"code":12000,"message":"ok","data":{"status":1,"identity":"200001","type":2}}"""
        // The lambda returns the raw JSON, and its data is parsed into RoomScreenShareInfo, whose
        // sharingUserId must hold "200001" from "identity".
        val result = netdata.safeCallDirect<app.model.RoomScreenShareInfo>({ json }, "direct")
        assertEquals("200001", (result as ApiResult.Success).data!!.sharingUserId)
    }
}
