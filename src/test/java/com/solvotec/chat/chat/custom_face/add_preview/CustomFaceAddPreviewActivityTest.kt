/*
 * Writes a 60×30 PNG into the cache and opens the sticker preview through the router, as the
 * sticker manager does with a picked picture. It then drives the page from preview to "finish",
 * with a backend that has no canned replies. The checks run in order: the preview's proportions,
 * the activity result, the stored copy in user "me"'s stickers, and the count reported to the
 * server.
 */
package com.solvotec.chat.chat.custom_face.add_preview

import android.app.Activity
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import app.binding.ShadowCardBinding
import app.helper.RouterHelper
import app.storage.CustomFaceRepository
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.lazyField
import com.solvotec.chat.ChatBackend.Companion.waitFor
import com.solvotec.chat.chat.custom_face.manager.CustomFaceManagerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Adding a sticker: the picked picture is previewed, and "finish" keeps a copy among one's stickers and tells the server the count. */
@RunWith(RobolectricTestRunner::class)
class CustomFaceAddPreviewActivityTest {

    private val backend = ChatBackend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun pickedPictureIsSavedAsASticker() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picked = File(host.cacheDir, "smile.png")
        // Width 60 and height 30 make a 2:1 picture, so the preview's height must come out at half
        // its width; a width of 600 would give 300.
        picked.outputStream().use { Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // What the sticker manager does with the picture the picker returns.
        RouterHelper.openCustomFacePreview(host, picked.path, CustomFaceManagerActivity.REQ_ADD_CUSTOM_FACE)
        val page = Robolectric.buildActivity(CustomFaceAddPreviewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = page.lazyField<ShadowCardBinding>("mBinding")
        // A wide picture is shown full width, at its own proportions.
        waitFor { b.ivPic.layoutParams.takeIf { it.width > 0 } }.let { assertEquals(it.width / 2, it.height) }

        b.tvFinish.performClick()
        // The page finishing marks the end of saving, so the result code and the repository are
        // read only after it.
        waitFor { page.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        val face = runBlocking(Dispatchers.IO) { CustomFaceRepository.getFaces("me") }.single()
        // A different path with identical bytes shows the picture was copied into sticker storage
        // rather than referenced where it was picked.
        assertNotEquals(picked.path, face.path)
        assertTrue(File(face.path).readBytes().contentEquals(picked.readBytes()))
        // The regex takes "count", then any run of non-word characters such as a quote and colon,
        // then 1 ending a word, so 10 or 11 would not match; the request text doubles as the
        // failure message.
        backend.request("Sticker.SetCount").let { assertTrue(it, Regex("""count\W+1\b""").containsMatchIn(it)) }
    }
}
