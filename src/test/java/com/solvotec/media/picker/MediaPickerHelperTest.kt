/*
 * Checks that picking a moment picture starts the picture selector's activity. Media and camera
 * permissions are granted first, and the main clock is moved past the selector's early-open guard.
 * pickMedia then runs in the host's lifecycle scope. The test idles the looper for up to 5 s until
 * the host records a started activity, then compares that activity's class name.
 */
package com.solvotec.media.picker

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Picking a picture for a moment opens the picture selector's gallery. */
@RunWith(RobolectricTestRunner::class)
class MediaPickerHelperTest {

    @Test
    fun momentPicturesOpenTheGallery() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(host.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO,
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
        // The selector ignores a second open within 600 ms of the device's start (a double tap).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // launch returns at once; the suspending call makes progress as the loop below idles the
        // main looper.
        host.lifecycleScope.launch { MediaPickerHelper.pickMedia(host, MediaPickerHelper.MediaPickScene.MomentPic, 9) }
        val end = System.currentTimeMillis() + 5_000
        while (shadowOf(host).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val next = shadowOf(host).nextStartedActivity
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", next?.component?.className)
    }
}
