/*
 * Builds the report screen for user u9, fills the reason list through showReportConfigs with two
 * options, and picks rows by calling the adapter's click listener directly. It checks that
 * blocking is offered, that the first reason enables submit with no text box, and that the last
 * shows the text box and needs text. It also checks that only the picked row stays selected.
 */
package com.solvotec.user.report

import android.content.Intent
import android.view.View
import app.binding4.ToolbarListBinding
import app.model.VoteOptionsResponse.VoteOption
import com.solvotec.commonbase.type.ReportType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Reporting a user: a reason enables submit at once, the last ("other") one only with words, and blocking is offered. */
@RunWith(RobolectricTestRunner::class)
class ReportActivityTest {

    @Test
    fun reasonRulesForSubmit() {
        // As the report entry passes the type and the reported user.
        val intent = Intent().putExtra("report_type", ReportType.User.type).putExtra("report_target_id", "u9")
        val controller = Robolectric.buildActivity(ReportActivity::class.java, intent)
        // Fields are set on the instance as well as in the intent, so they are in place before
        // setup runs onCreate.
        controller.get().apply { reportType = ReportType.User.type; reportTargetId = "u9" }
        val activity = controller.setup().get()
        // The binding is a Kotlin lazy delegate in the synthetic field binding$delegate; reading
        // value gives the activity's instance.
        val b = (ReportActivity::class.java.getDeclaredField("binding\$delegate")
            .apply { isAccessible = true }.get(activity) as Lazy<*>).value as ToolbarListBinding
        activity.showReportConfigs(arrayListOf(
            VoteOption().apply { id = 1; text = "Spam" },
            VoteOption().apply { id = 9; text = "Other" }
        ))
        // Calls the adapter's registered listener with a throwaway View; position indexes the two
        // options given above.
        fun pick(position: Int) = activity.adapter.getOnItemClickListener()!!.onItemClick(activity.adapter, View(activity), position)

        assertEquals(View.VISIBLE, b.ivCheckBlock.visibility)
        pick(0)
        assertTrue(b.tvSubmit.isEnabled)
        assertEquals(View.GONE, b.editText.visibility)

        pick(1)
        assertEquals(View.VISIBLE, b.editText.visibility)
        assertFalse(b.tvSubmit.isEnabled)
        // Typing any text into the box re-enables submit for the "Other" reason.
        b.editText.setText("Asks for money")
        assertTrue(b.tvSubmit.isEnabled)
        // Only the last pick stays selected; picking row 1 cleared row 0.
        assertEquals(listOf(false, true), activity.adapter.data.map { it.selected })
    }
}
