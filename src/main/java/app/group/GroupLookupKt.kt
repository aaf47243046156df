/*
 * Adds lookup of a regex match group by name, and throws UnsupportedOperationException when the
 * collection does not support named groups.
 */
package app.group

import kotlin.text.MatchGroup as Group
import kotlin.text.MatchGroupCollection as GroupManager
import kotlin.text.MatchNamedGroupCollection as GameManage

@SinceKotlin("1.2")
fun GroupManager.findGroupByName(name: String): Group? {
    val groupManage = this as? GameManage
        ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    return groupManage.get(name)
}
