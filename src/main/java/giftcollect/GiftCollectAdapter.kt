package giftcollect

/** The gift sender ranking rows (app.adapter.SenderRankAdapter) under the name the total ranking imports. */
typealias GiftCollectAdapter = app.adapter.SenderRankAdapter
