package app.state

/** Screen state config, known to screens under this name. */
typealias StateViewConfig = AcConfig
