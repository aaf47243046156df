package app.model

import o8.c_2

/**
 * 礼物牌用户信息
 */
data class GiftPlacardUser(
    @c_2("identity")
    val id: String,
    @c_2("nickname")
    val nickname: String,
    @c_2("head_url")
    val avatar: String,
    @c_2("nation_flag")
    val nationFlag: String,
    @c_2("noble_ranking")
    val nobleLevel: Int,
)
