/*
 * Describes one user shown on an activity notice, as the left or right user of the notice data
 * class.
 */
package app.model2

import com.google.gson.annotations.SerializedName
import com.solvotec.commonbase.dao.resp.AvatarBox

/**
 * Only avatarBox is declared nullable; every other field is a non-null String.
 */
data class CommonActivityNoticeUser(@SerializedName("avatar_box") val avatarBox: AvatarBox?,
                                    @SerializedName("head_url") val avatar: String,
                                    @SerializedName("identity") val identity: String,
                                    @SerializedName("nation_flag") val nationFlag: String,
                                    @SerializedName("nickname") val nickname: String
)
