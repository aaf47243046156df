/*
 * Walks from PublishMomentActivity to ChooseVideoMomentStatementOptionActivity and back, without a
 * server. Before the publish screen opens through RouterHelper, SpHelper is given a statement
 * config with two tags and a draft that points to a video file. Clicking bottomEmpty starts the
 * chooser for a result. The test builds the chooser from that intent, checks its options, taps the
 * second and passes the result back with receiveResult. A second click must then send tag 6 as the
 * previous choice.
 */
package com.solvotec.moment.publish.statement

import android.app.Activity
import android.view.View
import app.helper.RouterHelper
import app.helper.SpHelper
import app.log.JsonHelper
import app.publish.PublishMomentDraftInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvotec.commonbase.entity.VideoMomentStatementOptionsUiState
import com.solvotec.moment.publish.PublishMomentActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.binding.PublishMomentBinding
import ui.binding.ToolbarRecyclerBinding

/** Publishing a video moment: the statement entry lists the statements the server's config offers, and the one chosen goes back to the moment. */
@RunWith(RobolectricTestRunner::class)
class ChooseVideoMomentStatementOptionActivityTest {

    @After
    fun tearDown() {
        // Removes the draft and empties the config so neither reaches another test.
        SpHelper.clearPublishMomentDraft()
        SpHelper.setVideoMomentStatementConfig("")
    }

    /**
     * Reads a `by lazy` binding from cls's $delegate field. getDeclaredField does not search
     * superclasses, so cls must be the class that declares the property.
     */
    private fun <T> binding(of: Any, cls: Class<*>): T {
        @Suppress("UNCHECKED_CAST")
        return (cls.getDeclaredField("binding\$delegate").apply { isAccessible = true }.get(of) as Lazy<*>).value as T
    }

    @Test
    fun choosesAStatementForTheVideo() {
        // The app config's "moment-tag" item, as the app stores it, and a video left in the draft.
        SpHelper.setVideoMomentStatementConfig("""{"enable":true,"tags":[{"id":4,"zh":"原创","en":"Original"},{"id":6,"zh":"转载","en":"Reposted"}]}""")
        // A real temporary file with some content, deleted when the JVM exits; the draft points to
        // its path.
        val video = File.createTempFile("clip", ".mp4").apply { writeText("mp4"); deleteOnExit() }
        // The draft has the text "Sunset", no images, and the video's path.
        SpHelper.setPublishMomentDraft(JsonHelper.toJson(PublishMomentDraftInfo("Sunset", emptyList(), video.path)))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.openPublishMoment(host, "test")
        val publish = Robolectric.buildActivity(PublishMomentActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val entry = binding<PublishMomentBinding>(publish, PublishMomentActivity::class.java).bottomEmpty
        // With a video in the draft, the statement entry must be visible.
        assertEquals(View.VISIBLE, entry.visibility)

        entry.performClick()
        // Holds the intent and request code of the start; its intent opens the chooser below.
        val request = shadowOf(publish).nextStartedActivityForResult
        val chooser = Robolectric.buildActivity(ChooseVideoMomentStatementOptionActivity::class.java, request.intent).setup().get()
        val list = binding<ToolbarRecyclerBinding>(chooser, ChooseVideoMomentStatementOptionActivity::class.java).recyclerView
        @Suppress("UNCHECKED_CAST")
        val options = list.adapter as BaseQuickAdapter<VideoMomentStatementOptionsUiState, *>
        // The options follow the config's tag order and show the en labels.
        assertEquals(listOf("Original", "Reposted"), options.data.map { it.content })
        // On first opening nothing is selected, because no choice has been made yet.
        assertEquals(listOf(false, false), options.data.map { it.selected })

        // Position 1 is the second tag, whose id is 6.
        options.getOnItemClickListener()!!.onItemClick(options, list, 1)
        val result = shadowOf(chooser)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Delivers the chooser's result code and intent to the publish screen, matched to the
        // request it made.
        shadowOf(publish).receiveResult(request.intent, result.resultCode, result.resultIntent)

        // Opened again, the chooser marks the statement chosen before.
        entry.performClick()
        val again = shadowOf(publish).nextStartedActivityForResult.intent
        // The default of -1 marks a missing extra; 6 is the id of the tag tapped at position 1.
        assertEquals(6, again.getIntExtra("selected_video_statement_options", -1))
    }
}
