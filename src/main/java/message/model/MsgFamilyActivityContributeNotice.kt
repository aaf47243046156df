/*
 * Carries a family activity contribution notice: localized message text, the contributing user,
 * and the score they added.
 */
package message.model

import app.model2.MultiLangStrInfo
import app.user.info.BasicAvatarBoxUserInfo
import com.google.gson.annotations.SerializedName

/**
 * The score is held as a nullable string rather than a number.
 */
data class MsgFamilyActivityContributeNotice(
    @SerializedName("msg")
    val msgInfo:MultiLangStrInfo,
    @SerializedName("score")
    val contributeValue:String?,
    @SerializedName("user")
    val contributeUser: BasicAvatarBoxUserInfo
)
