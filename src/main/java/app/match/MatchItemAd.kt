package app.match

import app.match.MatchItemTypes.Companion.TYPE_AD_ITEM
import app.model.OperationAdInfo

/**
 * 推荐模块广告位item
 */
data class MatchItemAd(val adData: List<OperationAdInfo>) : MatchItem(TYPE_AD_ITEM, adData)
