/*
 * Carries one endorsement entry read from JSON, with a group, group id, picture and ranking. Every
 * field is nullable and defaults to null when built in code.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ConstellationEndorseInfo(
    @SerializedName("group")
    val group: String? = null,
    @SerializedName("group_id")
    val groupId: Int? = null,
    @SerializedName("pic")
    val pic: String? = null,
    @SerializedName("ranking")
    val ranking: Int? = null
) {
    /**
     * Returns group unchanged, so it is null whenever group is.
     */
    val groupName: String? get() = group

    override fun toString(): String {
        return "ConstellationEndorseInfo(" +
                "group=$group, " +
                "groupId=$groupId, " +
                "pic=$pic, " +
                "ranking=$ranking" +
                ")"
    }
}
