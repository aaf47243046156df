/*
 * Models the banner's pages. Charm and wealth pages hold a list of users. A relation page holds
 * two users and a ring resource. Every page carries an optional scheme link.
 */
package app.banner

import com.solvotec.commonbase.dao.resp.AvatarBox

sealed class BannerState(open val schemeLink: String?) {
    data class CharmState(val users: List<RoomHomeUserRankingUserState>, override val schemeLink: String?) : BannerState(schemeLink)
    data class WealthState(val users: List<RoomHomeUserRankingUserState>, override val schemeLink: String?) : BannerState(schemeLink)
    data class RelationState(
        val leftUser: RoomHomeUserRankingUserState,
        val rightUser: RoomHomeUserRankingUserState,
        val ringRes: String,
        override val schemeLink: String?
    ) : BannerState(schemeLink)

    data class RoomHomeUserRankingUserState(
        val avatar: String,
        val nationFlag: String,
        val avatarBox: AvatarBox? = null
    )
}
