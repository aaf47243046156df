package manager

import app.helper.EventReporter

/** Reports which home tab page is shown; a null page (a tab without a code) reports nothing. */
object PageShowReporter {
    @JvmStatic
    fun report(page: Int?) {
        if (page != null) EventReporter.report("reportHomePageShow", page)
    }
}
