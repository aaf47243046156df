/*
 * Wraps a privileges list; privilegeList returns that same public field.
 */
package app.model

data class VipPrivilegeInfo(
    @JvmField val privileges: List<PrivilegeItem>
) {
    val privilegeList: List<PrivilegeItem> get() = privileges
}
