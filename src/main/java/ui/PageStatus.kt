package ui

/** The states a loading screen shows. */
enum class PageStatus { Loading, Empty, Error, Content }

/** A screen state config with the defaults (app.state.AcConfig). */
fun DefaultUiConfig(): app.state.AcConfig = app.state.AcConfig()
