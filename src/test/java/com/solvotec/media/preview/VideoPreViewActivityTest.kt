/*
 * Opens the video preview through the router from a plain host activity, builds the activity from
 * the recorded intent, and reads its binding through the lazy delegate field. The player's data
 * source must hold the video path given to the router, not the cover picture path, and a click on
 * the icon finishes the activity.
 */
package com.solvotec.media.preview

import android.app.Activity
import android.os.Looper
import app.helper.RouterHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Video preview: the player is set up with the video that was tapped, and the close icon leaves. */
@RunWith(RobolectricTestRunner::class)
class VideoPreViewActivityTest {

    @Test
    fun playsTheTappedVideo() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openVideoPreview(host, "/sdcard/DCIM/run.mp4", "/sdcard/DCIM/run.jpg")
        val activity = Robolectric.buildActivity(VideoPreViewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val b = (VideoPreViewActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as app.ui.binding2.VideoBinding
        assertEquals("/sdcard/DCIM/run.mp4", b.video.jzDataSource.currentUrl.toString())

        b.icon.performClick()
        assertTrue(activity.isFinishing)
    }
}
