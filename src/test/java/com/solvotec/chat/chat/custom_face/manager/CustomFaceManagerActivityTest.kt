/*
 * Seeds the sticker repository with two stickers for user "me", each backed by a small file, then
 * opens the sticker manager through the router. One sticker is deleted through the selection and
 * confirmation dialog. The header text is waited on before and after, going from "(2)" to "(1)".
 * Afterwards both the repository and the files on disk are checked. The texts helper walks a view
 * tree to reach the dialog's buttons.
 */
package com.solvotec.chat.chat.custom_face.manager

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat.entity.CustomFaceInfo
import app.helper.RouterHelper
import app.storage.CustomFaceRepository
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.lazyField
import com.solvotec.chat.ChatBackend.Companion.waitFor
import com.solvotec.chat.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The user's own stickers, as the chat's sticker panel opens them: listed with their count, and a chosen one deleted with its file. */
@RunWith(RobolectricTestRunner::class)
class CustomFaceManagerActivityTest {

    private val backend = ChatBackend().start()

    @After
    fun tearDown() = backend.stop()

    /**
     * Collects TextViews depth-first; a TextView is returned alone, a ViewGroup contributes the
     * TextViews of all its children in order, and any other view gives an empty list.
     */
    private fun texts(view: View): List<TextView> =
        (view as? TextView)?.let { listOf(it) } ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()

    @Test
    fun chosenStickerIsDeleted() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val files = listOf("cat", "dog").map { File(host.filesDir, "$it.png").apply { writeText(it) } }
        // Ids face0 and face1 and times 100 and 101 keep the two entries distinct; nothing waits
        // on these calls directly, and the wait for "(2)" below passes only once both are visible
        // to the page.
        files.forEachIndexed { i, f -> CustomFaceRepository.saveFaceAsync(CustomFaceInfo("face$i", "me", f.path, 100L + i)) }

        RouterHelper.openCustomFaceManager(host, 1002)
        val page = Robolectric.buildActivity(CustomFaceManagerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val b = page.lazyField<app.binding.GroupListBinding>("mBinding")
        waitFor { b.fourthText.text.toString().takeIf { it.endsWith("(2)") } }

        // The operate button is pressed before a sticker is tapped; after one tap the delete label
        // counts the selection as "(1)".
        b.tvOperate.performClick()
        val list: RecyclerView = b.recyclerView
        // The first place holds the "add" entry; the stickers follow it.
        waitFor { list.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        assertEquals(page.getString(R.string.delete) + "(1)", b.tvDelete.text.toString())
        b.tvDelete.performClick()
        // The confirm button is taken as the first TextView whose text equals the delete string
        // and that has a click listener, which passes over a title or message showing the same
        // word.
        texts(ShadowDialog.getLatestDialog().window!!.decorView).first { it.text == page.getString(R.string.delete) && it.hasOnClickListeners() }.performClick()

        waitFor { b.fourthText.text.toString().takeIf { it.endsWith("(1)") } }
        assertEquals(1, runBlocking(Dispatchers.IO) { CustomFaceRepository.getFaces("me") }.size)
        // Exactly one of the two backing files is left, so deleting removed the file as well as
        // the repository entry.
        assertEquals(1, files.count { it.exists() })
    }
}
