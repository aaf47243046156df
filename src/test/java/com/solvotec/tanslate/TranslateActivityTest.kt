/*
 * Opens the translate tool from a bare host activity through the router, builds the page from the
 * intent it started, waits for the stub backend's translation, and checks the request and the
 * result the send button returns.
 */
package com.solvotec.tanslate

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.helper.RouterHelper
import app.helper.SpHelper
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.lazyField
import com.solvotec.chat.ChatBackend.Companion.waitFor
import com.solvotec.commonbase.entity.LanguageInfo
import com.solvotec.commonbase.entity.TranslateLangConfig
import databinding.ActivityTranslateBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The translate tool, as the chat's translate button opens it: the typed text is translated at once and the translation goes back to the chat. */
@RunWith(RobolectricTestRunner::class)
class TranslateActivityTest {

    /**
     * The backend answers UniversalTextTranslate with this body, so the expected translation comes
     * from here, not from the input.
     */
    private val backend = ChatBackend(mapOf("UniversalTextTranslate" to """{"text":"Good morning"}""")).start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun typedTextIsTranslatedAndSentBack() {
        SpHelper.setReadCommunityRules()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Language ids 3 and 2 must reappear as original_lang_id and target_lang_id in the
        // request.
        val config = TranslateLangConfig("kim", LanguageInfo(3, "French"), LanguageInfo(2, "English"))
        RouterHelper.openTranslateTool(host, 7, config, "Bonjour", 1)
        // Robolectric records the start instead of launching it, so the page is built from that
        // intent.
        val intent = shadowOf(host).nextStartedActivity
        val page = Robolectric.buildActivity(TranslateActivity::class.java, intent).setup().get()
        val b = page.lazyField<ActivityTranslateBinding>("binding")
        assertEquals("Bonjour", b.etContent.text.toString())
        assertEquals(listOf("French", "English"), listOf(b.tvOriginalLang.text, b.tvTargetLang.text).map { it.toString() })

        // The translation arrives asynchronously; waitFor polls until the view holds it.
        waitFor { b.tvTranslatedContent.text.toString().takeIf { it == "Good morning" } }
        assertEquals(View.VISIBLE, b.cgTranslated.visibility)
        // The recorded body carries escaped quotes; unescaping lets plain substring checks match.
        val asked = backend.request("UniversalTextTranslate").replace("\\\"", "\"")
        assertTrue(asked, asked.contains("\"text\":\"Bonjour\"") && asked.contains("\"original_lang_id\":3") && asked.contains("\"target_lang_id\":2"))

        b.ivSendTranslated.performClick()
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("Good morning", shadowOf(page).resultIntent.getStringExtra("translated_msg"))
    }
}
