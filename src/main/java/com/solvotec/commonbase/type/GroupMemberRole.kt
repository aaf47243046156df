/*
 * Maps server role numbers 0 to 3 to roles and answers permission checks on a raw, possibly null
 * number.
 */
package com.solvotec.commonbase.type

/** A member's role in a group, with the server's role value. */
enum class GroupMemberRole(val role: Int) {
    NotGroupMember(0), Member(1), Manager(2), Owner(3);

    fun role(): Int = role

    companion object {
        /**
         * A null or unmatched number gives NotGroupMember.
         */
        @JvmStatic
        fun getRole(role: Int?): GroupMemberRole = values().firstOrNull { it.role == role } ?: NotGroupMember

        @JvmStatic
        fun isOwner(role: Int?): Boolean = role == Owner.role

        @JvmStatic
        fun isManager(role: Int?): Boolean = role == Manager.role

        /**
         * True only for 3 (Owner) or 2 (Manager); null gives false.
         */
        @JvmStatic
        fun isManagePower(role: Int?): Boolean = isOwner(role) || isManager(role)

        @JvmStatic
        fun isNormalMember(role: Int?): Boolean = role == Member.role
    }
}
