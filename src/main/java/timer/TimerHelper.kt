package timer

/** The visible range reporter (ui.timer.ExposureTimer) under the name the own homepage moments import. */
typealias TimerHelper = ui.timer.ExposureTimer
