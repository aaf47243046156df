package listener

/** The ranking count callback (giftrank.RankCountCallback) under the name the gift detail dialog imports. */
typealias Callback = giftrank.RankCountCallback
