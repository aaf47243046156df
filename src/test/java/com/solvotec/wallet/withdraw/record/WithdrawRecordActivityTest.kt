package com.solvotec.wallet.withdraw.record

import android.os.Looper
import android.widget.TextView
import app.helper.RouterHelper
import app.model.WithdrawRecordInfo
import app.wallet.records.TransactionRecordAdapter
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

/** Withdraw records: the first page shows with each state, the list end asks for the page after the last record. */
@RunWith(RobolectricTestRunner::class)
class WithdrawRecordActivityTest {

    private val server = MockWebServer()
    private val pages = java.util.Collections.synchronizedList(mutableListOf<String>())

    @Before
    fun setUp() {
        fun log(id: Int, status: Int) = """{"id":$id,"time":1700000000,"account":"a@pay","channel":0,"yeebean":${id * 10},"money":${id * 100},"monetary_unit":0,"status":$status}"""
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8().replace("\\", "")
                if ("Wallet.WithdrawLog" !in body) return encoded("""{"code":10000,"message":"none","data":null}""")
                pages += body
                return encoded(if ("\"page\":0" in body) """{"code":12000,"message":"ok","data":{"more":true,"logs":[${log(9, 1)},${log(8, 2)}]}}"""
                else """{"code":12000,"message":"ok","data":{"more":false,"logs":[${log(7, 0)}]}}""")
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
    fun recordsPageByTheLastId() {
        val app = RuntimeEnvironment.getApplication()
        // As the withdraw page's record entry opens it.
        RouterHelper.openWithdrawRecord(app)
        val page = Robolectric.buildActivity(WithdrawRecordActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val adapter = WithdrawRecordActivity::class.java.getDeclaredField("adapter").apply { isAccessible = true }.get(page) as TransactionRecordAdapter
        idle { adapter.data.size == 2 }
        // The first page's records come first (a list its rows don't fill may already ask for the next page).
        assertEquals(listOf(9, 8), adapter.data.take(2).map(WithdrawRecordInfo::id))
        val list = ((WithdrawRecordActivity::class.java.getDeclaredField("binding\$delegate").apply { isAccessible = true }
            .get(page) as Lazy<*>).value as app.ui.binding6.RefreshListBinding).recyclerList
        val first = adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.onBindViewHolder(it, 0) }.itemView
        assertEquals(app.getString(com.solvotec.wallet.R.string.wallet_transaction_success),
            first.findViewById<TextView>(com.solvotec.wallet.R.id.tv_state)!!.text.toString())

        // The end of the list asks for the next page, after record 8 (by itself when the rows don't fill the list).
        if (adapter.data.size == 2) adapter.loadMoreModule.loadMoreToLoading()
        idle { adapter.data.size == 3 }
        assertTrue(pages.toString(), "\"page\":8" in pages.last())
        assertEquals(listOf(9, 8, 7), adapter.data.map(WithdrawRecordInfo::id))
    }

    private fun idle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        } while (!until() && System.currentTimeMillis() < end)
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
