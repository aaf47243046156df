package emoji

/** One emoji of the panel (app.model2.EmojiInfo). */
typealias EmojiItem = app.model2.EmojiInfo
