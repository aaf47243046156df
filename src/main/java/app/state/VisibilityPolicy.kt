/*
 * Picks which integer types are allowed: all, none, only the listed ones, or all but the listed
 * ones.
 */
package app.state

sealed class VisibilityPolicy {
    object AllowAll : VisibilityPolicy()
    object BlockAll : VisibilityPolicy()
    data class AllowOnly(val types: Set<Int>) : VisibilityPolicy()
    data class BlockOnly(val types: Set<Int>) : VisibilityPolicy()
}
