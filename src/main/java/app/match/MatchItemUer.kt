package app.match

import app.match.MatchItemTypes.Companion.TYPE_USER_ITEM

/**
 * 用户item
 */
data class MatchItemUer(val userInfo: MatchItemUser) : MatchItem(TYPE_USER_ITEM, userInfo)
