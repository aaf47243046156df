/*
 * Opens the language editor with one native and one learning language. The lists are passed both
 * as intent extras and, by reflection, in the activity's availableLanguages and initialLanguages
 * fields before setup. The test reads languageAdapter and calls submitLanguages and
 * onActivityResult through reflection. An unchanged list finishes without any request. A list with
 * a language added to the second slot sends SetLearnLanguage, which the server answers with code
 * 16000 and "VIP only". The test then polls until a dialog showing the upgrade_now text appears,
 * while the activity stays open.
 */
package com.solvotec.user.edit.lang

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.user.lang.UpdateLangAdapter
import com.solvotec.commonbase.entity.LanguageInfo
import java.time.Duration
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Editing the languages one learns: three slots, an unchanged list saves nothing, and more than the plan allows asks for VIP. */
@RunWith(RobolectricTestRunner::class)
class UpdateUserLangActivityTest {

    private val server = MockWebServer()

    /** What reached the server's SetLearnLanguage; the app's own start may post other requests here. */
    private val learnLanguageBodies = java.util.concurrent.CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest): MockResponse {
                // clone() reads a copy of the body buffer, leaving the recorded request's own body
                // unread.
                val body = request.body.clone().readUtf8()
                // Any request without "SetLearnLanguage" gets a null-data reply and is not
                // recorded.
                if (!body.contains("SetLearnLanguage")) return encoded("""{"code":12000,"message":"ok","data":null}""")
                learnLanguageBodies += body
                // Every SetLearnLanguage request is answered with code 16000 and "VIP only", which
                // the test expects to end in the upgrade offer rather than a finish.
                return encoded("""{"code":16000,"message":"VIP only","data":null}""")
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

    private fun open(): UpdateUserLangActivity {
        val native = arrayListOf(LanguageInfo(1, "Chinese"))
        val learning = arrayListOf(LanguageInfo(2, "English").apply { practised = 3 })
        // As RouterHelper.openUpdateUserLang passes them.
        val intent = Intent().putParcelableArrayListExtra("native_languages", native).putParcelableArrayListExtra("interest_languages", learning)
        val controller = Robolectric.buildActivity(UpdateUserLangActivity::class.java, intent)
        // Sets both fields on the instance before setup(), so onCreate already sees the lists.
        for ((field, value) in listOf("availableLanguages" to native, "initialLanguages" to learning)) {
            UpdateUserLangActivity::class.java.getDeclaredField(field).apply { isAccessible = true }.set(controller.get(), value)
        }
        return controller.setup().get()
    }

    /**
     * Collects the text of every TextView under a view, depth first. It is used to find the
     * upgrade_now label inside a dialog's window.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Calls submitLanguages by reflection, which is the same as the user confirming the list.
     */
    private fun save(activity: UpdateUserLangActivity) {
        (UpdateUserLangActivity::class.java.getDeclaredMethod("submitLanguages").apply { isAccessible = true }).invoke(activity)
    }

    @Test
    fun slotsSavingAndTheVipLimit() {
        val unchanged = open()
        val slots = (UpdateUserLangActivity::class.java.getDeclaredField("languageAdapter").apply { isAccessible = true }.get(unchanged) as UpdateLangAdapter).data
        // Three slots: the one learning language (id 2) first, then the two empty ones as id -1.
        assertEquals(listOf(2, -1, -1), slots.map { it.id })
        save(unchanged)
        assertTrue(unchanged.isFinishing)
        // The list still equals initialLanguages, so submitting sends no request and just
        // finishes.
        assertEquals(0, learnLanguageBodies.size)

        // A language picked for the second slot; the server refuses a third language without VIP.
        val activity = open()
        val adapter = UpdateUserLangActivity::class.java.getDeclaredField("languageAdapter").apply { isAccessible = true }.get(activity) as UpdateLangAdapter
        // Slot 1 is the first empty slot; the click picks it as the target for the next picker
        // result.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, android.view.View(activity), 1)
        // Delivers a picker result by reflection under REQUEST_CODE_LANGUAGE, carrying Thai (id 5)
        // in the "checked_language_info" extra.
        UpdateUserLangActivity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .apply { isAccessible = true }
            .invoke(activity, UpdateUserLangActivity.REQUEST_CODE_LANGUAGE, Activity.RESULT_OK, Intent().putExtra("checked_language_info", LanguageInfo(5, "Thai").apply { practised = 1 }))
        // Thai fills slot 1, the tapped slot, so the ids become 2, 5, -1.
        assertEquals(listOf(2, 5, -1), adapter.data.map { it.id })

        save(activity)
        val upgrade = activity.getString(com.solvotec.user.R.string.upgrade_now)
        // Checks every dialog shown so far that is still showing, searching its whole decor view
        // for the upgrade text.
        fun upgradeOffered() = ShadowDialog.getShownDialogs().any { d -> d.isShowing && texts(d.window!!.decorView).contains(upgrade) }
        val end = System.currentTimeMillis() + 10_000
        while (!upgradeOffered() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue(upgradeOffered())
        // After the refused save the activity stays open.
        assertFalse(activity.isFinishing)
        // single() shows exactly one SetLearnLanguage request was sent, and it carried the newly
        // picked language.
        assertTrue(learnLanguageBodies.single().contains("Thai"))
    }
}

/** A server reply as the app's interceptor reads it: gzipped, Base64, with a content type. */
private fun encoded(json: String): MockResponse = MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
    .setBody(java.util.Base64.getEncoder().encodeToString(
        java.io.ByteArrayOutputStream().also { out -> java.util.zip.GZIPOutputStream(out).use { it.write(json.toByteArray()) } }.toByteArray()))
