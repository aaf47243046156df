/*
 * Holds one follower row's display data; isInvited is the only var, so a row can be marked invited
 * in place while identity and the profile fields stay fixed.
 */
package app.roominvite

import com.solvotec.commonbase.entity.LanguageInfo

data class InviteFollowerItemState(
    val identity: String,
    val avatar: String,
    val nationalFlag: String,
    val name: String,
    var isInvited: Boolean = false,
    val skilledLanguage: List<LanguageInfo>,
    val learnLanguage: List<LanguageInfo>,
) {

    override fun toString(): String {
        return "CaldeRiaInviteFollowerItemState(identity=$identity, avatar=$avatar, " +
                "nationalFlag=$nationalFlag, name=$name, isInvited=$isInvited, skilledLanguage=$skilledLanguage, learnLanguage=$learnLanguage)"
    }


}
