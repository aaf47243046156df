package app.model

/** The game type entries of MiniGameList, under the name the game list adapter uses. */
typealias MiniGame = MiniGameTypeInfo
