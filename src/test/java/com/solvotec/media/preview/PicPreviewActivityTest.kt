/*
 * Builds the picture preview from an intent and reads its binding through the lazy delegate field.
 * open sets the picture list and start position on the activity before setup, as well as in the
 * extras, then idles so the counter reflects that position. With three pictures and position 1 the
 * counter reads 2/3, because it counts from one. Paging to index 2 shows 3/3, and a single picture
 * hides the counter.
 */
package com.solvotec.media.preview

import android.content.Intent
import android.os.Looper
import android.view.View
import app.ui.binding2.MainPagerBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Picture preview: it opens at the tapped picture and counts "n/total" while paging; one picture has no counter. */
@RunWith(RobolectricTestRunner::class)
class PicPreviewActivityTest {

    private fun open(pics: List<String>, position: Int): MainPagerBinding {
        // The extras RouterHelper.openPicPreview passes, and the fields they fill.
        val intent = Intent().putStringArrayListExtra("pic_preview_data", ArrayList(pics)).putExtra("pic_preview_default_position", position)
        val controller = Robolectric.buildActivity(PicPreviewActivity::class.java, intent)
        // These fields are set on the activity before setup(), which runs onCreate, so the values
        // are in place when the page builds.
        controller.get().apply { picUrls = ArrayList(pics); initialPosition = position }
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The binding is a by-lazy property, so its backing field is binding$delegate and the
        // binding is that Lazy's value.
        return (PicPreviewActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as MainPagerBinding
    }

    @Test
    fun counterFollowsThePage() {
        val b = open(listOf("/sdcard/DCIM/1.jpg", "/sdcard/DCIM/2.jpg", "/sdcard/DCIM/3.jpg"), 1)
        assertEquals("2/3", b.title.text.toString())
        assertEquals(View.VISIBLE, b.title.visibility)
        b.pager.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("3/3", b.title.text.toString())

        assertEquals(View.GONE, open(listOf("/sdcard/DCIM/1.jpg"), 0).title.visibility)
    }
}
