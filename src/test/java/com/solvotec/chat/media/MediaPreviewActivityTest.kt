/*
 * Exercises the media preview from two entry points. The first test writes a small PNG to the
 * cache and stores it as an image message in jo's conversation. It opens jo's chat, finds the
 * first picture row in the chat fragment's adapter and taps its picture view. The preview must
 * then list exactly that message. The second test stores a video message whose file was never
 * written and opens the preview directly. It checks that the player is given the file's URI and
 * that no dialog is still showing.
 */
package com.solvotec.chat.media

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import app.binding.ChatPanelBinding
import app.helper.RouterHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.chat.ChatBackend
import com.solvotec.chat.ChatBackend.Companion.lazyField
import com.solvotec.chat.ChatBackend.Companion.waitFor
import com.solvotec.chat.MsgShowType
import com.solvotec.chat.R
import com.solvotec.chat.chat.ChatActivity
import com.solvotec.chat.chat.ChatMsgAdapter
import com.solvotec.chat.chat.container.ChatContainerFragment
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** A picture in a chat: tapping it opens the full-screen preview of that picture. */
@RunWith(RobolectricTestRunner::class)
class MediaPreviewActivityTest {

    private val backend = ChatBackend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun tappedPictureOpensItsPreview() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "beach.png")
        // A real 40 by 30 bitmap is compressed to PNG so the image message has a file to point at.
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Inserting the message into local storage for jo puts it in the chat's history.
        val pic = V2TIMManager.getMessageManager().let { it.createImageMessage(file.path).also { m -> it.insertC2CMessageToLocalStorage(m, "jo", "jo", null) } }

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.openC2CChat(host, "jo", "Jo", "", "", "test")
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val panel = waitFor { chat.supportFragmentManager.fragments.filterIsInstance<ChatContainerFragment>().firstOrNull() }
        val adapter = panel.lazyField<ChatMsgAdapter>("adapter")
        // indexOfFirst gives -1 while no picture row is loaded, and takeIf turns that into null so
        // waitFor keeps polling.
        val row = waitFor { adapter.data.indexOfFirst { it.showType == MsgShowType.Pic }.takeIf { it >= 0 } }
        val list = panel.lazyField<ChatPanelBinding>("binding").messageList
        // The position adds the header count to the data index, and the click goes to the picture
        // view inside the row, not to the row.
        waitFor { list.findViewHolderForAdapterPosition(row + adapter.headerLayoutCount) }.itemView.findViewById<android.view.View>(R.id.msgPicIV)!!.performClick()

        val intent = shadowOf(chat).nextStartedActivity
        assertEquals(MediaPreviewActivity::class.java.name, intent.component?.className)
        val preview = Robolectric.buildActivity(MediaPreviewActivity::class.java, intent).setup().get()
        val shown = preview.binding.previewList.adapter as BaseQuickAdapter<*, *>
        // The preview's list must hold one item, and it must be the stored message, matched by
        // msgID.
        waitFor { shown.data.singleOrNull() as? V2TIMMessage }.let { assertEquals(pic.msgID, it.msgID) }
    }

    /** A video not on this device is played from its address; the loading shown while it is asked for goes once it is known. */
    @Test
    fun videoWithoutALocalFileIsPlayedFromItsAddress() {
        val gone = File(RuntimeEnvironment.getApplication().cacheDir, "trip.mp4")
        // The path is never written, so the stored video message has no file on the device.
        val video = V2TIMManager.getMessageManager().let { it.createVideoMessage(gone.path, "mp4", 3, null).also { m -> it.insertC2CMessageToLocalStorage(m, "kim", "kim", null) } }

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RouterHelper.openMediaPreview(host, "kim", video.msgID, true, false)
        val preview = Robolectric.buildActivity(MediaPreviewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val shown = preview.binding.previewList.adapter as BaseQuickAdapter<*, *>
        // The player is the Jzvd view at position 0 of the preview list, null until that item is
        // bound.
        val player = waitFor { shown.getViewByPosition(0, R.id.jzvdStd) as? cn.jzvd.Jzvd }
        // Polls until the player's data source URL equals the missing file's URI.
        waitFor { player.jzDataSource?.currentUrl?.toString()?.takeIf { it == gone.toURI().toString() } }
        // Any dialog shown while loading must no longer be showing.
        assertEquals(emptyList<android.app.Dialog>(), ShadowDialog.getShownDialogs().filter { it.isShowing })
    }
}
