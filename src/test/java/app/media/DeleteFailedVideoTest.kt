/*
 * Writes two small files into the app's cache directory and deletes them. One goes through the
 * plain deleteFailedVideo call and the other through the suspending deleteLoadingVideo. It then
 * asserts that neither file remains.
 */
package app.media

import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Videos whose download failed or stopped are removed from the device. */
@RunWith(RobolectricTestRunner::class)
class DeleteFailedVideoTest {

    @Test
    fun failedAndLoadingVideosAreDeleted() {
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val failed = File(dir, "video_failed.mp4").apply { writeText("part") }
        val loading = File(dir, "preview_video_loading.mp4").apply { writeText("part") }
        deleteFailedVideo(failed.path)
        // runBlocking waits for the suspend call to finish, so the checks below see its result.
        runBlocking { deleteLoadingVideo(loading.path) }
        assertFalse(failed.exists())
        assertFalse(loading.exists())
    }
}
