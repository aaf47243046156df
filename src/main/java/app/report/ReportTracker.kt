package app.report

import app.helper.EventReporter

/** Reports that the notice history of an official account was loaded, through EventReporter. */
object ReportTracker {
    @JvmStatic
    fun report(accountId: String, success: Boolean) =
        EventReporter.report("reportOfficialNoticeHistoryLoaded", accountId, success)
}
