package com.solvotec.commonbase.dao

import com.solvotec.commonbase.entity.UserInfo

/**
 * A fan in a pick list: the user, the contact status the server gives for them (2: may not be
 * picked) and whether the list has them picked.
 */
data class FansWithContactInfo(
    val identity: String,
    val userInfo: UserInfo,
    val type: Int = 0,
) {
    var isSelected: Boolean = false

    @set:JvmName("setSelectedValue")
    var selected: Boolean
        get() = isSelected
        set(value) { isSelected = value }

    val info: UserInfo get() = userInfo
    val status: Int get() = type
}
